/*
 * Parent row of an expandable club-set list: it carries one category's id, name, icClubCate value,
 * ClubsetAdapter.ClubCate type, club count and expanded state, and owns the ItemClubOb rows listed
 * under it. getType returns PARENT, while ItemClubOb returns CHILD.
 */
package com.nordatra.golf.activity.club_set.object;

import com.nordatra.golf.activity.club_set.adapter.ClubsetAdapter;

import java.util.ArrayList;

public class ItemClubCateOb extends ItemRecyclerView {

    /**
     * Stored apart from childList, and neither add method changes it, so callers must keep the
     * count in step with the children themselves.
     */
    private int clubNumber = 0;
    /**
     * Stays null until addChildClub or addChildList runs; hasChild treats null and empty the same
     * way.
     */
    ArrayList<ItemClubOb> childList;
    private String clubCateId = "";
    private String clubCateName = "";
    private int icClubCate = -1;
    boolean isExpand = false;
    private ClubsetAdapter.ClubCate cateType;

    public int getClubNumber() {
        return clubNumber;
    }

    public void setClubNumber(int clubNumber) {
        this.clubNumber = clubNumber;
    }

    public void addChildClub(ItemClubOb itemClubOb) {
        if (childList == null) {
            childList = new ArrayList<>();
        }
        childList.add(itemClubOb);
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits on either side are shared;
     * passing null leaves the category with no children as hasChild sees it.
     */
    public void addChildList(ArrayList<ItemClubOb> itemClubObs) {
        this.childList = itemClubObs;
    }

    public ArrayList<ItemClubOb> getChildList() {
        return childList;
    }

    public boolean hasChild() {
        return childList != null && childList.size() > 0;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expanded) {
        isExpand = expanded;
    }

    public String getClubCateId() {
        return clubCateId;
    }

    public void setClubCateId(String clubCateId) {
        this.clubCateId = clubCateId;
    }

    public String getClubCateName() {
        return clubCateName;
    }

    public void setClubCateName(String clubCateName) {
        this.clubCateName = clubCateName;
    }

    public int getIcClubCate() {
        return icClubCate;
    }

    public void setIcClubCate(int icClubCate) {
        this.icClubCate = icClubCate;
    }

    @Override
    public ItemType getType() {
        return ItemType.PARENT;
    }

    public ClubsetAdapter.ClubCate getCateType() {
        return cateType;
    }

    public void setCateType(ClubsetAdapter.ClubCate cateType) {
        this.cateType = cateType;
    }
}
