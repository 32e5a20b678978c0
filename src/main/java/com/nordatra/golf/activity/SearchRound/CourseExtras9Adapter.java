/*
 * Renders each CourseExtras9 as a card with the course name and two par tables: holes numbered
 * above 9 fill the "in" table and the rest fill the "out" table. Binding splits the holes, fills
 * the tables, then restyles borders, buttons and header cells from the item's in/out flag. Taps on
 * the two buttons go straight to the dialog's listener with the bound item. Nothing here changes
 * the flag, so the caller must update it and rebind for the highlight to move.
 */
package com.nordatra.golf.activity.SearchRound;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.R;

import java.util.ArrayList;
import java.util.List;

public class CourseExtras9Adapter extends RecyclerView.Adapter<CourseExtras9Adapter.ViewExtra9> {

    /**
     * Shared by all holders and rebuilt on every bind, so they only hold the pars of the item
     * bound most recently.
     */
    private ArrayList<String> arrHolesIN, arrHolesOUT;
    private ArrayList<CourseExtras9> arrayList;
    private Context context;
    private DialogExtrasCourse.ListenerRequestDialogExtra9 listenerRequestDialogExtra9;

    public CourseExtras9Adapter(Context _context, ArrayList<CourseExtras9> list,
                                DialogExtrasCourse.ListenerRequestDialogExtra9 _listenerRequestDialogExtra9) {
        context = _context;
        // Copies the list, so later changes to the caller's list only show through a new adapter;
        // a null list throws here.
        arrayList = new ArrayList<>(list);
        this.listenerRequestDialogExtra9 = _listenerRequestDialogExtra9;
    }

    @Override public void onBindViewHolder(ViewExtra9 holder, final int position) {
        // Guards against an empty list; getItemCount returns this same list's size, so position is
        // in range whenever this runs.
        if(arrayList != null && arrayList.size() > 0) {
            holder.onBinding(arrayList.get(position));
        }
    }

    @Override public int getItemCount() {
        return arrayList.size();
    }

    @Override public ViewExtra9 onCreateViewHolder(ViewGroup _viewGroup, int i) {
        // Inflated without a parent, so layout_ attributes on the row's root element are not
        // applied by the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_extra_9_course, null);
        return new ViewExtra9(view);
    }

    class ViewExtra9 extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvNameCourse, tvIn, tvOut;
        private TableLayout tbInExtra, tbOutExtra;
        private LinearLayout lnIn, lnOut;
        private Button btnChoseIn, btnChoseOut;
        /**
         * Placeholder with flag -1 until the first bind replaces it with the row's item; the
         * button callbacks always send whatever this holds.
         */
        CourseExtras9 extras9 = new CourseExtras9();

        public ViewExtra9(View itemView) {
            super(itemView);
            // init
            tvNameCourse = (TextView) itemView.findViewById(R.id.tv_extra9_name_course);
            btnChoseIn = (Button) itemView.findViewById(R.id.btn_extra_9_in);
            btnChoseOut = (Button) itemView.findViewById(R.id.btn_extra_9_out);

            btnChoseIn.setOnClickListener(this);
            btnChoseOut.setOnClickListener(this);

            lnIn = (LinearLayout) itemView.findViewById(R.id.ln_extra_in);
            lnOut = (LinearLayout) itemView.findViewById(R.id.ln_extra_out);

            tvIn = (TextView) itemView.findViewById(R.id.lable_in_extra);
            tvOut = (TextView) itemView.findViewById(R.id.lable_out_extra);

            //Lấy nội dung bảng
            tbInExtra = (TableLayout) lnIn.findViewById(R.id.table_extra);
            // Both halves hold a table with the same id, so each lookup starts from its own
            // container; searching from itemView would find the first table for both fields.
            tbOutExtra = (TableLayout) lnOut.findViewById(R.id.table_extra);
        }

