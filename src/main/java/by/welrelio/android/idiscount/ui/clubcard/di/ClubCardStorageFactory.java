/*
 * Dagger factory that turns a Context from its provider into a ClubCardMapper by calling
 * ClubCardModule.provideStorage. Each get() reads the Context again and returns a newly
 * constructed mapper.
 */
package by.welrelio.android.idiscount.ui.clubcard.di;

import android.content.Context;

import by.welrelio.android.idiscount.ui.clubcard.mapper.ClubCardMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubCardStorageFactory implements Factory<ClubCardMapper> {
  private final ClubCardModule module;

  private final Provider<Context> contextProvider;

  public ClubCardStorageFactory(ClubCardModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClubCardMapper get() {
    // Fails with NullPointerException and this message if provideStorage returns null, instead of
    // passing null on to whatever needs the mapper.
    return Preconditions.checkNotNull(
        module.provideStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClubCardMapper> create(ClubCardModule module, Provider<Context> contextProvider) {
    return new ClubCardStorageFactory(module, contextProvider);
  }
}
