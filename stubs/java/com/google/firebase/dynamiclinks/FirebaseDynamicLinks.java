// Stand-in for Firebase Dynamic Links (not served here): resolves locally, without a server. An http(s) link
// with a "link" query parameter (https://<host>/?link=<url-encoded deep link>) yields that deep link, any
// other http(s) link yields itself; no link or another scheme yields null data (not a dynamic link).
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return getDynamicLink(intent != null ? intent.getData() : null);
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLinkUri) {
        return Tasks.forResult(resolve(dynamicLinkUri));
    }

    private static PendingDynamicLinkData resolve(Uri uri) {
        if (uri == null || !uri.isHierarchical()
                || !("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))) {
            return null;
        }
        String link = uri.getQueryParameter("link");
        return new PendingDynamicLinkData(link != null ? Uri.parse(link) : uri);
    }
}
