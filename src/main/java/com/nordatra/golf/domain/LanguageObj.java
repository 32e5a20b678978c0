/*
 * Gson maps the JSON keys "ja" and "en" to two strings that are only read through getters. A
 * missing key leaves its getter returning null.
 */
package com.nordatra.golf.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LanguageObj implements Serializable {
    @SerializedName("ja")
    String ja;
    @SerializedName("en")
    String en;

    public String getEn() {
        return en;
    }

    public String getJa() {
        return ja;
    }
}
