// Stand-in for com.canhub.cropper.CropImageContract of the Android Image Cropper library (not the library itself):
// opens CropImageActivity on an image and reads back the cropped image's Uri.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public class CropImageContract extends ActivityResultContract<CropImageContractOptions, CropImageView.CropResult> {

    static final String EXTRA_GUIDELINES = "com.canhub.cropper.GUIDELINES";
    static final String EXTRA_BACKGROUND_COLOR = "com.canhub.cropper.BACKGROUND_COLOR";

    public CropImageContract() {
    }

    /**
     * The image to crop travels as the intent's data.
     */
    @Override
    public Intent createIntent(Context context, CropImageContractOptions input) {
        CropImageOptions options = input.getCropImageOptions() != null ? input.getCropImageOptions() : new CropImageOptions();
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.setData(input.getUri());
        intent.putExtra(EXTRA_GUIDELINES, options.guidelines.name());
        intent.putExtra(EXTRA_BACKGROUND_COLOR, options.activityBackgroundColor);
        return intent;
    }

    /**
     * Successful only for RESULT_OK with the cropped image's Uri as the intent's data; anything else (back pressed,
     * image unreadable) is a failed result with no Uri.
     */
    @Override
    public CropImageView.CropResult parseResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            return new CropImageView.CropResult(intent.getData());
        }
        return new CropImageView.CropResult(null);
    }
}
