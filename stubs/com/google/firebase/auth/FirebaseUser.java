// Stand-in for com.google.firebase.auth.FirebaseUser of Firebase Authentication (not the library itself). The
// stand-in FirebaseAuth never has a user, so nothing makes one.
package com.google.firebase.auth;

public abstract class FirebaseUser {

    public abstract String getEmail();
}
