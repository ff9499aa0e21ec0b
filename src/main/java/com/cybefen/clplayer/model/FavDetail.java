/*
 * Holds one video record as a flat set of public fields, each with a getter and a setter. Unlike
 * VideosData, it keeps the fav flag as a String and has an int id next to the String video_id. An
 * instance can be built empty and filled field by field, or built in one call through the
 * fourteen-argument constructor.
 */
package com.cybefen.clplayer.model;

import java.io.Serializable;

public class FavDetail implements Serializable {

    public int id;
    public double duration;
    /**
     * favVideo is a String, and isFavVideo returns it unchanged, so callers compare its text
     * rather than test a boolean.
     */
    public String bucket_id, bucket_name, date, folderpath, path, size, title, video_id, video_thumnail,favVideo;
    public int height, width;

    /**
     * Leaves every String null and every number zero until the setters run.
     */
    public FavDetail() {

    }

    public String getBucket_id() {
        return bucket_id;
    }

    public String getBucket_name() {
        return bucket_name;
    }

    public String getDate() {
        return date;
    }

    public double getDuration() {
        return duration;
    }

    public String getFolderpath() {
        return folderpath;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_thumnail() {
        return video_thumnail;
    }

    public int getWidth() {
        return width;
    }

    public void setBucket_id(String bucket_id) {
        this.bucket_id = bucket_id;
    }

    public void setBucket_name(String bucket_name) {
        this.bucket_name = bucket_name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setFolderpath(String folderpath) {
        this.folderpath = folderpath;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setVideo_thumnail(String video_thumnail) {
        this.video_thumnail = video_thumnail;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setFavVideo(String favVideo) {
        this.favVideo = favVideo;
    }

    /**
     * Returns the stored String, or null when neither the setter nor the full constructor supplied
     * one.
     */
    public String isFavVideo() {
        return favVideo;
    }

    /**
     * Argument order differs from field order: height comes between folderpath and path, and width
     * is second to last.
     */
    public FavDetail(int id, double duration, String bucket_id, String bucket_name, String date, String folderpath, int height, String path, String size, String title, String video_id, String video_thumnail, int width,String favVideo) {
        // Fields are assigned by name, so the argument order does not change which field gets
        // which value. Callers must still pass height seventh and width thirteenth.
        this.id = id;
        this.bucket_id = bucket_id;
        this.bucket_name = bucket_name;
        this.date = date;
        this.duration = duration;
        this.folderpath = folderpath;
        this.height = height;
        this.path = path;
        this.size = size;
        this.title = title;
        this.video_id = video_id;
        this.video_thumnail = video_thumnail;
        this.width = width;
        this.favVideo=favVideo;

    }


}
