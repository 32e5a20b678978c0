/*
 * Plain holder filled through setters before a share is posted. Every field starts null and
 * nothing is checked, so reading a getter before its setter has run returns null.
 */
package com.nordatra.golf;

/**
 * What a score share posts: the text, the picture's address and the name of the default picture.
 */
public class SendSNSObj {

    private String shareText;
    private String shareImg;
    private String imageName;

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
