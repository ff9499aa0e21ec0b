/*
 * Exposes the TemplateView from the wa_ads_layout layout, whose root is a LinearLayoutCompat.
 * inflate creates the tree and passes it to bind. bind looks up the one required child and returns
 * an instance holding the root and that view. If the child is absent, bind throws naming
 * R.id.adView.
 */
package com.cybefen.clplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybefen.clplayer.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class WaAdsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * The single required child; bind fails unless a TemplateView with R.id.adView exists below the
   * root.
   */
  @NonNull
  public final TemplateView adView;

  public WaAdsLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull TemplateView adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WaAdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root here; it is added to the parent on the
    // next lines, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.wa_ads_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaAdsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With one lookup, a break always reports R.id.adView, and success needs a
      // LinearLayoutCompat root or the cast below throws ClassCastException.
      id = R.id.adView;
      TemplateView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      return new WaAdsLayoutBinding((LinearLayoutCompat) rootView, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
