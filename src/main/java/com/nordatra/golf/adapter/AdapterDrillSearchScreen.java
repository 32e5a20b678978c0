/*
 * Backs a RecyclerView that switches between a plain drill list and a search screen whose first
 * row holds a search box and tag links, with the current LIST_MODE deciding the layout. The
 * backing list mLstFilteredDrillData mixes real drills with marker entries: a blank item at index
 * 0 for the header outside INIT_LIST, a blank item for the empty view, and a trailing null for the
 * load-more footer. getItemViewType reads the mode, isEmptyData and these markers to choose each
 * row's holder. Paging needs showLoadMoreView first, which appends the null, then
 * updateDataLoadMore, which removes it and appends the next page. Header actions go out through
 * the SearchTagListener, and canBack restores the unfiltered list kept in mOriginalData.
 */
package com.nordatra.golf.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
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

public class AdapterDrillSearchScreen extends RecyclerView.Adapter<AdapterDrillSearchScreen.BaseViewHolder> {
    private Context context;
    /**
     * Rows as displayed, including any header placeholder at index 0, an empty-view placeholder
     * and a trailing null footer, so its indexes match adapter positions.
     */
    private ArrayList<ObIDrillItemSearch> mLstFilteredDrillData;
    /**
     * Unfiltered drills without a header; canBack copies it back in, and it only does so while
     * this list is non-empty.
     */
    private ArrayList<ObIDrillItemSearch> mOriginalData;
    /**
     * Tags rendered as links in the header row on every header bind.
     */
    private ArrayList<SearchTagEntity> mUniqueListTag;
    /**
     * Keyword written into the search box by updateKeyword; an empty string leaves the box's text
     * untouched.
     */
    private String mCurrentilterTag;
    /**
     * True only when the last check saw at least 20 rows, taken as a full page, so another page
     * may exist.
     */
    private boolean mIsCanLoadMore;
    private static final int TYPE_LIST_ITEM = 1;
    private static final int TYPE_HEADER_SEARCH = 0;
    private static final int TYPE_LOAD_MORE = 3;
    private static final int TYPE_ERROR = 2;
    /**
     * INIT_LIST has no header row; INIT_SEARCH shows the header alone with no empty view;
     * SEARCH_RESULT shows the header followed by results or an empty view.
     */
    public enum LIST_MODE {
        INIT_LIST,INIT_SEARCH, SEARCH_RESULT
    }

    private LIST_MODE mCurrentMode;
    /**
     * Set by validateListDataIsEmpty; getItemViewType uses it to place the error view at position
     * 0 in INIT_LIST or at position 1 otherwise.
     */
    private boolean isEmptyData;
    /**
     * May be null; every callback site checks it first and then does nothing.
     */
    private SearchDrillTagPanel.SearchTagListener mDelegate;
    /**
     * Measured when an empty view is created and kept only for the height calculation and logging
     * there.
     */
    private int recycleViewHeight;
    private int headerWithoutTagHeight;

    public AdapterDrillSearchScreen(Context context, ArrayList<ObIDrillItemSearch> obDrillDisplayDetail, ArrayList<SearchTagEntity> uniqueListTag, SearchDrillTagPanel.SearchTagListener delegate) {
        this(context, obDrillDisplayDetail, uniqueListTag, delegate, false);
    }

    public AdapterDrillSearchScreen(Context context, ArrayList<ObIDrillItemSearch> obDrillDisplayDetail, ArrayList<SearchTagEntity> uniqueListTag, SearchDrillTagPanel.SearchTagListener delegate, boolean initSearchMode) {
        mOriginalData = obDrillDisplayDetail;
        // Works on a shallow copy so that inserting the header placeholder does not change the
        // list kept in mOriginalData.
        mLstFilteredDrillData = (ArrayList<ObIDrillItemSearch>) obDrillDisplayDetail.clone();
        // A blank item that only reserves position 0 for the search header; the header holder
        // ignores its contents.
        mLstFilteredDrillData.add(0, new ObIDrillItemSearch());
        this.context = context;
        mUniqueListTag = uniqueListTag;
        mCurrentilterTag = "";
        mDelegate = delegate;
        mCurrentMode = LIST_MODE.INIT_SEARCH;
        // Runs with the header already counted, so a list of 19 drills plus the header gives 20
        // rows and still enables load more; in INIT_SEARCH no empty view is added.
        validateListDataIsEmpty();
        if (mCurrentMode == LIST_MODE.INIT_SEARCH){
            notifyDataSetChanged();
        }
    }

