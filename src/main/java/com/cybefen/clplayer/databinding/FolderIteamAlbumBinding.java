/*
 * Wraps one inflated album folder item layout and exposes its views as final fields. A caller
 * either calls inflate, which creates the layout and passes the new root to bind, or hands an
 * already inflated view straight to bind. bind looks up the image, the name text and the
 * no_off_item view in a fixed order, and stops at the first one that is absent. The root
 * LinearLayoutCompat is held twice, as rootView and as rootview, and both refer to the same
 * object.
 */
package com.cybefen.clplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.utils.CustomTextview;

public final class FolderIteamAlbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView folderImg;

  @NonNull
  public final CustomTextview folderName;

  @NonNull
  public final TextView noOffItem;

  /**
   * Same instance as rootView. bind fills it by casting the root rather than searching for it, so
   * this field can never be the view reported as missing.
   */
  @NonNull
  public final LinearLayoutCompat rootview;

  public FolderIteamAlbumBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView folderImg, @NonNull CustomTextview folderName,
      @NonNull TextView noOffItem, @NonNull LinearLayoutCompat rootview) {
    this.rootView = rootView;
    this.folderImg = folderImg;
    this.folderName = folderName;
    this.noOffItem = noOffItem;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderIteamAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderIteamAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets the inflater build layout params
    // from parent without attaching the root, so the root keeps its layout_ attributes. The
    // explicit addView below attaches it only when asked, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.folder_iteam_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderIteamAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.folder_img;
      ImageView folderImg = ViewBindings.findChildViewById(rootView, id);
      if (folderImg == null) {
        break missingId;
      }

      id = R.id.folder_name;
      CustomTextview folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.no_off_item;
      TextView noOffItem = ViewBindings.findChildViewById(rootView, id);
      if (noOffItem == null) {
        break missingId;
      }

      LinearLayoutCompat rootview = (LinearLayoutCompat) rootView;

      return new FolderIteamAlbumBinding((LinearLayoutCompat) rootView, folderImg, folderName,
          noOffItem, rootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
