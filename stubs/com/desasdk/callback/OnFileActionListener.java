// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.callback;

import java.io.File;

public interface OnFileActionListener {
    void onAction(File result);
}
