/*
 * Supplies the application Context in the Dagger factory style. Each get() takes the DiscountApp
 * from its provider and asks AppModule.provideContext for its application context.
 */
package by.welrelio.android.idiscount.di;

import android.content.Context;

import by.welrelio.android.idiscount.DiscountApp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppContextFactory implements Factory<Context> {
    private final AppModule module;

    private final Provider<DiscountApp> appProvider;

    public AppContextFactory(AppModule module, Provider<DiscountApp> appProvider) {
        // The asserts check arguments only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    @Override
    public Context get() {
        // checkNotNull turns a null context into a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideContext(appProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule module, Provider<DiscountApp> appProvider) {
        return new AppContextFactory(module, appProvider);
    }
}
