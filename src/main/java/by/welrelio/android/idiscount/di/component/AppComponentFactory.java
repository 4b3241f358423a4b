/*
 * Supplies AppComponent in the Dagger factory style. Each get() takes a Context from its provider
 * and passes it to AppComponentModule.provideAppComponent, with no caching here.
 */
package by.welrelio.android.idiscount.di.component;

import android.content.Context;

import by.welrelio.android.idiscount.app.AppComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppComponentFactory implements Factory<AppComponent> {
    private final AppComponentModule module;

    private final Provider<Context> contextProvider;

    public AppComponentFactory(AppComponentModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppComponent get() {
        // checkNotNull rejects a null component from the module with a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideAppComponent(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppComponent> create(AppComponentModule module, Provider<Context> contextProvider) {
        return new AppComponentFactory(module, contextProvider);
    }
}