    /**
     * This method is called to add the load more item
     * Note : For enable scroll without call addOnScrollListener from Activity
     * 1. mLstFilteredDrillData.add(null);
     * 2. add condition into getItemViewType, if object == null then its TYPE_LOAD_MORE
     * 3. add condition into createViewHoder by viewType == TYPE_LOAD_MORE will return her view holder
     */
    public boolean  showLoadMoreView() {

        // The null marker makes getItemViewType return TYPE_LOAD_MORE for the new last position;
        // when paging is off nothing is added and false tells the caller not to load.
        if (mIsCanLoadMore) {
            mLstFilteredDrillData.add(null);
            notifyItemInserted(mLstFilteredDrillData.size() - 1);
        }
        return mIsCanLoadMore;
    }

    /**
     * Must follow a successful showLoadMoreView, because the last row is removed unconditionally
     * on the assumption that it is the null footer.
     */
    public void updateDataLoadMore(ArrayList<ObIDrillItemSearch> listDrill, ArrayList<SearchTagEntity> listUniqueTag) {
        // update tag result, tag have to replace old position
        //remove null object
        if (listDrill.size() < 20) {
            // A page shorter than 20 is treated as the last one, so later showLoadMoreView calls
            // add nothing.
            mIsCanLoadMore = false;
        }

        mUniqueListTag = listUniqueTag;
        // sizeOld is the footer's index; with a header, 20 drills and the footer (22 rows),
        // sizeOld is 21, and a new page of 20 then fills positions 21 to 40.
        int sizeOld = mLstFilteredDrillData.size() - 1;
        mLstFilteredDrillData.remove(sizeOld);
        notifyItemRemoved(sizeOld);

        mLstFilteredDrillData.addAll(listDrill);
        // Position 0 is rebound so the header shows the replaced tag list.
        notifyItemChanged(0);
        // The row before the footer was the last drill and had its divider hidden; rebinding it
        // shows the divider again now that rows follow it.
        notifyItemChanged(sizeOld - 1);
        notifyItemRangeInserted(sizeOld, listDrill.size());
    }

    private void validateListDataIsEmpty() {
        // The count includes any header placeholder and footer, so with a header only 19 real
        // drills are needed to reach 20.
        if (mLstFilteredDrillData.size() < 20) {
            mIsCanLoadMore = false;
        } else {
            mIsCanLoadMore = true;
        }
        // With a header, size 1 means only element 0 exists; INIT_LIST has no header, so size 0 means no drills.
        if (mLstFilteredDrillData.size() > (mCurrentMode == LIST_MODE.INIT_LIST ? 0 : 1)) {
            isEmptyData = false;
        } else {
            isEmptyData = true;
           // In INIT_SEARCH an empty list stays as the bare header; in the other modes a blank
           // item is appended, landing at position 0 in INIT_LIST or position 1 after the header,
           // where getItemViewType returns TYPE_ERROR.
           if (mCurrentMode != LIST_MODE.INIT_SEARCH)
            // for show empty view
            mLstFilteredDrillData.add(new ObIDrillItemSearch());
        }

    }


    //will called when move to screen search
    public void moveToSearchMode() {

        // Only a switch from INIT_LIST is carried out; calls in any other mode are logged and
        // ignored, which also stops a second header being inserted.
        if (mCurrentMode != LIST_MODE.INIT_LIST) {
            // this case  only init from  INIT_LIST, safe
            YgoLog.i("DrillSearchAdapter", "hack !!!");
            return;
        }
        mCurrentMode = LIST_MODE.SEARCH_RESULT;


        // add search header
        mLstFilteredDrillData.add(0, new ObIDrillItemSearch());
        // add empty view if list is empty
        validateListDataIsEmpty();
        notifyDataSetChanged();
    }


    /**
     * Drops all drills and the saved original list, leaving only the header; since mOriginalData
     * is then empty, canBack returns false until a new original list is supplied.
     */
    public void moveToInitSearchMode(ArrayList<SearchTagEntity> uniqueTag) {
        mCurrentMode = LIST_MODE.INIT_SEARCH;
        mUniqueListTag = uniqueTag;
        mOriginalData = new ArrayList<>();
        mLstFilteredDrillData = new ArrayList<>();
        // add search header
        mLstFilteredDrillData.add(0, new ObIDrillItemSearch());
        // add empty view if list is empty
        validateListDataIsEmpty();
        notifyDataSetChanged();
    }

