/*
 * Holds typed references to the views of the play_list_items layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout, which hands the new root to bind,
 * or calls bind on a view it already has. bind resolves each child id in a fixed order. It then
 * either returns an instance with every field set, or throws naming the first id it could not
 * find. The fields are final and set once by the constructor, and llVideoList is the same object
 * as the root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.utils.CustomTextview;
import com.cybefen.clplayer.utils.SemiBoldFontTextView;
import com.like.LikeButton;

public final class PlayListItemsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayoutCompat details;

  @NonNull
  public final LikeButton favImg;

  /**
   * Never a separate child: bind fills this with the root view itself, so it and rootView always
   * refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llVideoList;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final SemiBoldFontTextView tvVideoListingDuration;

  @NonNull
  public final SemiBoldFontTextView tvVideoListingName;

  @NonNull
  public final CustomTextview tvVideoListingSize;

  @NonNull
  public final ImageView tvVideoListingThumbnail;

  public PlayListItemsBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull LinearLayoutCompat details, @NonNull LikeButton favImg,
      @NonNull RelativeLayout llVideoList, @NonNull ImageView menu,
      @NonNull SemiBoldFontTextView tvVideoListingDuration,
      @NonNull SemiBoldFontTextView tvVideoListingName,
      @NonNull CustomTextview tvVideoListingSize, @NonNull ImageView tvVideoListingThumbnail) {
    this.rootView = rootView;
    this.card = card;
    this.details = details;
    this.favImg = favImg;
    this.llVideoList = llVideoList;
    this.menu = menu;
    this.tvVideoListingDuration = tvVideoListingDuration;
    this.tvVideoListingName = tvVideoListingName;
    this.tvVideoListingSize = tvVideoListingSize;
    this.tvVideoListingThumbnail = tvVideoListingThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so
    // layout_* attributes on the root are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent without adding it; attaching is then done below only when requested.
    View root = inflater.inflate(R.layout.play_list_items, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayListItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming that view;
    // for example, a layout that has card but lacks details exits with id equal to R.id.details,
    // and the later lookups never run.
    missingId: {
      id = R.id.card;
      // findChildViewById searches the views below rootView, not rootView itself.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayoutCompat details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.fav_img;
      LikeButton favImg = ViewBindings.findChildViewById(rootView, id);
      if (favImg == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a lookup, so id is not changed here; a root that
      // is not a RelativeLayout fails with ClassCastException instead of the missing-view error.
      RelativeLayout llVideoList = (RelativeLayout) rootView;

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.tvVideoListingDuration;
      SemiBoldFontTextView tvVideoListingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoListingDuration == null) {
        break missingId;
      }

      id = R.id.tvVideoListingName;
      SemiBoldFontTextView tvVideoListingName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoListingName == null) {
        break missingId;
      }

      id = R.id.tvVideoListingSize;
      CustomTextview tvVideoListingSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoListingSize == null) {
        break missingId;
      }

      id = R.id.tvVideoListingThumbnail;
      ImageView tvVideoListingThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoListingThumbnail == null) {
        break missingId;
      }

      // Reached only after all eight child lookups returned non-null views.
      return new PlayListItemsBinding((RelativeLayout) rootView, card, details, favImg, llVideoList,
          menu, tvVideoListingDuration, tvVideoListingName, tvVideoListingSize,
          tvVideoListingThumbnail);
    }
    // Turns the failing id into its full resource name for the message; reached only through a
    // break, so id always holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
