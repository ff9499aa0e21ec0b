// Stand-in for the platform's media metadata reader, as a Robolectric shadow of
// android.media.MediaMetadataRetriever (Robolectric's own knows no file): reads the duration from
// moov>mvhd and the video size from moov>trak>tkhd of an MP4 (ISO-BMFF) file; null for the rest.
package com.cybefen.clplayer.host;

import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.RandomAccessFile;

@Implements(MediaMetadataRetriever.class)
public class ShadowMp4Retriever {
    private String duration, width, height;

    @Implementation
    protected void setDataSource(String path) {
        // An unreadable path only leaves the keys null here, whereas the platform's setDataSource
        // throws IllegalArgumentException for a path it cannot use.
        try (RandomAccessFile in = new RandomAccessFile(path, "r")) {
            walk(in, 0, in.length());
        } catch (IOException e) {
            // Not readable: every key stays null.
        }
    }

    private void walk(RandomAccessFile in, long start, long end) throws IOException {
        long pos = start;
        while (pos + 8 <= end) {
            in.seek(pos);
            long size = in.readInt() & 0xffffffffL;
            byte[] type = new byte[4];
            in.readFully(type);
            int header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header) return;
            switch (new String(type, "ISO-8859-1")) {
                case "moov":
                case "trak":
                    walk(in, pos + header, pos + size);
                    break;
                case "mvhd": {
                    int version = in.readInt() >>> 24;
                    in.skipBytes(version == 1 ? 16 : 8);
                    long timescale = in.readInt() & 0xffffffffL;
                    long units = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                    if (timescale > 0) duration = String.valueOf(units * 1000 / timescale);
                    break;
                }
                case "tkhd": {
                    int version = in.readInt() >>> 24;
                    in.skipBytes((version == 1 ? 32 : 20) + 52);
                    int w = in.readInt() >>> 16, h = in.readInt() >>> 16;
                    if (width == null && w > 0 && h > 0) {
                        width = String.valueOf(w);
                        height = String.valueOf(h);
                    }
                    break;
                }
            }
            pos += size;
        }
    }

    @Implementation
    protected String extractMetadata(int key) {
        switch (key) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION:
                return duration;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                return width;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                return height;
            // Every other key, such as rotation or bitrate, gives null here, whereas the
            // platform's retriever reads them from the file.
            default:
                return null;
        }
    }

    @Implementation
    protected void release() {
    }
}
