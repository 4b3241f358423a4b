/*
 * Adapts BusinessCardModule to Dagger's Factory interface so the container can obtain presenters.
 * The constructor stores the module and two providers. Each get() pulls a UseCase and a
 * BusinessCardDataSource from those providers, passes them to providePresenter, and rejects a null
 * result.
 */
package by.welrelio.android.idiscount.ui.businesscard;

import by.welrelio.android.idiscount.core.usecase.UseCase;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implementation of
 * {@link javax.inject.Provider provider} interface for creation
 * BusinessCardPresenter instances in DI-container
 */
public final class BusinessCardPresenterFactory implements Factory<BusinessCardContract.Presenter> {

    private final BusinessCardModule module;
    private final Provider<UseCase> interactorProvider;
    private final Provider<BusinessCardDataSource> repositoryProvider;

    public BusinessCardPresenterFactory(BusinessCardModule module,
                                        Provider<UseCase> interactorProvider,
                                        Provider<BusinessCardDataSource> repositoryProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later in get().
        assert module != null;
        this.module = module;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BusinessCardContract.Presenter get() {
        // Because providePresenter builds a new object each time, every get() yields a distinct
        // presenter; a null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(interactorProvider.get(), repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BusinessCardContract.Presenter> create(BusinessCardModule module,
                                                                 Provider<UseCase> interactorProvider,
                                                                 Provider<BusinessCardDataSource> repositoryProvider) {
        return new BusinessCardPresenterFactory(module, interactorProvider, repositoryProvider);
    }
}
