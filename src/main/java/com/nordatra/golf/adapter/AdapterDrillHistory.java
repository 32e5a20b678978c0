/*
 * Lists ObItemDrillHistory entries as rows with a program name and a thumbnail built from the
 * image URL prefix and the entry's thumbnail value. Each holder keeps the program code from its
 * latest bind. Tapping the row container starts DrillDetailAct with that code as an intent extra,
 * after first shutting down any DrillDetailAct that ActivityHistoryManager reports as existing.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.ActivityHistoryManager;
import com.nordatra.golf.activity.DrillDetailAct;
import com.nordatra.golf.activity.DrillHomeAct;
import com.nordatra.golf.object.ObItemDrillHistory;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterDrillHistory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<ObItemDrillHistory> listObItemDrillDisplayDetail;

    public AdapterDrillHistory(Context context, ArrayList<ObItemDrillHistory> lstDrillGroup) {
        this.listObItemDrillDisplayDetail = lstDrillGroup;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_drill_history, parent, false);
        return new AdapterDrillHistory.ViewHolderDrillHistory(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ViewHolderDrillHistory; an empty
        // list binds nothing.
        if (listObItemDrillDisplayDetail != null && listObItemDrillDisplayDetail.size() > 0) {
            ((ViewHolderDrillHistory) holder).onBindingView(listObItemDrillDisplayDetail.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return listObItemDrillDisplayDetail.size();
    }

    class ViewHolderDrillHistory extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout lnDrillItemDetailGroup;
        private ImageView imgDrillGroupDetail;
        private TextView tvDrillGroupDetail;
        private String category_code;
        private String program_code;

        /**
         * The click listener is attached once; the program code it sends comes from the field that
         * each bind refreshes.
         */
        public ViewHolderDrillHistory(View item) {
            super(item);
            imgDrillGroupDetail =
                    (ImageView) item.findViewById(R.id.img_drill_display_detail);
            tvDrillGroupDetail = (TextView) item.findViewById(R.id.tv_drill_display_detail);
            lnDrillItemDetailGroup = item.findViewById(R.id.ln_drill_item_display_detail);
            lnDrillItemDetailGroup.setOnClickListener(this);
            DrillHomeAct.onClickAgain(lnDrillItemDetailGroup);
        }

        public void onBindingView(ObItemDrillHistory obItemDrillDisplayDetail) {
            // Stored for onClick, which runs later and has no other way to reach the bound entry.
            program_code = obItemDrillDisplayDetail.getProgram_code();
            tvDrillGroupDetail.setText(obItemDrillDisplayDetail.getProgram_name());
            String url = Constant.URL_PREFIX_IMAGE_DRILL + obItemDrillDisplayDetail.getThumbnail();
            Picasso.with(context).load(url).fit().centerInside().into(imgDrillGroupDetail);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ln_drill_item_display_detail) {
                // Close an open detail screen before opening a new one
                if (ActivityHistoryManager.checkActivityExist(DrillDetailAct.class)) {
                    ActivityHistoryManager.shutdownFromActivityHistory(DrillDetailAct.class);
                }
                // Built with the adapter's context; the program code travels under the key
                // DRILL_ID_PROGRAME_CODE, and the receiving screen has to look it up with exactly
                // that key.
                Intent intent = new Intent(context, DrillDetailAct.class);
                intent.putExtra("DRILL_ID_PROGRAME_CODE", program_code);
                context.startActivity(intent);
            }
        }
    }

}
