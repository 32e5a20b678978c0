/*
 * Gson-mapped response wrapper holding a page of StatisticObject items together with paging counts
 * and two server flags.
 */
package com.nordatra.golf.activity.detail_analysis.transition.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StatisticAPIObject implements Serializable {

    /**
     * Starts null and stays null when the JSON lacks a "data" key, so callers must null-check
     * before iterating.
     */
    @SerializedName("data")
    private List<StatisticObject> data = null;
    @SerializedName("page")
    private Integer page;
    @SerializedName("total")
    private Integer total;
	/**
	 * Every field here is a wrapper type, so a flag or count whose key is absent stays null, and
	 * unboxing it throws NullPointerException.
	 */
	@SerializedName("is_show_dummy")
	private Boolean isShowDummy;
	@SerializedName("is_no_data")
	private Boolean isNoData;

    public List<StatisticObject> getData() {
        return data;
    }

    public void setData(List<StatisticObject> data) {
        this.data = data;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
	
	public Boolean getIsShowDummy() {
		return isShowDummy;
	}

	public void setIsShowDummy(Boolean showDummy) {
		isShowDummy = showDummy;
	}

	public Boolean getNoData() {
		return isNoData;
	}

	public void setNoData(Boolean noData) {
		isNoData = noData;
	}
}
