/*
 * Builds the storage objects: a LocalStorage over a given Context, and a GcmRepository over a
 * client and that storage. Each call returns a new instance.
 */
package by.welrelio.android.idiscount.core.storage;

import android.content.Context;

import okhttp3.OkHttpClient;

public class LocalStorageModule {

    public LocalStorage provideLocalStorage(Context context) {
        return new LocalStorage(context);
    }

    public GcmRepository provideGcmRepository(OkHttpClient client, LocalStorage storage) {
        return new GcmRepository(client, storage);
    }

}
