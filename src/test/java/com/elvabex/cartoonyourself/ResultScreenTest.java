/*
 * Checks the effect and result screens, starting from a sourceBitmap decoded straight from the
 * first gallery file. Every effect button must run its filter behind a progress dialog and show a
 * changed picture of the same size. The back buttons move between screens and free the result.
 * Saving writes a JPEG into the Cartoons folder, has it scanned and names the effect type. Sharing
 * writes a file and offers it through a chooser.
 */
package com.elvabex.cartoonyourself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.photo.sketch.karikatur.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ResultScreenTest extends AppTest {
    private CartoonYourselfActivity startWithSource() {
        CartoonYourselfActivity activity = start();
        // A file-style imagePath ending in .jpg, which the save test shortens by four characters
        // to build the expected file name.
        activity.imagePath = "file://" + MediaProvider.rows.get(0).getPath();
        // Decoded at full size, 120 by 90, without the activity's own sampling.
        activity.sourceBitmap = BitmapFactory.decodeFile(MediaProvider.rows.get(0).getPath());
        return activity;
    }

    @Test
    public void eachEffectRunsOnWorkerAndShowsPictureComputedFromSource() throws Exception {
        CartoonYourselfActivity activity = startWithSource();
        Bitmap source = activity.sourceBitmap;
        int[] effects = {R.id.effect0, R.id.effect1, R.id.effect2, R.id.effect3, R.id.effect4, R.id.effect5};
        for (int effect : effects) {
            activity.showEffectScreen();
            activity.findViewById(effect).performClick();
            // Right after the click, the newest dialog is expected to be a progress dialog, so the
            // filter runs in the background instead of blocking the tap.
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress instanceof ProgressDialog);
            // renderview exists only on the result screen, so its appearance marks the worker's
            // result being shown; by then the progress dialog must be closed.
            idleUntil(() -> activity.findViewById(R.id.renderview) != null);
            assertFalse(progress.isShowing());

            Bitmap result = activity.resultBitmap;
            assertEquals(source.getWidth(), result.getWidth());
            assertEquals(source.getHeight(), result.getHeight());
            // Same size but other pixels, and more than one colour, so an effect that returns its
            // input or a flat picture fails.
            assertFalse(result.sameAs(source));
            int[] pixels = new int[result.getWidth() * result.getHeight()];
            result.getPixels(pixels, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
            assertTrue("effect " + effect + " gives a uniform picture",
                    java.util.Arrays.stream(pixels).distinct().count() > 1);
            ImageView view = activity.findViewById(R.id.renderview);
            // The view must show the very Bitmap object kept in resultBitmap.
            assertEquals(result, ((BitmapDrawable) view.getDrawable()).getBitmap());
        }
    }

    @Test
    public void navigationBetweenScreens() {
        CartoonYourselfActivity activity = startWithSource();
        // next opens the effect screen, titled with the selecteffect string, and s1back then leads
        // home.
        activity.findViewById(R.id.next).performClick();
        assertEquals(activity.getString(R.string.selecteffect), activity.getActionBar().getTitle());
        activity.findViewById(R.id.s1back).performClick();
        assertNotNull(activity.findViewById(R.id.gallery_grid));

        // A separate immutable copy is used as the result, so the back button can recycle it while
        // sourceBitmap stays usable.
        activity.resultBitmap = activity.sourceBitmap.copy(Bitmap.Config.ARGB_8888, false);
        activity.showResultScreen();
        Bitmap result = activity.resultBitmap;
        activity.findViewById(R.id.back).performClick();
        assertTrue(result.isRecycled());
        assertNotNull(activity.findViewById(R.id.effect0));

        // On the effect screen, Back is expected to be consumed and to finish the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWritesJpegNamesItsTypeAndReturnsHomeAfterScan() throws Exception {
        CartoonYourselfActivity activity = startWithSource();
        activity.resultBitmap = ImageFilters.applyOutline(activity.sourceBitmap, false);
        activity.effectName = "gaussedgedetect";
        activity.showResultScreen();
        // A file where the Cartoons folder goes makes the write fail.
        File blocker = new File(Environment.getExternalStorageDirectory(), "Cartoons");
        blocker.getParentFile().mkdirs();
        blocker.createNewFile();
        activity.findViewById(R.id.save).performClick();
        // After a failed write no result dialog appears, only a toast, and sourceBitmap is kept so
        // the user can save again.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.sourceBitmap);
        blocker.delete();
        activity.findViewById(R.id.save).performClick();

        File[] saved = new File(Environment.getExternalStorageDirectory(), "Cartoons").listFiles();
        assertEquals(1, saved.length);
        Bitmap written = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(activity.resultBitmap.getWidth(), written.getWidth());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        // Four characters are cut from imagePath to drop .jpg, so that -toonN.jpg can be added;
        // gaussedgedetect maps to type 2.
        String prefix = activity.imagePath.substring(0, activity.imagePath.length() - 4);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .endsWith(prefix + "-toon2.jpg"));
        // A successful save is expected to release sourceBitmap.
        assertNull(activity.sourceBitmap);

        // Calling the scan callback directly acts as the media scanner finishing; after idling,
        // the home grid is back.
        new SaveScanCompletedListener(new SaveImageListener(activity)).onScanCompleted(saved[0].getPath(), null);
        idle();
        assertNotNull(activity.findViewById(R.id.gallery_grid));

        // Each effect name maps to a type number in the saved name; classic and any unknown name,
        // such as other, give 0.
        String[] names = {"classic", "posterization", "quantizing", "laplaceandglow", "glowcolor", "other"};
        int[] types = {0, 1, 3, 4, 5, 0};
        for (int i = 0; i < names.length; i++) {
            activity.effectName = names[i];
            new SaveImageListener(activity).onClick(null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(dialog).getMessage().toString().endsWith("-toon" + types[i] + ".jpg"));
        }
    }

    @Test
    public void shareWritesJpegAndStartsChooserWithIt() {
        CartoonYourselfActivity activity = startWithSource();
        activity.resultBitmap = activity.sourceBitmap;
        activity.showResultScreen();
        activity.findViewById(R.id.share).performClick();

        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // Sharing is started for a result under code 102, as a chooser wrapping an ACTION_SEND
        // intent.
        assertEquals(102, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a file Uri in the same Cartoons folder that saving uses, and the file is
        // scanned as well.
        assertEquals("file", stream.getScheme());
        File shared = new File(stream.getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Cartoons"), shared.getParentFile());
        assertEquals(activity.resultBitmap.getWidth(), BitmapFactory.decodeFile(shared.getPath()).getWidth());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(shared.getPath()));
    }
}
