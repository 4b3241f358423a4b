/*
 * Produces DynamicLinkDataSource instances by calling QrScannerModule.provideDataSource with the
 * API client, data store, Firebase instance and Android Context. Each value is pulled from its
 * provider when get runs. Every get builds a new data source, and a null result from the module is
 * reported as a NullPointerException with the fixed message.
 */
package by.welrelio.android.idiscount.ui.qrscanner.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.repository.datasource.dynamiclink.DynamicLinkDataSource;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import javax.inject.Provider;

public final class RemoteDataSourceFactory implements Factory<DynamicLinkDataSource> {
  private final QrScannerModule module;

  private final Provider<IdiscountApi> apiProvider;

  private final Provider<DataStore> dbProvider;

  /**
   * Typed to match what FirebaseFactory produces.
   */
  private final Provider<FirebaseDynamicLinks> firebaseProvider;

  private final Provider<Context> contextProvider;

  public RemoteDataSourceFactory(QrScannerModule module, Provider<IdiscountApi> apiProvider,
      Provider<DataStore> dbProvider, Provider<FirebaseDynamicLinks> firebaseProvider,
      Provider<Context> contextProvider) {
    // These asserts only guard construction when assertions are enabled; otherwise a null provider
    // fails at get.
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicLinkDataSource get() {
    // Values follow the module's parameter order (api, store, firebase, context), and the module
    // itself reorders context and firebase for the constructor.
    return Preconditions.checkNotNull(module.provideDataSource(apiProvider.get(), dbProvider.get(), firebaseProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicLinkDataSource> create(QrScannerModule module,
      Provider<IdiscountApi> apiProvider, Provider<DataStore> dbProvider,
      Provider<FirebaseDynamicLinks> firebaseProvider, Provider<Context> contextProvider) {
    return new RemoteDataSourceFactory(module, apiProvider, dbProvider, firebaseProvider, contextProvider);
  }
}
