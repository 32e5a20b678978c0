/*
 * Lists the clubs of one category and shows a check on the club whose id equals the id of
 * selectedClub, ignoring case. Tapping a row makes its club the selection and rebinds every row,
 * so the check moves there. Callers read the choice back with getSelectedClub().
 */
package com.nordatra.golf.activity.club_set.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.club_set.object.ItemClubOb;

import java.util.ArrayList;

/**
 * for each sub list club each club cat
 */
public class SimpleClubSetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    RecyclerView mRecyclerView;
    private ArrayList<ItemClubOb> arrayList = new ArrayList<>();
    private ItemClubOb selectedClub;

    public SimpleClubSetAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<ItemClubOb> lst) {
        // A non-empty list is swapped for a new empty one before adding, so lst's items replace
        // the old ones instead of extending them.
        if (arrayList != null && !arrayList.isEmpty()) {
            arrayList = new ArrayList<>();
        }

        arrayList.addAll(lst);

        notifyDataSetChanged();
    }

    /**
     * Must be given a non-null club before any row binds, since updateData reads its id.
     */
    public void setSelectedClub(ItemClubOb itemClub) {
        this.selectedClub = itemClub;
    }

    public ItemClubOb getSelectedClub() {
        return this.selectedClub;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_club_simple, viewGroup, false);

        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (arrayList != null && arrayList.size() > 0) {
            ItemClubOb _item = arrayList.get(position);

            if (_item != null) {
                ((ItemViewHolder) viewHolder).updateData(_item);
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout layoutItem;
        ImageView imgCheck;
        TextView tvClubName;

        ItemClubOb itemClubOb;
        ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutItem = itemView.findViewById(R.id.layout_club_item);
            layoutItem.setOnClickListener(this);
            imgCheck = itemView.findViewById(R.id.img_club_check);
            tvClubName = itemView.findViewById(R.id.tv_club_name);
        }

        void updateData(ItemClubOb itemClubOb) {
            this.itemClubOb = itemClubOb;
            tvClubName.setText(itemClubOb.getClubName());
            // With no selected id, the check mark's visibility is left as it was, neither shown
            // nor hidden.
            if (selectedClub.getClubId() == null) {
                return;
            }
            if (selectedClub.getClubId().equalsIgnoreCase(itemClubOb.getClubId())) {
                imgCheck.setVisibility(View.VISIBLE);
            } else {
                imgCheck.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.layout_club_item) {
                setSelectedClub(this.itemClubOb);
                // The whole list is refreshed so the row checked before also rebinds and hides its
                // mark.
                notifyDataSetChanged();
            }
        }
    }
}
