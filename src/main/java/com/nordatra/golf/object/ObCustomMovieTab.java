/*
 * Holds a tab's program id plus a title and a subtitle, each a TitleOB pair of Japanese and
 * English strings, reached through plain getters and setters.
 */
package com.nordatra.golf.object;

/**
 * The title of a custom movie tab of the TV screen: its program id and title/subtitle in Japanese
 * and English.
 */
public class ObCustomMovieTab {

    /**
     * The snake-case name is kept as is. If Gson fills the object, the field name is the JSON key,
     * so renaming the field changes what is read. Reads 0 when absent.
     */
    private int program_id;
    private TitleOB title;
    private TitleOB subtitle;

    /** A text in Japanese and English. */
    public static class TitleOB {
        private String ja;
        private String en;

        public String getJa() {
            return ja;
        }

        public void setJa(String ja) {
            this.ja = ja;
        }

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }
    }

    public int getProgram_id() {
        return program_id;
    }

    public void setProgram_id(int program_id) {
        this.program_id = program_id;
    }

    public TitleOB getTitle() {
        return title;
    }

    public void setTitle(TitleOB title) {
        this.title = title;
    }

    public TitleOB getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(TitleOB subtitle) {
        this.subtitle = subtitle;
    }
}
