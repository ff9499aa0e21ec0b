/*
 * Binds the custom_playback_view layout, a player control screen, to typed final fields. These
 * cover the play, pause, seek, skip, lock and unlock icons, position and duration texts, a
 * DefaultTimeBar, a RecyclerView of icons and title and toolbar containers. The inflate methods
 * inflate the layout and pass its root to bind. bind looks up nineteen children by ID in a fixed
 * order and returns a binding only if all exist; otherwise it throws naming the first ID that was
 * not found. The outer layout root is kept apart from the inner child whose ID is root_view.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybefen.clplayer.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class CustomPlaybackViewBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, which getRoot returns; it is not the same field as
   * rootView below.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayoutCompat bottomIcon;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageView exoLock;

  @NonNull
  public final ImageView exoNext;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageView exoPrev;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final RecyclerView iconList;

  @NonNull
  public final ImageView playlist;

  /**
   * A child view found by the ID root_view, not the layout root; use root or getRoot for the
   * top-level view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView scalling;

  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  @NonNull
  public final ImageView unlock;

  @NonNull
  public final TextView videoTitle;

  public CustomPlaybackViewBinding(@NonNull RelativeLayout root, @NonNull ImageView back,
      @NonNull LinearLayoutCompat bottomIcon, @NonNull TextView exoDuration,
      @NonNull ImageView exoFfwd, @NonNull ImageView exoLock, @NonNull ImageView exoNext,
      @NonNull ImageView exoPause, @NonNull ImageView exoPlay, @NonNull TextView exoPosition,
      @NonNull ImageView exoPrev, @NonNull DefaultTimeBar exoProgress, @NonNull ImageView exoRew,
      @NonNull RecyclerView iconList, @NonNull ImageView playlist,
      @NonNull RelativeLayout rootView, @NonNull ImageView scalling,
      @NonNull LinearLayoutCompat toolbarLayout, @NonNull ImageView unlock,
      @NonNull TextView videoTitle) {
    this.root = root;
    this.back = back;
    this.bottomIcon = bottomIcon;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoLock = exoLock;
    this.exoNext = exoNext;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.iconList = iconList;
    this.playlist = playlist;
    this.rootView = rootView;
    this.scalling = scalling;
    this.toolbarLayout = toolbarLayout;
    this.unlock = unlock;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomPlaybackViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlaybackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attachment
    // stays off because inflating with attach on would return the parent instead of the layout
    // root that bind needs. When attachToParent is true, parent must not be null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.custom_playback_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlaybackViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block with id still holding the ID that failed,
    // so the code after the block can name it. Because the checks run top to bottom, when for
    // example exo_lock and unlock are both absent, only exo_lock is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_icon;
      LinearLayoutCompat bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_lock;
      ImageView exoLock = ViewBindings.findChildViewById(rootView, id);
      if (exoLock == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageView exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageView exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.icon_list;
      RecyclerView iconList = ViewBindings.findChildViewById(rootView, id);
      if (iconList == null) {
        break missingId;
      }

      id = R.id.playlist;
      ImageView playlist = ViewBindings.findChildViewById(rootView, id);
      if (playlist == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView2 because the parameter already uses the name rootView; this is the
      // root_view child, passed to the constructor's rootView argument.
      RelativeLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.scalling;
      ImageView scalling = ViewBindings.findChildViewById(rootView, id);
      if (scalling == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      LinearLayoutCompat toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.unlock;
      ImageView unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The first argument casts the layout root to RelativeLayout, so a layout whose top view is
      // another type throws ClassCastException instead of the missing-view exception.
      return new CustomPlaybackViewBinding((RelativeLayout) rootView, back, bottomIcon,
          exoDuration, exoFfwd, exoLock, exoNext, exoPause, exoPlay, exoPosition, exoPrev,
          exoProgress, exoRew, iconList, playlist, rootView2, scalling, toolbarLayout, unlock,
          videoTitle);
    }
    // Builds the message from the full resource name of the ID left in id, which is the first
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
