/*
 * Supplies an ImageLoader: the Context from its provider is handed to
 * PreferencesModule.providePreferences, which builds a Glide-backed ImageLoaderImpl.
 */
package by.welrelio.android.idiscount.injection.preferences;

import android.content.Context;

import by.welrelio.android.idiscount.image.ImageLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<ImageLoader> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public PreferencesFactory(PreferencesModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return Preconditions.checkNotNull(
        module.providePreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoader> create(
      PreferencesModule module, Provider<Context> contextProvider) {
    return new PreferencesFactory(module, contextProvider);
  }
}
