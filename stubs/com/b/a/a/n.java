// Replacement for an image filter library under shortened names: quantize, by com.jhlabs:filters.
package com.b.a.a;

import com.jhlabs.image.QuantizeFilter;

public class n extends JhlabsFilter<QuantizeFilter> {
    public n() {
        super(new QuantizeFilter());
    }

    /** Sets the number of colours. */
    public void a(int colors) {
        op.setNumColors(colors);
    }

    public void a(boolean dither) {
        op.setDither(dither);
    }

    public void b(boolean serpentine) {
        op.setSerpentine(serpentine);
    }
}
