/*
 * Dagger members injector that sets ChooseBankCardActivity.cardDataSource from a provider.
 * onCreate reads cardDataSource, so injection has to happen before it.
 */
package by.welrelio.android.idiscount.ui.checkout.view;

import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseBankCardActivityMembersInjector implements MembersInjector<ChooseBankCardActivity> {
  private final Provider<CardDataSource> cardDataSourceProvider;

  public ChooseBankCardActivityMembersInjector(Provider<CardDataSource> cardDataSourceProvider) {
    // Enforced only when assertions are enabled.
    assert cardDataSourceProvider != null;
    this.cardDataSourceProvider = cardDataSourceProvider;
  }

  public static MembersInjector<ChooseBankCardActivity> create(Provider<CardDataSource> cardDataSourceProvider) {
      return new ChooseBankCardActivityMembersInjector(cardDataSourceProvider);
  }

  @Override
  public void injectMembers(ChooseBankCardActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cardDataSource = cardDataSourceProvider.get();
  }
}
