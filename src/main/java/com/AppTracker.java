/*
 * init replaces the single static tracker with a new one on each call, and getInstance gives null
 * before the first init; trackScreen logs at info level under the tag AppTracker.
 */
package com;

import android.content.Context;
import android.util.Log;

/**
 * Screen tracking. There is no analytics service here, so each screen name is written to the
 * Android log.
 */
public class AppTracker {
    private static AppTracker instance;

    public static void init(Context context) {
        instance = new AppTracker();
    }

    public static AppTracker getInstance() {
        return instance;
    }

    public void trackScreen(String screenName) {
        Log.i("AppTracker", screenName);
    }
}
