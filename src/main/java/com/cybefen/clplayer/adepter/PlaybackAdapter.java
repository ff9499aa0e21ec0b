/*
 * Shows a list of icon-and-label choices from IconModel entries and reports taps to an
 * OnItemClickListner. Each holder is given the listener when it is created, so
 * setOnItemClickListner must be called before the RecyclerView creates its rows. Holders made
 * earlier keep the listener they were given, which may be null, and then ignore taps.
 */
package com.cybefen.clplayer.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.model.IconModel;

import java.util.ArrayList;

public class PlaybackAdapter extends RecyclerView.Adapter<PlaybackAdapter.ViewHolder> {
    public Context context;
    public ArrayList<IconModel> icons;
    /**
     * Read only in onCreateViewHolder, not at tap time.
     */
    public OnItemClickListner itemClickListener;

    public PlaybackAdapter(ArrayList<IconModel> icons, Context context) {
        this.icons = icons;
        this.context=context;
    }



    @Override
    public int getItemCount() {
        return icons.size();
    }

    public void setOnItemClickListner(OnItemClickListner listner){
        itemClickListener=listner;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.iconName.setText(icons.get(position).getIconName());
        // getIcon is used as a drawable resource id.
        holder.icon.setImageResource(icons.get(position).getIcon());


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.playback_iconlayout,parent,false);
        return new ViewHolder(view,itemClickListener);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView iconName;
        public ImageView icon;

        public LinearLayoutCompat root;

        public ViewHolder(@NonNull View itemView, OnItemClickListner onItemClickListner) {
            super(itemView);

            iconName=itemView.findViewById(R.id.icon_name);
            icon=itemView.findViewById(R.id.icon);
            root=itemView.findViewById(R.id.icon_root);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner!=null){
                        // NO_POSITION comes back while the row is being removed or before a layout
                        // pass has placed it, and such taps are dropped.
                        int position=getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION){
                            onItemClickListner.onItemClick(iconName,root ,position);
                        }
                    }
                }
            });

        }
    }


    public interface OnItemClickListner{
        /**
         * Passes the tapped row's label and root layout, so the receiver can restyle them
         * directly, plus the row's position.
         */
        void onItemClick(TextView textView, LinearLayoutCompat root,int position);
    }


}
