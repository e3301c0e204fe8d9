package com.bellatia.paint.util;

import android.Manifest;
import android.os.Build;

public class PermissionUtils {

    /**
     * The storage permissions for the running Android version: READ_MEDIA_IMAGES from API 33,
     * READ and WRITE_EXTERNAL_STORAGE before.
     */
    public static String[] getListPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
