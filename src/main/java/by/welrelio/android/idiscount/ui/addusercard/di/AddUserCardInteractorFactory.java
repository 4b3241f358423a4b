/*
 * Builds an AddUserCardInteractor each time get() is called by taking one instance from each of
 * four providers and passing them, in a fixed order, to AddUserCardModule.provideInteractor. The
 * module and providers are stored once at construction, and create is a static shortcut for the
 * constructor. A null from the module becomes a NullPointerException through
 * Preconditions.checkNotNull, so callers of get() never receive null.
 */
package by.welrelio.android.idiscount.ui.addusercard.di;

import by.welrelio.android.idiscount.check.permission.PermissionChecker;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.image.ImageDataSource;
import by.welrelio.android.idiscount.ui.addusercard.mapper.UserDiscountMapper;
import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddUserCardInteractorFactory implements Factory<AddUserCardInteractor> {
	private final AddUserCardModule module;

	private final Provider<CardDataSource> cardRepositoryProvider;

	private final Provider<ImageDataSource> userRepositoryProvider;

	private final Provider<UserDiscountMapper> routerProvider;

	private final Provider<PermissionChecker> resourcesProvider;

	public AddUserCardInteractorFactory(AddUserCardModule module, Provider<CardDataSource> cardRepositoryProvider,
			Provider<ImageDataSource> userRepositoryProvider, Provider<UserDiscountMapper> routerProvider,
			Provider<PermissionChecker> resourcesProvider) {
		// These null checks run only when the JVM has assertions enabled; otherwise a null
		// argument is stored and fails later inside get().
		assert module != null;
		this.module = module;
		assert cardRepositoryProvider != null;
		this.cardRepositoryProvider = cardRepositoryProvider;
		assert userRepositoryProvider != null;
		this.userRepositoryProvider = userRepositoryProvider;
		assert routerProvider != null;
		this.routerProvider = routerProvider;
		assert resourcesProvider != null;
		this.resourcesProvider = resourcesProvider;
	}

	@Override
	public AddUserCardInteractor get() {
    // The argument order must match provideInteractor: card source, image source,
    // UserDiscountMapper, then PermissionChecker. Each get() asks every provider again, so whether
    // instances are shared depends on the providers.
    return Preconditions.checkNotNull(
            module.provideInteractor(
                cardRepositoryProvider.get(),
                userRepositoryProvider.get(),
                routerProvider.get(),
                resourcesProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AddUserCardInteractor> create(AddUserCardModule module,
      Provider<CardDataSource> cardRepositoryProvider,
      Provider<ImageDataSource> userRepositoryProvider,
      Provider<UserDiscountMapper> routerProvider,
      Provider<PermissionChecker> resourcesProvider) {
    return new AddUserCardInteractorFactory(
        module,
        cardRepositoryProvider,
        userRepositoryProvider,
        routerProvider,
        resourcesProvider);
  }
}
