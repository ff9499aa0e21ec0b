package com.cybefen.clplayer.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Status folder locations and file helpers for the status videos tab.
 */
public class Utility {

    /**
     * Status folder used below Android 11.
     */
    public static final File STATUS_DIRECTORY = new File(Environment.getExternalStorageDirectory(),
            "WhatsApp/Media/.Statuses");

    /**
     * Status folder used from Android 11 on, under Android/media.
     */
    public static final File STATUS_DIRECTORY_NEW = new File(Environment.getExternalStorageDirectory(),
            "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");

    /**
     * The video files directly in dir, or an empty list when it can't be read.
     */
    public static List<File> getFiles(File dir) {
        List<File> videos = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mkv"))) {
                    videos.add(file);
                }
            }
        }
        return videos;
    }

    public static List<File> getWAFile(File dir) {
        return getFiles(dir);
    }

    public static String getFileSize(long size) {
        return Utils.humanReadableByteCount(size);
    }

    /**
     * The file's duration in the lists' format, "00:00" when it can't be read.
     */
    public static String getVideoDurationFromPath(String path, Context context) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Utils.getDuration(duration == null ? 0 : Double.parseDouble(duration));
        } catch (RuntimeException e) {
            return Utils.getDuration(0);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
