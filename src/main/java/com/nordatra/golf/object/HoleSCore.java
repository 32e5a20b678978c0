/*
 * Serializable list-row model that holds either a program entry or an ad slot for
 * AdapterFragmentGolfMovie. The int type, which defaults to the ITEM ordinal of
 * AdapterFragmentGolfMovie.TYPEVIEW, tells which kind of row an object is. The constructors set
 * that type together with an ad key, a DFP key or an AdSize. Program fields are filled through
 * setters or through the four-argument constructor, and every accessor is a plain field read or
 * write.
 */
package com.nordatra.golf.object;

import com.nordatra.golf.DFPAds.DFPConfig;
import com.nordatra.golf.adapter.AdapterFragmentGolfMovie;
import com.google.android.gms.ads.AdSize;

import java.io.Serializable;

public class HoleSCore implements Serializable {

    /**
     * All program fields are kept as raw strings, including count and both datetimes, so any
     * parsing or formatting is left to whoever reads them.
     */
    private String count,program_id,category_code,program_code,program_name,
            display_start_datetime,display_end_datetime,search_meta_tag,thumbnail,header,contents,thumbnail2,license_type;
    private String adsKey;

    public String getLicense_type() {
        return license_type;
    }

    public void setLicense_type(String license_type) {
        this.license_type = license_type;
    }

    private String adKey;
    private com.google.android.gms.ads.AdSize adSize;

	/**
	 * Stored as an enum ordinal, not the enum itself; because the default is ITEM's ordinal, every
	 * object built without a type argument is a content row.
	 */
	private int type = AdapterFragmentGolfMovie.TYPEVIEW.ITEM.ordinal();
    private AdapterFragmentGolfMovie.TYPEVIEW typeview;

    private DFPConfig.DFPAdKey dfpKey;

    public HoleSCore() {

    }

    /**
     * adsKey becomes an empty string while adKey stays null, so getAdKey returns null for objects
     * built this way.
     */
    public HoleSCore(int type) {
        this.type = type;
        this.adsKey = "";
    }

    /**
     * Carries a DFP key object instead of a string key; adKey and adsKey both stay null.
     */
    public HoleSCore(int type, DFPConfig.DFPAdKey key) {
        this.type = type;
        this.dfpKey = key;
    }

    /**
     * Copies the same key into both adsKey and adKey, so getAdKey returns it.
     */
    public HoleSCore(int type, String adKey) {
        this.type = type;
        this.adsKey = adKey;
        this.adKey = adKey;
    }

    /**
     * Only constructor that fills adSize; type keeps its ITEM default.
     */
    public HoleSCore(String mAdsKey, AdSize m_Adsize) {
        this.adKey = mAdsKey;
        this.adSize = m_Adsize;
    }

    /**
     * Fills only four display fields; id, codes, end time, header, contents and the rest stay null
     * until set.
     */
    public HoleSCore(String program_name, String search_meta_tag, String display_start_datetime, String thumbnail) {
        this.program_name = program_name;
        this.search_meta_tag = search_meta_tag;
        this.display_start_datetime = display_start_datetime;
        this.thumbnail = thumbnail;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }

    public String getProgram_id() {
        return program_id;
    }

    public String getCategory_code() {
        return category_code;
    }

    public String getProgram_code() {
        return program_code;
    }

    public String getProgram_name() {
        return program_name;
    }

    public String getDisplay_start_datetime() {
        return display_start_datetime;
    }

    public String getDisplay_end_datetime() {
        return display_end_datetime;
    }

    public String getSearch_meta_tag() {
        return search_meta_tag;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getHeader() {
        return header;
    }

    public String getContents() {
        return contents;
    }

    public String getThumbnail2() {
        return thumbnail2;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }


    public void setCategory_code(String category_code) {
        this.category_code = category_code;
    }


    public void setProgram_code(String program_code) {
        this.program_code = program_code;
    }


    public void setProgram_name(String program_name) {
        this.program_name = program_name;
    }


    public void setDisplay_start_datetime(String display_start_datetime) {
        this.display_start_datetime = display_start_datetime;
    }


    public void setDisplay_end_datetime(String display_end_datetime) {
        this.display_end_datetime = display_end_datetime;
    }


    public void setSearch_meta_tag(String search_meta_tag) {
        this.search_meta_tag = search_meta_tag;
    }


    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }


    public void setThumbnail2(String thumbnail2) {
        this.thumbnail2 = thumbnail2;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is accepted; nothing here checks that it matches a TYPEVIEW ordinal.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public void setAdSize(com.google.android.gms.ads.AdSize adSize) {
        this.adSize = adSize;
    }

    public com.google.android.gms.ads.AdSize getAdSize() {
        return adSize;
    }
}
