/*
 * Shows the device's video folders as a three-column grid of albums. initViews asks for storage
 * permission and creates a VideosListManager with this fragment as its listener. Results come back
 * through onVideoListUpdate, which restores VideosInfo's live lists from their backups, then calls
 * fetchFolderList to build one AlbumDetail per folder key. fetchFolderList also publishes the
 * albums to DataConstrant.groups and the video list to the host through DataCommunication. Tapping
 * a folder opens VideoListActivity with request code 1000, and onActivityResult then re-registers
 * for a fresh result. The refresh menu item rebuilds the albums from the data already held.
 */
package com.cybefen.clplayer.frgment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.activity.VideoListActivity;
import com.cybefen.clplayer.adepter.FolderAdapter;
import com.cybefen.clplayer.folderList.DataCommunication;
import com.cybefen.clplayer.folderList.FolderGenerator;
import com.cybefen.clplayer.folderList.VideoListManager;
import com.cybefen.clplayer.folderList.VideosInfo;
import com.cybefen.clplayer.folderList.VideosListManager;
import com.cybefen.clplayer.model.AlbumDetail;
import com.cybefen.clplayer.model.VideosData;
import com.cybefen.clplayer.utils.CustomTextview;
import com.cybefen.clplayer.utils.DataConstrant;
import com.master.permissionhelper.PermissionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FolderFragment extends Fragment implements VideoListManager.VideoListManagerListener {
    public Context context;
    public DataCommunication dataCommunication;
    public static final String TAG = FolderFragment.class.getSimpleName();
    public FolderAdapter adapter;
    /**
     * Holds the albums of the last fetchFolderList run; DataConstrant.groups is filled from it.
     */
    public ArrayList<AlbumDetail> albumDetails = new ArrayList();
    public ArrayList<String> folderPaths = new ArrayList();
    public CustomTextview messageView;
    public RecyclerView recyclerView;
    /**
     * The list that fetchFolderList hands to the adapter; updateList refills this same object in
     * place, while fetchFolderList swaps in a new one before building a new adapter.
     */
    public ArrayList<AlbumDetail> albumList = new ArrayList();
    public VideosListManager listManager;
    /**
     * Null until the first onVideoListUpdate, which is why updateList checks it.
     */
    public VideosInfo videosInfo;
    public ProgressBar progressBar;
    public PermissionHelper permissionHelper;

    /**
     * Any host activity must implement DataCommunication; a failed cast is rethrown with a message
     * naming the context.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            dataCommunication = (DataCommunication) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement DataCommunication");
        }
    }

    public FolderFragment() {
    }

    @SuppressLint("WrongConstant")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.main_video_frag, container, false);
        setHasOptionsMenu(true);
        initViews(v);
        return v;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Refresh breaks out to return false, so the click is not reported as consumed.
        switch (item.getItemId()){
            case R.id.refresh: {
                updateList();
                break;
            }

            case R.id.remove_ads: {

                return true;
            }

        }
        return false;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides search while this tab's menu is prepared; the search tab uses that item instead.
        menu.findItem(R.id.app_bar_search).setVisible(false);

        super.onPrepareOptionsMenu(menu);
    }
    public final void initViews(View v) {

        // Request code 100 ties the helper to the results that onRequestPermissionsResult forwards
        // to it.
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);

        progressBar = v.findViewById(R.id.pbHeaderProgress);
        recyclerView = v.findViewById(R.id.album_recyclerview);
        messageView = v.findViewById(R.id._load_msg);
        context = getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The divider is removed again in fetchFolderList when the grid layout replaces the linear
        // one.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL));

        // When storage permission is already held, the listing starts at once with the progress
        // bar visible. The request below still runs in either case.
        if (permissionHelper.checkSelfPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            progressBar.setVisibility(View.VISIBLE);
            // The constructor arguments are passed as given; the scan result reaches this fragment
            // through onVideoListUpdate once it is registered.
            listManager = new VideosListManager(context, 3);
            listManager.registerListener(this);
            Log.e("Check", "fetchFolderList:>>>> ");

        }

        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                Log.d(TAG, "onPermissionGranted() called");

                // Same setup as the already-granted branch, except that the progress bar is not
                // made visible here.
                listManager = new VideosListManager(getActivity(), 3);
                listManager.registerListener(FolderFragment.this);


            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
                Log.d(TAG, "onIndividualPermissionGranted() called with: grantedPermission = [" + TextUtils.join(",", grantedPermission) + "]");
            }

            @Override
            public void onPermissionDenied() {
                Log.d(TAG, "onPermissionDenied() called");
            }

            @Override
            public void onPermissionDeniedBySystem() {
                Log.d(TAG, "onPermissionDeniedBySystem() called");
            }
        });

    }


    /**
     * Rebuilds albumList from the videosInfo already held, without rescanning. It does nothing
     * until the first scan reaches onVideoListUpdate, which sets videosInfo and then has
     * fetchFolderList build the adapter. folderPaths is not cleared here, so each refresh appends
     * the keys again.
     */
    public void updateList() {
        if (videosInfo == null) {
            return;
        }
        albumList.clear();
        Toast.makeText(getContext(), "Refreshing...", Toast.LENGTH_LONG).show();

        // The folder map's keys are the folder paths; each one becomes one AlbumDetail.
        folderPaths.addAll((videosInfo.getFolderListHashMap().keySet()));
        HashMap<String, List<VideosData>> folderMap = videosInfo.getFolderListHashMap();
        ArrayList<AlbumDetail> newAlbums = new ArrayList<>();
        for (String key : folderMap.keySet()) {
            List<VideosData> folderVideos = folderMap.get(key);
            ArrayList<VideosData> pathList = new ArrayList<>();
            pathList.addAll(folderVideos);
            AlbumDetail album = new AlbumDetail();
            album.setFolderPath(key);
            album.setPathlist(pathList);
            album.setBucket_id(folderVideos.get(0).bucket_id);
            album.setId(folderVideos.get(0).bucket_id);
            album.setSize(String.valueOf(folderVideos.size()));
            album.setFoldername(folderVideos.get(0).bucket_name);
            newAlbums.add(album);
            albumList.add(album);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Needs videosInfo set, so it only runs from onVideoListUpdate. An empty folder map shows the
     * no_msg text and leaves the earlier adapter in place. Otherwise it builds the albums and a
     * new three-column adapter over them.
     */
    public void fetchFolderList() {

        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        albumList = new ArrayList<>();
        albumList.clear();
        folderPaths = new ArrayList<>();
        albumDetails = new ArrayList<>();
        // Progress and message are hidden first, so only the empty case shows a message.
        if (videosInfo.getFolderListHashMap().keySet().isEmpty()) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(getResources().getString(R.string.no_msg));

        } else {


            folderPaths.addAll((videosInfo.getFolderListHashMap().keySet()));
            // The host keeps the new video list, and the search tab reads it through
            // getVideoList.
            dataCommunication.setVideoList(videosInfo.getNewVideoList());

            HashMap<String, List<VideosData>> folderMap = videosInfo.getFolderListHashMap();
            ArrayList<AlbumDetail> newAlbums = new ArrayList<>();


            for (String key : folderMap.keySet()) {
                List<VideosData> folderVideos = folderMap.get(key);
                ArrayList<VideosData> pathList = new ArrayList<>();
                pathList.addAll(folderVideos);

                AlbumDetail album = new AlbumDetail();
                album.setFolderPath(key);
                album.setPathlist(pathList);
                // Each folder's list must hold at least one video, because the bucket id and name
                // come from its first entry. The size is the video count as text: a folder of four
                // videos gets "4".
                album.setBucket_id(folderVideos.get(0).bucket_id);
                album.setId(folderVideos.get(0).bucket_id);
                album.setSize(String.valueOf(folderVideos.size()));
                album.setFoldername(folderVideos.get(0).bucket_name);
                newAlbums.add(album);
                albumList.add(album);


            }
            albumDetails.addAll(newAlbums);


            // A fresh adapter and a GridLayoutManager with three spans replace the linear list set
            // up in initViews.
            adapter = new FolderAdapter(getContext(), albumList);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

            recyclerView.setAdapter(adapter);
            // A static field, so the latest albums outlive this fragment; it gets a copy of
            // albumDetails rather than albumList itself.
            DataConstrant.groups = new ArrayList<>();
            DataConstrant.groups.clear();
            DataConstrant.groups.addAll(albumDetails);
            adapter.notifyDataSetChanged();
            for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
                if (recyclerView.getItemDecorationAt(i) instanceof DividerItemDecoration) {
                    recyclerView.removeItemDecorationAt(i);
                }
            }
            Log.e("TAG", "fetchFolderList:>>>> " + newAlbums.size() + newAlbums.toString());

        }


    }


    /**
     * Each live list in videosInfo is cleared in place and refilled from its backup, so repeated
     * updates start from the scanned data rather than from earlier edits. The folder map is
     * restored before the saved list is derived from it, and fetchFolderList runs last because it
     * reads the restored map and the new video list.
     */
    @Override
    public void onVideoListUpdate(VideosInfo videosInfo) {
        Log.e("TAG", "fetchFolderList:>>>> ");
        this.videosInfo = videosInfo;
        if (videosInfo.getVideosList() != null) {
            this.videosInfo.getVideosList().clear();
        }
        this.videosInfo.getVideosList().addAll(this.videosInfo.getVideoListBackUp());
        if (this.videosInfo.getFolderListHashMap() != null) {
            this.videosInfo.getFolderListHashMap().clear();
        }
        this.videosInfo.getFolderListHashMap().putAll(this.videosInfo.getFolderListHashMapBackUp());
        if (this.videosInfo.getNewVideoList() != null) {
            this.videosInfo.getNewVideoList().clear();
        }
        this.videosInfo.getNewVideoList().addAll(this.videosInfo.getNewVideoListBackUp());
        this.videosInfo.setSavedVideoList(FolderGenerator.getSavedVideoListFromFolderHashMap(this.videosInfo.getFolderListHashMap()));

        fetchFolderList();
    }



    /**
     * Forwarding lets the helper match request code 100 and fire the callbacks passed to request
     * in initViews.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code used by showVideoListing and Showvideo. On RESULT_OK the extras
        // are read without a null check.
        if (requestCode == 1000) {

            if (resultCode == Activity.RESULT_OK) {


                if (data.getExtras().getBoolean("IS_DELETED")) {

                    // A deletion gets a new manager; without one, the existing manager is
                    // registered again below.
                    listManager = new VideosListManager(context, 3);

                }
                listManager.registerListener(this);
            }
        }
    }

    /**
     * Opens the folder's video list for a result, so onActivityResult can refresh the grid
     * afterwards.
     */
    public void showVideoListing(String path) {
        Intent in = new Intent(getActivity(), VideoListActivity.class);
        in.putExtra(DataConstrant.DIRECTORY_PATH, path);
        startActivityForResult(in, 1000);
    }
    /**
     * Same launch as showVideoListing, with the same request code.
     */
    public void Showvideo(String path) {
        Intent in = new Intent(getActivity(), VideoListActivity.class);
        in.putExtra(DataConstrant.DIRECTORY_PATH, path);
        startActivityForResult(in, 1000);
    }
}
