// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.callback;

public interface OnAnyScreenActionListener {
    void onDismiss();

    void anyAction();
}
