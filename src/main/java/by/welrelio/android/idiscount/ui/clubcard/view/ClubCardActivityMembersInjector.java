/*
 * Sets the activity's sessionManager field from a provider when dependency injection runs.
 * createInjector and the constructor only wrap the provider. injectMembers asks the provider for a
 * value on every call and rejects a null activity with a NullPointerException.
 */
package by.welrelio.android.idiscount.ui.clubcard.view;

import javax.inject.Provider;

import dagger.MembersInjector;

import by.welrelio.android.idiscount.image.ImageLoader;

public final class ClubCardActivityMembersInjector implements MembersInjector<ClubCardActivity> {
    private final Provider<ImageLoader> sessionManagerProvider;

    public ClubCardActivityMembersInjector(Provider<ImageLoader> sessionManagerProvider) {
        // Checked only when Java assertions are enabled; otherwise a null provider fails later, in
        // injectMembers.
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static MembersInjector<ClubCardActivity> createInjector(Provider<ImageLoader> sessionManagerProvider) {
        return new ClubCardActivityMembersInjector(sessionManagerProvider);
    }

    @Override
    public void injectMembers(ClubCardActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.sessionManager = sessionManagerProvider.get();
        }
    }
}
