/*
 * Shows a horizontal strip of scorecard thumbnails and keeps at most one of them marked as
 * selected. The host passes the items and a listener to the constructor. The items are copied into
 * the fragment's own list, and each becomes a preview view when the view is created. Each preview
 * reports taps back through onClickItemCustom, which clears every item's flag and border, marks
 * the tapped item, forwards it to the shared listener and scrolls it to the middle of the screen.
 * When the view is first built, or when the page becomes visible, the activity's current thumbnail
 * is selected again, or the first item if there is none yet.
 */
package com.nordatra.golf.activity.photo_scorecard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.ItemThumb;
import com.nordatra.golf.view.CustomViewPreviewScoreCard;

import io.repro.android.Repro;

import java.util.ArrayList;

public class FragmentScoreThumb extends Fragment implements CustomViewPreviewScoreCard.OnClickItemCustomPreviewListener {

    /**
     * Static, so the listener from the most recent constructor call is the one every instance
     * forwards taps to.
     */
    private static OnClickItemCustomPreviewListener onClickItemCustomPreviewListener;

    private HorizontalScrollView horizontalScrollView;
    private LinearLayout galleryImage;
    private View viewMain;
    private ArrayList<ItemThumb> lstDataThumb;
    private Context context;

    private String reproEventDisplayName;

    private PhotoScoreFrameAct act;

    /**
     * The items are copied into this fragment's own list rather than kept by reference; a null
     * list throws from addAll.
     */
    public FragmentScoreThumb(PhotoScoreFrameAct act, ArrayList<ItemThumb> lstDataThumb, OnClickItemCustomPreviewListener onClickItemCustomPreviewListener, String reproEventDisplayName) {
        this.act = act;
        FragmentScoreThumb.onClickItemCustomPreviewListener = onClickItemCustomPreviewListener;
        setLstDataThumb(lstDataThumb);
        this.reproEventDisplayName = reproEventDisplayName;
    }

    /**
     * With this constructor act stays null, so onViewCreated makes no default selection.
     */
    public FragmentScoreThumb() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        viewMain = inflater.inflate(R.layout.fragment_score_thumb_list, container, false);

        initView();

        return viewMain;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context kept here is used to build the preview views in addImageForGallery, which
        // runs after attach.
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addImageForGallery();

        // Default selection: if the activity has no thumbnail chosen yet, the first item is
        // selected, which also notifies the listener and scrolls to it.
        if (act != null && lstDataThumb != null && act.currentSelectedThumb == null) {
            onClickItemCustom(lstDataThumb.get(0));
        }
    }

    public void setLstDataThumb(ArrayList<ItemThumb> lstData) {
        // Empties and refills the same list object instead of replacing it.
        if (lstDataThumb != null && lstDataThumb.size() > 0) {
            lstDataThumb.clear();
        }
        if (lstDataThumb == null) {
            lstDataThumb = new ArrayList<>();
        }
        lstDataThumb.addAll(lstData);
    }

    private void initView() {
        horizontalScrollView = viewMain.findViewById(R.id.hr_list_image);
        galleryImage = viewMain.findViewById(R.id.gallery_image);
    }

    private void addImageForGallery() {
        // An empty list builds nothing, and any existing children stay.
        if (lstDataThumb == null || lstDataThumb.size() == 0) {
            return;
        }
        // Removing the old children keeps child positions in step with list indexes, which
        // onClickItemCustom and resetAllThumbState rely on.
        if (galleryImage.getChildCount() > 0) {
            galleryImage.removeAllViews();
        }
        for (ItemThumb image : lstDataThumb) {
            CustomViewPreviewScoreCard viewImage = new CustomViewPreviewScoreCard(context);
            viewImage.setClickListener(this);
            viewImage.showData(image);
            galleryImage.addView(viewImage);
        }
    }

    @Override
    public void onClickItemCustom(ItemThumb item) {
        resetAllThumbState();
        // indexOf uses ItemThumb equality, and the child at the same index is the matching
        // preview. An item not in the list gives -1, so nothing is selected, but all flags have
        // already been cleared.
        int icurrentSelected = lstDataThumb.indexOf(item);
        CustomViewPreviewScoreCard currentSelectedView = (CustomViewPreviewScoreCard) galleryImage.getChildAt(icurrentSelected);
        if (icurrentSelected >= 0) {
            lstDataThumb.get(icurrentSelected).setSelected(true);
            currentSelectedView.findViewrlLayout().setBackgroundResource(R.drawable.boder_preview_scorecard);
            if (onClickItemCustomPreviewListener != null) {
                onClickItemCustomPreviewListener.onClickItemCustom(item);
            }

            // Center the selected thumbnail on screen
            int scrollIndex = (currentSelectedView.getLeft() - GolfTop.widthOfScreen / 2) + currentSelectedView.getWidth() / 2;
            // Example: a 200 px thumbnail at left 600 on a 1080 px screen gives 600 - 540 + 100 =
            // 160, which puts its center at 540, the middle of the screen.
            horizontalScrollView.smoothScrollTo(scrollIndex, 0);
        }
    }

    private void resetAllThumbState() {
        // Clears every item's flag and paints each preview's inner layout white; children that are
        // not previews are skipped.
        for (int i = 0; i < lstDataThumb.size(); i++) {
            lstDataThumb.get(i).setSelected(false);
            View viewTem = galleryImage.getChildAt(i);
            if (viewTem instanceof CustomViewPreviewScoreCard) {
                ((CustomViewPreviewScoreCard) viewTem).findViewrlLayout()
                        .setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    public interface OnClickItemCustomPreviewListener {
        void onClickItemCustom(ItemThumb object);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the pager marks this page visible. It logs the display event with Repro
        // and re-applies the activity's current thumbnail, so this page's border and scroll
        // position match it.
        if (isVisibleToUser) {
            Repro.track(reproEventDisplayName);
            if(act.currentSelectedThumb != null) {
                onClickItemCustom(act.currentSelectedThumb);
            }

        }
    }
}
