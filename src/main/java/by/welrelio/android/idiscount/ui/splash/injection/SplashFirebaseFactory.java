/*
 * Supplies FirebaseDynamicLinks to the Dagger graph by calling SplashModule.provideFirebase on
 * every get. A null result is turned into a NullPointerException carrying the given message
 * instead of being returned.
 */
package by.welrelio.android.idiscount.ui.splash.injection;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashFirebaseFactory implements Factory<FirebaseDynamicLinks> {

    private final SplashModule module;

    public SplashFirebaseFactory(SplashModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FirebaseDynamicLinks get() {
        return Preconditions.checkNotNull(
        module.provideFirebase(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FirebaseDynamicLinks> create(SplashModule module) {
        return new SplashFirebaseFactory(module);
    }
}
