/*
 * Supplies a TimeworkMapper on every get call: it takes a Context and a DayCondition from their
 * providers and passes both to AddressesModule.provideAddressesScreen. A null result makes
 * checkNotNull throw with the message given, and b returns the same value as get.
 */
package by.welrelio.android.idiscount.ui.addresses.di;

import android.content.Context;

import by.welrelio.android.idiscount.check.day.DayCondition;
import by.welrelio.android.idiscount.ui.addresses.company.shop.timework.TimeworkMapper;

public final class AddressesView_Factory implements dagger.internal.Factory {
  private final AddressesModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<DayCondition> dayConditionProvider;

  public AddressesView_Factory(
      AddressesModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DayCondition> dayConditionProvider) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dayConditionProvider != null;
    this.dayConditionProvider = dayConditionProvider;
  }

  public TimeworkMapper get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideAddressesScreen(contextProvider.get(), dayConditionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static shortcut for the constructor, typed as a Factory of TimeworkMapper.
   */
  public static dagger.internal.Factory<TimeworkMapper> create(
      AddressesModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DayCondition> dayConditionProvider) {
    return new AddressesView_Factory(module, contextProvider, dayConditionProvider);
  }

  public Object b() {
    return get();
  }
}
