/*
 * Acts as the MediaStore in tests. Each file in the static rows list is an image row whose _id is
 * its index. query fills the requested columns: the path for _data, the index for _id, and 0 for
 * everything else. openFile opens a row's file read-only. insert notes where a camera picture
 * should go and returns the next id; AppTest adds files and clears both fields before each test.
 */
package com.elvabex.cartoonyourself;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The test's MediaStore: one image row a file, its _id the row's index. Under another authority
 * it answers as a file provider does, without the MediaStore columns.
 */
public class MediaProvider extends ContentProvider {
    static final List<File> rows = new ArrayList<>();
    static File insertedFile;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Under the media authority the caller's projection is kept; any other authority gets only
        // _display_name, which falls to the value 0.
        String[] columns = uri.getAuthority().equals("media") ? projection : new String[]{"_display_name"};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int id = 0; id < rows.size(); id++) {
            if (uri.getPathSegments().size() > 3 && ContentUris.parseId(uri) != id) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = columns[i].equals("_data") ? rows.get(id).getPath()
                        : columns[i].equals("_id") ? id : 0;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** The next row, whose file the camera is to write and the test then adds. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new file goes next to row 0's file and is named after the title value, so at least
        // one row must exist. The file is written later by the test, which also makes it the row
        // whose id was returned.
        insertedFile = new File(rows.get(0).getParentFile(), values.getAsString("title"));
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The id is used directly as a row index, so an id past the end of the list throws instead
        // of reporting a missing file.
        return ParcelFileDescriptor.open(rows.get((int) ContentUris.parseId(uri)),
                ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
