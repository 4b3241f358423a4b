/*
 * Dagger factory that builds UserCardInteractor through UserCardModule.provideInteractor. It holds
 * the module plus providers for the data source and the mapper. On each get it pulls one value
 * from each provider and hands both to the module, which constructs a new interactor every time.
 * The static create method only wraps the constructor.
 */
package by.welrelio.android.idiscount.ui.usercard.di;

import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.ui.usercard.mapper.CardMapper;
import by.welrelio.android.idiscount.ui.usercard.presentation.UserCardInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserCardInteractor_Factory implements Factory<UserCardInteractor> {
    private final UserCardModule module;
    private final Provider<CardDataSource> cardDataSourceProvider;
    private final Provider<CardMapper> cardMapperProvider;

    public UserCardInteractor_Factory(
        UserCardModule module,
        Provider<CardDataSource> cardDataSourceProvider,
        Provider<CardMapper> cardMapperProvider
    ) {
        // These null checks are Java asserts, so they run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert cardDataSourceProvider != null;
        this.cardDataSourceProvider = cardDataSourceProvider;
        assert cardMapperProvider != null;
        this.cardMapperProvider = cardMapperProvider;
    }

    @Override
    public UserCardInteractor get() {
        // Providers are called in argument order, data source then mapper, on every get. A null
        // interactor from the module raises NullPointerException with the message below.
        return Preconditions.checkNotNull(
            module.provideInteractor(cardDataSourceProvider.get(), cardMapperProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserCardInteractor> create(
        UserCardModule module,
        Provider<CardDataSource> cardDataSourceProvider,
        Provider<CardMapper> cardMapperProvider
    ) {
        return new UserCardInteractor_Factory(module,
                                              cardDataSourceProvider,
                                              cardMapperProvider);
    }
}
