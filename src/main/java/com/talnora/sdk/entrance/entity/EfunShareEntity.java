/*
 * Bundles what to share, either bitmaps or an image file path, plus a link and a text, with the
 * callback that hears the result. All fields are fixed at construction.
 */
package com.talnora.sdk.entrance.entity;

import android.graphics.Bitmap;

import com.talnora.sdk.callback.EfunShareCallback;

/**
 * What to share: pictures or an image file, with a link and a text.
 */
public class EfunShareEntity {
    /**
     * The array is stored and returned as the same reference, so later changes the caller makes to
     * its elements show through here.
     */
    private final Bitmap[] bitmaps;
    private final String imagePath;
    private final String url;
    private final String content;
    private final EfunShareCallback callback;

    public EfunShareEntity(Bitmap[] bitmaps, String imagePath, String url, String content, EfunShareCallback callback) {
        this.bitmaps = bitmaps;
        this.imagePath = imagePath;
        this.url = url;
        this.content = content;
        this.callback = callback;
    }

    public Bitmap[] getBitmaps() {
        return bitmaps;
    }

    public String getImagePath() {
        return imagePath;
    }

    public EfunShareCallback getCallback() {
        return callback;
    }
}
