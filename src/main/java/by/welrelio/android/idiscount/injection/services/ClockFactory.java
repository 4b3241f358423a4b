/*
 * Supplies a DayCondition from ServicesModule.provideClock; it needs no provider because that
 * method takes no arguments.
 */
package by.welrelio.android.idiscount.injection.services;

import by.welrelio.android.idiscount.check.day.DayCondition;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockFactory implements Factory<DayCondition> {
  private final ServicesModule module;

  public ClockFactory(ServicesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DayCondition get() {
    return Preconditions.checkNotNull(
        module.provideClock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DayCondition> create(ServicesModule module) {
    return new ClockFactory(module);
  }
}
