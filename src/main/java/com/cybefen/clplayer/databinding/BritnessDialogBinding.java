/*
 * Binds the views of the britness_dialog layout to typed final fields. The inflate methods inflate
 * that layout and hand the root to bind; bind can also be called on a view already inflated from
 * it. bind looks up five child views by ID and builds the binding only when every one is found. If
 * any is missing, it throws with the resource name of the first missing ID.
 */
package com.cybefen.clplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybefen.clplayer.R;

public final class BritnessDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView brtIcon;

  @NonNull
  public final TextView brtNumber;

  @NonNull
  public final SeekBar brtSeekbar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout titleLayout;

  public BritnessDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView brtIcon,
      @NonNull TextView brtNumber, @NonNull SeekBar brtSeekbar, @NonNull ImageView close,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.brtIcon = brtIcon;
    this.brtNumber = brtNumber;
    this.brtSeekbar = brtSeekbar;
    this.close = close;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BritnessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BritnessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // stays off because inflating with attach on returns the parent, while bind needs the layout
    // root. When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.britness_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BritnessDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and leaves id set to the view not found.
    // Lookups run in order, so if brt_icon and close are both absent, the message names brt_icon.
    missingId: {
      id = R.id.brt_icon;
      ImageView brtIcon = ViewBindings.findChildViewById(rootView, id);
      if (brtIcon == null) {
        break missingId;
      }

      id = R.id.brt_number;
      TextView brtNumber = ViewBindings.findChildViewById(rootView, id);
      if (brtNumber == null) {
        break missingId;
      }

      id = R.id.brt_seekbar;
      SeekBar brtSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (brtSeekbar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new BritnessDialogBinding((RelativeLayout) rootView, brtIcon, brtNumber, brtSeekbar,
          close, titleLayout);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
