/*
 * Supplies a DynamicLinkDataSource to the Dagger graph. It takes an API client, a DataStore, a
 * FirebaseDynamicLinks instance and a Context from their providers and passes them to
 * SplashModule.provideDataSource. The providers are stored at construction and read only when get
 * runs. Each call to get therefore queries every provider again, and the module builds a new data
 * source each time. A null result is rejected by Preconditions.checkNotNull, which throws a
 * NullPointerException with the given message.
 */
package by.welrelio.android.idiscount.ui.splash.injection;

import android.content.Context;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.repository.datasource.dynamiclink.DynamicLinkDataSource;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashDataSourceFactory implements Factory<DynamicLinkDataSource> {

    private final SplashModule module;
    private final Provider<IdiscountApi> apiProvider;
    private final Provider<DataStore> dbProvider;
    private final Provider<FirebaseDynamicLinks> firebaseProvider;
    private final Provider<Context> contextProvider;

    public SplashDataSourceFactory(
            SplashModule module,
            Provider<IdiscountApi> apiProvider,
            Provider<DataStore> dbProvider,
            Provider<FirebaseDynamicLinks> firebaseProvider,
            Provider<Context> contextProvider) {
        // Assert statements run only when assertions are enabled. With them off, a null argument
        // is stored, and the NullPointerException appears later when get dereferences it.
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
        // The provider values follow provideDataSource's parameter order, not the order of the
        // data source constructor; the module does that reordering itself.
        return Preconditions.checkNotNull(
                module.provideDataSource(
                        apiProvider.get(),
                        dbProvider.get(),
                        firebaseProvider.get(),
                        contextProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<DynamicLinkDataSource> create(
            SplashModule module,
            Provider<IdiscountApi> apiProvider,
            Provider<DataStore> dbProvider,
            Provider<FirebaseDynamicLinks> firebaseProvider,
            Provider<Context> contextProvider) {
        return new SplashDataSourceFactory(
                module,
                apiProvider,
                dbProvider,
                firebaseProvider,
                contextProvider
        );
    }
}
