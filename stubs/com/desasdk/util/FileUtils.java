// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    public static File getCacheDirectory(Context context) {
        return context.getCacheDir();
    }
}
