// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.helper;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class FileHelper {

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * Tells the media scanner about a new file so galleries list it.
     */
    public static void scanAddedFile(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
    }
}
