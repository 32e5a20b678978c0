// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: the geo area an event is about.
package jp.evvetro.android;

public class PPGeoAreaResult {

    private final PPGeoArea ppGeoArea;

    public PPGeoAreaResult(PPGeoArea ppGeoArea) {
        this.ppGeoArea = ppGeoArea;
    }

    public PPGeoArea getPpGeoArea() {
        return ppGeoArea;
    }
}
