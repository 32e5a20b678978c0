// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: the result of starting the SDK service.
package jp.evvetro.android;

public interface PPSDKManagerListener {

    void onSuccessServiceStart();

    void onFailureServiceStart(int errorCode);
}
