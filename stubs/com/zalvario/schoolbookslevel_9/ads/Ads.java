package com.zalvario.schoolbookslevel_9.ads;

import android.app.Activity;

/**
 * Stand-in for the video-ad network, which can't be had here: it shows no ad and reports the
 * video as watched at once.
 */
public class Ads {

    public interface VideoListener {
        void onVideoWatched();
    }

    public static void showVideo(Activity activity, VideoListener listener) {
        listener.onVideoWatched();
    }
}
