/*
 * Stand-in for the ImagePicker library (com.lzy.imagepicker), which no registry reachable here
 * serves. Only the members the app calls, written from those callers.
 */
package com.lzy.imagepicker;

import com.lzy.imagepicker.view.CropImageView;
import com.lzy.imagepicker.view.GlideImageLoader;

/**
 * The shared settings of the picker. The grid returns the one picture tapped, uncropped, so of
 * these settings only the image loader is kept.
 */
public class ImagePicker {
    /**
     * The result code of a pick; the picked items are in EXTRA_RESULT_ITEMS.
     */
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private static ImagePicker instance;

    private GlideImageLoader imageLoader;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public GlideImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(GlideImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setMultiMode(boolean multiMode) {
    }

    public void setShowCamera(boolean showCamera) {
    }

    public void setCrop(boolean crop) {
    }

    public void setSaveRectangle(boolean saveRectangle) {
    }

    public void setSelectLimit(int selectLimit) {
    }

    public void setStyle(CropImageView.Style style) {
    }

    public void setFocusWidth(int focusWidth) {
    }

    public void setFocusHeight(int focusHeight) {
    }

    public void setOutPutX(int outPutX) {
    }

    public void setOutPutY(int outPutY) {
    }
}
