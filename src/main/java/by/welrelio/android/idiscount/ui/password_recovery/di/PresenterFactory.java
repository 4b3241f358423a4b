package by.welrelio.android.idiscount.ui.password_recovery.di;

import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.ui.password_recovery.presentation.PasswordRecoveryModel;

/**
 * A factory for {@link PasswordRecoveryModule#provideModel}.
 */
public final class PresenterFactory implements a.a.b_2 {

    private final PasswordRecoveryModule module;
    private final javax.a.a_2<AuthRemoteSource> provider;

    public PresenterFactory(
            PasswordRecoveryModule module,
            javax.a.a_2<AuthRemoteSource> provider
    ) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public Object b() {
        return createPresenter();
    }

    public PasswordRecoveryModel createPresenter() {
        return a.a.c_2.a(
                module.provideModel(provider.b()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static a.a.b_2<PasswordRecoveryModel> create(
            PasswordRecoveryModule module,
            javax.a.a_2<AuthRemoteSource> provider
    ) {
        return new PresenterFactory(
                module, provider
        );
    }
}
