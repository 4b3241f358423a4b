/*
 * Supplies a PermissionChecker by passing the Context from its provider to
 * ServicesModule.provideReminder, which returns an AndroidPermissionChecker bound to it.
 */
package by.welrelio.android.idiscount.injection.services;

import android.content.Context;

import by.welrelio.android.idiscount.check.permission.PermissionChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReminderFactory implements Factory<PermissionChecker> {
  private final ServicesModule module;

  private final Provider<Context> contextProvider;

  public ReminderFactory(ServicesModule module, Provider<Context> contextProvider) {
    // Asserts run only when assertions are enabled; without them a null module or provider is kept
    // and fails later with a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionChecker get() {
    return Preconditions.checkNotNull(
        module.provideReminder(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionChecker> create(
      ServicesModule module, Provider<Context> contextProvider) {
    return new ReminderFactory(module, contextProvider);
  }
}
