/*
 * Pairs a fixed preference key with a text value; the key is set only in the constructor, while
 * the value can be replaced with setmValue.
 */
package com.nordatra.golf.object;

/**
 * A preference key and its value as text (the club switches of a new round, see CommonResources).
 */
public class ObjectKeyPre {

    private String key;
    private String mValue;

    public ObjectKeyPre(String key, String mValue) {
        this.key = key;
        this.mValue = mValue;
    }

    public String getKey() {
        return key;
    }

    public String getmValue() {
        return mValue;
    }

    public void setmValue(String mValue) {
        this.mValue = mValue;
    }
}
