/*
 * Describes one video folder: its name, id, path, size, bucket id and int type, plus the list of
 * VideosData it holds. The class is Serializable and the list entries are Serializable too, so a
 * whole album can be serialized as one object with its videos.
 */
package com.cybefen.clplayer.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AlbumDetail implements Serializable {
    public String foldername,id,FolderPath,size,bucket_id;
    public int  type;
    /**
     * Starts at 0. It has a setter but no getter, so readers use the public field.
     */
    public int isLastOpen=0;

    public String getBucket_id() {
        return bucket_id;
    }

    public String getFolderPath() {
        return FolderPath;
    }

    public String getFoldername() {
        return foldername;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes made through it change this album.
     */
    public ArrayList<VideosData> getPathlist() {
        return pathlist;
    }

    public String getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public ArrayList<VideosData> pathlist;

    public void setBucket_id(String bucket_id) {
        this.bucket_id = bucket_id;
    }

    public void setFolderPath(String folderPath) {
        FolderPath = folderPath;
    }

    public void setFoldername(String foldername) {
        this.foldername = foldername;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPathlist(ArrayList<VideosData> pathlist) {
        this.pathlist = pathlist;
    }

    public void setSize(String size) {
        this.size = size;
    }



    public void setType(int type) {
        this.type = type;
    }

    public void setIsLastOpen(int isLastOpen){
        this.isLastOpen=isLastOpen;
    }
}
