// Replacement for an image filter library under shortened names: greyscale, by com.jhlabs:filters.
package com.b.a.a;

import com.jhlabs.image.GrayscaleFilter;

public class f extends JhlabsFilter<GrayscaleFilter> {
    public f() {
        super(new GrayscaleFilter());
    }
}
