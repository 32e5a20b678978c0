/*
 * Binds rows that pair a yardage range with an average score, sizing parts of each text with
 * AbsoluteSizeSpan. A yardage containing "~" is split into a left part and a right part. At
 * positions 3 and 8 it is restyled only when the default language is Japanese, with the tilde
 * dropped and the right part at 12sp. Other rows always keep the tilde and use 16sp and 14sp. The
 * score is shown with two decimals, its whole part at 18sp and its fraction at 12sp.
 */
package com.nordatra.golf.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.R;
import com.nordatra.golf.models.AnalysisYardage;
import com.nordatra.golf.utils.ConvertUtils;
import com.nordatra.golf.utils.DebugLog;

import java.util.List;
import java.util.Locale;

public class AnalysisYardageAdapter extends RecyclerView.Adapter<AnalysisYardageAdapter.ViewHolder> {

    List<AnalysisYardage> items;
    Context context;

    public AnalysisYardageAdapter(List<AnalysisYardage> items, Context context) {
        this.items = items;
        this.context = context;
        addIndexList();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        //Inflate the layout, initialize the View Holder
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_row_analysis_yardage, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        //Use the provided View Holder on the onCreateViewHolder method to populate the current row on the RecyclerView
        AnalysisYardage analysisYardage = items.get(position);
        // Positions 3 and 8 follow a different yardage rule from every other row.
        if (position == 3 || position == 8) {
            String yardageText = analysisYardage.getYardage();
            CharSequence yardage = yardageText;
            if ((Locale.getDefault().getLanguage().equals("ja") || Locale.getDefault().getLanguage().equals("JA"))
                    && yardageText.contains("~")) {
                // Needs text on both sides of the tilde. "100 ~ 150" gives "100" and "150", but
                // "100~" makes split return one element, so index 1 would be out of range.
                String textSplitLeft = yardageText.split("~")[0].trim();
                String textSplitRight = yardageText.split("~")[1].trim();
                SpannableString span1 = new SpannableString(textSplitLeft);
                span1.setSpan(new AbsoluteSizeSpan(ConvertUtils.spToPx(16, context)), 0, textSplitLeft.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                SpannableString span2 = new SpannableString(textSplitRight);
                span2.setSpan(new AbsoluteSizeSpan(ConvertUtils.spToPx(12, context)), 0, textSplitRight.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // The tilde is not put back here, so "100~150" shows as "100" at 16sp followed
                // directly by "150" at 12sp.
                yardage = TextUtils.concat(span1, span2);
                DebugLog.d("check format :" + yardage);
            }
            viewHolder.tvAnalysisYardage.setText(yardage);

        } else {
            String yardageText = analysisYardage.getYardage();
            CharSequence yardage = yardageText;
            // Unlike the branch above, this applies in every locale.
            if (yardageText.contains("~")) {
                String textSplitLeft = yardageText.split("~")[0].trim();
                String textSplitRight = yardageText.split("~")[1].trim();
                SpannableString span1 = new SpannableString(textSplitLeft);
                span1.setSpan(new AbsoluteSizeSpan(ConvertUtils.spToPx(16, context)), 0, textSplitLeft.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                SpannableString span2 = new SpannableString(textSplitRight);
                span2.setSpan(new AbsoluteSizeSpan(ConvertUtils.spToPx(14, context)), 0, textSplitRight.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // The tilde stays between the two parts and keeps the TextView's own size.
                yardage = TextUtils.concat(span1, "~", span2);
                DebugLog.d("check format :" + yardage);
            }
            viewHolder.tvAnalysisYardage.setText(yardage);
        }

        // Locale.ENGLISH makes the decimal separator a dot, which formatTextBySize splits on. For
        // example, 85.456 becomes "85.46".
        CharSequence score = String.format(Locale.ENGLISH, "%.2f", Double.valueOf(analysisYardage.getAvg_score()));
        viewHolder.tvAnalysisScore.setText(formatTextBySize(score.toString()));
    }

    /**
     * Splits at the dot and sizes the parts, so "85.46" becomes "85" at 18sp, an unstyled ".", and
     * "46" at 12sp. An empty string gives "", and text without a dot is returned unchanged.
     * textSplitRight holds the part before the dot.
     */
    private CharSequence formatTextBySize(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            if (!text.contains(".")) {
                return text;
            }
        }
        String textSplitRight = text.split("\\.")[0].trim();
        String textSplitLeft = text.split("\\.")[1].trim();
        SpannableString span1 = new SpannableString(textSplitRight);
        span1.setSpan(new AbsoluteSizeSpan(ConvertUtils.spToPx(18, context)), 0, textSplitRight.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        SpannableString span2 = new SpannableString(textSplitLeft);
        span2.setSpan(new AbsoluteSizeSpan(ConvertUtils.spToPx(12, context)), 0, textSplitLeft.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return TextUtils.concat(span1, ".", span2);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void addIndexList() {

    }

    /**
     * Caches the two TextViews of a row so binding does not repeat the view lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvAnalysisYardage, tvAnalysisScore;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAnalysisYardage = (TextView) itemView.findViewById(R.id.tvAnalysisYardage);
            tvAnalysisScore = (TextView) itemView.findViewById(R.id.tvAnalysisScore);
        }
    }
}
