/*
 * Supplies the splash SplashViewPresenter to the Dagger graph. get pulls the AppComponent, the
 * SplashPresenter and two schedulers from their providers and passes them to
 * SplashModule.provideSplashPresenter, which builds a new presenter on each call. A null from the
 * module becomes a NullPointerException through Preconditions.checkNotNull.
 */
package by.welrelio.android.idiscount.ui.splash.injection;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.splash.presenter.SplashPresenter;
import by.welrelio.android.idiscount.ui.splash.presenter.SplashViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashViewPresenter> {

    private final SplashModule module;
    private final Provider<AppComponent> appComponentProvider;
    private final Provider<SplashPresenter> interactorProvider;
    /**
     * Both scheduler providers have the type Provider<Scheduler>. The subscribe one must come
     * first in the constructor and in create, or the presenter receives the two schedulers
     * swapped.
     */
    private final Provider<Scheduler> subscribeSchedulerProvider;
    private final Provider<Scheduler> observeSchedulerProvider;

    public SplashPresenterFactory(
            SplashModule module,
            Provider<AppComponent> appComponentProvider,
            Provider<SplashPresenter> interactorProvider,
            Provider<Scheduler> subscribeSchedulerProvider,
            Provider<Scheduler> observeSchedulerProvider
    ) {
        // Each assert checks its argument only when assertions are enabled; a null stored here
        // surfaces as a NullPointerException in get.
        assert module != null;
        this.module = module;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert subscribeSchedulerProvider != null;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;
        assert observeSchedulerProvider != null;
        this.observeSchedulerProvider = observeSchedulerProvider;
    }

    @Override
    public SplashViewPresenter get() {
        // Every provider is queried on each call, so whatever scoping the providers apply decides
        // whether the same interactor is shared between presenters.
        return Preconditions.checkNotNull(
                module.provideSplashPresenter(
                        appComponentProvider.get(),
                        interactorProvider.get(),
                        subscribeSchedulerProvider.get(),
                        observeSchedulerProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    /**
     * A static shortcut for the constructor that takes the arguments in the same order.
     */
    public static Factory<SplashViewPresenter> create(
            SplashModule module,
            Provider<AppComponent> appComponentProvider,
            Provider<SplashPresenter> interactorProvider,
            Provider<Scheduler> subscribeSchedulerProvider,
            Provider<Scheduler> observeSchedulerProvider
    ) {
        return new SplashPresenterFactory(
                module,
                appComponentProvider,
                interactorProvider,
                subscribeSchedulerProvider,
                observeSchedulerProvider
        );
    }
}
