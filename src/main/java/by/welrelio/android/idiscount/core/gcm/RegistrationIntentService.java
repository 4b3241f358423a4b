/*
 * Fetches a GCM token for this app instance and registers it with the backend through a blocking
 * API call. Only when the backend reports no errors does it store the token, together with the
 * current version code, in private preferences. onCreate injects apiService, which onHandleIntent
 * relies on. The work runs on the IntentService worker thread, which is why blocking calls are
 * acceptable.
 */
package by.welrelio.android.idiscount.core.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.api.entity.request.RegisterDeviceRequestModel;
import by.welrelio.android.idiscount.core.api.entity.response.RegisterDeviceResponse;
import by.welrelio.android.idiscount.r.R;
import com.google.android.gms.iid.InstanceID;
import timber.log.Timber;

import java.io.IOException;

@Deprecated
public class RegistrationIntentService extends IntentService {

    private final String senderId = "YOUR_GCM_SENDER_ID";

    private final String preferencesName = "gcm_pref";

    IdiscountApi apiService;

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DiscountApp.get(getApplicationContext())
                .getComponent()
                .inject(this);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        InstanceID instanceID = InstanceID.getInstance(this);
        String token;
        try {
            // getToken blocks and may throw IOException; the sender id comes from a string
            // resource and the scope is GCM.
            token = instanceID.getToken(getString(R.string.gcm_sender_id),
                    "GCM", null);
            // Nothing is written when the backend call fails or reports errors, so the preferences
            // are left unchanged.
            if (registerDevice(token)) {
                saveRegistrationId(token);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public boolean registerDevice(String token) throws IOException {
        RegisterDeviceRequestModel requestModel = new RegisterDeviceRequestModel(token);
        // execute runs the request synchronously; body() is null for an unsuccessful HTTP
        // response, which then counts as a failure.
        RegisterDeviceResponse response =  apiService.registerDeviceLegacy(requestModel)
                .execute().body();
        if (response != null) {
            Timber.d(response.toString());
        }
        // Success needs both a parsed body and a null errors value.
        return (response != null && response.getErrors() == null);
    }

    private void saveRegistrationId(String regId) {
        SharedPreferences gcmPref = getPreferences();
        int appVersion = getAppVersion();
        Timber.i("Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = gcmPref.edit();
        editor.putString("registration_id", regId);
        editor.putInt("appVersion", appVersion);
        // apply writes in the background and reports no failure to the caller.
        editor.apply();
    }

    private SharedPreferences getPreferences() {
        return getApplicationContext().getSharedPreferences(
                preferencesName,
                MODE_PRIVATE);
    }

    private int getAppVersion() {
        try {
            PackageInfo packageInfo = getApplicationContext().getPackageManager()
                    .getPackageInfo(getApplicationContext().getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing own package is turned into an unchecked exception, ending onHandleIntent
            // with that error.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

}
