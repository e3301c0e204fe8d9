// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.view.actionsheet.callback;

public interface OnColorPickedListener {
    void onPickSuccess(int color);

    void onPickCancel(int color);
}
