/*
 * Profile job scheduler whose whole behaviour comes from BaseGcmJobScheduler; its constructor only
 * passes the given b_2 instance on to that base class.
 */
package by.welrelio.android.idiscount.repository.datasource.profile.jobscheduler;

import by.welrelio.android.idiscount.repository.datasource.base.gcm.BaseGcmJobScheduler;

import com.google.android.gms.gcm.b_2;

public class GcmProfileJobScheduler extends BaseGcmJobScheduler implements ProfileJobScheduler {

    public GcmProfileJobScheduler(b_2 gcmNetworkManager) {
        super(gcmNetworkManager);
    }
}
