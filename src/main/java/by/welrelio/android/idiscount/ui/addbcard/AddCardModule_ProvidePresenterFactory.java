/*
 * Supplies add-card presenters to a Dagger-style graph by taking each dependency from its Provider
 * and passing them to AddCardModule.providePresenter. The constructor stores the module and four
 * providers. get resolves all four providers on every call, so with AddCardModule as shown each
 * call builds a fresh presenter, and a null result is refused.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import by.welrelio.android.idiscount.core.api.OcrApi;
import by.welrelio.android.idiscount.core.repository.UserRepository;
import by.welrelio.android.idiscount.core.usecase.UseCase;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;

public final class AddCardModule_ProvidePresenterFactory implements dagger.internal.Factory {
    private final AddCardModule module;

    private final javax.inject.Provider<UseCase> useCaseProvider;

    private final javax.inject.Provider<BusinessCardDataSource> dataSourceProvider;

    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    private final javax.inject.Provider<OcrApi> ocrApiProvider;

    /**
     * Delegates to get and returns the same presenter typed as a plain Object.
     */
    public Object b() {
        return get();
    }

    public AddCardModule_ProvidePresenterFactory(AddCardModule module,
                                                 javax.inject.Provider<UseCase> useCaseProvider,
                                                 javax.inject.Provider<BusinessCardDataSource> dataSourceProvider,
                                                 javax.inject.Provider<UserRepository> userRepositoryProvider,
                                                 javax.inject.Provider<OcrApi> ocrApiProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later, when get dereferences it, with a NullPointerException.
        assert module != null;
        this.module = module;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert ocrApiProvider != null;
        this.ocrApiProvider = ocrApiProvider;
    }

    /**
     * Calls each provider's get in parameter order every time; checkNotNull throws a
     * NullPointerException carrying the message below if providePresenter returned null.
     */
    public AddCardContract.AddCardPresenter get() {
        return dagger.internal.Preconditions.checkNotNull(
                module.providePresenter(
                        useCaseProvider.get(), dataSourceProvider.get(), userRepositoryProvider.get(), ocrApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the public constructor, returned as a Factory of the
     * presenter interface.
     */
    public static dagger.internal.Factory<AddCardContract.AddCardPresenter> create(
            AddCardModule module,
            javax.inject.Provider<UseCase> useCaseProvider,
            javax.inject.Provider<BusinessCardDataSource> dataSourceProvider,
            javax.inject.Provider<UserRepository> userRepositoryProvider,
            javax.inject.Provider<OcrApi> ocrApiProvider) {
        return new AddCardModule_ProvidePresenterFactory(
                module, useCaseProvider, dataSourceProvider, userRepositoryProvider, ocrApiProvider);
    }
}
