/*
 * Bundles the rename dialog's activity, dialog, input field and error label so the confirm and
 * cancel listeners can reach them through its public fields. It attaches those listeners once the
 * dialog is shown.
 */
package com.cybefen.clplayer.activity;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cybefen.clplayer.utils.CustomTextview;

public class RenameDialogShowListener implements DialogInterface.OnShowListener {
    public final VideoListActivity activity;
    public final AlertDialog dialog;
    public final EditText text;
    public final CustomTextview textview;

    public RenameDialogShowListener(
            VideoListActivity activity,
            AlertDialog dialog,
            EditText text,
            CustomTextview textview

    ) {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.text = text;
        this.textview = textview;

    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // AlertDialog creates its buttons only when shown, so getButton is called here rather than
        // before dialog.show().
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button buttonNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // A listener set directly on the button replaces the dialog's dismiss-on-click, so
        // RenameConfirmListener decides itself when to dismiss.
        button.setOnClickListener(new RenameConfirmListener(this));
        buttonNegative.setOnClickListener(new RenameCancelListener(this));
    }


}
