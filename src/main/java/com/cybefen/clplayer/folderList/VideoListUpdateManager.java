/*
 * Operations that act on a video by its integer media ID, either deleting it or renaming it.
 */
package com.cybefen.clplayer.folderList;

public interface VideoListUpdateManager {
    public void updateForDeleteVideo(int videoId);

    public void updateForRenameVideo(int videoId, String absoluteOldPath, String newName);
}
