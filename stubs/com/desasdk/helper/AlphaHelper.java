// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.helper;

import android.view.View;

public class AlphaHelper {

    /**
     * Dims a disabled view and shows an enabled one at full strength.
     */
    public static void setAlpha(View view) {
        view.setAlpha(view.isEnabled() ? 1f : 0.3f);
    }
}
