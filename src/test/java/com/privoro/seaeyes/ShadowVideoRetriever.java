package com.privoro.seaeyes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.JCodecException;
import org.jcodec.api.PictureWithMetadata;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.ColorUtil;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The phone's media system for a local MP4 video (Robolectric's metadata retriever, media player and extractor know
 * none): when the app's metadata retriever opens such a file, or the start command picks or shows one, it is read with
 * jcodec (a pure-Java MP4 demuxer and H.264 decoder). Its duration, picture size and frames (the frame shown at each
 * millisecond, as the app asks for frames by ms) go to the host's retriever and media player, for its path and file
 * URI (a player tells that its first frame shows once it plays); the host's media extractor hands out the file's
 * bytes as one stream, which the host's muxer writes out as they come (a copy of the whole file, not a cut).
 * Registered for every test and run in robolectric.properties.
 */
@Implements(MediaMetadataRetriever.class)
public class ShadowVideoRetriever extends ShadowMediaMetadataRetriever {
    private static final Set<String> read = new HashSet<>();

    @Implementation
    @Override
    protected void setDataSource(String path) {
        read(new File(path));
        super.setDataSource(path);
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) read(new File(uri.getPath()));
        super.setDataSource(context, uri);
    }

    @Resetter
    public static void reset() {
        read.clear();
        ShadowMediaMetadataRetriever.reset();
    }

    /** Reads a local MP4 video once for the host's media stand-ins; returns its duration in ms (0 if it is none). */
    public static synchronized long read(File file) {
        long duration;
        int width = 0, height = 0;
        TreeMap<Long, Bitmap> frames = new TreeMap<>();
        if (!file.isFile() || !read.add(file.getAbsolutePath())) return 0;
        try (SeekableByteChannel in = NIOUtils.readableChannel(file)) {
            FrameGrab grab = FrameGrab.createFrameGrab(in);
            duration = Math.round(grab.getVideoTrack().getMeta().getTotalDuration() * 1000);
            for (PictureWithMetadata shown; (shown = grab.getNativeFrameWithMetadata()) != null; ) {
                Picture yuv = shown.getPicture();
                Picture rgb = Picture.create(yuv.getWidth(), yuv.getHeight(), ColorSpace.RGB);
                ColorUtil.getTransform(yuv.getColor(), rgb.getColor()).transform(yuv, rgb);
                width = yuv.getCroppedWidth();
                height = yuv.getCroppedHeight();
                byte[] data = rgb.getPlaneData(0);
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int at = 3 * (y * rgb.getWidth() + x);
                        pixels[y * width + x] = Color.rgb(data[at] + 128, data[at + 1] + 128, data[at + 2] + 128);
                    }
                }
                frames.put(Math.round(shown.getTimestamp() * 1000), Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
            }
        } catch (IOException | JCodecException | RuntimeException e) {
            return 0;
        }
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return 0;
        }
        for (DataSource source : new DataSource[] {DataSource.toDataSource(file.getPath()),
                DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file))}) {
            addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(duration));
            addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
            addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
            addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
            addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
            for (long ms = 0; ms <= duration && !frames.isEmpty(); ms++) {
                Map.Entry<Long, Bitmap> shown = frames.floorEntry(ms);
                addFrame(source, ms * 1000, (shown == null ? frames.firstEntry() : shown).getValue());
            }
            ShadowMediaPlayer.MediaInfo playing = new ShadowMediaPlayer.MediaInfo((int) duration, 100);
            playing.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            ShadowMediaPlayer.addMediaInfo(source, playing);
            MediaFormat format = MediaFormat.createVideoFormat("video/mp4", width, height);
            format.setLong(MediaFormat.KEY_DURATION, duration * 1000);
            ShadowMediaExtractor.addTrack(source, format, bytes);
        }
        return duration;
    }
}
