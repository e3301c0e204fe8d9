// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.view.colorpicker.callback;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
