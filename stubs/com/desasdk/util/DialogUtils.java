// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

public class DialogUtils {

    /**
     * True while no fragment with this tag is added, so one tap cannot open the same screen twice.
     */
    public static boolean enableShowDialogFragment(FragmentManager fragmentManager, String tag) {
        return fragmentManager.findFragmentByTag(tag) == null;
    }

    /**
     * A full-screen dialog without a title, for screens that fill the window.
     */
    public static Dialog getNewDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }
}
