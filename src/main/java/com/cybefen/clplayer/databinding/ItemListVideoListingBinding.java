/*
 * Binds the layout of a video list row. It exposes the thumbnail, name and duration views, a play
 * image and a play layout, a LikeButton and the fav container, and an option icon and the option
 * container. inflate produces the row and routes the root through bind. bind resolves nine
 * children by ID in a fixed order and throws on the first missing one. The root RelativeLayout is
 * held both as rootView and as llVideoList.
 */
package com.cybefen.clplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.utils.CustomTextview;
import com.cybefen.clplayer.utils.SemiBoldFontTextView;
import com.like.LikeButton;

public final class ItemListVideoListingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fav;

  @NonNull
  public final LikeButton favImg;

  @NonNull
  public final ImageView idIvVideoOption;

  /**
   * Same RelativeLayout as rootView. bind fills it by a cast rather than a search, so it can never
   * be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout llVideoList;

  @NonNull
  public final RelativeLayout option;

  @NonNull
  public final ImageView playBotton;

  @NonNull
  public final LinearLayoutCompat playLayout;

  @NonNull
  public final SemiBoldFontTextView tvVideoDuration;

  @NonNull
  public final CustomTextview tvVideoListingName;

  @NonNull
  public final ImageView tvVideoListingThumbnail;

  public ItemListVideoListingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fav, @NonNull LikeButton favImg,
      @NonNull ImageView idIvVideoOption, @NonNull RelativeLayout llVideoList,
      @NonNull RelativeLayout option, @NonNull ImageView playBotton,
      @NonNull LinearLayoutCompat playLayout, @NonNull SemiBoldFontTextView tvVideoDuration,
      @NonNull CustomTextview tvVideoListingName, @NonNull ImageView tvVideoListingThumbnail) {
    this.rootView = rootView;
    this.fav = fav;
    this.favImg = favImg;
    this.idIvVideoOption = idIvVideoOption;
    this.llVideoList = llVideoList;
    this.option = option;
    this.playBotton = playBotton;
    this.playLayout = playLayout;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoListingName = tvVideoListingName;
    this.tvVideoListingThumbnail = tvVideoListingThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListVideoListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListVideoListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The row is attached by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_video_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListVideoListingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, after a break, it names the missing view. Example:
    // with fav and fav_img present but idIvVideoOption absent, the third lookup returns null.
    // Control leaves the block with id equal to R.id.idIvVideoOption, and the exception message
    // carries that resource's full name.
    missingId: {
      id = R.id.fav;
      RelativeLayout fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.fav_img;
      LikeButton favImg = ViewBindings.findChildViewById(rootView, id);
      if (favImg == null) {
        break missingId;
      }

      id = R.id.idIvVideoOption;
      ImageView idIvVideoOption = ViewBindings.findChildViewById(rootView, id);
      if (idIvVideoOption == null) {
        break missingId;
      }

      // This cast comes after three lookups, so a root of the wrong type raises ClassCastException
      // only when fav, fav_img and idIvVideoOption all exist.
      RelativeLayout llVideoList = (RelativeLayout) rootView;

      id = R.id.option;
      RelativeLayout option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.play_botton;
      ImageView playBotton = ViewBindings.findChildViewById(rootView, id);
      if (playBotton == null) {
        break missingId;
      }

      id = R.id.play_layout;
      LinearLayoutCompat playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      SemiBoldFontTextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tvVideoListingName;
      CustomTextview tvVideoListingName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoListingName == null) {
        break missingId;
      }

      id = R.id.tvVideoListingThumbnail;
      ImageView tvVideoListingThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoListingThumbnail == null) {
        break missingId;
      }

      // The constructor arguments follow field declaration order. The root is passed twice: once
      // as rootView and again as llVideoList.
      return new ItemListVideoListingBinding((RelativeLayout) rootView, fav, favImg,
          idIvVideoOption, llVideoList, option, playBotton, playLayout, tvVideoDuration,
          tvVideoListingName, tvVideoListingThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
