// Stand-in for com.google.firebase.auth.GoogleAuthProvider of Firebase Authentication (not the library itself).
package com.google.firebase.auth;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    /**
     * A credential from a Google ID token and/or access token (either may be null).
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential();
    }
}
