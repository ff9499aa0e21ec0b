// Stand-in for the system's media scanner, as a Robolectric shadow of
// android.media.MediaScannerConnection (Robolectric's own never calls back): scanFile adds a video
// file that exists to MediaStoreStandIn if missing and calls back with its content URI; for a file
// that is gone it removes the row and calls back with a null URI.
package com.cybefen.clplayer.host;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore.Video.Media;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        ContentResolver resolver = context.getContentResolver();
        for (String path : paths) {
            File file = new File(path);
            String[] args = {file.getAbsolutePath()};
            Uri uri = null;
            if (!file.exists()) {
                resolver.delete(Media.EXTERNAL_CONTENT_URI, Media.DATA + "=?", args);
            } else if (MediaStoreStandIn.isVideo(file)) {
                try (Cursor c = resolver.query(Media.EXTERNAL_CONTENT_URI, new String[]{Media._ID}, Media.DATA + "=?", args, null)) {
                    if (c.moveToFirst()) uri = ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, c.getLong(0));
                }
                if (uri == null) {
                    ContentValues values = new ContentValues();
                    values.put(Media.DATA, args[0]);
                    uri = resolver.insert(Media.EXTERNAL_CONTENT_URI, values);
                }
            }
            if (callback != null) callback.onScanCompleted(path, uri);
        }
    }
}
