/*
 * Holds the result of one media-store load in public lists and maps. Each per-video map is keyed
 * by file path, so a video's id, title, size, dimensions and duration are each looked up
 * separately by its path. The getters return the live collections, not copies, so a caller that
 * modifies one changes this object. clearAll empties everything in place, so references handed out
 * earlier also see the empty state.
 */
package com.cybefen.clplayer.folderList;

import com.cybefen.clplayer.model.VideosData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What one media-store load found. VideosListManager fills the BackUp lists and the maps keyed by
 * file path; FolderFragment copies the BackUp lists into the working ones before showing them.
 */
public class VideosInfo {

    public ArrayList<String> videosList = new ArrayList<>();
    public ArrayList<String> videoListBackUp = new ArrayList<>();
    public ArrayList<VideosData> newVideoList = new ArrayList<>();
    public ArrayList<VideosData> newVideoListBackUp = new ArrayList<>();
    public ArrayList<VideosData> savedVideoList = new ArrayList<>();
    /**
     * Same shape as FolderGenerator.generateFolderHashMap fills: the key is the parent directory
     * of each video's path, and the value holds that folder's videos in load order.
     */
    public HashMap<String, List<VideosData>> folderListHashMap = new HashMap<>();
    public HashMap<String, List<VideosData>> folderListHashMapBackUp = new HashMap<>();
    /**
     * All these maps share the file-path key; a path with no entry gives null from get, and
     * unboxing that to an int would throw, so callers must check before using the value.
     */
    public HashMap<String, Integer> videoIdHashMap = new HashMap<>();
    public HashMap<String, String> videoTitleHashMap = new HashMap<>();
    public HashMap<String, Integer> videoHeightHashMap = new HashMap<>();
    public HashMap<String, Integer> videoWidthHashMap = new HashMap<>();
    public HashMap<String, Integer> videoDurationHashMap = new HashMap<>();
    public HashMap<String, Long> videoSizeHashMap = new HashMap<>();

    public ArrayList<String> getVideosList() {
        return videosList;
    }

    public ArrayList<String> getVideoListBackUp() {
        return videoListBackUp;
    }

    public ArrayList<VideosData> getNewVideoList() {
        return newVideoList;
    }

    public ArrayList<VideosData> getNewVideoListBackUp() {
        return newVideoListBackUp;
    }

    /**
     * The only setter. It swaps in the caller's list object rather than copying it, so a list
     * obtained earlier is no longer this object's, and a later clearAll empties the caller's list.
     */
    public void setSavedVideoList(ArrayList<VideosData> savedVideoList) {
        this.savedVideoList = savedVideoList;
    }

    public HashMap<String, List<VideosData>> getFolderListHashMap() {
        return folderListHashMap;
    }

    public HashMap<String, List<VideosData>> getFolderListHashMapBackUp() {
        return folderListHashMapBackUp;
    }

    public HashMap<String, Integer> getVideoIdHashMap() {
        return videoIdHashMap;
    }

    public HashMap<String, String> getVideoTitleHashMap() {
        return videoTitleHashMap;
    }

    public HashMap<String, Integer> getVideoHeightHashMap() {
        return videoHeightHashMap;
    }

    public HashMap<String, Integer> getVideoWidthHashMap() {
        return videoWidthHashMap;
    }

    public HashMap<String, Integer> getVideoDurationHashMap() {
        return videoDurationHashMap;
    }

    public HashMap<String, Long> getVideoSizeHashMap() {
        return videoSizeHashMap;
    }

    /**
     * Empties every list and map, before a new load fills them.
     */
    public void clearAll() {
        // Collections are cleared rather than reassigned, so adapters or fragments that already
        // hold them see the reset too.
        videosList.clear();
        videoListBackUp.clear();
        newVideoList.clear();
        newVideoListBackUp.clear();
        savedVideoList.clear();
        folderListHashMap.clear();
        folderListHashMapBackUp.clear();
        videoIdHashMap.clear();
        videoTitleHashMap.clear();
        videoHeightHashMap.clear();
        videoWidthHashMap.clear();
        videoDurationHashMap.clear();
        videoSizeHashMap.clear();
    }
}
