/*
 * Dagger factory for CouponPresenter. Each get() pulls one value from each of its four providers
 * and hands them to CouponModule.provideCouponPresenter, throwing a NullPointerException if the
 * module returns null. No presenter is cached, so every call builds a new one and asks each
 * provider again, which can in turn build a fresh use case.
 */
package by.welrelio.android.idiscount.ui.coupon.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.coupon.presenter.CouponPresenter;
import by.welrelio.android.idiscount.ui.coupon.presenter.CouponUseCase;
import javax.inject.Provider;

import rx.Scheduler;

public final class CouponPresenterFactory implements Factory<CouponPresenter> {
  private final CouponModule module;

  /**
   * Supplies the AppComponent passed as the presenter's first constructor argument.
   */
  private final Provider<AppComponent> threadExecutorProvider;

  private final Provider<CouponUseCase> useCaseProvider;

  /**
   * Both scheduler providers share the type Provider<Scheduler>, so their order in the constructor
   * and in create is the only thing that keeps I/O and main apart.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public CouponPresenterFactory(
      CouponModule module,
      Provider<AppComponent> threadExecutorProvider,
      Provider<CouponUseCase> useCaseProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // These asserts act only when assertions are enabled. Without them, a null provider is stored
    // and fails later inside provide().
    assert module != null;
    this.module = module;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public CouponPresenter get() {
    return provide();
  }

  public CouponPresenter provide() {
    // Java evaluates the arguments left to right, so if the use-case provider throws, the
    // scheduler providers are never called.
    return Preconditions.checkNotNull(
        module.provideCouponPresenter(
            threadExecutorProvider.get(),
            useCaseProvider.get(),
            ioSchedulerProvider.get(),
            mainSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponPresenter> create(
      CouponModule module,
      Provider<AppComponent> threadExecutorProvider,
      Provider<CouponUseCase> useCaseProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new CouponPresenterFactory(
        module,
        threadExecutorProvider,
        useCaseProvider,
        ioSchedulerProvider,
        mainSchedulerProvider);
  }
}
