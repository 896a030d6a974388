/*
 * Turns a bitmap into a styled bitmap by pulling its pixels into an int array, passing them
 * through a fixed chain of filter objects, and wrapping the final array in a new ARGB_8888 bitmap
 * of the same size. blurPixels is the one filter written out here: a two-pass stack blur that
 * works in place on the array it is given. Each apply method builds its own chain, so they share
 * no state and can be called in any order. Every array in a chain is expected to hold width*height
 * pixels in row-major order.
 */
package com.elvabex.cartoonyourself;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

public class ImageFilters{
    // Stack blur over the RGB channels; the resulting pixels are fully opaque
    public static int[] blurPixels(int[] pix, int w, int h, int radius) {
        // picture is the same array as pix, so the caller's array is overwritten with the result
        // and that same array is returned.
        int[] picture = pix;
        int width = w;
        int height = h;
        // A radius below 1 returns null instead of an array, so callers must pass at least 1.
        if (radius < 1) {
            return null;
        }
        Log.e("pix", w + " " + h + " " + pix.length);
        int wm = width - 1;
        int hm = height - 1;
        int wh = width * height;
        // div is the window width; r, g and b hold the horizontal pass's per-channel results for
        // the vertical pass to read.
        int div = (radius * 2) + 1;
        int[] r = new int[wh];
        int[] g = new int[wh];
        int[] b = new int[wh];
        int[] vmin = new int[Math.max(width, height)];
        // divsum is (radius + 1) squared, the sum of the triangle weights: radius 2 gives weights
        // 1, 2, 3, 2, 1, summing to 9 = 3 * 3. dv maps a weighted sum straight to its average, and
        // 256 * divsum entries cover the largest possible sum, 255 * divsum.
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        int[] dv = new int[(divsum * 256)];
        for (int i = 0; i < divsum * 256; i++) {
            dv[i] = i / divsum;
        }
        // stack is a circular buffer of the div pixels in the current window, indexed from
        // stackpointer; the out sums cover the centre and left half, the in sums the right half.
        int[][] stack = new int[div][3];
        int r1 = radius + 1;
        int routsum = 0;
        int goutsum = 0;
        int boutsum = 0;
        int rinsum = 0;
        int ginsum = 0;
        int binsum = 0;
        int rowOffset = 0;
        int pixelIndex = 0;
        for (int y = 0; y < height; y++) {
            routsum = 0;
            goutsum = 0;
            boutsum = 0;
            rinsum = 0;
            ginsum = 0;
            binsum = 0;
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            // Fills the window for the row's first pixel, clamping positions outside the row to
            // its first or last pixel; each entry is weighted by r1 - |i|, with i <= 0 going to
            // the out sums and i > 0 to the in sums.
            int i = -radius;
            while (i <= radius) {
                int vq = picture[Math.min(wm, Math.max(i, 0)) + pixelIndex];
                int[] sir = stack[i + radius];
                // Splits the pixel into its red, green and blue bytes; alpha is dropped.
                sir[0] = (16711680 & vq) >> 16;
                sir[1] = (65280 & vq) >> 8;
                sir[2] = vq & 255;
                int rbs = r1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
                i++;
            }
            int stackpointer = radius;
            int x = 0;
            // Slides the window one pixel right per step: subtract the left half once to shift
            // every weight, drop the oldest stack entry, add the entering pixel to the right half,
            // then move the new centre from the in sums to the out sums.
            while (x < width) {
                r[pixelIndex] = dv[rsum];
                g[pixelIndex] = dv[gsum];
                b[pixelIndex] = dv[bsum];
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                int[] sir = stack[((stackpointer - radius) + div) % div];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                // vmin caches, per column, the clamped index of the entering pixel, x + radius + 1
                // capped at the last column; it is filled on row 0 and reused for every later row.
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                int p = picture[vmin[x] + rowOffset];
                sir[0] = (16711680 & p) >> 16;
                sir[1] = (65280 & p) >> 8;
                sir[2] = p & 255;
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackpointer = (stackpointer + 1) % div;
                int[] sirNext = stack[stackpointer % div];
                routsum += sirNext[0];
                goutsum += sirNext[1];
                boutsum += sirNext[2];
                rinsum -= sirNext[0];
                ginsum -= sirNext[1];
                binsum -= sirNext[2];
                pixelIndex++;
                x++;
            }
            // rowOffset and pixelIndex both advance by width per row, so rowOffset marks the start
            // of the current row.
            rowOffset += width;
        }
        // The vertical pass reads the horizontal results and writes final pixels back into picture
        // column by column, using the same window updates.
        for (int x = 0; x < width; x++) {
            routsum = 0;
            goutsum = 0;
            boutsum = 0;
            rinsum = 0;
            ginsum = 0;
            binsum = 0;
            // yp starts radius rows above the top; negative values clamp to row 0, and yp stops
            // advancing once i reaches hm, so short images repeat their last row.
            int yp = (-radius) * width;
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            for (int i = -radius; i <= radius; i++) {
                int yi = Math.max(0, yp) + x;
                int[] sir = stack[i + radius];
                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];
                int rbs = r1 - Math.abs(i);
                rsum += r[yi] * rbs;
                gsum += g[yi] * rbs;
                bsum += b[yi] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
                if (i < hm) {
                    yp += width;
                }
            }
            int outIndex = x;
            int stackpointer = radius;
            int y = 0;
            while (y < height) {
                picture[outIndex] = -16777216 | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                int[] sir = stack[((stackpointer - radius) + div) % div];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                // vmin is refilled on column 0 with each entering row's start offset; the
                // horizontal values it held are no longer needed once that pass is done.
                if (x == 0) {
                    vmin[y] = Math.min(y + r1, hm) * width;
                }
                int p = vmin[y] + x;
                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackpointer = (stackpointer + 1) % div;
                int[] sirNext = stack[stackpointer];
                routsum += sirNext[0];
                goutsum += sirNext[1];
                boutsum += sirNext[2];
                rinsum -= sirNext[0];
                ginsum -= sirNext[1];
                binsum -= sirNext[2];
                // outIndex steps down one row per output pixel.
                outIndex += width;
                y++;
            }
        }
        return picture;
    }
    /**
     * Runs f, then g, then the blur with radius, which must be at least 1 for blurPixels to return
     * an array. The blur works in place, so the array from g holds the blurred pixels afterwards,
     * and greyscaledPixels from the f step is passed to ColorBlender as the second input with the
     * same width and height.
     */
    static Bitmap applyColorDodge(Bitmap originalBitmap, int radius) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        int[] pixelsArray = com.b.a.a.b.a_2.a(originalBitmap);
        int[] greyscaledPixels = new com.b.a.a.f().a(pixelsArray, width, height);
        int[] invertedPixels = new com.b.a.a.g().a(greyscaledPixels, width, height);
        Log.d("invert ok", "invert ok");
        int[] blurredPixels = blurPixels(invertedPixels, width, height, radius);
        // Requests a collection between the blur and the blend, while several full-size arrays are
        // still alive.
        System.gc();
        int[] blendedPixels = new ColorBlender(1.0f).blend(blurredPixels, width, height, greyscaledPixels, width, height);
        Log.d("color dodge ok", "color dodge ok");
        return Bitmap.createBitmap(blendedPixels, width, height, Bitmap.Config.ARGB_8888);
    }
    /**
     * With glow false the chain is f, c, then g; glow true adds the e step, configured with 0.5f,
     * before g and a transparency pass after it.
     */
    static Bitmap applyOutline(Bitmap originalBitmap, boolean glow) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        int[] pixelsArray = com.b.a.a.b.a_2.a(originalBitmap);
        int[] greyscaledPixels = new com.b.a.a.f().a(pixelsArray, width, height);
        int[] edgePixels = new com.b.a.a.c().a(greyscaledPixels, width, height);
        if (glow) {
            com.b.a.a.e glowFilter = new com.b.a.a.e();
            glowFilter.c(0.5f);
            edgePixels = glowFilter.a(edgePixels, width, height);
        }
        int[] invertedPixels = new com.b.a.a.g().a(edgePixels, width, height);
        if (glow) {
            // Pixels whose brightest channel exceeds 78 get alpha 0 and the rest get 255: (200,
            // 120, 90) turns transparent and (30, 40, 50) stays opaque, so bright areas drop out
            // and dark ones remain.
            for (int counter = 0; counter < invertedPixels.length; counter++) {
                int r = Color.red(invertedPixels[counter]);
                int n = Color.green(invertedPixels[counter]);
                int b = Color.blue(invertedPixels[counter]);
                invertedPixels[counter] = Color.argb(Math.max(Math.max(r, n), b) > 78 ? 0 : 255, r, n, b);
            }
        }
        return Bitmap.createBitmap(invertedPixels, width, height, Bitmap.Config.ARGB_8888);
    }
    /**
     * thresh is handed to the m filter before that filter runs on the f step's output.
     */
    static Bitmap applyTone(Bitmap originalBitmap, int thresh) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        int[] pixelsArray = com.b.a.a.b.a_2.a(originalBitmap);
        int[] greyscaledPixels = new com.b.a.a.f().a(pixelsArray, width, height);
        com.b.a.a.m toneFilter = new com.b.a.a.m();
        toneFilter.a(thresh);
        int[] tonePixels = toneFilter.a(greyscaledPixels, width, height);
        return Bitmap.createBitmap(tonePixels, width, height, Bitmap.Config.ARGB_8888);
    }
    /**
     * Blurs in place with a fixed radius of 3, then runs the n filter configured with 16, false
     * and true.
     */
    static Bitmap applyOilPaint(Bitmap originalBitmap, int mOilSize) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        int[] pixelsArray = com.b.a.a.b.a_2.a(originalBitmap);
        pixelsArray = blurPixels(pixelsArray, width, height, 3);
        com.b.a.a.n oilPaintFilter = new com.b.a.a.n();
        oilPaintFilter.a(16);
        oilPaintFilter.a(false);
        oilPaintFilter.b(true);
        int[] oilPixels = oilPaintFilter.a(pixelsArray, width, height);
        return Bitmap.createBitmap(oilPixels, width, height, Bitmap.Config.ARGB_8888);
    }
    /**
     * Runs i, then e configured with 1.0f, then g, starting from the raw pixels with no f step.
     */
    static Bitmap applyGrayscaleSketch(Bitmap originalBitmap, int mSketchSize) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        int[] pixelsArray = com.b.a.a.b.a_2.a(originalBitmap);
        int[] laplacePixels = new com.b.a.a.i().a(pixelsArray, width, height);
        com.b.a.a.e glowFilter = new com.b.a.a.e();
        glowFilter.c(1.0f);
        int[] pixparsed = glowFilter.a(laplacePixels, width, height);
        int[] invertedPixels = new com.b.a.a.g().a(pixparsed, width, height);
        return Bitmap.createBitmap(invertedPixels, width, height, Bitmap.Config.ARGB_8888);
    }
    /**
     * Runs the a_2 filter built with 7.0f, 7.0f and 2, then the same n configuration as
     * applyOilPaint.
     */
    static Bitmap applyCartoonEdge(Bitmap originalBitmap, int tooniness) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        int[] pixelsArray = com.b.a.a.b.a_2.a(originalBitmap);
        com.b.a.a.a_2 meanIteration = new com.b.a.a.a_2(7.0f, 7.0f, 2);
        pixelsArray = meanIteration.a(pixelsArray, width, height);
        com.b.a.a.n oilPaintFilter = new com.b.a.a.n();
        oilPaintFilter.a(16);
        oilPaintFilter.a(false);
        oilPaintFilter.b(true);
        int[] oilPixels = oilPaintFilter.a(pixelsArray, width, height);
        return Bitmap.createBitmap(oilPixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
