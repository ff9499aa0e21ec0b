/*
 * Lists the videos of a playlist dialog, showing each one's title, size, duration and Glide
 * thumbnail, with a like button that mirrors whether the video is in the FavDetails table kept
 * through Sugar ORM. Favourite state lives in each VideosData.favVideo flag. The holder
 * constructor sets it from the table, and the like callbacks save or delete rows, update the flag
 * and call notifyItemChanged so the button follows. A row tap calls playListDialog.playVideo. The
 * menu icon opens a one-item PowerMenu whose Share choice scans the file and opens the share
 * chooser; selectedPosition ties that menu to its row.
 */
package com.cybefen.clplayer.adepter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cybefen.clplayer.R;
import com.cybefen.clplayer.db.FavDetails;
import com.cybefen.clplayer.model.VideosData;
import com.cybefen.clplayer.utils.CustomTextview;
import com.cybefen.clplayer.utils.PlayListDialog;
import com.cybefen.clplayer.utils.SemiBoldFontTextView;
import com.cybefen.clplayer.utils.Utils;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.orm.SugarRecord;
import com.orm.util.NamingHelper;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.util.List;

public class PlayListAdapter extends RecyclerView.Adapter<PlayListAdapter.MyViewHolder> {
    public Context context;
    /**
     * Rebuilt on every menu icon tap; the shared click listener dismisses whichever menu is
     * current.
     */
    public PowerMenu powerMenu;
    /**
     * Position of the row whose menu was opened last; -1 until a menu icon is tapped.
     */
    public int selectedPosition = -1;
    public List<VideosData> videos;
    public PlayListDialog playListDialog;
    public OnMenuItemClickListener<PowerMenuItem> menuItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
        public void onItemClick(int position, PowerMenuItem item) {
            // Share is the only item the menu is built with, so any other title just closes the
            // menu.
            if (item.getTitle().equals("Share")) {
                shareVideo(videos.get(selectedPosition).title, videos.get(selectedPosition).path);
            }
            PlayListAdapter.this.powerMenu.setSelectedPosition(position);
            PlayListAdapter.this.powerMenu.dismiss();
        }
    };

    public PlayListAdapter(Context context, List<VideosData> videos, PlayListDialog playListDialog) {
        this.videos = videos;
        this.context = context;
        this.playListDialog=playListDialog;
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.videos.size();
    }

    public long getItemId(int position) {
        // Uses the video's date1 value as its item id, which RecyclerView consults only when
        // stable ids are on.
        return this.videos.get(position).date1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public SemiBoldFontTextView tvVideoListingDuration;
        public SemiBoldFontTextView tvVideoListingName;
        public CustomTextview tvVideoListingSize;
        public RelativeLayout llVideoList;
        public ImageView tvVideoListingThumbnail,imgMenu;
        public LikeButton favButton;
        public MyViewHolder(View view) {
            super(view);
            this.tvVideoListingName = view.findViewById(R.id.tvVideoListingName);
            this.tvVideoListingDuration = view.findViewById(R.id.tvVideoListingDuration);
            this.tvVideoListingThumbnail = view.findViewById(R.id.tvVideoListingThumbnail);
            this.imgMenu = view.findViewById(R.id.menu);
            this.tvVideoListingSize = view.findViewById(R.id.tvVideoListingSize);
            this.llVideoList = view.findViewById(R.id.llVideoList);
            this.favButton = view.findViewById(R.id.fav_img);
            // Each new holder reloads the whole FavDetails table and compares every favourite's
            // video_id with every video's, marking the matches. With 20 videos and 5 favourites
            // that is 100 comparisons. Flags are only set to true here, never cleared.
            if (com.orm.SugarRecord.count(FavDetails.class) > 0) {
                List<FavDetails> favDetails = com.orm.SugarRecord.listAll(FavDetails.class);
                for (int j = 0; j < PlayListAdapter.this.videos.size(); j++) {
                    for (int k = 0; k < favDetails.size(); k++) {
                        if (favDetails.get(k).video_id.equals(PlayListAdapter.this.videos.get(j).video_id)) {
                            PlayListAdapter.this.videos.get(j).favVideo = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * The file is passed to the media scanner first because the share intent carries the content
     * Uri the scan callback supplies, not the path. The chooser opens only when the scan
     * completes.
     */
    public void shareVideo(final String title, String path) {
        MediaScannerConnection.scanFile(this.context, new String[]{path}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/*");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                        shareIntent.putExtra(Intent.EXTRA_TITLE, title);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        // Asks for the chosen share target to open as a separate document task.
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.app_name)));
                    }
                });
    }

    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvVideoListingName.setText(videos.get(position).getTitle());
        holder.tvVideoListingSize.setText(videos.get(position).size);
        holder.tvVideoListingDuration.setText(Utils.getDuration(videos.get(position).duration));
        // This entry is captured by the like callbacks below, so they act on the video shown when
        // the row was bound.
        VideosData videosData = videos.get(holder.getAbsoluteAdapterPosition());
        Glide.with(context).load(videos.get(position).getPath()).apply(new RequestOptions().placeholder(R.drawable.video_placeholder).centerCrop()).into(holder.tvVideoListingThumbnail);
        if (videosData.favVideo) {
            holder.favButton.setLiked(true);
        } else {
            holder.favButton.setLiked(false);
        }
        holder.llVideoList.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Passes the position captured when this row was last bound.
                playListDialog.playVideo(position);
            }
        });

        holder.favButton.setOnLikeListener(new OnLikeListener() {
            public void liked(LikeButton likeButton) {
                // Acts only when the button ended up liked. Every field of the video is copied
                // into a new FavDetails whose favourite flag is true.
                if (likeButton.isLiked()) {
                    FavDetails favVideoDetails = new FavDetails(videosData.title, videosData.duration, videosData.bucket_id, videosData.bucket_name, videosData.date, videosData.folderpath, videosData.height, videosData.path, videosData.size, videosData.video_id, videosData.video_thumnail, videosData.width, true);
                    // Sugar ORM's save returns the new row id, so a positive value means the
                    // insert succeeded.
                    if (favVideoDetails.save() > 0) {
                        Toast.makeText(context, "Saved to play list", Toast.LENGTH_SHORT).show();
                        videosData.favVideo = true;
                        notifyItemChanged(position);
                        return;
                    }
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            public void unLiked(LikeButton likeButton) {
                // Deletes every FavDetails row whose video_id column, named through NamingHelper
                // from the field name, equals this video's id; a count above zero means at least
                // one row went.
                if (com.orm.SugarRecord.deleteAll(FavDetails.class, NamingHelper.toSQLNameDefault("video_id") + " =? ", new String[]{String.valueOf(videosData.video_id)}) > 0) {
                    Toast.makeText(context, "Removed from play list", Toast.LENGTH_SHORT).show();
                    videosData.favVideo = false;
                    notifyItemChanged(position);
                    return;
                }
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
        holder.imgMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stored before the menu is built so its click listener knows which video to
                // share.
                PlayListAdapter.this.selectedPosition = position;
                PlayListAdapter.this.powerMenu = new PowerMenu.Builder(context).addItem(new PowerMenuItem("Share", false)).setMenuRadius(10.0f).setMenuShadow(10.0f).setOnMenuItemClickListener(PlayListAdapter.this.menuItemClickListener).setSelectedEffect(false).setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT).build();
                PlayListAdapter.this.powerMenu.showAsAnchorRightBottom(holder.imgMenu);
            }
        });
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.play_list_items, parent, false));
    }
}
