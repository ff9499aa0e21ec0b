package com.cybefen.clplayer.utils;

/**
 * Receives floating-screen requests from a player. EmptyCallback is the no-op implementation.
 */
public interface BetterVideoCallback1 {

    /**
     * Called when floating screen mode is requested.
     */
    void onFloatingScreen();
}
