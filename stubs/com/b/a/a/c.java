// Replacement for an image filter library under shortened names: edge detection, by com.jhlabs:filters.
package com.b.a.a;

import com.jhlabs.image.EdgeFilter;

public class c extends JhlabsFilter<EdgeFilter> {
    public c() {
        super(new EdgeFilter());
    }
}
