// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient of Google Play services Auth (not the
// library itself).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /**
     * Opens the stand-in sign-in screen, which offers no account and closes at once with RESULT_CANCELED.
     */
    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class);
    }

    /**
     * Nobody is signed in, so this completes successfully at once.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
