// Stand-in for Google Play services Auth's sign-in screen (com.google.android.gms.auth.api.signin.internal
// .SignInHubActivity; not the library itself). With no Play services there is no account to choose, so it closes at
// once with RESULT_CANCELED and no data. The app's manifest declares it, as the library's own manifest would.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
