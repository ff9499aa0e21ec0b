/*
 * Plays the list of videos stored as JSON in default shared preferences in a full-screen ExoPlayer
 * with custom controls, starting at the intent's "Position" index. onCreate sets the window up,
 * then init loads the list, binds the views and builds the player and its listeners, so views
 * exist before the player is attached. Each player item index equals an index into videos, which
 * the title, resume and history code rely on. Positions are saved per video_id in VideoPlayHistory
 * rows and restored when an item starts. A row of icons opens dialogs that write shared fields
 * such as sleepTimerMs, playbackParameters and trackSelector settings.
 */
package com.cybefen.clplayer.activity;

import android.annotation.SuppressLint;
import android.app.PictureInPictureParams;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.util.Rational;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.adepter.PlaybackAdapter;
import com.cybefen.clplayer.db.VideoPlayHistory;
import com.cybefen.clplayer.manager.PurchsedManager;
import com.cybefen.clplayer.model.IconModel;
import com.cybefen.clplayer.model.VideosData;
import com.cybefen.clplayer.utils.BritnessDialog;
import com.cybefen.clplayer.utils.CustomRenderersFactory;
import com.cybefen.clplayer.utils.PlayListDialog;
import com.cybefen.clplayer.utils.Utils;
import com.cybefen.clplayer.utils.VolumeDialog;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orm.SugarRecord;
import com.orm.util.NamingHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Serves as the click listener for the control buttons wired in bindViews; onClick dispatches on
 * the clicked view's id.
 */
public class VideoPlayerActivity2 extends AppCompatActivity implements View.OnClickListener {

