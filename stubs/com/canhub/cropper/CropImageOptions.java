// Stand-in for com.canhub.cropper.CropImageOptions of the Android Image Cropper library (not the library itself):
// how the crop screen looks. The library served as com.vanniktech:android-image-cropper links here, but its crop
// screen cannot load an image under Robolectric (it asks OpenGL ES for the largest texture), so this small cropper
// replaces it.
package com.canhub.cropper;

import android.graphics.Color;

public class CropImageOptions {

    /**
     * When the rule-of-thirds lines show inside the crop window.
     */
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;

    /**
     * Colour behind the image on the crop screen.
     */
    public int activityBackgroundColor = Color.WHITE;

    public CropImageOptions() {
    }
}
