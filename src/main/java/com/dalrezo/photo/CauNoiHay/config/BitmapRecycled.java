package com.dalrezo.photo.CauNoiHay.config;

import android.graphics.Bitmap;

public class BitmapRecycled {
    /**
     * Frees the bitmap's pixels once it is written; null or already recycled bitmaps are left.
     */
    public static void recycled(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
