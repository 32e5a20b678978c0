/*
 * Read-only drill entry exposed through getters; nothing in the class sets or changes its fields.
 */
package com.nordatra.golf.object;

import com.google.gson.annotations.SerializedName;

/**
 * A recommended drill: its program, thumbnail (a path under URL_PREFIX_IMAGE_DRILL), and the spec
 * and click reference sent back with drill_tv_recommend_correspond.
 */
public class ObItemDrillCommand {

    private String program_code;
    private String program_name;
    private String thumbnail;
    /**
     * The JSON key is "spec" while the field is spec_id. Renaming the field does no harm, but
     * changing the annotation changes which key fills it.
     */
    @SerializedName("spec")
    private String spec_id;
    private String cref;

    public String getProgram_code() {
        return program_code;
    }

    public String getProgram_name() {
        return program_name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public String getCref() {
        return cref;
    }
}
