/*
 * Shows the saved favourite videos, stored as FavDetails rows, in a RecyclerView and sends row
 * actions back to FavVideoFragment. Each bound row shows title, size and duration, and Glide loads
 * its thumbnail from the video's file path. Tapping a row asks the fragment to play that entry.
 * Tapping the option icon asks it to show an options menu anchored on the row. Both read the
 * holder's position as it stands at click time.
 */
package com.cybefen.clplayer.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cybefen.clplayer.R;
import com.cybefen.clplayer.db.FavDetails;
import com.cybefen.clplayer.frgment.FavVideoFragment;
import com.cybefen.clplayer.utils.CustomTextview;
import com.cybefen.clplayer.utils.SemiBoldFontTextView;
import com.cybefen.clplayer.utils.Utils;

import java.util.List;

public class FavVideoAdapter extends RecyclerView.Adapter<FavVideoAdapter.MyViewHolder> {
    public Context context;
    public List<FavDetails> favList;
    public FavVideoFragment fragment;

    public FavVideoAdapter(Context context, List<FavDetails> favList, FavVideoFragment fragment) {
        this.favList = favList;
        this.context = context;
        this.fragment = fragment;
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.favList.size();
    }

    /**
     * Uses each favourite's database id as the item id; RecyclerView consults it only when stable
     * ids are turned on.
     */
    public long getItemId(int position) {
        return this.favList.get(position).id;
    }

    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.tvVideoListingName.setText(favList.get(position).getTitle());
        holder.tvVideoListingSize.setText(favList.get(position).getSize());
        holder.tvVideoListingDuration.setText(Utils.getDuration(favList.get(position).getDuration()));
        // The option listener is replaced on every bind, unlike the row tap, which is set once in
        // MyViewHolder. Reading the position when clicked keeps it correct after rows shift.
        holder.idIvVideoOption.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FavVideoAdapter.this.fragment.showVideoOption(holder.getAbsoluteAdapterPosition(), holder.llVideoList);
            }
        });

        // The placeholder shows until Glide has a frame from the file path, and centerCrop fills
        // the thumbnail view without stretching it.
        Glide.with(this.context).load(favList.get(position).getPath()).apply(new RequestOptions().placeholder(R.drawable.video_placeholder).centerCrop()).into(holder.tvVideoListingThumbnail);
    }

    public FavVideoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavVideoAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.direct_adapter, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView idIvVideoOption;
        public RelativeLayout llVideoList;
        public SemiBoldFontTextView tvVideoListingDuration;
        public SemiBoldFontTextView tvVideoListingName;
        public CustomTextview tvVideoListingSize;
        public ImageView tvVideoListingThumbnail;

        public MyViewHolder(View view) {
            super(view);
            this.tvVideoListingName = view.findViewById(R.id.tvVideoListingName);
            this.tvVideoListingDuration = view.findViewById(R.id.tvVideoListingDuration);
            this.tvVideoListingThumbnail = view.findViewById(R.id.tvVideoListingThumbnail);
            this.tvVideoListingSize = view.findViewById(R.id.tvVideoListingSize);
            this.llVideoList = view.findViewById(R.id.llVideoList);
            this.idIvVideoOption = view.findViewById(R.id.option);
            // Set once per holder; getAbsoluteAdapterPosition is read at tap time, so a recycled
            // holder plays the entry it currently shows.
            this.llVideoList.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    FavVideoAdapter.this.fragment.playVideo(getAbsoluteAdapterPosition());
                }
            });
        }
    }
}
