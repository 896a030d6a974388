/*
 * Base class for the activity tests. Before each test it empties the fake MediaStore, registers
 * MediaProvider under the media authority and writes one 120 by 90 JPEG, so every test starts with
 * one gallery row. Helpers start the activity through its lifecycle and grant storage reading.
 * Others write more pictures that also become rows, and drain the main looper either once or until
 * a condition holds.
 */
package com.elvabex.cartoonyourself;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Starts the activity as Android does, over a MediaStore of real JPEG files. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void registerMediaStore() throws IOException {
        // The provider's rows and insertedFile are static and outlive a test, so without this
        // reset, files from earlier tests would appear as gallery rows.
        MediaProvider.rows.clear();
        MediaProvider.insertedFile = null;
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        jpeg(folder.newFile("first.jpg"), 120, 90);
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    CartoonYourselfActivity start() {
        // setup takes the activity through creation to a resumed, visible state; idle then runs
        // whatever it posted to the main looper.
        CartoonYourselfActivity activity =
                Robolectric.buildActivity(CartoonYourselfActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Writes a gradient JPEG with a dark square in its middle and adds it to the MediaStore. */
    static File jpeg(File file, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The pixels within a quarter side of the centre are dark. For 120 by 90 that is x
                // 31 to 89 and y 24 to 66, so the picture has sharp edges as well as a smooth
                // gradient.
                boolean inside = Math.abs(x - width / 2) < width / 4 && Math.abs(y - height / 2) < height / 4;
                bitmap.setPixel(x, y, inside ? Color.rgb(20, 10, 40)
                        : Color.rgb(255 * x / width, 255 * y / height, 200));
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        MediaProvider.rows.add(file);
        return file;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, while workers run. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // This waits at most 1000 rounds of 10 ms, about ten seconds, before failing. Sleeping
        // gives worker threads time, and idling runs what they posted to the main thread.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
