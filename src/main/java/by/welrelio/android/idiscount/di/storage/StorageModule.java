/*
 * Builds the app's AppPreferences as a new SharedPreferencesStorage over the given Context on
 * every call, with no caching.
 */
package by.welrelio.android.idiscount.di.storage;

import android.content.Context;

import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.core.prefs.SharedPreferencesStorage;

public class StorageModule {

    public AppPreferences provideStorage(Context context) {
        return new SharedPreferencesStorage(context);
    }

}