        /**
         * Rebinds a possibly recycled holder, updating the item reference first so that later
         * clicks and the highlight use the new item.
         */
        public void onBinding(CourseExtras9 CourseExtra9) {
            extras9 = CourseExtra9;
            tvNameCourse.setText(CourseExtra9.getCourseName());
            arrHolesIN = new ArrayList<>();
            arrHolesOUT = new ArrayList<>();
            // Splits pars by hole number and keeps list order: hole 10 with par 4 adds "4" to the
            // in list, while hole 9 with par 3 adds "3" to the out list; zero or negative numbers
            // also count as out.
            for (int i = 0; i < CourseExtra9.getLstHoles().size(); i++) {
                if(CourseExtra9.getLstHoles().get(i).getHoleNumber() > 9){
                    arrHolesIN.add(String.valueOf(CourseExtra9.getLstHoles().get(i).getPar()));
                }else{
                    arrHolesOUT.add(String.valueOf(CourseExtra9.getLstHoles().get(i).getPar()));
                }
            }

            // An in half with no holes has its par cells cleared. An out half with no holes leaves
            // its table untouched, so a recycled row keeps the pars it last showed there.
            if (arrHolesIN != null && arrHolesIN.size() > 0) {
                // Row 1 of each table holds the par cells; row 0 only has its first cell restyled
                // in checkItemHighlight.
                setDataForTable(tbInExtra.getChildAt(1), arrHolesIN);
            } else if (tbInExtra.getChildAt(1) instanceof TableRow) {
                TableRow rowIn = (TableRow) tbInExtra.getChildAt(1);
                for (int j = 1; j < rowIn.getChildCount(); j++) {
                    TextView tvCell = (TextView) rowIn.getChildAt(j);
                    if (tvCell != null) {
                        tvCell.setText("");
                    }
                }
            }

            if (arrHolesOUT != null && arrHolesOUT.size() > 0) {
                setDataForTable(tbOutExtra.getChildAt(1), arrHolesOUT);
            }

            // Runs after the tables are filled and after extras9 is replaced, since it reads the
            // flag from the new item.
            checkItemHighlight();
        }

        /**
         * This is function, using set data for table, function will import list data will set to view <code>Table</code>
         *
         * @param v will be import item <code>View</code>
         * @param data loads of data <code>List&lt;String&gt;</code>
         */
        private void setDataForTable(View v, List<String> data) {
            // Skips cell 0 and fills cells 1..n with data[0..n-1]. A row with 9 value cells needs
            // at least 9 pars: with only 8, the ninth cell asks for index 8 and
            // IndexOutOfBoundsException is thrown. Pars beyond the cell count are dropped, and a
            // view that is not a TableRow is left alone.
            if (v instanceof TableRow) {
                TableRow row = (TableRow) v;
                for (int j = 1; j < row.getChildCount(); j++) {
                    // Assumes every cell after the first is a TextView; any other view type throws
                    // ClassCastException.
                    TextView tvCell = (TextView) row.getChildAt(j);
                    if (tvCell != null) {
                        tvCell.setText(data.get(j - 1));
                    }
                }
            }
        }

        /**
         * Restyles only the first cell of the given row and leaves the par cells as they are;
         * views that are not rows are ignored.
         */
        private void changeBackgroundCellHole(View cellHole, Drawable bg) {
            if (cellHole instanceof TableRow) {
                TableRow row = (TableRow) cellHole;
                TextView tvCellHole = (TextView) row.getChildAt(0);
                if (tvCellHole != null) {
                    tvCellHole.setBackground(bg);
                }
            }
        }

        @Override public void onClick(View v) {
            // Both buttons report the item bound to this holder at tap time, not a position.
            switch (v.getId()) {
                case R.id.btn_extra_9_in:
                    listenerRequestDialogExtra9.btnInClick(extras9);
                    break;
                case R.id.btn_extra_9_out:
                    listenerRequestDialogExtra9.btnOutClick(extras9);
                    break;
                default:
                    break;
            }
        }

