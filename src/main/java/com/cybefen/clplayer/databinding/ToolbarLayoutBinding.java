/*
 * Binds the toolbar_layout layout, whose root is an AppBarLayout, to typed fields for the app bar
 * itself, the remove_ads icon, the title text and the Toolbar. inflate builds the tree and calls
 * bind. bind takes the app bar straight from the root and looks up the other three by id, throwing
 * on the first id it cannot find. rootView and appBar always refer to the same object.
 */
package com.cybefen.clplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.utils.SemiBoldFontTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  /**
   * Same object as rootView; bind does not search for it.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView removeAds;

  @NonNull
  public final SemiBoldFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarLayoutBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView removeAds, @NonNull SemiBoldFontTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.removeAds = removeAds;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build the root's layout params; adding the root to it
    // happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigned before any id is set; no break can occur before the first id assignment, so the
      // error path always has an id to report.
      AppBarLayout appBar = (AppBarLayout) rootView;

      // Lookups run in the order remove_ads, title, toolbar, and the first one missing is the one
      // reported.
      id = R.id.remove_ads;
      ImageView removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.title;
      SemiBoldFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root is cast a second time for the
      // rootView field.
      return new ToolbarLayoutBinding((AppBarLayout) rootView, appBar, removeAds, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
