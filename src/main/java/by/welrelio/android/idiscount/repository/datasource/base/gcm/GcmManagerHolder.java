/*
 * Keeps a GcmNetworkManager in a protected field so that subclasses can reach it.
 */
package by.welrelio.android.idiscount.repository.datasource.base.gcm;

import com.google.android.gms.gcm.GcmNetworkManager;

public class GcmManagerHolder {

    protected final GcmNetworkManager manager;

    public GcmManagerHolder(GcmNetworkManager manager) {
        this.manager = manager;
    }

}
