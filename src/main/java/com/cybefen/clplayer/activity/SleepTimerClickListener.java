/*
 * Handles OK in the sleep-timer dialog by reading the duration its rows stored in the activity's
 * sleepTimerMs, then starting a fresh countdown or turning the timer off. The tapped icon's label
 * and root view are kept in public fields, where the countdown reads them back.
 */
package com.cybefen.clplayer.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.widget.TextView;

import com.cybefen.clplayer.R;

public class SleepTimerClickListener implements DialogInterface.OnClickListener {

    public final VideoPlayerActivity2 activity;
    public final TextView timerLabel;
    public final androidx.appcompat.widget.LinearLayoutCompat timerRoot;

    public SleepTimerClickListener(VideoPlayerActivity2 activity, TextView timerLabel, androidx.appcompat.widget.LinearLayoutCompat timerRoot) {
        this.activity = activity;
        this.timerLabel = timerLabel;
        this.timerRoot = timerRoot;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The earlier countdown is cancelled first so only one drives the label; 15 minutes gives
        // 900000 ms, ticking every 1000 ms.
        if (activity.sleepTimerMs > 0) {
            if (activity.sleepTimer != null) {
                activity.sleepTimer.cancel();
            }
            SleepCountdownTimer countDownTimer = new SleepCountdownTimer(this, activity.sleepTimerMs, 1000);
            countDownTimer.start();
            activity.sleepTimer = countDownTimer;
        } else {
            // Zero (Off, or no row tapped) stops any countdown and restores the idle label and
            // background.
            if (activity.sleepTimer  != null) {
                activity.sleepTimer .cancel();
            }
            timerLabel.setText("Timer");
            timerRoot.setBackground(activity.getResources().getDrawable(R.drawable.lock_ripple));
        }
        dialog.cancel();
    }
}
