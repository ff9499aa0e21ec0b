/*
 * Wraps MediaStore operations on a stored Context: resolving a content Uri to a file path, and
 * inserting, duplicating, deleting and renaming rows. Call with before any other method, since
 * each one reads that context. Delete and rename may need the user's consent. When the system
 * supplies a PendingIntent, they launch it through the given ActivityResultLauncher and return -1,
 * so the outcome reaches the caller through that launcher's result.
 */
package com.cybefen.clplayer.utils;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AndroidFileManager {
    public Context context;

    /**
     * Builds a fresh object on every call rather than returning a shared one, so the context set
     * by with belongs only to that object.
     */
    public static AndroidFileManager getInstance(){
        return new AndroidFileManager();
    }

    public AndroidFileManager with(Context context) {
        this.context = context;
        return this;
    }

    @SuppressLint("Range")
    public final String resolvePath(Uri uri){
        ContentResolver contentResolver = context.getContentResolver();

        // Reads only the first row's DATA column; with no rows, path stays null.
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        String path = null;
        if(cursor.moveToNext()){
            path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
        }
        cursor.close();

        return path;
    }

    public Uri create(String relativePath, String title, String mime_type) {
        ContentResolver contentResolver = context.getContentResolver();

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, mime_type);

        // RELATIVE_PATH exists only from Android Q, so older versions insert the row without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
        }

        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    public int delete(ActivityResultLauncher<IntentSenderRequest> launcher, Uri uri,String path) {
        ContentResolver contentResolver = context.getContentResolver();
        PendingIntent pi = null;

        try {
            // Before Android R, the file is removed directly and its Video rows are deleted by
            // matching DATA to path. The deleted row count is the only return value here other
            // than -1.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                File fdelete = new File(path);
                fdelete.delete();

                return context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{path});
            } else {
                ArrayList<Uri> uriList = new ArrayList<>();
                uriList.add(uri);

                // On R and later the delete becomes a request the user must confirm, so nothing is
                // removed at this point.
                pi = MediaStore.createDeleteRequest(contentResolver, uriList);
            }

        } catch (SecurityException securityException) {
            securityException.printStackTrace();

            // RecoverableSecurityException exists only from Q, hence the version check before the
            // cast. Any other security failure leaves pi null, and the method just returns -1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && securityException instanceof RecoverableSecurityException) {
                pi = ((RecoverableSecurityException) securityException).getUserAction().getActionIntent();
            }
        }
        if (pi != null) {

            IntentSender sender = pi.getIntentSender();
            launcher.launch(new IntentSenderRequest.Builder(sender).build());

        }


        // -1 means no synchronous count: either a request went to the launcher or nothing was
        // done.
        return -1;
    }

    /**
     * Creates an empty Images row, then copies the source file, found via its resolved path, into
     * it. When the source has no path or can't be read, the row is removed and null returned.
     */
    public Uri duplicate(Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // The empty row is inserted before the source is opened, so it can be removed if copying
        // fails.
        Uri copyUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());

        String filePath = resolvePath(uri);
        try (InputStream in = new FileInputStream(filePath)) {
            try (OutputStream out = contentResolver.openOutputStream(copyUri)) {

                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, which ends the loop. Writing only len bytes
                // means a short final read copies no leftover buffer data.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        } catch (IOException | NullPointerException ioe) {
            ioe.printStackTrace();
            contentResolver.delete(copyUri, null, null);
            return null;
        }

        return copyUri;
    }

    public int rename(ActivityResultLauncher<IntentSenderRequest> launcher,Uri uri, String newName) {
        PendingIntent pi=null;

        try {
            ContentValues values = new ContentValues();

            values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, newName);

            // Only R and later attempt the update. On older versions nothing is written and -1 is
            // returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return  context.getContentResolver().update(uri, values, null);

            }

        }
        catch ( SecurityException  securityException){
            securityException.printStackTrace();

            // A recoverable exception carries a system action that asks the user to allow the
            // change. It is launched below, and the method returns -1.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && securityException instanceof RecoverableSecurityException){
                pi  =((RecoverableSecurityException) securityException).getUserAction().getActionIntent();
            }
        }
        if(pi!=null){

            IntentSender sender=pi.getIntentSender();
            launcher.launch(new IntentSenderRequest.Builder(sender).build());
        }

        return -1;
    }
}
