/*
 * Hands out EntityMapper objects by calling RepositoryModule.provideCardRepository, which
 * constructs a fresh one each time, and fails with a NullPointerException if the module returns
 * null.
 */
package by.welrelio.android.idiscount.di.factory;

import by.welrelio.android.idiscount.repository.mapper.EntityMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardRepositoryFactory implements Factory<EntityMapper> {
  private final RepositoryModule module;

  public CardRepositoryFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EntityMapper get() {
    return Preconditions.checkNotNull(
        module.provideCardRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes no providers, because the module method has no parameters.
   */
  public static Factory<EntityMapper> create(RepositoryModule module) {
    return new CardRepositoryFactory(module);
  }
}
