package by.welrelio.android.idiscount.repository.datasource.card.jobscheduler;

import by.welrelio.android.idiscount.repository.datasource.base.gcm.BaseGcmTask;

public class CardGcmTask extends BaseGcmTask implements CardJob {
    public CardGcmTask(com.google.android.gms.gcm.b_2 params) {
        super(params);
    }
}
