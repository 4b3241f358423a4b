/*
 * Profile job scheduler whose whole behaviour comes from GcmManagerHolder; its constructor only
 * passes the given GcmNetworkManager on to that base class.
 */
package by.welrelio.android.idiscount.repository.datasource.profile.jobscheduler;

import by.welrelio.android.idiscount.repository.datasource.base.gcm.GcmManagerHolder;

import com.google.android.gms.gcm.GcmNetworkManager;

public class GcmProfileJobScheduler extends GcmManagerHolder implements ProfileJobScheduler {

    public GcmProfileJobScheduler(GcmNetworkManager gcmNetworkManager) {
        super(gcmNetworkManager);
    }
}
