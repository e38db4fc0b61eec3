// Stand-in for com.google.firebase.auth.FirebaseAuth of Firebase Authentication (not the library itself; the library
// is not served here, and signing in needs Google's servers). Nobody is ever signed in: getUid() and
// getCurrentUser() are null, and signing in with a credential fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * The signed-in user's id: always null.
     */
    public String getUid() {
        return null;
    }

    /**
     * The signed-in user: always null.
     */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    /**
     * The task has failed: there is no server to check the credential.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new IllegalStateException("Firebase Authentication is not available here"));
    }

    public void signOut() {
    }
}
