/*
 * Lists ObItemDrillHistory entries with the item_drill_list row layout and opens DrillDetailAct
 * when a row is tapped. onCreateViewHolder inflates a row, and the holder caches its views and
 * registers itself as the click listener of the main row. onBindViewHolder hands the entry at that
 * position to the holder, which stores the program code, fills in the name, tag and thumbnail, and
 * decides whether to show the new badge from the display start datetime. onClick later reads the
 * holder's stored fields to build the intent, so it depends on the most recent bind of that
 * holder.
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
import com.nordatra.golf.object.ObItemDrillHistory;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.YgoLog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AdapterDrillListScreenFromHistory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Same two-digit-year pattern with a 24-hour time and seconds, used to parse each history
     * entry's display start datetime.
     */
    String fomatDate = "yy-MM-dd HH:mm:ss";
    /**
     * The caller's list is kept by reference, so row count and contents follow it once the adapter
     * is notified.
     */
    ArrayList<ObItemDrillHistory> listObItemDrillHistory;
    Context context;

    public AdapterDrillListScreenFromHistory(Context context, ArrayList<ObItemDrillHistory> obDrillDisplayDetail) {
        this.listObItemDrillHistory = obDrillDisplayDetail;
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
        // Only the last position hides the divider; for a list of three entries, that is position
        // 2.
        if (position == listObItemDrillHistory.size() - 1) {
            holderDrillList.viewLine.setVisibility(View.GONE);
        }
        holderDrillList.onBindingView(listObItemDrillHistory.get(position));

    }

    @Override
    public int getItemCount() {
        return listObItemDrillHistory.size();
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

        public void onBindingView(ObItemDrillHistory obItemDrillDisplayDetail) {
            program_code = obItemDrillDisplayDetail.getProgram_code();
            tvDrillListRight.setText(obItemDrillDisplayDetail.getProgram_name());
            // The tag is hidden when it is null or when its text is exactly the four letters null.
            // An empty tag passes this test and is set as empty text.
            if (obItemDrillDisplayDetail.getSearch_meta_tag() != null && !obItemDrillDisplayDetail.getSearch_meta_tag().toString().equals("null")) {
                tvDrillListEnd.setText(obItemDrillDisplayDetail.getSearch_meta_tag());
            } else {
                tvDrillListEnd.setVisibility(View.GONE);
            }

            // The thumbnail is appended to the fixed image prefix; a null thumbnail becomes the
            // text null through string concatenation.
            String url = Constant.URL_PREFIX_IMAGE_DRILL + obItemDrillDisplayDetail.getThumbnail();

            // fit() defers loading until the view is measured, then scales the image to its
            // bounds, and centerInside keeps the whole image visible at its aspect ratio.
            Picasso.with(context).load(url).fit().centerInside().into(imgDrillList);
            // The badge is reset to hidden before the date check. A recycled holder that showed it
            // for an earlier entry therefore does not keep it when the date is null or the result
            // is 7 or more.
            imgNew.setVisibility(View.GONE);
            Date date = DateUtil.pareStringToDateFormat(obItemDrillDisplayDetail.getDisplay_start_datetime(), fomatDate);
            // When parsing yields null, minusDate is not called and the badge stays hidden.
            if (date != null) {
                long soNgay = DateUtil.minusDate(date, Calendar.getInstance().getTime());
                YgoLog.d("DATE_HOME", String.valueOf(soNgay));
                // A minusDate result of 6 shows the badge; a result of 7 leaves it hidden from the
                // reset above.
                if (soNgay < 7) {
                    imgNew.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.lnDrillListMain) {
                // Any DrillDetailAct the history manager reports as existing is shut down first,
                // and only then is the new one started.
                if (ActivityHistoryManager.checkActivityExist(DrillDetailAct.class)) {
                    ActivityHistoryManager.shutdownFromActivityHistory(DrillDetailAct.class);
                }
                Intent intent = new Intent(context, DrillDetailAct.class);
                // The receiver must read these same literal key strings to get the codes stored by
                // the last bind.
                intent.putExtra("DRILL_ID_PROGRAME_CODE", program_code);
                intent.putExtra("PARA_ID_CATEGORY_CODE", category_code);
                context.startActivity(intent);
            }
        }
    }
}
