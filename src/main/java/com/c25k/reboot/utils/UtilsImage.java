/*
 * Keeps a local PNG cache of remote images in a private app directory named after the app_name
 * string. loadAndSaveBitmap checks the cache through loadBitmap and, on a miss, downloads the
 * image with Glide and writes it with saveBitmapToFile. Both derive the same path from the URL's
 * last segment, so a saved image is found on the next call.
 */
package com.c25k.reboot.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UtilsImage {

    private static final String TAG = UtilsImage.class.getSimpleName();

    /**
     * getDir creates the directory when it does not exist yet.
     */
    private static File getFolder(Context context) {
        ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
        return cw.getDir(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    /**
     * Returns at once, and nothing comes back to the caller; the download and save finish later,
     * asynchronously. A cached file that exists but cannot be decoded counts as a miss and is
     * downloaded again.
     */
    public static void loadAndSaveBitmap(String imageUrl) {
        Bitmap bitmap = loadBitmap(RunningApp.getApp(), imageUrl);
        if (bitmap == null) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(0);
            Glide.with(RunningApp.getApp())
                    .applyDefaultRequestOptions(requestOptions)
                    .asBitmap()
                    .load(imageUrl)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false lets Glide finish the request with its usual
                            // handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            if (bitmap != null) {
                                saveBitmapToFile(RunningApp.getApp(), imageUrl, bitmap);
                                LogService.log(TAG, "bundle page downloaded " + imageUrl);
                            }
                            return false;
                        }
                    })
                    .submit();
        }
    }

    private static void saveBitmapToFile(@NonNull Context context,
                                         String imageUrl, Bitmap bmp) {
        File dir = getFolder(context);
        // For a URL ending in /images/page1.jpg the file is page1.jpg.png, so two URLs with the
        // same last segment share one file; a URL with no slash uses the whole string.
        String fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length());

        String fullPath = dir.getPath() + File.separator + fileName + ".png";
        File file = new File(fullPath);

        try (FileOutputStream fOS = new FileOutputStream(file)) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value does not change the output; an existing file
            // with the same name is overwritten.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);

            fOS.write(stream.toByteArray());
            fOS.flush();
            fOS.close();
        } catch (IOException e) {
            LogService.log(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Returns null when the file is missing or BitmapFactory cannot decode it.
     */
    private static Bitmap loadBitmap(@NonNull Context context, String imageUrl) {
        Bitmap bitmap = null;

        File dir = getFolder(context);
        String fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length());

        String fullPath = dir.getPath() + File.separator + fileName + ".png";
        File file = new File(fullPath);

        if (file.exists()) {
            bitmap = BitmapFactory.decodeFile(file.getPath());
        }

        return bitmap;
    }
}
