/*
 * Supplies CheckoutPresenter instances for dependency injection. Each get draws the AppComponent,
 * an IO scheduler, a main scheduler and a CheckoutInteractor from its providers. It hands them, in
 * that order, to CheckoutModule.providePresenter.
 */
package by.welrelio.android.idiscount.ui.checkout.di;

import rx.Scheduler;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.checkout.presenter.CheckoutInteractor;
import by.welrelio.android.idiscount.ui.checkout.presenter.CheckoutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CheckoutPresenterFactory implements Factory<CheckoutPresenter> {

    private final CheckoutModule module;
    private final Provider<AppComponent> cartProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<CheckoutInteractor> interactorProvider;

    /**
     * Both scheduler providers have the same type, so the compiler cannot catch a swap. Callers
     * must pass the IO provider before the main one.
     */
    public CheckoutPresenterFactory(
            CheckoutModule module,
            Provider<AppComponent> cartProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<CheckoutInteractor> interactorProvider) {
        // As in the other checkout factories, these checks exist only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert cartProvider != null;
        this.cartProvider = cartProvider;
        assert ioSchedulerProvider != null;
        this.ioSchedulerProvider = ioSchedulerProvider;
        assert mainSchedulerProvider != null;
        this.mainSchedulerProvider = mainSchedulerProvider;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override public CheckoutPresenter get() {
        return createPresenter();
    }

    public CheckoutPresenter createPresenter() {
        // Values are fetched from the providers on every call, in the order listed. A null
        // presenter from the module becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(
                        cartProvider.get(),
                        ioSchedulerProvider.get(),
                        mainSchedulerProvider.get(),
                        interactorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the same arguments as the constructor, in the same order, including IO scheduler
     * before main.
     */
    public static Factory<CheckoutPresenter> create(
            CheckoutModule module,
            Provider<AppComponent> cartProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<CheckoutInteractor> interactorProvider) {
        return new CheckoutPresenterFactory(
                module, cartProvider, ioSchedulerProvider, mainSchedulerProvider, interactorProvider);
    }
}
