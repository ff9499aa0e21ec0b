/*
 * Validates the name typed into the rename dialog and, when it passes, renames the selected video
 * through the activity, then refreshes the visible list and the favourites and play-history rows
 * that refer to it. All state lives on the activity reached through the show listener: the
 * selected index, the video list, the adapter and newName, which is written here before
 * scopedRename or renameFile reads it. Android 11 and later go through scopedRename, while older
 * releases call renameFile, which does its own bookkeeping.
 */
package com.cybefen.clplayer.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.cybefen.clplayer.db.FavDetails;
import com.cybefen.clplayer.db.VideoPlayHistory;
import com.orm.SugarRecord;
import com.orm.util.NamingHelper;

import java.io.File;
import java.util.List;

public class RenameConfirmListener implements View.OnClickListener {
    public final RenameDialogShowListener listener;

    public RenameConfirmListener(RenameDialogShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The input is trimmed, so a name of only spaces counts as empty. newName is stored on the
        // activity before the checks because scopedRename reads it from there.
        listener.activity.newName = listener.text.getText().toString().trim();
        if (!listener.activity.newName.isEmpty()) {
            // Only the last character is tested. The dialog stays open with this message because
            // dismiss is reached only after validation passes.
            if (listener.activity.newName.substring(listener.activity.newName.length() - 1).equals(".")) {
                listener.textview.setText("File name can't end with '.'");
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Above zero means the rename already happened and zero means failure. Any
                    // other value shows nothing here, and onRenameResult repeats this bookkeeping
                    // if the activity's renameLauncher later reports RESULT_OK.
                    int renameResult = listener.activity.scopedRename();
                    if (renameResult > 0) {
                        Toast.makeText(listener.activity.getApplicationContext(), "File name changed", Toast.LENGTH_SHORT).show();
                        File file = new File(listener.activity.videos.get(listener.activity.position).path),
                                absoluteFile = new File(file.getAbsolutePath());
                        File folder = absoluteFile.getParentFile();
                        // The extension comes from the old path, so typing holiday for
                        // Movies/clip.mp4 turns newName into holiday.mp4 in the line below.
                        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(listener.activity.videos.get(listener.activity.position).path)).toString());
                        listener.activity.newName = listener.activity.newName + "." + extension;
                        File oldFile = new File(folder, listener.activity.videos.get(listener.activity.position).title),
                                newFile = new File(folder, listener.activity.newName);
                        // The old file is rebuilt from the folder and the cached title, the new
                        // one from the folder and the extended name, and both paths go to the
                        // media scanner.
                        MediaScannerConnection.scanFile(listener.activity.getApplicationContext(), new String[]{oldFile.toString()}, null,
                                null);
                        MediaScannerConnection.scanFile(listener.activity.getApplicationContext(), new String[]{newFile.toString()}, null,
                                null);
                        // The list entry is changed in place before notifying the adapter, so the
                        // row redraws with the new title and path.
                        listener.activity.videos.get(listener.activity.position).setPath(newFile.getAbsolutePath());
                        listener.activity.videos.get(listener.activity.position).setTitle(listener.activity.newName);
                        listener.activity.adapter.notifyDataSetChanged();
                        try {
                            // queryMediaId finds or inserts the media store row for the new path
                            // and returns an empty string when no row can be read back.
                            String id = listener.activity.queryMediaId(newFile.getAbsolutePath());
                            // The lookup uses the old video_id; a video with no favourites row
                            // still gets its history row updated.
                            List<FavDetails> favRows = SugarRecord.find(FavDetails.class, NamingHelper.toSQLNameDefault("video_id") + " =? ", String.valueOf(listener.activity.videos.get(listener.activity.position).video_id));
                            if (!favRows.isEmpty()) {
                                favRows.get(0).title = listener.activity.newName;
                                favRows.get(0).video_id = id;
                                favRows.get(0).path = newFile.getAbsolutePath();
                                favRows.get(0).save();
                            }
                            List<VideoPlayHistory> historyRows = SugarRecord.find(VideoPlayHistory.class, NamingHelper.toSQLNameDefault("video_id") + " =? ", String.valueOf(listener.activity.videos.get(listener.activity.position).video_id));
                            historyRows.get(0).title = listener.activity.newName;
                            historyRows.get(0).video_id = id;
                            historyRows.get(0).path = newFile.getAbsolutePath();
                            historyRows.get(0).save();
                        } catch (Exception e) {
                            e.getStackTrace();
                        }
                    } else if (renameResult == 0) {
                        Toast.makeText(listener.activity.getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // renameFile moves the file and updates the list entry and database rows
                    // itself, so only the adapter refresh and the toast remain here.
                    boolean result = listener.activity.renameFile(listener.activity.videos.get(listener.activity.position).path, listener.activity.videos.get(listener.activity.position).title, listener.activity.newName);
                    if (result) {
                        listener.activity.adapter.notifyDataSetChanged();
                        Toast.makeText(listener.activity.getApplicationContext(), "File name changed", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(listener.activity.getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
                // Reached on every outcome once the name passes validation, failures included.
                listener.dialog.dismiss();
            }
        } else {
            // The dialog is left open so the user can type a name.
            listener.textview.setText("Enter file name");
        }
    }
}
