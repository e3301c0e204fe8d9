// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.callback.picker;

import com.desasdk.model.MediaInfo;

import java.util.ArrayList;

public interface OnPhotoPickerListener {
    void onSuccessful(ArrayList<MediaInfo> mediaInfoList);

    void onSuccessful(MediaInfo mediaInfo);
}
