// Stand-in for the Ad Generation SDK, which no registry serves: the ad callbacks, empty by default.
package com.socdm.d.adgeneration;

public abstract class ADGListener {

    public abstract void onReceiveAd();

    public void onReceiveAd(Object ad) {
    }

    public void onFailedToReceiveAd(ADGConsts.ADGErrorCode code) {
    }

    public void onClickAd() {
    }
}
