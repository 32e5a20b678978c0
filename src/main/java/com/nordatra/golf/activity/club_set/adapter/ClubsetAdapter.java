/*
 * Runs a two-level club-set editor in a RecyclerView. Category rows (ItemClubCateOb) sit in one
 * flat list, and while a category is expanded its club rows (ItemClubOb) are spliced in directly
 * after it. A category row opens a 0 to 9 count picker. A club row opens a 1 to 500 distance
 * picker, hands club choice to ClubsetActivity, and writes its inline loft field into the bound
 * club as the user types. A row click stores its item in currentProcessCateItem or
 * currentProcessClubItem before a picker opens, and the picker's callback reads that item to
 * rewrite both the flat list and the category's own child list.
 */
package com.nordatra.golf.activity.club_set.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.club_set.ClubUtil;
import com.nordatra.golf.activity.club_set.ClubsetActivity;
import com.nordatra.golf.activity.club_set.object.ItemClubCateOb;
import com.nordatra.golf.activity.club_set.object.ItemClubOb;
import com.nordatra.golf.activity.club_set.object.ItemRecyclerView;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;

/**
 * Maps category items to ItemViewHolder and club items to ItemViewHolderChild. Both holder classes
 * are inner classes, so they reach the shared list, the pickers and the current-item fields.
 */
