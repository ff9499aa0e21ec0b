/*
 * Drives a folder's video list end to end on the test host. Setup stores three fixture videos in
 * one folder, gives each a different modification time, launches the app and taps the folder.
 * Tests read rows off the printed screen and tap row controls by name and index. They then check
 * the files on storage, the SugarRecord favourite and play-history tables, the toasts and the
 * opened intents. Row indexes depend on the current sort, so option finds a row by its name in the
 * printed order before tapping its menu.
 */
package com.cybefen.clplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.cybefen.clplayer.activity.MainActivity;
import com.cybefen.clplayer.activity.VideoListActivity;
import com.cybefen.clplayer.activity.VideoPlayerActivity2;
import com.cybefen.clplayer.db.FavDetails;
import com.cybefen.clplayer.db.VideoPlayHistory;
import com.cybefen.clplayer.folderList.VideosListManager;
import com.cybefen.clplayer.frgment.FolderFragment;
import com.orm.SugarRecord;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A folder's video list, opened from the home screen: alpha (2 s, Jan 05 2021), beta (65 s,
 * Mar 10 2020) and gamma (5 s, Jul 20 2020), listed newest first.
 */
public class FolderVideosTest extends HostTest {
    /**
     * Kept so tests can check that a file exists and can build sibling paths after a rename.
     */
    private File alpha, beta, gamma;

    @Before
    public void openFolder() throws Exception {
        alpha = video("Movies/alpha.mp4", "short.mp4");
        beta = video("Movies/beta.mp4", "long.mp4");
        gamma = video("Movies/gamma.mp4", "medium.mp4");
        // The three times differ and put alpha newest and beta oldest, which fixes both the
        // default order and the expected order of the date sort.
        alpha.setLastModified(1609804800000L);
        beta.setLastModified(1583798400000L);
        gamma.setLastModified(1595203200000L);
        launch();
        host.tap("Movies");
    }

    /**
     * Keeps only lines like "- alpha.mp4 | 00:02 | ..." and cuts the name before the first " |";
     * folder rows such as "- Movies | 3" lack ".mp4 |" and are skipped.
     */
    private List<String> rows() {
        List<String> names = new ArrayList<>();
        for (String line : screen().split("\n")) {
            if (line.startsWith("- ") && line.contains(".mp4 |")) names.add(line.substring(2, line.indexOf(" |")));
        }
        return names;
    }

    private VideoListActivity list() {
        return (VideoListActivity) host.top();
    }

    /**
     * indexOf gives -1 for a name that isn't shown, so a missing row leads to a tap on
     * "#option@-1" instead of failing here.
     */
    private void option(String name, String action) {
        host.tap("#option@" + rows().indexOf(name));
        host.tap(action);
    }

    @Test
    public void listsTheFolderAndPlaysTheTappedVideo() {
        String screen = screen();
        assertTrue(screen, screen.contains("Movies"));
        assertTrue(screen, screen.contains("- gamma.mp4 | 00:05 | [not saved]"));
        // Newest first gives alpha, gamma, beta, so play_botton@2 opens beta, and the player's
        // currentIndex must equal that row index.
        assertEquals(Arrays.asList("alpha.mp4", "gamma.mp4", "beta.mp4"), rows());
        host.tap("#play_botton@2");
        VideoPlayerActivity2 player = (VideoPlayerActivity2) host.top();
        assertEquals(2, player.currentIndex);
        assertEquals("beta.mp4", player.videos.get(player.currentIndex).title);
    }

    @Test
    public void sortsByLengthNameAndDate() {
        // Each row holds the menu label followed by the three names expected after it; lengths of
        // 2, 5 and 65 s give alpha, gamma, beta from short to long.
        String[][] sorts = {
                {"Length (Long to Short)", "beta.mp4", "gamma.mp4", "alpha.mp4"},
                {"Name (A to z)", "alpha.mp4", "beta.mp4", "gamma.mp4"},
                {"Date (Old to New)", "beta.mp4", "gamma.mp4", "alpha.mp4"},
                {"Length (Short to Long)", "alpha.mp4", "gamma.mp4", "beta.mp4"}};
        for (String[] sort : sorts) {
            host.menu("Sort");
            host.tap(sort[0]);
            // The sorts run one after another on the same list, so each expected order must follow
            // from its own key alone and not from the sort before it.
            host.tap("Ok");
            assertEquals(sort[0], Arrays.asList(sort).subList(1, 4), rows());
        }
    }

