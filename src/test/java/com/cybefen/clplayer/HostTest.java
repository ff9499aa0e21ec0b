package com.cybefen.clplayer;

import com.cybefen.clplayer.activity.MainActivity;
import com.cybefen.clplayer.host.AppHost;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

/**
 * Runs the app on AppHost with a temporary folder as the device's storage, and reads its screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    protected AppHost host;

    /**
     * Stores a copy of a real video of src/test/resources/videos: short.mp4 (2 s), medium.mp4
     * (5 s), long.mp4 (65 s), or tracks.mkv (3 s, audio in eng and fra, subtitles in eng and spa).
     */
    protected File video(String path, String fixture) throws IOException {
        return copy(fixture, new File(storage.getRoot(), path));
    }

    protected File copy(String fixture, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/videos/" + fixture)) {
            Files.copy(in, file.toPath());
        }
        return file;
    }

    protected AppHost host() {
        host = new AppHost(storage.getRoot(), new PrintStream(output, true));
        return host;
    }

    /** Starts the app from its launcher, as the start command does. */
    protected AppHost launch() {
        host().start(MainActivity.class, null);
        return host;
    }

    protected String screen() {
        output.reset();
        host.print();
        return output.toString();
    }
}
