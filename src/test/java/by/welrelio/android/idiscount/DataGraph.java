/*
 * Builds the app's data layer for tests without the DI component. It chains the same module
 * provider methods by hand: preferences, an HTTP client with the default interceptors, the API
 * service and the StorIO database. The auth, card, profile and login accessors assemble their
 * sources from these shared objects on each call. registerAndLogIn uses them in order: it
 * registers first, then logs in, blocking on both.
 */
package by.welrelio.android.idiscount;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import org.robolectric.RuntimeEnvironment;

import by.welrelio.android.idiscount.core.api.ApiServiceFactory;
import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.network.HttpClientModule;
import by.welrelio.android.idiscount.core.network.InterceptorDefaults;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.di.factory.DataSourceModule;
import by.welrelio.android.idiscount.di.factory.RepositoryModule;
import by.welrelio.android.idiscount.di.storage.StorageModule;
import by.welrelio.android.idiscount.injection.database.DatabaseModule;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.profile.ProfileDataSource;
import by.welrelio.android.idiscount.ui.authorization.di.LoginModule;
import by.welrelio.android.idiscount.ui.authorization.presenter.LoginInteractor;
import okhttp3.OkHttpClient;

/** The data-layer objects, built through the same module methods DiscountAppComponent.initialize() calls. */
public final class DataGraph {

    /**
     * Field initializers run in declaration order before the constructor body, so context exists
     * before prefs uses it and prefs exists before buildClient receives it.
     */
    public final Context context = RuntimeEnvironment.getApplication();
    public final AppPreferences prefs = new StorageModule().provideStorage(context);
    public final DataSourceModule sources = new DataSourceModule();
    public final OkHttpClient client;
    public final IdiscountApi api;
    public final SQLiteOpenHelper helper;
    public final DataStore db;

    public DataGraph() {
        InterceptorDefaults defaults = new InterceptorDefaults();
        // The client takes the default network and application interceptors plus prefs, and the
        // API service is built on top of that client.
        client = new HttpClientModule().buildClient(defaults.networkInterceptors(), defaults.applicationInterceptors(), prefs);
        api = new ApiServiceFactory().createIdiscountApi(client);
        DatabaseModule database = new DatabaseModule();
        helper = database.provideOpenHelper(context);
        // The helper is kept as its own field while the DataStore wraps a StorIO instance built on
        // that same helper.
        db = database.provideDatabase(database.provideStorIO(helper));
    }

    public AuthRemoteSource auth() {
        // The account preferences come from a separate provider call, made anew each time auth()
        // runs.
        return sources.provideAccountDataSource(context, api, db, sources.provideAccountPreferences(context));
    }

    public CardDataSource cards() {
        // The card source needs a card mapper, card preferences, a job scheduler built on the GCM
        // network manager and the sync repository.
        RepositoryModule mappers = new RepositoryModule();
        return sources.provideCardDataSource(context, api, db, mappers.provideCardRepository(),
                sources.provideCardPreferences(context),
                sources.provideCardJobScheduler(sources.provideGcmNetworkManager(context)),
                sources.provideSyncRepository());
    }

    public ProfileDataSource profile() {
        // The profile source gets its own job scheduler, built on a GCM network manager from the
        // same module.
        return sources.provideProfileDataSource(context, api, db, new RepositoryModule().provideProfileRepository(),
                sources.provideProfileJobScheduler(sources.provideGcmNetworkManager(context)));
    }

    /** The e-mail log-in of the login screen (VK/Facebook parts unused here). */
    public LoginInteractor login() {
        // The login interactor shares prefs with the HTTP client, which lets the stored token
        // reach later requests.
        return new LoginModule().provideLoginInteractor(prefs, auth(), null, null);
    }

    /** Registers an account through the app and logs in with it, leaving the token stored. */
    public void registerAndLogIn(String email, String password) {
        // toBlocking().value() waits for each Single and rethrows its error, so login runs only
        // after registration has succeeded.
        auth().register("Anna", "Petrova", email, password, "+375291234567").toBlocking().value();
        login().loginWithEmail(email, password).toBlocking().value();
    }
}
