// Stand-in for com.google.firebase.dynamiclinks.PendingDynamicLinkData of Firebase Dynamic Links (not the library
// itself). The stand-in FirebaseDynamicLinks never has a pending link, so nothing makes one.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public abstract class PendingDynamicLinkData {

    public abstract Uri getLink();
}
