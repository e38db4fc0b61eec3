// Stand-in for com.google.firebase.auth.AuthCredential of Firebase Authentication (not the library itself): proof of
// a sign-in with another provider, made by GoogleAuthProvider.getCredential. The stand-in FirebaseAuth accepts none,
// so it carries nothing.
package com.google.firebase.auth;

public class AuthCredential {

    AuthCredential() {
    }
}
