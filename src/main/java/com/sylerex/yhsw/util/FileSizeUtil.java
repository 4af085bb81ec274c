package com.sylerex.yhsw.util;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size of a file or of a directory tree.
 */
public class FileSizeUtil {

    /** Unit codes for getFileOrFilesSize: bytes, KB, MB, GB. */
    private static final int SIZETYPE_B = 1;
    private static final int SIZETYPE_KB = 2;
    private static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    /**
     * The size of the file at filePath, or of everything under it when it is a directory, in the
     * unit sizeType names (1 B, 2 KB, 3 MB, 4 GB), rounded to two decimals. A missing path is 0.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long bytes = 0;
        if (filePath != null) {
            bytes = sizeOf(new File(filePath));
        }
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = bytes / 1024d;
                break;
            case SIZETYPE_MB:
                value = bytes / (1024d * 1024d);
                break;
            case SIZETYPE_GB:
                value = bytes / (1024d * 1024d * 1024d);
                break;
            case SIZETYPE_B:
            default:
                value = bytes;
                break;
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static long sizeOf(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }
}
