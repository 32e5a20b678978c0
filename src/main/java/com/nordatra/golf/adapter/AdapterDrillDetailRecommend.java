/*
 * Shows a recommended drill list a few rows at a time: the first five items (or fewer) appear,
 * followed by one footer row that holds an expand button. count is the number of item rows shown,
 * so the footer always sits at position count and getItemCount is count + 1. sizeList starts as
 * the list size capped at 20. Each expand tap takes five off sizeList, adds the smaller of five
 * and what is left to count, and redraws the whole list. Tapping an item row passes its
 * ObItemDrillCommand to the OnItemClick given to the constructor.
 */
package com.nordatra.golf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.DrillHomeAct;
import com.nordatra.golf.listener.OnItemClick;
import com.nordatra.golf.object.ObItemDrillCommand;
import com.nordatra.golf.utils.YgoLog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterDrillDetailRecommend extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    Context context;
    ArrayList<ObItemDrillCommand> listObItemDrillDisplayDetail;
    private OnItemClick onClickDetail;
    /**
     * The number of item rows shown now, which is also the footer's position.
     */
    private int count;
    /**
     * After each expand tap this is the number of items still hidden among the first 20, so a list
     * longer than 20 never shows more than 20 rows.
     */
    private int sizeList = 20;

    public AdapterDrillDetailRecommend(Context context, ArrayList<ObItemDrillCommand> lstDrillGroup, OnItemClick onClickDetail) {
        this.listObItemDrillDisplayDetail = lstDrillGroup;
        this.context = context;
        this.count = 5;
        this.onClickDetail = onClickDetail;
        // A null list leaves count at 5 and sizeList at 20. With 12 items, sizeList becomes 12 and
        // count stays 5, so 5 rows show plus the footer.
        if(lstDrillGroup != null) {
            if(lstDrillGroup.size() <= 20) {
                sizeList = listObItemDrillDisplayDetail.size();
            }

            if(listObItemDrillDisplayDetail.size() < 5) {
                this.count = listObItemDrillDisplayDetail.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * The footer is the row right after the last item shown.
     */
    private boolean isPositionFooter(int position){
        return position == count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.footer_drill_detail, parent, false);
            return new FooterViewHolder(view);
        } else if(viewType == TYPE_ITEM) {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_drill_command_list, parent, false);
            return new ViewHolderDrillCommand(view);
        }
        // getItemViewType returns only TYPE_ITEM or TYPE_FOOTER, so this line is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).onBindingView();
        }
        // Item positions run from 0 to count - 1, and count never goes past the list size, so get
        // stays in range.
        if (listObItemDrillDisplayDetail != null && listObItemDrillDisplayDetail.size() > 0) {
            if(holder instanceof FooterViewHolder) {
                ((FooterViewHolder) holder).onBindingView();
            } else if(holder instanceof ViewHolderDrillCommand) {
                ((ViewHolderDrillCommand) holder).onBindingView(listObItemDrillDisplayDetail.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return (this.count + 1);
    }

    class ViewHolderDrillCommand extends RecyclerView.ViewHolder implements View.OnClickListener {
        ObItemDrillCommand obItemDrillCommand;
        private ImageView imgDrillCommand;
        private TextView tvDrillCommand;
        private LinearLayout lnDrillDetaillClick;
        private View viewLine;

        public ViewHolderDrillCommand(View item) {
            super(item);
            imgDrillCommand =
                    (ImageView) item.findViewById(R.id.img_drill_item_command);
            tvDrillCommand = (TextView) item.findViewById(R.id.tv_drill_item_command);
            // Colours are set once per holder because every item row looks the same.
            tvDrillCommand.setTextColor(context.getResources().getColor(R.color.black));
            this.lnDrillDetaillClick = item.findViewById(R.id.ln_item_recommend_click);
            this.viewLine = item.findViewById(R.id.divider);
            viewLine.setBackgroundColor(context.getResources().getColor(R.color.gray));
            // The listener is attached once here; onClick reads the item field set by the latest
            // bind, so a recycled holder reports the item it shows now.
            lnDrillDetaillClick.setOnClickListener(this);
            DrillHomeAct.onClickAgain(lnDrillDetaillClick);
        }

        public void onBindingView(ObItemDrillCommand obItemDrillCommand) {
            tvDrillCommand.setText(obItemDrillCommand.getProgram_name());
            // The thumbnail value is appended to the image URL prefix from Constant.
            String url = Constant.URL_PREFIX_IMAGE_DRILL + obItemDrillCommand.getThumbnail();
            Picasso.with(context).load(url).fit().centerInside().into(imgDrillCommand);
            this.obItemDrillCommand = obItemDrillCommand;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.img_drill_item_command
                    || id == R.id.ln_item_recommend_click
                    || id == R.id.tv_drill_item_command) {
                onClickDetail.onAdapterItemClick(obItemDrillCommand);
            }
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {
        Button btnExpand;
        public FooterViewHolder(View itemView) {
            super(itemView);
            btnExpand = (Button) itemView.findViewById(R.id.btn_drill_detail_expand);
            btnExpand.setOnClickListener(this);
        }

        // Each click reveals up to five more items
        @Override
        public void onClick(View v) {
            // With 12 items, the first tap sets sizeList to 7 and count to 10 and keeps the
            // button. The second tap sets sizeList to 2 and count to 12 and hides the button. With
            // five or fewer items, the first tap makes sizeList zero or less, so nothing shown
            // changes.
            if (v.getId() == R.id.btn_drill_detail_expand) {
                sizeList -= 5;
                YgoLog.d("CLICK", "btn CLICK");
                if(sizeList > 0) {
                    if(sizeList > 5) {
                        count += 5;
                        AdapterDrillDetailRecommend.this.notifyDataSetChanged();
                    } else {
                        count += sizeList;
                        AdapterDrillDetailRecommend.this.notifyDataSetChanged();
                    }

                    // The button stays only if more than five items are still hidden after this
                    // reveal. With 30 items, the third tap brings count to 20 and leaves sizeList
                    // at 5, so the button is hidden.
                    if(sizeList -5 > 0) {
                        btnExpand.setVisibility(View.VISIBLE);
                    } else {
                        btnExpand.setVisibility(View.GONE);
                    }
                }
            }
        }

        public void onBindingView() {

        }
    }


}