    // show the search result for the given keyword
    public void showResultSearch(ArrayList<ObIDrillItemSearch> drillResults,String keyword) {
        mCurrentMode = LIST_MODE.SEARCH_RESULT;
        mCurrentilterTag = keyword;
        mLstFilteredDrillData = new ArrayList<ObIDrillItemSearch>();
        // Position 0 is always shown as the header in SEARCH_RESULT, so the first element of
        // drillResults is never shown as a drill and counts as the header in the empty check.
        mLstFilteredDrillData = drillResults;
        // add empty view if list is empty
        validateListDataIsEmpty();
        notifyDataSetChanged();
        // update tag keyword to original;
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position) {


        // Outside INIT_LIST position 0 is always the header, whatever element sits there.
        if (position == 0) {
            if (mCurrentMode == LIST_MODE.INIT_LIST) {
                if (isEmptyData) {
                    return TYPE_ERROR;
                } else {
                    return TYPE_LIST_ITEM;
                }
            } else if (mCurrentMode != LIST_MODE.INIT_LIST) {
                return TYPE_HEADER_SEARCH;
            }
        } else {
            // Position 1 is the empty placeholder that validateListDataIsEmpty appended after the
            // header; INIT_SEARCH never adds one, so it is excluded.
            if (isEmptyData && position == 1 && mCurrentMode != LIST_MODE.INIT_SEARCH) {
                return TYPE_ERROR;
            }
        }
        // The null footer added by showLoadMoreView; every other remaining row is a drill.
        if (mLstFilteredDrillData.get(position) == null)
            return TYPE_LOAD_MORE;
        return TYPE_LIST_ITEM;
    }

