/*
 * Binds a list of VideosData to rows that show a title, a formatted duration, a thumbnail and a
 * favourite toggle, and passes option-menu taps back to the VideoListActivity. Favourites are
 * stored as FavDetails records through Sugar ORM. Liking a row saves a record, and unliking
 * deletes rows by video_id. Each time a row holder is created, the stored favourites are matched
 * against the whole list to set favVideo flags. Pressing play first writes the full list as JSON
 * into the default SharedPreferences under "data", and only then starts VideoPlayerActivity2 with
 * the row's position.
 */
package com.cybefen.clplayer.adepter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cybefen.clplayer.R;
import com.cybefen.clplayer.activity.VideoListActivity;
import com.cybefen.clplayer.activity.VideoPlayerActivity2;
import com.cybefen.clplayer.db.FavDetails;
import com.cybefen.clplayer.model.VideosData;
import com.cybefen.clplayer.utils.CustomTextview;
import com.cybefen.clplayer.utils.SemiBoldFontTextView;
import com.google.gson.Gson;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.orm.SugarRecord;
import com.orm.util.NamingHelper;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * The constructor keeps the caller's list by reference, with no copy, so favVideo flags set here
 * are visible through the caller's list too.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<VideosData> videoList;
    public VideoListActivity activity;
    public Context context;

    public RecyclerViewAdapter(Context context, ArrayList<VideosData> videoList, VideoListActivity activity) {
        this.context = context;
        this.videoList = videoList;
        this.activity = activity;
    }
    /**
     * Splits whole seconds into hours, minutes and seconds. For example, 3725000 ms gives 3725 s,
     * hour 1, min 2 (62 % 60) and sec 5, which formats as "1:02:05". Digits follow the default
     * locale.
     */
    public static String getDuration(double milliseconds) {
        int seconds = (int) (milliseconds / 1000);
        int sec = seconds % 60;
        int min = (seconds / 60) % 60;
        int hour = seconds / 3600;
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        formatBuilder.setLength(0);
        if (hour > 0) {
            return formatter.format("%d:%02d:%02d", hour, min, sec).toString();
        } else if (sec == -1) {
            return formatter.format("").toString();
        } else {
            // Under an hour only minutes and seconds are shown, zero-padded, so 65000 ms gives
            // "01:05".
            return formatter.format("%02d:%02d", min, sec).toString();
        }
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the video's date1 field as the row id instead of the position.
        return this.videoList.get(position).date1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder only ever creates MenuItemViewHolder.
        MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) holder;
        final VideosData data = videoList.get(position);

        menuItemViewHolder.tvVideoListingName.setText(data.title);


        menuItemViewHolder.tvVideoDuration.setText(getDuration(data.duration));
        // Resets the toggle from the bound video's flag, because a recycled holder still shows the
        // previous row's liked state.
        if (data.favVideo) {
            menuItemViewHolder.favBtn.setLiked(true);

        } else {
            menuItemViewHolder.favBtn.setLiked(false);

        }
        menuItemViewHolder.optionMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound, so the click reports that value,
                // not the row's position at click time.
                activity.showVideoOption(position, menuItemViewHolder.llVideoList);
            }
        });



        menuItemViewHolder.favBtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (likeButton.isLiked()) {

                    FavDetails  favDetails = new FavDetails(data.title, data.duration, data.bucket_id, data.bucket_name, data.date,
                            data.folderpath, data.height, data.path,data.size, data.video_id, data.video_thumnail, data.width, true);

                    // Sugar's save returns the new row id, and a positive id is taken as success.
                    long id = favDetails.save();
                    if (id > 0) {
                        Toast.makeText(context, "Saved to play list", Toast.LENGTH_SHORT).show();
                        data.favVideo = true;
                        // Rebinds this row so the toggle is redrawn from the updated favVideo
                        // flag.
                        notifyItemChanged(position);

                    } else {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // Converts the field name to the column name Sugar uses, so the where clause
                // matches the stored table.
                String column = NamingHelper.toSQLNameDefault("video_id");
                // Deletes every favourite row with this video_id, so duplicate records are all
                // removed; any count above zero counts as success.
                int numOfAffectedRows = SugarRecord.deleteAll(FavDetails.class, column + " =? ", String.valueOf(data.video_id));
                if (numOfAffectedRows > 0) {
                    Toast.makeText(context, "Removed from play list", Toast.LENGTH_SHORT).show();
                    data.favVideo = false;
                    notifyItemChanged(position);
                } else {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();

                }
            }
        });


        RequestOptions options = new RequestOptions().placeholder(R.drawable.video_placeholder).centerCrop();
        // Glide loads a frame from the file path, shows the placeholder until it is ready, and
        // ties the request to the activity's lifecycle.
        Glide.with(activity).load(data.path).apply(options).into(menuItemViewHolder.tvVideoListingThumbnail);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_video_listing, parent, false));

    }

    /**
     * Serialises the whole list with Gson and stores it as one string under the given key; apply
     * writes to disk asynchronously.
     */
    public void saveDataResponce(ArrayList<VideosData> videos, String key) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(videos);
        editor.putString(key, json);
        editor.apply();
    }


    /**
     * Looks up the row views once per holder and wires the play button. It also refreshes
     * favourite flags, so that database pass repeats for every holder RecyclerView creates.
     */
    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public CustomTextview tvVideoListingName;
        public ImageView tvVideoListingThumbnail;
        public SemiBoldFontTextView tvVideoDuration;
        public RelativeLayout llVideoList, optionMenu;
        public ImageView idIvVideoOption, share, playButton;
        public LikeButton favBtn;


        public MenuItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvVideoListingName = itemView.findViewById(R.id.tvVideoListingName);
            idIvVideoOption = itemView.findViewById(R.id.idIvVideoOption);
            llVideoList = itemView.findViewById(R.id.llVideoList);
            tvVideoListingThumbnail = itemView.findViewById(R.id.tvVideoListingThumbnail);
            tvVideoDuration = itemView.findViewById(R.id.tvVideoDuration);
            share = itemView.findViewById(R.id.share);
            playButton = itemView.findViewById(R.id.play_botton);
            favBtn = itemView.findViewById(R.id.fav_img);
            optionMenu = itemView.findViewById(R.id.option);

            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the list before the activity is launched.
                    saveDataResponce(videoList, "data");
                    Intent intent = new Intent(context, VideoPlayerActivity2.class);
                    // Required by startActivity when the context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The position is read at click time, so it reflects where the row currently
                    // sits in the adapter.
                    int pos = getAbsoluteAdapterPosition();
                    intent.putExtra("Position", pos);
                    context.startActivity(intent);

                }
            });



            // Mark every listed video that is already stored as a favourite
            if (SugarRecord.count(FavDetails.class) > 0) {
                // All favourites are loaded once and then compared in memory, for videos ×
                // favourites comparisons.
                List<FavDetails> favDetailsList = SugarRecord.listAll(FavDetails.class);

                for (int i = 0; i < videoList.size(); i++) {
                    for (int j = 0; j < favDetailsList.size(); j++) {
                        // Ids are compared with equals, so they match by value. This loop only
                        // ever sets flags to true and never clears them.
                        if (favDetailsList.get(j).video_id.equals(videoList.get(i).video_id)) {
                            videoList.get(i).favVideo = true;
                        }
                    }

                }

            }


        }

    }
}
