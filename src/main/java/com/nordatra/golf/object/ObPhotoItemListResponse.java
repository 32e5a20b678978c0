/*
 * Gson model for a paged list response that maps page, total and photo_score_cards onto its
 * fields, with the card array parsed as PhotoScoreObject items. It reads the same JSON key as the
 * movie response but uses a different element type.
 */
package com.nordatra.golf.object;

import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObPhotoItemListResponse {
    @SerializedName("page")
    private int page;
    @SerializedName("total")
    private int total;
    /**
     * Stays null when photo_score_cards is missing from the JSON, so callers should check getList
     * before calling getSize or getListItemlAtIndex.
     */
    @SerializedName("photo_score_cards")
    private ArrayList<PhotoScoreObject> search_list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<PhotoScoreObject> getList() {
        return search_list;
    }

    public void setList(ArrayList<PhotoScoreObject> search_list) {
        this.search_list = search_list;
    }

    public PhotoScoreObject getListItemlAtIndex(int position) {
        return search_list.get(position);
    }

    public int getSize() {
        return search_list.size();
    }
}
