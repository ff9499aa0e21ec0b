/*
 * Stores one video's metadata with a favorite flag as a Sugar ORM record, so each public field
 * maps to a column of its own table. Most fields share names with the VideosData fields that
 * VideosListManager fills: path, title, duration, bucket, size and date as text, media ID,
 * thumbnail key, width and height. A record is built either empty and filled through setters, or
 * in one step through the full constructor.
 */
package com.cybefen.clplayer.db;

import com.orm.SugarRecord;

public class FavDetails extends SugarRecord {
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

    public boolean getFavVideo() {
        return favVideo;
    }

    public void setFavVideo(boolean favVideo) {
        this.favVideo = favVideo;
    }

    /**
     * Sugar ORM needs this empty constructor to create instances when it reads rows back.
     */
    public FavDetails() {
    }

    /**
     * Arguments do not follow the field order: height comes before width, and folderpath before
     * path. Many of them are Strings, so swapping two still compiles. id is not set here and stays
     * null.
     */
    public FavDetails(String title, double duration, String bucket_id, String bucket_name, String date, String folderpath, int height, String path, String size, String video_id, String video_thumnail, int width, boolean favVideo) {
        this.title = title;
        this.duration = duration;
        this.bucket_id = bucket_id;
        this.bucket_name = bucket_name;
        this.date = date;
        this.folderpath = folderpath;
        this.height = height;
        this.path = path;
        this.size = size;
        this.video_id = video_id;
        this.video_thumnail = video_thumnail;
        this.width = width;
        this.favVideo = favVideo;
    }
}
