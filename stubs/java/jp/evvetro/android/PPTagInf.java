// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: a tag that PPSDKManager.sendTagNotification sends.
package jp.evvetro.android;

public interface PPTagInf {
}
