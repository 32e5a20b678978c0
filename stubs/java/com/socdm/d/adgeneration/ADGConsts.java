// Stand-in for the Ad Generation SDK, which no registry serves: the error codes the app tells apart.
package com.socdm.d.adgeneration;

public class ADGConsts {

    public enum ADGErrorCode {
        NO_AD,
        NEED_CONNECTION,
        EXCEED_LIMIT
    }
}
