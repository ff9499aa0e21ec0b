/*
 * Loads every row of the external MediaStore video collection into a shared VideosInfo, made of
 * per-path maps of ID, name, size, dimensions and duration, a path list and a list of VideosData.
 * The two-argument constructor starts loader 0. onCreateLoader picks the sort order from sortMode,
 * and onLoadFinished fills VideosInfo through loadVideosFromCursor, hands the new list to
 * FolderGenerator, then notifies the registered listener. The one-argument constructor only stores
 * the context and starts no load; the delete and rename methods need nothing more than that
 * context.
 */
package com.cybefen.clplayer.folderList;

import android.app.LoaderManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import androidx.appcompat.app.AppCompatActivity;

import com.cybefen.clplayer.model.VideosData;
import com.cybefen.clplayer.utils.Utils;

import java.io.File;
import java.util.Date;

public class VideosListManager implements
        LoaderManager.LoaderCallbacks<Cursor>, VideoListManager, VideoListUpdateManager {
    /**
     * Every column the cursor code reads must be listed here: getColumnIndexOrThrow throws for a
     * missing one, and getColumnIndex returns -1.
     */
    public static final String[] projection = new String[]{
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_TAKEN,
            MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DISPLAY_NAME};

    /**
     * A single listener, null until registerListener runs; a load that finishes before then is
     * reported to no one.
     */
    public VideoListManagerListener listener;

    /**
     * Set only by the two-argument constructor; it stays null with the one-argument one.
     */
    public AppCompatActivity activity;
    public Context context;
    /**
     * Values 0 to 5 choose a sort in onCreateLoader; any other value sorts by date added, newest
     * first.
     */
    public int sortMode;
    /**
     * One VideosInfo is cleared and refilled on each load, and the same object is handed to the
     * listener every time.
     */
    public VideosInfo videosInfo = new VideosInfo();

    public VideosListManager(Context context) {
        this.context = context;
    }

    public VideosListManager(Context context, int sortMode) {
        this.context = context;
        this.sortMode = sortMode;
        // The cast throws ClassCastException unless the context is an AppCompatActivity.
        activity = (AppCompatActivity) context;
        // Uses loader id 0 with no arguments and makes this object the receiver of the loader
        // callbacks.
        activity.getLoaderManager().initLoader(0, null, this);
        videosInfo = new VideosInfo();
    }

    /**
     * Walks the cursor from its first row for getCount rows; an empty cursor leaves everything
     * cleared. Map entries are keyed by file path, so when two rows share a path the maps keep the
     * later row's values while the path list holds both.
     */
    public final void loadVideosFromCursor(Cursor data) {
        videosInfo.clearAll();
        data.moveToFirst();
        int dataColumn = data.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        for (int i = 0; i < data.getCount(); i++) {
            videosInfo.getVideoListBackUp().add(data.getString(dataColumn));
            videosInfo.getVideoIdHashMap().put(data.getString(dataColumn), data.getInt(data.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));
            // The title map holds DISPLAY_NAME, the file name, not the TITLE column.
            videosInfo.getVideoTitleHashMap().put(data.getString(dataColumn),
                    data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
            videosInfo.getVideoHeightHashMap().put(data.getString(dataColumn), data.getInt(data.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT)));
            videosInfo.getVideoWidthHashMap().put(data.getString(dataColumn), data.getInt(data.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH)));
            // The map stores duration as an int, while VideosData below gets it as a double.
            videosInfo.getVideoDurationHashMap().put(data.getString(dataColumn), data.getInt(data.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
            // The map keeps the size in bytes; VideosData gets formatted text instead.
            videosInfo.getVideoSizeHashMap().put(data.getString(dataColumn), data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
            // These reads use getColumnIndex, which gives -1 rather than throwing when a column is
            // missing from the projection.
            String path = data.getString(data.getColumnIndex(MediaStore.Video.Media.DATA));
            String title = data.getString(data.getColumnIndex(MediaStore.Video.Media.TITLE));
            double duration = data.getDouble(data.getColumnIndex(MediaStore.Video.Media.DURATION));
            String bucket_id = data.getString(data.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
            String bucket_name = data.getString(data.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
            String mime_type = data.getString(data.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));
            String display_name = data.getString(data.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
            String mediaId = data.getString(data.getColumnIndex(MediaStore.Video.Media._ID));
            long size = data.getLong((data.getColumnIndex(MediaStore.Video.Media.SIZE)));
            int height = data.getInt(data.getColumnIndex(MediaStore.Video.Media.HEIGHT));
            int width = data.getInt(data.getColumnIndex(MediaStore.Video.Media.WIDTH));
            long date = data.getLong((data.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN)));
            String resolution = data.getString((data.getColumnIndex(MediaStore.Video.Media.RESOLUTION)));
            VideosData videosData = new VideosData();
            videosData.path = path;
            // title is set from DISPLAY_NAME, the same value the title map holds.
            videosData.title = display_name;
            videosData.duration = duration;
            videosData.bucket_id = bucket_id;
            // The thumbnail key is the media _ID, the same value as video_id.
            videosData.video_thumnail = mediaId;
            videosData.video_id = mediaId;
            videosData.size = Utils.humanReadableByteCount(size);
            videosData.mime_type = mime_type;
            videosData.width = width;
            videosData.height = height;
            videosData.bucket_name = bucket_name;
            // Every row starts unmarked; nothing read from the MediaStore sets this flag.
            videosData.favVideo = false;
            // DATE_TAKEN is in milliseconds. The "MMM dd yyyy" pattern gives a month abbreviation, a
            // two-digit day and the year, for example "Mar 05 2020".
            videosData.date = DateFormat.format("MMM dd yyyy", new Date(date)).toString();
            // Rows are appended in cursor order, so this list follows the sort chosen in
            // onCreateLoader.
            videosInfo.getNewVideoListBackUp().add(videosData);
            data.moveToNext();
        }

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Every case queries the whole external video collection with no selection; only the sort
        // text differs. For example, sortMode 5 gives "_size DESC", largest file first, and
        // sortMode 9 falls to the default "date_added DESC", the same as case 3.
        switch (sortMode) {
            case 0:
                return new CursorLoader(context,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, "_display_name ASC");
            case 1:
                return new CursorLoader(context,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, "_display_name DESC");
            case 2:
                return new CursorLoader(context,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, "date_added ASC");
            case 3:
                return new CursorLoader(context,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, "date_added DESC");
            case 4:
                return new CursorLoader(context,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, "_size ASC");
            case 5:
                return new CursorLoader(context,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, "_size DESC");
            default:
                return new CursorLoader(context,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, "date_added DESC");
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor is skipped and the listener is not called. videosInfo is refilled first,
        // then the folder map is built from the new list, and only then is the listener told, so
        // it sees complete data. The cursor stays with the loader and is not closed here.
        if (data != null) {
            loadVideosFromCursor(data);
            FolderGenerator.generateFolderHashMap(videosInfo.getNewVideoListBackUp(),
                    videosInfo.getFolderListHashMapBackUp());
            if (listener != null) {
                listener.onVideoListUpdate(videosInfo);
            }
        }
    }

    /**
     * Nothing needs releasing, because loadVideosFromCursor copies every value out and keeps no
     * cursor reference; videosInfo keeps the last loaded data.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }


    @Override
    public void registerListener(VideoListManagerListener videoListManagerListener) {
        // Replaces any earlier listener; only one is kept.
        listener = videoListManagerListener;
    }

    /**
     * Deletes the MediaStore row whose _ID equals videoId. The deleted-row count is ignored and
     * videosInfo is left as it is.
     */
    @Override
    public void updateForDeleteVideo(int videoId) {
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media._ID + "=" + videoId, null);
    }

    /**
     * Only MediaStore columns change here: no file on disk is renamed by this method, and
     * videosInfo is not updated.
     */
    @Override
    public void updateForRenameVideo(int videoId, String absoluteOldPath, String newName) {
        // Capacity 2 matches the two values put below. Only the row with this _ID is updated, and
        // the returned row count is ignored. The path becomes newName in the old path's folder.
        ContentValues values = new ContentValues(2);
        // For example, "/sdcard/Movies/a.mp4" with newName "b.mp4" gives "/sdcard/Movies/b.mp4".
        // If the old path has no parent, the name resolves against the working directory.
        values.put(MediaStore.Video.Media.DATA, new File(new File(absoluteOldPath).getParentFile(), newName).getAbsolutePath());
        // newName serves as both the display name and the last path segment, so it must be the
        // whole file name, extension included.
        values.put(MediaStore.Video.Media.DISPLAY_NAME, newName);
        context.getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values,
                MediaStore.Video.Media._ID + "=" + videoId, null);
    }
}
