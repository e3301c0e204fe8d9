// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.controller;

import android.content.Context;

/**
 * Where saved files go and how their names are formed.
 */
public class FileController {
    private static final String savedLocation = "savedLocation";
    private static final String fileNameFormat = "fileNameFormat";

    public static String getSavedLocation(Context context) {
        return DataController.getPreferences(context).getString(savedLocation, context.getFilesDir().getPath());
    }

    /**
     * Stores the location only while none is stored, so a folder the user picked is kept.
     */
    public static void setSavedLocation(Context context, String path) {
        if (!DataController.getPreferences(context).contains(savedLocation)) {
            updateSavedLocation(context, path);
        }
    }

    public static void updateSavedLocation(Context context, String path) {
        DataController.getPreferences(context).edit().putString(savedLocation, path).apply();
    }

    /**
     * A SimpleDateFormat pattern; yyyyMMdd_kkmmss when none is stored.
     */
    public static String getFileNameFormat(Context context) {
        return DataController.getPreferences(context).getString(fileNameFormat, "yyyyMMdd_kkmmss");
    }

    public static void setFileNameFormat(Context context, String format) {
        DataController.getPreferences(context).edit().putString(fileNameFormat, format).apply();
    }
}
