// Stand-in for com.canhub.cropper.CropImageContractOptions of the Android Image Cropper library (not the library
// itself): the image to crop and the crop screen's options.
package com.canhub.cropper;

import android.net.Uri;

public class CropImageContractOptions {

    private final Uri uri;
    private final CropImageOptions cropImageOptions;

    public CropImageContractOptions(Uri uri, CropImageOptions cropImageOptions) {
        this.uri = uri;
        this.cropImageOptions = cropImageOptions;
    }

    public Uri getUri() {
        return uri;
    }

    public CropImageOptions getCropImageOptions() {
        return cropImageOptions;
    }
}
