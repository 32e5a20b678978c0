// Stand-in for the Ad Generation SDK, which no registry serves: the native ad object (the stand-in ADG
// never delivers one).
package com.socdm.d.adgeneration.nativead;

public class ADGNativeAd {
}
