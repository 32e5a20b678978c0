/*
 * Pairs a display name with a value. toString returns the name, so an adapter that renders items
 * by toString shows the name.
 */
package com.nordatra.golf.activity.profile.object;

/**
 * A choice of the profile's country and prefecture lists: the name shown and the value sent to the
 * server.
 */
public class ChoiceItem {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return name;
    }
}
