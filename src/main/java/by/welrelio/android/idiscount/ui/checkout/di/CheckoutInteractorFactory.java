/*
 * Supplies CheckoutInteractor instances for dependency injection. On each get it draws a
 * CheckoutDataSource, a CardDataSource and a CheckoutMapper from its three providers, in that
 * order, and passes them to CheckoutModule.provideInteractor. A CheckoutControllerFactory is one
 * kind of provider that fits the mapper slot.
 */
package by.welrelio.android.idiscount.ui.checkout.di;

import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.checkout.CheckoutDataSource;
import by.welrelio.android.idiscount.ui.checkout.model.mapper.CheckoutMapper;
import by.welrelio.android.idiscount.ui.checkout.presenter.CheckoutInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CheckoutInteractorFactory implements Factory<CheckoutInteractor> {

    private final CheckoutModule module;
    private final Provider<CheckoutDataSource> repositoryProvider;
    private final Provider<CardDataSource> cardRepositoryProvider;
    private final Provider<CheckoutMapper> controllerProvider;

    public CheckoutInteractorFactory(
            CheckoutModule module,
            Provider<CheckoutDataSource> repositoryProvider,
            Provider<CardDataSource> cardRepositoryProvider,
            Provider<CheckoutMapper> controllerProvider) {
        // These null checks exist only when Java assertions are enabled. Without them, a null
        // provider is kept and fails on the first get.
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert cardRepositoryProvider != null;
        this.cardRepositoryProvider = cardRepositoryProvider;
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
    }

    @Override public CheckoutInteractor get() {
        return createInteractor();
    }

    public CheckoutInteractor createInteractor() {
        // The providers are called again on every get. A null interactor from the module becomes a
        // NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.provideInteractor(
                        repositoryProvider.get(),
                        cardRepositoryProvider.get(),
                        controllerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that mirrors the constructor, with the same arguments in the same order.
     */
    public static Factory<CheckoutInteractor> create(
            CheckoutModule module,
            Provider<CheckoutDataSource> repositoryProvider,
            Provider<CardDataSource> cardRepositoryProvider,
            Provider<CheckoutMapper> controllerProvider) {
        return new CheckoutInteractorFactory(
                module, repositoryProvider, cardRepositoryProvider, controllerProvider);
    }
}
