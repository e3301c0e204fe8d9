// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.helper;

import android.app.Activity;

import com.desasdk.view.popup.PopupView;

public class PopupViewHelper {

    /** Shows message in a popup with an OK that closes it. */
    public static void showMessage(Activity activity, String message) {
        PopupView popupView = new PopupView(activity);
        popupView.show();
        popupView.setDone(message);
    }
}
