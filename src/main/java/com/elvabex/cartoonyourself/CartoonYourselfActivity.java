/*
 * Runs a three-screen photo flow: a home screen with a grid of device images, an effect-choice
 * screen, and a result screen that shows resultBitmap. Each screen is built by swapping the whole
 * layout with setContentView and attaching new listener objects that receive this activity, so
 * views from an earlier screen are gone after a switch. Chosen or captured images come back
 * through onActivityResult, which downsamples them into sourceBitmap before moving to the effect
 * screen. Storage and camera access go through ensurePermission, and the grant callback resumes
 * the gallery load or the camera launch by request code.
 */
package com.elvabex.cartoonyourself;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.AppTracker;
import com.GalleryAdapter;
import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.photo.sketch.karikatur.R;
import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.Fabric;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CartoonYourselfActivity extends Activity {
    /**
     * Picks a decode sample factor by dividing the shorter side by its requested size and
     * rounding; images within both limits keep 1. Options must already hold outWidth and outHeight
     * from a bounds-only decode. Example: a 4000x3000 image with 640x640 gives round(3000 / 640) =
     * round(4.69) = 5.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;


        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            }
            else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }
        return inSampleSize;
    }
    Uri captureUri;
    ProgressDialog progressDialog;

    private static final String[] PERMISSIONS = {"read_stream", "publish_stream"};
    int mode;
    Bitmap resultBitmap;
    private GalleryAdapter galleryAdapter;
    String imagePath;
    String effectName;
    /**
     * Grid cell size in pixels, handed to the adapter together with the image list; showHomeScreen
     * sets it before loadGalleryImages reads it.
     */
    private int thumbSize;

    /**
     * Downsampled photo from the last successful result; each result branch recycles the previous
     * one first, and showHomeScreen checks it only to decide whether to redisplay imagePath.
     */
    Bitmap sourceBitmap = null;

    boolean loading = true;

    /**
     * File paths parsed as Uris, last cursor row first; loadGalleryImages replaces the whole list
     * when its query returns rows.
     */
    List<Uri> imageUris = new ArrayList<Uri>();


    /**
     * Counts back presses consumed by onKeyDown; after two, back keys fall through to default
     * handling.
     */
    private int backPressCount;

    final Handler uiHandler = new ProgressHandler(this);




    /**
     * Asks the media scanner to index one file so later MediaStore queries can find it, using the
     * application context; the callback runs when scanning ends.
     */
    static void scanMediaFile(CartoonYourselfActivity activity, String filePath, MediaScannerConnection.OnScanCompletedListener callback) {
        MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{filePath}, null, callback);
    }

    // Returns true if the permission is already granted, otherwise asks for it
    boolean ensurePermission(String name, int code) {
        // Requests only this one permission under the caller's code; a false return means the
        // caller must stop and wait for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, name) != PackageManager.PERMISSION_GRANTED) {
            // After an earlier denial a short rationale is shown before asking again. Once
            // granted, onRequestPermissionsResult reloads the gallery for code 0 and starts the
            // camera for code 1.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, name)) {
                Toast.makeText(this, "This permission is needed to show your photos and take pictures.",
                        Toast.LENGTH_LONG).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{name}, code);
            return false;
        }
        return true;
    }

    private void loadNativeAd() {
        // A new native ad request is made every time a screen is shown, and the listener gets both
        // this activity and the ad.
        NativeAd nativeAd = new NativeAd(this, "YOUR_FB_PLACEMENT_ID_1");

             AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
             nativeAd.setAdListener(new NativeAdListener(this, nativeAd));
             nativeAd.loadAd();

    }

    @TargetApi(VERSION_CODES.HONEYCOMB_MR2)
    public int getScreenWidth() {
        // Display width in pixels, used by showHomeScreen to size grid thumbnails.
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        try {
            display.getSize(size);
        } catch (NoSuchMethodError e) {
            // On versions below 3.2, must use a different method to get size
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        return size.x;
    }

    public void showHomeScreen() {
        // Replacing the layout discards the previous screen's views, so every listener below is
        // attached again on each visit.
        setContentView(R.layout.screen0);

        InterstitialAd ad = new InterstitialAd(this, "YOUR_FB_PLACEMENT_ID_2");
        ad.setAdListener(new AdLoadListener(this, ad));
        ad.loadAd();
        loadNativeAd();
        GridView gridView = (GridView) findViewById(R.id.gallery_grid);
        getActionBar().setTitle(getResources().getString(R.string.app_name));
        // Returning home with a photo already loaded redisplays it from imagePath, scaled to fit
        // inside 1024x1024 and bypassing the memory cache, rather than reusing sourceBitmap.
        if (sourceBitmap != null) {

            Picasso.with(this).load(imagePath)
                    .resize(1024,1024)
                    .skipMemoryCache()
                    .noFade()
                    .centerInside()
                    .into((ImageView) findViewById(R.id.imageView1));
        }


        try {
            // Three columns with 4 pixels left for spacing: a 1080-pixel-wide screen gives (1080 -
            // 4) / 3 = 358.
            thumbSize = (getScreenWidth() - 4) / 3;

        } catch (Throwable th) {
            thumbSize = 200;
        }

        // A width below 7 pixels yields 0 through integer division, so it falls back to 200 as in
        // the failure case.
        if (thumbSize == 0) {
            thumbSize = 200;
        }

        // Clearing first means a query with no rows hands the adapter an empty list rather than
        // stale entries.
        if (imageUris != null) {
            imageUris.clear();
        }

        // The adapter must exist before loadGalleryImages runs, because that method calls
        // setImages on it.
        galleryAdapter = new GalleryAdapter(this);
        gridView.setAdapter(galleryAdapter);
        loadGalleryImages();
        gridView.setVisibility(View.VISIBLE);
        loading = false;
        findViewById(R.id.next).setVisibility(View.GONE);
        gridView.setOnItemClickListener(new GalleryItemClickListener(this, gridView));
        findViewById(R.id.buttonPopupShadow).setOnClickListener(new PopupToggleClickListener(this));

        findViewById(R.id.selectpic).setOnClickListener(new SelectPicClickListener(this));
        findViewById(R.id.takepic).setOnClickListener(new CameraCaptureListener(this));

        ((Button) findViewById(R.id.next)).setOnClickListener(new NextClickListener(this));
    }

    public void loadGalleryImages() {
        if (ensurePermission("android.permission.READ_EXTERNAL_STORAGE", 0)) {
            // An empty selection and a null sort order return every image row in the provider's
            // default order.
            Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data"}, "", null, null);
            if (imageCursor != null) {
                int imageCount = imageCursor.getCount();

                if (imageCount > 0) {
                    imageUris = new ArrayList();
                    for (int i = 0; i < imageCount; i++) {
                        // Walks the cursor backwards so the last row lands first in the list: with
                        // 3 rows, positions 2, 1 and 0 are read in turn.
                        if (imageCursor.moveToPosition((imageCount - i) - 1)) {
                            String imageUriStr = imageCursor.getString(imageCursor.getColumnIndex("_data"));

                            // A row whose path fails to parse is skipped with a logged stack trace
                            // and does not stop the loop.
                            try {
                                Uri imageUri = Uri.parse(imageUriStr);
                                imageUris.add(imageUri);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                imageCursor.close();
                // Runs even when the cursor had no rows, passing the list as it was before the
                // query.
                galleryAdapter.setImages(imageUris, thumbSize);
            }
        }
    }

    /**
     * Each call flips the grid and the shadow overlay separately, so they keep whatever relative
     * state they started in.
     */
    public void toggleGalleryPopup() {
        FrameLayout shadow = (FrameLayout) findViewById(R.id.popupShadowWindow);
        if (findViewById(R.id.gallery_grid).getVisibility() == View.VISIBLE) {
            findViewById(R.id.gallery_grid).setVisibility(View.GONE);
        } else {
            findViewById(R.id.gallery_grid).setVisibility(View.VISIBLE);
        }
        if (shadow.getVisibility() != View.VISIBLE) {
            shadow.setVisibility(View.VISIBLE);
        } else {
            shadow.setVisibility(View.GONE);
        }
    }

    public void showEffectScreen() {
        setContentView(R.layout.screen1);
        loadNativeAd();
        getActionBar().setTitle(getResources().getString(R.string.selecteffect));
        ((Button) findViewById(R.id.s1back)).setOnClickListener(new BackToHomeClickListener(this));
        ((ImageView) findViewById(R.id.effect0)).setOnClickListener(new ClassicFilterListener(this));
        ((ImageView) findViewById(R.id.effect1)).setOnClickListener(new PosterizationListener(this));
        ((ImageView) findViewById(R.id.effect2)).setOnClickListener(new EdgeDetectListener(this));
        ((ImageView) findViewById(R.id.effect3)).setOnClickListener(new QuantizeListener(this));
        ((ImageView) findViewById(R.id.effect4)).setOnClickListener(new GlowListener(this));
        ((ImageView) findViewById(R.id.effect5)).setOnClickListener(new GlowColorListener(this));
    }

    public void showResultScreen() {
        // Shows resultBitmap as it stands when the screen opens; the back, save and share
        // listeners each get this activity.
        setContentView(R.layout.screen2);
        loadNativeAd();
        getActionBar().setTitle(getResources().getString(R.string.app_name));
        ((ImageView) findViewById(R.id.renderview)).setImageBitmap(this.resultBitmap);
        ((Button) findViewById(R.id.back)).setOnClickListener(new ResetListener(this));
        ((Button) findViewById(R.id.save)).setOnClickListener(new SaveImageListener(this));
        Button buttonShare = (Button) findViewById(R.id.share);
        new AlertDialog.Builder(this).create();
        buttonShare.setOnClickListener(new ShareImageListener(this));
    }

    public void resetState() {
    }

    // Load the picked or captured photo, then move on to the effect screen
    @Override
    public synchronized void onActivityResult(int reqCode, int flag, Intent intent) {
        // Request code 1 brings a file path in the RESULT_PATH extra, 2 is the camera writing to
        // captureUri, and 3 and 4 bring a content Uri in the intent data.
        if (flag == RESULT_OK) {
            if (reqCode == 1) {
                // The old bitmap is recycled and the field set to null before decoding, so the
                // field never points at a recycled bitmap while the new image loads.
                if (sourceBitmap != null) {
                    sourceBitmap.recycle();
                    sourceBitmap = null;
                }
                imagePath = intent.getStringExtra("RESULT_PATH");
                BitmapFactory.Options o = new BitmapFactory.Options();
                // A bounds-only decode fills o.outWidth and o.outHeight without allocating pixels,
                // which calculateInSampleSize needs.
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, o);
                Log.d("start", "start");
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = calculateInSampleSize(o, 640, 640);
                Log.d("Hello", "zzzzzzzz");
                Bitmap decodedBitmap = BitmapFactory.decodeFile(imagePath, options);

                // A failed decode is only logged; the null result still becomes sourceBitmap and
                // the flow moves on.
                if (decodedBitmap == null)
                {
                    Log.d("Bitmap", "null");
                }
                ((Button) findViewById(R.id.next)).setEnabled(true);
                // The image goes onto the home layout's view just before showEffectScreen replaces
                // that layout.
                ImageView imageView1 = (ImageView) findViewById(R.id.imageView1);
                sourceBitmap = decodedBitmap;
                imageView1.setImageBitmap(sourceBitmap);
                showEffectScreen();
            } else if (reqCode == 2) {
                if (sourceBitmap != null) {
                    sourceBitmap.recycle();
                    sourceBitmap = null;
                }
                Uri selectedImageUri = captureUri;
                String[] projection = new String[]{"_data", "_id", "orientation"};
                // The row's _data column gives the file the camera wrote; if no row comes back,
                // capturedPath stays null while imagePath keeps its earlier value.
                Cursor cursor = managedQuery(selectedImageUri, projection, null, null, null);
                int dataIndex = cursor.getColumnIndexOrThrow("_data");
                int orientationIndex = cursor.getColumnIndexOrThrow("orientation");
                String capturedPath = null;

                if (cursor.moveToFirst()) {
                    cursor.getString(orientationIndex);
                    capturedPath = cursor.getString(dataIndex);
                    imagePath = capturedPath;
                }

                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                // The bounds decode reads imagePath and the real decode reads capturedPath; they
                // are the same string only when the row was found.
                BitmapFactory.decodeFile(imagePath, bounds);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = calculateInSampleSize(bounds, 640, 640);
                Bitmap decodedBitmap = BitmapFactory.decodeFile(capturedPath, options);


                ExifInterface ei;
                try {
                    ei = new ExifInterface(capturedPath);
                    ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                }catch (IOException io)
                {
                    io.printStackTrace();
                }



                sourceBitmap = decodedBitmap;
                ((Button) findViewById(R.id.next)).setEnabled(true);
                ((ImageView) findViewById(R.id.imageView1)).setImageBitmap(sourceBitmap);
                showEffectScreen();
            } else {
                if (reqCode == 3) {
                    if (sourceBitmap != null) {
                        sourceBitmap.recycle();
                        sourceBitmap = null;
                    }
                    Uri selectedImageUri = intent.getData();
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inJustDecodeBounds = true;
                    try {
                        InputStream boundsStream = getContentResolver().openInputStream(selectedImageUri);
                        BitmapFactory.decodeStream(boundsStream, null, o);
                        boundsStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String[] projection = new String[]{"_data", "_id", "orientation"};
                    Cursor cursor = managedQuery(selectedImageUri, projection, null, null, null);
                    // getColumnIndex returns -1 for a missing column instead of throwing, which
                    // the check below relies on.
                    int dataIndex = cursor.getColumnIndex("_data");
                    int orientationIndex = cursor.getColumnIndex("orientation");
                    // A provider without these columns, such as a file provider, leaves the Uri
                    // itself as the path.
                    imagePath = selectedImageUri.toString();

                    if (cursor.moveToFirst() && dataIndex >= 0 && orientationIndex >= 0) {
                        cursor.getString(orientationIndex);
                        String path = cursor.getString(dataIndex);
                        imagePath = path;
                    }
                    // Load the image to a safe size depending on device memory size (hard coded)
                    int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1000000);
                    // Heap limit in millions of bytes picks the target longest side: over 17 gives
                    // 420, over 25 gives 520, over 58 gives 620, otherwise 320. Example: a heap of
                    // 67108864 bytes gives 67, so 620.
                    int maxDim = 320;
                    if (maxMemory > 17)
                        maxDim = 420;

                    if (maxMemory > 25)
                        maxDim = 520;
                    if (maxMemory > 58)
                        maxDim = 620;

                    Log.d("HeapSize!!!!!!", String.valueOf(maxMemory));

                    int outWidth = o.outWidth;
                    int outHeight = o.outHeight;

                    // With maxDim 620 and a 4000x3000 image, halving to 2000x1500 and then
                    // 1000x750 leaves resample at 4, since 500 and 375 no longer exceed 620.
                    // Bounds of zero or less skip the loop and keep 1.
                    int resample = 1;
                    /* Scale the memory value of the image down by exact powers of 2 to make decoding easy (with negligible
                     * degeneration in image quality).*/
                    for (; outWidth / 2 > maxDim || outHeight / 2 > maxDim; resample *= 2)
                    {
                        outWidth /= 2;
                        outHeight /= 2;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = resample;
                    try {
                        InputStream imageStream = getContentResolver().openInputStream(selectedImageUri);
                        // If opening or decoding throws, sourceBitmap stays null from the recycle
                        // step and the flow still moves on to the effect screen.
                        sourceBitmap = BitmapFactory.decodeStream(imageStream, null, options);
                        imageStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ((ImageView) findViewById(R.id.imageView1)).setImageBitmap(sourceBitmap);
                    ((Button) findViewById(R.id.next)).setEnabled(true);
                    showEffectScreen();
                } else if (reqCode == 4) {
                    if (sourceBitmap != null) {
                        sourceBitmap.recycle();
                        sourceBitmap = null;
                    }
                    Uri selectedImageUri = intent.getData();
                    // imagePath takes the Uri's string form directly, with no MediaStore column
                    // lookup.
                    imagePath = selectedImageUri.toString();
                    InputStream imageStream = null;
                    try {
                        // If opening fails, imageStream stays null and is passed to decodeStream
                        // as it is.
                        imageStream = getContentResolver().openInputStream(selectedImageUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(imageStream, null, bounds);
                    Log.d("start", "start");
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = calculateInSampleSize(bounds, 640, 640);
                    // The bounds pass has consumed the stream, so close it and open it again for the
                    // real decode
                    try {
                        if (imageStream != null) imageStream.close();
                        imageStream = getContentResolver().openInputStream(selectedImageUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Bitmap decodedBitmap = BitmapFactory.decodeStream(imageStream, null, options);
                    try {
                        if (imageStream != null) imageStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    sourceBitmap = decodedBitmap;
                    ((Button) findViewById(R.id.next)).setEnabled(true);
                    Log.d("bitmap loaded", "bitmap loaded");
                    ((ImageView) findViewById(R.id.imageView1)).setImageBitmap(sourceBitmap);
                    showEffectScreen();
                }
            }
        } else if (flag == RESULT_CANCELED && findViewById(R.id.gallery_grid) != null) {
            // findViewById returns null once another screen's layout is up, so the grid is shown
            // again only while the home layout is current.
            findViewById(R.id.gallery_grid).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        AppTracker.init(this);
        AppTracker.getInstance().trackScreen("mainCartoonsActivity");
        // Reset on each creation, so a recreated activity starts counting back presses from zero.
        this.backPressCount = 0;
        mode = 0;
        showHomeScreen();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key repeats, and presses once backPressCount reaches 2, get default handling; otherwise
        // the activity finishes and the key is consumed.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0 || this.backPressCount >= 2) {
            return super.onKeyDown(keyCode, event);
        }
        finish();
        // The count goes up after finish, so this path is taken at most twice per instance.
        this.backPressCount++;
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                // grantResults can be empty when the request was interrupted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadGalleryImages();
                    return;
                }
                return;
            case 1:
                // A denied or interrupted camera request returns here, before any MediaStore row
                // is created.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Once granted, inserts an empty MediaStore row named temp<millis>.jpg and passes
                // its Uri as the "output" extra, so the camera writes the photo there. Request
                // code 2 then reads it back through captureUri.
                ContentValues values = new ContentValues();
                values.put("title", "temp" + String.valueOf(System.currentTimeMillis()) + ".jpg");
                values.put("description", "Image capture by camera");
                captureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent intentCapture = new Intent("android.media.action.IMAGE_CAPTURE");
                intentCapture.putExtra("output", captureUri);
                intentCapture.putExtra("android.intent.extra.videoQuality", 1);
                startActivityForResult(intentCapture, 2);
                return;
            default:
        }
    }
}
