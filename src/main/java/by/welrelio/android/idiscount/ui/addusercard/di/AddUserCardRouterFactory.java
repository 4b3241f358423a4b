/*
 * Supplies a UserDiscountMapper on each get() by calling AddUserCardModule.provideRouter, which
 * builds a new one every time. A null result raises NullPointerException through
 * Preconditions.checkNotNull, and the module assert is active only when assertions are enabled.
 */
package by.welrelio.android.idiscount.ui.addusercard.di;

import by.welrelio.android.idiscount.ui.addusercard.mapper.UserDiscountMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddUserCardRouterFactory implements Factory<UserDiscountMapper> {
	private final AddUserCardModule module;

	public AddUserCardRouterFactory(AddUserCardModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public UserDiscountMapper get() {
		return Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<UserDiscountMapper> create(AddUserCardModule module) {
		return new AddUserCardRouterFactory(module);
	}
}
