// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.dialog.picker;

import android.os.Environment;
import android.view.View;

import com.desasdk.callback.picker.OnPhotoPickerListener;
import com.desasdk.dialog.BaseListDialog;
import com.desasdk.model.MediaInfo;
import com.desasdk.model.MenuInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists the image files under shared storage's Pictures and DCIM folders; a tap picks one.
 */
public class DialogPhotoPicker extends BaseListDialog {
    private final OnPhotoPickerListener onPhotoPickerListener;
    private final ArrayList<File> files = new ArrayList<>();

    public DialogPhotoPicker(OnPhotoPickerListener onPhotoPickerListener) {
        this.onPhotoPickerListener = onPhotoPickerListener;
    }

    @Override
    protected String getTitle() {
        return "Choose photo";
    }

    @Override
    protected void loadData(ArrayList<MenuInfo> listData) {
        files.clear();
        addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        for (File file : files) {
            listData.add(new MenuInfo(0, file.getName(), file.getParent(), false, false, false, false));
        }
    }

    private void addImages(File folder) {
        File[] list = folder.listFiles();
        for (int i = 0; list != null && i < list.length; i++) {
            if (list[i].isDirectory()) {
                addImages(list[i]);
            } else if (list[i].getName().toLowerCase(Locale.US).matches(".*\\.(jpe?g|png|webp|gif|bmp|heic)")) {
                files.add(list[i]);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        dismiss();
        onPhotoPickerListener.onSuccessful(new MediaInfo(files.get(position)));
    }
}
