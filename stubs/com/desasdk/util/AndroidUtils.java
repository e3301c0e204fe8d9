// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.util;

import android.os.Build;

public class AndroidUtils {

    /**
     * True from Android 11 (API 30), where apps no longer pick arbitrary folders on shared storage.
     */
    public static boolean isAndroid30() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
