/*
 * Supplies CardPreferences by passing the Context from its provider to
 * DataSourceModule.provideCardPreferences on every get(), with nothing cached between calls.
 */
package by.welrelio.android.idiscount.di.factory;

import android.content.Context;

import by.welrelio.android.idiscount.repository.datasource.card.push.CardPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardDataSourceFactory2 implements Factory<CardPreferences> {
    private final DataSourceModule module;

    private final Provider<Context> contextProvider;

    public CardDataSourceFactory2(DataSourceModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public CardPreferences get() {
        // The provider is read inside get(), not in the constructor, so the Context is resolved
        // only when a CardPreferences is requested; a null result throws NullPointerException with
        // the message below.
        return Preconditions.checkNotNull(
                module.provideCardPreferences(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CardPreferences> create(DataSourceModule module, Provider<Context> contextProvider) {
        return new CardDataSourceFactory2(module, contextProvider);
    }
}
