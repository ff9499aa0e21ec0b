/*
 * Binds the dialog_edittext layout, an EditText with a CustomTextview below it for error text, to
 * typed fields. The inflate methods inflate the layout and pass the root to bind. bind finds both
 * children by ID and throws, naming the first missing one, if either is absent.
 */
package com.cybefen.clplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.utils.CustomTextview;

public final class DialogEdittextBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CustomTextview errorMsg;

  @NonNull
  public final EditText extName;

  public DialogEdittextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomTextview errorMsg, @NonNull EditText extName) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.extName = extName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done by addView so that bind receives
    // the layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdittextBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to that view's ID. error_msg is
    // checked before extName, so it is reported first if both are missing.
    missingId: {
      id = R.id.error_msg;
      CustomTextview errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.extName;
      EditText extName = ViewBindings.findChildViewById(rootView, id);
      if (extName == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayoutCompat, or the cast throws
      // ClassCastException.
      return new DialogEdittextBinding((LinearLayoutCompat) rootView, errorMsg, extName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
