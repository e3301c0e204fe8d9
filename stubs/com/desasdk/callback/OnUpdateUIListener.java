// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.callback;

public interface OnUpdateUIListener {
    void onThemeChanged(int theme);

    void onColorChanged(int color);
}
