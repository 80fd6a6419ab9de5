// A small stand-in for PictureSelector's LocalMedia (com.luck.picture.lib) written for this app: a picked image's file path.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** The cropped and compressed image; this stand-in neither crops nor compresses, so the picked file itself. */
    public String getCompressPath() {
        return path;
    }
}
