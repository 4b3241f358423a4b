/*
 * Dagger members injector for BaseCardActivity: injectMembers fetches an ImageLoader from the
 * provider given to create or the constructor and writes it into the activity's imageLoader field,
 * so that field must be reachable from this package.
 */
package by.welrelio.android.idiscount.ui.card.view;

import by.welrelio.android.idiscount.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMembersInjector implements MembersInjector<BaseCardActivity> {
    private final Provider<ImageLoader> imageLoaderProvider;

    public ActivityMembersInjector(Provider<ImageLoader> imageLoaderProvider) {
        // Checked only when assertions are enabled.
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static MembersInjector<BaseCardActivity> create(Provider<ImageLoader> imageLoaderProvider) {
        return new ActivityMembersInjector(imageLoaderProvider);
    }

    @Override
    public void injectMembers(BaseCardActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.imageLoader = imageLoaderProvider.get();
    }
}
