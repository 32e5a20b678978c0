package jp.co.welnono.ulizaplayer.sidemenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import jp.co.welnono.ulizaplayer.R;
import jp.co.welnono.ulizaplayer.utility.AwesomeFontUtil;
import jp.co.welnono.ulizaplayer.utility.Log;

/**
 * The ArrayAdapter for loading SidemenuItem
 *
 */
public class SidemenuArrayAdapter extends ArrayAdapter<SidemenuItemInterface> {
    private static final String TAG = SidemenuArrayAdapter.class.getSimpleName();

    /** mContext */
    private Context mContext;
    /** FontAwesome Utility */
    private AwesomeFontUtil mAwesomeFontUtil;


    /**
     * Constructor
     *
     * @param context は Context です
     * @param values is a List of Sidemenu Items
     */
    public SidemenuArrayAdapter(Context context, List<SidemenuItemInterface> values) {
        // Resource id 0 is fine here because getView inflates its own row layout and never falls
        // back to the superclass view creation.
        super(context, 0, values);
        mContext = context;
        mAwesomeFontUtil = new AwesomeFontUtil(context);
    }

    /**
     * Gets the View object of the List cell
     *
     * @param position The position of the row
     * @param convertView The previously  used View
     * @param parent The parent
     *
     * @return The new View object
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.enter(TAG, "getView", "");

        View rowView = convertView;
        if (getCount() == 0) {
            return null;
        }

        // A recycled row is reused as it is and only a new row is inflated; attachToRoot is false
        // because the list adds the row to the parent itself.
        if (rowView == null) {
            final LayoutInflater inflater = LayoutInflater.from(mContext);
            rowView = inflater.inflate(R.layout.sidemenu_list_item, parent, false);
        }

        final SidemenuItemInterface sidemenuItem = getItem(position);
        if (sidemenuItem == null) {
            return null; // Inconsistent
        }

        // Text
        final TextView thumbTextView = (TextView) rowView.findViewById(R.id.sidemenu_thumb);
        // Each view is null-checked, so the layout may drop the thumbnail or the title without a
        // crash.
        if (thumbTextView != null) {
            mAwesomeFontUtil.writeThumb(thumbTextView, sidemenuItem.getThumbnailAlias());
        }

        final TextView titleTextView = (TextView) rowView.findViewById(R.id.sidemenu_title);
        if (titleTextView != null) {
            titleTextView.setText(sidemenuItem.getDisplayName());
        }

        return rowView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Logs the item count each time the backing list changes, before the list redraws.
        Log.enter(TAG, "notifyDataSetChanged", "List was set: count=" + getCount());
        super.notifyDataSetChanged();
    }
}
