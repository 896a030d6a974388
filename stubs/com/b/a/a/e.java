// Replacement for an image filter library under shortened names: glow, by com.jhlabs:filters.
package com.b.a.a;

import com.jhlabs.image.GlowFilter;

public class e extends JhlabsFilter<GlowFilter> {
    public e() {
        super(new GlowFilter());
    }

    /** Sets the glow's amount. */
    public void c(float amount) {
        op.setAmount(amount);
    }
}
