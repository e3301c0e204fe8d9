// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.util;

import java.io.File;
import java.util.Locale;

public class FileSizeUtils {

    /**
     * Bytes of every file below the folder; 0 for a folder that does not exist.
     */
    public static long getFolderSize(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return folder.isFile() ? folder.length() : 0;
        }
        long size = 0;
        for (File file : files) {
            size += getFolderSize(file);
        }
        return size;
    }

    /**
     * 512 gives "512 B", 1536 gives "1.5 KB", 3145728 gives "3.0 MB".
     */
    public static String getFileSizeString(long size) {
        if (size < 1024) {
            return size + " B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", size / 1024f);
        }
        return String.format(Locale.US, "%.1f MB", size / (1024f * 1024f));
    }
}
