package com.cybefen.clplayer.model;

/**
 * One entry per status video row; the status adapter only pads its list with them.
 */
public class RecentDetail {
}
