// Replacement for an image filter library under shortened names: reads a bitmap's pixels.
package com.b.a.a.b;

import android.graphics.Bitmap;

public class a_2 {
    /** The bitmap's ARGB pixels, row by row. */
    public static int[] a(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }
}
