/*
 * Feeds a RecyclerView of drill search results, with a tag search header, drill rows, a load-more
 * footer and an error row that fills the space left on screen. The constructor copies the incoming
 * list into a working list, and validateListDataIsEmpty then pads it with an empty item when there
 * is no data. getItemViewType reads that padding, the current LIST_MODE and null entries to choose
 * each row's type, and getLayoutId and onCreateViewHolder map the type to a layout and a holder.
 * Paging needs showLoadMoreView to append a trailing null placeholder before updateDataLoadMore
 * removes it and appends the next page. Header holders report tag taps and searches through
 * mDelegate, which is null-checked before each use.
 */
package com.nordatra.golf.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.ActivityHistoryManager;
import com.nordatra.golf.activity.DrillDetailAct;
import com.nordatra.golf.object.ObIDrillItemSearch;
import com.nordatra.golf.object.SearchTagEntity;
import com.nordatra.golf.utils.ConvertUtils;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.FlowLayout;
import com.nordatra.golf.view.SearchDrillTagPanel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AdapterDrillSearchListScreen extends RecyclerView.Adapter<AdapterDrillSearchListScreen.BaseViewHolder> {
    /**
     * List passed in by the caller; only read once, to make the working copy.
     */
    private ArrayList<ObIDrillItemSearch> mOriginalData;
    private ArrayList<SearchTagEntity> mUniqueListTag;
    /**
     * Working list that the adapter counts and binds, which can also hold an empty placeholder
     * item or a trailing null for the load-more row.
     */
    private ArrayList<ObIDrillItemSearch> mLstFilteredDrillData;
    private SearchDrillTagPanel.SearchTagListener mDelegate;
    private Context context;
    private boolean isEmptyData;
    private boolean mIsCanLoadMore;
    private String mCurrentilterTag;
    private LIST_MODE mCurrentMode;
    /**
     * These type codes double as positions: TYPE_HEADER_SEARCH (0) is compared with a position,
     * and TYPE_LIST_ITEM (1) stands for the row just after it.
     */
    private static final int TYPE_HEADER_SEARCH = 0;
    private static final int TYPE_LIST_ITEM = 1;
    private static final int TYPE_ERROR = 2;
    private static final int TYPE_LOAD_MORE = 3;
    /**
     * Cached from the last error-row creation, together with the next field, to size that row.
     */
    private int recycleViewHeight;
    private int headerWithoutTagHeight;

    public AdapterDrillSearchListScreen(Context context, ArrayList<ObIDrillItemSearch> obDrillDisplayDetail, ArrayList<SearchTagEntity> mListTagLimit) {
        this.mOriginalData = obDrillDisplayDetail;
        // ArrayList.clone is a shallow copy, so adding placeholders or nulls to the working list
        // leaves mOriginalData's size unchanged.
        this.mLstFilteredDrillData = (ArrayList<ObIDrillItemSearch>) this.mOriginalData.clone();
        this.context = context;
        this.mUniqueListTag = mListTagLimit;
        this.mCurrentilterTag = "";
        this.mCurrentMode = LIST_MODE.INIT_LIST;
        validateListDataIsEmpty();
    }

    private void validateListDataIsEmpty() {
        // 20 acts as the page size: a first page shorter than that turns load-more off.
        if (mLstFilteredDrillData.size() < 20) {
            mIsCanLoadMore = false;
        } else {
            mIsCanLoadMore = true;
        }
        //数据为空的行
        if (mLstFilteredDrillData.size() >= 1) {
            isEmptyData = false;
        } else {
            // With no data, one blank item is added so getItemCount returns 1 and position 0 can
            // render as the error row, e.g. 0 items gives a count of 1 and TYPE_ERROR in INIT_LIST
            // mode.
            isEmptyData = true;
            //构建一个空的item信息
            mLstFilteredDrillData.add(new ObIDrillItemSearch());
        }
    }

    public boolean showLoadMoreView() {
        // Appends a null entry that getItemViewType maps to TYPE_LOAD_MORE; the return value tells
        // the caller whether a next page should be fetched.
        if (mIsCanLoadMore) {
            //设置上拉加载更多
            mLstFilteredDrillData.add(null);
            notifyItemInserted(mLstFilteredDrillData.size() - 1);
        }
        return mIsCanLoadMore;
    }

    public void updateDataLoadMore(ArrayList<ObIDrillItemSearch> data, ArrayList<SearchTagEntity> mLstUniqueTag) {
        // A page under 20 items turns load-more off, so the next showLoadMoreView adds no
        // placeholder.
        if (data.size() < 20) {
            mIsCanLoadMore = false;
        }
        this.mUniqueListTag = mLstUniqueTag;
        // Expects the last entry to be the null placeholder from showLoadMoreView, e.g. 20 drills
        // plus null gives size 21, indexNotify 20, and the new page is inserted from position 20.
        int indexNotify = mLstFilteredDrillData.size() - 1;
        mLstFilteredDrillData.remove(indexNotify);
        notifyItemRemoved(indexNotify);
        this.mLstFilteredDrillData.addAll(data);
        // Refreshes position 0, so a header holder can rebind with the new tag list.
        notifyItemChanged(TYPE_HEADER_SEARCH);
        // Rebinds the previous last row so its bottom divider, hidden only on the last position,
        // shows again.
        notifyItemChanged(indexNotify - 1);
        notifyItemRangeInserted(indexNotify, data.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 only becomes a header in the two search modes; in INIT_LIST it is the first
        // drill row, or the error row when the data is empty.
        if (position == TYPE_HEADER_SEARCH) {
            // kiểm tra header là mode nào
            if (mCurrentMode == LIST_MODE.INIT_LIST) {
                if (isEmptyData) {
                    return TYPE_ERROR;
                } else {
                    return TYPE_LIST_ITEM;
                }
            } else if (mCurrentMode == LIST_MODE.INIT_SEARCH) {
                return TYPE_HEADER_SEARCH;
            } else {
                return TYPE_HEADER_SEARCH;
            }
        } else {
            //ないデータとモードが異なると、
            if (isEmptyData && position == TYPE_LIST_ITEM && mCurrentMode != LIST_MODE.INIT_SEARCH) {
                return TYPE_ERROR;
            }

            // The null placeholder from showLoadMoreView marks the footer row.
            if (mLstFilteredDrillData.get(position) == null) {
                return TYPE_LOAD_MORE;
            }
            return TYPE_LIST_ITEM;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        if (viewType == TYPE_HEADER_SEARCH) {
            return new SearchTagViewHolder(view);
        } else if (viewType == TYPE_LIST_ITEM) {
            return new PlanViewHoderDrillList(view);
        } else if (viewType == TYPE_LOAD_MORE) {
            return new LoadMoreViewHolder(view);
        }  else {
            // The error row height is the RecyclerView height minus its first child's height, e.g.
            // 1200 px minus a 300 px first child gives a 900 px row; with no children yet it falls
            // back to MATCH_PARENT.
            if (parent.getChildCount() > 0) {
                recycleViewHeight = parent.getHeight();
                headerWithoutTagHeight = parent.getChildAt(TYPE_HEADER_SEARCH).getHeight();
                YgoLog.i("SampleDev", "parent.getHeight()" + recycleViewHeight);
                YgoLog.i("SampleDev", "parent.getChildAt(0).getHeight()" + headerWithoutTagHeight);

                int newHeight = recycleViewHeight - headerWithoutTagHeight;
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, newHeight));
            } else {
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            }
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The load-more row receives null here, which its holder ignores.
        holder.onBindViewHolder(mLstFilteredDrillData.get(position));
    }

    @Override
    public int getItemCount() {
        return mLstFilteredDrillData != null ? mLstFilteredDrillData.size() : 0;
    }

    /**
     * Stores the keyword and rebinds position 0, where a header holder copies it into the search
     * field through updateKeyword.
     */
    public void setKeywordSearch(String keywordSearch) {
        mCurrentilterTag = keywordSearch;
        notifyItemChanged(TYPE_HEADER_SEARCH);
    }

    /**
     * Selects what position 0 shows; only INIT_LIST is set in the shown code, by the constructor.
     */
    public static enum LIST_MODE {INIT_LIST, INIT_SEARCH, SEARCH_RESULT}

    @LayoutRes
    public int getLayoutId(int viewType) {
        // TYPE_ERROR and any unknown type fall through to the error layout.
        if (viewType == TYPE_LOAD_MORE) {
            return R.layout.item_search_drill_load_more;
        } else if (viewType == TYPE_HEADER_SEARCH) {
            return R.layout.item_search_drill_header;
        } else if (viewType == TYPE_LIST_ITEM) {
            return R.layout.item_drill_list;
        } else {
            return R.layout.search_layout_loading_error;
        }
    }

    /**
     * The footer layout is shown as inflated; binding adds nothing beyond the base class.
     */
    class LoadMoreViewHolder extends BaseViewHolder {
        private View mRootView;

        public LoadMoreViewHolder(View item) {
            super(item);
            mRootView = item;
        }

        @Override
        public void onBindViewHolder(ObIDrillItemSearch item) {
            super.onBindViewHolder(item);
        }
    }

    /**
     * Relies on the base no-op bind, so the error layout keeps its inflated content.
     */
    class EmptyViewHolder extends BaseViewHolder {
        private TextView tvError;

        public EmptyViewHolder(View item) {
            super(item);
            tvError = item.findViewById(R.id.tv_loading_error);
        }
    }

    /**
     * Row for one drill: thumbnail, name, meta tags, a new badge and a divider, with a tap opening
     * the detail screen.
     */
    class PlanViewHoderDrillList extends BaseViewHolder {
        private ImageView imgDrillList, imgNew;
        private TextView tvDrillListEnd, tvDrillListRight;
        private LinearLayout lnDrillList;
        private String program_code;
        private View viewLine;

        public PlanViewHoderDrillList(View item) {
            super(item);
            imgDrillList = item.findViewById(R.id.img_drill_list);
            imgNew = item.findViewById(R.id.img_drill_list_new);
            tvDrillListEnd = item.findViewById(R.id.tv_drill_list_end);
            tvDrillListRight = item.findViewById(R.id.tv_drill_list_right);
            lnDrillList = item.findViewById(R.id.lnDrillListMain);
            viewLine = item.findViewById(R.id.view_bottom_drill_list);
            lnDrillList.setOnClickListener(this);
        }

        @Override
        public void onBindViewHolder(ObIDrillItemSearch obItemDrillDisplayDetail) {
            // getItemCount here is the adapter's, so the divider is hidden only on the final
            // position of the working list.
            if (getAdapterPosition() == (getItemCount() - 1)) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
            // Kept so onClick can pass the code of the drill this holder last showed.
            program_code = obItemDrillDisplayDetail.getProgram_code();
            tvDrillListRight.setText(obItemDrillDisplayDetail.getProgram_name());
            tvDrillListEnd.setText(obItemDrillDisplayDetail.getSearch_meta_tag());
            String urlPrifixIMG = Constant.URL_PREFIX_IMAGE_DRILL;
            // The thumbnail path from the item is appended to a fixed prefix and loaded by
            // Picasso.
            String url = urlPrifixIMG + obItemDrillDisplayDetail.getThumbnail();
            Picasso.with(context).load(url).into(imgDrillList);
            if (obItemDrillDisplayDetail.getDisplay_start_datetime() != null) {
                Date dateRun = Calendar.getInstance().getTime();
                long count = DateUtil.minusDate(obItemDrillDisplayDetail.getDisplay_start_datetime(), dateRun);
                // The new badge shows when DateUtil.minusDate, given the display start and the
                // current time, returns less than 7; a null start date always hides it.
                if (count < 7) {
                    imgNew.setVisibility(View.VISIBLE);
                } else {
                    imgNew.setVisibility(View.GONE);
                }
            } else {
                imgNew.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.lnDrillListMain) {
                // An existing DrillDetailAct in the history is shut down before a new one is
                // started for this drill's code.
                if (ActivityHistoryManager.checkActivityExist(DrillDetailAct.class)) {
                    ActivityHistoryManager.shutdownFromActivityHistory(DrillDetailAct.class);
                }
                Intent intent = new Intent(context, DrillDetailAct.class);
                intent.putExtra("DRILL_ID_PROGRAME_CODE", program_code);
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Header row holding the search field, the clear button, the action button and a flow of
     * tappable tags.
     */
    class SearchTagViewHolder extends BaseViewHolder {
        private EditText ediSearch;
        private Button btnAction;
        private FlowLayout lstTag;
        private ImageButton btnClearText;
        private LinearLayout layoutTag;
        private View mRootView;

        public SearchTagViewHolder(View item) {
            super(item);
            mRootView = item;
            layoutTag = item.findViewById(R.id.layoutTag);
            ediSearch = item.findViewById(R.id.ediSearch);
            btnClearText = item.findViewById(R.id.btnClearText);
            lstTag = item.findViewById(R.id.lstTag);
            btnAction = item.findViewById(R.id.btnAction);
            btnAction.setOnClickListener(this);

        }

        public void updateKeyword() {
            // An empty keyword leaves whatever text the field has and only hides the clear button.
            if (!TextUtils.isEmpty(mCurrentilterTag)) {
                ediSearch.setText(mCurrentilterTag);
                btnClearText.setVisibility(View.VISIBLE);
            } else {
                btnClearText.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBindViewHolder(ObIDrillItemSearch obItemDrillDisplayDetail) {
            // Build the tag views once; after 6 tags an ellipsis is appended
            if (lstTag.getChildCount() <= 0) {
                // One LayoutParams object with 10 dp right and 5 dp bottom margins is shared by
                // all tag views.
                FlowLayout.LayoutParams mLayoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                int widthLayout = ConvertUtils.convertDpToPx(context, 10);
                int heightLayout = ConvertUtils.convertDpToPx(context, 5);
                mLayoutParams.rightMargin = widthLayout;
                mLayoutParams.bottomMargin = heightLayout;
                for (SearchTagEntity ti : mUniqueListTag) {
                    TextView tv = new TextView(new ContextThemeWrapper(context, R.style.TextDrillSearchTag), null, 0);
                    tv.setText(ti.getKeyword());
                    tv.setLayoutParams(mLayoutParams);
                    tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TextView tagView = (TextView) v;
                            // The tag text has every "#" removed and is trimmed, e.g. "#swing "
                            // becomes "swing", before it is sent to the delegate.
                            String strKeyword = tagView.getText().toString().replace("#", "").trim();
                            if (mDelegate != null) {
                                // The delegate gets the keyword before searchByTag is called, so
                                // the search can read it; the keyboard is hidden even without a
                                // delegate.
                                mDelegate.upadteKeyword(strKeyword);
                                mDelegate.searchByTag();
                            }
                            //キーボードを隠す
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(ediSearch.getWindowToken(), 0);

                        }
                    });

                    lstTag.addView(tv);
                    // Counting children means 10 tags yield 6 tag views plus "..." (7 children),
                    // while 4 tags yield 4 with no ellipsis.
                    if (lstTag.getChildCount() >= 6) {
                        TextView tv12 = new TextView(new ContextThemeWrapper(context, R.style.TextDrillSearchTag), null, 0);
                        tv12.setTextColor(Color.WHITE);
                        tv12.setText("...");
                        tv12.setLayoutParams(mLayoutParams);
                        lstTag.addView(tv12);
                        break;
                    }
                }
            }

            // The clear button is hidden first; updateKeyword shows it again only for a non-empty
            // keyword.
            btnClearText.setVisibility(View.GONE);
            ediSearch.setVisibility(View.VISIBLE);
            layoutTag.setVisibility(View.VISIBLE);
            updateKeyword();
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnAction:
                    // Without a delegate the field text is not read or sent.
                    if (mDelegate != null) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(ediSearch.getWindowToken(), 0);

                        mCurrentilterTag = ediSearch.getText().toString();
                        mDelegate.expandSearchTag(mCurrentilterTag);
                    }
                // With no break above, a btnAction tap also runs this case, so mCurrentilterTag
                // and the field are reset to empty after expandSearchTag has received the keyword.
                case R.id.btnClearText:
                    mCurrentilterTag = "";
                    ediSearch.setText(mCurrentilterTag);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Gives every row type no-op bind and click defaults, so onBindViewHolder and the holders can
     * call them uniformly and override only what they use.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public BaseViewHolder(View view) {
            super(view);
        }

        public void onBindViewHolder(ObIDrillItemSearch obItemDrillDisplayDetail) {
        }

        @Override
        public void onClick(View v) {

        }
    }

}
