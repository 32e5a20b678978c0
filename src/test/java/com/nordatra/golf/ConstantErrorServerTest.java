package com.nordatra.golf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A 4xx reply carries {"code": "E0xxx"}; the app turns it into Constant.ErrorServer by name
 * (HttpTaskProducer, RetrofitService: valueOf("ERROR_" + code)).
 */
public class ConstantErrorServerTest {

    /** Every code the server sends on those paths, as listed by the requests that read them. */
    private static final String[] SERVER_CODES = {
            "E0001", "E0101", "E0102", "E0103", "E0104", "E0105", "E0111", "E0112", "E0116", "E0117",
            "E0119", "E0120", "E0122", "E0123", "E0124", "E0126", "E0128", "E0133", "E0136", "E0138",
            "E0141", "E0142", "E0143", "E0144", "E0145", "E0146", "E0149", "E0156", "E0157", "E0158",
            "E0160", "E0161", "E0162", "E0163", "E0164", "E0165", "E0166", "E0173", "E0174", "E0181",
            "E0182", "E0191", "E0192"};

    private static Constant.ErrorServer fromServerCode(String code) {
        return Constant.ErrorServer.valueOf("ERROR_".concat(code));
    }

    @Test
    public void eachServerCodeMapsToItsOwnResult() {
        for (String code : SERVER_CODES) {
            assertEquals("ERROR_" + code, fromServerCode(code).name());
        }
        assertEquals(Constant.ErrorServer.ERROR_E0105, fromServerCode("E0105"));
        assertEquals(Constant.ErrorServer.ERROR_E0145, fromServerCode("E0145"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aCodeTheAppDoesNotKnowIsRejected() {
        fromServerCode("E9999");
    }
}
