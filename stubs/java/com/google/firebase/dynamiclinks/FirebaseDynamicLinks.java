// Stand-in for Firebase Dynamic Links (not served here): resolves locally, without a server. An http(s) link
// with a "link" query parameter (https://<host>/?link=<url-encoded deep link>) yields that deep link, a link on
// the app's link host (-Didiscount.links.host, default links.cardservice.example, the host the backend's deep
// links use) yields itself; any other link yields null data (not a dynamic link).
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
        if (link == null && !System.getProperty("idiscount.links.host", "links.cardservice.example").equalsIgnoreCase(uri.getHost())) {
            return null;
        }
        return new PendingDynamicLinkData(link != null ? Uri.parse(link) : uri);
    }
}