public class ClubsetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    RecyclerView mRecyclerView;
    private OptionsPickerView pvClubCateOptions;
    /**
     * Labels "0" to "9", so a picker index equals the club count it shows.
     */
    private ArrayList<String> clubCateNum = new ArrayList<>();
    private OptionsPickerView pvClubDistanceOptions;
    /**
     * Labels "1" to "500", so the picker index is one less than the distance it shows.
     */
    private ArrayList<String> clubDistanceNum = new ArrayList<>();

    /**
     * Set by a row click just before the matching picker is shown, and read back by that picker's
     * select callback. It is null until the first such click.
     */
    private ItemClubCateOb currentProcessCateItem;
    private ItemClubOb currentProcessClubItem;
    /**
     * Flat display list holding every category row, each followed by its club rows only while that
     * category is expanded. Indexes in it are the adapter positions.
     */
    private ArrayList<ItemRecyclerView> arrayList = new ArrayList<>();

    private ItemClubCateOb mDrive;
    private ItemClubCateOb mFairway;
    private ItemClubCateOb mIron;
    private ItemClubCateOb mUtility;
    private ItemClubCateOb mWedge;
    private ItemClubCateOb mPutter;

    public ClubsetAdapter(Context context) {
        this.context = context;
        initClubCatePickerData();
        initClubDistancePickerData();
    }

    /**
     * Rebuilds the list as exactly six category rows. No club rows are added here, whatever each
     * category's expand flag says.
     */
    public void setData(ItemClubCateOb drive,
                        ItemClubCateOb fairway,
                        ItemClubCateOb iron,
                        ItemClubCateOb utility,
                        ItemClubCateOb wedge,
                        ItemClubCateOb putter) {

        if (arrayList != null && !arrayList.isEmpty()) {
            arrayList.clear();
            arrayList = new ArrayList<>();
        }

        // Display order is driver, fairway, utility, iron, wedge, putter, so utility comes before
        // iron, unlike the parameter order.
        arrayList.add(drive);
        arrayList.add(fairway);
        arrayList.add(utility);
        arrayList.add(iron);
        arrayList.add(wedge);
        arrayList.add(putter);

        mDrive = drive;
        mFairway = fairway;
        mIron = iron;
        mUtility = utility;
        mWedge = wedge;
        mPutter = putter;

        notifyDataSetChanged();
    }
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for resetData, which needs the attached RecyclerView.
        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        if (arrayList == null || position < 0)
            return -1;

        // The row type comes from the item's class. A null item, or one of neither class, gives
        // -1.
        ItemRecyclerView _item = arrayList.get(position);
        if (_item != null) {
            if (_item instanceof ItemClubCateOb) {
                return ItemRecyclerView.ItemType.PARENT.ordinal();
            } else if (_item instanceof ItemClubOb) {
                return ItemRecyclerView.ItemType.CHILD.ordinal();
            }
        }

        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == ItemRecyclerView.ItemType.PARENT.ordinal()) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_club_cate, viewGroup, false);

            return new ItemViewHolder(v);
        } else if (i == ItemRecyclerView.ItemType.CHILD.ordinal()){
            View v2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_club_detail, viewGroup, false);

            return new ItemViewHolderChild(v2);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (arrayList != null && arrayList.size() > 0) {
            ItemRecyclerView _item = arrayList.get(position);

            if (_item != null) {
                // Binding branches on the item's getType() and not on its class, so an item's type
                // must agree with its class for these casts to hold.
                if (_item.getType() == ItemRecyclerView.ItemType.PARENT) {
                    ((ItemViewHolder) viewHolder).updateData((ItemClubCateOb) _item);
                } else {
                    ((ItemViewHolderChild)viewHolder).updateData((ItemClubOb)_item);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the visible rows only: collapsed categories contribute one row each.
        return arrayList.size();
    }

    /**
     * Holder for a category row. It shows the icon, name and count, opens the count picker, and
     * adds or removes the category's club rows in the flat list.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imgClub;
        private TextView tvClubCateName;

        private LinearLayout layoutClubPicker;
        private TextView tvClubCateNum;
        private RelativeLayout layoutClubCateSetting;
        private TextView tvExpandClose;

        private ImageView imgArrow;

        ItemClubCateOb itemClubCateOb;

        ItemViewHolder(@NonNull final View itemView) {
            super(itemView);

            imgClub = itemView.findViewById(R.id.img_club_cate_icon);

            tvClubCateName = itemView.findViewById(R.id.tv_club_cate_name);

            layoutClubPicker = itemView.findViewById(R.id.layout_club_cate_number);
            layoutClubPicker.setOnClickListener(this);

            tvClubCateNum = itemView.findViewById(R.id.tv_club_cate_number);

            layoutClubCateSetting = itemView.findViewById(R.id.layout_club_cate_setting);
            layoutClubCateSetting.setOnClickListener(this);

            tvExpandClose = itemView.findViewById(R.id.tv_club_cate_setting);

            imgArrow = itemView.findViewById(R.id.img_club_cate_expand);
        }

        /**
         * Writes the row's current adapter position into the item. It then picks the expanded or
         * collapsed styling from the item's expand flag alone.
         */
        void updateData(ItemClubCateOb itemClubCatOb) {

            this.itemClubCateOb = itemClubCatOb;
            this.itemClubCateOb.setIndex(getAdapterPosition());

            imgClub.setBackgroundResource(itemClubCatOb.getIcClubCate());
            tvClubCateName.setText(itemClubCatOb.getClubCateName());
            // The count is an int, so it is concatenated to a string here; an int passed to
            // setText would be taken as a resource id.
            tvClubCateNum.setText(itemClubCatOb.getClubNumber()+"");

            if (itemClubCatOb.isExpand()) {
                selectedLayout();
            } else {
                unSelectedLayout();
            }
        }

        @Override
        public void onClick(View v) {
            switch(v.getId()) {
                case R.id.layout_club_cate_number:
                    // The picker callback works on this field, so it must be set before show().
                    // The count serves directly as the picker index because label i is "i": for
                    // example, 3 clubs preselect "3".
                    currentProcessCateItem = itemClubCateOb;
                    pvClubCateOptions.setSelectOptions(itemClubCateOb.getClubNumber());
                    pvClubCateOptions.show();
                    break;
                case R.id.layout_club_cate_setting:
                    collapseExpandItem();
                    break;
            }
        }

        /**
         * A category without clubs neither expands nor collapses, so a tap on its setting button
         * changes nothing.
         */
        private void collapseExpandItem() {
            if (this.itemClubCateOb.hasChild()) {
                if (itemClubCateOb.isExpand()) {
                    collapse();
                } else {
                    expand();
                }
            }
        }

        /**
         * Collapsed styling: down arrow, outlined green button, "setting" text in the menu colour.
         */
        private void unSelectedLayout() {
            imgArrow.setBackgroundResource(R.drawable.club_cate_arrow_down);
            layoutClubCateSetting.setBackground(context.getResources().getDrawable(R.drawable.bg_round_border_green));
            tvExpandClose.setText(R.string.clubset_cat_setting);
            tvExpandClose.setTextColor(context.getResources().getColor(R.color.menu_golf_top));
        }

        /**
         * Expanded styling: up arrow, filled green button, "close" text in white.
         */
        private void selectedLayout() {
            imgArrow.setBackgroundResource(R.drawable.club_cate_arrow_up);
            layoutClubCateSetting.setBackground(context.getResources().getDrawable(R.drawable.bg_round_border_green_fill));
            tvExpandClose.setText(R.string.clubset_cat_close);
            tvExpandClose.setTextColor(context.getResources().getColor(R.color.white));
        }

        /**
         * Inserts the category's club rows right after it. The expand flag is set only when there
         * was at least one club, although the styling switches either way.
         */
        private void expand() {
            selectedLayout();

            if (itemClubCateOb.getChildList() != null && itemClubCateOb.getChildList().size() > 0) {
                arrayList.addAll(getAdapterPosition() + 1, itemClubCateOb.getChildList());
                notifyItemRangeInserted(getAdapterPosition()+1, itemClubCateOb.getChildList().size());
                itemClubCateOb.setExpand(true);
            }
        }

        private void collapse() {
            unSelectedLayout();

            if (itemClubCateOb.getChildList() != null && itemClubCateOb.getChildList().size() > 0) {
                // removeAll matches rows by equals. The removal notice assumes these rows form the
                // block just after this category, which is where expand() put them.
                arrayList.removeAll(itemClubCateOb.getChildList());
                notifyItemRangeRemoved(getAdapterPosition() + 1, itemClubCateOb.getChildList().size());
                itemClubCateOb.setExpand(false);
            }
        }
    }

    /**
     * Holder for one club row. It shows the slot label, chosen club and distance, opens the
     * distance picker or the activity's club chooser, and writes typed loft values back into its
     * item.
     */
    class ItemViewHolderChild extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvClubNumVertical;
        private LinearLayout layoutClubSelection;
        private TextView tvClubNameSelect;
        private LinearLayout layoutClubDistancePicker;
        private TextView tvClubDistance;
        private EditText edtClubLoft;
        ItemClubOb itemClubOb;
        /**
         * Last loft accepted below 100. It is put back into the field when a value of 100 or more
         * is typed.
         */
        private float previousLoftValue = 0;

        ItemViewHolderChild(@NonNull View itemView) {
            super(itemView);
            this.tvClubNumVertical = itemView.findViewById(R.id.tv_club_number_vertical);
            this.layoutClubSelection = itemView.findViewById(R.id.layout_club_selection);
            layoutClubSelection.setOnClickListener(this);
            this.tvClubNameSelect = itemView.findViewById(R.id.tv_club_name_selected);
            this.layoutClubDistancePicker = itemView.findViewById(R.id.layout_club_distance_picker);
            layoutClubDistancePicker.setOnClickListener(this);
            this.tvClubDistance = itemView.findViewById(R.id.tv_club_distance_number);
            edtClubLoft = itemView.findViewById(R.id.ed_club_loft);
            edtClubLoft.setFilters(new InputFilter[] {new Utils.DecimalDigitsInputFilter(3,1)});
            // set default value for edtclubloft
            if (!edtClubLoft.getText().toString().isEmpty()) {
                previousLoftValue = Float.parseFloat(edtClubLoft.getText().toString());
            }
            // add event for edtClubLoft
            edtClubLoft.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty field leaves the item's loft unchanged.
                    if (edtClubLoft.getText().toString().isEmpty()) {
                        return;
                    }
                    try {
                        float loftValue = Float.parseFloat(edtClubLoft.getText().toString());
                        // Example: typing 105 when the previous value is 12.5 shows the warning
                        // and sets the text back to "12.5". That setText runs this watcher again,
                        // which stores 12.5. When the context is not ClubsetActivity, a value of
                        // 100 or more falls through and is stored.
                        if (loftValue >= 100) {
                            if (context instanceof ClubsetActivity) {
                                ((ClubsetActivity) context).showMessage(context.getString(R.string.over_max_loft_value));
                                edtClubLoft.requestFocus();
                                edtClubLoft.setText(previousLoftValue + "");
                                return;
                            }
                        } else {
                            previousLoftValue = loftValue;
                        }
                        // This runs on every change, including the setText calls in updateData, so
                        // itemClubOb must already be assigned when the field text is set.
                        itemClubOb.setClubLoft(loftValue);
                        // The same object is passed as old and new, so this only locates the
                        // item's slots and writes it back. No change notice is sent, so the row
                        // being typed in is not rebound.
                        updateClubLoftInfo(itemClubOb, itemClubOb);
                    }catch (Exception e) {
                        // Text that does not parse as a float, such as a lone ".", is logged and
                        // leaves the item unchanged.
                        YgoLog.e(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        /**
         * itemClubOb is assigned first because the setText calls below fire the loft watcher,
         * which writes into itemClubOb.
         */
        void updateData(ItemClubOb itemClubOb) {
            this.itemClubOb = itemClubOb;
            itemClubOb.setIndex(getAdapterPosition());
            // Example: slot position 0 in a category named X gives the label "X-1".
            tvClubNumVertical.setText(itemClubOb.getCateName() + "-" + (itemClubOb.getPosition()+1));
            // set club selection information
            if (itemClubOb.getClubId() != null && itemClubOb.getClubId().length() > 0) {
                // With no club id the name field is cleared below.
                tvClubNameSelect.setText(ClubUtil.getDisplayClub(itemClubOb.getClubId(), context));
            } else {
                tvClubNameSelect.setText("");
            }
            //set club distance information
            tvClubDistance.setText(itemClubOb.getClubDistance()+"");
            // A negative loft counts as unset and shows an empty field.
            if (itemClubOb.getClubLoft() >= 0) {
                edtClubLoft.setText(itemClubOb.getClubLoft()+"");
            } else {
                edtClubLoft.setText("");
            }
        }

        @Override
        public void onClick(View v) {
            switch(v.getId()) {
                case R.id.layout_club_distance_picker:
                    currentProcessClubItem = this.itemClubOb;
                    // Distance d sits at index d-1, so 150 is at index 149. With no distance set
                    // (0 or less), the wheel opens on index 229, the label "230".
                    if (itemClubOb.getClubDistance() > 0) {
                        pvClubDistanceOptions.setSelectOptions(itemClubOb.getClubDistance() - 1);
                    } else {
                        pvClubDistanceOptions.setSelectOptions(229);
                    }
                    pvClubDistanceOptions.show();
                    break;
                case R.id.layout_club_selection:
                    // Club choice is handed to the activity only when the context is
                    // ClubsetActivity; otherwise the tap does nothing.
                    if (context instanceof ClubsetActivity) {
                        ((ClubsetActivity) context).startClubSelection(this.itemClubOb);
                    }
                    break;
            }
        }
    }

    public void resetData() {
        // Needs mRecyclerView stored by onAttachedToRecyclerView. It detaches the child views and
        // leaves the data list untouched.
        if (mRecyclerView.getChildCount() > 0) {
            mRecyclerView.removeAllViews();
        }
    }

    public ArrayList<ItemRecyclerView> getClubSetList() {
        // Returns the live list and not a copy, so a caller's changes alter what the adapter
        // shows.
        return this.arrayList;
    }
    // replace the club in the list and in its category's child list
    public void updateClubInfo(ItemClubOb itemClubOldInfo, ItemClubOb itemClubNewInfo) {
        // Club rows are matched by category name and slot position, not by object
        // identity.
        int index = 0;
        // Finds the first club row whose slot position and category name both match the old info.
        // It replaces that row with the new object and refreshes it; index then stays on that row.
        for (ItemRecyclerView itemRecyclerView: arrayList) {
            if (itemRecyclerView instanceof ItemClubOb) {
                if (((ItemClubOb) itemRecyclerView).getPosition() == itemClubOldInfo.getPosition()
                        && TextUtils.equals(((ItemClubOb) itemRecyclerView).getCateName(), itemClubOldInfo.getCateName())) {
                    arrayList.set(index, itemClubNewInfo);
                    notifyItemChanged(index);
                    break;
                }
            }
            index++;
        }
        // update selected info in clubcatebroup
        int tempIndex = index;
        // Walks back from the replaced row to the nearest category row above it, which is its
        // parent in this layout. It then swaps the child-list entry with the same slot position,
        // so a later collapse or expand uses the new object.
        while (tempIndex >= 0) {
            ItemRecyclerView itemRecyclerView = arrayList.get(tempIndex);
            if (itemRecyclerView instanceof ItemClubCateOb) {
                ItemClubCateOb itemClubCateOb = (ItemClubCateOb) itemRecyclerView;
                if (itemClubCateOb.getChildList() != null && itemClubCateOb.getChildList().size() > 0) {
                    int ind = 0;
                    for (ItemClubOb itemClubOb : itemClubCateOb.getChildList()) {
                        if (itemClubOb.getPosition() == itemClubOldInfo.getPosition()) {
                            itemClubCateOb.getChildList().set(ind, itemClubNewInfo);
                            break;
                        }
                        ind++;
                    }
                }
                break;
            }
            tempIndex--;
        }

    }

    /**
     * Same two-step replacement as updateClubInfo but without notifyItemChanged, which keeps a row
     * from being rebound while its loft is being typed.
     */
    public void updateClubLoftInfo(ItemClubOb itemClubOldInfo, ItemClubOb itemClubNewInfo) {
        int index = 0;
        for (ItemRecyclerView itemRecyclerView: arrayList) {
            if (itemRecyclerView instanceof ItemClubOb) {
                if (((ItemClubOb) itemRecyclerView).getPosition() == itemClubOldInfo.getPosition()
                        && TextUtils.equals(((ItemClubOb) itemRecyclerView).getCateName(), itemClubOldInfo.getCateName())) {
                    arrayList.set(index, itemClubNewInfo);
                    break;
                }
            }
            index++;
        }
        // update selected info in clubcatebroup
        int tempIndex = index;
        // Parent lookup as in updateClubInfo: the nearest category row at or above the match.
        while (tempIndex >= 0) {
            ItemRecyclerView itemRecyclerView = arrayList.get(tempIndex);
            if (itemRecyclerView instanceof ItemClubCateOb) {
                ItemClubCateOb itemClubCateOb = (ItemClubCateOb) itemRecyclerView;
                if (itemClubCateOb.getChildList() != null && itemClubCateOb.getChildList().size() > 0) {
                    int ind = 0;
                    for (ItemClubOb itemClubOb : itemClubCateOb.getChildList()) {
                        if (itemClubOb.getPosition() == itemClubOldInfo.getPosition()) {
                            itemClubCateOb.getChildList().set(ind, itemClubNewInfo);
                            break;
                        }
                        ind++;
                    }
                }
                break;
            }
            tempIndex--;
        }
    }

    /**
     * Runs after the count picker has taken the old club rows out. It puts currentProcessCateItem
     * back into the category slot with the same category type, re-adds its rebuilt children after
     * it if expanded, and redraws the whole list.
     */
    public void updateClubCateInfo() {
        int ind = 0;
        for(ItemRecyclerView itemRecyclerView: arrayList) {
            if (itemRecyclerView instanceof ItemClubCateOb) {
                if (((ItemClubCateOb) itemRecyclerView).getCateType() == currentProcessCateItem.getCateType()) {
                    arrayList.set(ind, currentProcessCateItem);
                    if (currentProcessCateItem.isExpand()) {
                        arrayList.addAll(ind+1, currentProcessCateItem.getChildList());
                    }
                    notifyDataSetChanged();
                    break;
                }
            }
            ind++;
        }

        // Totals the counts of all category rows, expanded or not, and hands the sum to the
        // activity.
        int clubNumber = 0;
        for( ItemRecyclerView item: arrayList) {
            if (item instanceof ItemClubCateOb) {
                ItemClubCateOb i = (ItemClubCateOb)item;
                YgoLog.e(i.getClubCateName() + "--getClubNumber--" + i.getClubNumber());
                clubNumber += i.getClubNumber();
            }
        }

        if (context instanceof ClubsetActivity) {
            ((ClubsetActivity) context).updateTotalClub(clubNumber);
        }
    }

    private void initClubCatePickerData() {
        for(int i = 0; i <=9 ; i++) {
            clubCateNum.add(i+"");
        }

        // On select, the old children are copied aside and the new count is stored. Only a changed
        // count rebuilds the child list: the first n old clubs are kept, and missing slots get new
        // clubs with that slot position and a one-space name. Example: raising 2 to 4 keeps slots
        // 0 and 1 and creates 2 and 3, while lowering 5 to 3 keeps slots 0 to 2.
        pvClubCateOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "options1: " + options1;
                ArrayList<ItemClubOb> deletedChild = new ArrayList<>();
                if (currentProcessCateItem.getChildList() != null && currentProcessCateItem.getChildList().size() > 0) {
                    deletedChild.addAll(currentProcessCateItem.getChildList());
                }
                currentProcessCateItem.setClubNumber(options1);
                // check for update
                if (deletedChild.size() != options1) {
                    if (currentProcessCateItem.getChildList() != null && currentProcessCateItem.getChildList().size() > 0) {
                        currentProcessCateItem.getChildList().clear();
                    }
                    for (int i =0; i < options1; i++) {
                        if (deletedChild.size() > options1) {
                            currentProcessCateItem.addChildClub(deletedChild.get(i));
                        } else {
                            if (i < deletedChild.size()) {
                                currentProcessCateItem.addChildClub(deletedChild.get(i));
                            } else {
                                ItemClubOb clubOb = ItemClubOb.newBuilder().cate(currentProcessCateItem.getCateType()).position(i)
                                        .clubName(" ").build();
                                currentProcessCateItem.addChildClub(clubOb);
                            }
                        }
                    }
                    // Old club rows leave the flat list here, and updateClubCateInfo re-adds the
                    // rebuilt ones only if the category is expanded.
                    arrayList.removeAll(deletedChild);
                    updateClubCateInfo();
                }
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int opition2, int options3) {
                    }
                })
                .setItemVisibleCount(5) //Set the number of items displayed by each page
                .setSubmitText(context.getResources().getString(R.string.done))
                .setCancelText(" ")
                .build();

        pvClubCateOptions.setPicker(clubCateNum);//Add data source to pop-up window
    }

    private void initClubDistancePickerData() {
        for(int i=1; i<=500; i++) {
            clubDistanceNum.add(i+"");
        }

        pvClubDistanceOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "options1: " + options1;
                YgoLog.e(tx);
                // Index i maps to distance i+1, so index 149 gives 150. Passing the item as both
                // old and new refreshes its row and its entry in the category's child list.
                currentProcessClubItem.setClubDistance(options1+1);
                updateClubInfo(currentProcessClubItem, currentProcessClubItem);
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int opition2, int options3) {
                    }
                })
                .setItemVisibleCount(8) //Set the number of items displayed by each page
                .setSubmitText(context.getResources().getString(R.string.done))
                .setCancelText(" ").build();

        pvClubDistanceOptions.setPicker(clubDistanceNum);//Add data source to pop-up window
    }

    /**
     * Constants in the same order as the category rows that setData builds.
     */
    public enum ClubCate {
        DRIVER, FAIRWAY, UTILITY, IRON, WEDGE, PUTTER
    }
}
