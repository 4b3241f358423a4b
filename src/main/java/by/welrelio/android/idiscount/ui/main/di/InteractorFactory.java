/*
 * Dagger factory that builds a MainInteractor. It keeps the module plus one provider per
 * dependency. Each get() call asks every provider for an instance and hands them all to
 * MainModule.provideInteractor. create is a static shortcut to the constructor.
 */
package by.welrelio.android.idiscount.ui.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.coupon.CouponDataSource;
import by.welrelio.android.idiscount.repository.datasource.profile.ProfileDataSource;
import by.welrelio.android.idiscount.ui.main.model.mapper.UserProfileMapper;
import by.welrelio.android.idiscount.ui.main.presenter.MainInteractor;

import javax.inject.Provider;

public final class InteractorFactory implements Factory<MainInteractor> {

  private final MainModule module;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<ProfileDataSource> profileSourceProvider;

  private final Provider<CardDataSource> cardSourceProvider;

  /**
   * Supplies the CouponDataSource, and discountSourceProvider below supplies the
   * BusinessCardDataSource, as their types show.
   */
  private final Provider<CouponDataSource> giftSourceProvider;

  private final Provider<BusinessCardDataSource> discountSourceProvider;

  private final Provider<UserProfileMapper> converterProvider;

  public InteractorFactory(
      MainModule module,
      Provider<AppPreferences> settingsProvider,
      Provider<ProfileDataSource> profileSourceProvider,
      Provider<CardDataSource> cardSourceProvider,
      Provider<CouponDataSource> giftSourceProvider,
      Provider<BusinessCardDataSource> discountSourceProvider,
      Provider<UserProfileMapper> converterProvider) {
    // Assertions are skipped unless the JVM enables them, so a null argument can be stored here
    // and only fail later when get() dereferences it.
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert profileSourceProvider != null;
    this.profileSourceProvider = profileSourceProvider;
    assert cardSourceProvider != null;
    this.cardSourceProvider = cardSourceProvider;
    assert giftSourceProvider != null;
    this.giftSourceProvider = giftSourceProvider;
    assert discountSourceProvider != null;
    this.discountSourceProvider = discountSourceProvider;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
  }

  @Override
  public MainInteractor get() {
    // Argument order must match provideInteractor's parameters: preferences, profile, card,
    // coupon, business card, mapper. Each provider is queried afresh on every call, so whether
    // interactors share dependencies depends on those providers. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideInteractor(
            settingsProvider.get(),
            profileSourceProvider.get(),
            cardSourceProvider.get(),
            giftSourceProvider.get(),
            discountSourceProvider.get(),
            converterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainInteractor> create(
      MainModule module,
      Provider<AppPreferences> settingsProvider,
      Provider<ProfileDataSource> profileSourceProvider,
      Provider<CardDataSource> cardSourceProvider,
      Provider<CouponDataSource> giftSourceProvider,
      Provider<BusinessCardDataSource> discountSourceProvider,
      Provider<UserProfileMapper> converterProvider) {
    return new InteractorFactory(
        module,
        settingsProvider,
        profileSourceProvider,
        cardSourceProvider,
        giftSourceProvider,
        discountSourceProvider,
        converterProvider);
  }
}
