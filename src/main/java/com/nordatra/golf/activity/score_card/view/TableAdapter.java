/*
 * Shows a golf scorecard in a RecyclerView, one row per hole, driven by the first player's hole
 * list. That list sets the row count, and each hole's type ordinal decides whether the row holds
 * an ad, a single hole, or a summary row. getItemViewType, onCreateViewHolder and onBindViewHolder
 * all read the same hole at the same position, so holder kind and binding always agree. detailType
 * chooses between the first player's detail columns and up to three other players' score columns.
 * isStable changes score colours and putt display. Row taps go to one OnItemClickListener, which
 * must be set before any row is tapped.
 */
package com.nordatra.golf.activity.score_card.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.DFPAds.AdUtils;
import com.nordatra.golf.DFPAds.DFPConfig;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_card.object.HoleObject;
import com.nordatra.golf.activity.score_card.object.PlayerObject;
import com.nordatra.golf.utils.ScreenUtil;
import com.nordatra.golf.view.CustomDFPView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.List;

public class TableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index 0 is the player whose holes define the rows; indexes 1 to 3 fill the other players'
     * columns, and players beyond index 3 are never shown. Every player's hole list is read at the
     * same adapter position, so each list must be at least as long as player 0's.
     */
    private List<PlayerObject> mPlayers;
    private Context mContext;
    /**
     * Holds an ordinal of TYPEDETAIL rather than the enum, and is read at bind time, so changes
     * show only after rows are rebound.
     */
    private int detailType = TYPEDETAIL.ME.ordinal();
    private OnItemClickListener listener;
    /**
     * When true, stroke text is black, putts are hidden on hole rows and score cells get a
     * transparent background instead of a colour.
     */
    private boolean isStable = false;

    public TableAdapter(Context context, List<PlayerObject> players) {
        mPlayers = players;
        mContext = context;
    }

    private Context getContext() {
        return mContext;
    }

    /**
     * Any value other than ME's ordinal selects the players layout.
     */
    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public void setStable(boolean stable) {
        isStable = stable;
    }

    /**
     * These ordinals serve both as RecyclerView view types and as the values compared with
     * HoleObject.getType(), so reordering the constants changes which rows become ads, holes or
     * summaries.
     */
    public enum TYPEVIEW {
        IN_OUT, ITEM, ADs,// xu ly quang cao
    }

    /**
     * positionPlayer is the player column index (0 to 3) for hole rows, but the adapter position
     * for summary rows.
     */
    public interface OnItemClickListener {
        void onItemClick(HoleObject ho, int positionPlayer);
    }

    public enum TYPEDETAIL {ME, PLAYERS}

    public void setOnClickItem(OnItemClickListener _listener) {
        listener = _listener;
    }

    /**
     * With a null or empty list it returns a freshly built PlayerObject, so getItemCount can still
     * call getHoles; with a non-empty list an index past the end still throws from List.get.
     */
    private PlayerObject getPlayerObject(int position) {
        PlayerObject po = PlayerObject.newBuilder().build();
        if (mPlayers != null && mPlayers.size() > 0) {
            po = mPlayers.get(position);
        }
        return po;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view type outside the three branches, such as the -1 from getItemViewType, leaves this
        // null.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        if (viewType == TYPEVIEW.ADs.ordinal()) {
            view = inflater.inflate(R.layout.item_ad_sc_portrait, parent, false);
            viewHolder = new ViewAds(view);
        } else if (viewType == TYPEVIEW.ITEM.ordinal()) {
            view = inflater.inflate(R.layout.scorecard_portrait_table_row, parent, false);
            viewHolder = new ViewItem(view);
        } else if (viewType == TYPEVIEW.IN_OUT.ordinal()) {
            view = inflater.inflate(R.layout.scorecard_portrait_table_row_in_out, parent, false);
            viewHolder = new ViewItemInOut(view);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {

        if (mPlayers != null) {
            // Only player 0's hole type is consulted; other players' hole types at the same
            // position have no effect on the row kind.
            HoleObject ho = getPlayerObject(0).getHoles().get(position);
            if (ho != null) {
                if (ho.getType() == TYPEVIEW.ADs.ordinal()) {
                    return TYPEVIEW.ADs.ordinal();
                } else if (ho.getType() == TYPEVIEW.ITEM.ordinal()) {
                    return TYPEVIEW.ITEM.ordinal();
                } else if (ho.getType() == TYPEVIEW.IN_OUT.ordinal()) {
                    return TYPEVIEW.IN_OUT.ordinal();
                }
            }
        }
        // Reached when the list is null, the hole is null, or its type matches no TYPEVIEW
        // ordinal.
        return -1;
    }

    public class ViewAds extends RecyclerView.ViewHolder {
        private ViewGroup viewMain;
        private CustomDFPView mCustomAdView;
        private AdView mPublisherAdView;

        public ViewAds(View itemView) {
            super(itemView);
            viewMain = itemView.findViewById(R.id.ads_view);
            viewMain.setVisibility(View.VISIBLE);

        }

        /**
         * Clears earlier ad views first so a rebind does not stack a second ad in the container.
         * The last row gets a medium rectangle and every other ad row gets the size from AdUtils;
         * for example, with 24 rows, position 23 gets the rectangle.
         */
        public void showAds(int position) {
            if (viewMain.getChildCount() > 0) {
                viewMain.removeAllViews();
            }
            if (position == getPlayerObject(0).getHoles().size() - 1) {
                loadViewAdsRectangle();

            } else {
                loadViewAds();
            }
        }

        /**
         * Builds a new AdView on each call using the second ad unit key. The container stays
         * INVISIBLE while loading, so its space stays reserved; a failure switches to GONE and
         * collapses the row.
         */
        private void loadViewAdsRectangle() {
            AdSize adSize = AdSize.MEDIUM_RECTANGLE;

            String AdUnitId = DFPConfig.DFP_LIST_KEY_SC_PORTRAIT[1];
            mPublisherAdView = new AdView(mContext);
            mPublisherAdView.setAdSize(adSize);
            mPublisherAdView.setAdUnitId(AdUnitId);
            mPublisherAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    viewMain.setVisibility(View.GONE);
                    mPublisherAdView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // A View that still has a parent cannot be added to another ViewGroup, so it
                    // is detached first.
                    if (mPublisherAdView.getParent() != null) {
                        ((ViewGroup) mPublisherAdView.getParent()).removeView(mPublisherAdView);
                    }
                    viewMain.addView(mPublisherAdView);
                    viewMain.setVisibility(View.VISIBLE);
                    mPublisherAdView.setVisibility(View.VISIBLE);

                    // Invalidating and relaying out the container's parent lets the row resize to
                    // the ad's real height once it arrives.
                    if (viewMain.getParent() != null) {
                        ((ViewGroup) viewMain.getParent()).invalidate();
                        ((ViewGroup) viewMain.getParent()).requestLayout();
                    }
                }
            });


            // Unlike loadViewAds, which uses GONE, INVISIBLE keeps the rectangle's space in the
            // layout during the load.
            viewMain.setVisibility(View.INVISIBLE);
            mPublisherAdView.setVisibility(View.INVISIBLE);

            // Create an ad request.
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // Start loading the ad in the background.
            mPublisherAdView.loadAd(adRequestBuilder.build());

        }

        /**
         * Uses the first ad unit key with the size from AdUtils, through CustomDFPView instead of
         * a bare AdView. The row takes no space until onSuccess makes it visible.
         */
        private void loadViewAds() {
            AdSize adSize = AdUtils.getAdSize(mContext);
            String AdUnitId = DFPConfig.DFP_LIST_KEY_SC_PORTRAIT[0];
            mCustomAdView = new CustomDFPView(mContext);
            mCustomAdView.setAdsInfo(AdUnitId, adSize);
            mCustomAdView.setDfpListener(new CustomDFPView.CustomDFPListener() {
                @Override
                public void onError() {
                    viewMain.setVisibility(View.GONE);
                    mCustomAdView.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess() {
                    if (mCustomAdView.getParent() != null) {
                        ((ViewGroup) mCustomAdView.getParent()).removeView(mCustomAdView);
                    }
                    viewMain.addView(mCustomAdView);
                    viewMain.setVisibility(View.VISIBLE);
                    mCustomAdView.setVisibility(View.VISIBLE);
                    if (viewMain.getParent() != null) {
                        ((ViewGroup) viewMain.getParent()).invalidate();
                        ((ViewGroup) viewMain.getParent()).requestLayout();
                    }
                }
            });

            // Hidden before loading starts, so a slow or failed load never shows an empty box.
            viewMain.setVisibility(View.GONE);
            mCustomAdView.setVisibility(View.GONE);
            mCustomAdView.loadViewAds();
        }
    }

    /**
     * Holds the views for one hole row, with a detail section for player 0 and a players section
     * for side-by-side scores.
     */
    public class ViewItem extends RecyclerView.ViewHolder {
        public TextView holeNumberTv;
        public TextView parTv;
        public TextView yardTv;
        TextView stroke;
        LinearLayout detailItem;
        LinearLayout playersItem;
        TextView putt;
        TextView extra;
        TextView tee;
        ImageView fair,gir,sand;
        TextView ob, water;
        LinearLayout cellColor;


        public ViewItem(View itemView) {
            super(itemView);
            // Holders are never reused, so each bind starts from a freshly inflated layout. Cell
            // widths, backgrounds and listeners set on some branches are never reset, so this
            // matters.
            setIsRecyclable(false);
            detailItem = itemView.findViewById(R.id.sc_row_item_detail);
            playersItem = itemView.findViewById(R.id.sc_row_item_players);
            holeNumberTv = itemView.findViewById(R.id.hole_item);
            parTv = itemView.findViewById(R.id.par_item);
            yardTv = itemView.findViewById(R.id.yard_item);
            stroke = itemView.findViewById(R.id.stroke);
            putt = itemView.findViewById(R.id.putt);
            extra = itemView.findViewById(R.id.extra_item);
            tee = itemView.findViewById(R.id.tee_item);
            fair = itemView.findViewById(R.id.faiway_item);
            gir = itemView.findViewById(R.id.gir_item);
            sand = itemView.findViewById(R.id.sand_item);
            ob = itemView.findViewById(R.id.ob_item);
            water = itemView.findViewById(R.id.water_item);
            cellColor = itemView.findViewById(R.id.cell_color);

        }


        /**
         * Fills the score cells through showDetailMe, then the yard, par and hole number cells
         * that both modes share. A tap on the whole row reports this hole with player index 0.
         */
        public void showData(final HoleObject ho, final int position, final OnItemClickListener listener) {
            if (detailType == TYPEDETAIL.ME.ordinal()) {
                detailItem.setVisibility(View.VISIBLE);
                playersItem.setVisibility(View.GONE);
                showDetailMe(ho, position, true);
            } else {
                detailItem.setVisibility(View.GONE);
                playersItem.setVisibility(View.VISIBLE);
                showDetailMe(ho, position, false);
            }
            // Concatenating with "" turns the numeric getters into text.
            yardTv.setText(ho.getYard() + "");
            parTv.setText(ho.getPar() + "");
            holeNumberTv.setText(ho.getHoleNumber() + "");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the listener passed in from onBindViewHolder, which is the adapter's
                    // field.
                    listener.onItemClick(ho, 0);
                }
            });

        }



        /**
         * Cells start with a single space as placeholder. A putt is shown only when a stroke was
         * entered, the putt is enabled and the table is not stable. Outside stable mode the stroke
         * is parsed to pick the cell colour against par.
         */
        private void updatePlayerScore(int position, HoleObject holeObject, TextView _stroke, TextView _putt, TextView _extra, View _cellColor) {
            _stroke.setTextColor(isStable ? Color.BLACK : Color.WHITE);
            _putt.setTextColor(!isStable ? Color.WHITE : Color.BLACK);
            _putt.setText(" ");
            _stroke.setText(" ");
            if (holeObject.getStroke().length() > 0) {
                _stroke.setText(holeObject.getStroke());
                if (!holeObject.isPuttDisable() && !isStable) {
                    _putt.setText(holeObject.getPutt() + "");
                }
            }
            if (isStable) {
                updateCellStableColor(_cellColor);
            } else {
                // An empty stroke becomes 0, which updateCellColor treats as no score and leaves
                // the background alone. Non-numeric text throws NumberFormatException.
                int score = holeObject.getStroke().length() > 0 ? Integer.parseInt(holeObject.getStroke()) : 0;
                updateCellColor(_cellColor, position, score, holeObject.getPar());
                ViewGroup.LayoutParams params = _cellColor.getLayoutParams();
                // The empty check runs before parseInt, so an empty putt is never parsed. For
                // example, stroke "12" with putt "10" widens the cell to 40dp so both values fit.
                if (holeObject.getStroke().length() >= 2 && !holeObject.getPutt().equals("") && Integer.parseInt(holeObject.getPutt()) >= 10) {
                    params.width = (int) ScreenUtil.dpToPx(mContext, 40);
                    _cellColor.setLayoutParams(params);
                }

            }

            _extra.setText(holeObject.getExtra());

        }

        /**
         * Player 0's score cells are bound in both modes. After that, either the detail cells or
         * the other players' columns are filled. Taps on the extra cell and the score cell also
         * report player index 0.
         */
        private void showDetailMe(final HoleObject holeObject, final int position, boolean isShow) {
            extra.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(holeObject, 0);
                }
            });
            cellColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holeObject, 0);
                }
            });
            updatePlayerScore(0, holeObject, stroke, putt, extra, cellColor);
            if (isShow) { // me
                tee.setText(holeObject.getTee());
                // A zero or negative OB count shows blank here. Water is shown only when it is
                // positive.
                ob.setText(holeObject.getOb() <= 0 ? "" : holeObject.getOb() + "");
                water.setText(holeObject.getWater() > 0 ? holeObject.getWater() + "" : "");
                // getFair and getGir return drawable resource ids that are set directly as icons.
                fair.setImageResource(holeObject.getFair());
                gir.setImageResource(holeObject.getGir());
                updateSandShotViewBg(sand, holeObject.getSand());
            } else {
                showPlayersInfo(position);
            }

        }

        /**
         * Looks up the three extra player columns on every bind. Loop index i is the player index,
         * shown in layout column i+1. With a single player, the columns keep their inflated
         * contents.
         */
        private void showPlayersInfo(final int position) {
            LinearLayout lnp2 = itemView.findViewById(R.id.ln_player2);
            TextView stroke2 = itemView.findViewById(R.id.stroke_p2);
            TextView putt2 = itemView.findViewById(R.id.putt_p2);
            TextView extra2 = itemView.findViewById(R.id.extra_item_p2);
            LinearLayout cellColor2 = itemView.findViewById(R.id.cell_color2);

            LinearLayout lnp3 = itemView.findViewById(R.id.ln_player3);
            TextView stroke3 = itemView.findViewById(R.id.stroke_p3);
            TextView putt3 = itemView.findViewById(R.id.putt_p3);
            TextView extra3 = itemView.findViewById(R.id.extra_item_p3);
            LinearLayout cellColor3 = itemView.findViewById(R.id.cell_color3);

            LinearLayout lnp4 = itemView.findViewById(R.id.ln_player4);
            TextView stroke4 = itemView.findViewById(R.id.stroke_p4);
            TextView putt4 = itemView.findViewById(R.id.putt_p4);
            TextView extra4 = itemView.findViewById(R.id.extra_item_p4);
            LinearLayout cellColor4 = itemView.findViewById(R.id.cell_color4);
            if (mPlayers.size() > 1) {

                for (int i = 1; i < mPlayers.size(); i++) {
                    if (i < 4) {
                        // Reads player i's hole at the same adapter position as player 0's, which
                        // assumes the lists line up hole for hole.
                        final HoleObject holeObj = getPlayerObject(i).getHoles().get(position);
                        if (i == 1) {
                            lnp2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    listener.onItemClick(holeObj, 1);
                                }
                            });
                            updatePlayerScore(1, holeObj, stroke2, putt2, extra2, cellColor2);
                        }
                        if (i == 2) {
                            lnp3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    listener.onItemClick(holeObj, 2);
                                }
                            });
                            updatePlayerScore(2, holeObj, stroke3, putt3, extra3, cellColor3);
                        }
                        if (i == 3) {
                            lnp4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    listener.onItemClick(holeObj, 3);
                                }
                            });
                            updatePlayerScore(3, holeObj, stroke4, putt4, extra4, cellColor4);
                        }

                    }
                }
            }
        }
    }

    /**
     * Summary rows. Here fair, gir and sand are text cells showing figures rather than icons.
     */
    public class ViewItemInOut extends RecyclerView.ViewHolder {
        public TextView holeNumberTv;
        public TextView parTv;
        public TextView yardTv;
        TextView stroke;
        LinearLayout detailItem;
        LinearLayout playersItem;
        TextView putt;
        TextView extra;
        TextView tee;
        TextView fair,gir,sand;
        TextView ob, water;
        LinearLayout cellColor;


        public ViewItemInOut(View itemView) {
            super(itemView);
            setIsRecyclable(false);
            detailItem = itemView.findViewById(R.id.sc_row_item_detail);
            playersItem = itemView.findViewById(R.id.sc_row_item_players);
            holeNumberTv = itemView.findViewById(R.id.hole_item);
            parTv = itemView.findViewById(R.id.par_item);
            yardTv = itemView.findViewById(R.id.yard_item);
            stroke = itemView.findViewById(R.id.stroke);
            putt = itemView.findViewById(R.id.putt);
            extra = itemView.findViewById(R.id.extra_item);
            tee = itemView.findViewById(R.id.tee_item);
            fair = itemView.findViewById(R.id.faiway_item);
            gir = itemView.findViewById(R.id.gir_item);
            sand = itemView.findViewById(R.id.sand_item);
            ob = itemView.findViewById(R.id.ob_item);
            water = itemView.findViewById(R.id.water_item);
            cellColor = itemView.findViewById(R.id.cell_color);

        }


        /**
         * The hole-number cell is never set from getHoleNumber; it is only relabeled by position
         * counted from the end of player 0's list. For example, with 22 rows, position 20 gets NET
         * stacked vertically with 8dp padding, 19 gets GROSS, and 18 and 9 are blanked.
         */
        public void showData(final HoleObject ho, final int position) {
            if (detailType == TYPEDETAIL.ME.ordinal()) {
                detailItem.setVisibility(View.VISIBLE);
                playersItem.setVisibility(View.GONE);
                showDetailMe(ho, position, true);
            } else {
                detailItem.setVisibility(View.GONE);
                playersItem.setVisibility(View.VISIBLE);
                showDetailMe(ho, position, false);
            }
            yardTv.setText(ho.getYard() + "");
            parTv.setText(ho.getPar() + "");
            if(position == 9){
                holeNumberTv.setText("");
            }
            if (position == getPlayerObject(0).getHoles().size() - 2) {
                holeNumberTv.setText("N\nE\nT");
                holeNumberTv.setPadding(0, (int) ScreenUtil.dpToPx(mContext, 8), 0, (int) ScreenUtil.dpToPx(mContext, 8));
            }
            if (position == getPlayerObject(0).getHoles().size() - 3) {
                holeNumberTv.setText("G\nR\nO\nS\nS");
            }
            if (position == getPlayerObject(0).getHoles().size() - 4) {
                holeNumberTv.setText("");
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the adapter position, not a player index as hole rows do.
                    listener.onItemClick(ho, position);
                }
            });

        }


        /**
         * position here is the adapter position, used to spot the net row at size minus 2, where
         * the stroke total is hidden in stable mode.
         */
        private void updatePlayerScore(int position, HoleObject holeObject, TextView _stroke, TextView _putt, TextView _extra) {
            _putt.setText(" ");
            _stroke.setText(" ");
            if (position == getPlayerObject(0).getHoles().size() - 2) {
                // total
                if (!isStable) {
                    _stroke.setText(holeObject.getStroke());
                }
            } else {
                _stroke.setText(holeObject.getStroke());
            }
            // A putt is shown only if enabled, non-empty, above zero and not in stable mode.
            if (!holeObject.isPuttDisable() && !holeObject.getPutt().equals("") && Integer.parseInt(holeObject.getPutt()) > 0 && !isStable) {
                _putt.setText(holeObject.getPutt() + "");
            }
            // For holes typed IN_OUT, this second test overrides the first: any non-empty putt of
            // zero or more is shown, even in stable mode or with putts disabled.
            if (holeObject.getType() == TYPEVIEW.IN_OUT.ordinal() && !holeObject.getPutt().equals("") && Integer.parseInt(holeObject.getPutt()) >= 0) {
                _putt.setText(holeObject.getPutt() + "");
            }

            _extra.setText(holeObject.getExtra());

        }

        /**
         * On the net row the detail cells keep their inflated contents. Other summary rows show
         * tee, fairway and GIR percentages, sand, OB and water.
         */
        private void showDetailMe(final HoleObject holeObject, final int position, boolean isShow) {
            updatePlayerScore(position,holeObject, stroke, putt, extra);
            if (isShow) { // me
                if (position == getPlayerObject(0).getHoles().size() - 2) {

                } else {
                    tee.setText(holeObject.getTee());
                    fair.setText(holeObject.getFair() + "%");
                    gir.setText(holeObject.getGir() + "%");
                    sand.setText(holeObject.getSand() + "");
                    // Unlike hole rows, zero OB and zero water are shown here; only negative
                    // values are blanked.
                    ob.setText(holeObject.getOb() < 0 ? "" : holeObject.getOb() + "");
                    water.setText(holeObject.getWater() >= 0 ? holeObject.getWater() + "" : "");
                }
            } else {
                showPlayersInfo(position);
            }

        }

        /**
         * Summary columns for the other players get neither click listeners nor score colours,
         * only text.
         */
        private void showPlayersInfo(final int position) {
            TextView stroke2 = itemView.findViewById(R.id.stroke_p2);
            TextView putt2 = itemView.findViewById(R.id.putt_p2);
            TextView extra2 = itemView.findViewById(R.id.extra_item_p2);

            TextView stroke3 = itemView.findViewById(R.id.stroke_p3);
            TextView putt3 = itemView.findViewById(R.id.putt_p3);
            TextView extra3 = itemView.findViewById(R.id.extra_item_p3);

            TextView stroke4 = itemView.findViewById(R.id.stroke_p4);
            TextView putt4 = itemView.findViewById(R.id.putt_p4);
            TextView extra4 = itemView.findViewById(R.id.extra_item_p4);

            if (mPlayers.size() > 1) {
                for (int i = 1; i < mPlayers.size(); i++) {
                    if (i < 4) {
                        final HoleObject holeObj = getPlayerObject(i).getHoles().get(position);
                        if (i == 1) {
                            updatePlayerScore(position, holeObj, stroke2, putt2, extra2);
                        }
                        if (i == 2) {
                            updatePlayerScore(position, holeObj,  stroke3, putt3, extra3);
                        }
                        if (i == 3) {
                            updatePlayerScore(position, holeObj, stroke4, putt4, extra4);
                        }

                    }
                }
            }
        }
    }

    /**
     * Branches on the same type test as getItemViewType, so each cast matches the holder created
     * for that position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (mPlayers != null) {
            HoleObject ho = getPlayerObject(0).getHoles().get(position);
            if (ho != null) {
                if (ho.getType() == TYPEVIEW.ADs.ordinal()) {
                    ((ViewAds) viewHolder).showAds(position);
                } else if (ho.getType() == TYPEVIEW.ITEM.ordinal()) {
                    ((ViewItem) viewHolder).showData(ho, position,listener);
                } else if (ho.getType() == TYPEVIEW.IN_OUT.ordinal()) {
                    ((ViewItemInOut) viewHolder).showData(ho, position);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // With a null or empty player list, this falls back to the holes of a default-built
        // PlayerObject.
        return getPlayerObject(0).getHoles().size();
    }

    /**
     * Only a value of exactly 1 shows the check mark; every other value clears the image.
     */
    public void updateSandShotViewBg(ImageView img, int sandShot) {
        if (sandShot == 1) {
            img.setImageResource(R.drawable.sc_check_mark);
        } else {
            img.setImageResource(R.color.transparent);
        }
    }

    /**
     * Colours the score cell by strokes minus par. Below -2 gives the gold image, -2 through +2
     * give backgrounds 1 to 5, and above +2 gives background 6. For example, 2 on a par 5 gives -3
     * and gold, while 6 on a par 4 gives +2 and background 5. A score of 0 means not entered and
     * leaves the background unchanged.
     */
    public void updateCellColor(View cellColor, int position, int score, int par) {
        if (score != 0) {
            if (score - par < -2) {


                Resources res = mContext.getResources();
                Bitmap src = BitmapFactory.decodeResource(res, R.drawable.gold);
                RoundedBitmapDrawable dr =
                        RoundedBitmapDrawableFactory.create(res, src);
                // RoundedBitmapDrawable takes the radius in pixels, not dp, so the visible
                // rounding varies with screen density.
                dr.setCornerRadius(15.0f);
                cellColor.setBackground(dr);
            } else if (score - par == -2) {
                cellColor.setBackgroundResource(R.drawable.sc_round_bg_1);
            } else if (score - par == -1) {
                cellColor.setBackgroundResource(R.drawable.sc_round_bg_2);

            } else if (score - par == 0) {
                cellColor.setBackgroundResource(R.drawable.sc_round_bg_3);

            } else if (score - par == 1) {
                cellColor.setBackgroundResource(R.drawable.sc_round_bg_4);

            } else if (score - par == 2) {
                cellColor.setBackgroundResource(R.drawable.sc_round_bg_5);

            } else if (score - par > 2) {
                cellColor.setBackgroundResource(R.drawable.sc_round_bg_6);

            }
        }
    }
    /**
     * Stable mode drops score colouring in favour of a transparent cell.
     */
    public void updateCellStableColor(View cellColor) {
        cellColor.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
    }

}
