/*
 * Renders a RelativeLayout to a PNG and then either saves it or shares it. dialogSaveDraw starts
 * AsyntaskLoadBitmapFromView, which shows the logo and a progress dialog, draws the view into
 * myBitmap on the UI thread, hides the logo and starts saveImageToSdcard2. That second task writes
 * the file on a background thread, and its completion step uses pathFile to choose between an
 * error toast, a share chooser or a saved toast. The two tasks pass their results through the
 * myBitmap and pathFile fields, so the order is fixed: capture first, then save.
 */
package com.dalrezo.photo.CauNoiHay.config;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class SavePhotoProcess {

    private Context context;
    private RelativeLayout myView;
    private ImageView logoSign;
    private Bitmap myBitmap;
    private boolean isShare;
    /**
     * Holds the absolute path of the last written file.
     */
    private String pathFile;

    public SavePhotoProcess(Context context, RelativeLayout view, ImageView logoSign, boolean isShare) {
        this.context = context;
        this.myView = view;
        this.logoSign = logoSign;
        this.isShare = isShare;
    }

    /**
     * Call on the UI thread, since AsyncTask.execute and the view work in onPreExecute require it.
     */
    public void dialogSaveDraw() {
        new AsyntaskLoadBitmapFromView().execute();
    }

    /**
     * The view must already be laid out: createBitmap throws for a width or height of 0. ARGB_8888
     * uses 4 bytes per pixel, so a 1080 × 1080 view takes about 4.7 MB.
     */
    private Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Re-lays out the view at its current bounds so that draw paints the same arrangement that
        // is on screen.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }

    /**
     * Runs on the background thread of saveImageToSdcard2.
     */
    private void SavePhoto(Bitmap finalBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + ConfigApplication.PHOTO_ALBUM);


        myDir.mkdirs();
        String fname;
        // Share mode reuses a single temp name, so each share overwrites the previous one. Save
        // mode adds the current epoch milliseconds, for example cau_noi_ba_dao_<millis>.png, so
        // saves do not collide.
        if (isShare) {
            fname = "AnhTamTrang_filesharetemp.png";
        } else {
            fname = "cau_noi_ba_dao_" + Calendar.getInstance().getTime().getTime() + ".png";
        }
        File file = new File(myDir, fname);
        // Deleting first makes the write replace an old share file instead of appending to it.
        if (file.exists()) file.delete();
        // On a write failure pathFile stays null, so nothing is scanned and the user is told.
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 100 is ignored. A false result from
                // compress is turned into an exception so that pathFile is not set.
                if (!finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("compress");
                out.flush();
            } finally {
                out.close();
            }
            pathFile = file.getAbsolutePath();
            refreshGallery(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not the write succeeded.
        BitmapRecycled.recycled(finalBitmap);
    }

    /**
     * Broadcasts a media-scan request for the single file so that gallery apps list it without
     * waiting for a full rescan.
     */
    private void refreshGallery(File file) {
        //force scan the file to show in gallery now!
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    private class saveImageToSdcard2 extends AsyncTask<String, Void, String> {
        ProgressDialog ringProgressDialog;

        @Override
        public void onPreExecute() {
            if (isShare) {
                ringProgressDialog = ProgressDialog.show(context, null, "Chia sẻ...", true);
            } else {
                ringProgressDialog = ProgressDialog.show(context, null, "Đang lưu...", true);
            }
            // Cancelable only lets the user dismiss the dialog; the task keeps running.
            ringProgressDialog.setCancelable(true);
        }

        @Override
        public String doInBackground(String... params) {
            SavePhoto(myBitmap);
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            ringProgressDialog.dismiss();
            // The result string is always null, so the outcome is read from pathFile instead.
            if (pathFile == null) {
                Toast.makeText(context, "Không lưu được ảnh", Toast.LENGTH_SHORT).show();
            } else if (isShare) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                // Shares the file by its absolute path through a file URI with type image/png.
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + pathFile));
                context.startActivity(Intent.createChooser(share, "Chia sẻ ảnh"));
            } else {
                Toast.makeText(context, "Ảnh được lưu tại thư mục /Download/AnhTamTrang", Toast.LENGTH_SHORT).show();
            }

        }

    }

    private class AsyntaskLoadBitmapFromView extends AsyncTask<String, Void, String> {
        ProgressDialog ringProgressDialog;

        @Override
        protected void onPreExecute() {
            // onPreExecute runs first, so the logo is visible when onPostExecute draws the view.
            logoSign.setVisibility(View.VISIBLE);
            if (isShare) {
                ringProgressDialog = ProgressDialog.show(context, null, "Chia sẻ...", true);
            } else {
                ringProgressDialog = ProgressDialog.show(context, null, "Đang lưu...", true);
            }
            ringProgressDialog.setCancelable(true);
        }

        @Override
        protected String doInBackground(String... params) {
            // No background work; the task only splits the steps between onPreExecute and
            // onPostExecute.
            return null;
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(String result) {
            ringProgressDialog.dismiss();
            // Views are drawn on the UI thread only; the layout pass for the logo has run by now.
            myBitmap = loadBitmapFromView(myView);
            // Both this call and the annotation above relate to the deprecated drawing cache,
            // which the manual canvas draw in loadBitmapFromView does not use.
            myView.setDrawingCacheEnabled(false);
            // The logo is hidden again right after capture, so it appears only in the saved image
            // and not on screen.
            logoSign.setVisibility(View.GONE);
            // The save is started only after myBitmap is set, which gives the second task its
            // input.
            new saveImageToSdcard2().execute();
        }

    }
}
