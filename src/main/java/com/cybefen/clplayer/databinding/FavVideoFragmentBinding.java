/*
 * Binds the fav_video_fragment layout, which holds a RecyclerView list and a SemiBoldFontTextView
 * with the ID no_data. The inflate methods inflate the layout and pass its RelativeLayout root to
 * bind. bind finds both children by ID and throws, naming the first missing one, if either is
 * absent.
 */
package com.cybefen.clplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.utils.SemiBoldFontTextView;

public final class FavVideoFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SemiBoldFontTextView noData;

  @NonNull
  public final RecyclerView rvVideoList;

  public FavVideoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull SemiBoldFontTextView noData, @NonNull RecyclerView rvVideoList) {
    this.rootView = rootView;
    this.noData = noData;
    this.rvVideoList = rvVideoList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root so that bind receives the
    // layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fav_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavVideoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to that ID. no_data is checked
    // before rvVideoList, so it is named first when both are missing.
    missingId: {
      id = R.id.no_data;
      SemiBoldFontTextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rvVideoList;
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new FavVideoFragmentBinding((RelativeLayout) rootView, noData, rvVideoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
