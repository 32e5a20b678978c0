/*
 * Adapts a list of group titles and a map from each title to its memo list for an
 * ExpandableListView. Group views show the title; child views show the memo and the hole number,
 * counted across groups nine at a time. The title list sets the group order and the map supplies
 * each group's children, so every title must have an entry in the map.
 */
package com.nordatra.golf.activity.history_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.nordatra.golf.R;

import java.util.HashMap;
import java.util.List;

/**
 * Hole memos shown read-only, in groups of nine holes (ExpandableListDataPump), each with its
 * hole number. MemoExpandableListAdapter is the editable kind.
 */
public class MemoExpandableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Protected so that MemoExpandableListAdapter can read and edit the same title list and memo
     * map.
     */
    protected final Context context;
    protected final List<String> expandableListTitle;
    protected final HashMap<String, List<String>> expandableListDetail;

    public MemoExpandableListViewAdapter(Context context, List<String> expandableListTitle,
                                         HashMap<String, List<String>> expandableListDetail) {
        this.context = context;
        this.expandableListTitle = expandableListTitle;
        this.expandableListDetail = expandableListDetail;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the group's memo list by its title, then the memo by its position; the memo
        // itself may be null.
        return expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.memo_listview_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvHoleNumber)).setText(String.valueOf(groupPosition * 9 + childPosition + 1));
        String memo = (String) getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.expandedListItem)).setText(memo == null ? "" : memo);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return expandableListDetail.get(expandableListTitle.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return expandableListTitle.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return expandableListTitle.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.memo_list_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.listTitle)).setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False because the ids are plain positions, which change when the data does.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Read-only rows cannot be selected; the editable subclass overrides this.
        return false;
    }
}
