/*
 * Drives the app's Play List and Status tabs as a user would, through the host's taps, menu
 * choices and back presses. It then checks the printed screen text, the intents the app opened,
 * the toasts and the FavDetails table. Play List tests put two videos in Movies, heart both from
 * the Folders tab, then play, share or remove them from Play List. Status tests copy fixture
 * videos into Utility.STATUS_DIRECTORY_NEW before launch or between reloads. The folders those
 * copies create are recorded in made and deleted after each test.
 */
package com.cybefen.clplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybefen.clplayer.activity.VideoPlayerActivity2;
import com.cybefen.clplayer.db.FavDetails;
import com.cybefen.clplayer.utils.Utility;
import com.orm.SugarRecord;

import org.junit.After;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Comparator;
import java.util.stream.Stream;

public class TabsTest extends HostTest {

    /**
     * Gives the two videos different modification times, a.mp4 the later of the two, before launch
     * so the app finds both when it starts.
     */
    private void launchWithTwoVideos() throws IOException {
        video("Movies/a.mp4", "short.mp4").setLastModified(1595203200000L);
        video("Movies/b.mp4", "medium.mp4").setLastModified(1583798400000L);
        launch();
    }

    /** Saves both with their hearts in the Movies list, goes back and opens Play List. */
    private void saveBothAndOpenPlayList() {
        host.tap("Folders");
        host.tap("Movies");
        // #fav_img@0 and @1 tap the first and second hearts on screen, so both rows of Movies must
        // be visible at once.
        host.tap("#fav_img@0");
        host.tap("#fav_img@1");
        host.back();
        host.tap("Play List");
    }

    @Test
    public void playListShowsItsMessageWhenEmptyThenTheFavouritesSavedInAFolder() throws Exception {
        launchWithTwoVideos();
        host.tap("Play List");
        assertTrue(screen().contains("No videos in your play list"));
        saveBothAndOpenPlayList();
        String screen = screen();
        // Each list row prints as "- " followed by its texts joined with " | ": the name, the
        // duration and the size.
        assertTrue(screen, screen.contains("- a.mp4 | 00:02 | 1.6 KB\n- b.mp4 | 00:05 | 1.7 KB"));
        assertFalse(screen, screen.contains("No videos in your play list"));
    }

    @Test
    public void tappingAFavouritePlaysItWithThePlayListAsTheList() throws Exception {
        launchWithTwoVideos();
        saveBothAndOpenPlayList();
        host.tap("a.mp4");
        assertTrue(host.top() instanceof VideoPlayerActivity2);
        assertTrue(screen().contains("a.mp4"));
        // Moving from a.mp4 to b.mp4 with the next button shows that the player was given the play
        // list, in its on-screen order, as its queue.
        host.tap("#exo_next");
        assertTrue(screen().contains("b.mp4"));
    }

    @Test
    public void removeAsksThenDropsTheFavouriteAndShareGivesItsContentUri() throws Exception {
        launchWithTwoVideos();
        saveBothAndOpenPlayList();
        // #option@1 is the option button of the second row, b.mp4. Share's chooser names no
        // activity class, so the host records it in opened, and its wrapped intent carries the
        // stream URI.
        host.tap("#option@1");
        host.tap("Share");
        Intent target = host.opened.get(0).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        Uri uri = target.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", uri.getScheme());
        host.tap("#option@0");
        // This first Remove is the row menu's item. The second, found in the newest window showing
        // that text, is the confirmation dialog's button.
        host.tap("Remove");
        assertTrue(screen().contains("Do you really want to remove from playlist?"));
        host.tap("Remove");
        String screen = screen();
        assertFalse(screen, screen.contains("a.mp4"));
        assertTrue(screen, screen.contains("- b.mp4"));
        // Checking the table shows that the removal reached the stored favourites, not only the
        // list on screen.
        assertEquals("b.mp4", SugarRecord.listAll(FavDetails.class).get(0).title);
        assertEquals(1, SugarRecord.count(FavDetails.class));
    }

    // Utility.STATUS_DIRECTORY_NEW is fixed by the first test that loads it, so the status files go
    // there, not under this test's storage folder; the folders made for them go after the test.
    private File made;

