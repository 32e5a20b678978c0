/*
 * Shows each package name in the list as its installed app's label, with a 32dp icon drawn at the
 * left of the row's text. If the package manager does not know a package, the row shows the raw
 * package name instead. The base adapter inflates or reuses each row. getView then rewrites only
 * the text view whose id was given to the constructor.
 */
package com.nordatra.golf.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The share chooser list: one row per app package, showing the app's label with its icon on the
 * left. A package that cannot be found shows its package name.
 */
public class ChooserArrayAdapter extends ArrayAdapter<String> {
    private final PackageManager mPackageManager;
    /**
     * This is the id of the text view inside each row layout. getView looks it up in every row the
     * base adapter returns, so the id must exist in that layout.
     */
    private final int mTextViewResourceId;

    public ChooserArrayAdapter(Context context, int resource, int textViewResourceId, List<String> packages) {
        super(context, resource, textViewResourceId, packages);
        mPackageManager = context.getPackageManager();
        mTextViewResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView text = view.findViewById(mTextViewResourceId);
        String pkg = getItem(position);
        try {
            // The same NameNotFoundException covers both the label and the icon lookups, so a
            // package that cannot be found skips all of the icon setup below.
            ApplicationInfo info = mPackageManager.getApplicationInfo(pkg, 0);
            text.setText(mPackageManager.getApplicationLabel(info));
            Drawable icon = mPackageManager.getApplicationIcon(pkg);
            // Converts dp to pixels. On a screen with density 2.0, the icon is 64 by 64 pixels and
            // the padding is 16 pixels. setBounds is needed because setCompoundDrawables draws the
            // icon at whatever bounds are already set.
            int size = (int) (32 * getContext().getResources().getDisplayMetrics().density);
            icon.setBounds(0, 0, size, size);
            text.setCompoundDrawables(icon, null, null, null);
            text.setCompoundDrawablePadding((int) (8 * getContext().getResources().getDisplayMetrics().density));
        } catch (PackageManager.NameNotFoundException e) {
            text.setText(pkg);
        }
        return view;
    }
}
