/*
 * Wraps the video_files_list layout as typed references to a thumbnail image, the layout around it
 * and a title text. inflate creates the tree and hands it to bind. bind looks up each view by id,
 * returning an instance only when all three exist. Otherwise it throws naming the first missing
 * id.
 */
package com.cybefen.clplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybefen.clplayer.R;

public final class VideoFilesListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  /**
   * A child RelativeLayout found by id, distinct from rootView even though both share that type.
   */
  @NonNull
  public final RelativeLayout thumnelLayout;

  @NonNull
  public final TextView videotitle;

  public VideoFilesListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView thumbnail,
      @NonNull RelativeLayout thumnelLayout, @NonNull TextView videotitle) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.thumnelLayout = thumnelLayout;
    this.videotitle = videotitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFilesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFilesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create layout params for the root; attaching happens
    // below, and only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.video_files_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFilesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run thumbnail, thumnel_layout, videotitle, and id holds the one being searched for,
    // so a break reports exactly the first absent view.
    missingId: {
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumnel_layout;
      RelativeLayout thumnelLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumnelLayout == null) {
        break missingId;
      }

      id = R.id.videotitle;
      TextView videotitle = ViewBindings.findChildViewById(rootView, id);
      if (videotitle == null) {
        break missingId;
      }

      // Casting assumes a RelativeLayout root; another root type throws ClassCastException instead
      // of the missing-view error.
      return new VideoFilesListBinding((RelativeLayout) rootView, thumbnail, thumnelLayout,
          videotitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
