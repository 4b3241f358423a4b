/*
 * Re-registers the device with the backend each time the instance ID token is refreshed, using an
 * injected auth source.
 */
package by.welrelio.android.idiscount.core.gcm;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import com.google.android.gms.iid.InstanceIDListenerService;

public class AppInstanceIDListenerService extends InstanceIDListenerService {

    AuthRemoteSource dataSourceComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen here, before any onTokenRefresh call reads dataSourceComponent.
        DiscountApp.get(this)
                .getComponent()
                .inject(this);
    }

    @Override
    public void onTokenRefresh() {
        // Starts the registration and subscribes with no callbacks, so its result is not looked
        // at.
        dataSourceComponent.registerDevice()
                .subscribe();
    }
}
