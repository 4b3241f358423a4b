/*
 * Builds the image loader by wrapping the Glide request manager obtained for the given Context in
 * ImageLoaderImpl.
 */
package by.welrelio.android.idiscount.injection.preferences;

import android.content.Context;

import com.bumptech.glide.Glide;

import by.welrelio.android.idiscount.image.ImageLoader;
import by.welrelio.android.idiscount.image.ImageLoaderImpl;

public class PreferencesModule {

    public ImageLoader providePreferences(Context context) {
        return new ImageLoaderImpl(Glide.with(context));
    }
}
