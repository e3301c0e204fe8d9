// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.model;

import java.io.File;

/**
 * A picture on storage, as handed back by the photo picker.
 */
public class MediaInfo {
    private final File file;

    public MediaInfo(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
