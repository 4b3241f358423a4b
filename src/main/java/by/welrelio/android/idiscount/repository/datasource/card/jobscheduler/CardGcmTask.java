/*
 * Card-specific job holder: passes the GcmNetworkManager up to GcmManagerHolder and tags itself
 * with the empty CardJob interface.
 */
package by.welrelio.android.idiscount.repository.datasource.card.jobscheduler;

import by.welrelio.android.idiscount.repository.datasource.base.gcm.GcmManagerHolder;

public class CardGcmTask extends GcmManagerHolder implements CardJob {
    public CardGcmTask(com.google.android.gms.gcm.GcmNetworkManager params) {
        super(params);
    }
}
