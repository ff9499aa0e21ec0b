// Stand-in for Android's media provider (authority "media"), which Robolectric lacks. On create it
// indexes the video files under the external storage folder, as the system's scanner would (files
// under a hidden folder, such as ".Statuses", stay out of the video collection), into one
// table that the video URI (content://media/external/video/media) and the files URI
// (content://media/external/file) both read, and it answers MediaStore.createDeleteRequest with a
// PendingIntent for ConsentActivity.
package com.cybefen.clplayer.host;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore.Video.Media;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public class MediaStoreStandIn extends ContentProvider {
    private static final String TABLE = "files";
    /**
     * Only these seven extensions count as video here, while the system's scanner also recognises
     * others, such as .mpg or .ts, so files with those extensions never get a row.
     */
    private static final Map<String, String> MIME = Map.of("mp4", "video/mp4", "m4v", "video/x-m4v",
            "3gp", "video/3gpp", "mkv", "video/x-matroska", "webm", "video/webm", "mov", "video/quicktime",
            "avi", "video/avi");
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                        + " _display_name TEXT, title TEXT, bucket_id TEXT, bucket_display_name TEXT,"
                        + " _size INTEGER, date_added INTEGER, datetaken INTEGER, date_modified INTEGER,"
                        + " mime_type TEXT, duration INTEGER, width INTEGER, height INTEGER, resolution TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        scan(Environment.getExternalStorageDirectory());
        return true;
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                if (!f.getName().startsWith(".")) scan(f);
            } else if (isVideo(f)) db.insert(TABLE, null, describe(f));
        }
    }

    static boolean isVideo(File f) {
        return MIME.containsKey(extension(f.getName()));
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** The row the scanner would write for this file. */
    private static ContentValues describe(File f) {
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        File parent = f.getAbsoluteFile().getParentFile();
        ContentValues v = new ContentValues();
        v.put(Media.DATA, f.getAbsolutePath());
        v.put(Media.DISPLAY_NAME, name);
        v.put(Media.TITLE, dot < 0 ? name : name.substring(0, dot));
        v.put(Media.BUCKET_ID, String.valueOf(parent.getPath().toLowerCase(Locale.ROOT).hashCode()));
        v.put(Media.BUCKET_DISPLAY_NAME, parent.getName());
        v.put(Media.SIZE, f.length());
        v.put(Media.DATE_ADDED, f.lastModified() / 1000);
        v.put(Media.DATE_TAKEN, f.lastModified());
        v.put(Media.DATE_MODIFIED, f.lastModified() / 1000);
        v.put(Media.MIME_TYPE, MIME.get(extension(name)));
        try (MediaMetadataRetriever r = new MediaMetadataRetriever()) {
            r.setDataSource(f.getAbsolutePath());
            String duration = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (duration != null) v.put(Media.DURATION, Long.parseLong(duration));
            if (width != null && height != null) {
                v.put(Media.WIDTH, Integer.parseInt(width));
                v.put(Media.HEIGHT, Integer.parseInt(height));
                v.put(Media.RESOLUTION, width + "x" + height);
            }
        } catch (IOException | RuntimeException e) {
            // An unreadable file keeps no duration and no size in pixels.
        }
        return v;
    }

    /** An item URI (.../media/ID, .../file/ID) selects its row on top of the selection. */
    private static boolean isItem(Uri uri) {
        return TextUtils.isDigitsOnly(uri.getLastPathSegment());
    }

    private static String where(Uri uri, String selection) {
        if (!isItem(uri)) return selection;
        return selection == null ? "_id=?" : "_id=? AND (" + selection + ")";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (!isItem(uri)) return selectionArgs;
        ArrayList<String> args = new ArrayList<>();
        args.add(uri.getLastPathSegment());
        if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
        return args.toArray(new String[0]);
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Both URIs read the same table, so the files URI lists only videos here, whereas the
        // platform's files collection also holds images, audio and other files.
        Cursor c = db.query(TABLE, projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI gets null here, whereas the platform's media provider reports a MIME type for
        // its collections and items.
        return null;
    }

    /** Values holding only _data get the rest from the file. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = describe(new File(values.getAsString(Media.DATA)));
        row.putAll(values);
        Uri item = ContentUris.withAppendedId(uri, db.insert(TABLE, null, row));
        notifyChange(item);
        return item;
    }

    /** Removes the rows and their files. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = where(uri, selection);
        String[] args = args(uri, selectionArgs);
        try (Cursor c = db.query(TABLE, new String[]{Media.DATA}, where, args, null, null, null)) {
            while (c.moveToNext()) new File(c.getString(0)).delete();
        }
        int count = db.delete(TABLE, where, args);
        if (count > 0) notifyChange(uri);
        return count;
    }

    /**
     * A new _display_name renames the file in its folder, keeping the old extension when the new
     * name has none, and rewrites the row from the renamed file.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String newName = values.getAsString(Media.DISPLAY_NAME);
        int count = 0;
        try (Cursor c = db.query(TABLE, new String[]{Media._ID, Media.DATA}, where(uri, selection),
                args(uri, selectionArgs), null, null, null)) {
            while (c.moveToNext()) {
                ContentValues row = new ContentValues(values);
                if (newName != null) {
                    File from = new File(c.getString(1));
                    String ext = extension(from.getName());
                    File to = new File(from.getParentFile(),
                            extension(newName).isEmpty() && !ext.isEmpty() ? newName + "." + ext : newName);
                    if (!from.renameTo(to)) continue;
                    row.putAll(describe(to));
                }
                count += db.update(TABLE, row, "_id=?", new String[]{c.getString(0)});
            }
        }
        if (count > 0) notifyChange(uri);
        return count;
    }

    /** MediaStore.createDeleteRequest: the URIs come in "clip_data", the PendingIntent goes back in "result". */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any other method, such as the write or trash request, gets null here, whereas the
        // platform's provider answers those too.
        if (!"create_delete_request".equals(method)) return null;
        ClipData clip = extras.getParcelable("clip_data", ClipData.class);
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        Intent intent = new Intent(getContext(), ConsentActivity.class)
                .putParcelableArrayListExtra(ConsentActivity.EXTRA_URIS, uris);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return result;
    }
}
