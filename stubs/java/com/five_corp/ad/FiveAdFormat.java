// Stand-in for the Five ad SDK, which no registry serves: the ad formats the app names.
package com.five_corp.ad;

public enum FiveAdFormat {
    W320_H180,
    CUSTOM_LAYOUT
}
