/*
 * Builds a vertical list of drill groups taken from ObDrillDisplay.getDrills(). Each group row
 * shows its title, a linker area that passes the whole ObDrillGroup to itemClick, and a horizontal
 * RecyclerView filled by a new AdapterDrillDetail over the group's programs. The detail callback
 * given here goes to every inner adapter, so a tap on a single program reaches it, while a tap on
 * the linker goes to itemClick. A group without programs is bound with its row hidden.
 */
package com.nordatra.golf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.DrillHomeAct;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.OnItemClick;
import com.nordatra.golf.object.ObDrillDisplay;
import com.nordatra.golf.object.ObDrillDisplay.ObDrillGroup;

import java.util.ArrayList;

public class AdapterDrillGroup extends RecyclerView.Adapter<AdapterDrillGroup.PlanViewHoderDrillDisplayGroup> {
    Context context;
    APIInterfaceImpl service;
    ArrayList<ObDrillGroup> listDrillGroup;
    AdapterDrillDetail.OnclickDrillGroupDetail onclickDrillGroupDetail;
    OnItemClick itemClick;

    public AdapterDrillGroup(Context context, ObDrillDisplay obDrillDisplay, APIInterfaceImpl service, OnItemClick itemClick, AdapterDrillDetail.OnclickDrillGroupDetail monclickDrillGroupDetail) {
        // obDrillDisplay must be non-null because it is dereferenced here; the list is kept as
        // getDrills returns it.
        this.listDrillGroup = obDrillDisplay.getDrills();
        this.context = context;
        this.service = service;
        this.itemClick = itemClick;
        this.onclickDrillGroupDetail = monclickDrillGroupDetail;
    }

    @NonNull
    @Override
    public PlanViewHoderDrillDisplayGroup onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_list_drill_home, parent, false);

        return new PlanViewHoderDrillDisplayGroup(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanViewHoderDrillDisplayGroup holder, int position) {
        if (listDrillGroup != null && listDrillGroup.size() > 0) {
            holder.onBind(listDrillGroup.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return listDrillGroup.size();
    }

    class PlanViewHoderDrillDisplayGroup extends RecyclerView.ViewHolder {
        public RecyclerView rcDrillDtail;
        private View view;
        private TextView tvTitleDrillGroup;

        private LinearLayout lnLinker;
        private LinearLayout lnReload;
        private RelativeLayout lnTopHome;


        public PlanViewHoderDrillDisplayGroup(View item) {
            super(item);
            this.view = item;
            this.rcDrillDtail =
                    (RecyclerView) item.findViewById(R.id.rc_drill_display_group_detail);
            // The layout manager is set once per holder, horizontal and not reversed, so each
            // inner list scrolls sideways using the outer adapter's context.
            this.rcDrillDtail.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            tvTitleDrillGroup = item.findViewById(R.id.tv_title_drill_display);
            this.lnReload = item.findViewById(R.id.ln_view_item_display);
            this.lnLinker = item.findViewById(R.id.ln_home_drill_linker);
            this.lnTopHome = item.findViewById(R.id.top_drill_home);

        }

        public void onBind(ObDrillGroup obDrillGroup) {
            // Set again on every bind so the listener captures the group this recycled row shows
            // now.
            lnLinker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick.onAdapterItemClick(obDrillGroup);
                }
            });
            DrillHomeAct.onClickAgain(lnLinker);
            tvTitleDrillGroup.setText(obDrillGroup.getTitle());
            if (obDrillGroup.getPrograms() != null) {
                // Visibility is set in both branches because a recycled row hidden for a group
                // without programs must be shown again for a group that has them.
                this.view.setVisibility(View.VISIBLE);
                // A new inner adapter on every bind replaces whatever the recycled row showed
                // before, so the inner list always matches this group's programs.
                AdapterDrillDetail adapterDrillDetail = new AdapterDrillDetail(context, obDrillGroup.getPrograms(), onclickDrillGroupDetail);
                this.rcDrillDtail.setAdapter(adapterDrillDetail);
                // With nested scrolling off, the inner horizontal list does not pass its scroll
                // gestures on to scrolling parents.
                this.rcDrillDtail.setNestedScrollingEnabled(false);
                this.rcDrillDtail.setHasFixedSize(false);

            } else {
                // The row is hidden but still counted in getItemCount.
                this.view.setVisibility(View.GONE);
            }
        }

        /**
         * Returns the item view saved in the constructor, the same view whose visibility onBind
         * switches.
         */
        public View getView() {
            return this.view;
        }
    }
}
