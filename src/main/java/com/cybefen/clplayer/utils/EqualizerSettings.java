/*
 * Groups bass strength, five seek bar positions starting at zero, a reverb preset and a preset
 * position.
 */
package com.cybefen.clplayer.utils;

public class EqualizerSettings {
    public short bassStrength;
    public int[] seekbarpos = new int[5];
    public short reverbPreset;
    public int presetPos;
}
