// Stand-in for the ad SDK (not rebuilt): the error that a failed load reports.
package com.facebook.ads;

/**
 * The SDK's AdError carries an error code and message, but this stub holds neither.
 */
public class AdError {
}
