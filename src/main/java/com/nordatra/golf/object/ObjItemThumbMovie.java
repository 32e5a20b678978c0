/*
 * Read-only movie entry (code, name, thumbnail, click reference and spec) with getters only; any
 * field missing from the data reads null.
 */
package com.nordatra.golf.object;

/**
 * A movie of the recommend list (android_tv_recommend_list).
 */
public class ObjItemThumbMovie {

    private String program_code;
    private String program_name;
    private String thumbnail;
    private String cref;
    private String spec;

    public String getProgram_code() {
        return program_code;
    }

    public String getProgram_name() {
        return program_name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCref() {
        return cref;
    }

    public String getSpec() {
        return spec;
    }
}
