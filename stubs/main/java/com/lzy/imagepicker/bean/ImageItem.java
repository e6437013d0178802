/*
 * Stand-in for the ImagePicker library (com.lzy.imagepicker), which no registry reachable here
 * serves. Only the members the app calls, written from those callers.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One picture: its file path.
 */
public class ImageItem implements Serializable {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
