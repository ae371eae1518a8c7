package com.privoro.seaeyes.color_rendition.fixvideos.gpufilter.helper;

/**
 * The filter that a swipe over the video preview selects; NONE leaves the frames as they are.
 */
public enum MagicFilterType {
    NONE
}
