/*
 * Supplies ProductMapper instances for dependency injection by calling CheckoutModule.provideView
 * on each get. That call builds a new ProductMapper with no inputs.
 */
package by.welrelio.android.idiscount.ui.checkout.di;

import by.welrelio.android.idiscount.ui.checkout.model.mapper.product.ProductMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutViewFactory implements Factory<ProductMapper> {

    private final CheckoutModule module;

    public CheckoutViewFactory(CheckoutModule module) {
        assert module != null;
        this.module = module;
    }

    @Override public ProductMapper get() {
        return createView();
    }

    public ProductMapper createView() {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProductMapper> create(CheckoutModule module) {
        return new CheckoutViewFactory(module);
    }
}
