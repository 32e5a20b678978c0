/*
 * Keeps one list of HistoryObj rows in which each row's view type picks its layout. The list is
 * edited in place, each edit with the matching notify call so the RecyclerView animates the
 * change. Header, banner and footer rows are HistoryObj instances too, told apart only by view
 * type, so every holder position indexes this same list.
 */
package com.nordatra.golf.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.nordatra.golf.Constant;
import com.nordatra.golf.DFPAds.AdUtils;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.ReceiveGift;
import com.nordatra.golf.domain.HistoryObj;
import com.nordatra.golf.view.IAds;
import com.nordatra.golf.view.ViewAdsHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * The rows of the play history tab: an optional gift header, the rounds (with a banner after the
 * third and the seventh list row), and an optional "more" footer that asks for the next page.
 * Taps go to the LoadMoreListener (FragmentPlayHistory); a tap on the gift header opens ReceiveGift
 * with the header's senders.
 */
public class AdapterFragmentHistory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface LoadMoreListener {
        void onLoadMoreHistory(int nextPage);

        void onItemClickListener(HistoryObj ob);

        void onItemPhotoClickListener(HistoryObj ob);

        void onItemMovieScoreClickListener(HistoryObj ob);

        void onItemLiveScoreClickListener(HistoryObj ob);
    }

    /** List positions that hold a banner once the list is long enough. */
    private static final int[] AD_POSITIONS = {3, 7};

    private final Context context;
    /**
     * The caller's list is kept and changed in place, not copied, so the caller sees every edit
     * and must not change the list without telling the adapter.
     */
    private final ArrayList<HistoryObj> items;
    private final Bitmap logoBitmap;
    private final Bitmap liveBitmap;
    private final Bitmap agencyBitmap;
    private final LoadMoreListener listener;

    public AdapterFragmentHistory(Context context, ArrayList<HistoryObj> items, Bitmap logoBitmap,
                                  Bitmap liveBitmap, Bitmap agencyBitmap, LoadMoreListener listener) {
        this.context = context;
        this.items = items;
        this.logoBitmap = logoBitmap;
        this.liveBitmap = liveBitmap;
        this.agencyBitmap = agencyBitmap;
        this.listener = listener;
    }

    public List<HistoryObj> getListItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Constant.TYPE_HISTORY type = items.get(position).getViewType();
        // A row with no type counts as an ordinary round. The ordinal is turned back into the enum
        // in onCreateViewHolder, so both depend on the same enum order.
        return (type == null ? Constant.TYPE_HISTORY.ITEM : type).ordinal();
    }

    private boolean hasHeader() {
        // Only index 0 can be a header; a header anywhere else is not recognised.
        return !items.isEmpty() && items.get(0).getViewType() == Constant.TYPE_HISTORY.HEADER;
    }

    public boolean isFooterView() {
        return !items.isEmpty() && items.get(items.size() - 1).getViewType() == Constant.TYPE_HISTORY.FOOTER;
    }

    /** Appends rounds; a banner row goes in at each ad position the list reaches. */
    public void addItems(Collection<HistoryObj> histories) {
        // start marks where the new rows begin, so the insert notice also covers the banners added
        // along the way.
        int start = items.size();
        for (HistoryObj history : histories) {
            if (history.getViewType() == null) history.setViewType(Constant.TYPE_HISTORY.ITEM);
            for (int adPosition : AD_POSITIONS) {
                // The check is on the list size just before a round goes in, shifted by one when a
                // header holds index 0. Example, no header and an empty list: rounds fill 0 to 2;
                // at size 3 a banner goes to 3; rounds fill 4 to 6; at size 7 a banner goes to 7;
                // rounds then follow from 8. With a header the banners land at 4 and 8.
                if (items.size() == adPosition + (hasHeader() ? 1 : 0)) {
                    HistoryObj ad = new HistoryObj();
                    ad.setViewType(Constant.TYPE_HISTORY.DFP_AD);
                    items.add(ad);
                }
            }
            items.add(history);
        }
        notifyItemRangeInserted(start, items.size() - start);
    }

    public void addHeader(HistoryObj header) {
        if (hasHeader()) {
            // A new header replaces the old one in place, so there is never more than one.
            items.set(0, header);
            notifyItemChanged(0);
        } else {
            items.add(0, header);
            notifyItemInserted(0);
        }
    }

    public void removeHeader() {
        if (hasHeader()) {
            items.remove(0);
            notifyItemRemoved(0);
        }
    }

    public void addFooter(HistoryObj footer) {
        // Removing any old footer first keeps at most one footer, and always as the last row.
        removeFooter();
        items.add(footer);
        notifyItemInserted(items.size() - 1);
    }

    public void removeFooter() {
        if (isFooterView()) {
            items.remove(items.size() - 1);
            // After the removal, size equals the index the footer had.
            notifyItemRemoved(items.size());
        }
    }

    /** Drops the rounds, banners and footer; a gift header stays. */
    public void clear() {
        // The header object is held across the clear so it can be put back at index 0. Banners go
        // too, and addItems lays them out again from the start.
        HistoryObj header = hasHeader() ? items.get(0) : null;
        items.clear();
        if (header != null) items.add(header);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Reverses getItemViewType by looking the ordinal up in the enum.
        Constant.TYPE_HISTORY type = Constant.TYPE_HISTORY.values()[viewType];
        switch (type) {
            case HEADER:
                return new HeaderHolder(inflater.inflate(R.layout.header_score_gift_history, parent, false));
            case FOOTER:
                return new FooterHolder(inflater.inflate(R.layout.history_item_more, parent, false));
            case DFP_AD:
                return new ViewAdsHolder(inflater.inflate(R.layout.layout_admob, parent, false), context);
            default:
                return new ItemHolder(inflater.inflate(R.layout.history_item_play, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final HistoryObj item = items.get(position);
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).message.setText(item.getMessageGift());
            // The click passes the header's hash result to ReceiveGift under the key list_sender.
            holder.itemView.setOnClickListener(v -> context.startActivity(
                    new Intent(context, ReceiveGift.class).putExtra("list_sender", item.getHashResult())));
        } else if (holder instanceof FooterHolder) {
            // The footer carries the page number to ask for next; the listener does the loading.
            holder.itemView.setOnClickListener(v -> listener.onLoadMoreHistory(item.getNextPage()));
        } else if (holder instanceof ViewAdsHolder) {
            ((ViewAdsHolder) holder).onShowDataAds(new IAds() {
                @Override
                public String getKeys() {
                    return Constant.GAM_HISTORY_SCREEN_ID;
                }

                @Override
                public AdSize getAdSize() {
                    return AdUtils.getAdSize(context);
                }
            });
        } else if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(item);
        }
    }

    private static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView message;

        HeaderHolder(View view) {
            super(view);
            message = view.findViewById(R.id.message_receive_gift_tv);
        }
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View view) {
            super(view);
        }
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        final TextView clubName;
        final TextView playDate;
        final TextView scoreSum;
        final TextView putt;
        final ImageView liveImg;
        final ImageView agencyIcon;
        final ImageView goraImg;
        final ImageView extras9;
        final ImageView halfScore;

        ItemHolder(View view) {
            super(view);
            clubName = view.findViewById(R.id.club_name);
            playDate = view.findViewById(R.id.play_date);
            scoreSum = view.findViewById(R.id.tvScoreSum);
            putt = view.findViewById(R.id.tvPut);
            liveImg = view.findViewById(R.id.live_img);
            agencyIcon = view.findViewById(R.id.agency_icon);
            goraImg = view.findViewById(R.id.gplus_img);
            extras9 = view.findViewById(R.id.img_extras9);
            halfScore = view.findViewById(R.id.ic_halfscore);
        }

        void bind(final HistoryObj item) {
            String name = item.getClubName();
            // The course name is appended after a space only when it is present.
            if (!TextUtils.isEmpty(item.getCourse_name())) name = name + " " + item.getCourse_name();
            clubName.setText(name);
            // A play date of zero or less shows blank; any other is formatted as year/month/day in
            // the device's default time zone.
            playDate.setText(item.getPlayDate() > 0
                    ? new SimpleDateFormat("yyyy/MM/dd").format(new Date(item.getPlayDate())) : "");
            scoreSum.setText(String.valueOf(item.getTotalShot()));
            putt.setText(item.getTotalPuttText());
            // Each badge is shown with its shared bitmap only when its id is non-empty, and hidden
            // otherwise. Both branches are needed because holders are reused for other rows.
            boolean live = !TextUtils.isEmpty(item.getLiveId());
            liveImg.setVisibility(live ? View.VISIBLE : View.GONE);
            if (live) liveImg.setImageBitmap(liveBitmap);
            boolean agency = !TextUtils.isEmpty(item.getAgencyRequestId());
            agencyIcon.setVisibility(agency ? View.VISIBLE : View.GONE);
            if (agency) agencyIcon.setImageBitmap(agencyBitmap);
            boolean gora = !TextUtils.isEmpty(item.getGora_score_id());
            goraImg.setVisibility(gora ? View.VISIBLE : View.GONE);
            if (gora) goraImg.setImageBitmap(logoBitmap);
            extras9.setVisibility(item.getHasExtra() ? View.VISIBLE : View.GONE);
            halfScore.setVisibility(item.isHalfScoreRound() ? View.VISIBLE : View.GONE);

            // Listeners are set again on every bind, replacing those a recycled holder had, so
            // each tap reports the round now shown. A tap on the row itself and a tap on the
            // detail button both go to onItemClickListener.
            itemView.findViewById(R.id.btn_history_detail).setOnClickListener(v -> listener.onItemClickListener(item));
            itemView.findViewById(R.id.btn_history_photo).setOnClickListener(v -> listener.onItemPhotoClickListener(item));
            itemView.findViewById(R.id.btn_history_movie).setOnClickListener(v -> listener.onItemMovieScoreClickListener(item));
            itemView.findViewById(R.id.live_label).setOnClickListener(v -> listener.onItemLiveScoreClickListener(item));
            itemView.setOnClickListener(v -> listener.onItemClickListener(item));
        }
    }
}
