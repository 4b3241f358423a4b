/*
 * Supplies CheckoutMapper instances for dependency injection. Each get asks the ProductMapper and
 * CardMapper providers for a value and passes them, in that order, to
 * CheckoutModule.provideController. Whether the parts are new each time depends on those
 * providers.
 */
package by.welrelio.android.idiscount.ui.checkout.di;

import by.welrelio.android.idiscount.ui.checkout.model.mapper.CheckoutMapper;
import by.welrelio.android.idiscount.ui.checkout.model.mapper.card.CardMapper;
import by.welrelio.android.idiscount.ui.checkout.model.mapper.product.ProductMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CheckoutControllerFactory implements Factory<CheckoutMapper> {

    private final CheckoutModule module;
    private final Provider<ProductMapper> viewProvider;
    private final Provider<CardMapper> routerProvider;

    public CheckoutControllerFactory(
            CheckoutModule module,
            Provider<ProductMapper> viewProvider,
            Provider<CardMapper> routerProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null argument is
        // stored and fails at the first get.
        assert module != null;
        this.module = module;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert routerProvider != null;
        this.routerProvider = routerProvider;
    }

    @Override public CheckoutMapper get() {
        return createController();
    }

    public CheckoutMapper createController() {
        // A null from the module becomes a NullPointerException with this message instead of
        // reaching the caller.
        return Preconditions.checkNotNull(
                module.provideController(viewProvider.get(), routerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CheckoutMapper> create(
            CheckoutModule module,
            Provider<ProductMapper> viewProvider,
            Provider<CardMapper> routerProvider) {
        return new CheckoutControllerFactory(module, viewProvider, routerProvider);
    }
}
