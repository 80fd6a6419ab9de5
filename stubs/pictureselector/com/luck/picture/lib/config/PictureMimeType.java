// A small stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib) written for this app: members the app calls only.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
