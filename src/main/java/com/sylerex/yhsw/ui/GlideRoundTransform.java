/*
 * Turns a loaded bitmap into a centre-cropped copy with rounded corners. The radius is given in dp
 * and converted to px once, in the constructor, using the system display density. Glide calls
 * transform with the target size; cropping comes first, so the corners are rounded on the final
 * frame. equals, hashCode and updateDiskCacheKey all depend only on the dp radius plus a fixed ID,
 * so Glide treats two instances with the same radius as one transformation when it looks up memory
 * and disk caches.
 */
package com.sylerex.yhsw.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: crops the image to the target size (centre crop) and rounds its corners
 * by a radius given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.sylerex.yhsw.ui.GlideRoundTransform";
    /**
     * Encoded once and fed into every disk cache key, so results of this transformation never
     * share keys with those of other transformations.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radiusDp;
    /**
     * Derived from radiusDp. For example, density 3.0 and 8 dp give Math.round(24.0) = 24 px. It
     * is left out of equality, since on one display it follows from radiusDp.
     */
    private final int radiusPx;

    public GlideRoundTransform(int radiusDp) {
        this.radiusDp = radiusDp;
        this.radiusPx = Math.round(Resources.getSystem().getDisplayMetrics().density * radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // A zero or negative radius, such as one from passing 0 dp, skips rounding and returns
        // just the crop.
        if (radiusPx <= 0) {
            return cropped;
        }
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusDp == radiusDp;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusDp;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Adds the radius as four bytes (ByteBuffer is big-endian by default). Cached results made
        // with another radius then get a different key, matching what equals and hashCode compare.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusDp).array());
    }
}
