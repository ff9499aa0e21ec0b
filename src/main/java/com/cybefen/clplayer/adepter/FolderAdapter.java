/*
 * Lists video albums in a RecyclerView and opens VideoListActivity for the one tapped. Each row
 * shows the album's folder name, with the name "0" shown as Internal Memory, and the number of
 * paths in it. On a tap, the album's video list is written as JSON to the default shared
 * preferences under key "data". The last-opened marker then moves to the tapped album, and the
 * position and bucket id go into the intent extras. lastOpenIndex carries the marker from one tap
 * to the next.
 */
package com.cybefen.clplayer.adepter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.activity.VideoListActivity;
import com.cybefen.clplayer.model.AlbumDetail;
import com.cybefen.clplayer.model.VideosData;
import com.cybefen.clplayer.utils.CustomTextview;
import com.cybefen.clplayer.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<AlbumDetail> albums;
    public Bundle bundle;
    public Context context;
    public boolean multi_select_flag;
    /**
     * Index of the album currently marked as last opened. It starts at 0, so the first tap clears
     * album 0's flag before marking the tapped one.
     */
    public int lastOpenIndex;

    public FolderAdapter(Context context, ArrayList<AlbumDetail> albums) {
        this.multi_select_flag = false;
        this.lastOpenIndex = 0;
        this.albums = albums;
        this.context = context;
        new Utils(context);
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.albums.size();
    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // An exception here, such as from a null name or path list, skips the remaining text
        // updates, but the click below is still wired.
        try {
            if (this.albums.get(position).getFoldername().equalsIgnoreCase("0")) {
                viewHolder.folderName.setText("Internal Memory");
            } else {
                viewHolder.folderName.setText(this.albums.get(position).getFoldername());
            }
            viewHolder.itemCount.setText(String.valueOf(this.albums.get(position).getPathlist().size()));
        } catch (Exception exp) {
        }
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The video list travels through preferences rather than the intent, and a tap on
                // another album overwrites the same key.
                FolderAdapter.this.saveDataResponce(FolderAdapter.this.albums.get(position).getPathlist(), "data");
                FolderAdapter.this.multi_select_flag = false;
                // The album opened last is cleared, then the tapped one is marked and remembered.
                FolderAdapter.this.albums.get(FolderAdapter.this.lastOpenIndex).setIsLastOpen(0);
                FolderAdapter.this.albums.get(position).setIsLastOpen(1);
                FolderAdapter.this.lastOpenIndex = position;
                FolderAdapter.this.bundle = new Bundle();
                // Example: tapping the fourth album after the second sets album 1's flag to 0 and
                // album 3's to 1, sets lastOpenIndex to 3, and puts the string "3" under
                // group_pos.
                FolderAdapter.this.bundle.putString("group_pos", String.valueOf(position));
                FolderAdapter.this.bundle.putString("bucket_id1", FolderAdapter.this.albums.get(position).getBucket_id());
                Intent intent = new Intent(FolderAdapter.this.context, VideoListActivity.class);
                intent.putExtras(FolderAdapter.this.bundle);
                // Started through the folders tab, so its onActivityResult gets IS_DELETED back.
                FragmentManager.findFragment(v).startActivityForResult(intent, 1000);
            }
        });
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_iteam_album, null));
    }

    /**
     * Gson serialises the whole list, and apply updates the in-memory preferences at once while
     * writing to disk in the background, so the call returns without waiting for the write.
     */
    public void saveDataResponce(ArrayList<VideosData> videos, String key) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString(key, new Gson().toJson(videos));
        editor.apply();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextview folderName;
        public TextView itemCount;
        public LinearLayoutCompat rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView.findViewById(R.id.rootview);
            this.folderName = itemView.findViewById(R.id.folder_name);
            this.itemCount = itemView.findViewById(R.id.no_off_item);
        }
    }
}
