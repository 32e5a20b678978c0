package jp.co.welnono.ulizaplayer.sidemenu;

/**
 * SidemenuItem Interface
 *
 */
public interface SidemenuItemInterface {

    /**
     * Returns the thumbnail alias
     *
     * @return the thumbnail alias, or null
     */
    String getThumbnailAlias();

    /**
     * Returns the display name
     *
     * @return the display name or null
     */
    String getDisplayName();

    /**
     * Returns the URL
     *
     * @return the url or null
     */
    String getUrl();

    /**
     * Returns the title
     *
     * @return the title or null
     */
    String getTitle();
}
