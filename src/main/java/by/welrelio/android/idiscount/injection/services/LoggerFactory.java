/*
 * Supplies a Condition by passing the Context from its provider to ServicesModule.provideLogger,
 * which builds a ContextLogger.
 */
package by.welrelio.android.idiscount.injection.services;

import android.content.Context;

import by.welrelio.android.idiscount.check.condition.Condition;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoggerFactory implements Factory<Condition> {
  private final ServicesModule module;

  private final Provider<Context> contextProvider;

  public LoggerFactory(ServicesModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Condition get() {
    return Preconditions.checkNotNull(
        module.provideLogger(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Condition> create(
      ServicesModule module, Provider<Context> contextProvider) {
    return new LoggerFactory(module, contextProvider);
  }
}
