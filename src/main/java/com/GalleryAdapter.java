/*
 * Feeds a grid one square ImageView per image Uri. setImages swaps in the list and the cell side,
 * then tells the grid to redraw. getView reuses a recycled cell or creates one sized thumbSize on
 * each side. Picasso then loads the Uri's path into that cell, scaled and center-cropped to the
 * square.
 */
package com;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's gallery grid: a square thumbnail of each image Uri, filled by Picasso.
 */
public class GalleryAdapter extends BaseAdapter {
    private final Context context;
    private List<Uri> images = new ArrayList<Uri>();
    private int thumbSize;

    public GalleryAdapter(Context context) {
        this.context = context;
    }

    public void setImages(List<Uri> images, int thumbSize) {
        // The caller's list is kept as given, so the caller should not change it while the grid
        // shows it.
        this.images = images;
        this.thumbSize = thumbSize;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // The size is set only when a cell is created, so a recycled cell keeps the side it
            // was made with, and a new thumbSize reaches only new cells.
            imageView.setLayoutParams(new AbsListView.LayoutParams(thumbSize, thumbSize));
        }
        Picasso.with(context)
                .load("file://" + images.get(position).getPath())
                .resize(thumbSize, thumbSize)
                .centerCrop()
                .into(imageView);
        return imageView;
    }
}
