/*
 * Builds a PasswordRecoveryModel on demand. Each get or createPresenter call pulls an
 * AuthRemoteSource from the held provider, passes it to the module's provideModel and rejects a
 * null result. The static create method pairs a module with that provider.
 */
package by.welrelio.android.idiscount.ui.password_recovery.di;

import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.ui.password_recovery.presentation.PasswordRecoveryModel;

/**
 * A factory for {@link PasswordRecoveryModule#provideModel}.
 */
public final class PresenterFactory implements dagger.internal.Factory {

    private final PasswordRecoveryModule module;
    private final javax.inject.Provider<AuthRemoteSource> provider;

    public PresenterFactory(
            PasswordRecoveryModule module,
            javax.inject.Provider<AuthRemoteSource> provider
    ) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Returns the same value as createPresenter, typed as Object because Factory is
        // implemented raw.
        return createPresenter();
    }

    public PasswordRecoveryModel createPresenter() {
        // checkNotNull throws a NullPointerException with this message if provideModel returns
        // null, so callers never receive a null model.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideModel(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static dagger.internal.Factory<PasswordRecoveryModel> create(
            PasswordRecoveryModule module,
            javax.inject.Provider<AuthRemoteSource> provider
    ) {
        return new PresenterFactory(
                module, provider
        );
    }
}
