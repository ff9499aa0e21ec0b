/*
 * Implements BetterVideoCallback1 with a floating-screen handler that does nothing.
 */
package com.cybefen.clplayer.utils;

public class EmptyCallback implements BetterVideoCallback1 {

    @Override
    public void onFloatingScreen() {

    }

}
