/*
 * Binds the volume_dialog layout to typed fields for a close button, a title area, a volume icon,
 * a number label and a SeekBar. The inflate overloads build the tree and call bind. bind checks
 * each of the five ids in turn and only then constructs the instance. A layout lacking any of them
 * makes bind throw with that view's resource name. These fields are only references; nothing here
 * sets the SeekBar's range or keeps the number label in step with it.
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

public final class VolumeDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView volIcon;

  @NonNull
  public final TextView volNumber;

  /**
   * Only a reference to the layout's SeekBar; its range and listeners are left to callers.
   */
  @NonNull
  public final SeekBar volSeekbar;

  public VolumeDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView volIcon,
      @NonNull TextView volNumber, @NonNull SeekBar volSeekbar) {
    this.rootView = rootView;
    this.close = close;
    this.titleLayout = titleLayout;
    this.volIcon = volIcon;
    this.volNumber = volNumber;
    this.volSeekbar = volSeekbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but is not attached to here; the next lines
    // attach it only when attachToParent is true.
    View root = inflater.inflate(R.layout.volume_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup overwrites id first, so after a break id names the missing view; for instance,
    // with close and title_layout present but vol_icon absent, the message reports vol_icon.
    missingId: {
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

      id = R.id.vol_icon;
      ImageView volIcon = ViewBindings.findChildViewById(rootView, id);
      if (volIcon == null) {
        break missingId;
      }

      id = R.id.vol_number;
      TextView volNumber = ViewBindings.findChildViewById(rootView, id);
      if (volNumber == null) {
        break missingId;
      }

      // Checked last, so it is reported missing only when the other four views were all found.
      id = R.id.vol_seekbar;
      SeekBar volSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volSeekbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type throws ClassCastException here.
      return new VolumeDialogBinding((RelativeLayout) rootView, close, titleLayout, volIcon,
          volNumber, volSeekbar);
    }
    // getResourceName gives the full name of the id, which is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
