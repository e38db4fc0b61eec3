/*
 * Takes a photo with the camera, crops it and shows it as the share layout's image. First view
 * creation, or reselecting the option while resumed, starts with a camera permission check. Once
 * permission is granted, startCamera creates an empty jpg in the app's external pictures directory
 * and gives the capture intent a FileProvider Uri for it. On RESULT_OK, cropImage feeds that same
 * file to the crop launcher, and the cropped Uri lands in croppedImage for loadImage to draw. A
 * denied permission, cancelled capture or failed crop calls fallbackToPreviousState, which steps
 * ShareActivity back only while no image is shown.
 */
package com.c25k.reboot.share.strategy.selfie;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.c25k.reboot.R;
import com.c25k.reboot.databinding.FragmentSelfieLayoutBinding;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.share.ShareActivity;
import com.c25k.reboot.share.strategy.ShareLayoutFragment;
import com.c25k.reboot.utils.PermissionUtils;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SelfieLayoutFragment extends ShareLayoutFragment {

    /**
     * Request code matched in onActivityResult to single out the camera result.
     */
    private final int CAMERA_REQUEST_CODE = 123;

    private FragmentSelfieLayoutBinding binding;

    private ActivityResultLauncher<CropImageContractOptions> cropImageLauncher;

    /**
     * The file the camera writes into; cropImage reads the same file, so it must stay set between
     * startCamera and the camera result.
     */
    private File selfieImage;

    /**
     * Uri of the last successful crop, kept on the fragment so a recreated view can redraw it.
     */
    private Uri croppedImage;

    /**
     * Starts true, so a reselect before the first onResume still starts the flow.
     */
    private boolean canBeReselected = true;

    public SelfieLayoutFragment() {}

    public static SelfieLayoutFragment newInstance() {
        SelfieLayoutFragment fragment = new SelfieLayoutFragment();

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSelfieLayoutBinding.inflate(inflater, container, false);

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
        cropImageLauncher.unregister();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A restored fragment only redraws the stored crop, without asking for permission or
        // opening the camera again.
        if (isRestored()) {
            // fragment was already loaded - just reload the image view
            loadImage();
        } else {
            checkPermission();
        }
    }

    @Override
    public void onOptionReselected() {
        // Only call selfie camera while the fragment is not paused
        if (canBeReselected) {
            checkPermission();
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

        if (requestCode == CAMERA_REQUEST_CODE) {
            // Only the result code is checked, because the photo is written to selfieImage rather
            // than returned in the Intent.
            if (resultCode == Activity.RESULT_OK) {
                cropImage();
            } else {
                fallbackToPreviousState();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 246 must match the code passed in checkPermission; results with other codes are ignored
        // here.
        if (requestCode == 246) {
            PermissionUtils.handlePermissionResult(permissions, grantResults, Manifest.permission.CAMERA, permissionListener);
        }
    }

    private void checkPermission() {
        // The same permissionListener is passed here and in onRequestPermissionsResult, so both
        // paths end either in startCamera or in the denial handling.
        PermissionUtils.checkPermission(getActivity(), Manifest.permission.CAMERA, 246, permissionListener);
    }

    /**
     * A denial first steps back from an empty layout and then shows the settings warning.
     */
    private final PermissionUtils.PermissionListener permissionListener = new PermissionUtils.PermissionListener() {
        @Override
        public void onPermissionGranted() {
            startCamera();
        }

        @Override
        public void onPermissionDenied() {
            fallbackToPreviousState();
            showPermissionDeniedWarning();
        }
    };

    private void showPermissionDeniedWarning() {
        // instanceof is false for a null activity, so no warning is shown without a BaseActivity
        // host.
        if (getActivity() instanceof BaseActivity) {
            PermissionUtils.permissionDenied((BaseActivity) getActivity(), getString(R.string.alert_access_permission_inside_settings), Manifest.permission.CAMERA);
        }
    }

    private void startCamera() {
        // A new file is made on every start, so each capture gets its own file; if creation fails,
        // selfieImage is null and the camera is not started.
        selfieImage = createImageFile();
        if (getActivity() != null && selfieImage != null) {
            // A FileProvider content Uri lets the camera app write into the app's own file, and
            // the authority must match a provider declared for the app.
            Uri uri = FileProvider.getUriForFile(getActivity(), "com.c13_1forpink2.provider", selfieImage);

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
        }
    }

    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        if (getActivity() != null) {
            File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            File image = null;
            try {
                image = File.createTempFile(timeStamp, ".jpg", storageDir);

            } catch (IOException e) {
                // On failure image stays null, which startCamera takes as a reason to skip the
                // camera.
                e.printStackTrace();
            }

            return image;
        }

        return null;
    }

    private void cropImage() {
        if (getActivity() != null) {
            // The crop reads the file the camera just wrote, through a plain file Uri.
            Uri sourceUri = Uri.fromFile(selfieImage);

            CropImageOptions cropImageOptions = new CropImageOptions();
            cropImageOptions.guidelines = CropImageView.Guidelines.ON;
            cropImageOptions.activityBackgroundColor = Color.BLACK;

            cropImageLauncher.launch(new CropImageContractOptions(sourceUri, cropImageOptions));
        }
    }

    private void loadImage() {
        if (croppedImage != null) {
            binding.selfieImage.setImageURI(croppedImage);
        }
    }

    private void fallbackToPreviousState() {
        // An image already shown means an earlier capture succeeded, so a cancelled retake keeps
        // it.
        if (binding.selfieImage.getDrawable() == null) {
            if (getActivity() != null && getActivity() instanceof ShareActivity) {
                ((ShareActivity) getActivity()).setPreviousState();
            }
        }
    }
}
