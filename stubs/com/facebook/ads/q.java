// Stand-in for the ad SDK (not rebuilt): a native ad that never loads, so it has no texts or icon.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public class q implements a_2 {
    private d listener;

    public q(Context context, String placementId) {
    }

    public void a(d listener) {
        this.listener = listener;
    }

    /** Loads the ad: the load fails, so the listener hears of the error. */
    public void a() {
        AdLoad.fail(this, listener);
    }

    /** The title. */
    public String g() {
        return null;
    }

    /** The body. */
    public String e() {
        return null;
    }

    /** The call to action. */
    public String f() {
        return null;
    }

    /** The icon. */
    public Bitmap c() {
        return null;
    }

    /** Shows an ad's icon in the view. */
    public static void a(Bitmap icon, ImageView view) {
        view.setImageBitmap(icon);
    }

    /** Registers the view for the ad's clicks; an ad that never loads gets none. */
    public void a(View view) {
    }
}
