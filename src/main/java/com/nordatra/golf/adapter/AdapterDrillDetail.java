/*
 * Shows a list of ObDrillDetail programs, one row each with the program name, a search tag, a
 * thumbnail loaded by Picasso and a "new" badge for recently started programs. AdapterDrillGroup
 * creates one of these per group row and passes in the group's programs and its detail callback.
 * Each bind attaches listeners to both the title text and the row container, so a tap on either
 * one passes that row's program to the OnclickDrillGroupDetail given to the constructor.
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

import com.nordatra.golf.R;
import com.nordatra.golf.activity.DrillHomeAct;
import com.nordatra.golf.object.ObDrillDisplay.ObDrillDetail;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.YgoLog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AdapterDrillDetail extends RecyclerView.Adapter<AdapterDrillDetail.ViewDrillDetail> {
    Context context;
    /**
     * Held as passed in; the row count and every bind read it directly, so later changes show only
     * after the owner notifies the adapter.
     */
    ArrayList<ObDrillDetail> listObItemDrillDisplayDetail;
    OnclickDrillGroupDetail onclickDrillGroupDetail;
    String formatDate = "yy-MM-dd HH:mm:ss";

    public AdapterDrillDetail(Context context, ArrayList<ObDrillDetail> obDrillDisplayDetail, OnclickDrillGroupDetail onclickDrillGroupDetail) {
        this.listObItemDrillDisplayDetail = obDrillDisplayDetail;
        this.context = context;
        this.onclickDrillGroupDetail = onclickDrillGroupDetail;
    }

    @NonNull
    @Override
    public ViewDrillDetail onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's own LayoutParams apply.
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_list_drill_display_detail, parent, false);

        return new ViewDrillDetail(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewDrillDetail holder, int position) {
        // Nothing is bound for an empty list; with a non-empty list the position is below
        // getItemCount, so get stays in range.
        if (listObItemDrillDisplayDetail != null && listObItemDrillDisplayDetail.size() > 0) {
            holder.onBindingView(listObItemDrillDisplayDetail.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return listObItemDrillDisplayDetail.size();
    }

    /**
     * A single callback that receives the program of the tapped row, whether the tap landed on the
     * title or on the row container.
     */
    public interface OnclickDrillGroupDetail {
        void onClickDetailGroup(ObDrillDetail obDrillDetail);
    }

    class ViewDrillDetail extends RecyclerView.ViewHolder {
        private LinearLayout lnDrillItemDetailGroup;
        private ImageView imgDrillGroupDetail;
        private ImageView imgNew;
        private TextView tvDrillGroupDetail;

        private TextView tvSearchTag;

        public ViewDrillDetail(View item) {
            super(item);
            imgDrillGroupDetail =
                    (ImageView) item.findViewById(R.id.img_drill_display_detail);
            tvDrillGroupDetail = item.findViewById(R.id.tv_drill_display_detail);
            lnDrillItemDetailGroup = item.findViewById(R.id.ln_drill_item_display_detail);
            imgNew = item.findViewById(R.id.img_drill_list_new);
            tvSearchTag = item.findViewById(R.id.tv_drill_detail_search_tag);
        }

        /**
         * Listeners are created again on every bind because a recycled holder shows a different
         * program each time, and each anonymous listener captures the obDrillDetail of this bind.
         */
        public void onBindingView(ObDrillDetail obDrillDetail) {
            tvDrillGroupDetail.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onclickDrillGroupDetail.onClickDetailGroup(obDrillDetail);
                        }
                    });
            lnDrillItemDetailGroup.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onclickDrillGroupDetail.onClickDetailGroup(obDrillDetail);
                        }
                    });
            DrillHomeAct.onClickAgain(tvDrillGroupDetail);
            DrillHomeAct.onClickAgain(lnDrillItemDetailGroup);
            tvDrillGroupDetail.setText(obDrillDetail.getProgram_name());
            tvSearchTag.setText(obDrillDetail.getSearch_meta_tag());
            String url = obDrillDetail.getThumb_url();
            Picasso.with(context).load(url).fit().centerInside().into(imgDrillGroupDetail);
            // Reset first, since a recycled holder may still show the badge from an earlier
            // program and only the check below turns it back on.
            imgNew.setVisibility(View.GONE);
            // Start datetime is in seconds; show the "new" badge for recently started programs
            long dateDiff = DateUtil.minusDate(new Date(obDrillDetail.getDisplay_start_datetime() * 1000L), Calendar.getInstance().getTime());
            YgoLog.d("DATE_HOME", String.valueOf(dateDiff));
            // Any DateUtil.minusDate result below 7, taken with the start time first and the
            // current time second, shows the badge; any other result leaves it hidden after the
            // reset above.
            if(dateDiff < 7) {
                imgNew.setVisibility(View.VISIBLE);
            }

        }
    }
}
