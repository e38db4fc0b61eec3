// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn of Google Play services Auth (not the library
// itself). Signing in with a Google account needs Play services and Google's servers; here there is no account, so
// every sign-in ends cancelled. GoogleSignInOptions and GoogleSignInAccount are the real classes from
// play-services-base.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    /**
     * Reads the result the sign-in screen sent back. No account is ever signed in here, so the task has always
     * failed with an ApiException whose status is CommonStatusCodes.CANCELED.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED, "No Google account here")));
    }
}
