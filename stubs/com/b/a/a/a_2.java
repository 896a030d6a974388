// Replacement for an image filter library under shortened names: box blur, by com.jhlabs:filters.
package com.b.a.a;

import com.jhlabs.image.BoxBlurFilter;

public class a_2 extends JhlabsFilter<BoxBlurFilter> {
    public a_2(float hRadius, float vRadius, int iterations) {
        super(new BoxBlurFilter(hRadius, vRadius, iterations));
    }
}
