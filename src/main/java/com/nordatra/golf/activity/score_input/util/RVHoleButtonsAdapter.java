/*
 * A RecyclerView adapter that shows one card per hole, with its number and par, and marks the
 * selected one. Taps are forwarded to the listener with the bound item and its position. The card
 * size is scaled from the device's screen, and finish-page items use smaller text and a width that
 * fits their content.
 */
package com.nordatra.golf.activity.score_input.util;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.R;
import com.nordatra.golf.utils.YgoLog;

import java.util.List;

public class RVHoleButtonsAdapter extends RecyclerView.Adapter<RVHoleButtonsAdapter.ViewHolder> {

    private List<RVHoleButtonsModel> holeList;
    private OnItemsClickListener listener;

    public interface OnItemsClickListener{
        void onItemClick(RVHoleButtonsModel item, int pos);
    }

    /**
     * Stores the caller's list by reference and does not notify the RecyclerView, so the caller
     * must trigger a refresh.
     */
    public void setListData(List<RVHoleButtonsModel> holeList){
        this.holeList = holeList;
    }

    public void setOnItemClickListener(OnItemsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RVHoleButtonsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.input_list_hole_button_layout, parent, false);

        return new RVHoleButtonsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RVHoleButtonsAdapter.ViewHolder holder, int pos) {
        // A null list already yields a count of 0, so normally no bind happens without data.
        if(holeList != null){
            YgoLog.e("onBindViewHolder", "list size = " + holeList.size());
            final RVHoleButtonsModel modelItems = holeList.get(pos);
            // The click reports the item and position captured at this bind.
            final int position = pos;
            holder.setData(holeList.get(pos));
            //event for click
            holder.singleItemCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        listener.onItemClick(modelItems, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return holeList == null ? 0 : holeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvHoleNumber;
        public TextView tvHolePar;
        public CardView singleItemCardView;
        public LinearLayout lnHoleInfo;

        /**
         * The real screen size comes from system resources and is read once for each holder when
         * it is created.
         */
        int widthScreen = Resources.getSystem().getDisplayMetrics().widthPixels;
        int heightScreen = Resources.getSystem().getDisplayMetrics().heightPixels;

        public ViewHolder(View itemView) {
            super(itemView);
            singleItemCardView = itemView.findViewById(R.id.cv_hole_button);
            tvHoleNumber = itemView.findViewById(R.id.tv_hole_number);
            tvHolePar = itemView.findViewById(R.id.tv_hole_par);
            lnHoleInfo = itemView.findViewById(R.id.ln_hole_info);
        }

        public void setData(RVHoleButtonsModel holeData){
            tvHoleNumber.setText(holeData.getHoleNumber());
            tvHolePar.setText(holeData.getHolePar());

            // Selection is set both ways on every bind because a recycled card keeps the previous
            // item's state.
            if(holeData.isSelected()){
                singleItemCardView.setSelected(true);
            } else {
                singleItemCardView.setSelected(false);
            }

            // card size scaled from a 1125x2000 reference screen
            int cardWidth = (widthScreen * 185) / 1125;
            // On a 1080×1920 screen this gives 1080 × 185 / 1125 = 177 px wide and 1920 × 110 /
            // 2000 = 105 px high, after integer division.
            int cardHeight = (heightScreen * 110) / 2000;

            // Finish-page items keep the scaled height but wrap their width to the text, with 30
            // px of padding on each side.
            if(holeData.isFinishPage()){
                tvHoleNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tvHolePar.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

                FrameLayout.LayoutParams lnParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, cardHeight);
                lnHoleInfo.setLayoutParams(lnParams);
                lnHoleInfo.setPadding(30,0,30,0);
            } else {
                tvHoleNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                tvHolePar.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                FrameLayout.LayoutParams lnParams = new FrameLayout.LayoutParams(cardWidth, cardHeight);
                lnHoleInfo.setLayoutParams(lnParams);
                // Padding is reset because a recycled holder may still carry the finish-page
                // padding.
                lnHoleInfo.setPadding(0,0,0,0);
            }
        }
    }
}
