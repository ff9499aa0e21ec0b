/*
 * Binds a video screen layout that holds a CustomTextview, an album RecyclerView and a ProgressBar
 * under a RelativeLayout root. inflate creates the layout and passes its root to bind, and bind
 * may also take a view inflated elsewhere. Lookups run in the order _load_msg, album_recyclerview,
 * pbHeaderProgress. The first one that returns null aborts the binding with a
 * NullPointerException.
 */
package com.cybefen.clplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.utils.CustomTextview;

public final class MainVideoFragBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from the resource ID _load_msg. The field name drops the leading underscore and starts
   * with an uppercase letter.
   */
  @NonNull
  public final CustomTextview LoadMsg;

  @NonNull
  public final RecyclerView albumRecyclerview;

  @NonNull
  public final ProgressBar pbHeaderProgress;

  public MainVideoFragBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextview LoadMsg,
      @NonNull RecyclerView albumRecyclerview, @NonNull ProgressBar pbHeaderProgress) {
    this.rootView = rootView;
    this.LoadMsg = LoadMsg;
    this.albumRecyclerview = albumRecyclerview;
    this.pbHeaderProgress = pbHeaderProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainVideoFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainVideoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that parent only supplies layout params. The root is
    // attached by addView next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_video_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainVideoFragBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id._load_msg;
      CustomTextview LoadMsg = ViewBindings.findChildViewById(rootView, id);
      if (LoadMsg == null) {
        break missingId;
      }

      id = R.id.album_recyclerview;
      RecyclerView albumRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (albumRecyclerview == null) {
        break missingId;
      }

      id = R.id.pbHeaderProgress;
      ProgressBar pbHeaderProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbHeaderProgress == null) {
        break missingId;
      }

      return new MainVideoFragBinding((RelativeLayout) rootView, LoadMsg, albumRecyclerview,
          pbHeaderProgress);
    }
    // Reached only by a break, so id holds the ID of the failed lookup. For example, it is
    // R.id.pbHeaderProgress when the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
