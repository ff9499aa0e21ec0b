/*
 * Lists WhatsApp status videos with a native ad row inserted at every fifth position. It hides the
 * favourite control and routes option and play taps to the WhatsappStatusVideoFragm. Adapter
 * positions and data indexes differ: getItemViewType marks positions 5, 10, 15 and so on as ads
 * (type 1), and getItemCount adds the matching ad rows. toDataPosition then turns any other
 * position back into a videoList index before data is read or passed to the fragment. Whether ads
 * load is fixed once in the constructor from PurchsedManager. When ads are purchased, ad rows stay
 * in the list but their view is hidden.
 */
package com.cybefen.clplayer.adepter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cybefen.clplayer.R;
import com.cybefen.clplayer.frgment.WhatsappStatusVideoFragm;
import com.cybefen.clplayer.manager.PurchsedManager;
import com.cybefen.clplayer.model.RecentDetail;
import com.cybefen.clplayer.model.VideosData;
import com.cybefen.clplayer.utils.CustomTextview;
import com.cybefen.clplayer.utils.SemiBoldFontTextView;
import com.cybefen.clplayer.utils.Utility;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;
import java.util.List;

public class WhatappVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<VideosData> videoList;
    public WhatsappStatusVideoFragm fragment;
    /**
     * Filled with empty RecentDetail entries during binding; nothing else in this adapter reads
     * it.
     */
    public List<RecentDetail> recentDetails = new ArrayList<>();
    public Context context;
    public PurchsedManager purchaseManager;
    /**
     * Holds whichever ad view was bound most recently, so destroyAds releases only that one.
     */
    public TemplateView nativeAdView;
    /**
     * Read once at construction, so a purchase made later does not affect this adapter instance.
     */
    public boolean isAdsPurchsed = false;


    public WhatappVideoListAdapter(Context context,
                                   List<VideosData> videoList, WhatsappStatusVideoFragm fragment) {
        this.videoList = videoList;
        this.fragment = fragment;
        this.context = context;
        purchaseManager = new PurchsedManager(context);
        isAdsPurchsed = purchaseManager.isPurchased();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is never an ad, while 5, 10, 15 and so on are; for example, position 10 gives
        // 1 and position 11 gives 0.
        if (position > 0 && position % 5 == 0) {
            return 1;
        } else
            return 0;
    }

    /**
     * Any exception from releasing the ad is caught and ignored, so callers can call this even
     * when no ad has loaded.
     */
    public void destroyAds() {
        try {
            if (nativeAdView != null) {
                nativeAdView.destroyNativeAd();
            }
        } catch (Exception ignored) {
            ignored.getStackTrace();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CustomTextview tvVideoListingName;
        public ImageView tvVideoListingThumbnail;
        public SemiBoldFontTextView tvVideoDuration;
        public RelativeLayout llVideoList, optionMenu, fav;
        public ImageView idIvVideoOption, playButton;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvVideoListingName = itemView.findViewById(R.id.tvVideoListingName);
            idIvVideoOption = itemView.findViewById(R.id.idIvVideoOption);
            llVideoList = itemView.findViewById(R.id.llVideoList);
            tvVideoListingThumbnail = itemView.findViewById(R.id.tvVideoListingThumbnail);
            tvVideoDuration = itemView.findViewById(R.id.tvVideoDuration);
            playButton = itemView.findViewById(R.id.play_botton);
            optionMenu = itemView.findViewById(R.id.option);
            fav = itemView.findViewById(R.id.fav);
            // This list offers no favourite toggle, so the favourite container is removed from the
            // layout for every video row.
            fav.setVisibility(View.GONE);


        }

    }
        @Override
        public int getItemCount () {
            // Adds an ad row before each further four videos after the first five, only when there
            // are more than five. 12 videos give 12 + 2 = 14 rows, with ads at 5 and 10, 14 give
            // 14 + 3 = 17, with ads at 5, 10 and 15, while 5 videos give 5 rows and no ad.
            int adRows = 0;
            if (videoList.size() > 0) {
                if (videoList.size() > 5) {
                    // For example, 6 to 9 videos give one ad row, 10 to 13 give two and 14 to 17
                    // give three.
                    adRows = (videoList.size() - 2) / 4;
                }
            }
            return videoList.size() + adRows;
        }

        @Override
        public void onBindViewHolder (@NonNull RecyclerView.ViewHolder holder,
        @SuppressLint("RecyclerView") int position){

            if (videoList.size() != recentDetails.size()) {
                int size = videoList.size();
                for (int i = 0; i < size; i++) {
                    recentDetails.add(new RecentDetail());
                }
            }
            switch (getItemViewType(position)) {
                case 0:
                    final MyViewHolder myViewHolder = (MyViewHolder) holder;
                    // For example, adapter position 7 maps to 7 - 1 = 6, because one ad row sits
                    // before it at position 5.
                    final VideosData data = videoList.get(toDataPosition(position));
                    myViewHolder.tvVideoListingName.setText(data.title);
                    // The duration is worked out from the file each time the row binds, instead of
                    // using a stored value.
                    myViewHolder.tvVideoDuration.setText(Utility.getVideoDurationFromPath(data.path, context));



                    myViewHolder.optionMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is captured at bind time and converted again on tap, so
                            // the fragment receives a videoList index, not an adapter position.
                            fragment.showVideoOption(toDataPosition(position), myViewHolder.llVideoList);
                        }
                    });

                    RequestOptions options = new RequestOptions().placeholder(R.drawable.video_placeholder).centerCrop();
                    // Glide requests are tied to the fragment's lifecycle and show the placeholder
                    // until the frame loads.
                    Glide.with(fragment).load(data.path).apply(options).into(myViewHolder.tvVideoListingThumbnail);
                    myViewHolder.playButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fragment.playVideo(toDataPosition(position));
                        }
                    });

                    break;
                case 1:

                    AdViewHolder adViewHolder = (AdViewHolder) holder;

                    // Overwritten on every ad bind, which is why destroyAds reaches only the last
                    // bound ad view.
                    nativeAdView = adViewHolder.adView;

                    if (!isAdsPurchsed) {
                        // The ad unit id comes from a string resource. A new load is started on
                        // every bind, so a recycled ad row requests a fresh ad each time it
                        // scrolls back into view.
                        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.wa_native_ads));
                        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                // Runs later, when the ad arrives, and fills the template through
                                // the holder captured at bind time.
                                adViewHolder.adView.setNativeAd(nativeAd);
                            }
                        });
                        // A failed load is ignored, so the template stays as it was.
                        AdLoader adLoader = builder.withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {

                            }
                        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

                        adLoader.loadAd(new AdRequest.Builder().build());
                    } else {
                        // Ad rows still take their positions in the list; only their view is
                        // hidden.
                        nativeAdView.setVisibility(View.GONE);
                    }
                    break;
            }
    }
    // Maps an adapter position to a data index, skipping the ad slot at every fifth position
    public final int toDataPosition(int position) {
        // For example, position 11 gives 11 - 2 = 9. It is only called for video rows, so
        // multiples of 5 are not mapped here.
        return position - (position / 5);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int itemType){

            // View type 1 gets the ad layout, and any other type gets the video row layout,
            // matching the cast in onBindViewHolder.
            switch (itemType) {
                case 1:
                    return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wa_ads_layout, parent, false));
                default:
                    return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_video_listing, parent, false));

            }

    }

    public class AdViewHolder extends RecyclerView.ViewHolder{
        public TemplateView adView;

        public AdViewHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.adView);
        }
    }

}
