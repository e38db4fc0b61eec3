/*
 * Gives each installation a stable external user ID. The first call builds an MD5 hex string from
 * a random UUID plus the current time in seconds and stores it in preferences; later calls return
 * the stored value. SharedPreferencesUtils must already be initialized.
 */
package com.c25k.reboot.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class UserIdUtils {

    public static String getExternalUserId() {
        // A null default marks an ID that was never created; an empty stored string is returned as
        // it is.
        String userId = SharedPreferencesUtils.getInstance().get(SharedPreferencesUtils.SHARED_PREF_EXTERNAL_USER_ID, null);
        if (userId == null) {
            String idUser = createExternalUserId();
            SharedPreferencesUtils.getInstance().set(SharedPreferencesUtils.SHARED_PREF_EXTERNAL_USER_ID, idUser);
            LogService.log("UUID", idUser);
            return idUser;
        } else {
            LogService.log("UUID", userId);
            return userId;
        }
    }

    private static String createExternalUserId() {
        var uuid = UUID.randomUUID().toString();
        if (!uuid.isEmpty()) {
            // The hashed input is the UUID, a dash and the seconds since the epoch.
            return hashWithMD5(uuid + "-" + getCurrentTimestamp());
        } else {
            // Fallback seed: a shuffled 25-character slice of this alphabet, hashed with the same
            // timestamp suffix.
            var clearText = "abcdefghijklmnoprstuvwxyzABCDEFGHIJKLMNOPRSTUVWXYZ0123456789-";
            clearText = shuffleString(clearText);
            return hashWithMD5(clearText + "-" + getCurrentTimestamp());
        }
    }

    private static String getCurrentTimestamp() {
        return Long.toString(System.currentTimeMillis() / 1000L);
    }

    private static String hashWithMD5(String clearText) {
        String hashedValue = "";

        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(clearText.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Each byte becomes hex without zero padding, so 0x0A appends "a" rather than
                // "0a", and the result can be shorter than 32 characters.
                hexString.append(Integer.toHexString(0xFF & aMessageDigest));
            }

            hashedValue = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            // On this failure the empty string set above is returned, and the error is logged.
            LogService.log("GeneralUserId", e.getLocalizedMessage());
        }

        return hashedValue;
    }

    private static String shuffleString(String text) {
        String shuffled = "";
        // Splits the text into one string per character so Collections.shuffle can reorder them in
        // place in the fixed-size list from Arrays.asList.
        List<String> characters = Arrays.asList(text.split(""));
        Collections.shuffle(characters);

        for (String character : characters) {
            shuffled += character;
        }

        // Keeps the first 25 shuffled characters, so the input needs at least 25 characters.
        return shuffled.substring(0, 25);
    }

}