    @Test
    public void renameRefusesBadNamesThenRenamesFileRowFavouriteAndHistory() {
        // Hearting row 0, alpha, and saving a history row with its video_id means the rename must
        // update both tables.
        host.tap("#fav_img@0");
        String id = list().videos.get(0).video_id;
        VideoPlayHistory history = new VideoPlayHistory();
        history.setVideo_id(id);
        history.setPlayedPosition(1000);
        history.save();

        option("alpha.mp4", "Rename");
        // An empty name and a name ending in a dot are each refused with their own message, and
        // the dialog stays open, so the next type goes into the same field.
        host.type("");
        host.tap("Rename");
        assertTrue(screen().contains("Enter file name"));
        host.type("clip.");
        host.tap("Rename");
        assertTrue(screen().contains("File name can't end with '.'"));
        host.type("trip");
        host.tap("Rename");

        File trip = new File(alpha.getParentFile(), "trip.mp4");
        assertTrue(trip.exists());
        assertFalse(alpha.exists());
        assertEquals("trip.mp4", rows().get(0));
        FavDetails favourite = SugarRecord.listAll(FavDetails.class).get(0);
        assertEquals(trip.getAbsolutePath(), favourite.path);
        assertEquals("trip.mp4", favourite.title);
        assertEquals(trip.getAbsolutePath(), SugarRecord.listAll(VideoPlayHistory.class).get(0).path);
        // The first toast comes from the heart tap and the second from the successful rename; the
        // refused names show messages on screen, not toasts.
        assertEquals(Arrays.asList("Saved to play list", "File name changed"), host.toasts);

        // A video with history and no favourite: the history row still follows the new name.
        VideoPlayHistory watched = new VideoPlayHistory();
        // Row 1 is gamma in the default order; this record never gets a path set, yet after the
        // rename its path must equal the new file's.
        watched.setVideo_id(list().videos.get(1).video_id);
        watched.save();
        option("gamma.mp4", "Rename");
        host.type("walk");
        host.tap("Rename");
        assertEquals(new File(gamma.getParentFile(), "walk.mp4").getAbsolutePath(),
                SugarRecord.findById(VideoPlayHistory.class, watched.getId()).path);
    }

    @Test
    public void shareOpensAChooserWithTheVideosContentUri() {
        option("gamma.mp4", "Share");
        // The chooser is the last opened intent, and the share intent sits inside it as
        // EXTRA_INTENT.
        Intent chooser = host.opened.get(host.opened.size() - 1);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream is the content URI in the external video table with gamma's id appended, not
        // a file path.
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + list().videos.get(1).video_id, stream.toString());
    }

    @Test
    public void detailsShowTitlePathSizeAndDuration() {
        option("beta.mp4", "Details");
        String screen = screen();
        assertTrue(screen, screen.contains("Tital : beta.mp4\nPath : " + beta.getAbsolutePath()));
        // beta's fixture file size is shown as "3.2 KB" by humanReadableByteCount, and its 65 s as
        // 01:05.
        assertTrue(screen, screen.contains("Size : 3.2 KB\nDuaration : 01:05"));
    }

    @Test
    public void deleteNeedsConsentThenRemovesFileRowsAndFolderCount() {
        // Hearts beta, row 2, so deleting it must also drop its favourite record, which the count
        // of zero below checks.
        host.tap("#fav_img@2");
        FolderFragment folders = null;
        host.back();
        // The FolderFragment is taken from the home activity before the folder is reopened, so its
        // listManager can be compared after the delete.
        for (Fragment f : ((MainActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof FolderFragment) folders = (FolderFragment) f;
        }
        VideosListManager manager = folders.listManager;
        host.tap("Movies");

        option("beta.mp4", "Delete");
        host.tap("Delete");
        // The first Delete only confirms inside the app; the second prompt asks for consent, and
        // denying it keeps the file and all three rows.
        host.tap("Deny");
        assertTrue(beta.exists());
        assertEquals(3, rows().size());

        option("beta.mp4", "Delete");
        assertTrue(screen().contains("Do you really want to delete this video?"));
        host.tap("Delete");
        assertTrue(screen().contains("Allow deletion?"));
        host.tap("Allow");
        assertFalse(beta.exists());
        assertEquals(Arrays.asList("alpha.mp4", "gamma.mp4"), rows());
        assertTrue(host.toasts.contains("deleted"));
        assertEquals(0, SugarRecord.count(FavDetails.class));
        // The media store must lose the entry too, leaving two videos.
        assertEquals(2, host.top().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null).getCount());

        host.back();
        // Going back must have given the folder screen a new manager, and the folder count drops
        // from 3 to 2.
        assertNotSame(manager, folders.listManager);
        assertTrue(screen().contains("- Movies | 2"));
    }

    @Test
    public void heartSavesAndRemovesTheFavouriteAndShowsItOnReopen() {
        // Row 1 is gamma; its saved state must survive leaving and reopening the folder, and a
        // second tap deletes the record and turns the marker back to not saved.
        host.tap("#fav_img@1");
        assertEquals(1, SugarRecord.count(FavDetails.class));
        host.back();
        host.tap("Movies");
        assertTrue(screen().contains("- gamma.mp4 | 00:05 | [saved]"));
        host.tap("#fav_img@1");
        assertTrue(screen().contains("- gamma.mp4 | 00:05 | [not saved]"));
        assertEquals(0, SugarRecord.count(FavDetails.class));
        assertEquals(Arrays.asList("Saved to play list", "Removed from play list"), host.toasts);
    }
}
