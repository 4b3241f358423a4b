package by.welrelio.android.idiscount.ui.addusercard.di;

import by.welrelio.android.idiscount.ui.addusercard.model.mapper.AddUserCardRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddUserCardRouterFactory implements Factory<AddUserCardRouter> {
	private final AddUserCardModule module;

	public AddUserCardRouterFactory(AddUserCardModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public AddUserCardRouter get() {
		return Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AddUserCardRouter> create(AddUserCardModule module) {
		return new AddUserCardRouterFactory(module);
	}
}
