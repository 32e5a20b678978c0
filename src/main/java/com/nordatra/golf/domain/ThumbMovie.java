/*
 * Immutable value for a movie entry: its fields are set only in one of the two constructors and
 * read through getters.
 */
package com.nordatra.golf.domain;

/**
 * A movie of the "movies end" list, or (two-argument form) an error entry carrying a message.
 */
public class ThumbMovie {

    private String programCode;
    private String programName;
    private String categoryCode;
    private String categoryName;
    private String thumbnail;
    private int cref;
    private String spec;

    /** An entry standing for a failed request: the code marks it ("MESS_ERROR"), the name holds the message. */
    public ThumbMovie(String programCode, String programName) {
        // The other fields stay at their defaults, the texts null and cref 0, so code showing an
        // error entry must not rely on them.
        this.programCode = programCode;
        this.programName = programName;
    }

    /**
     * Full entry; every value is stored as passed, with no null check, so a full entry may still
     * carry null texts.
     */
    public ThumbMovie(String programCode, String programName, String categoryCode, String categoryName, String thumbnail, int cref, String spec) {
        this.programCode = programCode;
        this.programName = programName;
        this.categoryCode = categoryCode;
        this.categoryName = categoryName;
        this.thumbnail = thumbnail;
        this.cref = cref;
        this.spec = spec;
    }

    public String getProgramCode() {
        return programCode;
    }

    public String getProgramName() {
        return programName;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getCref() {
        return cref;
    }

    public String getSpec() {
        return spec;
    }
}
