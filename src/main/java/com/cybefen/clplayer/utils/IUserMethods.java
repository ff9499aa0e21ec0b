package com.cybefen.clplayer.utils;

import android.view.Window;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

/**
 * Control contract for a video player view covering playback, floating mode, swipe gestures and
 * toolbar.
 */
public interface IUserMethods {
    /**
     * Start playback of the video.
     */
    public void start();

    /**
     * Sets the position playback starts from.
     */
    public void setInitialPosition(@IntRange(from = 0, to = Integer.MAX_VALUE) int position);

    /**
     * callback must be non-null. Pass EmptyCallback to ignore floating-screen requests.
     */
    public void setCallback(@NonNull BetterVideoCallback1 callback);

    /**
     * Pause playback of the video.
     */
    public void pause();

    /**
     * Switches playback to floating mode.
     */
    public void setFloatingMode();

    /**
     * Returns the duration of the media.
     */
    public int getDuration();

    /**
     * Enables swipe gestures on the given window.
     */
    public void enableSwipeGestures(@NonNull Window window);

    /**
     * it return toolbar object
     */
    public Toolbar getToolbar();

    /**
     * it show toolbar
     */
    public void showToolbar();
}
