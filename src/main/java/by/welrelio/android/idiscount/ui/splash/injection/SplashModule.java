/*
 * Holds the recipes for the splash screen's objects. These are a SplashViewPresenter built from an
 * AppComponent, a SplashPresenter and two schedulers; the SplashPresenter itself, built from
 * preferences, six data sources and the AppComponent; the DynamicLinkDataSource; and the
 * FirebaseDynamicLinks it uses. Each method constructs its result with new, except
 * provideFirebase, which defers to the library's getInstance. The only state is the LinkProvider
 * passed in at construction, and every DynamicLinkDataSource made here receives it.
 */
package by.welrelio.android.idiscount.ui.splash.injection;

import android.content.Context;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.coupon.CouponDataSource;
import by.welrelio.android.idiscount.repository.datasource.dynamiclink.DynamicLinkDataSource;
import by.welrelio.android.idiscount.repository.datasource.profile.ProfileDataSource;
import by.welrelio.android.idiscount.ui.splash.presenter.SplashPresenter;
import by.welrelio.android.idiscount.ui.splash.presenter.SplashViewPresenter;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import rx.Scheduler;

public class SplashModule {

    /**
     * Set once when the module is created and passed by reference to each data source that
     * provideDataSource creates.
     */
    private final DynamicLinkDataSource.LinkProvider dataSourceFactory;

    public SplashModule(DynamicLinkDataSource.LinkProvider dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    /**
     * The two Scheduler parameters share a type, so only their position tells the subscribe
     * scheduler from the observe scheduler; callers must pass them in that order.
     */
    public SplashViewPresenter provideSplashPresenter(
            AppComponent appComponent,
            SplashPresenter splashInteractor,
            Scheduler subscribeScheduler,
            Scheduler observeScheduler) {
        return new SplashViewPresenter(
                appComponent,
                splashInteractor,
                subscribeScheduler,
                observeScheduler
        );
    }

    public SplashPresenter provideSplashInteractor(
            AppPreferences prefs,
            AuthRemoteSource authRemoteDataSource,
            BusinessCardDataSource businessCardDataSource,
            CardDataSource cardDataSource,
            CouponDataSource couponDataSource,
            ProfileDataSource profileDataSource,
            DynamicLinkDataSource dynamicLinkDataSource,
            AppComponent appComponent
    ) {
        return new SplashPresenter(
                prefs,
                authRemoteDataSource,
                businessCardDataSource,
                cardDataSource,
                couponDataSource,
                profileDataSource,
                dynamicLinkDataSource,
                appComponent
        );
    }

    public DynamicLinkDataSource provideDataSource(
            IdiscountApi api,
            DataStore datastore,
            FirebaseDynamicLinks firebaseDynamicLinks,
            Context context) {
        // Parameters arrive as api, datastore, firebase, context, but the constructor takes
        // context before firebase. The stored LinkProvider is appended last.
        return new DynamicLinkDataSource(
                api,
                datastore,
                context,
                firebaseDynamicLinks,
                dataSourceFactory
        );
    }

    public FirebaseDynamicLinks provideFirebase() {
        // getInstance returns the FirebaseDynamicLinks instance for the default Firebase app
        // rather than building one from this module's inputs.
        return FirebaseDynamicLinks.getInstance();
    }
}
