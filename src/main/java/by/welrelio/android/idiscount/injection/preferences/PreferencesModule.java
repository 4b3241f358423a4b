package by.welrelio.android.idiscount.injection.preferences;

import android.content.Context;

import com.a.a.g_2;

import by.welrelio.android.idiscount.image.ImageLoader;
import by.welrelio.android.idiscount.image.ImageLoaderImpl;

public class PreferencesModule {

    public ImageLoader providePreferences(Context context) {
        return new ImageLoaderImpl(g_2.b(context));
    }
}
