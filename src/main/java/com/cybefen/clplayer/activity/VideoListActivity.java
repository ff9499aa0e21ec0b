/*
 * Shows one folder group's videos in a RecyclerView and offers rename, share, details and delete
 * for a chosen entry through a popup menu. The list is read as JSON from default shared
 * preferences, and the intent's group index picks the toolbar title. The position field is the
 * shared cursor: showVideoOption sets it, showPowerMenu resolves its mediaUri, and later actions
 * and result callbacks read videos.get(position). Renames and deletes go through
 * AndroidFileManager with two activity-result launchers, and each success also rewrites or removes
 * the FavDetails and VideoPlayHistory rows matching its video_id. Leaving the screen reports
 * whether anything was deleted.
 */
package com.cybefen.clplayer.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.net.ParseException;
import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.adepter.IconMenuAdapter;
import com.cybefen.clplayer.adepter.RecyclerViewAdapter;
import com.cybefen.clplayer.db.FavDetails;
import com.cybefen.clplayer.db.VideoPlayHistory;
import com.cybefen.clplayer.manager.PurchsedManager;
import com.cybefen.clplayer.model.IconPowerMenuItem;
import com.cybefen.clplayer.model.VideosData;
import com.cybefen.clplayer.utils.AndroidFileManager;
import com.cybefen.clplayer.utils.CustomTextview;
import com.cybefen.clplayer.utils.DataConstrant;
import com.cybefen.clplayer.utils.SemiBoldFontTextView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orm.SugarRecord;
import com.orm.util.NamingHelper;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoListActivity extends AppCompatActivity {

    public AdManagerAdView adView;

    public RecyclerView recyclerView;
    public RecyclerViewAdapter adapter;
    public Toolbar toolbar;
    /**
     * Index into DataConstrant.groups, replaced from the intent's group_pos in loadVideos and
     * parsed with Integer.parseInt for the title lookup.
     */
    public String groupPos = "0";

    /**
     * Set once any video is deleted and sent back as the IS_DELETED extra when the screen closes
     * through back or the home button.
     */
    public boolean videoDeleted = false;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. A RESULT_OK from its request runs onDeleteResult.
     */
    public final ActivityResultLauncher<IntentSenderRequest> deleteLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartIntentSenderForResult(),
                    this::onDeleteResult
            );

    /**
     * Handed to AndroidFileManager.rename by scopedRename. A result from it arrives in
     * onRenameResult, which calls scopedRename again.
     */
    public final ActivityResultLauncher<IntentSenderRequest> renameLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartIntentSenderForResult(),
                    this::onRenameResult
            );
    public CustomPowerMenu powerMenu;
    public AlertDialog confirmDialog;
    public SemiBoldFontTextView titleView;
    public ImageView removeAdsView;
    public PurchsedManager purchaseManager;
    /**
     * Index of the selected video, -1 until showVideoOption sets it. Every videos.get(position)
     * below assumes it has been set and still fits the list.
     */
    public int position = -1;
    /**
     * Sorting, renaming and deleting change this list in place and then call notifyDataSetChanged.
     */
    public ArrayList<VideosData> videos = new ArrayList<>();
    public boolean isPurchased = false;
    public static final int DELETE_REQUEST_CODE = 13;
    /**
     * Media store content URI of the selected video, built in showPowerMenu and passed to the
     * rename and delete requests.
     */
    public Uri mediaUri;
    public Uri videoUri;
    /**
     * Written by RenameConfirmListener as typed, without extension, before scopedRename reads it.
     * The Android 11 success paths append the extension to it afterwards.
     */
    public String newName;


    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View decorView = getWindow().getDecorView();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (decorView != null) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_video_list);

        // The layout must be set before initViews looks up its views. initViews must run before
        // loadVideos, which uses titleView, recyclerView and the list that initViews creates.
        initViews();
        loadVideos("");

    }

    /**
     * Only RESULT_OK triggers the cleanup. Any other code leaves the list and the database as they
     * were.
     */
    private void onDeleteResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            try {
                // Both table deletes read video_id from videos.get(position), so they must run
                // before the entry is removed from the list.
                SugarRecord.deleteAll(FavDetails.class, NamingHelper.toSQLNameDefault("video_id") + " =? ", String.valueOf(videos.get(position).video_id));
                SugarRecord.deleteAll(VideoPlayHistory.class, NamingHelper.toSQLNameDefault("video_id") + " =? ", String.valueOf(videos.get(position).video_id));
                // ArrayList.remove shifts later entries down, so position now indexes the next
                // video, if there is one.
                videos.remove(position);
                adapter.notifyDataSetChanged();
                videoDeleted = true;
                Toast.makeText(this, "deleted", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.getStackTrace();
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * On RESULT_OK it calls scopedRename again and, when that succeeds, repeats the path, list and
     * database updates that RenameConfirmListener does for an immediate success.
     */
    private void onRenameResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                int renameResult = scopedRename();
                if (renameResult > 0) {
                    File file = new File(videos.get(position).path),
                            absoluteFile = new File(file.getAbsolutePath());
                    File folder = absoluteFile.getParentFile();
                    String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(videos.get(position).path)).toString());
                    // newName held only the typed name. The old path's extension is added here, so
                    // holiday typed for clip.mkv becomes holiday.mkv.
                    newName = newName + "." + extension;
                    File oldFile = new File(folder, videos.get(position).title),
                            newFile = new File(folder, newName);
                    // The old path is built from the folder and the cached title, the new one from
                    // the folder and the new name, and both are given to the media scanner.
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{oldFile.toString()}, null,
                            null);
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{newFile.toString()}, null,
                            null);
                    videos.get(position).setPath(newFile.getAbsolutePath());
                    videos.get(position).setTitle(newName);
                    adapter.notifyDataSetChanged();
                    try {
                        String id = queryMediaId(newFile.getAbsolutePath());
                        // Rows are found by the list entry's stored video_id and then given the id
                        // that queryMediaId returns for the new path. Only the first match in each
                        // table is changed.
                        List<FavDetails> favRows = SugarRecord.find(FavDetails.class, NamingHelper.toSQLNameDefault("video_id") + " =? ", String.valueOf(videos.get(position).video_id));
                        // A video with no favourites row still gets its history row updated below.
                        if (!favRows.isEmpty()) {
                            favRows.get(0).title = newName;
                            favRows.get(0).video_id = id;
                            favRows.get(0).path = newFile.getAbsolutePath();
                            favRows.get(0).save();
                        }
                        List<VideoPlayHistory> historyRows = SugarRecord.find(VideoPlayHistory.class, NamingHelper.toSQLNameDefault("video_id") + " =? ", String.valueOf(videos.get(position).video_id));
                        historyRows.get(0).title = newName;
                        historyRows.get(0).video_id = id;
                        historyRows.get(0).path = newFile.getAbsolutePath();
                        historyRows.get(0).save();
                    } catch (Exception e) {
                        e.getStackTrace();
                    }

                }

                // Zero means the retried rename failed. Other non-positive values show nothing.
                if (renameResult == 0) {
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
                }
            }

        }
    }


    /**
     * Builds the four-item menu anew on each call. menuItemListener dispatches on these titles, so
     * changing a label changes which action it triggers.
     */
    public final void showPowerMenu(RelativeLayout itemView) {
        powerMenu = new CustomPowerMenu.Builder<>(getApplicationContext(), new IconMenuAdapter())
                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(getApplicationContext(), R.drawable.rename), "Rename"))
                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(getApplicationContext(), R.drawable.share), "Share"))
                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(getApplicationContext(), R.drawable.info), "Details"))
                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(getApplicationContext(), R.drawable.delete), "Delete"))
                .setOnMenuItemClickListener(menuItemListener)
                .setAnimation(MenuAnimation.SHOW_UP_CENTER)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .build();
        powerMenu.showAtCenter(itemView.getRootView());

        // Resolves the selected file's media id now so mediaUri is ready before any menu action.
        // Id 1234 gives a URI ending in /1234, and a path with no media row gives id 0.
        long id = getFilePathToMediaID(new File(videos.get(position).path).getAbsolutePath());
        mediaUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
    }

    /**
     * Renames on disk with File.renameTo, used before Android 11. The new name gets the old path's
     * extension, so holiday for Movies/clip.mp4 moves oldName to holiday.mp4 in the same folder,
     * and oldName must be the file's current name there. On success it rescans both paths and
     * updates the list entry and the favourites and history rows. Returns whether renameTo
     * succeeded. The newName parameter shadows the field, which stays untouched.
     */
    public final boolean renameFile(String oldPath, String oldName, String newName) {
        File file = new File(oldPath), absoluteFile = new File(file.getAbsolutePath());
        boolean renamed = false;
        File folder = absoluteFile.getParentFile();
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(oldPath)).toString());
        newName = newName + "." + extension;
        try {
            File oldFile = new File(folder, oldName), newFile = new File(folder, newName);
            renamed = oldFile.renameTo(newFile);
            if (renamed) {
                // absoluteFile is the old path, scanned alongside the new one.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{absoluteFile.toString()}, null,
                        null);
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{newFile.toString()}, null,
                        null);
                videos.get(position).setPath(newFile.getAbsolutePath());
                videos.get(position).setTitle(newName);
                try {
                    String id = queryMediaId(newFile.getAbsolutePath());
                    // Rows are matched by the entry's stored video_id and given the id of the new
                    // path. Only the first match in each table is updated.
                    List<FavDetails> favRows = SugarRecord.find(FavDetails.class, NamingHelper.toSQLNameDefault("video_id") + " =? ", String.valueOf(videos.get(position).video_id));
                    if (!favRows.isEmpty()) {
                        favRows.get(0).title = newName;
                        favRows.get(0).video_id = id;
                        favRows.get(0).path = newFile.getAbsolutePath();
                        favRows.get(0).save();
                    }
                    List<VideoPlayHistory> historyRows = SugarRecord.find(VideoPlayHistory.class, NamingHelper.toSQLNameDefault("video_id") + " =? ", String.valueOf(videos.get(position).video_id));
                    historyRows.get(0).title = newName;
                    historyRows.get(0).video_id = id;
                    historyRows.get(0).path = newFile.getAbsolutePath();
                    historyRows.get(0).save();
                } catch (Exception e) {
                    e.getStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return renamed;
    }

    /**
     * Delegates to AndroidFileManager with the cached mediaUri and the field newName as typed.
     * Callers treat a positive result as done and zero as failure. renameLauncher is passed along,
     * so a result from it lands in onRenameResult.
     */
    public final int scopedRename() {
        return AndroidFileManager.getInstance().with(getApplicationContext()).rename(renameLauncher, mediaUri, newName);

    }

    /**
     * Choosing an option sorts videos in place at once, but the list is redrawn only when Ok calls
     * notifyDataSetChanged. No option is preselected (-1).
     */
    public final void showSortDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Sort Videos");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                adapter.notifyDataSetChanged();
            }
        });
        String[] items = {"Name (A to z)", "Date (Old to New)", "Length (Long to Short)","Length (Short to Long)"};
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        Collections.sort(videos, new Comparator<VideosData>() {
                            public int compare(VideosData v1, VideosData v2) {
                                return v1.getTitle().compareToIgnoreCase(v2.getTitle());
                            }
                        });
                        break;
                    case 1:
                        Collections.sort(videos, new Comparator<VideosData>() {
                            // The pattern matches the list's dates, which carry the year.
                            public DateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy");

                            public int compare(VideosData v1, VideosData v2) {
                                try {
                                    // Month abbreviations are parsed in the default locale. A date
                                    // that fails to parse ends the whole sort with an
                                    // IllegalArgumentException wrapping the parse error.
                                    return dateFormat.parse(v1.getDate()).compareTo(dateFormat.parse(v2.getDate()));
                                } catch (ParseException | java.text.ParseException e) {
                                    throw new IllegalArgumentException(e);
                                }
                            }
                        });
                        break;
                    case 2:
                        Collections.sort(videos, new Comparator<VideosData>() {
                            public int compare(VideosData v1, VideosData v2) {
                                // The arguments are swapped for descending order. For a 30 s clip
                                // v1 and a 90 s clip v2 this returns Double.compare(90, 30) = 1,
                                // so the 90 s clip comes first.
                                return Double.compare(v2.getDuration(), v1.getDuration());
                            }
                        });
                        break;
                    case 3:
                        Collections.sort(videos, new Comparator<VideosData>() {
                            public int compare(VideosData v1, VideosData v2) {
                                return Double.compare(v1.getDuration(), v2.getDuration());
                            }
                        });
                        break;

                }

            }
        });
        builder.create().show();

    }

    /**
     * Shows the title, path, size and formatted duration of the selected video.
     * setCancelable(false) leaves OK as the only way out.
     */
    public final void showDetailsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(VideoListActivity.this);
        builder.setMessage("Tital : " + videos.get(position).title.toString() +
                "\nPath : " + videos.get(position).path.toString() +
                "\nSize : " + videos.get(position).size.toString() +
                "\nDuaration : " + RecyclerViewAdapter.getDuration(videos.get(position).duration))
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // Colours are applied in onShow because the button exists only once the dialog is shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                dialog.getWindow().setTitleColor(Color.BLACK);
            }
        });

        dialog.show();
    }

    /**
     * Both buttons get null listeners here and are wired in RenameDialogShowListener.onShow, which
     * keeps the dialog open on validation errors. The input starts with the current title.
     */
    public final void showRenameDialog(String title) {

        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.dialog_edittext, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setTitle("Enter new file name")
                .setPositiveButton("Rename", null) //Set to null. We override the onclick
                .setNegativeButton("Cancel", null)
                .create();

        EditText text = view.findViewById(R.id.extName);
        CustomTextview textview = view.findViewById(R.id.error_msg);
        text.setText(videos.get(position).title);
        dialog.setOnShowListener(new RenameDialogShowListener(this, dialog, text, textview));

        dialog.show();

    }

    /**
     * Reads a JSON array stored under key in default shared preferences and parses it into
     * VideosData objects with Gson. When the key is absent the string is null and Gson returns
     * null.
     */
    public ArrayList<VideosData> getDataResponce(String key) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Gson gson = new Gson();
        String json = settings.getString(key, null);
        Type type = new TypeToken<ArrayList<VideosData>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Looks the path up in the external Files collection by its DATA column and returns the _ID.
     * The loop keeps the last matching row, and 0 comes back when nothing matches or the query
     * returns no cursor.
     */
    public long getFilePathToMediaID(String filePath) {
        ContentResolver cr = this.getContentResolver();

        Uri uri = MediaStore.Files.getContentUri("external");

        String selection = MediaStore.Files.FileColumns.DATA;

        String[] selectionArgs = {filePath};

        String[] projection = {MediaStore.Files.FileColumns._ID};

        Cursor cursor = cr.query(uri, projection, selection + "=?", selectionArgs, null);

        long id = 0;

        if (cursor != null) {
            while (cursor.moveToNext()) {
                int idIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
                id = Long.parseLong(cursor.getString(idIndex));
            }
            cursor.close();
        }
        return id;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Always finishes with RESULT_OK and the IS_DELETED flag, the same reply the toolbar home
        // button sends.
        Intent intent=new Intent();
        intent.putExtra("IS_DELETED",videoDeleted);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_list_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.sort) {
            showSortDialog();
        }else if(id == android.R.id.home) {
            Intent intent=new Intent();
            intent.putExtra("IS_DELETED",videoDeleted);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * The extras carry the whole list and the position field, so position must already index the
     * video to play.
     */
    public void playVideo(VideosData v) {
        Intent intent = new Intent(VideoListActivity.this, VideoPlayerActivity2.class);
        intent.putExtra("Position", position);
        Bundle args = new Bundle();
        args.putSerializable("data", videos);
        intent.putExtras(args);
        startActivity(intent);
    }

    /**
     * The path is scanned first because the share intent needs the content URI the scanner hands
     * to its callback. The chooser is started from inside that callback.
     */
    public void shareVideo(String title, String path) {
        MediaScannerConnection.scanFile(this,
                new String[]{path}, null, (scannedPath, uri) -> {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                    shareIntent.putExtra(Intent.EXTRA_TITLE, title);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)));
                });
    }

    /**
     * position must be set before showPowerMenu, which reads the selected entry's path to build
     * mediaUri.
     */
    public void showVideoOption(int index, RelativeLayout itemView) {
        position = index;
        showPowerMenu(itemView);
    }

    /**
     * Entries without a video_id only get a toast. Otherwise a positive result from the manager
     * means the file is gone, and the rows, list entry and flag are updated at once, while zero
     * shows a failure. Any other value changes nothing here, and the same cleanup runs in
     * onDeleteResult if deleteLauncher later reports RESULT_OK.
     */
    public final void deleteVideo() {

        if (videos.get(position).video_id == null) {
            Toast.makeText(VideoListActivity.this, "null", Toast.LENGTH_SHORT).show();
        } else {
            final int result = AndroidFileManager
                    .getInstance()
                    .with(getApplicationContext())
                    .delete(deleteLauncher, mediaUri, videos.get(position).path);

            if (result > 0) {
                // As in onDeleteResult, the table deletes read video_id before the entry is
                // removed.
                SugarRecord.deleteAll(FavDetails.class, NamingHelper.toSQLNameDefault("video_id") + " =? ", String.valueOf(videos.get(position).video_id));
                SugarRecord.deleteAll(VideoPlayHistory.class, NamingHelper.toSQLNameDefault("video_id") + " =? ", String.valueOf(videos.get(position).video_id));
                videos.remove(position);
                adapter.notifyDataSetChanged();
                videoDeleted = true;
                Toast.makeText(this, "deleted", Toast.LENGTH_SHORT).show();
            } else if (result == 0) {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Does nothing without intent extras. The list is refilled from the shared preferences key
     * data rather than from the extras, and a new adapter is built on each call. Any exception,
     * such as a missing group_pos making parseInt fail, is swallowed and leaves the rest of the
     * setup undone.
     */
    public final void loadVideos(String sortby) {

        try {
            Bundle args = getIntent().getExtras();
            if (args != null) {
                if (videos != null) {
                    videos.clear();
                }
                videos.addAll(getDataResponce("data"));
                groupPos = args.getString("group_pos");
                String bucket_id = args.getString("bucket_id1");
                titleView.setText(DataConstrant.groups.get(Integer.parseInt(groupPos)).getFoldername());
                recyclerView.setNestedScrollingEnabled(false);
                adapter = new RecyclerViewAdapter(getApplicationContext(), videos, VideoListActivity.this);
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    /**
     * The callback's own position parameter is the menu row, so the selected video is read through
     * VideoListActivity.this.position. Items are told apart by title text, with Details as the
     * fallback for anything not named Rename, Share or Delete, and the menu is closed after every
     * choice.
     */
    public OnMenuItemClickListener<IconPowerMenuItem> menuItemListener  = new OnMenuItemClickListener<IconPowerMenuItem>() {
        @Override
        public void onItemClick(int position, IconPowerMenuItem item) {
            // Parsed from the stored video_id, or null when the entry has none.
            videoUri = videos.get(VideoListActivity.this.position).video_id == null ? null : Uri.parse(videos.get(VideoListActivity.this.position).video_id);
            if (item.getTitle().contains("Rename")) {
                showRenameDialog("Rename Video");
            } else if (item.getTitle().contains("Share")) {
                try {
                    shareVideo(videos.get(VideoListActivity.this.position).title,videos.get(VideoListActivity.this.position).path);
                } catch (Exception e) {
                    e.getStackTrace();
                }
            } else if (item.getTitle().contains("Delete")) {
                // Deletion happens only after the user confirms, and exceptions from deleteVideo
                // are caught inside the click.
                AlertDialog.Builder builder = new AlertDialog.Builder(VideoListActivity.this);
                builder.setTitle("Confirmation")
                        .setMessage("Do you really want to delete this video?")
                        .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    deleteVideo();
                                } catch (Exception e) {
                                    e.getStackTrace();
                                }

                            }
                        })
                        .setNegativeButton("No", null);
                confirmDialog = builder.create();
                confirmDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.WHITE));
                confirmDialog.getWindow().setTitleColor(Color.BLACK);
                confirmDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // confirmDialog is read here through the field, so it must be assigned
                        // before show().
                        confirmDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                        confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                    }
                });
                confirmDialog.show();
            } else {
                showDetailsDialog();
            }
            powerMenu.dismiss();
        }
    };

    /**
     * Returns the media store _ID of a video path as a string. If no video row has that DATA
     * value, one is inserted for the path first. The row is then read back with a CursorLoader
     * whose loadInBackground runs synchronously on the calling thread. An empty string means that
     * second query found no row, and the callers store the result as the new video_id.
     */
    public final String queryMediaId(String filePath) {

        ContentResolver resolver = getContentResolver();
        Uri uri = null;
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID}, MediaStore.Video.Media.DATA + "=? ",
                new String[]{filePath}, null);
        int _id = 0;
        if (cursor != null && cursor.moveToFirst()) {
            int _idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID);
            _id = cursor.getInt(_idColumn);
            cursor.close();
            // Builds the single-item URI ending in the found _ID, which the CursorLoader below
            // queries with the same DATA filter.
            uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + _id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, filePath);
            uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        CursorLoader cursorLoader =
                new CursorLoader(
                        getApplicationContext(),
                        uri,
                        projection,
                        MediaStore.Video.Media.DATA + "=?",
                        new String[]{filePath},
                        null
                );
        Cursor c = cursorLoader.loadInBackground();
        long id = 0;
        String name = "";
        String path = "";
        long duration = 0;
        if (c != null && c.moveToFirst()) {
            int idIndex = c.getColumnIndex(projection[0]);
            int nameIndex = c.getColumnIndex(projection[1]);
            int pathIndex = c.getColumnIndex(projection[2]);
            int durIndex = c.getColumnIndex(projection[3]);
            id = c.getLong(idIndex);
            name = c.getString(nameIndex);
            path = c.getString(pathIndex);
            duration = c.getLong(durIndex);
            c.close();
            return String.valueOf(id);
        } else {
            if (c != null) {
                c.close();
            }
            return "";
        }
    }

    /**
     * Looks up the views and sets the toolbar as the action bar with an up arrow. A banner ad is
     * loaded only when PurchsedManager reports no purchase; otherwise the ad view is hidden, and
     * the remove-ads view is hidden either way.
     */
    public final void initViews() {
        adView = findViewById(R.id.home_adView);
        recyclerView = findViewById(R.id.rvVideoList);
        toolbar = findViewById(R.id.toolbar);
        FavDetails fav = new FavDetails();
        titleView = findViewById(R.id.title);
        removeAdsView = findViewById(R.id.remove_ads);
        removeAdsView.setVisibility(View.GONE);
        purchaseManager = new PurchsedManager(getApplicationContext());
        isPurchased = purchaseManager.isPurchased();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Resets the list before loadVideos fills it.
        videos = new ArrayList<>();
        if (!isPurchased) {
            AdManagerAdRequest adRequest =
                    new AdManagerAdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }
    }
}
