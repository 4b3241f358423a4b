/*
 * Supplies UseCase in the Dagger factory style. Each get() takes a BusinessCardDataSource from its
 * provider and passes it to UseCaseModule.provideUseCase; nothing is cached here.
 */
package by.welrelio.android.idiscount.core.usecase;

import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseFactory implements Factory<UseCase> {
    private final UseCaseModule module;
    private final Provider<BusinessCardDataSource> dataSourceProvider;

    public UseCaseFactory(UseCaseModule module, Provider<BusinessCardDataSource> dataSourceProvider) {
        // The asserts are active only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public UseCase get() {
        // A null from provideUseCase turns into a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideUseCase(dataSourceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UseCase> create(UseCaseModule module,
                                          Provider<BusinessCardDataSource> dataSourceProvider) {
        return new UseCaseFactory(module, dataSourceProvider);
    }
}
