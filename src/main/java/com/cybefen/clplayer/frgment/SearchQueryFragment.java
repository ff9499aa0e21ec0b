/*
 * Search tab: when it becomes visible, it copies the video list held by the host activity, which
 * the folder tab supplies through DataCommunication.setVideoList, into a three-column grid. The
 * toolbar SearchView passes each query change and each submit to the adapter's filter. Choosing a
 * result saves a one-element list as JSON under "data" and opens VideoPlayerActivity2 at position
 * 0. The adapter field is created only in setUserVisibleHint, and the query listener relies on it.
 */
package com.cybefen.clplayer.frgment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.activity.VideoPlayerActivity2;
import com.cybefen.clplayer.adepter.VideoSearchAdapter;
import com.cybefen.clplayer.folderList.DataCommunication;
import com.cybefen.clplayer.model.VideosData;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SearchQueryFragment extends Fragment implements VideoSearchAdapter.ContactsAdapterListener {
    public RecyclerView recyclerView;

    public ArrayList<VideosData> videos;
    public VideoSearchAdapter adapter;

    public DataCommunication dataCommunication;
    /**
     * The host activity must implement DataCommunication, since the video list is read from it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            dataCommunication=(DataCommunication)context;
        }catch (ClassCastException e){
            throw new ClassCastException(context.toString() +" must implement DataCommunication");
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the options-menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true);

    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.findItem(R.id.app_bar_search);

        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v =  inflater
                .inflate(R.layout.search_query_fragment, container, false);
        init(v);

        return v;

    }

    public void init(View v) {
        recyclerView = v.findViewById(R.id.videoFolder);
    }

    /**
     * Listeners are attached again each time the menu is prepared, replacing the earlier ones.
     * Filtering on every text change makes the search live, and returning false leaves the
     * SearchView's default handling in place.
     */
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.refresh).setVisible(false);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.app_bar_search));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return false;
            }
        });
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        // The close button both iconifies and collapses the view, rather than only clearing the
        // text.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setIconified(true);
                searchView.onActionViewCollapsed();
            }
        });


        super.onPrepareOptionsMenu(menu);
    }
    public void onResume() {

        Log.e("DEBUG", "onResume of HomeFragment");
        super.onResume();
    }

    /**
     * Only the chosen video is saved, so position 0 is always the right index. This replaces any
     * list other screens stored under "data".
     */
    @Override
    public void onVideoSelected(VideosData video) {
        ArrayList <VideosData> data = new ArrayList<>();
        data.add(video);
        saveDataResponce(data,"data");
        Intent in = new Intent(getActivity(), VideoPlayerActivity2.class);
        in.putExtra("Position",0);
        startActivity(in);

    }
    /**
     * Same Gson serialisation as in the favourites tab, under the given key in the default
     * preferences.
     */
    public void saveDataResponce(ArrayList<VideosData> data,String keyname){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(data);
        editor.putString(keyname, json);
        editor.apply();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            // A new list is built on each visit, so changes the host makes later show up only the
            // next time the tab becomes visible.
            videos = new ArrayList<>();
            if(videos.size()>0){
                videos.clear();
            }
            videos.addAll(dataCommunication.getVideoList());
            adapter = new VideoSearchAdapter(getContext(),videos,this);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }}

}
