/*
 * Shows recommended drills (ObItemDrillCommand) as item_drill_command_list rows with a name and a
 * thumbnail, and reports each tap to the OnItemClick passed in instead of starting an activity
 * itself. The holder caches its views in its constructor. Each bind sets the text and image,
 * installs a new click listener tied to that item, and then passes the clickable row to
 * DrillHomeAct.onClickAgain.
 */
package com.nordatra.golf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.DrillHomeAct;
import com.nordatra.golf.listener.OnItemClick;
import com.nordatra.golf.object.ObItemDrillCommand;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterDrillRecommend extends RecyclerView.Adapter<AdapterDrillRecommend.ViewHolderDrillCommand> {

    /**
     * Kept by reference from the constructor; the row count and the bound items come straight from
     * this list.
     */
    ArrayList<ObItemDrillCommand> listObItemDrillDisplayDetail;
    Context context;
    OnItemClick onItemClick;

    public AdapterDrillRecommend(Context context, ArrayList<ObItemDrillCommand> obItemDrillDisplayDetails, OnItemClick onItemClick) {
        listObItemDrillDisplayDetail = obItemDrillDisplayDetails;
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolderDrillCommand onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drill_command_list, parent, false);
        ViewHolderDrillCommand holderDrillCommand = new ViewHolderDrillCommand(view);
        return holderDrillCommand;
    }

    @Override
    public void onBindViewHolder(ViewHolderDrillCommand holder, int position) {
        if (listObItemDrillDisplayDetail != null) {
            // Only the last position hides its divider, so with four items only position 3 loses
            // it.
            if (position == (listObItemDrillDisplayDetail.size() - 1)) {
                holder.viewLineItem.setVisibility(View.GONE);
            }
            holder.onBindingView(listObItemDrillDisplayDetail.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return listObItemDrillDisplayDetail.size();
    }

    class ViewHolderDrillCommand extends RecyclerView.ViewHolder {

        private ImageView imgDrillCommand;
        private TextView tvDrillCommand;
        private View viewLineItem;
        private ViewGroup lnItemClick;
        private ViewGroup lnChild;

        public ViewHolderDrillCommand(View item) {
            super(item);
            imgDrillCommand = item.findViewById(R.id.img_drill_item_command);
            tvDrillCommand = item.findViewById(R.id.tv_drill_item_command);
            viewLineItem = item.findViewById(R.id.divider);
            // Both this view and its first child are cast to LinearLayout, so the layout must have
            // a LinearLayout at this id with a LinearLayout as its first child, or construction
            // throws ClassCastException.
            lnItemClick = (LinearLayout) item.findViewById(R.id.ln_item_recommend_click);
            lnChild = (LinearLayout) lnItemClick.getChildAt(0);
        }

        public void onBindingView(final ObItemDrillCommand obItemDrillCommand) {
            tvDrillCommand.setText(obItemDrillCommand.getProgram_name());
            String url = Constant.URL_PREFIX_IMAGE_DRILL + obItemDrillCommand.getThumbnail();
            // fit() sizes the image to the measured ImageView, and centerInside keeps its aspect
            // ratio within those bounds.
            Picasso.with(context).load(url).fit().centerInside().into(imgDrillCommand);
            // Each bind replaces the previous listener with one that captures this bind's item, so
            // a recycled row reports the item it currently shows.
            lnItemClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback receives the whole item object, not its position.
                    onItemClick.onAdapterItemClick(obItemDrillCommand);
                }
            });
            // This runs after the listener is attached and receives the same clickable row.
            DrillHomeAct.onClickAgain(lnItemClick);
        }
    }
}
