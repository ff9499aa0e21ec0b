/*
 * Binds the home screen layout: a ViewPager, a bubble navigation bar with four BubbleToggleView
 * items, and an AdManagerAdView, all under a ConstraintLayout root. inflate creates the layout and
 * hands its root to bind, and bind can also be called on a view inflated elsewhere. bind looks up
 * seven children by resource ID in order and throws a NullPointerException naming the first absent
 * one, so it never returns a partial binding. getRoot returns the field root, while rootView holds
 * the same ConstraintLayout.
 */
package com.cybefen.clplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cybefen.clplayer.R;
import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.gauravk.bubblenavigation.BubbleToggleView;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public final class HomeContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BubbleNavigationLinearView bottomNavigationViewLinear;

  @NonNull
  public final AdManagerAdView homeAdView;

  @NonNull
  public final BubbleToggleView lItemHome;

  @NonNull
  public final BubbleToggleView lItemNotification;

  @NonNull
  public final BubbleToggleView lItemProfileList;

  @NonNull
  public final BubbleToggleView lItemSearch;

  /**
   * Refers to the same object as root. bind fills it by casting the root, not by searching, so it
   * is never reported missing.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager viewpager;

  public HomeContentBinding(@NonNull ConstraintLayout root,
      @NonNull BubbleNavigationLinearView bottomNavigationViewLinear,
      @NonNull AdManagerAdView homeAdView, @NonNull BubbleToggleView lItemHome,
      @NonNull BubbleToggleView lItemNotification, @NonNull BubbleToggleView lItemProfileList,
      @NonNull BubbleToggleView lItemSearch, @NonNull ConstraintLayout rootView,
      @NonNull ViewPager viewpager) {
    this.root = root;
    this.bottomNavigationViewLinear = bottomNavigationViewLinear;
    this.homeAdView = homeAdView;
    this.lItemHome = lItemHome;
    this.lItemNotification = lItemNotification;
    this.lItemProfileList = lItemProfileList;
    this.lItemSearch = lItemSearch;
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns root, not rootView. The two are the same instance after bind, but a caller using the
    // public constructor could pass two different layouts.
    return root;
  }

  @NonNull
  public static HomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that parent only supplies layout params. Attaching
    // happens in the next step and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_navigation_view_linear;
      BubbleNavigationLinearView bottomNavigationViewLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationViewLinear == null) {
        break missingId;
      }

      id = R.id.home_adView;
      AdManagerAdView homeAdView = ViewBindings.findChildViewById(rootView, id);
      if (homeAdView == null) {
        break missingId;
      }

      id = R.id.l_item_home;
      BubbleToggleView lItemHome = ViewBindings.findChildViewById(rootView, id);
      if (lItemHome == null) {
        break missingId;
      }

      id = R.id.l_item_notification;
      BubbleToggleView lItemNotification = ViewBindings.findChildViewById(rootView, id);
      if (lItemNotification == null) {
        break missingId;
      }

      id = R.id.l_item_profile_list;
      BubbleToggleView lItemProfileList = ViewBindings.findChildViewById(rootView, id);
      if (lItemProfileList == null) {
        break missingId;
      }

      id = R.id.l_item_search;
      BubbleToggleView lItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (lItemSearch == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after the first six children were found. viewpager is still
      // checked afterwards.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new HomeContentBinding((ConstraintLayout) rootView, bottomNavigationViewLinear,
          homeAdView, lItemHome, lItemNotification, lItemProfileList, lItemSearch, rootView1,
          viewpager);
    }
    // Example: if only the ViewPager is absent, the first six lookups pass and id ends as
    // R.id.viewpager. The message then ends with its full name, package:id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
