/*
 * Builds a PasswordRecoveryPresenter on demand. It pulls the app component, the I/O scheduler, the
 * main-thread scheduler and the model from five held providers and hands them to the module's
 * providePresenter. Each call asks every provider again, so whether presenters share a model or
 * schedulers depends on those providers. A null presenter from the module raises an exception and
 * is never returned. The static create method pairs a module with the four providers.
 */
package by.welrelio.android.idiscount.ui.password_recovery.di;

import rx.Scheduler;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.password_recovery.presentation.PasswordRecoveryModel;
import by.welrelio.android.idiscount.ui.password_recovery.presentation.PasswordRecoveryPresenter;

/**
 * A factory for
 * {@link PasswordRecoveryModule#providePresenter}.
 */
public final class ViewPresenterFactory implements dagger.internal.Factory {

    private final PasswordRecoveryModule module;
    private final javax.inject.Provider<AppComponent> appProvider;
    /**
     * Both scheduler providers have the type Provider<Scheduler>, so only the argument order in
     * the constructor and in create tells them apart.
     */
    private final javax.inject.Provider<Scheduler> ioSchedulerProvider;
    private final javax.inject.Provider<Scheduler> mainSchedulerProvider;
    private final javax.inject.Provider<PasswordRecoveryModel> modelProvider;

    public ViewPresenterFactory(
            PasswordRecoveryModule module,
            javax.inject.Provider<AppComponent> appProvider,
            javax.inject.Provider<Scheduler> ioSchedulerProvider,
            javax.inject.Provider<Scheduler> mainSchedulerProvider,
            javax.inject.Provider<PasswordRecoveryModel> modelProvider
    ) {
        assert module != null;
        this.module = module;
        assert appProvider != null;
        this.appProvider = appProvider;
        assert ioSchedulerProvider != null;
        this.ioSchedulerProvider = ioSchedulerProvider;
        assert mainSchedulerProvider != null;
        this.mainSchedulerProvider = mainSchedulerProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public PasswordRecoveryPresenter createPresenter() {
        // Providers are read in parameter order: app component, I/O scheduler, main scheduler,
        // then model. A null presenter throws a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(
                module.providePresenter(
                        appProvider.get(),
                        ioSchedulerProvider.get(),
                        mainSchedulerProvider.get(),
                        modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    /**
     * Arguments are forwarded in the order the constructor expects; reordering either list would
     * swap the two schedulers with no compile error.
     */
    public static dagger.internal.Factory<PasswordRecoveryPresenter> create(
            PasswordRecoveryModule module,
            javax.inject.Provider<AppComponent> appProvider,
            javax.inject.Provider<Scheduler> ioSchedulerProvider,
            javax.inject.Provider<Scheduler> mainSchedulerProvider,
            javax.inject.Provider<PasswordRecoveryModel> modelProvider
    ) {
        return new ViewPresenterFactory(
                module, appProvider, ioSchedulerProvider, mainSchedulerProvider, modelProvider
        );
    }

}
