// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: a geo area and its tags.
package jp.evvetro.android;

import java.util.ArrayList;
import java.util.List;

public class PPGeoArea {

    private final List<PPGeoAreaTag> tags = new ArrayList<>();

    public List<PPGeoAreaTag> getTags() {
        return tags;
    }
}