    public boolean nightMode = false;
    public boolean muted = false;
    public static final String PREF_KEY = "equalizer";
    public PlayerView playerView;
    public TextView titleView;
    public ImageView nextButton, prevButton, backButton, lockButton, unlockButton, scalingButton, playButton, pauseButton, playlistButton;
    public RelativeLayout rootView;
    public RecyclerView iconRecyclerView;
    public PlaybackAdapter playbackAdapter;
    public ArrayList<IconModel> iconList;
    public View nightModeView;
    /**
     * Starts from the intent extra and is then rewritten from the player's window index on every
     * track change and on next or previous, so it follows the player rather than leading it.
     */
    public int currentIndex = 0;
    /**
     * The index whose saved position was resumed last, so a track change on that video doesn't
     * seek back to it.
     */
    public int resumedIndex = -1;
    /**
     * Holds one entry per media item, in the same order as the items handed to the player in
     * setPlayer.
     */
    public ArrayList<VideosData> videos = new ArrayList<>();
    public ExoPlayer player;
    public DefaultTrackSelector trackSelector;
    /**
     * False once Off is chosen in the subtitle dialog; it decides whether that dialog preselects
     * Off or the current language.
     */
    public boolean subtitleEnabled = true;
    public ArrayList<String> audioLanguages;
    public ArrayList<String> subtitleLanguages;
    /**
     * The language codes of the rows above, in the same order, for the track selector.
     */
    public ArrayList<String> audioLanguageCodes, subtitleLanguageCodes;
    /**
     * The language codes of the currently selected audio and subtitle tracks, refreshed in
     * onTracksChanged and used to preselect rows in the track dialogs.
     */
    public String audioLanguage = "", subtitleLanguage = "";
    public ExoPlayer.Builder playerBuilder;
    public boolean purchased = false;
    /**
     * Null until a speed is chosen; while null, the speed dialog preselects the normal-speed row.
     */
    public PlaybackParameters playbackParameters;
    public float playbackSpeed;
    /**
     * The sleep duration in ms from the last tapped row of the sleep dialog, with 0 meaning off;
     * SleepTimerClickListener reads it when OK is pressed.
     */
    public long sleepTimerMs = 0;
    /**
     * The running countdown, set and cancelled by SleepTimerClickListener so a new choice replaces
     * the old timer.
     */
    public CountDownTimer sleepTimer = null;
    /**
     * Set from onPictureInPictureModeChanged and read in onStop to decide whether closing the
     * window ends the activity.
     */
    public boolean inPictureInPicture;
    public PurchsedManager purchaseManager;
    public InterstitialAd interstitialAd;
    public ProgressBar spinner;
    /**
     * The three scaling listeners form a cycle (fill, zoom, fit, then fill again): each applies
     * its resize mode and then installs the next listener on scalingButton, so the button's
     * current listener decides what the next tap does.
     */
    public View.OnClickListener fillModeListener = new View.OnClickListener() {
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onClick(View v) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            scalingButton.setImageResource(R.drawable.ic_fullscreen_expand);
            scalingButton.setOnClickListener(zoomModeListener);
        }
    };
    public View.OnClickListener zoomModeListener = new View.OnClickListener() {
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onClick(View v) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            scalingButton.setImageResource(R.drawable.zoom);
            scalingButton.setOnClickListener(fitModeListener);
        }
    };
    public View.OnClickListener fitModeListener = new View.OnClickListener() {
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onClick(View v) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            scalingButton.setImageResource(R.drawable.ic_fit);
            scalingButton.setOnClickListener(fillModeListener);
        }
    };
    public TemplateView nativeTemplateView;

    /**
     * Requests a 16:9 picture-in-picture window. PictureInPictureParams needs API 26, so older
     * devices get only the toast, and a failure on newer ones shows the same toast.
     */
    public final void enterPip() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Rational aspectRatio = new Rational(16, 9);
                PictureInPictureParams.Builder mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
                mPictureInPictureParamsBuilder.setAspectRatio(aspectRatio).build();
                enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
            } catch (Exception e) {
                e.getStackTrace();
                Toast.makeText(getApplicationContext(), "Picture in Picture does not supports", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Picture in Picture does not supports", Toast.LENGTH_SHORT).show();

        }
    }
    public NativeAd nativeAd;
    /**
     * Hides the navigation bar in sticky immersive mode, so a swipe shows the bars only briefly.
     * It runs again whenever the controller goes away.
     */
    public final void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Method to initialize the fullscreen mode
     */
    public final void setupFullscreenWindow() {
        // A window feature must be requested before content is added, which is why onCreate calls
        // this before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    /**
     * Finds every view, wires the buttons and the icon row, then builds the player through
     * setPlayer. It therefore needs setContentView done and videos already loaded.
     */
    public final void bindViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        hideSystemUi();

        playerView = findViewById(R.id.exo_video_player);
        titleView = findViewById(R.id.video_title);
        nextButton = findViewById(R.id.exo_next);
        prevButton = findViewById(R.id.exo_prev);
        backButton = findViewById(R.id.back);
        playButton = findViewById(R.id.exo_play);
        pauseButton = findViewById(R.id.exo_pause);
        lockButton = findViewById(R.id.exo_lock);
        unlockButton = findViewById(R.id.unlock);
        scalingButton = findViewById(R.id.scalling);
        playlistButton = findViewById(R.id.playlist);
        rootView = findViewById(R.id.root_view);
        iconRecyclerView = findViewById(R.id.icon_list);
        nightModeView = findViewById(R.id.night_mode);
        spinner = findViewById(R.id.spin_kit);
        nativeTemplateView = findViewById(R.id.nativeTemplateView);


        // A zero timeout and no hide-on-touch keep the controller showing while the spinner runs;
        // the first onTracksChanged switches to a 5000 ms auto-hide.
        playerView.setControllerShowTimeoutMs(0);
        playerView.setControllerHideOnTouch(false);

        DoubleBounce doubleBounce = new DoubleBounce();
        spinner.setIndeterminateDrawable(doubleBounce);
        spinner.bringToFront();

        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        unlockButton.setOnClickListener(this);
        playlistButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

        // The first tap on the scaling button applies fill mode, which starts the fill, zoom, fit
        // cycle.
        scalingButton.setOnClickListener(fillModeListener);


        // The order of these entries is the contract with onItemClick below: position 0 is night
        // mode, 1 is mute, and so on through 9, pop-up play.
        iconList = new ArrayList<>();
        iconList.add(new IconModel(R.drawable.night_mode, "Night Mode"));
        iconList.add(new IconModel(R.drawable.ic_volume_off, "Mute"));
        iconList.add(new IconModel(R.drawable.ic_rotation, "Rotate"));
        iconList.add(new IconModel(R.drawable.ic_brightness, "Brightness"));
        iconList.add(new IconModel(R.drawable.ic_timer, "Timer"));
        iconList.add(new IconModel(R.drawable.ic_speed, "Speed"));
        iconList.add(new IconModel(R.drawable.ic_audiotrack, "Audio"));
        iconList.add(new IconModel(R.drawable.ic_subtitles, "Subtitle"));
        iconList.add(new IconModel(R.drawable.volume, "Volume"));
        iconList.add(new IconModel(R.drawable.ic_pop_up, "Pop-up Play"));

        playbackAdapter = new PlaybackAdapter(iconList, this);
        // Reverse layout puts the first icon at the far end of the horizontal row, but adapter
        // positions keep the list order used by onItemClick.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true);
        iconRecyclerView.setLayoutManager(layoutManager);
        iconRecyclerView.setAdapter(playbackAdapter);
        playbackAdapter.notifyDataSetChanged();
        playbackAdapter.setOnItemClickListner(new PlaybackAdapter.OnItemClickListner() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onItemClick(TextView iconLabel, androidx.appcompat.widget.LinearLayoutCompat iconRoot, int position) {
                if (position == 0) {
                    if (nightMode) {
                        nightModeView.setVisibility(View.GONE);
                        iconList.set(position, new IconModel(R.drawable.night_mode, "Night Mode"));
                        playbackAdapter.notifyDataSetChanged();
                        nightMode = false;
                    } else {
                        nightModeView.setVisibility(View.VISIBLE);
                        iconList.set(position, new IconModel(R.drawable.night_mode_off, "Normal Mode"));
                        playbackAdapter.notifyDataSetChanged();
                        nightMode = true;
                    }
                }
                if (position == 1) {
                    if (muted) {
                        // The muted flag alone decides which way the next tap goes; the row
                        // switches between Mute and UnMute labels.
                        player.setVolume(100);
                        iconList.set(position, new IconModel(R.drawable.ic_volume_off, "Mute"));
                        playbackAdapter.notifyDataSetChanged();
                        muted = false;
                    } else {
                        player.setVolume(0);
                        iconList.set(position, new IconModel(R.drawable.ic_volume_on, "UnMute"));
                        playbackAdapter.notifyDataSetChanged();
                        muted = true;
                    }
                }
                if (position == 2) {
                    // Requests the orientation opposite to the current configuration; an
                    // orientation that is neither portrait nor landscape leaves the request
                    // unchanged.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        playbackAdapter.notifyDataSetChanged();
                    } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        playbackAdapter.notifyDataSetChanged();
                    }
                }
                if (position == 3) {
                    try {
                        // Settings.System.canWrite reports whether the app may write system
                        // settings, which the brightness dialog needs; without it, the dialog
                        // explaining the permission is shown instead.
                        if (Settings.System.canWrite(getApplicationContext())) {
                            BritnessDialog brightnessDialog = new BritnessDialog();
                            brightnessDialog.show(getSupportFragmentManager(), "dialog");
                            playbackAdapter.notifyDataSetChanged();
                        } else {
                            showPermissionDialog();
                        }
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }
                if (position == 4) {
                    showSleepTimerDialog(iconLabel, iconRoot);

                }
                if (position == 5) {
                    showSpeedDialog();

                }
                if (position == 6) {
                    try {
                        // Both lists are rebuilt on every tap and kept in step, so row i of the
                        // dialog maps to code i. Only the first format of each track group is
                        // inspected.
                        audioLanguages = new ArrayList<>();
                        audioLanguageCodes = new ArrayList<>();
                        for (int i = 0; i < player.getCurrentTrackGroups().length; i++) {
                            String mime = player.getCurrentTrackGroups().get(i).getFormat(0).sampleMimeType;
                            String language = player.getCurrentTrackGroups().get(i).getFormat(0).language;
                            String id = player.getCurrentTrackGroups().get(i).getFormat(0).id;
                            System.out.println(player.getCurrentTrackGroups().get(i).getFormat(0));
                            // A group counts as an audio track only if its MIME type contains
                            // "audio" and it has both an id and a language. A null MIME type
                            // throws, ending the scan with whatever was collected so far.
                            if (mime.contains("audio") && id != null && language != null) {
                                audioLanguages.add(new Locale(language).getDisplayLanguage());
                                audioLanguageCodes.add(language);
                            }
                        }
                    } catch (Exception e) {
                        e.getStackTrace();
                    }

                    // The lists are created before the try, so they are non-null here even if the
                    // scan threw.
                    if (!audioLanguages.isEmpty()) {
                        selectAudioTrack();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Audio Found", Toast.LENGTH_SHORT).show();
                    }
                }
                if (position == 7) {
                    try {
                        subtitleLanguages = new ArrayList<>();
                        subtitleLanguageCodes = new ArrayList<>();
                        for (int i = 0; i < player.getCurrentTrackGroups().length; i++) {
                            String mime = player.getCurrentTrackGroups().get(i).getFormat(0).sampleMimeType;
                            String language = player.getCurrentTrackGroups().get(i).getFormat(0).language;
                            String id = player.getCurrentTrackGroups().get(i).getFormat(0).id;
                            // Subtitle groups are recognised by a MIME type containing "subrip",
                            // again requiring an id and a language.
                            if (mime.contains("subrip") && id != null && language != null) {
                                subtitleLanguages.add(new Locale(language).getDisplayLanguage());
                                subtitleLanguageCodes.add(language);
                            }
                        }
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                    if (subtitleLanguages != null && subtitleLanguages.size() > 0) {
                        selectSubtitleTrack();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Subtitle Found", Toast.LENGTH_SHORT).show();
                    }
                }
                if (position == 9) {
                    enterPip();
                }
                if (position == 8) {
                    VolumeDialog dialog = new VolumeDialog();
                    dialog.show(getSupportFragmentManager(), "dialog");
                    playbackAdapter.notifyDataSetChanged();
                }
            }
        });
        setPlayer();
    }
    /**
     * Loads asynchronously: interstitialAd holds the ad once loaded and is reset to null on
     * failure, which showInterstitialAd checks before showing.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getResources().getString(R.string.inta), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAds) {
                        interstitialAd = interstitialAds;
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    public final void addPlayerListener() {
        player.addListener(new Player.Listener() {

            // Decoder failures get their own message; every other playback error shows a generic
            // one.
            public void onPlayerError(PlaybackException  e) {

                if (e.errorCode == PlaybackException.ERROR_CODE_DECODING_FAILED) {
                    Toast.makeText(getApplicationContext(), "This video does not support by this Device",
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Player error",
                            Toast.LENGTH_LONG).show();
                }

            }
        });
        player.setPlayWhenReady(true);

    }

    public final void addEventListeners() {
        // Fires whenever the track set or selection changes. That includes every move to another
        // playlist item and every audio or subtitle choice; the resume seek below runs once per
        // move to another item.
        player.addListener(new Player.Listener() {
            @Override
            public void onTracksChanged(Tracks tracks) {
                TrackSelectionArray trackSelections = player.getCurrentTrackSelections();

                // Title and currentIndex are both taken from the player's current window index,
                // which indexes videos directly.
                titleView.setText(videos.get(player.getCurrentWindowIndex()).getTitle());
                currentIndex = player.getCurrentWindowIndex();

                // Track information arriving means the item has loaded, so the spinner goes and
                // the controller switches to auto-hide.
                spinner.setVisibility(View.GONE);

                playerView.setControllerShowTimeoutMs(5000);
                playerView.setControllerHideOnTouch(true);


                // The history table is queried only for an item not yet resumed and only when the
                // table has rows. For example, switching audio tracks on item 3 keeps currentIndex
                // at 3, equal to resumedIndex, so no second seek happens.
                if (currentIndex != resumedIndex && SugarRecord.count(VideoPlayHistory.class) > 0) {
                    // Recorded before the lookup, so an item with no saved row is not looked up
                    // again on later track changes.
                    resumedIndex = currentIndex;
                    // Sugar ORM maps the field name to its SQL column name, so the where clause
                    // matches the stored column.
                    String videoIdColumn = NamingHelper.toSQLNameDefault("video_id");
                    List<VideoPlayHistory> list = VideoPlayHistory.find(VideoPlayHistory.class, videoIdColumn + " =? ", videos.get(currentIndex).video_id);
                    if (list.size() > 0) {
                        // Only the first matching row is used; the snackbar's action lets the user
                        // undo the resume by seeking back to 0.
                        player.seekTo(list.get(0).getPlayedPosition());
                        Snackbar.make(nextButton, "Start from beginning", Snackbar.LENGTH_SHORT)
                                .setAction("Start Over", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        player.seekTo(0);
                                    }
                                }).setActionTextColor(getResources().getColor(R.color.light_blue_600)).show();
                    }
                }
                // Walks the active selections to remember which audio and subtitle languages are
                // playing, using the same MIME tests as the icon row's scans.
                for (int i = 0; i < trackSelections.length; i++) {
                    if (trackSelections.get(i) != null) {
                        String mime = trackSelections.get(i).getFormat(0).sampleMimeType;
                        if (mime.contains("audio")) {
                            audioLanguage = trackSelections.get(i).getFormat(0).language;
                        }
                        if (mime.contains("subrip")) {
                            subtitleLanguage = trackSelections.get(i).getFormat(0).language;
                        }
                    }
                }

            }
        });

        playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                // When the controller hides, the system bars are hidden again, since showing the
                // controller can bring them back.
                if (visibility == View.GONE) {
                    hideSystemUi();
                }
            }
        });
        player.addListener(new Player.Listener() {


            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // At the end of an item its saved position is reset to 0, so reopening it starts
                // from the beginning.
                if (playbackState == ExoPlayer.STATE_ENDED) {
                    savePlayHistory(videos.get(player.getCurrentWindowIndex()).video_id, 0, player.getCurrentWindowIndex());
                }
            }
        });

    }

    /**
     * The rows only store a duration in sleepTimerMs; nothing starts until OK, whose
     * SleepTimerClickListener also receives the tapped icon's label and root so the countdown can
     * update them.
     */
    public final void showSleepTimerDialog(TextView iconLabel, androidx.appcompat.widget.LinearLayoutCompat iconRoot) {
        TextView titleText = new TextView(this);
        titleText.setText("Sleep Timer");
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(20, 20, 20, 20);
        titleText.setTextSize(20F);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        alertDialog.setCustomTitle(titleText);

        String[] items = {"Off", "15 Minutes", "30 Minutes", "45 Minutes", "60 Minutes"};
        // -1 leaves every row unchecked, so no earlier choice is shown.
        int checkedItem = -1;
        ArrayAdapter sleepAdapter = new ArrayAdapter(getApplicationContext(), R.layout.dialog_list_item, items);
        alertDialog.setSingleChoiceItems(sleepAdapter, checkedItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Each row converts minutes to ms, for example 30 * 60 * 1000 = 1800000. Closing
                // the dialog without OK keeps the value but starts no timer.
                switch (which) {
                    case 0: {
                        sleepTimerMs = 0;
                    }
                    break;
                    case 1: {
                        sleepTimerMs = 15 * 60 * 1000;
                    }
                    break;
                    case 2: {
                        sleepTimerMs = 30 * 60 * 1000;
                    }
                    break;
                    case 3: {
                        sleepTimerMs = 45 * 60 * 1000;
                    }
                    break;
                    case 4: {
                        sleepTimerMs = 60 * 60 * 1000;
                    }
                    break;
                }
            }


        });
        final AlertDialog dialog = alertDialog.create();

        // The window is shown while not focusable, with its decor view set to Utils.ui_flags, and
        // the flag is cleared only after show() so the dialog can take focus afterwards.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().getDecorView().setSystemUiVisibility(Utils.ui_flags);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new SleepTimerClickListener(this, iconLabel, iconRoot));

        dialog.show();
        // An AlertDialog's buttons exist only once it has been shown, so styling comes after
        // show().
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(ContextCompat.getColor(this, R.color.white));
        positiveButton.setTextSize(18);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Speed choices take effect as soon as a row is tapped; OK only closes the dialog.
     */
    public final void showSpeedDialog() {
        TextView titleText = new TextView(this);
        titleText.setText("Select Playback Speed");
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(20, 20, 20, 20);
        titleText.setTextSize(20F);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        alertDialog.setCustomTitle(titleText);

        String[] items = {"0.5x", "1.0x Normal Speed", "1.25x", "1.5x", "2x"};
        // Row 1 (normal speed) is preselected when no speed was chosen yet or the current speed
        // matches no row.
        int checkedItem = 1;
        if (playbackParameters != null) {
            // Comparing the float speed with these literals with == works because 0.5, 1.0, 1.25,
            // 1.5 and 2 are exact in binary floating point.
            if (playbackParameters.speed == 0.5) {
                checkedItem = 0;
            } else if (playbackParameters.speed == 1.0) {
                checkedItem = 1;
            } else if (playbackParameters.speed == 1.25) {
                checkedItem = 2;
            } else if (playbackParameters.speed == 1.5) {
                checkedItem = 3;
            } else if (playbackParameters.speed == 2) {
                checkedItem = 4;
            }
        }
        ArrayAdapter speedAdapter = new ArrayAdapter(getApplicationContext(), R.layout.dialog_list_item, items);
        // Each row stores both the float speed and new parameters, then applies them to the
        // player; the stored parameters drive the preselection next time.
        alertDialog.setSingleChoiceItems(speedAdapter, checkedItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0: {
                        playbackSpeed = 0.5f;
                        playbackParameters = new PlaybackParameters(playbackSpeed);
                        player.setPlaybackParameters(playbackParameters);
                    }
                    break;
                    case 1: {
                        playbackSpeed = 1.0f;
                        playbackParameters = new PlaybackParameters(playbackSpeed);
                        player.setPlaybackParameters(playbackParameters);
                    }
                    break;
                    case 2: {
                        playbackSpeed = 1.25f;
                        playbackParameters = new PlaybackParameters(playbackSpeed);
                        player.setPlaybackParameters(playbackParameters);
                    }
                    break;
                    case 3: {
                        playbackSpeed = 1.5f;
                        playbackParameters = new PlaybackParameters(playbackSpeed);
                        player.setPlaybackParameters(playbackParameters);
                    }
                    break;
                    case 4: {
                        playbackSpeed = 2f;
                        playbackParameters = new PlaybackParameters(playbackSpeed);
                        player.setPlaybackParameters(playbackParameters);
                    }
                    break;
                }
            }
        });
        final AlertDialog dialog = alertDialog.create();
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().getDecorView().setSystemUiVisibility(Utils.ui_flags);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        dialog.show();
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(ContextCompat.getColor(this, R.color.white));
        positiveButton.setTextSize(18);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * playedPosition is the playback position in ms; once playback has ended it is stored as 0,
     * since the player then reports the end. position indexes videos for the stored fields. A row
     * already stored for video_id is updated; otherwise a new row is saved.
     */
    public final void savePlayHistory(String video_id, long playedPosition, int position) {
        // Overrides any passed position when the player has ended, so callers need not check this
        // case themselves.
        if (player.getPlaybackState() == ExoPlayer.STATE_ENDED) {
            playedPosition = 0;
        }
        String videoIdColumn = NamingHelper.toSQLNameDefault("video_id");
        // The query uses the video_id argument, but the saved fields come from
        // videos.get(position); each caller passes the id of that same entry.
        List<VideoPlayHistory> list = VideoPlayHistory.find(VideoPlayHistory.class, videoIdColumn + " =? ", video_id);
        // Only the first matching row is updated, so a video keeps a single resume position.
        if (list.size() > 0) {
            VideoPlayHistory history = list.get(0);
            history.setFavVideo(videos.get(position).favVideo);
            history.setVideo_id(videos.get(position).video_id);
            history.setPlayedPosition(playedPosition);
            history.save();
        } else {
            VideoPlayHistory history = new VideoPlayHistory();
            history.setFavVideo(videos.get(position).favVideo);
            history.setVideo_id(videos.get(position).video_id);
            history.setPlayedPosition(playedPosition);
            history.save();
        }
    }

    /**
     * Explains why the write-settings permission is needed; OK opens the system screen where the
     * user can grant it for this package.
     */
    public final void showPermissionDialog() {

        TextView tv = new TextView(this);
        tv.setText("Important!");
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(20, 20, 20, 20);
        tv.setTextSize(20F);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog).create();
        dialog.setCustomTitle(tv);
        dialog.setMessage("Need write setting permission to set screen brightness, screen rotation, sound profile in video player");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_MANAGE_WRITE_SETTINGS with a "package:" URI opens that screen for this
                // app only.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                dialog.cancel();
            }
        });
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().getDecorView().setSystemUiVisibility(Utils.ui_flags);

        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The message view exists only after show(), and the lookup can return null, hence the
        // check.
        TextView dialogMessage = dialog.findViewById(android.R.id.message);
        if (dialogMessage != null) {
            dialogMessage.setGravity(Gravity.CENTER);
            dialogMessage.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        }
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(ContextCompat.getColor(this, R.color.white));
    }
    /**
     * Shows nothing for purchased users, and nothing if the ad has not loaded yet or failed to
     * load.
     */
    public final void showInterstitialAd(){
        if(!purchased){
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
        }

    }

    /**
     * Reads the list saved under key. With no stored value the JSON string is null, and Gson
     * returns null rather than an empty list.
     */
    public ArrayList<VideosData> getDataResponce(String key) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Gson gson = new Gson();
        String json = pref.getString(key, null);
        // The anonymous TypeToken subclass captures the full generic type, so Gson builds
        // VideosData elements instead of generic maps.
        Type type = new TypeToken<ArrayList<VideosData>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Method to full initialize values
     */
    public final void init() {
        // The playlist must be loaded before bindViews, because bindViews ends in setPlayer, which
        // builds one media item per entry and seeks to currentIndex.
        currentIndex = getIntent().getIntExtra("Position",0);
        videos = getDataResponce("data");
        String vidId = videos.get(currentIndex).video_id;
        bindViews();
        purchaseManager=new PurchsedManager(getApplicationContext());
        purchased = purchaseManager.isPurchased();
        // Unpurchased users get an interstitial preloaded and a native ad requested into
        // nativeTemplateView; purchased users have the template hidden.
        if(!purchased) {
            loadInterstitialAd();
            AdLoader adLoader = new AdLoader.Builder(getApplicationContext(), getResources().getString(R.string.video_player_native_ads))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAds) {
                            nativeTemplateView.setNativeAd(nativeAds);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        else {
            nativeTemplateView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        // The rest of this method still runs after super.onBackPressed(). The position is saved
        // before release, because release makes getCurrentPosition meaningless. Nulling player
        // makes onDestroy skip a second release.
        super.onBackPressed();
        if(!purchased){
            Random ran=new Random();
            int min=1, max=10;
            // nextInt(10) + 1 gives 1 to 10, and three of those values (1, 5, 10) show the ad,
            // about 3 times in 10.
            int randomNumber = ran.nextInt((max - min) + 1) + min;
            if (randomNumber==5 || randomNumber==10 || randomNumber==1){
                showInterstitialAd();
            }

        }
        if (player != null) {
            savePlayHistory(videos.get(player.getCurrentWindowIndex()).video_id, player.getCurrentPosition(), player.getCurrentWindowIndex());
            player.release();
            player.stop();
            player = null;
        }
        playerView.setPlayer(null);

    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked control; every move between items saves the current
        // item's position first so it can be resumed.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                if (player != null)
                    player.release();
                break;

            case R.id.exo_lock:
                setControlsMode(ControlsMode.LOCK);
                break;

            case R.id.exo_next:
                try {
                    // Saving before the seek records the position of the item being left; after
                    // the seek the window index already points at the next item.
                    savePlayHistory(videos.get(player.getCurrentWindowIndex()).video_id, player.getCurrentPosition(), player.getCurrentWindowIndex());
                    // An out-of-range index throws. The catch turns that into the toast and
                    // closes the activity. ExoPlayer 2.19 ignores a seek past the last item, so
                    // that end is checked here.
                    currentIndex = player.getCurrentWindowIndex() + 1;
                    if (currentIndex >= player.getMediaItemCount()) {
                        throw new IndexOutOfBoundsException();
                    }
                    player.seekTo(currentIndex, C.TIME_UNSET);
                    player.setPlayWhenReady(true);
                    if(!purchased) {
                        nativeTemplateView.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "No next video", Toast.LENGTH_LONG).show();
                    finish();
                }
                break;

            case R.id.exo_prev:
                try {
                    savePlayHistory(videos.get(player.getCurrentWindowIndex()).video_id, player.getCurrentPosition(), player.getCurrentWindowIndex());
                    // Any exception from the save or the seek shows the toast and closes the
                    // activity.
                    currentIndex = player.getCurrentWindowIndex() - 1;
                    player.seekTo(currentIndex, C.TIME_UNSET);
                    player.setPlayWhenReady(true);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "No previous video", Toast.LENGTH_LONG).show();
                    finish();
                }
                // The native ad is hidden on every previous tap, including one that fails and
                // closes the activity.
                if(!purchased) {
                    nativeTemplateView.setVisibility(View.GONE);
                }
                break;

            case R.id.exo_play:
                pauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
                // Playback resumes only in the buffering or ready state; once ended or idle,
                // tapping play changes just the icon.
                if (player.getPlaybackState() != ExoPlayer.STATE_ENDED && player.getPlaybackState() != ExoPlayer.STATE_IDLE) {
                    player.setPlayWhenReady(true);
                }
                if(!purchased) {
                    nativeTemplateView.setVisibility(View.GONE);
                }
                break;

            case R.id.exo_pause:
                // Pausing is skipped in the ended and idle states; the play icon is set in every
                // case.
                if (player.getPlaybackState() != ExoPlayer.STATE_ENDED && player.getPlaybackState() != ExoPlayer.STATE_IDLE) {
                    player.setPlayWhenReady(false);
                }
                playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
                if(!purchased) {
                    // For unpurchased users the native ad is visible only while paused; play, next
                    // and previous hide it again.
                    nativeTemplateView.setVisibility(View.VISIBLE);
                }break;

            case R.id.unlock:
                setControlsMode(ControlsMode.FULLSCREEN);
                break;

            case R.id.playlist:
                if (player != null) {
                    // The playlist dialog receives the live player and the video list, and is
                    // opened only while a player exists.
                    PlayListDialog playListDialog = PlayListDialog.getInstanceFor(player, videos);
                    playListDialog.show(getSupportFragmentManager(), "dialog2");
                    playbackAdapter.notifyDataSetChanged();
                }
                break;

        }
    }

    /**
     * Method to lock and unlock the player controls
     *
     * @param mode LOCK to show locked player UI and FULLSCREEN to show the unlocked player UI
     */
    public void setControlsMode(ControlsMode mode) {
        // LOCK hides the whole control layer and leaves only the unlock button; FULLSCREEN
        // restores the controls and hides that button.
        switch (mode) {
            case LOCK:
                rootView.setVisibility(View.INVISIBLE);
                unlockButton.setVisibility(View.VISIBLE);
                break;

            case FULLSCREEN:
                rootView.setVisibility(View.VISIBLE);
                unlockButton.setVisibility(View.INVISIBLE);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is set up before setContentView, and init after it, because init finds views
        // by id.
        setupFullscreenWindow();

        setContentView(R.layout.activity_video_player2);
        init();
    }

    @Override
    public void onDestroy() {
        try {
            // Destroying the native ad is wrapped so that an exception there does not stop the
            // player release and super.onDestroy() below.
            if (nativeTemplateView != null) {
                nativeTemplateView.destroyNativeAd();
            }
        }catch (Exception e){
            e.getStackTrace();
        }
        // Also releases the player when the activity finishes past the list's ends.
        if (player != null) {
            player.release();
        }
        super.onDestroy();

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onPause() {
        super.onPause();
        // Playback is first stopped, then restarted only while in picture-in-picture, so the small
        // window keeps playing and any other pause halts playback.
        if (player != null) {
            playerView.onPause();
            player.setPlayWhenReady(false);
            player.getPlaybackState();
            try {
                // isInPictureInPictureMode needs API 24, which the method's annotation requires.
                if (isInPictureInPictureMode()) {
                    // Continue playback normally.
                    player.setPlayWhenReady(true);
                } else {
                    player.setPlayWhenReady(false);
                }
            } catch (Exception e) {
                e.getStackTrace();
                Toast.makeText(getApplicationContext(), "Picture in Picture does not supports", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration configuration) {
        // Kept for onStop; the controller is hidden in the small window and shown again on return
        // to full screen.
        inPictureInPicture = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            playerView.hideController();
        } else {
            playerView.showController();

        }
    }
    @Override
    public void onRestart() {
        super.onRestart();

        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // playerView.onResume runs even when player is null; only the play request depends on a
        // live player.
        playerView.onResume();
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
        // A stop while in picture-in-picture ends playback for good: the position is saved, the
        // player released and the activity finished.
        if(inPictureInPicture) {
            savePlayHistory(videos.get(player.getCurrentWindowIndex()).video_id, player.getCurrentPosition(), player.getCurrentWindowIndex());
            player.release();
            finish();
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Leaving the app, for example with Home, switches into picture-in-picture on API 26
            // and up, unless the activity is already in that mode.
            if(!isInPictureInPictureMode()) {
                enterPip();
            }
        }
    }

    /**
     * Shows the scanned audio languages and applies a choice at once as the preferred audio
     * language; OK only closes.
     */
    public void selectAudioTrack() {
        TextView titleText = new TextView(this);
        titleText.setText("Select Audio Track");
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(20, 20, 20, 20);
        titleText.setTextSize(20F);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        alertDialog.setCustomTitle(titleText);

        if (audioLanguages != null) {
            String[] languages = new String[audioLanguages.size()];
            audioLanguages.toArray(languages);

            ArrayAdapter audioAdapter = new ArrayAdapter(getApplicationContext(), R.layout.dialog_list_item, languages);

            // The checked row is the one whose display name matches the current audio language; no
            // match gives -1 and leaves all rows unchecked.
            alertDialog.setSingleChoiceItems(audioAdapter, audioLanguages.indexOf(new Locale(audioLanguage).getDisplayLanguage()), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The row index maps into audioLanguageCodes, which was filled in step with
                    // audioLanguages.
                    trackSelector.setParameters(trackSelector.buildUponParameters().setPreferredAudioLanguage(audioLanguageCodes.get(which)));

                }
            });
            final AlertDialog dialog = alertDialog.create();
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().getDecorView().setSystemUiVisibility(Utils.ui_flags);


            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            dialog.show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            positiveButton.setTextSize(18);
        }
    }

    /**
     * Shows the scanned subtitle languages plus an Off row and applies a choice at once; Done only
     * closes.
     */
    public void selectSubtitleTrack() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Select Subtitle Track")
                .setPositiveButton("Done", null);

        if (subtitleLanguages != null && subtitleLanguages.size() > 0) {
            // "Off" is inserted into the list itself. That shifts every language down one row, so
            // row which maps to subtitleLanguages.get(which) and subtitleLanguageCodes.get(which - 1).
            subtitleLanguages.add(0, "Off");

            String[] languages = new String[subtitleLanguages.size()];
            subtitleLanguages.toArray(languages);

            // Looked up after the Off row is inserted, so the index already includes the shift.
            // The list is rebuilt on each icon tap, so Off is not added twice.
            int checkedItem = subtitleLanguages.indexOf(new Locale(subtitleLanguage).getDisplayLanguage());

            // After Off was chosen, row 0 is preselected whatever language is stored.
            alertDialog.setSingleChoiceItems(languages, !subtitleEnabled ? 0 : checkedItem, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        // Off disables the renderer at index 2 through the track selector and
                        // records that subtitles are off.
                        trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(2, true).build());
                        subtitleEnabled = false;
                    } else {
                        // The preferred text language is set first, then the renderer at index 2
                        // is re-enabled in a second update.
                        trackSelector.setParameters(trackSelector.buildUponParameters().setPreferredTextLanguage(subtitleLanguageCodes.get(which - 1)));
                        trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(2, false).build());
                        subtitleEnabled = true;
                    }
                }
            });
        }

        final AlertDialog dialog = alertDialog.create();
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().getDecorView().setSystemUiVisibility(Utils.ui_flags);

        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // android.R.id.button1 is the positive button, found after show() because it only exists
        // from then on.
        Button doneButton = dialog.findViewById(android.R.id.button1);
        doneButton.setAllCaps(false);
        doneButton.setTextSize(18);
    }


    /**
     * Builds the player with the custom renderers factory, a progressive source for every item and
     * the shared trackSelector, then attaches it, loads the whole list and starts at currentIndex.
     */
    public void setPlayer() {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext());

        ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);

        // EXTENSION_RENDERER_MODE_ON allows extension renderers, ranked after the built-in ones of
        // the same type.
        DefaultRenderersFactory renderersFactory = new CustomRenderersFactory(getApplicationContext())
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);

        trackSelector = new DefaultTrackSelector(this);
        // Seek back and seek forward each move 10000 ms (10 seconds).
        playerBuilder = new ExoPlayer.Builder(getApplicationContext()).setRenderersFactory(renderersFactory);
        playerBuilder.setSeekBackIncrementMs(10000);
        playerBuilder.setSeekForwardIncrementMs(10000);
        player = playerBuilder.setMediaSourceFactory(mediaSourceFactory).setTrackSelector(trackSelector).build();
        ArrayList<MediaItem> items = new ArrayList<>();

        // One item per entry, in list order, which keeps player window indexes equal to indexes
        // into videos.
        for (int i = 0; i < videos.size(); i++) {
            Uri uri = Uri.parse(videos.get(i).path);
            items.add(new MediaItem.Builder().setUri(uri).build());
        }
        // Passing true lets the player manage audio focus, pausing when another app takes it.
        player.setAudioAttributes(AudioAttributes.DEFAULT,true);
        player.setPlayWhenReady(true);
        playerView.setPlayer(player);
        playerView.setKeepScreenOn(true);
        playerView.requestFocus();

        player.addMediaItems(items);
        // Seeking to the chosen item with C.TIME_UNSET before prepare starts playback at that
        // item's default position.
        player.seekTo(currentIndex, C.TIME_UNSET);
        player.prepare();


        player.play();

        player.getAudioSessionId();

        // Both listener sets are added here, so each built player gets them once.
        addEventListeners();
        addPlayerListener();

    }

    /**
     * Mode specifying which player controls UI to show
     */
    public enum ControlsMode {
        /**
         * The two control layouts that setControlsMode switches between.
         */
        LOCK, FULLSCREEN;


    }

}
