/*
 * Dagger factory that builds a new UserRepository on every get call, pulling the api and data
 * store from their providers at that moment and passing them to UserRepositoryFactory.
 */
package by.welrelio.android.idiscount.core.repository;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.db.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRepositoryProvider implements Factory {
  private final UserRepositoryFactory factory;

  private final Provider<IdiscountApi> apiProvider;

  private final Provider<DataStore> dbProvider;

  @Override
  public Object get() {
    return provideRepository();
  }
  
  public UserRepositoryProvider(UserRepositoryFactory factory, Provider<IdiscountApi> apiProvider, Provider<DataStore> dbProvider) {
    // Java assert statements run only when assertions are enabled; otherwise a null argument is
    // stored and fails later in provideRepository.
    assert factory != null;
    this.factory = factory;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  public UserRepository provideRepository() {
    // Both providers are queried on each provision, and checkNotNull throws with this message if
    // the factory returns null.
    return Preconditions.checkNotNull(factory.createRepository(apiProvider.get(), dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(UserRepositoryFactory factory, Provider<IdiscountApi> apiProvider, Provider<DataStore> dbProvider) {
    return new UserRepositoryProvider(factory, apiProvider, dbProvider);
  }
}
