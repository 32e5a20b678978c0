package com.nordatra.golf.activity.history_detail;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The hole memos of the memo screen in groups of nine holes (titles from ExpandableListDataPump).
 * Each hole row is an edit field; what is typed is kept here and written to the preference
 * "save_memo_hole_text_key_" + hole index, which the screen saves to the database.
 */
public class MemoExpandableListAdapter extends BaseExpandableListAdapter {
    private static final int HOLES_PER_GROUP = 9;
    private final Context context;
    private final List<String> titles;
    private final HashMap<String, List<String>> details;

    public MemoExpandableListAdapter(Context context, List<String> titles, HashMap<String, List<String>> details) {
        this.context = context;
        this.titles = titles;
        // a copy, so what is typed does not change the list the screen compares against
        this.details = new HashMap<>();
        for (Map.Entry<String, List<String>> e : details.entrySet()) {
            this.details.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    /** Whether any memo differs from the given groups (the memos as loaded). */
    public boolean isChange(LinkedHashMap<String, List<String>> original) {
        for (String title : titles) {
            List<String> now = details.get(title);
            List<String> before = original.get(title);
            if (before == null || now == null || !before.equals(now)) return true;
        }
        return false;
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<String> holes = details.get(titles.get(groupPosition));
        return holes == null ? 0 : holes.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return details.get(titles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition * HOLES_PER_GROUP + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(com.nordatra.golf.R.layout.memo_list_group, parent, false);
        }
        ((TextView) convertView.findViewById(com.nordatra.golf.R.id.listTitle)).setText(titles.get(groupPosition));
        ImageView indicator = convertView.findViewById(com.nordatra.golf.R.id.indicator);
        indicator.setRotation(isExpanded ? 180 : 0);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View row = LayoutInflater.from(context).inflate(com.nordatra.golf.R.layout.memo_list_item, parent, false);
        final int holeIndex = groupPosition * HOLES_PER_GROUP + childPosition;
        ((TextView) row.findViewById(com.nordatra.golf.R.id.tvHoleNumber)).setText(String.valueOf(holeIndex + 1));
        EditText memo = row.findViewById(com.nordatra.golf.R.id.expandedListItem);
        memo.setText(getChild(groupPosition, childPosition));
        memo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                details.get(titles.get(groupPosition)).set(childPosition, s.toString());
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putString("save_memo_hole_text_key_" + holeIndex, s.toString()).apply();
            }
        });
        return row;
    }
}
