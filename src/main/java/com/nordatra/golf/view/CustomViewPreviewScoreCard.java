/*
 * A thumbnail tile for choosing a score card preview. initView builds the tile and stores a click
 * listener. showData then decodes the thumbnail drawable and shows a border if the item is
 * selected, or a white background if not. It also makes taps on the inner layout report that item
 * to the listener. The tap handler calls the listener without a null check, so a listener must be
 * set before the user can tap.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nordatra.golf.R;
import com.nordatra.golf.ItemThumb;

public class CustomViewPreviewScoreCard extends LinearLayout {
    private Context context;
    private View mRootView;
    public RelativeLayout rlLayout;
    public ImageView mImageViewMain;
    private OnClickItemCustomPreviewListener onClickItemCustomPreviewListener;

    /**
     * The tap handler reads the listener field at tap time, so a later setClickListener call
     * replaces who gets the call.
     */
    public static CustomViewPreviewScoreCard initView(Context context, OnClickItemCustomPreviewListener mOnClickItemCustomPreviewListener) {
        CustomViewPreviewScoreCard customViewPreview = new CustomViewPreviewScoreCard(context);
        customViewPreview.setClickListener(mOnClickItemCustomPreviewListener);

        return customViewPreview;
    }

    public CustomViewPreviewScoreCard(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void setClickListener(OnClickItemCustomPreviewListener mOnClickItemCustomPreviewListener){
        onClickItemCustomPreviewListener = mOnClickItemCustomPreviewListener;
    }

    private void initView(){
        mRootView = LayoutInflater.from(context).inflate(R.layout.item_preview_score_card, this);
        // Because inflate attached the layout to this view, the false tag is set on the tile
        // itself.
        mRootView.setTag(false);

        mImageViewMain = (ImageView) mRootView.findViewById(R.id.img_main);
        rlLayout = (RelativeLayout)mRootView.findViewById(R.id.rvViewPre);
    }

    public void showData(final ItemThumb itemThumb){
        // Decodes a fresh full bitmap from the resource id on every call; nothing is cached
        // between calls.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), itemThumb.getThumbResourceId());

        mImageViewMain.setImageBitmap(bitmap);

        if(itemThumb.isSelected()){
            rlLayout.setBackgroundResource(R.drawable.boder_preview_scorecard);
        }else{
            rlLayout.setBackgroundColor(getResources().getColor(R.color.white));
        }

        // Each call installs a new handler that captures this itemThumb, so after several showData
        // calls only the last item is reported.
        rlLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItemCustomPreviewListener.onClickItemCustom(itemThumb);
            }
        });
    }

    public interface OnClickItemCustomPreviewListener{
        void onClickItemCustom(ItemThumb mItemThumb);
    }

    /**
     * Looks up rvViewPre again instead of returning rlLayout; both refer to the same child view.
     */
    public View findViewrlLayout(){

        View mCustomViewPreviewScoreCardNew = mRootView.findViewById(R.id.rvViewPre);

        return mCustomViewPreviewScoreCardNew;
    }
}