        /**
         * Sets the styling for one of three states, so a recycled holder does not keep the
         * previous item's highlight. Every branch sets both containers, both buttons and the first
         * cell of both table rows.
         */
        private void checkItemHighlight() {
            // Flag 1: the in half gets the green border, bold header cells and a cancel button,
            // while the out half is greyed and offers the use-this button.
            if (extras9.getIsHoleIn() == 1) {
                lnIn.setBackground(context.getResources().getDrawable(R.drawable.boder_thin_green));
                btnChoseIn.setBackground(context.getResources().getDrawable(R.drawable.boder_coner));
                btnChoseIn.setTextColor(context.getResources().getColor(R.color.main_color));
                btnChoseIn.setText(context.getResources().getString(R.string.cancel));
                tvIn.setTextColor(context.getResources().getColor(R.color.white));

                lnOut.setBackground(context.getResources().getDrawable(R.drawable.boder_thin_gray));
                btnChoseOut.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_boder_coner_green));
                btnChoseOut.setTextColor(context.getResources().getColor(R.color.white));
                btnChoseOut.setText(context.getResources().getString(R.string.btn_use_this));
                tvOut.setTextColor(context.getResources().getColor(R.color.au_analysis_main_green_color));

                changeBackgroundCellHole(tbInExtra.getChildAt(0), context.getResources().getDrawable(R.drawable.cell_table_extra_9_hole_selected_bold));
                changeBackgroundCellHole(tbInExtra.getChildAt(1), context.getResources().getDrawable(R.drawable.cell_table_extra_9_hole_selected_bold));
                changeBackgroundCellHole(tbOutExtra.getChildAt(0), context.getResources().getDrawable(R.drawable.cell_table_extra_9_hole));
                changeBackgroundCellHole(tbOutExtra.getChildAt(1), context.getResources().getDrawable(R.drawable.cell_table_extra_9_hole));
            } else if (extras9.getIsHoleIn() == 0) {
                lnOut.setBackground(context.getResources().getDrawable(R.drawable.boder_thin_green));
                btnChoseOut.setBackground(context.getResources().getDrawable(R.drawable.boder_coner));
                btnChoseOut.setTextColor(context.getResources().getColor(R.color.main_color));
                btnChoseOut.setText(context.getResources().getString(R.string.cancel));
                tvOut.setTextColor(context.getResources().getColor(R.color.white));

                lnIn.setBackground(context.getResources().getDrawable(R.drawable.boder_thin_gray));
                btnChoseIn.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_boder_coner_green));
                btnChoseIn.setTextColor(context.getResources().getColor(R.color.white));
                btnChoseIn.setText(context.getResources().getString(R.string.btn_use_this));
                tvIn.setTextColor(context.getResources().getColor(R.color.au_analysis_main_green_color));

                changeBackgroundCellHole(tbOutExtra.getChildAt(0), context.getResources().getDrawable(R.drawable.cell_table_extra_9_hole_selected_bold));
                changeBackgroundCellHole(tbOutExtra.getChildAt(1), context.getResources().getDrawable(R.drawable.cell_table_extra_9_hole_selected_bold));
                changeBackgroundCellHole(tbInExtra.getChildAt(0), context.getResources().getDrawable(R.drawable.cell_table_extra_9_hole));
                changeBackgroundCellHole(tbInExtra.getChildAt(1), context.getResources().getDrawable(R.drawable.cell_table_extra_9_hole));
            } else {
                lnIn.setBackground(context.getResources().getDrawable(R.drawable.boder_thin_gray));
                lnOut.setBackground(context.getResources().getDrawable(R.drawable.boder_thin_gray));

                btnChoseOut.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_boder_coner_green));
                btnChoseIn.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_boder_coner_green));
                btnChoseOut.setTextColor(context.getResources().getColor(R.color.white));
                btnChoseOut.setText(context.getResources().getString(R.string.btn_use_this));
                btnChoseIn.setTextColor(context.getResources().getColor(R.color.white));
                btnChoseIn.setText(context.getResources().getString(R.string.btn_use_this));

                changeBackgroundCellHole(tbInExtra.getChildAt(0), context.getResources().getDrawable(R.drawable.cell_table_extra_9_hole));
                changeBackgroundCellHole(tbInExtra.getChildAt(1), context.getResources().getDrawable(R.drawable.cell_table_extra_9_hole));
                changeBackgroundCellHole(tbOutExtra.getChildAt(0), context.getResources().getDrawable(R.drawable.cell_table_extra_9_hole));
                changeBackgroundCellHole(tbOutExtra.getChildAt(1), context.getResources().getDrawable(R.drawable.cell_table_extra_9_hole));
            }
        }
    }
}
