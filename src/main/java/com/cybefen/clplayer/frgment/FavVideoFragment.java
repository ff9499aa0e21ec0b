/*
 * Shows the favourite videos stored in the Sugar ORM FavDetails table as a single-column list.
 * Each row lets the user play from that point or open a popup menu to remove or share the video.
 * The list is first loaded when the tab becomes visible in setUserVisibleHint, and onResume
 * reloads it after that. The adapter calls showVideoOption, which records selectedPosition before
 * the menu opens, because the menu listener and removeSelectedFavorite read that field rather than
 * receiving a position. Playing saves the whole list as JSON in the default SharedPreferences
 * under "data" and starts VideoPlayerActivity2 with the tapped index.
 */
package com.cybefen.clplayer.frgment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.activity.VideoPlayerActivity2;
import com.cybefen.clplayer.adepter.FavVideoAdapter;
import com.cybefen.clplayer.adepter.IconMenuAdapter;
import com.cybefen.clplayer.db.FavDetails;
import com.cybefen.clplayer.model.IconPowerMenuItem;
import com.cybefen.clplayer.model.VideosData;
import com.cybefen.clplayer.utils.SemiBoldFontTextView;
import com.google.gson.Gson;
import com.orm.SugarRecord;
import com.orm.util.NamingHelper;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FavVideoFragment extends Fragment {


    public View rootView;
    public Context context;

    public RecyclerView videoList;
    public List<FavDetails> favList;
    /**
     * Stays -1 until showVideoOption runs; every menu action indexes favList with it, so it must
     * be set first.
     */
    public int selectedPosition = -1;
    public FavVideoAdapter adapter;
    public SemiBoldFontTextView noDataText;
    public CustomPowerMenu powerMenu;

    public AlertDialog dialog;
    /**
     * Picks the action by matching a substring of the item title, using the titles given in
     * showPowerMenu; any other title only dismisses the menu.
     */
    public OnMenuItemClickListener<IconPowerMenuItem> menuItemClickListener = new OnMenuItemClickListener<IconPowerMenuItem>() {
        @Override
        public void onItemClick(int position, IconPowerMenuItem item) {

            if (item.getTitle().contains("Remove")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Confirmation")
                        .setMessage("Do you really want to remove from playlist?")
                        .setPositiveButton("Remove", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                removeSelectedFavorite();

                            }
                        })
                        .setNegativeButton("No", null);
                // The dialog is kept in a field so the OnShowListener below can reach its buttons.
                dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                dialog.getWindow().setTitleColor(Color.BLACK);

                // color the buttons once the dialog is shown
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        // AlertDialog creates its buttons only when it is shown, so getButton
                        // would return null if called before show; that is why the colouring waits
                        // for onShow.
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);

                    }
                });
                dialog.show();
            } else if (item.getTitle().contains("Share")) {
                try {

                    // The scan gives the file's content URI; a bare path is of no use to the app
                    // that receives the share.
                    MediaScannerConnection.scanFile(getContext(), new String[]{favList.get(selectedPosition).path}, null, (path, uri) -> {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(Intent.createChooser(shareIntent, "Share video using"));
                    });

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }

            // The menu closes for every item right away, before any confirmation is answered, so
            // the dialog alone carries the Remove action from here on.
            powerMenu.dismiss();


        }
    };

    public FavVideoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fav_video_fragment, container, false);
        setHasOptionsMenu(true);

        initViews(rootView);
        return rootView;
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        menu.findItem(R.id.refresh).setVisible(false);
        menu.findItem(R.id.app_bar_search).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // favList is still null until setUserVisibleHint has found rows, so a resume before that
        // does nothing; afterwards every resume rereads the table, for example after returning
        // from the player. This branch shows the list without checking the row count.
        if (favList != null) {
            favList = null;
            favList = SugarRecord.listAll(FavDetails.class);


            noDataText.setVisibility(View.GONE);
            videoList.setVisibility(View.VISIBLE);
            setAdapter();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies each FavDetails into a VideosData in favList order, so position points at the same
     * video in the saved array. With three favourites and a tap on the second, a three-element
     * array is saved and "Position" is 1.
     */
    public void playVideo(int position) {


        ArrayList<VideosData> data = new ArrayList<>();
        for (int i = 0; i < favList.size(); i++) {
            VideosData video = new VideosData();
            FavDetails favourite = favList.get(i);

            video.duration = favourite.getDuration();
            video.size = favourite.getSize();
            video.title = favourite.getTitle();
            video.path = favourite.getPath();
            video.bucket_id = favourite.getBucket_id();
            video.bucket_name = favourite.getBucket_name();
            video.video_id = favourite.getVideo_id();
            data.add(video);
        }
        // Saving must come first: apply updates the in-memory preferences at once, so the started
        // activity can read "data" from the same preferences even though the disk write may still
        // be pending.
        saveDataResponce(data, "data");
        Intent in = new Intent(getActivity(), VideoPlayerActivity2.class);
        in.putExtra("Position", position);
        startActivity(in);

    }

    /**
     * Serialises the list to a JSON array with Gson and replaces any earlier value stored under
     * keyname.
     */
    public void saveDataResponce(ArrayList<VideosData> data, String keyname) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(data);
        editor.putString(keyname, json);
        editor.apply();
    }

    /**
     * Builds a fresh adapter over the current favList on each call and passes this fragment to it
     * along with the list; a GridLayoutManager with one span gives a single column.
     */
    public void setAdapter() {
        adapter = new FavVideoAdapter(context, favList, this);
        videoList.setItemAnimator(new DefaultItemAnimator());
        videoList.setAdapter(adapter);
        videoList.setLayoutManager(new GridLayoutManager(context, 1));


        videoList.setItemAnimator(new DefaultItemAnimator());
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A count of zero shows the empty text and keeps favList untouched; any positive count
            // loads every row and rebuilds the adapter.
            if (SugarRecord.count(FavDetails.class) == 0) {
                noDataText.setVisibility(View.VISIBLE);
                videoList.setVisibility(View.GONE);
            } else if ((SugarRecord.count(FavDetails.class)) > 0) {
                favList = SugarRecord.listAll(FavDetails.class);


                noDataText.setVisibility(View.GONE);
                videoList.setVisibility(View.VISIBLE);
                setAdapter();
                adapter.notifyDataSetChanged();

            }

        }
    }

    /**
     * Called with the row's list position, which the menu callback later needs, since that
     * callback's own position is the index of the menu item.
     */
    public void showVideoOption(int pos, RelativeLayout itemView) {

        selectedPosition = pos;
        showPowerMenu(itemView);


    }

    @SuppressLint("WrongConstant")
    public final void initViews(View v) {
        context = getContext();
        noDataText = v.findViewById(R.id.no_data);
        videoList = v.findViewById(R.id.rvVideoList);
        videoList.setHasFixedSize(true);

    }

    /**
     * A new menu is built on each call with Remove first and Share second, and is stored so the
     * click listener can dismiss it. It is centred on the root view rather than anchored to the
     * row.
     */
    public final void showPowerMenu(RelativeLayout itemView) {

        powerMenu = new CustomPowerMenu.Builder<>(getContext(), new IconMenuAdapter())
                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(getContext(), R.drawable.remove), "Remove"))
                .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(getContext(), R.drawable.share), "Share"))
                .setOnMenuItemClickListener(menuItemClickListener)
                .setAnimation(MenuAnimation.SHOW_UP_CENTER)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .build();

        powerMenu.showAtCenter(itemView.getRootView());
    }

    public final void removeSelectedFavorite() {
        try {
            // Maps the field name to the column name Sugar uses, so the where clause matches the
            // table schema.
            String columnNameDefault = NamingHelper.toSQLNameDefault("video_id");
            String conditionQuery = columnNameDefault + " =? ";
            // The id is bound to the ? placeholder as a string argument.
            SugarRecord.deleteAll(FavDetails.class, conditionQuery, String.valueOf(favList.get(selectedPosition).video_id));

            // The in-memory list is changed only after the database delete returns, so a failing
            // delete leaves both unchanged.
            favList.remove(selectedPosition);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
