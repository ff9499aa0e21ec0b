/*
 * Binds a playlist dialog layout made of a SemiBoldFontTextView and a RecyclerView under a
 * RelativeLayout root. inflate builds the layout and passes the root to bind. bind finds
 * folder_name, then playList_rv, and throws if either is absent.
 */
package com.cybefen.clplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.utils.SemiBoldFontTextView;

public final class PlayListDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Uses the same ID, folder_name, as the CustomTextview in FolderIteamAlbumBinding, but here the
   * view type is SemiBoldFontTextView.
   */
  @NonNull
  public final SemiBoldFontTextView folderName;

  @NonNull
  public final RecyclerView playListRv;

  public PlayListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull SemiBoldFontTextView folderName, @NonNull RecyclerView playListRv) {
    this.rootView = rootView;
    this.folderName = folderName;
    this.playListRv = playListRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.play_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayListDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup with id still naming that view, so the
    // throw below can report which one was absent.
    missingId: {
      id = R.id.folder_name;
      SemiBoldFontTextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.playList_rv;
      RecyclerView playListRv = ViewBindings.findChildViewById(rootView, id);
      if (playListRv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root type throws ClassCastException
      // instead of the missing-view error.
      return new PlayListDialogBinding((RelativeLayout) rootView, folderName, playListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
