package by.welrelio.android.idiscount.ui.addresses.di;

import android.content.Context;

import by.welrelio.android.idiscount.check.day.DayCondition;
import by.welrelio.android.idiscount.ui.addresses.company.shop.timework.TimeworkMapper;

public final class AddressesView_Factory implements a.a.b_2 {
  private final AddressesModule module;

  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<DayCondition> dayConditionProvider;

  public AddressesView_Factory(
      AddressesModule module,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<DayCondition> dayConditionProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dayConditionProvider != null;
    this.dayConditionProvider = dayConditionProvider;
  }

  public TimeworkMapper get() {
    return a.a.c_2.a(
        module.provideAddressesScreen(contextProvider.b(), dayConditionProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<TimeworkMapper> create(
      AddressesModule module,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<DayCondition> dayConditionProvider) {
    return new AddressesView_Factory(module, contextProvider, dayConditionProvider);
  }

  @Override
  public Object b() {
    return get();
  }
}
