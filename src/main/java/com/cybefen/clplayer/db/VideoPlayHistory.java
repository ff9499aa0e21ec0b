/*
 * Stores a video's metadata as a Sugar ORM record, with the same fields and accessors as
 * FavDetails plus a long playedPosition. No constructor is declared, so only the implicit empty
 * one exists, and instances are filled through the public fields or setters.
 */
package com.cybefen.clplayer.db;

import com.orm.SugarRecord;

public class VideoPlayHistory extends SugarRecord {
    public Long id;
    public String title;
    public double duration;
    public String bucket_id;
    public String bucket_name;
    public String size;
    public String date;
    public String video_id;
    public String video_thumnail;
    public String path;
    public String folderpath;
    public int width;
    public int height;
    public boolean favVideo;
    /**
     * A new instance holds 0 here until setPlayedPosition or a direct field write changes it.
     */
    public long playedPosition;

    /**
     * Overrides SugarRecord's id accessors so the record's id is read from and written to the id
     * field declared in this class.
     */
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }


    public String getBucket_id() {
        return bucket_id;
    }

    public void setBucket_id(String bucket_id) {
        this.bucket_id = bucket_id;
    }

    public String getBucket_name() {
        return bucket_name;
    }

    public void setBucket_name(String bucket_name) {
        this.bucket_name = bucket_name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_thumnail() {
        return video_thumnail;
    }

    public void setVideo_thumnail(String video_thumnail) {
        this.video_thumnail = video_thumnail;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFolderpath() {
        return folderpath;
    }

    public void setFolderpath(String folderpath) {
        this.folderpath = folderpath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * The flag getter here is isFavVideo, while FavDetails names it getFavVideo, so code handling
     * both types must call the two different names.
     */
    public boolean isFavVideo() {
        return favVideo;
    }

    public void setFavVideo(boolean favVideo) {
        this.favVideo = favVideo;
    }

    public long getPlayedPosition() {
        return playedPosition;
    }

    public void setPlayedPosition(long playedPosition) {
        this.playedPosition = playedPosition;
    }
}
