/*
 * Resolves file names to File objects inside the given Context's cache directory; it creates no
 * files itself.
 */
package by.welrelio.android.idiscount.core.storage;

import android.content.Context;

import java.io.File;

public class LocalStorage {

    private final Context context;

    public LocalStorage(Context context) {
        this.context = context;
    }

    public File getFile(String name) {
        return new File(context.getCacheDir(), name);
    }
}
