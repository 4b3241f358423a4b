/*
 * Background task service that blocks until the card data source's push-receive sync completes.
 * initialize obtains the data source from the application component.
 */
package by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.service;

import android.os.Bundle;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.repository.datasource.base.gcm.service.BaseGcmTaskService;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;

public class IsPushReceiveTaskService extends BaseGcmTaskService {

    /**
     * Package-private so IsPushReceiveTaskServiceInjector in the same package can write it.
     */
    CardDataSource cardRepository;

    @Override
    public void initialize() {
        DiscountApp.get(this)
                .getComponent()
                .inject(this);
    }

    @Override
    public void execute(Bundle extras) {
        // Waiting through toBlocking().value() makes the push-receive sync finish within execute;
        // the resulting Boolean is unboxed and dropped.
        cardRepository.syncPushReceives()
                .toBlocking()
                .value().booleanValue();
    }
}
