package com.sylerex.yhsw.activity.webviewUtil.photo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers of the web page photo picking.
 */
public class CommonUtils {

    /**
     * A file name (without extension) for a new photo, from the current time, e.g.
     * "IMG_20240102_030405_678".
     */
    public static String getPhotoFileName() {
        SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss_SSS", Locale.US);
        return format.format(new Date());
    }
}
