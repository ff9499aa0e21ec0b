/*
 * Binds the direct_adapter layout, a video list row, to typed final fields. These are a card, a
 * details container, an option icon, name, duration and size texts, and a thumbnail ImageView. The
 * inflate methods inflate the layout and pass the root to bind. bind finds six children by ID and
 * returns a binding only when all are present; otherwise it throws naming the first missing ID.
 * llVideoList is not a child: it is the layout root itself.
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

public final class DirectAdapterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayoutCompat details;

  /**
   * The same RelativeLayout object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout llVideoList;

  @NonNull
  public final ImageView option;

  @NonNull
  public final SemiBoldFontTextView tvVideoListingDuration;

  @NonNull
  public final SemiBoldFontTextView tvVideoListingName;

  @NonNull
  public final CustomTextview tvVideoListingSize;

  @NonNull
  public final ImageView tvVideoListingThumbnail;

  public DirectAdapterBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull LinearLayoutCompat details, @NonNull RelativeLayout llVideoList,
      @NonNull ImageView option, @NonNull SemiBoldFontTextView tvVideoListingDuration,
      @NonNull SemiBoldFontTextView tvVideoListingName,
      @NonNull CustomTextview tvVideoListingSize, @NonNull ImageView tvVideoListingThumbnail) {
    this.rootView = rootView;
    this.card = card;
    this.details = details;
    this.llVideoList = llVideoList;
    this.option = option;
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
  public static DirectAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attachment is done here by
    // addView so that bind gets the layout root rather than the parent. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.direct_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectAdapterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id holding the ID that returned null.
    // The checks run in order, so card is reported before details, option and the rest.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayoutCompat details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so it has no null check. A root that is
      // not a RelativeLayout throws ClassCastException here, before option is looked up.
      RelativeLayout llVideoList = (RelativeLayout) rootView;

      id = R.id.option;
      ImageView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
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

      // The root is passed twice, once as rootView and once through llVideoList; both fields point
      // to the same view.
      return new DirectAdapterBinding((RelativeLayout) rootView, card, details, llVideoList, option,
          tvVideoListingDuration, tvVideoListingName, tvVideoListingSize, tvVideoListingThumbnail);
    }
    // Turns the ID of the first missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
