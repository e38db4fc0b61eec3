/*
 * Lets the user pick a picture from the device gallery, crop it, and show the cropped picture as
 * the share layout's image. On first view creation an ACTION_PICK intent starts. The picked Uri
 * comes back through onActivityResult and goes to the crop launcher, and a successful crop is
 * stored in croppedImage, which loadImage draws. A cancelled or failed pick or crop calls
 * fallbackToPreviousState, which steps ShareActivity back only while no image is shown.
 * canBeReselected is set by onResume and cleared by onPause, and it gates reopening the picker
 * when the option is tapped again.
 */
package com.c25k.reboot.share.strategy.cameraroll;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.c25k.reboot.databinding.FragmentCameraRollLayoutBinding;
import com.c25k.reboot.share.ShareActivity;
import com.c25k.reboot.share.strategy.ShareLayoutFragment;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

public class CameraRollLayoutFragment extends ShareLayoutFragment {

    /**
     * Request code matched in onActivityResult to single out the gallery result.
     */
    private final int GALLERY_REQUEST_CODE = 124;

    private FragmentCameraRollLayoutBinding binding;

    private ActivityResultLauncher<CropImageContractOptions> cropImageLauncher;

    /**
     * Uri of the last successful crop; it stays null until a crop succeeds and is kept on the
     * fragment, so a recreated view can redraw it.
     */
    private Uri croppedImage;

    /**
     * Starts true, so a reselect before the first onResume still opens the picker.
     */
    private boolean canBeReselected = true;

    public CameraRollLayoutFragment() {}

    public static CameraRollLayoutFragment newInstance() {
        CameraRollLayoutFragment fragment = new CameraRollLayoutFragment();

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCameraRollLayoutBinding.inflate(inflater, container, false);

        // Set up the crop image launcher
        cropImageLauncher = registerForActivityResult(new CropImageContract(), result -> {
            if (result.isSuccessful()) {
                croppedImage = result.getUriContent();
                loadImage();
            } else {
                fallbackToPreviousState();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the launcher stored by onCreateView.
        cropImageLauncher.unregister();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // isRestored comes from ShareLayoutFragment; when it is true the picker is not reopened,
        // and only the stored crop is redrawn.
        if (isRestored()) {
            // fragment was already loaded - just reload the image view
            loadImage();
        } else {
            // Start gallery
            startGalleryIntent();
        }
    }

    @Override
    public void onOptionReselected() {

        // Only call gallery while the fragment is not paused
        if (canBeReselected) {
            startGalleryIntent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        canBeReselected = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        canBeReselected = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with other request codes are left to the superclass call above.
        if (requestCode == GALLERY_REQUEST_CODE) {
            // A null Intent carries no Uri to crop, so it is treated like a cancel.
            if (resultCode == Activity.RESULT_OK && data != null) {
                cropImage(data.getData());
            } else {
                fallbackToPreviousState();
            }
        }
    }

    private void startGalleryIntent() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        // Started from the fragment, so the result returns to this fragment's onActivityResult
        // with the same code.
        startActivityForResult(photoPickerIntent, GALLERY_REQUEST_CODE);
    }

    private void loadImage() {
        // Before any successful crop there is nothing to draw, and the view keeps what it shows.
        if (croppedImage != null) {
            binding.cameraRollImage.setImageURI(croppedImage);
        }
    }

    private void fallbackToPreviousState() {
        // A drawable already on screen means an earlier pick succeeded, so a cancelled re-pick
        // keeps that image instead of leaving the layout.
        if (binding.cameraRollImage.getDrawable() == null) {
            if (getActivity() != null && getActivity() instanceof ShareActivity) {
                ((ShareActivity) getActivity()).setPreviousState();
            }
        }
    }

    private void cropImage(Uri sourceUri) {
        // Without an attached activity the crop is skipped, and neither the image nor the share
        // state changes.
        if (getActivity() != null) {
            CropImageOptions cropImageOptions = new CropImageOptions();
            // The crop screen shows guidelines on black, and its result returns to the callback
            // registered in onCreateView.
            cropImageOptions.guidelines = CropImageView.Guidelines.ON;
            cropImageOptions.activityBackgroundColor = Color.BLACK;

            cropImageLauncher.launch(new CropImageContractOptions(sourceUri, cropImageOptions));
        }
    }
}
