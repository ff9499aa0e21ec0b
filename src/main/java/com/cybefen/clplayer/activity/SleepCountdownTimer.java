/*
 * Counts down a chosen sleep duration on the player's timer icon. Each tick shows the time left on
 * a coloured background. The finish restores the plain label and background, then leaves through
 * the activity's back handling. The label, icon root and activity are reached through the
 * SleepTimerClickListener that created the timer.
 */
package com.cybefen.clplayer.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.cybefen.clplayer.R;

import java.util.concurrent.TimeUnit;

public class SleepCountdownTimer extends CountDownTimer {
    public final SleepTimerClickListener listener;


    public SleepCountdownTimer(SleepTimerClickListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onFinish() {
        listener.timerLabel.setText("Timer");
        listener.timerRoot.setBackground(listener.activity.getResources().getDrawable(R.drawable.lock_ripple));
        listener.activity.onBackPressed();
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onTick(long millisUntilFinished) {
        // Minutes and seconds are each taken modulo 60, and seconds are padded to two digits:
        // 905000 ms left gives 15 and 5, shown as 15:05.
        String timeLeft = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1)
                + ":" + String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));
        listener.timerLabel.setText(timeLeft);
        listener.timerRoot.setBackground(listener.activity.getResources().getDrawable(R.drawable.lock_ripple_colored));
    }
}
