/*
 * Turns a list of typed entries into a scrolling list of golf course cards, ad slots, an error or
 * no-data panel, a top spacer and a load-more spinner. Each entry's ViewType decides, through its
 * ordinal, both the layout inflated in onCreateViewHolder and the binding done in
 * onBindViewHolder. The adapter keeps one list, which callers reach through getList and change
 * through setData, updateDataLoadMore, addAdToPosition and the load-more show and hide methods;
 * each of these notifies the view after editing. Course cards nest a second adapter that shows up
 * to three plans, and clicks on cards and plans go to one listener supplied by the host.
 */
package com.nordatra.golf.activity.reserver_plan.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.DFPAds.AdUtils;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.reserver_plan.Object.ExpandableTextView;
import com.nordatra.golf.object.ItemListRakuten;
import com.nordatra.golf.object.PlanInfoRakuten;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AdapterReserveSearchResultItemList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Backing list of entries, each carrying a ViewType; index 0 holds the spacer when the
     * three-argument constructor is used.
     */
    ArrayList<ItemListRakuten> lstItemListRakutenRakuten = new ArrayList<>();
    /**
     * Ordinals double as the int view types passed between getItemViewType and onCreateViewHolder,
     * so the order of the constants is the mapping; NULL has no layout and maps to -1.
     */
    public enum ViewType {
        SPACE,
        ADVERTISEMENT,
        ITEM,
        ERROR,
        NODATA,
        LOADMORE,
        NULL;
    }

    int NULL = -999999;
    /**
     * Receives card and plan clicks; it stays null after the one-argument constructor until
     * setListener is called.
     */
    AdapterRakutenListListener mOnEventListener;
    public boolean isShowAd = false;
    public AdapterReserveSearchResultItemList(Context context) {

        this.context = context;
        this.lstItemListRakutenRakuten = new ArrayList<>();
    }


    /**
     * Keeps the caller's list itself rather than a copy and inserts a SPACE entry at its front, so
     * the caller sees the list grow by one and every later position shift by one.
     */
    public AdapterReserveSearchResultItemList(ArrayList<ItemListRakuten> m_lstItemListRakutenRakuten, Context m_context, AdapterRakutenListListener onEventListener) {

        this.lstItemListRakutenRakuten = m_lstItemListRakutenRakuten;
        this.context = m_context;
        this.mOnEventListener = onEventListener;
        m_lstItemListRakutenRakuten.add(0,new ItemListRakuten(ViewType.SPACE));
    }

    public ArrayList<ItemListRakuten> getList() {
        return this.lstItemListRakutenRakuten;
    }

    /**
     * Replaces the contents in place so the list object returned by getList stays the same; no
     * spacer is added here, so one is present only if the given data has it.
     */
    public void setData(ArrayList<ItemListRakuten> m_lstItemListRakutenRakuten) {
        lstItemListRakutenRakuten.clear();
        lstItemListRakutenRakuten.addAll(m_lstItemListRakutenRakuten);
        notifyDataSetChanged();
    }

    public void setListener(AdapterRakutenListListener adapterRakutenListListener) {

        this.mOnEventListener = adapterRakutenListListener;
    }

    @Override
    public int getItemViewType(int position) {

        ItemListRakuten rakuten = lstItemListRakutenRakuten.get(position);
        if (rakuten != null) {
            if (rakuten.getViewType() == ViewType.SPACE) {
                return ViewType.SPACE.ordinal();
            } else if (rakuten.getViewType() == ViewType.ADVERTISEMENT) {
                return ViewType.ADVERTISEMENT.ordinal();
            } else if (rakuten.getViewType() == ViewType.ITEM) {
                return ViewType.ITEM.ordinal();
            } else if (rakuten.getViewType() == ViewType.ERROR) {
                return ViewType.ERROR.ordinal();
            } else if (rakuten.getViewType() == ViewType.NODATA) {
                return ViewType.NODATA.ordinal();
            } else if (rakuten.getViewType() == ViewType.LOADMORE) {
                return ViewType.LOADMORE.ordinal();
            }

        }

        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        View view;
        // ERROR and NODATA inflate different layouts but share ViewHolderError, whose binding only
        // places an ad in the frame with the ads_view_round id.
        if (viewType == ViewType.SPACE.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.space_reserve, parent, false);
            // get the view holder
            viewHolder = new ViewHolderSpace(view);
            return viewHolder;
        } else if (viewType == ViewType.ADVERTISEMENT.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admob_round_reserve, parent, false);
            viewHolder = new PlanViewHolderAd(view);
            return viewHolder;
        } else if (viewType == ViewType.ERROR.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_error_loading_round_reserve, parent, false);
            viewHolder = new ViewHolderError(view);
            return viewHolder;
        } else if (viewType == ViewType.NODATA.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading_no_data_round_reserve, parent, false);
            viewHolder = new ViewHolderError(view);
            return viewHolder;
        }else if (viewType == ViewType.ITEM.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserve_recommend, parent, false);
            viewHolder = new PlanViewHolderItem(view);
            return viewHolder;
        }
        else if (viewType == ViewType.LOADMORE.ordinal()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar, parent, false);
            viewHolder = new ProgressViewHolder(view);
            return viewHolder;
        }
        else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.space_reserve, parent, false);
            viewHolder = new ViewHolderSpace(view);
            return viewHolder;
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // LOADMORE and null entries get no binding here; the spinner layout is shown as inflated.
        ItemListRakuten item = lstItemListRakutenRakuten.get(position);
        if (item != null) {
            if(item.getViewType() == ViewType.SPACE){
                ViewHolderSpace viewHolderSpace = (ViewHolderSpace) holder;
                viewHolderSpace.setVisible(true);
            }else if (item.getViewType() == ViewType.ADVERTISEMENT) {
                PlanViewHolderAd planViewHolderAd = (PlanViewHolderAd) holder;
                // The adapter position is passed on so the ad holder can choose an ad unit by
                // slot.
                planViewHolderAd.onBindAd(position);
            }
            else if (item.getViewType() == ViewType.ERROR) {
                ViewHolderError viewHolderError = (ViewHolderError) holder;
                viewHolderError.loadAd();
            } else if (item.getViewType() == ViewType.NODATA) {
                ViewHolderError viewHolderError = (ViewHolderError) holder;
                viewHolderError.loadAd();
            }
            else if (item.getViewType() == ViewType.ITEM) {
                PlanViewHolderItem planViewHolderItem = (PlanViewHolderItem) holder;
                // The adapter-wide listener and context are passed in because the holder sets
                // click handlers on each bind.
                planViewHolderItem.onBindItemList(item,mOnEventListener,context);
            }
        }
    }

    @Override
    public int getItemCount() {
        return lstItemListRakutenRakuten.size();
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }
    /**
     * Does nothing on an empty list; otherwise it clears spinner entries through hideLoadMoreView,
     * then appends a LOADMORE entry at the end.
     */
    public void showLoadMoreView() {

        if (lstItemListRakutenRakuten.size() <= 0) return;

        hideLoadMoreView();
        int lastPos = getList().size() - 1;

        {
            getList().add(new ItemListRakuten(ViewType.LOADMORE));
            notifyItemInserted(lastPos);
        }

    }

    /**
     * Scans for LOADMORE entries, removes them and redraws the whole list with
     * notifyDataSetChanged, since the removed indexes are not tracked.
     */
    public void hideLoadMoreView() {

        if (lstItemListRakutenRakuten.size() <= 0) return;

        for (int i = 0; i < lstItemListRakutenRakuten.size(); i++) {
            if (lstItemListRakutenRakuten.get(i).getViewType() == ViewType.LOADMORE) {
                lstItemListRakutenRakuten.remove(i);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Binds one course card; its views are looked up once per holder and reused when the holder is
     * recycled.
     */
    class PlanViewHolderItem extends RecyclerView.ViewHolder {
        View viewMain;
        TextView tvNameClub;
        ImageView imgview;
        TextView tvValueStar;
        TextView tvHigway;
        RatingBar rating;
        RelativeLayout btnSeeMoreRakuten;
        TextView tvReview;
        RecyclerView rcDetail;
        LinearLayout lnMoreDetailCourse;
        LinearLayout lnRatingMore;
        ImageView imgClub;
        ImageView imgReadMore;
        ExpandableTextView expCourseInfo;
        LinearLayout lnAllView;
        public PlanViewHolderItem(View item) {
            super(item);
            this.viewMain = item;
            tvNameClub = item.findViewById(R.id.tv_name_club_plan);
            imgview = item.findViewById(R.id.img_rakute);
            tvValueStar = item.findViewById(R.id.tv_value_star);
            tvHigway = item.findViewById(R.id.tv_hightway);
            rating = item.findViewById(R.id.ratingbar_default);
            btnSeeMoreRakuten = item.findViewById(R.id.btn_rakute);
            lnAllView = item.findViewById(R.id.ln_all_club);
            expCourseInfo = item.findViewById(R.id.tv_expand_course_info_reserve_commend);
            lnMoreDetailCourse = item.findViewById(R.id.ln_read_more_course_recommend);
            tvReview = item.findViewById(R.id.tv_review);
            rcDetail = item.findViewById(R.id.rc_detail_plan_reserve_commend);
            // The nested plan list sits inside the outer list with nested scrolling off, so scroll
            // gestures go to the outer list.
            rcDetail.setLayoutManager(new LinearLayoutManager(context));
            rcDetail.setNestedScrollingEnabled(false);
            rcDetail.setHasFixedSize(false);
            lnRatingMore = item.findViewById(R.id.ln_review_reserve_recommend);
            imgClub = item.findViewById(R.id.img_reserve_club);
            imgReadMore = item.findViewById(R.id.reserve_detail_course_info);
        }
        public void onBindItemList(ItemListRakuten itemListRakutenRakute, AdapterRakutenListListener onEventListener,Context context){
            // A course with no plans hides the whole card and returns before any view is filled;
            // the VISIBLE call at the end undoes this when the holder is reused for a course that
            // has plans.
            if(itemListRakutenRakute.getItem().getPlanInfoNext() == null || (itemListRakutenRakute.getItem().getPlanInfoNext().size() <= 0)){
                YgoLog.d("FRAGMENT_NULL", "null planInfo");
                viewMain.setVisibility(View.GONE);
                return;
            }
            itemListRakutenRakute.getItem().setIcon(context,imgClub);
            float evaluation = itemListRakutenRakute.getItem().getEvaluation();
            tvNameClub.setText(itemListRakutenRakute.getItem().getGolfCourseName());
            Picasso.with(context)
                    .load(itemListRakutenRakute.getItem().getGolfCourseImageUrl())
                    .fit().centerInside()
                    .into(imgview);
            tvValueStar.setText(String.valueOf(evaluation));
            tvHigway.setText(itemListRakutenRakute.getItem().getHighway() + " " + itemListRakutenRakute.getItem().getIc() + " " + itemListRakutenRakute.getItem().getIcDistance());
            expCourseInfo.setText(itemListRakutenRakute.getItem().getGolfCourseCaption());
            // The tag holds the expanded flag for the read-more toggle and is reset to false on
            // every bind, so a recycled card starts with the collapsed label and arrow.
            lnMoreDetailCourse.setTag(false);
            lnMoreDetailCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expCourseInfo.toggle();
                    // Opening switches the label to the close text, calls tabSeeMoreItem and flips
                    // the arrow up; closing restores the label and arrow without a callback.
                    if (!(boolean) lnMoreDetailCourse.getTag()){
                        tvReview.setText(context.getResources().getString(R.string.btn_close_reserve_item));
                        lnMoreDetailCourse.setTag(true);
                        onEventListener.tabSeeMoreItem();
                        imgReadMore.setImageResource(R.drawable.ic_read_more_reserve_recommend_up);
                    } else {
                        tvReview.setText(context.getResources().getString(R.string.read_more_text_reserve_recommend));
                        lnMoreDetailCourse.setTag(false);
                        imgReadMore.setImageResource(R.drawable.ic_read_more_reserve_recommend);
                    }
                }
            });
            float evaluation1 = itemListRakutenRakute.getItem().getEvaluation();
            // Formats the score to one decimal to read its first fractional digit: 3.2 gives digit
            // 2, which falls in 1 to 4, so the step is 0.2; 3.5 gives digit 5 and a step of 0.1;
            // 4.0 formats as "4" with no fraction, so the step is left as it was.
            DecimalFormat df = new DecimalFormat("#.#");
            String[] arr_value = df.format(evaluation1).split("\\.");
            if(arr_value.length > 1){
                String a = arr_value[1];
                if(Integer.parseInt(a) > 0 && Integer.parseInt(a) < 5){
                    rating.setStepSize(0.2F);
                }else {
                    rating.setStepSize(0.1F);
                }
            }
            rating.setRating(evaluation1);
            ArrayList<PlanInfoRakuten> lstRakuten = new ArrayList<>();
            ArrayList<PlanInfoRakuten> lstPlanInfo = new ArrayList();
            lstPlanInfo = itemListRakutenRakute.getItem().getPlanInfoNext();
            // Copies at most the first three plans: a list of five yields three rows and a list of
            // two keeps both; a new detail adapter is set on each bind.
            if(lstPlanInfo != null && lstPlanInfo.size() > 0){
                int size = lstPlanInfo.size();
                if(lstPlanInfo.size() > 2){
                    size = 3;
                }
                for(int i = 0 ; i < size; i++){
                    lstRakuten.add(lstPlanInfo.get(i));
                }
                AdapterDetailRecommend adapterDetailRecommend = new AdapterDetailRecommend(context,lstRakuten);
                rcDetail.setAdapter(adapterDetailRecommend);
            }
            // The course id is turned into a string once, and the click handler sends that value
            // as the listener's planId argument.
            String rakutenId = String.valueOf(itemListRakutenRakute.getItem().getGolfCourseId());
            btnSeeMoreRakuten.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEventListener.onItemSeeMoreRakutenOnclick(rakutenId);
                }
            });
            lnRatingMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rating link is read from the bound entry at click time.
                    onEventListener.onItemRatingMoreRakutenOnClick(itemListRakutenRakute.getItem().getRatingUrlPC());
                }
            });
            viewMain.setVisibility(View.VISIBLE);
        }

        /**
         * Takes its own copy of the plan entries, so later changes to the list passed in do not
         * reach the nested view.
         */
        private class AdapterDetailRecommend extends RecyclerView.Adapter<ViewHolderDetail>{

            private ArrayList<PlanInfoRakuten> arrayList = new ArrayList<>();
            Context m_context;
            public AdapterDetailRecommend(Context context,ArrayList<PlanInfoRakuten> m_r) {
                this.m_context = context;
                this.arrayList.addAll(m_r);
            }

            @Override
            public int getItemCount() {
                return arrayList.size();
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolderDetail holder, int position) {

                if (arrayList != null && arrayList.size() > 0){
                    holder.onBinding(arrayList.get(position));
                }

            }

            @NonNull
            @Override
            public ViewHolderDetail onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rakuten_detail_reserve_recommend, parent, false);
                return new ViewHolderDetail(view);
            }
        }
        /**
         * Binds one plan row with its name, stock count, price and a click handler.
         */
        class ViewHolderDetail extends RecyclerView.ViewHolder{
            TextView tvPlanName;
            Button btnStockCount;
            TextView tvPrice;
            RelativeLayout rlRrakute;
            public ViewHolderDetail(View item) {
                super(item);
                tvPlanName = item.findViewById(R.id.tv_plan_name);
                btnStockCount = item.findViewById(R.id.btn_stockCount);
                tvPrice = item.findViewById(R.id.tv_price);
                rlRrakute = item.findViewById(R.id.ln_rakute);
            }

            public void onBinding(PlanInfoRakuten infoRakuten) {
                tvPlanName.setText(infoRakuten.getPlan().getPlanName());
                // The stock count is appended after whatever text the button holds at bind time,
                // separated by a space.
                btnStockCount.setText(btnStockCount.getText() + " " + String.valueOf(infoRakuten.getPlan().getCallInfo().getStockCount()));
                // Math.round drops any fraction, so the split on "." leaves the whole digit string
                // as its first part.
                String strPrice = String.valueOf(Math.round(infoRakuten.getPlan().getPrice()));
                String[] s = strPrice.split("\\.");
                if(s != null && s.length > 0){
                    // Insert a comma every three digits, counting from the right
                    char[] c = s[0].toCharArray();
                    // k is the index of the digit that gets a comma in front of it in the final
                    // text; for "1234567" k starts at 4, the reversed build is "765,432,1" and
                    // reversing gives "1,234,567", while the k != 0 check keeps "123456" as
                    // "123,456" and "123" unchanged.
                    int k = c.length - 3;
                    StringBuffer sb = new StringBuffer();
                    for(int i = c.length -1; i >= 0; i--) {
                        sb.append(c[i]);
                        if(i == k && k != 0){
                            sb.append(",");
                            k = k - 3;
                        }
                    }
                    strPrice = new StringBuffer(sb.toString()).reverse().toString();
                }
                tvPrice.setText(strPrice);
                rlRrakute.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the adapter's listener field rather than the one passed into
                        // onBindItemList.
                        mOnEventListener.onItemDetailInfoRakutenOnclick(infoRakuten);
                    }
                });

            }
        }
    }
    /**
     * Removes the spinner first, then appends the new entries and notifies only that range;
     * insertStart is read after the removal, so for eleven entries ending in a spinner the new
     * rows start at 10.
     */
    public void updateDataLoadMore(ArrayList<ItemListRakuten> moreData) {

        YgoLog.d("https://app.valvilio.co.jp/services/", "No have load more : " + getList().size());
        hideLoadMoreView();

        int insertStart = getList().size();
        getList().addAll(moreData);
        notifyItemRangeInserted(insertStart, moreData.size());
    }

    /**
     * Inserts an ADVERTISEMENT entry and shifts later entries down; ArrayList.add throws if the
     * position is past the list size.
     */
    public void addAdToPosition(int position) {
        getList().add(position, new ItemListRakuten(ViewType.ADVERTISEMENT));
        notifyItemInserted(position);
    }

    /**
     * Callbacks the host implements; each one runs from a click on a bound view.
     */
    public interface AdapterRakutenListListener {

        void tabSeeMoreItem();

        void onItemSeeMoreRakutenOnclick(String planId);

        void onItemDetailInfoRakutenOnclick(PlanInfoRakuten infoRakuten);

        void onItemRatingMoreRakutenOnClick(String url);
    }

    /**
     * Holds one ad view per holder, shared by ERROR and NODATA rows.
     */
    class ViewHolderError extends RecyclerView.ViewHolder {
        FrameLayout layoutAd;
        public ViewHolderError(View itemView) {
            super(itemView);
            layoutAd = itemView.findViewById(R.id.ads_view_round);
        }
        CustomDFPView mPublisherAdView = null;

        /**
         * The first call builds the ad and starts loading it; later calls on a recycled holder
         * detach the same view from its current parent before adding it again, since a view can
         * have only one parent.
         */
        public void loadAd() {

            if (mPublisherAdView == null) {
                mPublisherAdView = new CustomDFPView(context);
                mPublisherAdView.setAdsInfo(context.getResources().getString(R.string.dfp_round_reserve), AdUtils.getAdSize(context));
                mPublisherAdView.loadViewAds();
            } else {
                ViewGroup group = (ViewGroup) mPublisherAdView.getParent();
                if (group != null) {
                    group.removeView(mPublisherAdView);
                }
            }

            layoutAd.addView(mPublisherAdView);
        }
    }

    class ViewHolderSpace extends RecyclerView.ViewHolder {
        private View space;
        public ViewHolderSpace(View itemView) {
            super(itemView);
            space = itemView.findViewById(R.id.space_golf_reserve);
        }
        public void setVisible(boolean isVisible){
            if(isVisible){
                space.setVisibility(View.VISIBLE);
            }else{
                space.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for ad rows; the ad view is kept across binds so scrolling does not build a new one
     * each time.
     */
    class PlanViewHolderAd extends RecyclerView.ViewHolder {
        FrameLayout layoutAd;
        CustomDFPView mPublisherAdView = null;

        public PlanViewHolderAd(View item) {
            super(item);
            layoutAd = item.findViewById(R.id.ads_view);
            layoutAd.setVisibility(View.VISIBLE);
        }
        public void onBindAd(int position) {
            YgoLog.e("bindAd: position = " + position);
            // Scans the frame's children for an ad view that is already attached, so a reused
            // holder picks up the one it added before.
            if (layoutAd.getChildCount() > 0) {
                int i = 0;
                while (layoutAd.getChildCount() > i) {
                    View child = layoutAd.getChildAt(i);
                    if (child instanceof CustomDFPView) {
                        mPublisherAdView = (CustomDFPView) child;
                    }
                    i++;
                }
            }

            if (mPublisherAdView == null) {
                YgoLog.e("mPublisherAdView1 == null ");
                mPublisherAdView = new CustomDFPView(context);
                // Position 1 gets the first ad unit and any other slot the second.
                if (position == 1) {
                    mPublisherAdView.setAdsInfo(context.getResources().getString(R.string.dfp_round_reserve), AdUtils.getAdSize(context));
                } else {
                    mPublisherAdView.setAdsInfo(context.getResources().getString(R.string.dfp_round_reserve2), AdUtils.getAdSize(context));
                }
                mPublisherAdView.loadViewAds();
                mPublisherAdView.setDfpListener(new CustomDFPView.CustomDFPListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // On a load failure the ad view is detached and the frame left empty; the
                        // field still holds the view, so the next bind takes the else branch,
                        // reloads it and adds it back.
                        ViewGroup group = (ViewGroup) mPublisherAdView.getParent();
                        if (group != null) {
                            group.removeView(mPublisherAdView);
                        }
                    }
                });

                layoutAd.addView(mPublisherAdView);
            } else {
                YgoLog.e("group.removeView(mPublisherAdView1) ");
                mPublisherAdView.reloadAd();
                // Adds the view only when it has no parent, so a view still in the frame is not
                // added twice.
                if (mPublisherAdView.getParent() == null) {
                    layoutAd.addView(mPublisherAdView);
                }
            }
            YgoLog.e("addView(mPublisherAdView1) ");
        }
    }
}
