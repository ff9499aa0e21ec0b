/*
 * Shows a dialog that loads the current system screen brightness into a seek bar and a text label.
 * Each seek bar change switches brightness mode to manual and writes the new value back as the
 * system brightness. The close button dismisses the fragment, and the dialog window is shown
 * immersive with navigation hidden.
 */
package com.cybefen.clplayer.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.cybefen.clplayer.R;

public class BritnessDialog extends AppCompatDialogFragment {

    public ImageView closeButton;
    public TextView brightnessText;
    public SeekBar brightnessSeekBar;

    @NonNull
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(requireActivity(), R.style.CustomAlertDialog);

        View view = requireActivity().getLayoutInflater().inflate(R.layout.britness_dialog, null);
        dialog.setView(view);

        closeButton = view.findViewById(R.id.close);

        brightnessText = view.findViewById(R.id.brt_number);
        brightnessSeekBar = view.findViewById(R.id.brt_seekbar);

        // Falls back to 0 when the setting is absent, so the bar then starts at its minimum.
        int curBrightnessValue = Settings.System.getInt(requireContext().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 0);

        // Concatenating with an empty string turns the int into text. Passing the int alone would
        // make setText treat it as a string resource id.
        brightnessText.setText("" + curBrightnessValue);

        brightnessSeekBar.setProgress(curBrightnessValue);

        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Multiplying and dividing by 255 leaves progress unchanged. For example, 128 *
                // 255 / 255 = 32640 / 255 = 128, so the label and the stored brightness equal the
                // bar position.
                int sbValue = progress * (255) / (255);
                brightnessText.setText("" + sbValue);

                //switch the system brightness to manual mode
                Settings.System.putInt(
                        getContext().getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                //set the system brightness to the seek bar value
                Settings.System.putInt(
                        getContext().getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS,
                        sbValue);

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
                BritnessDialog.this.dismiss();
            }
        });

        AlertDialog alertDialog = dialog.create();
        // The window stays non-focusable while show() runs and the decor view gets the
        // immersive-sticky and hide-navigation flags. The flag is cleared afterwards so the dialog
        // can take focus and input again.
        alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        alertDialog.show();
        alertDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        return alertDialog;

    }

}
