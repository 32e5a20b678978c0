/*
 * Binds each DefaultAvatarObject to a grid cell through HorizontalPageAdapter. The avatar image is
 * resolved by resource name, and the selected flag switches the circular border between two
 * colours.
 */
package com.nordatra.golf.activity.profile.view;

import android.content.Context;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.profile.view.horizontal_gridview.HorizontalPageAdapter;
import com.nordatra.golf.activity.profile.view.horizontal_gridview.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class DefaultAvatarAdapter extends HorizontalPageAdapter<DefaultAvatarObject> {
    private Context mContext;
    public DefaultAvatarAdapter(Context context, ArrayList<DefaultAvatarObject> items) {
        super(context, items, R.layout.avatar_default_item);
        this.mContext = context;
    }

    @Override
    public void bindViews(ViewHolder holder, DefaultAvatarObject object, int position) {
        // The object's name is used as a drawable resource name looked up in the app's package.
        holder.setImageResource(R.id.avatar_default_img, mContext.getResources().getIdentifier(object.getName(), "drawable", mContext.getPackageName()));

        // Sets the border colour on every bind, so a recycled cell never keeps the colour of the
        // object it showed before.
        if(object.isSelected()){
            ((CircleImageView)holder.getView(R.id.avatar_default_img_bg)).setBorderColor(mContext.getResources().getColor(R.color.avatar_border_selected_color));
        }else{
            ((CircleImageView)holder.getView(R.id.avatar_default_img_bg)).setBorderColor(mContext.getResources().getColor(R.color.avatar_border_color));
        }
    }
}
