package com.sylerex.yhsw.activity.webviewUtil.photo.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Files of the web page photo picking.
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * Folders the files are made in (under external storage, which the app's FileProvider
     * serves).
     */
    public static final class PATH {
        /** Photos taken for a web page. */
        public static final String ETC_PHOTO =
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/yhsw/photo";
    }

    /**
     * Makes folder dir (when missing) and an empty file fileName in it, and returns the file.
     * A file that already exists is kept.
     */
    public static File createFile(String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            Log.e(TAG, "cannot make folder " + folder);
        }
        File file = new File(folder, fileName);
        try {
            if (!file.exists() && !file.createNewFile()) {
                Log.e(TAG, "cannot make file " + file);
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot make file " + file, e);
        }
        return file;
    }
}
