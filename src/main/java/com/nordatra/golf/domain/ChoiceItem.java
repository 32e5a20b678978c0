/*
 * Built by one of the two factories or by Gson through the no-argument constructor, then read by
 * the filters through the getters. The parcel constructor and writeToParcel must keep the same
 * field order (label, year, lastMonth), or a parcelled item comes back with its values in the
 * wrong fields. equals and hashCode both leave out label, so two items with different labels but
 * the same period match in lists and maps.
 */
package com.nordatra.golf.domain;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import com.nordatra.golf.R;

/**
 * A period choice of the analysis and history filters: a calendar year, or the last N months
 * (lastMonth 0 with no year = all rounds). Kept in preferences as Gson JSON and passed between
 * screens as a Parcelable; two items are equal when they choose the same period.
 */
public class ChoiceItem implements Parcelable {

    private String label;
    private int year;
    private int lastMonth;

    public ChoiceItem() {
    }

    /** The analysis default: the last 3 months. */
    public static ChoiceItem createDefaultItem() {
        ChoiceItem item = new ChoiceItem();
        item.label = "";
        // year stays 0, so this item equals any item with lastMonth 3 and no year, whatever its
        // label.
        item.lastMonth = 3;
        return item;
    }

    /** The history default: all rounds, labelled with the "all" text the filter screens look for. */
    public static ChoiceItem createDefaultItemForHistory(Context context) {
        ChoiceItem item = new ChoiceItem();
        item.label = context.getString(R.string.all);
        item.lastMonth = 0;
        return item;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(o instanceof ChoiceItem)) {
            return false;
        }
        ChoiceItem other = (ChoiceItem) o;
        return year == other.year && lastMonth == other.lastMonth;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal items hash alike; for example year 0 with
        // lastMonth 3 gives 0 * 31 + 3 = 3, the same hash as the default item.
        return year * 31 + lastMonth;
    }

    protected ChoiceItem(Parcel in) {
        label = in.readString();
        year = in.readInt();
        lastMonth = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeInt(year);
        dest.writeInt(lastMonth);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChoiceItem> CREATOR = new Creator<ChoiceItem>() {
        @Override
        public ChoiceItem createFromParcel(Parcel in) {
            return new ChoiceItem(in);
        }

        @Override
        public ChoiceItem[] newArray(int size) {
            return new ChoiceItem[size];
        }
    };

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getLastMonth() {
        return lastMonth;
    }

    public void setLastMonth(int lastMonth) {
        this.lastMonth = lastMonth;
    }
}
