// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: a tag of a geo area.
package jp.evvetro.android;

public class PPGeoAreaTag implements PPTagInf {
}
