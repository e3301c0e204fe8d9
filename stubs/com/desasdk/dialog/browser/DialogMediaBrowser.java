// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.dialog.browser;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.desasdk.helper.HeaderHelper;
import com.desasdk.helper.ThemeHelper;
import com.desasdk.util.BitmapUtils;
import com.desasdk.util.DialogUtils;
import com.desasdk.util.ScreenUtils;

import java.io.File;

/**
 * Shows one picture full screen, with its name in the header.
 */
public class DialogMediaBrowser extends DialogFragment {
    private final File file;

    public DialogMediaBrowser(File file) {
        this.file = file;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        Dialog dialog = DialogUtils.getNewDialog(activity);
        LinearLayout layoutParent = new LinearLayout(activity);
        layoutParent.setOrientation(LinearLayout.VERTICAL);
        ThemeHelper.setBackground(activity, layoutParent);
        RelativeLayout header = new RelativeLayout(activity);
        layoutParent.addView(header);
        HeaderHelper.setup(activity, header, android.R.drawable.ic_menu_close_clear_cancel, v -> dismiss(), file.getName());
        ImageView iv = new ImageView(activity);
        iv.setImageBitmap(BitmapUtils.createBitmapRightOrientation(file.getPath(), ScreenUtils.getScreenWidth(activity) * 2));
        layoutParent.addView(iv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        dialog.setContentView(layoutParent);
        return dialog;
    }
}
