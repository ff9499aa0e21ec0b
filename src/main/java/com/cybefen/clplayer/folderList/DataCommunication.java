/*
 * Lets an implementer hold a list of VideosData that callers set and later read back.
 */
package com.cybefen.clplayer.folderList;

import com.cybefen.clplayer.model.VideosData;

import java.util.ArrayList;

public interface DataCommunication {

    public void setVideoList(ArrayList<VideosData> videosData);

    public ArrayList<VideosData> getVideoList();
}
