/*
 * Checks the home activity as a user sees it on the test host: the folder list with per-folder
 * counts built from stored fixture files, the empty-store message, the search tab filtering by
 * typed text, each tab opened first, and the banner following the stored purchase state. Each test
 * places its files before launch and reads the results from the printed screen.
 */
package com.cybefen.clplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cybefen.clplayer.activity.MainActivity;
import com.cybefen.clplayer.activity.VideoPlayerActivity2;
import com.cybefen.clplayer.manager.PurchsedManager;

import org.junit.Test;

public class HomeScreenTest extends HostTest {

    @Test
    public void listsEveryVideoFolderWithItsCountAfterStorageIsAllowed() throws Exception {
        video("Movies/a.mp4", "short.mp4");
        video("Movies/b.mp4", "medium.mp4");
        video("Camera/c.mp4", "short.mp4");
        launch();
        String screen = screen();
        assertTrue(screen, screen.contains("CL Player"));
        assertTrue(screen, screen.contains("- Movies | 2"));
        assertTrue(screen, screen.contains("- Camera | 1"));
        // The active tab is printed between asterisks; Folders is the pager's first page.
        assertTrue(screen, screen.contains("*Folders*\nSearch\nStatus\nPlay List"));
        assertTrue(screen, screen.contains("Menu: [Refresh] [Remove Ads]"));
        // Refresh shows a toast and reloads, and the one-video Camera folder must still be listed
        // afterwards.
        host.menu("Refresh");
        assertTrue(host.toasts.contains("Refreshing..."));
        assertTrue(screen().contains("- Camera | 1"));
    }

    @Test
    public void showsTheMessageWhenNoVideoIsStored() {
        launch();
        assertTrue(screen().contains("No videos found"));
    }

    @Test
    public void searchKeepsOnlyMatchingTitlesAndPlaysTheTappedOne() throws Exception {
        video("Movies/holiday.mp4", "short.mp4");
        video("Movies/work.mp4", "medium.mp4");
        launch();
        host.tap("Search");
        host.menu("Search");
        // The partial text "holi" matches holiday.mp4 only, so work.mp4 must disappear from the
        // list.
        host.type("holi");
        String screen = screen();
        assertTrue(screen, screen.contains("- holiday.mp4"));
        assertFalse(screen, screen.contains("work.mp4"));
        host.tap("holiday.mp4");
        assertTrue(screen(), host.top() instanceof VideoPlayerActivity2);
        assertTrue(screen().contains("holiday.mp4"));
    }

    @Test
    public void eachTabOpensFirstAndSwipingMovesTheActiveToggle() {
        for (String tab : new String[]{"Play List", "Status", "Search", "Folders"}) {
            // Each tab is tapped right after a fresh launch, so every page is checked as the first
            // one opened after start.
            launch();
            host.tap(tab);
            assertTrue(screen().contains("*" + tab + "*"));
        }
        MainActivity home = (MainActivity) host.top();
        // Moving the pager directly to page 2 must activate the bar's matching item through the
        // page listener; settle lets that pending change run.
        home.home.viewpager.setCurrentItem(2);
        host.settle();
        assertTrue(home.home.lItemNotification.isActivated());
    }

    @Test
    public void bannerIsShownUnpaidAndHiddenOncePurchased() {
        launch();
        assertEquals(View.VISIBLE, ((MainActivity) host.top()).home.homeAdView.getVisibility());
        // The purchase is stored before the second launch because MainActivity reads it only in
        // onCreate.
        new PurchsedManager(host.top()).createPurchsedSession(true, "remove_ads");
        launch();
        assertEquals(View.GONE, ((MainActivity) host.top()).home.homeAdView.getVisibility());
    }
}
