/*
 * Shows a list of HoleSCore drill entries in a RecyclerView, one item_drill_list row per entry,
 * and opens DrillDetailAct for the row that is tapped. onCreateViewHolder inflates a row, and the
 * holder looks up its child views once and registers itself as the click listener of the main row.
 * onBindViewHolder passes the entry at that position to the holder, which fills in the name, tag,
 * thumbnail and new badge and keeps the entry's program and category codes. The click handler
 * later sends those stored codes, so a tap always uses the values from that holder's most recent
 * bind.
 */
package com.nordatra.golf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.ActivityHistoryManager;
import com.nordatra.golf.activity.DrillDetailAct;
import com.nordatra.golf.object.HoleSCore;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.YgoLog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AdapterDrillListScreen extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Pattern used to parse each entry's display start datetime: two-digit year, month and day,
     * then a 24-hour time with seconds. Strings in any other shape will not match it.
     */
    String fomatDate = "yy-MM-dd HH:mm:ss";
    /**
     * Held by reference as passed in, so later changes the caller makes to the list show up here
     * once the adapter is notified.
     */
    ArrayList<HoleSCore> listObItemMovie;
    Context context;

    public AdapterDrillListScreen(Context context, ArrayList<HoleSCore> obDrillDisplayDetail) {
        this.listObItemMovie = obDrillDisplayDetail;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drill_list, parent, false);
        RecyclerView.ViewHolder holderDrillList = new PlanViewHoderDrillList(view);
        return holderDrillList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanViewHoderDrillList holderDrillList = (PlanViewHoderDrillList) holder;
        // Only the final row hides its bottom divider; with five entries, position 4 is the only
        // match.
        if (position == listObItemMovie.size() - 1) {
            holderDrillList.viewLine.setVisibility(View.GONE);
        }
        holderDrillList.onBindingView(listObItemMovie.get(position));

    }

    @Override
    public int getItemCount() {
        return listObItemMovie.size();
    }

    class PlanViewHoderDrillList extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imgDrillList;
        private ImageView imgNew;
        private TextView tvDrillListRight;
        private TextView tvDrillListEnd;
        private String program_code;
        private String category_code;
        private LinearLayout lnDrillList;
        private View viewLine;


        public PlanViewHoderDrillList(View item) {
            super(item);
            imgDrillList = item.findViewById(R.id.img_drill_list);
            imgNew = item.findViewById(R.id.img_drill_list_new);
            tvDrillListEnd = item.findViewById(R.id.tv_drill_list_end);
            tvDrillListRight = item.findViewById(R.id.tv_drill_list_right);
            lnDrillList = item.findViewById(R.id.lnDrillListMain);
            lnDrillList.setOnClickListener(this);
            viewLine = item.findViewById(R.id.view_bottom_drill_list);
        }

        public void onBindingView(HoleSCore obItemMovie) {
            program_code = obItemMovie.getProgram_code();
            category_code = obItemMovie.getCategory_code();
            tvDrillListRight.setText(obItemMovie.getProgram_name());
            // Tag text is set only when it is non-null and non-empty; otherwise the whole tag view
            // is hidden instead of being left blank.
            if (obItemMovie.getSearch_meta_tag() != null && !obItemMovie.getSearch_meta_tag().isEmpty()) {
                tvDrillListEnd.setText(obItemMovie.getSearch_meta_tag());
            } else {
                tvDrillListEnd.setVisibility(View.GONE);
            }
            // The thumbnail value is appended to a fixed image prefix, and Java concatenation
            // turns a null thumbnail into the text null.
            String url = Constant.URL_PREFIX_IMAGE_DRILL + obItemMovie.getThumbnail();

            // fit() waits until the ImageView has been measured and resizes the image to its
            // bounds; centerInside keeps the aspect ratio so the whole image fits inside.
            Picasso.with(context).load(url).fit().centerInside().into(imgDrillList);

            Date date = DateUtil.pareStringToDateFormat(obItemMovie.getDisplay_start_datetime(), fomatDate);
            // soNgay is whatever DateUtil.minusDate returns for the start date and the current
            // time. Below 7 the new badge is shown, so a result of 3 shows it and a result of 7 or
            // more hides it.
            long soNgay = DateUtil.minusDate(date, Calendar.getInstance().getTime());
            YgoLog.d("DATE", String.valueOf(soNgay));
            if (soNgay < 7) {
                imgNew.setVisibility(View.VISIBLE);
            } else {
                imgNew.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.lnDrillListMain) {

                // If the history manager reports a DrillDetailAct already running, that activity
                // is shut down before the new one is started with this row's codes.
                if (ActivityHistoryManager.checkActivityExist(DrillDetailAct.class)) {
                    ActivityHistoryManager.shutdownFromActivityHistory(DrillDetailAct.class);
                }
                Intent intent = new Intent(context, DrillDetailAct.class);
                // Extras are stored under these literal key strings, so any code reading them must
                // use exactly the same keys.
                intent.putExtra("DRILL_ID_PROGRAME_CODE", program_code);
                intent.putExtra("PARA_ID_CATEGORY_CODE", category_code);
                context.startActivity(intent);
            }
        }
    }
}
