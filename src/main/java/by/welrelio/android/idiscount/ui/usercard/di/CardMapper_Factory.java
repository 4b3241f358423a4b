/*
 * Dagger factory that supplies CardMapper instances through UserCardModule.provideMapper. Each get
 * call asks the module again, and that method builds a new mapper every time.
 */
package by.welrelio.android.idiscount.ui.usercard.di;

import by.welrelio.android.idiscount.ui.usercard.mapper.CardMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardMapper_Factory implements Factory<CardMapper> {
    private final UserCardModule module;

    public CardMapper_Factory(UserCardModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CardMapper get() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
            module.provideMapper(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CardMapper> create(UserCardModule module) {
        return new CardMapper_Factory(module);
    }
}
