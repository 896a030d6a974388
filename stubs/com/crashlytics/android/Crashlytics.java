// Stand-in for the crash-reporting SDK (not rebuilt): a kit that reports nothing.
package com.crashlytics.android;

/**
 * This stub is an empty class, unlike the SDK's Crashlytics kit, which reports crashes.
 */
public class Crashlytics {
}
