/*
 * Gives typed access to the single RecyclerView in the search_query_fragment layout. Inflation
 * goes through bind, which returns an instance only when the list is found under the root. If it
 * is not found, bind throws naming its id.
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

public final class SearchQueryFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView videoFolder;

  public SearchQueryFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView videoFolder) {
    this.rootView = rootView;
    this.videoFolder = videoFolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchQueryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchQueryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes the root's layout params; attaching
    // happens on the next line, and only on request.
    View root = inflater.inflate(R.layout.search_query_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchQueryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With one required view, the block either returns at the end or breaks with id set to
    // R.id.videoFolder.
    missingId: {
      id = R.id.videoFolder;
      RecyclerView videoFolder = ViewBindings.findChildViewById(rootView, id);
      if (videoFolder == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SearchQueryFragmentBinding((RelativeLayout) rootView, videoFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
