package com.cybefen.clplayer.folderList;

import com.cybefen.clplayer.model.VideosData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Groups videos by the folder that holds them.
 */
public class FolderGenerator {

    /**
     * Puts each video under its folder's path in folderMap, keeping the videos' order.
     */
    public static void generateFolderHashMap(List<VideosData> videos, HashMap<String, List<VideosData>> folderMap) {
        for (VideosData video : videos) {
            String folder = new File(video.path).getParent();
            List<VideosData> list = folderMap.get(folder);
            if (list == null) {
                list = new ArrayList<>();
                folderMap.put(folder, list);
            }
            list.add(video);
        }
    }

    /**
     * Every video of the folder map, folder by folder.
     */
    public static ArrayList<VideosData> getSavedVideoListFromFolderHashMap(HashMap<String, List<VideosData>> folderMap) {
        ArrayList<VideosData> videos = new ArrayList<>();
        for (List<VideosData> list : folderMap.values()) {
            videos.addAll(list);
        }
        return videos;
    }
}
