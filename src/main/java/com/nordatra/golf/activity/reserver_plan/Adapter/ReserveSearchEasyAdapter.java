/*
 * Shows selectable buttons, each labelled with an item's city, in rows of two, with parent buttons
 * that expand to show their child buttons, and records which items the user picks. setData loads
 * the rows and the selection mode. The RecyclerView then gets a layout per row from
 * getItemViewType and onCreateViewHolder, and onBindViewHolder paints each button through
 * ItemViewHolder.updateData. Clicks in ItemViewHolder set each item's selected flag, keep
 * arrayListSelected in step, and insert or remove a parent's children directly in arrayList. The
 * holder code reaches the list view through mRecyclerView, so the adapter must be attached before
 * any click, setSelectedView or resetData call.
 */
package com.nordatra.golf.activity.reserver_plan.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.reserver_plan.Object.ItemSearchEasyOb;

import java.util.ArrayList;

/**
 * Items and their selected and expanded flags are shared with the caller's objects, so selection
 * state set here stays on those objects.
 */
public class ReserveSearchEasyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate separator rows and to read text colours while painting buttons.
     */
    private Context context;
    /**
     * Rows currently shown. A parent's child list is spliced into this list on expand and taken
     * out again on collapse, so positions shift as groups open and close.
     */
    ArrayList<ItemSearchEasyOb> arrayList;
    /**
     * Set when the adapter is attached. Holder code uses it to find other visible holders.
     */
    RecyclerView mRecyclerView;
    /**
     * Items the user has chosen, which can include parents and NORMAL_ALL entries. getListSelected
     * filters out the NORMAL_ALL entries.
     */
    private ArrayList<ItemSearchEasyOb> arrayListSelected;
    /**
     * When false, selecting an item first clears every earlier choice, so at most one click target
     * stays selected.
     */
    boolean mutiSelected = false;

    public ReserveSearchEasyAdapter(Context context) {
        this.context = context;
        arrayList = new ArrayList<>();
        arrayListSelected = new ArrayList<>();
    }

    /**
     * Copies the given rows into a fresh list and starts an empty selection, so earlier choices
     * are dropped. Item flags on the passed objects are left as they are.
     */
    public void setData(ArrayList<ItemSearchEasyOb> lst, boolean mutiSelected) {
        this.arrayList = new ArrayList<>();
        this.arrayListSelected = new ArrayList<>();
        arrayList.addAll(lst);
        notifyDataSetChanged();
        this.mutiSelected = mutiSelected;
    }

    /**
     * Returns a new list without NORMAL_ALL entries. For example, a selection of [parent, all, A,
     * B] comes back as [parent, A, B].
     */
    public ArrayList<ItemSearchEasyOb> getListSelected() {

        if (arrayListSelected != null && arrayListSelected.size() > 0) {
            ArrayList<ItemSearchEasyOb> list = new ArrayList<>();
            for (int i = 0; i < arrayListSelected.size(); i++) {
                if (arrayListSelected.get(i).getType() == ItemSearchEasyOb.Type.NORMAL_ALL) {
                    continue;
                }
                list.add(arrayListSelected.get(i));
            }
            return list;
        }

        // Reached only when nothing is selected. It then returns the adapter's own empty list
        // rather than a copy.
        return arrayListSelected;
    }

    public ArrayList<ItemSearchEasyOb> getList() {
        return arrayList;
    }

    /**
     * The view type is the ordinal of the item's type. A null list, a negative position, a null
     * item or any other type gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (arrayList == null || position < 0) {
            return -1;
        }
        ItemSearchEasyOb itemSearchEasyOb = arrayList.get(position);
        if (itemSearchEasyOb != null) {
            if (itemSearchEasyOb.getType() == ItemSearchEasyOb.Type.NORMAL) {
                return ItemSearchEasyOb.Type.NORMAL.ordinal();
            } else if (itemSearchEasyOb.getType() == ItemSearchEasyOb.Type.PARENT) {
                return ItemSearchEasyOb.Type.PARENT.ordinal();
            } else if (itemSearchEasyOb.getType() == ItemSearchEasyOb.Type.EMPTY) {
                return ItemSearchEasyOb.Type.EMPTY.ordinal();
            } else if (itemSearchEasyOb.getType() == ItemSearchEasyOb.Type.LINE) {
                return ItemSearchEasyOb.Type.LINE.ordinal();
            } else if (itemSearchEasyOb.getType() == ItemSearchEasyOb.Type.NORMAL_ALL) {
                return ItemSearchEasyOb.Type.NORMAL_ALL.ordinal();
            }
        }
        return -1;
    }

    /**
     * Keeps the list view for the holders, which look up sibling holders by adapter position.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    /**
     * Separator rows (LINE) are not bound. Only the four types that onCreateViewHolder inflates as
     * ItemViewHolder reach the cast.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (arrayList != null && arrayList.size() > 0) {
            ItemSearchEasyOb item = arrayList.get(position);
            if (item != null
                    && (item.getType() == ItemSearchEasyOb.Type.PARENT
                    || item.getType() == ItemSearchEasyOb.Type.NORMAL
                    || item.getType() == ItemSearchEasyOb.Type.NORMAL_ALL
                    || item.getType() == ItemSearchEasyOb.Type.EMPTY)) {
                ((ItemViewHolder) holder).updateData(item);
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * NORMAL, NORMAL_ALL, PARENT and EMPTY share the button layout, and EMPTY rows later hide it.
     * LINE rows get the separator layout. Any other view type, including -1, yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ItemSearchEasyOb.Type.PARENT.ordinal()
                || viewType == ItemSearchEasyOb.Type.NORMAL.ordinal()
                || viewType == ItemSearchEasyOb.Type.NORMAL_ALL.ordinal()
                || viewType == ItemSearchEasyOb.Type.EMPTY.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_search_easy_button, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == ItemSearchEasyOb.Type.LINE.ordinal()) {
            // Inflated with no parent view, so the separator's root layout parameters from the XML
            // are not applied.
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.fg_reserve_search_item_1_line, null);
            return new ViewHeader(view);
        }
        return null;
    }

    /**
     * Holds a separator row. It has no views to bind.
     */
    public class ViewHeader extends RecyclerView.ViewHolder {
        public ViewHeader(View itemView) {
            super(itemView);
        }
    }

    /**
     * One button row. Its click handling edits the adapter's shared lists and flags, so it must
     * stay an inner class.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv;
        private ImageView imgView, imgArrow;
        private RelativeLayout rlItem, rlArrowExpand;

        /**
         * Item last bound with a visible button. EMPTY rows leave it unchanged.
         */
        ItemSearchEasyOb itemSearchEasyOb;

        ItemViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv_text_btn_reserve_search_easy);
            rlItem = (RelativeLayout) view.findViewById(R.id.rc_item_search_easy);
            rlItem.setOnClickListener(this);
            // The tag mirrors how the button is painted: true means shown as selected. onClick
            // reads it to decide whether a click selects or deselects.
            rlItem.setTag(false);
            imgView = (ImageView) view.findViewById(R.id.img_search_easy);
            rlArrowExpand = (RelativeLayout) view.findViewById(R.id.area_expand_layout);
            rlArrowExpand.setOnClickListener(this);
            imgArrow = (ImageView) view.findViewById(R.id.expand_btn);
        }

        /**
         * Holders are reused, so every visible type sets the expand area and button visibility
         * again instead of keeping a previous row's state.
         */
        void updateData(ItemSearchEasyOb item) {
            if (item.getType() == ItemSearchEasyOb.Type.NORMAL
                    || item.getType() == ItemSearchEasyOb.Type.NORMAL_ALL
                    || item.getType() == ItemSearchEasyOb.Type.PARENT) {
                // Only parents show the expand arrow. The arrow drawable is then chosen again by
                // selectedLayout or unSelectedLayout from the expanded flag.
                if (item.getType() == ItemSearchEasyOb.Type.PARENT) {
                    rlArrowExpand.setVisibility(View.VISIBLE);
                    if (item.isSelected()) {
                        imgArrow.setBackgroundResource(R.drawable.reserve_ic_arow_white_up);
                    }
                } else {
                    rlArrowExpand.setVisibility(View.GONE);
                }
                rlItem.setVisibility(View.VISIBLE);
                this.itemSearchEasyOb = item;
                tv.setText(item.getCity());
                if (item.isSelected()) {
                    selectedLayout();
                } else {
                    unSelectedLayout();
                }
            } else if (item.getType() == ItemSearchEasyOb.Type.EMPTY) {
                // Padding cells keep their slot in the grid but show nothing.
                rlItem.setVisibility(View.GONE);
            }
        }

        /**
         * The whole button and the arrow area share this listener. A click on a parent's button
         * expands or collapses it instead of selecting it.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rc_item_search_easy:
                    if (itemSearchEasyOb.getType() == ItemSearchEasyOb.Type.PARENT) {
                        collapseExpandItem();
                    } else {
                        // unselected
                        if ((boolean) rlItem.getTag()) {
                            // Deselecting clears every child, including NORMAL_ALL and EMPTY
                            // entries, from the flags and the selection, not only NORMAL ones.
                            if (itemSearchEasyOb.hasChild()) {
                                for (ItemSearchEasyOb item : itemSearchEasyOb.getChildList()) {
                                    item.setSelected(false);
                                    if (arrayListSelected.size() > 0 && arrayListSelected.contains(item)) {
                                        arrayListSelected.remove(item);
                                    }
                                }
                            }
                            itemSearchEasyOb.setSelected(false);
                            // Unchecking an "all" entry acts on its parent, so the whole group is
                            // cleared through setUnSelected.
                            if (itemSearchEasyOb.getType() == ItemSearchEasyOb.Type.NORMAL_ALL) {
                                setUnSelected(itemSearchEasyOb.getParent());
                            } else {
                                setUnSelected(itemSearchEasyOb);
                            }

                        }
                        // selected
                        else {
                            // Single-select: the earlier choices are cleared and repainted as off if
                            // their holders are visible, then removed. This happens before the new
                            // item is added.
                            if (!mutiSelected && arrayListSelected.size() > 0) {
                                for (ItemSearchEasyOb before : arrayListSelected) {
                                    before.setSelected(false);
                                    // indexOf finds the earlier item only if its row is in
                                    // arrayList. Only the circle, the text colour and the tag are
                                    // reset, not the arrow.
                                    unSelectedViewBefore(arrayList.indexOf(before));
                                }
                                arrayListSelected.clear();
                            }
                            // The flag is set before setSelected, so setStateItemAll finds an
                            // "all" entry already on and does not add it to the selection again.
                            itemSearchEasyOb.setSelected(true);
                            if (itemSearchEasyOb.getType() == ItemSearchEasyOb.Type.NORMAL_ALL) {
                                setSelected(itemSearchEasyOb.getParent());
                            } else {
                                setSelected(itemSearchEasyOb);
                            }
                        }
                    }

                    break;
                case R.id.area_expand_layout:
                    collapseExpandItem();
                    break;
            }
        }

        /**
         * Parents with no children ignore the toggle.
         */
        private void collapseExpandItem() {
            if (itemSearchEasyOb.hasChild()) {
                if (itemSearchEasyOb.isExpand()) {
                    collapse();
                } else {
                    expand();
                }
            }
        }

        /**
         * Paints the button as off and sets the tag to false. The arrow keeps its up or down
         * direction from the expanded flag.
         */
        private void unSelectedLayout() {
            if (itemSearchEasyOb.isExpand()) {
                imgArrow.setBackgroundResource(R.drawable.reserve_ic_arow_blue_up);
            } else {
                imgArrow.setBackgroundResource(R.drawable.reserve_ic_arow_blue_down);
            }
            imgView.setImageResource(R.drawable.bg_round_border_green_reserve_off);
            tv.setTextColor(context.getResources().getColor(R.color.green4));
            rlItem.setTag(false);
        }

        private void selectedLayout() {
            if (itemSearchEasyOb.isExpand()) {
                imgArrow.setBackgroundResource(R.drawable.reserve_ic_arow_white_up);
            } else {
                imgArrow.setBackgroundResource(R.drawable.reserve_ic_arow_white_down);
            }
            imgView.setImageResource(R.drawable.bg_round_border_green_reserve_on);
            tv.setTextColor(context.getResources().getColor(R.color.white));
            rlItem.setTag(true);
        }

        /**
         * Repaints this holder, removes the item and its NORMAL children from the selection and
         * clears their flags. It then updates the group's "all" entry and its parent.
         */
        private void setUnSelected(ItemSearchEasyOb item) {
            unSelectedLayout();
            if (arrayListSelected.size() > 0) {
                arrayListSelected.remove(item);
            }
            if (item.hasChild()) {
                for (ItemSearchEasyOb itemChild : item.getChildListNormal()) {
                    itemChild.setSelected(false);
                    if (arrayListSelected.contains(itemChild)) {
                        arrayListSelected.remove(itemChild);
                    }
                }
                if (item.isExpand()) {
                    // Start is the first index of the row after the parent. For a parent at index
                    // 3 that is ceil(4/2)*2 = 4, and at index 4 it is ceil(5/2)*2 = 6. Child rows
                    // are rebound so they show the new flags.
                    notifyItemRangeChanged((int) (Math.ceil((arrayList.indexOf(item) + 1) / 2.0)) * 2, item.getChildList().size());
                }
            }
            // Both helpers search by the clicked item's parent code, not by the item passed in
            // here.
            setStateItemAll();
            setParentUnSelected();
        }

        /**
         * Adds the item without checking for a duplicate, marks each NORMAL child and adds it if
         * missing, then syncs the "all" entry and the parent.
         */
        private void setSelected(ItemSearchEasyOb item) {
            selectedLayout();
            arrayListSelected.add(item);
            if (item.hasChild()) {
                for (ItemSearchEasyOb itemChild : item.getChildListNormal()) {
                    itemChild.setSelected(true);
                    if (!arrayListSelected.contains(itemChild)) {
                        arrayListSelected.add(itemChild);
                    }
                }
                if (item.isExpand()) {
                    notifyItemRangeChanged((int) (Math.ceil((arrayList.indexOf(item) + 1) / 2.0)) * 2, item.getChildList().size());
                }
            }
            setStateItemAll();
            setParentSelected();
        }

        /**
         * Finds the first PARENT row whose value equals the clicked item's parent code, ignoring
         * case. It clears that parent only when none of its NORMAL children is still selected,
         * then stops searching.
         */
        private void setParentUnSelected() {
            ItemSearchEasyOb ob;
            for (int i = 0; i < arrayList.size(); i++) {
                ob = arrayList.get(i);
                if (ob.getType() == ItemSearchEasyOb.Type.PARENT) {
                    if (ob.getValue().equalsIgnoreCase(itemSearchEasyOb.getParentCode())) {
                        if (ob.isSelected()) {
                            boolean isSelectedItem = false;
                            for (ItemSearchEasyOb item : ob.getChildListNormal()) {
                                if (item.isSelected()) {
                                    isSelectedItem = true;
                                }
                            }
                            if (!isSelectedItem) {
                                ob.setSelected(false);
                                if (arrayListSelected.contains(ob)) {
                                    arrayListSelected.remove(ob);
                                }
                                notifyItemChanged(i);
                            }

                        }
                        return;
                    }
                }
            }
        }

        /**
         * Finds the first PARENT row matching the clicked item's parent code and marks it selected
         * if it is not already. One selected child is enough to select its parent.
         */
        private void setParentSelected() {
            for (int i = 0; i < arrayList.size(); i++) {
                ItemSearchEasyOb ob = arrayList.get(i);
                if (ob.getType() == ItemSearchEasyOb.Type.PARENT) {
                    if (ob.getValue().equalsIgnoreCase(itemSearchEasyOb.getParentCode())) {
                        if (!ob.isSelected()) {
                            ob.setSelected(true);
                            if (!arrayListSelected.contains(ob)) {
                                arrayListSelected.add(ob);
                            }
                            notifyItemChanged(i);
                        }
                        return;
                    }
                }
            }
        }

        /**
         * The "all" entry is on exactly when every NORMAL child of its parent is selected. With 3
         * children and 2 selected it turns off, and once the third is selected it turns on. It is
         * found only while its group is expanded, because only then is it in arrayList.
         */
        private void setStateItemAll() {
            ItemSearchEasyOb ob;
            for (int i = 0; i < arrayList.size(); i++) {
                ob = arrayList.get(i);
                if (ob.getType() == ItemSearchEasyOb.Type.NORMAL_ALL) {
                    ItemSearchEasyOb parent = ob.getParent();
                    // The parent must be a PARENT whose value matches the clicked item's parent
                    // code, ignoring case.
                    if (parent.getType() == ItemSearchEasyOb.Type.PARENT) {
                        if (parent.getValue().equalsIgnoreCase(itemSearchEasyOb.getParentCode())) {
                            boolean isSelect = true;
                            for (ItemSearchEasyOb item : parent.getChildList()) {
                                if (item.getType() == ItemSearchEasyOb.Type.NORMAL && !item.isSelected()) {
                                    isSelect = false;
                                    break;
                                }
                            }
                            if (isSelect) {
                                if (!ob.isSelected()) {
                                    ob.setSelected(true);
                                    if (!arrayListSelected.contains(ob)) {
                                        arrayListSelected.add(ob);
                                    }
                                    notifyItemChanged(i);
                                }
                            } else {
                                if (ob.isSelected()) {
                                    ob.setSelected(false);
                                    if (arrayListSelected.contains(ob)) {
                                        arrayListSelected.remove(ob);
                                    }
                                    notifyItemChanged(i);
                                }
                            }
                            return;
                        }
                    }
                }
            }
        }

        /**
         * Returns the index just after the parent's row of two, where children start on a new row.
         * For a parent at 0 or 1 this is 2, and at 2 it is 4.
         */
        private int positionToAddChilds() {
            // add item next last item in row
            int position = (int) (Math.ceil((getAdapterPosition() + 1) / 2.0)) * 2;
            // When the parent ends an odd-length list, the row's empty cell is filled first. For a
            // list of 3 and a parent at 2, position 4 is past the end, so one EMPTY entry is put
            // in front of the child list and the children go in at 3. This changes the parent's
            // child list itself.
            if (position > arrayList.size()) {
                for (int j = (position - arrayList.size()); j > 0; j--) {
                    itemSearchEasyOb.getChildList().add(0, new ItemSearchEasyOb(ItemSearchEasyOb.Type.EMPTY));
                }
                position = arrayList.size();
            }
            return position;
        }

        private void expand() {
            if (!itemSearchEasyOb.isSelected()) {
                imgArrow.setBackgroundResource(R.drawable.reserve_ic_arow_blue_up);
            } else {
                imgArrow.setBackgroundResource(R.drawable.reserve_ic_arow_white_up);
            }
            // Only one group stays open. Any other expanded parent that currently has a holder is
            // collapsed first, so its children are removed before these indices are computed.
            for (int i = 0; i < mRecyclerView.getAdapter().getItemCount(); i++) {
                if (mRecyclerView.getAdapter().getItemViewType(i) == ItemSearchEasyOb.Type.PARENT.ordinal()) {
                    RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(i);
                    if (holder != null && holder instanceof ReserveSearchEasyAdapter.ItemViewHolder) {
                        ReserveSearchEasyAdapter.ItemViewHolder holderExpanded = (ReserveSearchEasyAdapter.ItemViewHolder) holder;
                        if (holderExpanded.itemSearchEasyOb.isExpand()) {
                            holderExpanded.collapse();
                        }
                    }
                }
            }
            if (itemSearchEasyOb.getChildList() != null && itemSearchEasyOb.getChildList().size() > 0) {
                // Any padding is added by positionToAddChilds, before addAll, so the count passed to
                // notifyItemRangeInserted includes it.
                int insertPosition = positionToAddChilds();
                arrayList.addAll(insertPosition, itemSearchEasyOb.getChildList());
                notifyItemRangeInserted(insertPosition, itemSearchEasyOb.getChildList().size());
                itemSearchEasyOb.setExpand(true);
            }
        }

        /**
         * Removes the children by identity from arrayList and notifies the same range that expand
         * inserted. It then drops leading EMPTY padding so a later expand can compute fresh
         * padding.
         */
        private void collapse() {

            if (!itemSearchEasyOb.isSelected()) {
                imgArrow.setBackgroundResource(R.drawable.reserve_ic_arow_blue_down);
            } else {
                imgArrow.setBackgroundResource(R.drawable.reserve_ic_arow_white_down);
            }
            if (itemSearchEasyOb.getChildList() != null && itemSearchEasyOb.getChildList().size() > 0) {
                int removePosition = positionToAddChilds();
                arrayList.removeAll(itemSearchEasyOb.getChildList());
                notifyItemRangeRemoved(removePosition, itemSearchEasyOb.getChildList().size());
                itemSearchEasyOb.setExpand(false);
                boolean isFirstNormal = false;
                // Walks backwards. An EMPTY entry is removed only once a NORMAL entry has been
                // seen after it, so padding at the front goes and EMPTY entries after the last
                // NORMAL stay.
                for (int i = (itemSearchEasyOb.getChildList().size() - 1); i >= 0; i--) {
                    ItemSearchEasyOb ob = itemSearchEasyOb.getChildList().get(i);
                    if (ob.getType() == ItemSearchEasyOb.Type.NORMAL) {
                        isFirstNormal = true;
                    } else if (ob.getType() == ItemSearchEasyOb.Type.EMPTY && isFirstNormal) {
                        itemSearchEasyOb.getChildList().remove(ob);
                    }
                }
            }
        }

        /**
         * Repaints a previously selected row as off without rebinding it. Its arrow is left as it
         * is.
         */
        private void unSelectedViewBefore(int position) {
            ItemViewHolder itemUnSelectedBefore = (ItemViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
            // the previous item may be scrolled off screen and have no holder
            if (itemUnSelectedBefore == null) {
                return;
            }
            itemUnSelectedBefore.imgView.setImageResource(R.drawable.bg_round_border_green_reserve_off);
            itemUnSelectedBefore.tv.setTextColor(context.getResources().getColor(R.color.green4));
            itemUnSelectedBefore.rlItem.setTag(false);
        }
    }

    /**
     * Selects the row at the given adapter position through its holder, if one is visible. The
     * item's own selected flag is not set here. A wrong holder type or an invalid position is
     * swallowed by the catch.
     */
    public void setSelectedView(int childPosition) {
        try {
            ItemViewHolder view = (ItemViewHolder) mRecyclerView.findViewHolderForAdapterPosition(childPosition);
            if (view != null) {
                view.setSelected(arrayList.get(childPosition));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Starts a new, empty selection list and removes the list view's child views. The items'
     * selected flags and arrayList are left unchanged.
     */
    public void resetData() {
        arrayListSelected = new ArrayList<>();
        if (mRecyclerView.getChildCount() > 0) {
            mRecyclerView.removeAllViews();
        }
    }

}
