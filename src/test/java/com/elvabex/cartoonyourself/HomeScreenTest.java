/*
 * Checks the home screen. On start it expects the title and the mainCartoonsActivity line that
 * AppTracker logs. It checks the storage permission request and which answers fill the gallery
 * grid. It checks the grid's order and cell size and that the popup button alternates with the
 * grid. Tapping a cell must open the effect screen and decode a reduced copy of the picture.
 */
package com.elvabex.cartoonyourself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.photo.sketch.karikatur.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class HomeScreenTest extends AppTest {
    @Test
    public void startShowsHomeScreenWithTrackingAndGrid() {
        grantStorage();
        CartoonYourselfActivity activity = start();
        assertEquals(activity.getString(R.string.app_name), activity.getActionBar().getTitle());
        // AppTracker writes through Log.i, which ShadowLog records, so the screen name appears as
        // a log message.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("mainCartoonsActivity")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gallery_grid).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.next).getVisibility());
    }

    @Test
    public void galleryPermissionIsAskedAndFillsTheGridOnlyWhenGranted() {
        // With the rationale flag set, the activity is expected to show a toast and then ask for
        // READ_EXTERNAL_STORAGE under request code 0, leaving the grid empty for now.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        CartoonYourselfActivity activity = start();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        GridView grid = activity.findViewById(R.id.gallery_grid);
        assertEquals(0, grid.getAdapter().getCount());

        grantStorage();
        // Both a denial (-1) and an empty result array must leave the grid empty even though the
        // permission is now held; only a granted result (0) is expected to load the one setup row.
        activity.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{-1});
        activity.onRequestPermissionsResult(0, request.requestedPermissions, new int[0]);
        assertEquals(0, grid.getAdapter().getCount());
        activity.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{0});
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void galleryGridShowsEveryImageAsSquareThumbnailLastRowFirst() throws Exception {
        // With two rows, the later-added second.jpg is expected in the first cell, and its Uri is
        // the bare file path.
        File second = jpeg(folder.newFile("second.jpg"), 90, 120);
        grantStorage();
        CartoonYourselfActivity activity = start();
        GridView grid = activity.findViewById(R.id.gallery_grid);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(Uri.parse(second.getPath()), grid.getAdapter().getItem(0));

        ImageView cell = (ImageView) grid.getAdapter().getView(0, null, grid);
        // The cell side is the screen width minus 4, divided by 3 in integer division; for
        // example, 480 pixels wide gives 476 / 3 = 158.
        int side = (activity.getScreenWidth() - 4) / 3;
        assertEquals(side, cell.getLayoutParams().width);
        assertEquals(side, cell.getLayoutParams().height);
        // Picasso decodes on its own threads, so the drawable arrives later; its intrinsic size
        // shows the resize to the square.
        idleUntil(() -> cell.getDrawable() != null);
        assertEquals(side, cell.getDrawable().getIntrinsicWidth());
        assertEquals(side, cell.getDrawable().getIntrinsicHeight());
    }

    @Test
    public void popupButtonAlternatesGridAndPopup() {
        CartoonYourselfActivity activity = start();
        View grid = activity.findViewById(R.id.gallery_grid);
        View popup = activity.findViewById(R.id.popupShadowWindow);
        activity.findViewById(R.id.buttonPopupShadow).performClick();
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, popup.getVisibility());
        activity.findViewById(R.id.buttonPopupShadow).performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, popup.getVisibility());
    }

    @Test
    public void pickFromGridDecodesAtMost1024AndOpensEffectScreen() throws Exception {
        // big.jpg is added after first.jpg, so with the last row first it is the cell at position
        // 0.
        jpeg(folder.newFile("big.jpg"), 1600, 1200);
        grantStorage();
        CartoonYourselfActivity activity = start();
        GridView grid = activity.findViewById(R.id.gallery_grid);
        View next = activity.findViewById(R.id.next);
        grid.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertTrue(next.isEnabled());
        assertEquals(View.GONE, grid.getVisibility());

        idleUntil(() -> activity.findViewById(R.id.effect0) != null);
        assertNotNull(activity.sourceBitmap);
        // Limiting 1600 by 1200 to a longest side of 1024 keeps the 4:3 shape: 1200 × 1024 / 1600
        // = 768.
        assertEquals(1024, activity.sourceBitmap.getWidth());
        assertEquals(768, activity.sourceBitmap.getHeight());
    }
}
