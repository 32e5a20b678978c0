/*
 * Node of a serializable tree of selectable, expandable area entries, each holding a city name, a
 * count string exposed as its value, a type and optional children. Parents collect children
 * through addChildArea or addChildList. getChildListNormal returns only the children that resolve
 * to NORMAL.
 */
package com.nordatra.golf.activity.reserver_plan.Object;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemSearchEasyOb implements Serializable {
    boolean isSelected = false;
    boolean isExpand = false;

    /**
     * Code recorded by addChildArea; empty until then.
     */
    String parentCode = "";

    /**
     * Back link to the parent node; set only through setParent.
     */
    private ItemSearchEasyOb parent;

    public enum Type {
        LINE, NORMAL, NORMAL_ALL, PARENT, EMPTY
    }

    Type type;
    String city;
    String cnt;
    ArrayList<ItemSearchEasyOb> childList;

    public ItemSearchEasyOb() {
    }

    public ItemSearchEasyOb(Type type) {
        setType(type);
    }

    public ItemSearchEasyOb(String city, String cnt) {
        this.city = city;
        this.cnt = cnt;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * A null type with a non-empty city resolves to NORMAL; a null type with no city stays null.
     */
    public Type getType() {
        if (type == null) {
            if (city != null && !city.isEmpty()) {
                return Type.NORMAL;
            }
        }
        return type;
    }

    public String getValue() {
        return cnt;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setValue(String cnt) {
        this.cnt = cnt;
    }

    /**
     * Creates the list on first use; each call overwrites parentCode with the latest argument.
     */
    public void addChildArea(ItemSearchEasyOb ob, String parentCode) {
        if (childList == null) {
            childList = new ArrayList<>();
        }
        childList.add(ob);
        setParentCode(parentCode);
    }

    public void addChildList(ArrayList<ItemSearchEasyOb> list) {
        // Stores the given list itself, replacing any previous children.
        childList = list;
    }

    public ArrayList<ItemSearchEasyOb> getChildList() {
        return childList;
    }

    /**
     * Returns a new list, empty when there are no children; untyped children with a city count as
     * NORMAL.
     */
    public ArrayList<ItemSearchEasyOb> getChildListNormal() {
        ArrayList<ItemSearchEasyOb> temp = new ArrayList<>();
        if (childList != null && childList.size() > 0) {
            for (ItemSearchEasyOb item : childList) {
                if (item.getType() == Type.NORMAL) {
                    temp.add(item);
                }
            }
        }
        return temp;
    }

    public boolean hasChild() {
        return childList != null && childList.size() > 0;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public ItemSearchEasyOb getParent() {
        return parent;
    }

    public void setParent(ItemSearchEasyOb parent) {
        this.parent = parent;
    }
}
