/*
 * RecyclerView holder for a header row that exposes its sticky placeholder view to the adapter.
 */
package com.nordatra.golf.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.R;

public class ViewHeaderParallax extends RecyclerView.ViewHolder {


    /**
     * The stickyViewPlaceholder view from the item layout. It is null if the layout lacks that id.
     */
    public View stickyViewSpacerAdapter;

    public ViewHeaderParallax(View itemView) {
        super(itemView);
        stickyViewSpacerAdapter = itemView.findViewById(R.id.stickyViewPlaceholder);

    }

    @Override
    public String toString() {

        return super.toString();
    }
}
