/*
 * Holds typed references to the views of a video list screen layout: two buttons, a RecyclerView
 * and a SwipeRefreshLayout under a RelativeLayout root. Callers get an instance from one of the
 * inflate overloads, which inflate the layout and forward the root to bind. They can also call
 * bind directly on a view they already inflated. bind resolves each required child by resource ID
 * in a fixed order and throws on the first one it cannot find, so a returned binding always has
 * every field set.
 */
package com.cybefen.clplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybefen.clplayer.R;

public final class FragWhatsappVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button contentNotFound;

  @NonNull
  public final Button idBtnWhatsappTryAgain;

  @NonNull
  public final RecyclerView rvWhatsappStatusVideoList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutWhatsapp;

  public FragWhatsappVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button contentNotFound, @NonNull Button idBtnWhatsappTryAgain,
      @NonNull RecyclerView rvWhatsappStatusVideoList,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutWhatsapp) {
    this.rootView = rootView;
    this.contentNotFound = contentNotFound;
    this.idBtnWhatsappTryAgain = idBtnWhatsappTryAgain;
    this.rvWhatsappStatusVideoList = rvWhatsappStatusVideoList;
    this.swipeRefreshLayoutWhatsapp = swipeRefreshLayoutWhatsapp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWhatsappVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot supply layout params, so the root's own layout_
    // attributes are dropped until it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWhatsappVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_whatsapp_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWhatsappVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call. Because id
    // is assigned just before each lookup, it still names the missing view when control lands
    // below.
    missingId: {
      id = R.id.contentNotFound;
      Button contentNotFound = ViewBindings.findChildViewById(rootView, id);
      if (contentNotFound == null) {
        break missingId;
      }

      id = R.id.idBtnWhatsappTryAgain;
      Button idBtnWhatsappTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (idBtnWhatsappTryAgain == null) {
        break missingId;
      }

      id = R.id.rvWhatsappStatusVideoList;
      RecyclerView rvWhatsappStatusVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvWhatsappStatusVideoList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_whatsapp;
      SwipeRefreshLayout swipeRefreshLayoutWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutWhatsapp == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. Any other root type
      // raises ClassCastException here rather than the missing-view error.
      return new FragWhatsappVideoBinding((RelativeLayout) rootView, contentNotFound,
          idBtnWhatsappTryAgain, rvWhatsappStatusVideoList, swipeRefreshLayoutWhatsapp);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing button
    // yields "Missing required view with ID: com.cybefen.clplayer:id/contentNotFound".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
