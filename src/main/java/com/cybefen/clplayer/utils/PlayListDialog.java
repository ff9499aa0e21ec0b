/*
 * Shows the player's current playlist as a bottom sheet and lets the user jump to another item in
 * it. getInstanceFor hands over the ExoPlayer and the video list. onCreateDialog then inflates the
 * layout, calls bindViews and then setAdapter, which attaches the list and registers the player
 * listeners. Indexes into videos are used as the player's window indexes, so both must list the
 * same items in the same order. Before any jump, and whenever playback ends, savePlayHistory
 * writes the affected video's resume position to the Sugar table.
 */
package com.cybefen.clplayer.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.adepter.PlayListAdapter;
import com.cybefen.clplayer.db.VideoPlayHistory;
import com.cybefen.clplayer.model.VideosData;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.orm.SugarRecord;
import com.orm.util.NamingHelper;

import java.util.ArrayList;
import java.util.List;

public class PlayListDialog extends BottomSheetDialogFragment {
    public ExoPlayer player;
    public RecyclerView playListView;
    public SemiBoldFontTextView folderNameView;
    public int currentWindowIndex,endedWindowIndex;
    public Player.Listener indexListener, endListener;

    public BottomSheetDialog dialog;
    public StaggeredGridLayoutManager layoutManager;
    public PlayListAdapter adapter;
    public ArrayList<VideosData> videos = new ArrayList<>();

    /**
     * Both fields are set directly and not through an arguments Bundle, so they are lost when the
     * system recreates the fragment. The list reference is kept as is, so later changes by the
     * caller show up in the sheet.
     */
    public static PlayListDialog getInstanceFor(ExoPlayer player, ArrayList<VideosData> videosData){
        PlayListDialog playListDialog = new PlayListDialog();
        playListDialog.videos = videosData;
        playListDialog.player = player;
        return playListDialog;
    }

    /**
     * The header uses the first video's bucket_name, so an empty list throws
     * IndexOutOfBoundsException here. The current window index is captured so that setAdapter can
     * scroll to the playing item.
     */
    public final void bindViews(View view) {
        folderNameView  =  view.findViewById(R.id.folder_name);
        playListView    =  view.findViewById(R.id.playList_rv);
        currentWindowIndex = player.getCurrentWindowIndex();
        folderNameView.setText(videos.get(0).bucket_name);
    }

    /**
     * Saves the outgoing video's progress before seeking. For example, if item 2 is playing at
     * 45000 ms and row 5 is tapped, it stores (videos[2].video_id, 45000) and then moves to window
     * 5. C.TIME_UNSET starts that window at its default position.
     */
    public void playVideo(int position){
        savePlayHistory(videos.get(player.getCurrentWindowIndex()).video_id,player.getCurrentPosition(),player.getCurrentWindowIndex());
        player.seekTo(position, C.TIME_UNSET);
        player.setPlayWhenReady(true);
    }

    public void setAdapter(){
        adapter = new PlayListAdapter(getContext(),videos,this);
        playListView.setItemAnimator(new DefaultItemAnimator());
        playListView.setAdapter(adapter);
        // A one-column vertical staggered grid lays the rows out as a plain list. The scroll
        // position is set before the manager is attached, so it is applied on the first layout.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.scrollToPosition(currentWindowIndex);
        playListView.setLayoutManager(layoutManager);
        playListView.setItemAnimator(new DefaultItemAnimator());
        adapter.notifyDataSetChanged();
        // Registers two listeners on the shared player; onDestroy removes them.
        addPlayerListeners();
    }

    public final void addPlayerListeners() {
        // Fires when the tracks change, for example on moving to another item, and keeps
        // currentWindowIndex in step with the player.
        player.addListener(indexListener = new Player.Listener() {
            @Override
            public void onTracksChanged(Tracks tracks) {
                currentWindowIndex = player.getCurrentWindowIndex();
            }
        });
        player.addListener(endListener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // Once an item finishes, its resume point is reset to 0, so replaying it starts
                // from the beginning.
                if (playbackState ==Player.STATE_ENDED){
                    endedWindowIndex = player.getCurrentWindowIndex();
                    savePlayHistory(videos.get(player.getCurrentWindowIndex()).video_id,0,player.getCurrentWindowIndex());
                }
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Recreated by the system, the sheet has no player or list, so it closes.
        if (player == null) {
            dismissAllowingStateLoss();
            return dialog;
        }
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.play_list_dialog, null);
        dialog.setContentView(view);
        bindViews(view);
        setAdapter();
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both listeners are assigned together, so checking one of them is enough. When the sheet
        // was dismissed early with no player, neither is set, and this guard skips calling player.
        if (indexListener != null) {
            player.removeListener(indexListener);
            player.removeListener(endListener);
        }
    }


    /**
     * Looks the row up by video_id, but the stored fields come from videos.get(position), so both
     * must refer to the same video. The column name is converted with Sugar's naming rule to match
     * the table. Once playback has ended the position is stored as 0, since the player then reports
     * the end.
     */
    public final void savePlayHistory(String video_id, long playedPosition,int position) {
        if (player.getPlaybackState() == Player.STATE_ENDED) {
            playedPosition = 0;
        }
        String videoIdColumn = NamingHelper.toSQLNameDefault("video_id");
        List<VideoPlayHistory> historyList = SugarRecord.find(VideoPlayHistory.class,videoIdColumn +" =? ", video_id);
        // Only the first matching row is updated; any further rows with the same video_id are left
        // as they are.
        if (historyList.size() > 0) { //Existing data
            VideoPlayHistory existingHistory = historyList.get(0);
            existingHistory.setFavVideo(videos.get(position).favVideo);
            existingHistory.setVideo_id(videos.get(position).video_id);
            existingHistory.setPlayedPosition(playedPosition);
            existingHistory.save();
        } else { //New data
            VideoPlayHistory newVideoPlayHistory = new VideoPlayHistory();
            newVideoPlayHistory.setFavVideo(videos.get(position).favVideo);
            newVideoPlayHistory.setVideo_id(videos.get(position).video_id);
            newVideoPlayHistory.setPlayedPosition(playedPosition);
            newVideoPlayHistory.save();
        }
    }
}
