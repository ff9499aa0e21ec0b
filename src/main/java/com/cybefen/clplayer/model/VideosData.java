/*
 * Carries one video's metadata as public fields: path, title, size, dimensions, mime type, folder
 * and thumbnail. Identity rests on path alone, since equals and hashCode both use only it, so
 * lists and hash sets treat two entries with the same path as one video.
 */
package com.cybefen.clplayer.model;

import java.io.Serializable;

public class VideosData implements Serializable {
    public String path;
    public String title, date, size;
    public double duration;
    public String bucket_name;
    public String bucket_id;
    public int No_of_Video;
    public String video_thumnail;
    public String video_id;
    public boolean favVideo;
    /**
     * A long kept next to the String date; the two are set separately and toString prints both.
     */
    public long date1;
    public int height, width;
    public String mime_type;
    public String folderpath;
    public String frameatTime;

    @Override
    public boolean equals(Object obj) {
        // Two objects with the same path but different titles or durations compare equal. This
        // object's path must be non-null or the call throws.
        if (obj instanceof VideosData && obj != null) {
            VideosData s = (VideosData) obj;
            return this.path.equals(s.path);
        } else return false;
    }

    @Override
    public int hashCode() {
        // Hashes only path to match equals, which keeps hash-based collections consistent; a null
        // path throws here as well.
        return path.hashCode();
    }

    public String getDate() {
        return date;
    }

    public double getDuration() {
        return duration;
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

    public boolean isFavVideo() {
        return favVideo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDuration(double duration) {
        this.duration = duration;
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

    public void setFavVideo(boolean favVideo) {
        this.favVideo = favVideo;
    }

    @Override
    public String toString() {
        // Prints every field except favVideo.
        return "Video_Data{" +
                "path='" + path + '\'' +
                ", title='" + title + '\'' +
                ", duration=" + duration +
                ", bucket_name='" + bucket_name + '\'' +
                ", bucket_id='" + bucket_id + '\'' +
                ", No_of_Video=" + No_of_Video +
                ", video_thumnail='" + video_thumnail + '\'' +
                ", video_id='" + video_id + '\'' +
                ", size='" + size + '\'' +
                ", date='" + date + '\'' +
                ", date1=" + date1 +
                ", height=" + height +
                ", width=" + width +
                ", mime_type='" + mime_type + '\'' +
                ", folderpath='" + folderpath + '\'' +
                ", frameatTime='" + frameatTime + '\'' +
                '}';
    }
}
