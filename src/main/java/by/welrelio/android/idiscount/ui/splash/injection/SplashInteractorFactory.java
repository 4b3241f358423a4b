/*
 * Builds the splash SplashPresenter for the Dagger graph from eight dependencies: preferences; the
 * auth, business card, card, coupon, profile and dynamic link data sources; and the AppComponent.
 * The constructor only stores the providers, and nothing is resolved until get runs. get asks each
 * provider in field order and hands the results to SplashModule.provideSplashInteractor. Because
 * that module method calls new, every get produces a fresh SplashPresenter. The static create is a
 * shortcut for the constructor and takes the same argument order.
 */
package by.welrelio.android.idiscount.ui.splash.injection;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.coupon.CouponDataSource;
import by.welrelio.android.idiscount.repository.datasource.dynamiclink.DynamicLinkDataSource;
import by.welrelio.android.idiscount.repository.datasource.profile.ProfileDataSource;
import by.welrelio.android.idiscount.ui.splash.presenter.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashInteractorFactory implements Factory<SplashPresenter> {

    /**
     * The module whose provideSplashInteractor does the construction; the providers below feed its
     * parameters one for one.
     */
    private final SplashModule module;
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<AuthRemoteSource> authDataSourceProvider;
    private final Provider<BusinessCardDataSource> businessCardDataSourceProvider;
    private final Provider<CardDataSource> cardDataSourceProvider;
    private final Provider<CouponDataSource> couponDataSourceProvider;
    private final Provider<ProfileDataSource> profileDataSourceProvider;
    private final Provider<DynamicLinkDataSource> dynamicLinkDataSourceProvider;
    /**
     * This one is taken last and passed last to the module, which hands it to SplashPresenter as
     * its final constructor argument.
     */
    private final Provider<AppComponent> appComponentProvider;

    public SplashInteractorFactory(
            SplashModule module,
            Provider<AppPreferences> prefsProvider,
            Provider<AuthRemoteSource> authDataSourceProvider,
            Provider<BusinessCardDataSource> businessCardDataSourceProvider,
            Provider<CardDataSource> cardDataSourceProvider,
            Provider<CouponDataSource> couponDataSourceProvider,
            Provider<ProfileDataSource> profileDataSourceProvider,
            Provider<DynamicLinkDataSource> dynamicLinkDataSourceProvider,
            Provider<AppComponent> appComponentProvider
    ) {
        // Each assert guards one argument, but only when assertions are enabled. With them off, a
        // null is stored and the failure moves to get.
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
        assert authDataSourceProvider != null;
        this.authDataSourceProvider = authDataSourceProvider;
        assert businessCardDataSourceProvider != null;
        this.businessCardDataSourceProvider = businessCardDataSourceProvider;
        assert cardDataSourceProvider != null;
        this.cardDataSourceProvider = cardDataSourceProvider;
        assert couponDataSourceProvider != null;
        this.couponDataSourceProvider = couponDataSourceProvider;
        assert profileDataSourceProvider != null;
        this.profileDataSourceProvider = profileDataSourceProvider;
        assert dynamicLinkDataSourceProvider != null;
        this.dynamicLinkDataSourceProvider = dynamicLinkDataSourceProvider;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
    }

    @Override
    public SplashPresenter get() {
        // Providers are read left to right, in the order provideSplashInteractor declares its
        // parameters. If a provider returns null, that null goes on to the module. Only a null
        // returned by the module itself triggers checkNotNull's NullPointerException.
        return Preconditions.checkNotNull(
                module.provideSplashInteractor(
                        prefsProvider.get(),
                        authDataSourceProvider.get(),
                        businessCardDataSourceProvider.get(),
                        cardDataSourceProvider.get(),
                        couponDataSourceProvider.get(),
                        profileDataSourceProvider.get(),
                        dynamicLinkDataSourceProvider.get(),
                        appComponentProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    /**
     * Takes the same positional argument order as the constructor, with AppComponent last, and
     * callers must match it.
     */
    public static Factory<SplashPresenter> create(
            SplashModule module,
            Provider<AppPreferences> prefsProvider,
            Provider<AuthRemoteSource> authDataSourceProvider,
            Provider<BusinessCardDataSource> businessCardDataSourceProvider,
            Provider<CardDataSource> cardDataSourceProvider,
            Provider<CouponDataSource> couponDataSourceProvider,
            Provider<ProfileDataSource> profileDataSourceProvider,
            Provider<DynamicLinkDataSource> dynamicLinkDataSourceProvider,
            Provider<AppComponent> appComponentProvider
    ) {
        return new SplashInteractorFactory(
                module,
                prefsProvider,
                authDataSourceProvider,
                businessCardDataSourceProvider,
                cardDataSourceProvider,
                couponDataSourceProvider,
                profileDataSourceProvider,
                dynamicLinkDataSourceProvider,
                appComponentProvider
        );
    }
}
