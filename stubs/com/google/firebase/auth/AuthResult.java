// Stand-in for com.google.firebase.auth.AuthResult of Firebase Authentication (not the library itself): the result
// type of FirebaseAuth.signInWithCredential, whose task never succeeds here.
package com.google.firebase.auth;

public interface AuthResult {
}
