/*
 * Shows videos as title-and-thumbnail rows and narrows them with a title search. It keeps two list
 * references: originalList is the source every search runs against, and filteredList is what item
 * counts, binding and clicks read. Both start as the same list passed in. The Filter builds the
 * result in performFiltering, and publishResults replaces filteredList and redraws all rows. A tap
 * reports the video at the tapped row of filteredList to the ContactsAdapterListener.
 */
package com.cybefen.clplayer.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cybefen.clplayer.R;
import com.cybefen.clplayer.model.VideosData;

import java.util.ArrayList;
import java.util.List;

public class VideoSearchAdapter extends RecyclerView.Adapter<VideoSearchAdapter.MyViewHolder>
        implements Filterable {

    public Context context;
    /**
     * Never reassigned by filtering, so each new query searches the full set rather than the
     * previous result.
     */
    public List<VideosData> originalList;
    public List<VideosData> filteredList;
    public ContactsAdapterListener listener;

    public VideoSearchAdapter(Context context, List<VideosData> videos, ContactsAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        originalList = videos;
        filteredList = videos;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_files_list, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Rows index into filteredList, so row positions follow the latest search result.
        VideosData video = filteredList.get(position);
        holder.videoTitle.setText(video.getTitle());
        // Glide is bound to the stored context and loads a frame from the video's path.
        Glide.with(context).load(video.getPath()).into(holder.thumbnail);

    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores the full list unchanged.
                // The list is chosen here, off the UI thread, and swapped in by publishResults.
                String charString = charSequence.toString();
                List<VideosData> result;
                if (charString.isEmpty()) {
                    result = originalList;
                } else {
                    // For example, the query "Cat" collects both "my cat.mp4" and "CATALOG",
                    // keeping their order from originalList.
                    List<VideosData> matches = new ArrayList<>();
                    for (VideosData row : originalList) {

                        // case-insensitive title match
                        if (row.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            matches.add(row);
                        }
                    }

                    result = matches;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The row count can change arbitrarily between searches, so every row is refreshed
                // rather than individual changes.
                filteredList = (ArrayList<VideosData>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Implemented by the caller to receive the video behind a tapped row.
     */
    public interface ContactsAdapterListener {
        void onVideoSelected(VideosData video);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView videoTitle;
        public ImageView thumbnail;


        public MyViewHolder(View view) {
            super(view);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            videoTitle = itemView.findViewById(R.id.videotitle);

            // getAdapterPosition is read when the tap happens, so after a new search the callback
            // gets the video now shown in that row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // send the selected video in the callback
                    listener.onVideoSelected(filteredList.get(getAdapterPosition()));
                }
            });
        }
    }
}
