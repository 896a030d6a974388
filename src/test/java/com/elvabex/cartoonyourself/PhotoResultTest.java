/*
 * Checks how a photo reaches the effect screen by three routes: the system picker (code 3), the
 * camera (permission code 1, capture code 2), and a plain path result under code 1. Each route is
 * expected to set imagePath, decode a reduced sourceBitmap and show the effects. It also covers a
 * cancelled pick returning to the grid and a file that cannot be decoded.
 */
package com.elvabex.cartoonyourself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.photo.sketch.karikatur.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileWriter;

public class PhotoResultTest extends AppTest {
    @Test
    public void systemPickerPhotoIsSampledByHeapAndOpensEffectScreen() throws Exception {
        File big = jpeg(folder.newFile("big.jpg"), 1600, 1200);
        CartoonYourselfActivity activity = start();
        // Opens the popup so its buttons can be tapped; selectpic is then expected to close it
        // again.
        activity.findViewById(R.id.buttonPopupShadow).performClick();
        activity.findViewById(R.id.selectpic).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.popupShadowWindow).getVisibility());

        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(3, pick.requestCode);
        // Id 1 is big.jpg, the row after first.jpg, so the result names the 1600 by 1200 picture.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)));

        assertNotNull(activity.findViewById(R.id.effect0));
        assertEquals(big.getPath(), activity.imagePath);
        // The test's heap is over 58 MB, so sides are halved while a half exceeds 620.
        assertEquals(800, activity.sourceBitmap.getWidth());
        // Trace: 1600 halves to 800 because 800 exceeds 620, but halving again would give 400, so
        // sampling stops at 2 and the height follows, from 1200 to 600.
        assertEquals(600, activity.sourceBitmap.getHeight());

        // Under the files authority, queries return only _display_name with no _data path, so
        // imagePath is expected to keep the Uri string. openFile still resolves id 1 to big.jpg,
        // hence 800 wide again.
        Robolectric.setupContentProvider(MediaProvider.class, "files");
        Uri file = Uri.parse("content://files/images/1");
        // Going home first ensures the effect screen found afterwards comes from this second
        // result.
        activity.showHomeScreen();
        activity.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(file));
        assertNotNull(activity.findViewById(R.id.effect0));
        assertEquals(file.toString(), activity.imagePath);
        assertEquals(800, activity.sourceBitmap.getWidth());
    }

    @Test
    public void cameraAsksPermissionThenCapturesIntoNewMediaRow() throws Exception {
        CartoonYourselfActivity activity = start();
        activity.findViewById(R.id.buttonPopupShadow).performClick();
        activity.findViewById(R.id.takepic).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.popupShadowWindow).getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // A denied camera permission must not call insert, so no capture file is chosen.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{-1});
        assertNull(MediaProvider.insertedFile);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{0});
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(2, capture.requestCode);
        // The capture intent's output is expected to be the Uri the activity got from insert,
        // which is id 1 because one row existed.
        assertEquals(activity.captureUri, capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // Acts as the camera: the picture is written to the file insert chose, and jpeg appends it
        // as row 1, the row the capture Uri names.
        jpeg(MediaProvider.insertedFile, 1600, 1200);
        // The result carries no intent, so the activity is expected to load from its stored
        // captureUri.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertNotNull(activity.findViewById(R.id.effect0));
        assertEquals(MediaProvider.insertedFile.getPath(), activity.imagePath);
        assertEquals(800, activity.sourceBitmap.getWidth());
        assertEquals(600, activity.sourceBitmap.getHeight());
    }

    @Test
    public void filePathResultCancelAndUndecodablePhoto() throws Exception {
        File big = jpeg(folder.newFile("big.jpg"), 1600, 1200);
        CartoonYourselfActivity activity = start();
        activity.findViewById(R.id.gallery_grid).setVisibility(View.GONE);
        // A cancelled pick must make the hidden grid visible again even though nothing is loaded.
        activity.onActivityResult(3, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gallery_grid).getVisibility());

        // Request code 1 with a RESULT_PATH extra is the plain path route, sampled the same way to
        // 800 by 600.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("RESULT_PATH", big.getPath()));
        assertNotNull(activity.findViewById(R.id.effect0));
        assertEquals(800, activity.sourceBitmap.getWidth());
        assertEquals(600, activity.sourceBitmap.getHeight());

        File broken = folder.newFile("broken.jpg");
        try (FileWriter out = new FileWriter(broken)) {
            out.write("not a picture");
        }
        activity.showHomeScreen();
        // Bytes that cannot be decoded leave sourceBitmap null, yet the effect screen is still
        // expected to open.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("RESULT_PATH", broken.getPath()));
        assertNull(activity.sourceBitmap);
        assertNotNull(activity.findViewById(R.id.effect0));
    }
}
