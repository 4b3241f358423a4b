package by.welrelio.android.idiscount.ui.splash.injection;

import com.google.firebase.a.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashFirebaseFactory implements Factory<a_2> {

    private final SplashModule module;

    public SplashFirebaseFactory(SplashModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public a_2 get() {
        return Preconditions.checkNotNull(
        module.provideFirebase(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<a_2> create(SplashModule module) {
        return new SplashFirebaseFactory(module);
    }
}
