/*
 * Supplies CardMapper instances for dependency injection by calling CheckoutModule.provideRouter
 * on each get. That call builds a new CardMapper with no inputs.
 */
package by.welrelio.android.idiscount.ui.checkout.di;

import by.welrelio.android.idiscount.ui.checkout.model.mapper.card.CardMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutRouterFactory implements Factory<CardMapper> {

    private final CheckoutModule module;

    public CheckoutRouterFactory(CheckoutModule module) {
        assert module != null;
        this.module = module;
    }

    @Override public CardMapper get() {
        return createRouter();
    }

    public CardMapper createRouter() {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideRouter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CardMapper> create(CheckoutModule module) {
        return new CheckoutRouterFactory(module);
    }
}
