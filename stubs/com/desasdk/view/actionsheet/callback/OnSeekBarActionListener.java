// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.view.actionsheet.callback;

public interface OnSeekBarActionListener {
    void onProgressChanged(int progress);

    void onPickSuccess(int progress);

    void onPickCancel(int progress);

    void onStopTrackingTouch(int progress);
}
