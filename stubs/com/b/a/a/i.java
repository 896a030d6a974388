// Replacement for an image filter library under shortened names: Laplace edge detection, by com.jhlabs:filters.
package com.b.a.a;

import com.jhlabs.image.LaplaceFilter;

public class i extends JhlabsFilter<LaplaceFilter> {
    public i() {
        super(new LaplaceFilter());
    }
}
