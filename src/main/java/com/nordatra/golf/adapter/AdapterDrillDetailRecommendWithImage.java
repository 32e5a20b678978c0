/*
 * Shows every ObItemDrillCommand in the list as a row with the program name and a thumbnail built
 * from the image URL prefix and the item's thumbnail value. A divider appears between rows but not
 * under the last one. Tapping a row's click area passes that row's item to the OnItemClick given
 * to the constructor.
 */
package com.nordatra.golf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.DrillHomeAct;
import com.nordatra.golf.listener.OnItemClick;
import com.nordatra.golf.object.ObItemDrillCommand;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterDrillDetailRecommendWithImage extends RecyclerView.Adapter<AdapterDrillDetailRecommendWithImage.ViewHolderDrillCommand> {
    Context context;
    /**
     * Held as passed in; the row count and every bind read it directly.
     */
    ArrayList<ObItemDrillCommand> listObItemDrillDisplayDetail;
    OnItemClick onItemClick;


    public AdapterDrillDetailRecommendWithImage(Context context, ArrayList<ObItemDrillCommand> lstDrillGroup, OnItemClick onItemClick) {
        this.listObItemDrillDisplayDetail = lstDrillGroup;
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public AdapterDrillDetailRecommendWithImage.ViewHolderDrillCommand onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_drill_command_list, parent, false);

        return new AdapterDrillDetailRecommendWithImage.ViewHolderDrillCommand(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderDrillCommand holder, int position) {
        // Nothing is bound for an empty list; otherwise the position is within the list size.
        if (listObItemDrillDisplayDetail != null && listObItemDrillDisplayDetail.size() > 0) {
            // Hide the divider below the last item only
            if(position == listObItemDrillDisplayDetail.size() - 1) {
                holder.viewLineItem.setVisibility(View.GONE);
            } else {
                // Set back to visible on purpose, because a recycled holder may have hidden its
                // divider while it was the last row.
                holder.viewLineItem.setVisibility(View.VISIBLE);
            }
            holder.onBindingView(listObItemDrillDisplayDetail.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return listObItemDrillDisplayDetail.size();
    }

    class ViewHolderDrillCommand extends RecyclerView.ViewHolder  {
        private ImageView imgDrillCommand;
        private TextView tvDrillCommand;
        private LinearLayout lnClick;
        private View viewLineItem;

        /**
         * Views are looked up once per holder; binding only fills them in.
         */
        public ViewHolderDrillCommand(View item) {
            super(item);
            imgDrillCommand =
                    (ImageView) item.findViewById(R.id.img_drill_item_command);
            tvDrillCommand = (TextView) item.findViewById(R.id.tv_drill_item_command);
            viewLineItem = item.findViewById(R.id.divider);
            lnClick = item.findViewById(R.id.ln_item_recommend_click);
        }

        public void onBindingView(ObItemDrillCommand obItemDrillCommand) {
            tvDrillCommand.setText(obItemDrillCommand.getProgram_name());
            String url = Constant.URL_PREFIX_IMAGE_DRILL + obItemDrillCommand.getThumbnail();
            Picasso.with(context).load(url).fit().centerInside().into(imgDrillCommand);
            // A new listener is set on every bind so it captures the item of this bind, replacing
            // the one an earlier item left on a recycled holder.
            lnClick.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClick.onAdapterItemClick(obItemDrillCommand);
                        }
                    });
            DrillHomeAct.onClickAgain(lnClick);
        }
    }
}
