/*
 * The temporary url of a picked LocalMedia: the server path of a picture or video that is already
 * uploaded (or the local path that a picked video keeps), which the screens read and write as
 * media.getTempUrl() / media.setTempUrl(url). The served PictureSelector's LocalMedia has no such
 * field, so the value is kept here, beside the media object, for as long as that object lives.
 */
package com.privoro.seaeyes.utils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class MediaTempUrls {
    private static final Map<LocalMedia, String> URLS = Collections.synchronizedMap(new WeakHashMap<>());

    private MediaTempUrls() {
    }

    /** The media's temporary url, or null when none was set. */
    public static String get(LocalMedia media) {
        return URLS.get(media);
    }

    public static void set(LocalMedia media, String url) {
        URLS.put(media, url);
    }
}
