/*
 * Builds an AppComponent whose calls go to two places. trackEvent and logEvent write to logcat at
 * info level under the Analytics tag, and log writes a throwable at warn level. handleError and
 * reportError send the throwable to Crashlytics.
 */
package by.welrelio.android.idiscount.di.component;

import android.content.Context;
import android.util.Log;

import by.welrelio.android.idiscount.app.AppComponent;
import com.crashlytics.android.Crashlytics;

public class AppComponentModule {

    public AppComponent provideAppComponent(final Context context) {
        return new AppComponent() {
            @Override
            public void logEvent(String event) {
                Log.i("Analytics", event);
            }

            @Override
            public void trackEvent(String event) {
                // trackEvent delegates to logEvent, so tracked events end up only in logcat.
                logEvent(event);
            }

            @Override
            public void handleError(Throwable throwable) {
                reportError(throwable);
            }

            @Override
            public void reportError(Throwable throwable) {
                Crashlytics.logException(throwable);
            }

            @Override
            public void log(Throwable throwable) {
                Log.w("AppComponent", throwable);
            }
        };
    }
}
