package by.welrelio.android.idiscount.ui.addbcard;

import by.welrelio.android.idiscount.core.api.OcrApi;
import by.welrelio.android.idiscount.core.repository.UserRepository;
import by.welrelio.android.idiscount.core.usecase.UseCase;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;

public final class AddCardModule_ProvidePresenterFactory implements a.a.b_2 {
    private final AddCardModule module;

    private final javax.a.a_2<UseCase> useCaseProvider;

    private final javax.a.a_2<BusinessCardDataSource> dataSourceProvider;

    private final javax.a.a_2<UserRepository> userRepositoryProvider;

    private final javax.a.a_2<OcrApi> ocrApiProvider;

    @Override
    public Object b() {
        return get();
    }

    public AddCardModule_ProvidePresenterFactory(AddCardModule module,
                                                 javax.a.a_2<UseCase> useCaseProvider,
                                                 javax.a.a_2<BusinessCardDataSource> dataSourceProvider,
                                                 javax.a.a_2<UserRepository> userRepositoryProvider,
                                                 javax.a.a_2<OcrApi> ocrApiProvider) {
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

    public AddCardContract.AddCardPresenter get() {
        return a.a.c_2.a(
                module.providePresenter(
                        useCaseProvider.b(), dataSourceProvider.b(), userRepositoryProvider.b(), ocrApiProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.b_2<AddCardContract.AddCardPresenter> create(
            AddCardModule module,
            javax.a.a_2<UseCase> useCaseProvider,
            javax.a.a_2<BusinessCardDataSource> dataSourceProvider,
            javax.a.a_2<UserRepository> userRepositoryProvider,
            javax.a.a_2<OcrApi> ocrApiProvider) {
        return new AddCardModule_ProvidePresenterFactory(
                module, useCaseProvider, dataSourceProvider, userRepositoryProvider, ocrApiProvider);
    }
}
