// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.dialog;

import android.view.View;

import com.desasdk.controller.FileController;
import com.desasdk.dialog.browser.DialogMediaBrowser;
import com.desasdk.model.MenuInfo;
import com.desasdk.util.DialogUtils;
import com.desasdk.util.FileSizeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The files in the saved location, newest first; a tap opens one in the media browser.
 */
public class DialogLibrary extends BaseListDialog {
    private final ArrayList<File> files = new ArrayList<>();

    @Override
    protected String getTitle() {
        return "Library";
    }

    @Override
    protected void loadData(ArrayList<MenuInfo> listData) {
        files.clear();
        File[] list = new File(FileController.getSavedLocation(activity)).listFiles(File::isFile);
        if (list != null) {
            files.addAll(Arrays.asList(list));
        }
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            listData.add(new MenuInfo(0, file.getName(), FileSizeUtils.getFileSizeString(file.length()), false, false, false, false));
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (DialogUtils.enableShowDialogFragment(getChildFragmentManager(), DialogMediaBrowser.class.getSimpleName())) {
            new DialogMediaBrowser(files.get(position)).show(getChildFragmentManager(), DialogMediaBrowser.class.getSimpleName());
        }
    }
}
