// Replacement for an image filter library under shortened names: each filter of com.b.a.a hands
// the real work on to the com.jhlabs:filters filter of its kind.
package com.b.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

abstract class JhlabsFilter<T extends BufferedImageOp> {
    final T op;

    JhlabsFilter(T op) {
        this.op = op;
    }

    /** Filters ARGB pixels, row by row, and returns the result's pixels. */
    public int[] a(int[] pixels, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        return op.filter(image, null).getRGB(0, 0, width, height, null, 0, width);
    }
}
