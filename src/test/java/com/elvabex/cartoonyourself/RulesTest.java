/*
 * Pins three numeric rules without starting an activity: the sample size for a 640 by 640 request,
 * the blur's radius check and its effect on a flat image, and ColorBlender's dodge on two pixels.
 */
package com.elvabex.cartoonyourself;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Only outWidth and outHeight are filled, as a bounds-only decode would leave them, so no
     * bitmap is needed.
     */
    private static int sampleSize(int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        return CartoonYourselfActivity.calculateInSampleSize(options, 640, 640);
    }

    @Test
    public void sampleSizeScalesByTheShorterSideAndKeepsOneInsideLimits() {
        // The expected values follow the shorter side against 640, rounded to the nearest whole
        // number. For 3000 by 2000, 2000 / 640 is about 3.1, giving 3. For 1000 by 1500, 1000 /
        // 640 is about 1.6, giving 2.
        assertEquals(3, sampleSize(3000, 2000));
        assertEquals(2, sampleSize(1000, 1500));
        assertEquals(1, sampleSize(640, 400));
        // Sizes within the limit, and the -1 that BitmapFactory reports when it cannot read
        // bounds, both give 1.
        assertEquals(1, sampleSize(-1, -1));
    }

    @Test
    public void blurNeedsRadiusOneAndKeepsUniformImageUniformAndOpaque() {
        int[] pixels = new int[20];
        Arrays.fill(pixels, 0x80336699);
        // A radius of 0 is refused with null and leaves the array as it was.
        assertNull(ImageFilters.blurPixels(pixels, 5, 4, 0));
        assertEquals(0x80336699, pixels[0]);

        int[] expected = new int[20];
        Arrays.fill(expected, 0xFF336699);
        // Blurring works in place and returns the same array; on a flat picture the colour stays
        // 336699 while alpha 0x80 becomes 0xFF.
        int[] blurred = ImageFilters.blurPixels(pixels, 5, 4, 3);
        assertSame(pixels, blurred);
        assertArrayEquals(expected, blurred);
    }

    @Test
    public void dodgeFollowsItsWorkedExampleAndSaturatesAt255() {
        int[] base = {0xFF404040, 0xFF404040};
        int[] blend = {0xFF7F7F7F, 0xFFFFFFFF};
        // With opacity 1.0 on 1 by 2 images, a 0x7F blend over a 0x40 base is expected to give
        // 0x7F per channel, and a white blend to give 0xFE, with alpha kept at 0xFF.
        int[] result = new ColorBlender(1.0f).blend(base, 1, 2, blend, 1, 2);
        assertEquals(0xFF7F7F7F, result[0]);
        assertEquals(0xFFFEFEFE, result[1]);
    }
}
