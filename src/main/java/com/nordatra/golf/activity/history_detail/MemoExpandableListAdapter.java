/*
 * Extends the read-only memo adapter with an EditText per hole. getChildView binds each row to one
 * hole and attaches a TextWatcher that writes every edit into the shared expandableListDetail list
 * and into the default preferences. isChange compares that list with a snapshot the caller keeps.
 * The lists are the ones handed to the constructor, so the caller sees the edits directly.
 */
package com.nordatra.golf.activity.history_detail;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nordatra.golf.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Hole memos that can be edited, in groups of nine holes (ExpandableListDataPump). A memo typed
 * for the n-th hole (0-based over all groups) is kept in the list and in the default preferences
 * under "save_memo_hole_text_key_" + n, where the memo screens read it back.
 */
public class MemoExpandableListAdapter extends MemoExpandableListViewAdapter {

    public MemoExpandableListAdapter(Context context, List<String> expandableListTitle,
                                     HashMap<String, List<String>> expandableListDetail) {
        super(context, expandableListTitle, expandableListDetail);
    }

    /** True when a memo differs from the one at the same place of the given groups. */
    public boolean isChange(LinkedHashMap<String, List<String>> original) {
        // Only this adapter's titles are checked, so a group that exists only in original is
        // ignored.
        for (String title : expandableListTitle) {
            List<String> now = expandableListDetail.get(title);
            List<String> before = original.get(title);
            if (now == null || before == null) {
                // Two missing lists count as equal, while one missing list against one present
                // list counts as a change.
                if (now != before) return true;
                continue;
            }
            if (now.size() != before.size()) return true;
            for (int i = 0; i < now.size(); i++) {
                // A null memo is treated as empty, so null against "" is unchanged, while
                // "Fairway" against "fairway" is a change.
                String a = now.get(i) == null ? "" : now.get(i);
                String b = before.get(i) == null ? "" : before.get(i);
                if (!a.equals(b)) return true;
            }
        }
        return false;
    }

    private int holeIndex(int groupPosition, int childPosition) {
        // Assumes nine holes per group: group 1, child 3 gives index 12, which is shown as hole 13
        // and saved under save_memo_hole_text_key_12.
        return groupPosition * 9 + childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.memo_list_item, parent, false);
        }
        EditText memo = convertView.findViewById(R.id.expandedListItem);
        TextView number = convertView.findViewById(R.id.tvHoleNumber);
        Object old = memo.getTag();
        // The recycled row's old watcher must be removed before setText, otherwise binding this
        // hole's text would fire it and overwrite the previous hole's memo and preference.
        if (old instanceof TextWatcher) memo.removeTextChangedListener((TextWatcher) old);
        final int index = holeIndex(groupPosition, childPosition);
        number.setText(String.valueOf(index + 1));
        // setText runs before the new watcher is added, so binding a row writes nothing back.
        memo.setText((String) getChild(groupPosition, childPosition));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every keystroke; the list edit keeps getChild and isChange current, and
                // apply writes the preference asynchronously.
                expandableListDetail.get(expandableListTitle.get(groupPosition)).set(childPosition, s.toString());
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putString("save_memo_hole_text_key_" + index, s.toString()).apply();
            }
        };
        memo.addTextChangedListener(watcher);
        // The watcher is kept in the tag so the next bind of this recycled row can remove it.
        memo.setTag(watcher);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Editable rows can be selected, unlike those of the read-only base class.
        return true;
    }
}
