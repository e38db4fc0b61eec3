/*
 * Renders a view into a PNG, saves it in the activity's cache directory and offers it with a
 * caption through the system share chooser. share runs the steps in order: createBitmap draws the
 * view, saveImage writes the file and exposes it as a content URI, and an ACTION_SEND intent
 * carries that URI and the text.
 */
package com.c25k.reboot.share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

object ImageSharing {

    fun share(activity: Activity, view: View, text: String) {
        val imageBitmap = createBitmap(view)
        val imageUri = saveImage(activity, imageBitmap)
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        activity.startActivity(Intent.createChooser(shareIntent, "Share image"))
    }

    private fun saveImage(activity: Activity, viewBitmap: Bitmap): Uri {
        // The file name is fixed, so every share overwrites the previous image.
        val imageFile = File(activity.cacheDir, "image.png")
        FileOutputStream(imageFile).use { fileOutputStream ->
            viewBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        }
        // The authority must match a FileProvider declared as the app's package name plus
        // ".provider", or getUriForFile throws.
        val imageUri = FileProvider.getUriForFile(
            activity,
            activity.applicationContext.packageName + ".provider",
            imageFile
        )
        activity.grantUriPermission(
            "android", imageUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        return imageUri
    }

    private fun createBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }
}
