// Stand-in for the Five ad SDK, which no registry serves: the ad object passed to FiveAdListener.
package com.five_corp.ad;

public interface FiveAdInterface {
}
