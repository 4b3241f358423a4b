/*
 * Supplies the DiscountApp held by AppModule in the Dagger factory style.
 */
package by.welrelio.android.idiscount.di;

import by.welrelio.android.idiscount.DiscountApp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscountAppFactory implements Factory<DiscountApp> {
    private final AppModule module;

    public DiscountAppFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DiscountApp get() {
        // provideApp returns the app stored in AppModule, so a module built with null fails here
        // with NullPointerException.
        return Preconditions.checkNotNull(
                module.provideApp(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DiscountApp> create(AppModule module) {
        return new DiscountAppFactory(module);
    }
}
