// Replacement for an image filter library under shortened names: invert, by com.jhlabs:filters.
package com.b.a.a;

import com.jhlabs.image.InvertFilter;

public class g extends JhlabsFilter<InvertFilter> {
    public g() {
        super(new InvertFilter());
    }
}
