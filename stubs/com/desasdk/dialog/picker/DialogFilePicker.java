// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.dialog.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.desasdk.callback.OnFileActionListener;
import com.desasdk.controller.AppController;
import com.desasdk.dialog.BaseListDialog;
import com.desasdk.model.MenuInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Walks the folders of shared storage; "Choose this folder" hands back the folder shown.
 */
public class DialogFilePicker extends BaseListDialog {
    private final OnFileActionListener onFileActionListener;
    private final File root = Environment.getExternalStorageDirectory();
    private final ArrayList<File> folders = new ArrayList<>();
    private File current = root;

    public DialogFilePicker(OnFileActionListener onFileActionListener) {
        this.onFileActionListener = onFileActionListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        TextView tvChoose = new TextView(activity);
        tvChoose.setText("Choose this folder");
        tvChoose.setGravity(Gravity.CENTER);
        tvChoose.setPadding(48, 48, 48, 48);
        tvChoose.setTextColor(AppController.getColor(activity));
        tvChoose.setOnClickListener(v -> {
            dismiss();
            onFileActionListener.onAction(current);
        });
        layoutParent.addView(tvChoose);
        return dialog;
    }

    @Override
    protected String getTitle() {
        return current.getPath();
    }

    @Override
    protected void loadData(ArrayList<MenuInfo> listData) {
        folders.clear();
        if (!current.equals(root)) {
            folders.add(current.getParentFile());
            listData.add(new MenuInfo(0, "..", "", false, false, false, false));
        }
        File[] list = current.listFiles(File::isDirectory);
        if (list != null) {
            Arrays.sort(list);
            for (File folder : list) {
                folders.add(folder);
                listData.add(new MenuInfo(0, folder.getName(), "", false, false, false, false));
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        current = folders.get(position);
        refresh();
    }
}
