/*
 * Closes the rename dialog when its Cancel button is pressed, reaching the dialog through the
 * shared show listener.
 */
package com.cybefen.clplayer.activity;

import android.view.View;

public class RenameCancelListener implements View.OnClickListener {
    public final RenameDialogShowListener listener;

    public RenameCancelListener(RenameDialogShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.dialog.dismiss();
    }
}
