/*
 * Shows the movies of a play history as thumbnails in a RecyclerView. Each row loads its image
 * with Picasso from Constant.URL_LOAD_IMAGE plus the item's thumbnail path and shows the program
 * name. Tapping the thumbnail opens GolfSUVTActivity with a detail-page URL built from the item's
 * program code, cref and spec. The adapter keeps the list it is given by reference and does not
 * copy it.
 */
package com.nordatra.golf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfSUVTActivity;
import com.nordatra.golf.object.ObjItemThumbMovie;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterThumbMoviePlayHistory extends RecyclerView.Adapter<AdapterThumbMoviePlayHistory.RecyclerViewHolder> {
    ArrayList<ObjItemThumbMovie> mDataSet;
    Context context;

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView textExplain;
        ImageView ivMovieThumb;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            textExplain = (TextView) itemView.findViewById(R.id.tv_explain_movie);
            ivMovieThumb = (ImageView) itemView.findViewById(R.id.iv_movie_thumb);
        }
    }


    public AdapterThumbMoviePlayHistory(Context context, ArrayList<ObjItemThumbMovie> mProductList) {
        mDataSet = mProductList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return mDataSet != null ? mDataSet.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        final ObjItemThumbMovie movie = mDataSet.get(position);
        String url_thumb = Constant.URL_LOAD_IMAGE + movie.getThumbnail();
        Picasso
                .with(context)
                .load(url_thumb)
                .fit()
                .centerInside()
                .into(holder.ivMovieThumb);
        // Calling toString on the program name throws if the name is null.
        holder.textExplain.setText(movie.getProgram_name().toString());
        // A new listener is set on each bind and replaces the old one, so a recycled holder opens
        // the movie of its current row.
        holder.ivMovieThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The program code appears twice. For example, code P1, cref c and spec s give the
                // detail base URL followed by "P1?cref=c&spec=s&prod=P1".
                String link_url = Constant.URL_LOAD_DETAIL_PAGE_MOVIE + movie.getProgram_code()
                        + "?cref="+movie.getCref()+"&spec=" + movie.getSpec() + "&prod=" + movie.getProgram_code();
                Intent intent = new Intent(context, GolfSUVTActivity.class);
                // The URL goes to the activity in the extra named URL_TV_DOMAIN_INTENT.
                intent.putExtra("URL_TV_DOMAIN_INTENT", link_url);
                context.startActivity(intent);

            }
        });
    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_movie_thumb_on_playing_history, parent, false);
        return new RecyclerViewHolder(view);
    }


}
