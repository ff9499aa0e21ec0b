/*
 * Lists video files from a status folder on device storage in a pull-to-refresh RecyclerView, and
 * lets the user play one, copy it to a folder on external storage, or view its name, path and
 * size. Loading runs only when a certain package is installed. It picks one of two AsyncTasks by
 * SDK level; each clears the shared videoList, scans a directory in the background into its own
 * list, then on the UI thread appends the results, builds a fresh adapter and switches between the
 * list and an empty-state button. The adapter calls back into playVideo and showVideoOption.
 * showVideoOption stores selectedPosition, which the popup menu listener later reads to find the
 * chosen video.
 */
package com.cybefen.clplayer.frgment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.activity.VideoPlayerActivity2;
import com.cybefen.clplayer.adepter.IconMenuAdapter;
import com.cybefen.clplayer.adepter.WhatappVideoListAdapter;
import com.cybefen.clplayer.model.IconPowerMenuItem;
import com.cybefen.clplayer.model.VideosData;
import com.cybefen.clplayer.utils.Utility;
import com.google.gson.Gson;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class WhatsappStatusVideoFragm extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public CustomPowerMenu powerMenu;
    public WhatappVideoListAdapter videoAdapter;

    public Button contentNotFoundButton, tryAgainButton;
    /**
     * Stays -1 until a row's option menu is opened. It is set by showVideoOption and read by
     * menuItemClickListener to index videoList.
     */
    public int selectedPosition = -1;
    /**
     * One list instance is passed to every adapter. The load tasks clear and refill it in place
     * rather than replacing it.
     */
    public ArrayList<VideosData> videoList = new ArrayList<>();
    /**
     * Kept as a field so the onShow listener can reach the dialog's button and window.
     */
    public AlertDialog detailsDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_whatsapp_video, container, false);
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        // initViews also starts the first load, so scanning begins as soon as the view is created.
        initViews(view);

        return view;
    }

    @Override
    public void onDestroy() {
        // videoAdapter is replaced after each load, so this releases the ads of the most recent
        // adapter.
        videoAdapter.destroyAds();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh reloads and shows a toast. remove_ads is consumed with no action. Any other item
        // returns false so the host can handle it.
        switch (item.getItemId()) {
            case R.id.refresh:
                loadStatusVideos();
                Toast.makeText(getContext(), "Please wait...", Toast.LENGTH_LONG).show();
                break;
            case R.id.remove_ads:

                return true;
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The shared menu must contain app_bar_search; it is hidden while this fragment is shown.
        MenuItem searchViewItem = menu.findItem(R.id.app_bar_search);
        searchViewItem.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRefresh() {
        Toast.makeText(getContext(), "Please wait...", Toast.LENGTH_LONG).show();
        // The reload starts 1500 ms after the swipe, on a Handler bound to the calling thread's
        // looper. The task's onPostExecute turns the spinner off.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadStatusVideos();
            }
        }, 1500);
    }

    public void playVideo(int position) {
        // Only the index goes into the Intent. The whole list is first written to preferences as
        // JSON under key "data".
        saveDataResponce(videoList,"data");

        Intent intent = new Intent(getActivity(), VideoPlayerActivity2.class);
        intent.putExtra("Position", position);
        startActivity(intent);
    }

    public final void copyVideo(String sourcePath, String fileName, String targetFolder) {
        try {
            // targetFolder is joined to the name with no separator added, so it must end in
            // "/". For example "/x/Status/" + "a.mp4" gives "/x/Status/a.mp4".
            String outputFileName = targetFolder + fileName;

            boolean downloadSuccess = false;
            // The copy moves 1024 bytes at a time until read returns -1. Each write uses the count
            // actually read, so a 2500-byte file is copied as 1024, 1024 and 452 bytes.
            InputStream in = new FileInputStream(sourcePath);
            OutputStream out = new FileOutputStream(outputFileName);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            // After flushing, the media scanner is asked to index the new file. With a null
            // callback this returns at once, so downloadSuccess reflects the flush and the scan
            // request, not the scan result.
            try {
                out.flush();
                File copiedFile = new File(outputFileName);

                MediaScannerConnection.scanFile(getContext(), new String[]{copiedFile.toString()}, null, null);
                downloadSuccess = true;
            } catch (Exception e) {
                e.getStackTrace();
                downloadSuccess = false;
            }
            out.close();
            if (downloadSuccess) {
                Toast.makeText(getContext(), "Video Downloaded!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getContext(), "Error during video saving", Toast.LENGTH_LONG).show();
            }
        } catch (FileNotFoundException error) {
            Log.e("tag", error.getMessage());
            Toast.makeText(getContext(), "Error during video saving", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
            Toast.makeText(getContext(), "Error during video saving", Toast.LENGTH_LONG).show();
        }
    }

    public final void loadStatusVideos() {
        // When the package is missing, no task runs and the current list is left as it is.
        boolean isWhatsappInstalled = isPackageInstalled("com.whatsapp");
        if (isWhatsappInstalled) {
            videoList.clear();
            // On API 30 and above, the scoped task lists STATUS_DIRECTORY_NEW through getWAFile.
            // Below that, the legacy task lists STATUS_DIRECTORY through getFiles and also drops
            // zero-length files.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                new ScopedStorageLoadTask().execute(String.valueOf(Utility.STATUS_DIRECTORY_NEW));

            } else {
                new LegacyStorageLoadTask().execute(String.valueOf(Utility.STATUS_DIRECTORY));
            }
        }
    }

    public void saveDataResponce(ArrayList<VideosData> data, String keyname){
        // Gson serializes the whole list. apply writes in the background and replaces any earlier
        // value under the same key.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        String json = gson.toJson(data);
        editor.putString(keyname, json);
        editor.apply();
    }


    public void showVideoOption(int position, RelativeLayout rlOption) {
        // Menu items do not carry the row index, so it is kept here for the listener.
        selectedPosition = position;
        showPowerMenu(rlOption);
    }

    public final void initViews(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout_whatsapp);
        contentNotFoundButton = view.findViewById(R.id.contentNotFound);
        tryAgainButton = view.findViewById(R.id.idBtnWhatsappTryAgain);
        recyclerView = view.findViewById(R.id.rvWhatsappStatusVideoList);

        // This first adapter wraps the still-empty list. Each finished load swaps in a new one.
        videoAdapter = new WhatappVideoListAdapter(getActivity(), videoList, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(videoAdapter);
        swipeRefreshLayout.setOnRefreshListener(this); // swipe layout refresh listener

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Reloads only while the fragment is attached and visible. getUserVisibleHint is
                // true unless a pager has set it false.
                if (WhatsappStatusVideoFragm.this.isAdded() && WhatsappStatusVideoFragm.this.isVisible() && WhatsappStatusVideoFragm.this.getUserVisibleHint()) {
                    loadStatusVideos();
                }
            }
        });
        loadStatusVideos();
    }

    public final boolean isPackageInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package. Flags 0 request
            // no extra info. requireContext throws if the fragment is detached.
            requireContext().getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void showPowerMenu(RelativeLayout rlOption) {
        // The menu is rebuilt on every open with two items. The listener matches their titles as
        // "Download" and "Details".
        powerMenu = new CustomPowerMenu.Builder<>(getContext(), new IconMenuAdapter())
                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(getContext(), R.drawable.download),"Download"))
                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(getContext(), R.drawable.info),"Details"))
                .setOnMenuItemClickListener(menuItemClickListener)
                .setAnimation(MenuAnimation.SHOW_UP_CENTER)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .build();

        // It is shown centred on the row's root view, which is the window root, not anchored to
        // the row itself.
        powerMenu.showAtCenter(rlOption.getRootView());
    }

    public OnMenuItemClickListener<IconPowerMenuItem> menuItemClickListener = new OnMenuItemClickListener<IconPowerMenuItem>() {
        @Override
        public void onItemClick(int position, IconPowerMenuItem item) {
            // The action is chosen by title text. position is the menu item index, not the video
            // index.
            if (item.getTitle().contains("Details")) {

                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // The message is the title, path and size, separated by blank lines.
                String message = videoList.get(selectedPosition).title.toString() +
                        "\n\n" +
                        videoList.get(selectedPosition).path.toString() +
                        "\n\n" +
                        videoList.get(selectedPosition).size.toString();

                builder.setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                detailsDialog = builder.create();

                // getWindow is available only after create, which is why this follows
                // builder.create().
                detailsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                // Colours are set in onShow because getButton returns the button only once the
                // dialog's views exist.
                detailsDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        detailsDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                        detailsDialog.getWindow().setTitleColor(Color.BLACK);
                    }
                });
                detailsDialog.show();

            } else if (item.getTitle().contains("Download")) {
                try {
                    String fileName = videoList.get(selectedPosition).title;
                    String sourcePath = videoList.get(selectedPosition).path;

                    // The target is under the external storage root. mkdirs creates both levels if
                    // needed, and the trailing "/" added below satisfies copyVideo's join.
                    File folder = new File(Environment.getExternalStorageDirectory() + "/Hdplayer/Status");

                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    String downloadDirectory = folder.getAbsolutePath();

                    copyVideo(sourcePath, fileName, downloadDirectory + "/");
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
            // The menu closes after either action, including when the copy fails.
            powerMenu.dismiss();
        }
    };

    /**
     * Used on API 30 and above. The String result of doInBackground is always null and
     * onPostExecute ignores it.
     */
    public class ScopedStorageLoadTask extends AsyncTask<String, String, String> {
        // Filled by the background scan; the shown list takes it on the UI thread.
        public final List<VideosData> found = new ArrayList<>();

        /**
         * Runs on the UI thread before the scan, so old rows disappear while the background work
         * runs.
         */
        public void onPreExecute() {
            videoList.clear();
            videoAdapter.notifyDataSetChanged();
        }

        public String doInBackground(String... directoryName) {
            try {
                // directoryName[0] is the single path passed by loadStatusVideos.
                List<File> statusFiles = Utility.getWAFile(new File(directoryName[0]));

                for (int i = 0; i < statusFiles.size(); i++) {
                    String absolutePath = statusFiles.get(i).getAbsolutePath();
                    // The name is the text after the last '/'. For example, "/x/a.mp4" gives
                    // "a.mp4"; with no '/', lastIndexOf returns -1 and the whole path is kept.
                    String fileName = absolutePath.substring(absolutePath.lastIndexOf('/') + 1);

                    VideosData videosData = new VideosData();
                    // Fields the scan has no source for get fixed values: id "0", duration 0.0 and
                    // empty bucket strings.
                    videosData.video_id = "0";
                    videosData.path = absolutePath;
                    videosData.title = fileName;
                    videosData.duration = 0.0;
                    videosData.bucket_name = "";
                    videosData.bucket_id = "";
                    // The length in bytes is turned into the display string by
                    // Utility.getFileSize.
                    videosData.size = Utility.getFileSize(new File(absolutePath).length());

                    // The adapter is rebuilt only in onPostExecute.
                    found.add(videosData);
                }

            } catch (Exception e) {
                // Any exception stops the loop, but files already added to found are still shown.
                // The toast is posted to the main looper because doInBackground runs on a worker
                // thread.
                e.getStackTrace();
                Log.d("aaaa", e.getMessage());
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show());

            }
            return null;
        }

        public void onPostExecute(String result) {
            // Stops the spinner started by a swipe.
            swipeRefreshLayout.setRefreshing(false);
            videoList.addAll(found);
            // The new adapter wraps the same videoList, now holding the scan results.
            videoAdapter = new WhatappVideoListAdapter(getActivity(), videoList,WhatsappStatusVideoFragm.this);
            recyclerView.setAdapter(videoAdapter);
            videoAdapter.notifyDataSetChanged();
            // An empty result hides the list and shows contentNotFoundButton; otherwise the
            // reverse.
            if (videoList.isEmpty()) {
                swipeRefreshLayout.setVisibility(View.GONE);
                contentNotFoundButton.setVisibility(View.VISIBLE);

            } else {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                contentNotFoundButton.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Used below API 30. It follows the same flow as ScopedStorageLoadTask, but lists through
     * getFiles and skips empty files.
     */
    public class LegacyStorageLoadTask extends AsyncTask<String, String, String> {
        public final List<VideosData> found = new ArrayList<>();

        public void onPreExecute() {
            videoList.clear();
            videoAdapter.notifyDataSetChanged();
        }

        public String doInBackground(String... directoryName) {
            try {
                List<File> statusFiles = Utility.getFiles(new File(directoryName[0]));

                for (int i = 0; i < statusFiles.size(); i++) {
                    String absolutePath = statusFiles.get(i).getAbsolutePath();
                    String fileName = absolutePath.substring(absolutePath.lastIndexOf('/') + 1);

                    File file = new File(absolutePath);
                    // Files with length 0 are skipped. File.length also returns 0 for a file that
                    // no longer exists.
                    if(file.length()>0){

                        VideosData videosData = new VideosData();
                        videosData.video_id = "0";
                        videosData.path = absolutePath;
                        videosData.title = fileName;
                        videosData.duration = 0.0;
                        videosData.bucket_name = "";
                        videosData.bucket_id = "";
                        videosData.size = Utility.getFileSize(new File(absolutePath).length());

                        found.add(videosData);

                    }
                }

            } catch (Exception e) {
                e.getStackTrace();
                Log.d("aaaa", e.getMessage());
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show());

            }
            return null;
        }

        public void onPostExecute(String result) {
            swipeRefreshLayout.setRefreshing(false);
            // Runs on the UI thread, so the shared list is changed only there.
            videoList.addAll(found);
            videoAdapter = new WhatappVideoListAdapter(getActivity(), videoList,WhatsappStatusVideoFragm.this);
            recyclerView.setAdapter(videoAdapter);
            videoAdapter.notifyDataSetChanged();
            if (videoList.isEmpty()) {

                swipeRefreshLayout.setVisibility(View.GONE);
                contentNotFoundButton.setVisibility(View.VISIBLE);

            } else {

                swipeRefreshLayout.setVisibility(View.VISIBLE);
                contentNotFoundButton.setVisibility(View.GONE);
            }
        }
    }

}
