// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.util;

import android.content.Context;

public class StringUtils {

    /**
     * Why the storage permission is asked for, shown before the system request.
     */
    public static String getPermissionInfoStorage(Context context) {
        return "Storage access is needed to open your pictures and to save your drawings.";
    }
}
