package com.privoro.seaeyes.color_rendition.fixvideos.media;

/**
 * What the player reads from a video file before it plays it: the path, the frame size as stored,
 * the rotation in degrees that the file asks for, and the duration in milliseconds.
 */
public class VideoInfo {

    public String path;
    public int width;
    public int height;
    public int rotation;
    public long duration;
}
