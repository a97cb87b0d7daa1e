/*
 * Callback receiving a captured Bitmap on its own, with a type string, or with a file path and
 * name.
 */
package com.dalvario.smartfishing_admin.listener;

import android.graphics.Bitmap;

public interface TakePictureListener {
    public void takePicture(Bitmap bitmap);
    public void takeFile(Bitmap bitmap, String file_path, String file_name);
    public void takePicture(Bitmap bitmap, String type);
}
