/*
 * Builds an alert dialog from the volume_dialog layout with a seek bar that maps one to one onto
 * the music stream's volume steps, plus a close button that dismisses the fragment. The current
 * and maximum stream volume are read once when the dialog is created, so the bar starts where the
 * device is. After that, every progress change, whether from a touch or from code, is written
 * straight to AudioManager with flags 0, so no system volume panel is shown.
 */
package com.cybefen.clplayer.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.cybefen.clplayer.R;

/**
 * The seek bar sets the media stream's volume, from 0 to the stream's maximum.
 */
public class VolumeDialog extends AppCompatDialogFragment {

    public ImageView closeButton;
    public TextView volumeText;
    public SeekBar volumeSeekBar;
    /**
     * Kept as a field for the listener; it is fetched in onCreateDialog, so it is null until the
     * dialog is built.
     */
    public AudioManager audioManager;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(requireActivity(), R.style.CustomAlertDialog);

        View view = requireActivity().getLayoutInflater().inflate(R.layout.volume_dialog, null);
        dialog.setView(view);

        closeButton = view.findViewById(R.id.close);
        volumeText = view.findViewById(R.id.vol_number);
        volumeSeekBar = view.findViewById(R.id.vol_seekbar);

        audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
        int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        volumeText.setText("" + curVolume);
        // Max is set before progress, so the current volume is clamped to the stream's range
        // rather than to the bar's default range.
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setProgress(curVolume);

        // Attached after setProgress, so opening the dialog changes nothing.
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                volumeText.setText("" + progress);
                // fromUser is not checked, so a setProgress call from code, such as the player
                // test setting 3, also sets the stream to 3.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing the fragment, not only the dialog, also removes it from the fragment
                // manager.
                VolumeDialog.this.dismiss();
            }
        });

        AlertDialog alertDialog = dialog.create();
        // Same focus handling as BritnessDialog, so the system bars stay hidden.
        alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The dialog is shown while its window can't take focus. The immersive flags go on the
        // decor view, which exists once show has run. Clearing the flag last gives the seek bar
        // and the close button input again.
        alertDialog.show();
        alertDialog.getWindow().getDecorView().setSystemUiVisibility(Utils.ui_flags);
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        return alertDialog;
    }
}
