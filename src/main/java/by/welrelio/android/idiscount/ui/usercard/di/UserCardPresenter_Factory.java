/*
 * Dagger factory that produces UserCardPresenter by calling UserCardModule.providePresenter with
 * values drawn from four providers. It keeps the module and providers for the app component, the
 * interactor and two schedulers. get reads each provider once, in parameter order, then checks
 * that the result is non-null. Since the module constructs a presenter on each call, every get
 * returns a new presenter.
 */
package by.welrelio.android.idiscount.ui.usercard.di;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.usercard.presentation.UserCardInteractor;
import by.welrelio.android.idiscount.ui.usercard.presentation.UserCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class UserCardPresenter_Factory implements Factory<UserCardPresenter> {
    private final UserCardModule module;
    private final Provider<AppComponent> appComponentProvider;
    private final Provider<UserCardInteractor> interactorProvider;
    /**
     * Both scheduler providers have the same type, so the observe and subscribe roles rest only on
     * which field and argument slot they fill. Swapping them in create or the constructor would
     * swap the schedulers the presenter is given.
     */
    private final Provider<Scheduler> observeSchedulerProvider;
    private final Provider<Scheduler> subscribeSchedulerProvider;

    public UserCardPresenter_Factory(
        UserCardModule module,
        Provider<AppComponent> appComponentProvider,
        Provider<UserCardInteractor> interactorProvider,
        Provider<Scheduler> observeSchedulerProvider,
        Provider<Scheduler> subscribeSchedulerProvider
    ) {
        // Null checks here are Java asserts, active only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert observeSchedulerProvider != null;
        this.observeSchedulerProvider = observeSchedulerProvider;
        assert subscribeSchedulerProvider != null;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    }

    @Override
    public UserCardPresenter get() {
        // A null presenter from the module makes checkNotNull throw NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(
            module.providePresenter(
                        appComponentProvider.get(),
                        interactorProvider.get(),
                        observeSchedulerProvider.get(),
                        subscribeSchedulerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create only forwards its arguments to the constructor in the same order.
     */
    public static Factory<UserCardPresenter> create(
        UserCardModule module,
        Provider<AppComponent> appComponentProvider,
        Provider<UserCardInteractor> interactorProvider,
        Provider<Scheduler> observeSchedulerProvider,
        Provider<Scheduler> subscribeSchedulerProvider
    ) {
        return new UserCardPresenter_Factory(module,
                                              appComponentProvider,
                                              interactorProvider,
                                              observeSchedulerProvider,
                                              subscribeSchedulerProvider);
    }
}
