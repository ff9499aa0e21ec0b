/*
 * Callback contracts for video-list and album-list updates, each carrying a VideosInfo; only the
 * video-list listener can be registered here.
 */
package com.cybefen.clplayer.folderList;

public interface VideoListManager {

    public interface VideoListManagerListener {
        void onVideoListUpdate(VideosInfo videosInfo);
    }

    public interface AlbumListManagerListener {
        void onAlbumListUpdate(VideosInfo videosInfo);
    }

    public void registerListener(VideoListManagerListener listener);
}
