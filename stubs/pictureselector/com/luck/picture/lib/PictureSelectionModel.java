// A small stand-in for PictureSelector's PictureSelectionModel (com.luck.picture.lib) written for this app: the options
// the app sets are kept and ignored (no cropping, compressing or in-app grid); forResult starts the system camera or picker.
package com.luck.picture.lib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureSelectionModel {
    private final Fragment fragment;
    private final boolean camera;
    private final Map<String, Object> options = new HashMap<>();

    PictureSelectionModel(Fragment fragment, boolean camera) {
        this.fragment = fragment;
        this.camera = camera;
    }

    private PictureSelectionModel keep(String name, Object value) {
        options.put(name, value);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int n) { return keep("maxSelectNum", n); }

    public PictureSelectionModel minSelectNum(int n) { return keep("minSelectNum", n); }

    public PictureSelectionModel imageSpanCount(int n) { return keep("imageSpanCount", n); }

    public PictureSelectionModel selectionMode(int mode) { return keep("selectionMode", mode); }

    public PictureSelectionModel previewImage(boolean b) { return keep("previewImage", b); }

    public PictureSelectionModel isCamera(boolean b) { return keep("isCamera", b); }

    public PictureSelectionModel enableCrop(boolean b) { return keep("enableCrop", b); }

    public PictureSelectionModel compress(boolean b) { return keep("compress", b); }

    public PictureSelectionModel synOrAsy(boolean b) { return keep("synOrAsy", b); }

    public PictureSelectionModel showCropFrame(boolean b) { return keep("showCropFrame", b); }

    public PictureSelectionModel showCropGrid(boolean b) { return keep("showCropGrid", b); }

    public PictureSelectionModel glideOverride(int width, int height) { return keep("glideOverride", new int[]{width, height}); }

    public PictureSelectionModel hideBottomControls(boolean b) { return keep("hideBottomControls", b); }

    public PictureSelectionModel circleDimmedLayer(boolean b) { return keep("circleDimmedLayer", b); }

    public PictureSelectionModel previewEggs(boolean b) { return keep("previewEggs", b); }

    public PictureSelectionModel freeStyleCropEnabled(boolean b) { return keep("freeStyleCropEnabled", b); }

    public PictureSelectionModel minimumCompressSize(int kb) { return keep("minimumCompressSize", kb); }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) { return keep("selectionMedia", selected); }

    /** Camera: ACTION_IMAGE_CAPTURE writing to a new file under the app's pictures folder; gallery: ACTION_GET_CONTENT image/*. */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            Context context = fragment.getActivity();
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) dir = context.getCacheDir();
            dir.mkdirs();
            File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            PictureSelector.cameraPath = photo.getPath();
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        } else {
            PictureSelector.cameraPath = null;
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
