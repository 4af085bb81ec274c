package com.sylerex.yhsw.userinfor.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes smaller copies of images before they are uploaded.
 */
public class ImgBitmapUtil {

    /** The longer side of the copy is at most about this many px. */
    private static final int MAX_SIDE = 1280;
    /** JPEG quality is lowered step by step until the copy is at most this many bytes. */
    private static final int MAX_BYTES = 300 * 1024;
    private static final int MIN_QUALITY = 30;

    /**
     * Writes a compressed JPEG copy of the image at path into the temporary directory and returns
     * the copy's path. The original is left as it is. When path is no readable image, or the copy
     * cannot be written, path itself is returned.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return path;
        }
        // Halve the decoded size while the longer side stays above MAX_SIDE.
        int sample = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        while (longer / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > MIN_QUALITY) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();

        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        File dir = new File(System.getProperty("java.io.tmpdir"));
        File copy = new File(dir, "compress_" + System.currentTimeMillis() + "_" + base + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(copy);
            out.writeTo(fos);
            fos.flush();
        } catch (IOException e) {
            return path;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                    // nothing left to do
                }
            }
        }
        return copy.getAbsolutePath();
    }
}
