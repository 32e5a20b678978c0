/*
 * A base RecyclerView holder whose helpers look up a child view by id and set its visibility, text
 * or click listener. Each helper does nothing when the id is not found. updateData is an empty
 * public method that subclasses can override.
 */
package com.nordatra.golf.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseItemViewHolder extends RecyclerView.ViewHolder {

    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }

    public void updateData(){

    }

    /**
     * true sets GONE and false sets VISIBLE. INVISIBLE is never used.
     */
    public void  setGoneOrVisbleViewBy(View parrentView, int viewChildId, boolean isGone){
        View v = parrentView.findViewById(viewChildId);
        if(null == v) return;
        if (isGone) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
    }

    public void  setText(View parrentView, int viewChildId, String text){
        // The view is cast to TextView, so a found view of another type throws ClassCastException.
        TextView v = (TextView) parrentView.findViewById(viewChildId);
        if(null == v) return;
        v.setText(text);
    }

    /**
     * Searches the holder's own itemView instead of a given parent.
     */
    public void  setText(int viewChildId, String text){
        TextView v = (TextView) itemView.findViewById(viewChildId);
        if(null == v) return;
        v.setText(text);
    }

    public void  setViewOnClick(View parrentView, int viewChildId, View.OnClickListener onClickListener){
        View v = parrentView.findViewById(viewChildId);
        if(null == v) return;
        v.setOnClickListener(onClickListener);
    }

}
