/*
 * Lets the user pick one built-in avatar from a paged grid and then confirm or cancel.
 * Construction inflates the layout and wires the widgets, then reads the avatar names from a
 * string-array resource and hands them to a DefaultAvatarAdapter on the HorizontalPageGridView. A
 * tap on a grid item comes back through onItemClickListener. That callback moves the selected flag
 * to the tapped object and triggers a redraw so the border colours change. The Select and Cancel
 * buttons report the result through the static OnAvatarSelectListener.
 */
package com.nordatra.golf.activity.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.activity.profile.view.horizontal_gridview.HorizontalPageGridView;
import com.nordatra.golf.activity.profile.view.horizontal_gridview.HorizontalPageListener;
import com.nordatra.golf.utils.ConvertUtils;
import com.viewpagerindicator.LoopingCirclePageIndicator;

import java.util.ArrayList;

public class AvatarDefaultSelectionView extends LinearLayout implements HorizontalPageListener, View.OnClickListener {

    private HorizontalPageGridView pageGridView;
    private TextView tvTitleItem;
    private LinearLayout lnIdicator;
    private LoopingCirclePageIndicator circlePageIndicator;
    private ImageView imgLeftButton, imgRightButton;
    private Button btnCancel, btnSelected;
    private ArrayList<DefaultAvatarObject> arrayList;
    private DefaultAvatarAdapter adapter;
    private DefaultAvatarObject selectedObject;
    private Context context;

    /**
     * Static, so one listener is shared by every instance of this view; whichever instance called
     * setOnListener last decides where all results go.
     */
    private static OnAvatarSelectListener listener;

    public AvatarDefaultSelectionView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public AvatarDefaultSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public AvatarDefaultSelectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.avatar_default_selection, this);

        initUI();
        initData();
    }

    /**
     * Must be called before either button is tapped, because onClick calls the listener without
     * checking it.
     */
    public void setOnListener(OnAvatarSelectListener _listener){
        listener = _listener;
    }

    private void initUI() {
        pageGridView = (HorizontalPageGridView) findViewById(R.id.page_grid_view);
        // Lays the grid out as three columns with six avatars per page.
        pageGridView.setNumColumns(3)
                .setPageSize(6);

        pageGridView.setListener(this);

        tvTitleItem = (TextView) findViewById(R.id.tv_title);
        lnIdicator = (LinearLayout) findViewById(R.id.indicator);


        // Built in code rather than inflated; loadData attaches it to the grid's ViewPager and
        // places it inside the indicator container.
        circlePageIndicator = new LoopingCirclePageIndicator(context);
        circlePageIndicator.setFillColor(context.getResources().getColor(R.color.menu_golf_top));
        circlePageIndicator.setPageColor(context.getResources().getColor(R.color.gray_banner));
        circlePageIndicator.setStrokeColor(context.getResources().getColor(R.color.transparent));
        circlePageIndicator.setExtraSpacing(ConvertUtils.convertDpToPx(context, 5));
        circlePageIndicator.setRadius(ConvertUtils.convertDpToPx(context, 5));
        circlePageIndicator.setCentered(true);


        imgLeftButton = (ImageView) findViewById(R.id.score_arrow_left);
        imgRightButton = (ImageView) findViewById(R.id.score_arrow_right);

        // Both arrows stay hidden until loadData has bound the data and shows them again.
        imgRightButton.setVisibility(GONE);
        imgLeftButton.setVisibility(GONE);

        imgLeftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the pager back one page; landing on the first page dims the left arrow to
                // half opacity and restores the right arrow.
                pageGridView.getViewPager()
                        .setCurrentItem(pageGridView.getViewPager().getCurrentItem() - 1);
                if (pageGridView.getViewPager().getCurrentItem() == 0) {
                    imgLeftButton.setAlpha(0.5F);
                    imgRightButton.setAlpha(1.0F);
                }
            }
        });
        imgRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pageGridView.getViewPager()
                        .setCurrentItem(pageGridView.getViewPager().getCurrentItem() + 1);
                if (pageGridView.getViewPager().getCurrentItem() == circlePageIndicator.getRealCount()) {
                    imgLeftButton.setAlpha(0.5F);
                    imgRightButton.setAlpha(1.0F);
                }
            }
        });


        btnCancel = (Button) findViewById(R.id.cancel_avatar);
        btnSelected = (Button) findViewById(R.id.select_avatar);

        btnSelected.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    /**
     * Dispatches by view id. Select passes selectedObject as it stands, which is null if no grid
     * item has been tapped yet.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_avatar) {
            listener.onCancel();
        } else if (id == R.id.select_avatar) {
            listener.onSelect(selectedObject);
        }
    }

    /**
     * Builds one DefaultAvatarObject per entry of the name array. Each object's position is its
     * index, so a list index and a grid position refer to the same avatar.
     */
    private void initData() {
        arrayList = new ArrayList<>();

        int id = ProfileUtils.getResourceArrayId("avatar_default_name", context);

        String[] defaultAvatarName = context
                .getResources().getStringArray(id);

        for (int i = 0; i < defaultAvatarName.length; i++) {
            DefaultAvatarObject object = new DefaultAvatarObject();
            object.setName(defaultAvatarName[i]);
            object.setPosition(i);
            arrayList.add(object);
        }

        loadData(arrayList);
    }


    /**
     * Creates a fresh adapter over the list and ties the indicator to the grid's pager. It then
     * shows the title, the indicator and both arrows.
     */
    private void loadData(ArrayList<DefaultAvatarObject> data) {

        adapter = new DefaultAvatarAdapter(context, data);

        pageGridView.setAdapter(adapter);
        circlePageIndicator.setViewPager(pageGridView.getViewPager());

        // Clears the container first, so that a repeated load leaves a single indicator rather
        // than adding another one.
        if (lnIdicator.getChildCount() > 0) {
            lnIdicator.removeAllViews();
        }

        lnIdicator.addView(circlePageIndicator);

        tvTitleItem.setVisibility(VISIBLE);
        lnIdicator.setVisibility(VISIBLE);
        imgRightButton.setVisibility(VISIBLE);
        imgLeftButton.setVisibility(VISIBLE);
    }

    public interface OnAvatarSelectListener {
        void onSelect(DefaultAvatarObject object);

        void onCancel();
    }

    /**
     * Moves the single selection to the tapped avatar and leaves at most one object flagged as
     * selected.
     */
    @Override
    public void onItemClickListener(Object obj, int position) {
        DefaultAvatarObject clickedObject = (DefaultAvatarObject)obj;
        // Taps on this entry change nothing, so it can never become the selection.
        if (clickedObject.getName().equalsIgnoreCase("avatar_chibi")) {
            return;
        }

        if (selectedObject != null) {
            // Finds the previous selection by list lookup and unflags it before the new one is
            // flagged.
            int i = arrayList.indexOf(selectedObject);
            arrayList.get(i).setSelected(false);
        }

        selectedObject = clickedObject;
        // Relies on the grid position being the list index, which holds because initData assigns
        // positions in list order.
        arrayList.get(position).setSelected(true);

        // Makes the adapter rebind its items, and bindViews recolours each border from its
        // selected flag.
        adapter.notifyDataSetChanged();
    }


}