    /**
     * made starts null in each test because JUnit makes a new instance per test method. The first
     * call walks up from the status folder to the highest folder that does not exist yet, before
     * copy creates any. For example, with only /x existing and the status folder at /x/y/z, made
     * becomes /x/y. If the status folder already exists, made is that folder itself.
     */
    private File status(String name, String fixture) throws IOException {
        if (made == null) {
            made = Utility.STATUS_DIRECTORY_NEW;
            while (!made.getParentFile().exists()) made = made.getParentFile();
        }
        return copy(fixture, new File(Utility.STATUS_DIRECTORY_NEW, name));
    }

    @After
    public void removeStatusFolder() throws IOException {
        // A test that never called status leaves made null, so there is nothing to delete.
        if (made == null) return;
        try (Stream<Path> files = Files.walk(made.toPath())) {
            // Reverse path order puts each entry before the folder holding it, so every folder is
            // empty when its turn comes. The walk includes made itself.
            files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }

    @Test
    public void statusTabListsEveryVideoWithItsDurationAndAnAdRowAtEveryFifthPlace() throws Exception {
        // Thirteen short copies and one long one as s14, so the last row's 01:05 shows that the
        // duration is read per file.
        for (int i = 1; i <= 14; i++) status("s" + i + ".mp4", i == 14 ? "long.mp4" : "short.mp4");
        launch();
        host.tap("Status");
        String screen = screen();
        // Only rows on screen are printed, so the list is printed at the top and again after
        // scrolling to its last item, and the checks run on both printouts together.
        RecyclerView list = (RecyclerView) host.find("#rvWhatsappStatusVideoList");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle();
        screen += screen();
        for (int i = 1; i <= 13; i++) assertTrue(screen, screen.contains("- s" + i + ".mp4 | 00:02\n"));
        assertTrue(screen, screen.contains("- s14.mp4 | 01:05\n"));
        // An ad row has no text, so it prints as a bare "- ".
        assertTrue(screen, screen.contains("\n- \n"));
    }

    @Test
    public void statusDetailsDownloadAndPlayUseTheFilesOwnPath() throws Exception {
        File file = status("clip.mp4", "long.mp4");
        launch();
        host.tap("Status");
        host.tap("#option@0");
        host.tap("Details");
        // The Details dialog must show the file's own absolute path, which lies outside the test's
        // storage folder, and the size of long.mp4.
        assertTrue(screen().contains("clip.mp4\n\n" + file.getAbsolutePath() + "\n\n3.2 KB"));
        host.tap("OK");
        host.tap("#option@0");
        host.tap("Download");
        assertTrue(host.toasts.contains("Video Downloaded!"));
        // Download is checked by comparing the bytes of the copy under the storage root with those
        // of the source file.
        File copy = new File(storage.getRoot(), "Hdplayer/Status/clip.mp4");
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(copy.toPath()));
        host.tap("#play_botton@0");
        assertTrue(host.top() instanceof VideoPlayerActivity2);
        String screen = screen();
        assertTrue(screen, screen.contains("clip.mp4") && screen.contains("01:05"));
    }

    /**
     * Simulates a finger dragging from (100,100) down to (100,1100) in 20-pixel moves, all stamped
     * with the same time, then lets the screen settle before the refresh is triggered.
     */
    private void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 1100; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1100, 0));
        host.settle();
        // Robolectric runs the spinner's animation to its end but never calls the view's
        // onAnimationEnd, as Android's drawing does; that call starts the refresh.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(view, "mCircleView"), "onAnimationEnd");
    }

    @Test
    public void statusTabSaysContentNotFoundWhenEmptyAndEachReloadFindsNewFiles() throws Exception {
        // With no status files the tab shows Content not found. Each later step adds one file and
        // reloads a different way: the Try again button, the Refresh menu item, then a pull-down.
        launch();
        host.tap("Status");
        assertTrue(screen().contains("Content not found"));
        status("a.mp4", "short.mp4");
        host.tap("Try again");
        assertTrue(screen().contains("- a.mp4 | 00:02"));
        status("b.mp4", "short.mp4");
        host.menu("Refresh");
        assertTrue(screen().contains("- b.mp4 | 00:02"));
        status("c.mp4", "short.mp4");
        pullDown(host.find("#swipe_refresh_layout_whatsapp"));
        // Moves the device clock on two seconds so that any delayed work posted by the pull-down
        // runs before the screen is read.
        host.waitFor(Duration.ofSeconds(2));
        String screen = screen();
        assertTrue(screen, screen.contains("- c.mp4 | 00:02"));
        assertFalse(screen, screen.contains("Content not found"));
    }
}
