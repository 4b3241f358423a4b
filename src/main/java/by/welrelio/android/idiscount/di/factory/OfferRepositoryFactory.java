/*
 * Provides CouponMapper objects through RepositoryModule.provideOfferRepository, creating a new
 * mapper on every get() and throwing a NullPointerException with a fixed message if the module
 * returns null.
 */
package by.welrelio.android.idiscount.di.factory;

import by.welrelio.android.idiscount.repository.mapper.CouponMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfferRepositoryFactory implements Factory<CouponMapper> {
  private final RepositoryModule module;

  public OfferRepositoryFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CouponMapper get() {
    return Preconditions.checkNotNull(
        module.provideOfferRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only the module is needed, because the module method has no parameters.
   */
  public static Factory<CouponMapper> create(RepositoryModule module) {
    return new OfferRepositoryFactory(module);
  }
}
