/*
 * Holds a built-in avatar's name, list position and selection flag as plain mutable fields. A new
 * instance has a null name, position 0 and is unselected.
 */
package com.nordatra.golf.activity.profile.view;

/**
 * A built-in avatar of the picker: its drawable name, its place in the list, and whether it is the
 * chosen one.
 */
public class DefaultAvatarObject {
    private String name;
    private int position;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
