/*
 * Plays fixture videos through VideoPlayerActivity2 on the test host and checks the player's
 * state, not only the printed screen. play stores 65 s copies in one folder, launches the app and
 * opens a row; again reopens a row from the list. control taps the video first when the controller
 * has hidden itself, so the tap reaches a visible control. waitSeconds advances the host's clock,
 * so timers and saved positions are tested without real waiting. Tests read the player, its track
 * selector, the SugarRecord tables, the toasts and the opened intents.
 */
package com.cybefen.clplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import com.cybefen.clplayer.activity.VideoListActivity;
import com.cybefen.clplayer.activity.VideoPlayerActivity2;
import com.cybefen.clplayer.adepter.PlaybackAdapter;
import com.cybefen.clplayer.db.FavDetails;
import com.cybefen.clplayer.db.VideoPlayHistory;
import com.cybefen.clplayer.manager.PurchsedManager;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.orm.SugarRecord;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class PlayerTest extends HostTest {
    /**
     * The player activity for the row opened last; each call to again reassigns it, so after a
     * reopen it refers to the new instance.
     */
    private VideoPlayerActivity2 p;

    /** Stores 65 s videos in Clips, opens that folder and plays the given row. */
    private void play(int row, String... names) throws Exception {
        // Every copy is the 65 s fixture, so positions of several seconds fall well inside each
        // video.
        for (String name : names) video("Clips/" + name, "long.mp4");
        launch();
        host.tap("Clips");
        again(row);
    }

    private void again(int row) {
        host.tap("#play_botton@" + row);
        p = (VideoPlayerActivity2) host.top();
    }

    /** Taps a player control, first showing the controls if they have hidden themselves. */
    private void control(String target) {
        show();
        host.tap(target);
    }

    private void show() {
        // Tapping the video surface toggles the controller, so it is tapped only when the
        // controller is hidden; tapping while it is shown would hide it.
        if (!p.playerView.isControllerVisible()) host.tap("#exo_video_player");
    }

    private void waitSeconds(int seconds) {
        host.waitFor(Duration.ofSeconds(seconds));
    }

    private String selected(int type) {
        for (Tracks.Group group : p.player.getCurrentTracks().getGroups()) {
            // Returns the language of the first selected group of that type, or null when none is
            // selected, which is how subtitles Off is checked.
            if (group.getType() == type && group.isSelected()) return group.getTrackFormat(0).language;
        }
        return null;
    }

    @Test
    public void opensTheChosenVideoAndStepsThroughTheFolder() throws Exception {
        play(1, "a.mp4", "b.mp4", "c.mp4");
        assertTrue(screen().contains("b.mp4"));
        // From b, next goes to c and prev returns to b; two more prevs pass a and then reach the
        // start, which shows a toast and closes the player back to the list.
        control("#exo_next");
        assertTrue(screen().contains("c.mp4"));
        control("#exo_prev");
        assertTrue(screen().contains("b.mp4"));
        control("#exo_prev");
        control("#exo_prev");
        assertTrue(host.toasts.contains("No previous video"));
        assertTrue(host.top() instanceof VideoListActivity);
        // After reopening the last row, next at the end behaves the same way and leaves the new
        // player idle.
        again(2);
        control("#exo_next");
        assertTrue(host.toasts.contains("No next video"));
        assertTrue(host.top() instanceof VideoListActivity);
        assertEquals(Player.STATE_IDLE, p.player.getPlaybackState());
    }

    @Test
    public void playPauseLockAndScalingButtons() throws Exception {
        play(0, "a.mp4");
        control("#exo_pause");
        assertFalse(p.player.getPlayWhenReady());
        control("#exo_play");
        assertTrue(p.player.getPlayWhenReady());
        control("#exo_lock");
        assertFalse(screen().contains("Night Mode"));
        host.tap("#unlock");
        show();
        assertTrue(screen().contains("Night Mode"));
        // Each tap on the scaling button moves one mode on, in the order fill, zoom, fit, from the
        // mode the player starts in.
        for (int mode : new int[]{AspectRatioFrameLayout.RESIZE_MODE_FILL,
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM, AspectRatioFrameLayout.RESIZE_MODE_FIT}) {
            control("#scalling");
            assertEquals(mode, p.playerView.getResizeMode());
        }
    }

    @Test
    public void toolsRowNightMuteRotateSpeedVolumeBrightnessAndPopUp() throws Exception {
        play(0, "a.mp4");
        control("Night Mode");
        assertEquals(View.VISIBLE, p.nightModeView.getVisibility());
        assertTrue(screen().contains("Normal Mode"));
        control("Mute");
        assertEquals(0f, p.player.getVolume(), 0);
        control("UnMute");
        assertEquals(1f, p.player.getVolume(), 0);
        control("Rotate");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, p.getRequestedOrientation());
        control("Speed");
        host.tap("0.5x");
        assertEquals(0.5f, p.player.getPlaybackParameters().speed, 0);
        host.tap("2x");
        assertEquals(2f, p.player.getPlaybackParameters().speed, 0);
        host.tap("OK");
        control("Volume");
        ((SeekBar) host.find("#vol_seekbar")).setProgress(3);
        AudioManager audio = (AudioManager) p.getSystemService(AudioManager.class);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        host.tap("#close");
        control("Brightness");
        assertNotNull(host.find("#brt_seekbar"));
        host.tap("#close");
        // With WRITE_SETTINGS denied, Brightness shows an explanation dialog instead, and its OK
        // opens the system's write-settings screen.
        shadowOf(p.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                android.os.Process.myUid(), p.getPackageName(), AppOpsManager.MODE_ERRORED);
        control("Brightness");
        assertTrue(screen().contains("Important!"));
        host.tap("OK");
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, host.opened.get(0).getAction());
        control("Pop-up Play");
        assertTrue(p.isInPictureInPictureMode());
    }

    @Test
    public void sleepTimerCountsDownClosesThePlayerAndOffStopsIt() throws Exception {
        play(0, "a.mp4");
        control("Timer");
        host.tap("15 Minutes");
        host.tap("OK");
        waitSeconds(3);
        // Adapter position 4 is the timer tool, whose label turns into the remaining time; 3 s
        // into a 15 minute timer it starts with "14:5".
        PlaybackAdapter.ViewHolder timer = (PlaybackAdapter.ViewHolder) p.iconRecyclerView.findViewHolderForAdapterPosition(4);
        assertTrue(timer.iconName.getText().toString(), timer.iconName.getText().toString().startsWith("14:5"));
        // The host's @ index targets the row's place among the recycler's child views, not its
        // adapter position.
        control("#icon_name@" + p.iconRecyclerView.indexOfChild(timer.itemView));
        host.tap("Off");
        host.tap("OK");
        assertEquals("Timer", timer.iconName.getText().toString());
        // After Off, waiting past the full period leaves the player open; a new 15 minute timer
        // then closes it at 15 minutes and returns to the list.
        waitSeconds(16 * 60);
        assertTrue(host.top() instanceof VideoPlayerActivity2);
        control("Timer");
        host.tap("15 Minutes");
        host.tap("OK");
        waitSeconds(15 * 60);
        assertTrue(host.top() instanceof VideoListActivity);
    }

    @Test
    public void audioAndSubtitleDialogsSwitchTracksByLanguageCode() throws Exception {
        video("Tracks/tracks.mkv", "tracks.mkv");
        launch();
        host.tap("Tracks");
        // A stored position makes the player offer to resume; Start Over answers that prompt so
        // the track dialogs can be reached.
        VideoPlayHistory history = new VideoPlayHistory();
        history.setVideo_id(((VideoListActivity) host.top()).videos.get(0).video_id);
        history.setPlayedPosition(1000);
        history.save();
        again(0);
        host.tap("Start Over");
        control("Audio");
        assertTrue(screen().contains("- English\n- French"));
        host.tap("French");
        // Choosing French stores the two-letter code as the preferred audio language, and the
        // selected audio group follows it.
        assertEquals("fr", p.trackSelector.getParameters().preferredAudioLanguages.get(0));
        assertEquals("fr", selected(C.TRACK_TYPE_AUDIO));
        assertFalse(screen().contains("Start Over")); // a track change doesn't resume again
        host.tap("OK");
        control("Subtitle");
        assertTrue(screen().contains("- Off\n- English\n- Spanish"));
        host.tap("Spanish");
        assertEquals("es", selected(C.TRACK_TYPE_TEXT));
        host.tap("Off");
        assertEquals(null, selected(C.TRACK_TYPE_TEXT));
    }

    @Test
    public void backSavesThePositionAndReopeningResumesWithStartOver() throws Exception {
        // Back after 3 s stores the position; reopening the row resumes at 3000 ms or later, and
        // Start Over goes back near zero.
        play(0, "a.mp4");
        waitSeconds(3);
        host.back();
        again(0);
        assertTrue(p.player.getCurrentPosition() >= 3000);
        host.tap("Start Over");
        assertTrue(p.player.getCurrentPosition() < 2000);
    }

    /** Leaving a finished video (by the sheet or back) stored its end, so it reopened at the end. */
    @Test
    public void aFinishedVideoStartsAgainFromZero() throws Exception {
        // a has the later time, so it lists first, and row 1 is the 5 s s.mp4; waiting 6 s plays
        // it to the end.
        video("Short/a.mp4", "long.mp4").setLastModified(1595203200000L);
        video("Short/s.mp4", "medium.mp4").setLastModified(1583798400000L);
        launch();
        host.tap("Short");
        again(1);
        waitSeconds(6);
        control("#playlist");
        host.tap("a.mp4");
        host.back();
        again(1);
        assertTrue(p.player.getCurrentPosition() < 3000);
        waitSeconds(6);
        host.back();
        again(1);
        assertTrue(p.player.getCurrentPosition() < 3000);
    }

    /** Fault 1: saving a video's position a second time rewrote every other video's row. */
    @Test
    public void twoVideosKeepTheirOwnPositions() throws Exception {
        // a plays 3 s and b plays 8 s; returning to a must find its 3 s, and reopening b after
        // back must find its 8 s, so storing one video's position leaves the other's alone.
        play(0, "a.mp4", "b.mp4");
        waitSeconds(3);
        control("#exo_next");
        waitSeconds(8);
        control("#exo_prev");
        assertTrue(p.player.getCurrentPosition() >= 3000);
        host.back();
        again(1);
        assertTrue(p.player.getCurrentPosition() >= 8000);
    }

    @Test
    public void playListSheetJumpsKeepsPositionsAndHasHeartAndShare() throws Exception {
        play(0, "a.mp4", "b.mp4");
        control("#playlist");
        String sheet = screen();
        assertTrue(sheet, sheet.contains("Clips"));
        assertTrue(sheet, sheet.contains("- a.mp4 | 01:05"));
        waitSeconds(3);
        // A jump from the sheet switches the media item inside the same player, so b becomes item
        // 1.
        host.tap("b.mp4");
        assertEquals(1, p.player.getCurrentMediaItemIndex());
        waitSeconds(8);
        host.tap("a.mp4");
        // This jump stores a's position a second time, and b's stored 8 s must survive it, which
        // the resume of b checks.
        host.tap("b.mp4"); // saves a a second time: fault 1 in the sheet lost b's row
        assertTrue(p.player.getCurrentPosition() >= 8000);
        // Row 1 in the sheet is b; its heart and its menu's Share work as they do in the folder
        // list.
        host.tap("#fav_img@1");
        assertTrue(host.toasts.contains("Saved to play list"));
        assertEquals(1, SugarRecord.count(FavDetails.class));
        host.tap("#menu@1");
        host.tap("Share");
        assertEquals(Intent.ACTION_CHOOSER, host.opened.get(0).getAction());
        // A change the player doesn't handle itself (dark mode) recreates it with the sheet open.
        p.recreate();
        // settle lets the recreation run; the player activity must still be on top afterwards.
        host.settle();
        assertTrue(host.top() instanceof VideoPlayerActivity2);
    }

    @Test
    public void adsOnlyForUnpaidUsers() throws Exception {
        play(0, "a.mp4");
        control("#exo_pause");
        // For an unpaid user, pausing shows the native ad view and logs under the Ads tag; after a
        // purchase is stored, a reopened player keeps the view gone and logs nothing.
        assertEquals(View.VISIBLE, p.nativeTemplateView.getVisibility());
        assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty());
        // Logs are cleared so the second check sees only what the reopened player writes.
        ShadowLog.clear();
        new PurchsedManager(RuntimeEnvironment.getApplication()).createPurchsedSession(true, "test");
        host.back();
        again(0);
        control("#exo_pause");
        assertEquals(View.GONE, p.nativeTemplateView.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
    }
}
