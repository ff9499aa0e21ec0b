/*
 * Starts the video list activity directly with a folder of two videos prepared by the test. It
 * then checks the printed screen for the folder name and one row per video.
 */
package com.cybefen.clplayer;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cybefen.clplayer.activity.VideoListActivity;
import com.cybefen.clplayer.adepter.FolderAdapter;
import com.cybefen.clplayer.model.AlbumDetail;
import com.cybefen.clplayer.model.VideosData;
import com.cybefen.clplayer.utils.DataConstrant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

public class VideoListActivityTest extends HostTest {

    /**
     * Builds a VideosData for a fixture file. Going by the checks, the duration is in
     * milliseconds: 2000 prints as 00:02 and 65000 as 01:05.
     */
    private VideosData data(File file, double duration) {
        VideosData video = new VideosData();
        video.path = file.getAbsolutePath();
        video.title = file.getName();
        video.duration = duration;
        video.video_id = "1";
        return video;
    }

    @Test
    public void showsTheFolderNameAndARowPerVideoFromTheStoredList() throws Exception {
        ArrayList<VideosData> videos = new ArrayList<>();
        videos.add(data(video("Trips/sea.mp4", "short.mp4"), 2000));
        videos.add(data(video("Trips/hill.mp4", "long.mp4"), 65000));
        AlbumDetail album = new AlbumDetail();
        album.setFoldername("Trips");
        album.setPathlist(videos);
        // The album goes into DataConstrant.groups, and the same video list is saved through
        // saveDataResponce under "data", all before the activity starts. Both extras are passed as
        // strings.
        DataConstrant.groups = new ArrayList<>();
        DataConstrant.groups.add(album);
        new FolderAdapter(RuntimeEnvironment.getApplication(), DataConstrant.groups).saveDataResponce(videos, "data");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class)
                .putExtra("group_pos", "0").putExtra("bucket_id1", "1");
        host().start(VideoListActivity.class, intent);
        String screen = screen();
        assertTrue(screen, screen.contains("Trips"));
        // [not saved] is how the host prints an unliked heart, so neither video is a favourite
        // yet.
        assertTrue(screen, screen.contains("- sea.mp4 | 00:02 | [not saved]"));
        assertTrue(screen, screen.contains("- hill.mp4 | 01:05 | [not saved]"));
    }
}