    @Override
    public AdapterDrillSearchScreen.BaseViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // getLayoutId has already chosen the inflated layout for viewType, and each holder only
        // looks up views in it.
        if (viewType == TYPE_HEADER_SEARCH) {
            return new SearchTagViewHolder(view);
        } else if (viewType == TYPE_LIST_ITEM){
            return new PlanViewHoderDrillList(view);
        } else if (viewType == TYPE_LOAD_MORE) {
            return new LoadMoreViewHolder(view);
        } else {
            //make height for cover all screen
            if (parent.getChildCount() > 0) {
                recycleViewHeight = parent.getHeight();
                headerWithoutTagHeight = parent.getChildAt(0).getHeight();
                YgoLog.i("DrillSearchAdapter", "parent.getHeight()"+recycleViewHeight);
                YgoLog.i("DrillSearchAdapter", "parent.getChildAt(0).getHeight()"+headerWithoutTagHeight);
                int heightList = recycleViewHeight - headerWithoutTagHeight;
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, heightList));
            } else {
                // With no children laid out yet there is nothing to measure, so the empty view
                // simply matches the parent.
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            }
            return new EmptyViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The element can be null for the footer or a blank placeholder for the header or empty
        // view; those holders ignore it.
        holder.onBindViewHolder(mLstFilteredDrillData.get(position));
    }

    @Override
    public int getItemCount() {
        // Guards against a null backing list, for example if showResultSearch is passed null.
        return mLstFilteredDrillData != null ? mLstFilteredDrillData.size() : 0;
    }

    public void setKeywordSearch(String keyWord) {
        // Stores the keyword and rebinds position 0 so updateKeyword writes it into the search
        // box.
        mCurrentilterTag = keyWord;
        notifyItemChanged(0);
    }

    /**
     * Shared holder type so onBindViewHolder can hand every row its element; the default bind and
     * click do nothing.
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


    class EmptyViewHolder extends BaseViewHolder {
        private TextView tvError;

        public EmptyViewHolder(View item) {
            super(item);
            tvError = (TextView) item.findViewById(R.id.tv_loading_error);
        }
    }

    /**
     * Shows one drill row and opens its detail screen on tap.
     */
    class PlanViewHoderDrillList extends BaseViewHolder {
        private TextView tvDrillListEnd;
        private TextView tvDrillListRight;
        private ImageView imgDrillList;
        private ImageView imgNew;
        private LinearLayout lnDrillList;
        /**
         * Set on every bind so a tap opens whichever drill the holder currently shows.
         */
        private String program_code;
        private View viewLine;


        public PlanViewHoderDrillList(View item) {
            super(item);
            imgDrillList = (ImageView) item.findViewById(R.id.img_drill_list);
            imgNew = (ImageView) item.findViewById(R.id.img_drill_list_new);
            tvDrillListEnd = (TextView) item.findViewById(R.id.tv_drill_list_end);
            tvDrillListRight = (TextView) item.findViewById(R.id.tv_drill_list_right);
            lnDrillList = (LinearLayout) item.findViewById(R.id.lnDrillListMain);
            viewLine = item.findViewById(R.id.view_bottom_drill_list);

            lnDrillList.setOnClickListener(this);
        }

        public void onBindViewHolder(ObIDrillItemSearch obItemDrillDisplayDetail) {
            // The divider is hidden only under the row at the last adapter position;
            // updateDataLoadMore rebinds that row when more rows arrive.
            if (getAdapterPosition() == getItemCount() -1) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
            program_code = obItemDrillDisplayDetail.getProgram_code();
            tvDrillListRight.setText(obItemDrillDisplayDetail.getProgram_name());
            tvDrillListEnd.setText(obItemDrillDisplayDetail.getSearch_meta_tag());

            // Image
            final String url = Constant.URL_PREFIX_IMAGE_DRILL + obItemDrillDisplayDetail.getThumbnail();

            Picasso.with(context).
                    load(url).into(imgDrillList);

            // Without a display start date the new badge stays hidden; otherwise it shows when
            // DateUtil.minusDate of that date and the current time is below 7.
            if (obItemDrillDisplayDetail.getDisplay_start_datetime() != null) {
                if (DateUtil.minusDate(obItemDrillDisplayDetail.getDisplay_start_datetime(), Calendar.getInstance().getTime()) < 7) {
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
                // Closes any detail screen already in the activity history before starting a new
                // one for this drill.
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

    class LoadMoreViewHolder extends BaseViewHolder {
        private View mRootView;

        public LoadMoreViewHolder(View item) {
            super(item);
            mRootView = item;
        }

        public void onBindViewHolder(ObIDrillItemSearch obh) {
        }
    }

    /**
     * Header row holding the search box, clear button, action button and tag links; all searches
     * go out through mDelegate.
     */
    class SearchTagViewHolder extends BaseViewHolder {
        private LinearLayout layoutTag;
        private EditText ediSearch;
        private ImageButton btnClearText;
        private FlowLayout lstTag;
        private Button btnAction;
        private View mRootView;

        public SearchTagViewHolder(View item) {
            super(item);
            mRootView = item;
            layoutTag = (LinearLayout) item.findViewById(R.id.layoutTag);
            ediSearch = (EditText) item.findViewById(R.id.ediSearch);
            btnClearText =  (ImageButton) item.findViewById(R.id.btnClearText);
            lstTag = (FlowLayout) item.findViewById(R.id.lstTag);
            btnAction = (Button) item.findViewById(R.id.btnAction);
            btnAction.setOnClickListener(this);
            ediSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    // Consumes every editor action, but only hides the keyboard and searches when
                    // a delegate is set; the text loses its '#' characters and outer spaces, so
                    // "#putt " becomes "putt".
                    if (mDelegate != null) {
                        InputMethodManager imm =
                                (InputMethodManager) context.getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(ediSearch.getWindowToken(), 0);

                        String value = textView.getText().toString().replace("#", "").trim();
                        mDelegate.upadteKeyword(value);
                        mDelegate.searchByTag();
                    }
                    return true;
                }
            });

            ediSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The clear button is shown only while the box holds text.
                    if (charSequence.length() == 0) {
                        btnClearText.setVisibility(View.INVISIBLE);
                    } else {
                        btnClearText.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            btnClearText.setOnClickListener(this);
            // The box is registered for clicks, but onClick has no case for it, so a tap does
            // nothing beyond default editing.
            ediSearch.setOnClickListener(this);
            // Starts with an empty tag area; onBindViewHolder fills it.
            lstTag.removeAllViews();
        }

        public void updateKeyword() {
            // With an empty keyword only the clear button is hidden and any text the user typed
            // stays.
            if (!TextUtils.isEmpty(mCurrentilterTag)) {
                ediSearch.setText(mCurrentilterTag);
                btnClearText.setVisibility(View.VISIBLE);
            } else {
                btnClearText.setVisibility(View.GONE);
            }
        }

        public void onBindViewHolder(ObIDrillItemSearch obh) {
            //render button tag
            lstTag.removeAllViews();
            // One LayoutParams object with 8 dp right and 5 dp bottom margins is reused for every
            // tag view.
            FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = ConvertUtils.convertDpToPx(context, 8);
            lp.bottomMargin = ConvertUtils.convertDpToPx(context, 5);
            for (SearchTagEntity entity: mUniqueListTag) {
                TextView btn = new TextView(new ContextThemeWrapper(context, R.style.TextDrillSearchTag), null, 0);
                btn.setText(entity.getKeyword());
                btn.setLayoutParams(lp);
                btn.setPaintFlags(btn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // A tag tap searches with the tag text minus '#' and outer spaces, just as
                        // the editor action does, and then hides the keyboard.
                        String value = ((TextView)view).getText().toString().replace("#", "").trim();
                        if(mDelegate != null){
                            mDelegate.upadteKeyword(value);
                            mDelegate.searchByTag();
                        }

                        InputMethodManager imm =
                                (InputMethodManager) context.getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(ediSearch.getWindowToken(), 0);
                    }
                });
                lstTag.addView(btn);
                // show at most 6 tags, followed by an ellipsis
                if (lstTag.getChildCount() >= 6) {
                    TextView buttonAdded = new TextView(new ContextThemeWrapper(context, R.style.TextDrillSearchTag), null, 0);
                    FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                    buttonAdded.setTextColor(Color.WHITE);
                    buttonAdded.setText("...");
                    buttonAdded.setLayoutParams(layoutParams);
                    lstTag.addView(buttonAdded);
                    break;
                }
            }
            // Hidden first and then shown again by updateKeyword when a keyword is stored.
            btnClearText.setVisibility(View.GONE);
            ediSearch.setVisibility(View.VISIBLE);
            layoutTag.setVisibility(View.VISIBLE);
            updateKeyword();
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.btnAction:
                    if (mDelegate != null) {

                        InputMethodManager imm =
                                (InputMethodManager) context.getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(ediSearch.getWindowToken(), 0);
                        // The typed text is handed to expandSearchTag, and the fall-through below
                        // then resets the stored keyword and the box to empty.
                        mCurrentilterTag = ediSearch.getText().toString();
                        mDelegate.expandSearchTag(mCurrentilterTag);

                    }
                    // falls through: the search text is cleared after searching
                case R.id.btnClearText:
                    mCurrentilterTag = "";
                    ediSearch.setText(mCurrentilterTag);
                    break;
            }
        }
    }



    /**
     * back pressed control
     * @return true if the search result was closed and the original list restored
     */
    public boolean canBack() {

        // Only a search result backed by a non-empty original list is closed here; otherwise false
        // leaves the mode untouched so the caller can handle back itself.
        if (mCurrentMode == LIST_MODE.SEARCH_RESULT && mOriginalData.size() != 0) {
            mCurrentMode = LIST_MODE.INIT_LIST;
            InputMethodManager imm =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Casts the adapter's context, so it must be an Activity when this branch runs.
            View focusedView = ((Activity) context).getCurrentFocus();
            if (focusedView != null) {
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            mCurrentilterTag = "";
            // INIT_LIST has no header, so the header-free original copy maps straight onto
            // positions; a copy keeps mOriginalData unchanged for later restores.
            mLstFilteredDrillData = (ArrayList<ObIDrillItemSearch>) mOriginalData.clone();
            // Recomputes paging and emptiness for the restored list, adding an empty placeholder
            // at position 0 if it has no drills.
            validateListDataIsEmpty();
            notifyDataSetChanged();
            return true;
        }


        return false;
    }

    /**
     * Maps each view type to its row layout; TYPE_ERROR and any other value use the loading-error
     * layout.
     */
    public int getLayoutId(int viewType) {

        if (viewType == TYPE_LOAD_MORE)
            return R.layout.item_search_drill_load_more;

        if (viewType == TYPE_HEADER_SEARCH)
            return R.layout.item_search_drill_header;

        if (viewType == TYPE_LIST_ITEM)
            return R.layout.item_drill_list;

        return R.layout.search_layout_loading_error;
    }

}
