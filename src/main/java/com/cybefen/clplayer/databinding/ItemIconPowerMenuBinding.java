/*
 * Binds the power menu item layout, an ImageView icon and a CustonMenuTextView inside a
 * LinearLayoutCompat root. inflate creates the layout, attaches it to parent if asked, and
 * forwards the root to bind. bind finds the two children by ID and returns a binding only when
 * both exist.
 */
package com.cybefen.clplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.utils.CustonMenuTextView;

public final class ItemIconPowerMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final CustonMenuTextView menuText;

  public ItemIconPowerMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView menuIcon, @NonNull CustonMenuTextView menuText) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconPowerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconPowerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_icon_power_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconPowerMenuBinding bind(@NonNull View rootView) {
    int id;
    // menu_icon is checked first, so when both children are absent the exception names menu_icon.
    // menu_text is reported only when the icon was found.
    missingId: {
      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_text;
      CustonMenuTextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so its type must be LinearLayoutCompat, or this line
      // throws ClassCastException.
      return new ItemIconPowerMenuBinding((LinearLayoutCompat) rootView, menuIcon, menuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
