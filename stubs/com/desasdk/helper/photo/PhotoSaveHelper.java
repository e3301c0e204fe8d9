// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.helper.photo;

import android.app.Activity;
import android.graphics.Bitmap;

import com.desasdk.controller.FileController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoSaveHelper {

    /**
     * Writes the bitmap as a PNG named fileName into the saved location. Returns its path, or null
     * when it could not be written.
     */
    public static String savePhoto(Activity activity, String fileName, Bitmap bitmap) {
        File folder = new File(FileController.getSavedLocation(activity));
        folder.mkdirs();
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getPath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
