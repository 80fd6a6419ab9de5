// A small stand-in for PictureSelector (com.luck.picture.lib) written for this app: opens the system camera or the
// system image picker for a result, and hands back the image's file path; members the app calls only.
package com.luck.picture.lib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static Context appContext;
    /** The file the last openCamera() asked the camera to write; a camera result carries no Uri of its own. */
    static String cameraPath;
    private final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        appContext = fragment.getActivity().getApplicationContext();
        return new PictureSelector(fragment);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(fragment, true);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(fragment, false);
    }

    /** The picked image: the camera's file, a file Uri's path, or a content Uri copied into the cache folder. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            if (cameraPath != null && new File(cameraPath).exists()) result.add(new LocalMedia(cameraPath));
        } else if ("file".equals(uri.getScheme())) {
            result.add(new LocalMedia(uri.getPath()));
        } else {
            File out = new File(appContext.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
                result.add(new LocalMedia(out.getPath()));
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
