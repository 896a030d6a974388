// Replacement for an image filter library under shortened names: posterize, by com.jhlabs:filters.
package com.b.a.a;

import com.jhlabs.image.PosterizeFilter;

public class m extends JhlabsFilter<PosterizeFilter> {
    public m() {
        super(new PosterizeFilter());
    }

    /** Sets the number of levels a channel keeps. */
    public void a(int levels) {
        op.setNumLevels(levels);
    }
}
