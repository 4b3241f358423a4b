// Stand-in for Google Play services' gcm Task (not served here): what GcmNetworkManager.schedule runs.
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {

    private final String serviceName;
    private final String tag;
    private final Bundle extras;

    Task(String serviceName, String tag, Bundle extras) {
        this.serviceName = serviceName;
        this.tag = tag;
        this.extras = extras;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTag() {
        return tag;
    }

    public Bundle getExtras() {
        return extras;
    }
}
