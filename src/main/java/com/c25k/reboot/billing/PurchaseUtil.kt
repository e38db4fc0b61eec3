/*
 * Asks the Google Play Developer API whether any purchase in a list is a subscription that has not
 * yet expired. existValidPurchase builds an AndroidPublisher authorized by a service-account
 * credential. That credential is loaded from a P12 key asset, which getFile and
 * createFileFromInputStream first copy into the cache directory. On a background thread,
 * verifyPurchase queries each purchase in turn until one's expiry is later than now. The true or
 * false result is then posted to the listener on the main thread. Failures while reading the key,
 * building the credential or querying a purchase are logged and become null rather than thrown.
 */
package com.c25k.reboot.billing

import android.util.Log
import com.c25k.reboot.BuildConfig
import com.c25k.reboot.RunningApp
import com.c25k.reboot.sharesubscription.PurchaseData
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential
import com.google.api.client.http.apache.ApacheHttpTransport
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.androidpublisher.AndroidPublisher
import com.google.api.services.androidpublisher.model.SubscriptionPurchase
import com.zenlabs.subscription.core.doAsync
import com.zenlabs.subscription.core.postOnMainThread
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException
import timber.log.Timber

object PurchaseUtil {

    private const val TAG = "SubscriptionSharingManager"

    /**
     * Path inside the app's assets that getFile opens.
     */
    const val FILE_NAME = "serviceAccountFiles/sample-project-key.p12"
    const val EMAIL_ADDRESS = "play-publisher@sample-project.iam.example"

    /**
     * The listener is called exactly once, with false when the list is empty or no purchase
     * qualifies.
     */
    fun existValidPurchase(
        purchases: List<PurchaseData>,
        subscriptionDetectionListener: SubscriptionDetectionListener
    ) {
        Log.i(TAG, "Start the exist valid purchase verification.")
        var existValidPurchase = false
        // Built on the calling thread before doAsync, so copying the key file and building the
        // credential happen synchronously here.
        val androidPublisher = createAndroidPublisher()
        doAsync {
            // The loop stops at the first valid purchase: with three purchases where the second is
            // unexpired, the third is never queried.
            for (purchase in purchases) {
                val purchasedSubscription = verifyPurchase(purchase, androidPublisher)
                // A null response counts as not valid, and an expiry equal to the current
                // millisecond also fails the strict greater-than check.
                if (purchasedSubscription != null && purchasedSubscription.expiryTimeMillis > System.currentTimeMillis()) {
                    Log.i(TAG, "Valid purchase: $purchase")
                    existValidPurchase = true
                    break
                }
            }
            // The listener runs on the main thread, whatever the outcome.
            postOnMainThread {
                Log.i(TAG, "Exist valid purchase: $existValidPurchase")
                subscriptionDetectionListener.validSubscriptionDetected(existValidPurchase)
            }
        }
    }

    private fun verifyPurchase(purchaseData: PurchaseData, androidPublisher: AndroidPublisher): SubscriptionPurchase? {
        Log.i(TAG, "Verify purchase: $purchaseData")
        val packageName = purchaseData.appId
        val subscriptionId = purchaseData.purchasedItemId
        val token = purchaseData.purchasedItemToken
        // If the app id, item id or token is missing, this returns null without a network call.
        return if (packageName != null && subscriptionId != null && token != null) {
            try {
                val subscriptionPurchase = androidPublisher
                    .purchases()
                    .subscriptions()
                    .get(packageName, subscriptionId, token)

                // execute performs the blocking HTTP request, which is why this runs inside
                // doAsync.
                subscriptionPurchase.execute()

            } catch (e: IOException) {
                Log.i(TAG, "Verification failed: $e")
                e.printStackTrace()
                null
            }
        } else null
    }

    /**
     * API calls use the Apache transport, while the credential uses NetHttpTransport for its own
     * token requests.
     */
    private fun createAndroidPublisher(): AndroidPublisher {
        val credential = buildGoogleCredential()

        return AndroidPublisher
            .Builder(ApacheHttpTransport(), JacksonFactory.getDefaultInstance(), credential)
            .setApplicationName(BuildConfig.APPLICATION_ID)
            .build()
    }

    /**
     * Returns null when the key file could not be produced or fails to load, with access scoped to
     * the androidpublisher API.
     */
    private fun buildGoogleCredential(): GoogleCredential? {
        val p12File: File? = getFile()

        try {
            if (p12File != null) {
                return GoogleCredential.Builder()
                    .setTransport(NetHttpTransport())
                    .setJsonFactory(JacksonFactory.getDefaultInstance())
                    .setServiceAccountId(EMAIL_ADDRESS)
                    .setServiceAccountScopes(setOf("https://www.googleapis.com/auth/androidpublisher"))
                    .setServiceAccountPrivateKeyFromP12File(p12File)
                    .build()
            }
        } catch (e: GeneralSecurityException) {
            Timber.i(e)
        } catch (e: IOException) {
            Timber.i(e)
        }

        return null
    }

    /**
     * Opens the asset and returns its cached copy, or null if the asset cannot be opened.
     */
    private fun getFile(): File? {
        try {
            val inputStream = RunningApp.getApp().assets.open(FILE_NAME)
            return createFileFromInputStream(inputStream)
        } catch (e: IOException) {
            Timber.i(e)
        }

        return null
    }

    // Copies the key asset into the cache dir so it can be loaded as a file.
    private fun createFileFromInputStream(inputStream: InputStream): File? {
        var f: OutputStream? = null
        try {
            // The name comes from the application ID with dots replaced by underscores, e.g. a.b.c
            // gives a_b_c_subscription_file.p12, and each call overwrites that same file.
            val file = File(
                RunningApp.getApp().cacheDir,
                BuildConfig.APPLICATION_ID.replace(".", "_") + "_subscription_file.p12"
            )
            f = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var length: Int
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while (inputStream.read(buffer).also { length = it } > 0) {
                f.write(buffer, 0, length)
            }
            return file
        } catch (e: IOException) {
            Timber.i(e)
        } finally {
            // Both streams are closed whether or not the copy succeeded, and close errors are only
            // logged.
            if (f != null) {
                try {
                    f.close()
                } catch (e: IOException) {
                    Timber.i(e)
                }
            }
            try {
                inputStream.close()
            } catch (e: IOException) {
                Timber.i(e)
            }
        }
        // Reached only after an IOException during the copy, so any partly written file stays in
        // the cache.
        return null
    }

    /**
     * A single callback that gets the boolean outcome of existValidPurchase.
     */
    interface SubscriptionDetectionListener {
        fun validSubscriptionDetected(validSubscription: Boolean)
    }
}
