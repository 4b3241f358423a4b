package by.welrelio.android.idiscount.ui.coupon.di;

import a.a.b_2;
import a.a.c_2;
import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.coupon.presenter.CouponPresenter;
import by.welrelio.android.idiscount.ui.coupon.presenter.CouponUseCase;
import javax.a.a_2;

import f.h_2;

public final class CouponPresenterFactory implements b_2<CouponPresenter> {
  private final CouponModule module;

  private final a_2<AppComponent> threadExecutorProvider;

  private final a_2<CouponUseCase> useCaseProvider;

  private final a_2<h_2> ioSchedulerProvider;

  private final a_2<h_2> mainSchedulerProvider;

  public CouponPresenterFactory(
      CouponModule module,
      a_2<AppComponent> threadExecutorProvider,
      a_2<CouponUseCase> useCaseProvider,
      a_2<h_2> ioSchedulerProvider,
      a_2<h_2> mainSchedulerProvider) {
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
  public CouponPresenter b() {
    return provide();
  }

  public CouponPresenter provide() {
    return c_2.a(
        module.provideCouponPresenter(
            threadExecutorProvider.b(),
            useCaseProvider.b(),
            ioSchedulerProvider.b(),
            mainSchedulerProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<CouponPresenter> create(
      CouponModule module,
      a_2<AppComponent> threadExecutorProvider,
      a_2<CouponUseCase> useCaseProvider,
      a_2<h_2> ioSchedulerProvider,
      a_2<h_2> mainSchedulerProvider) {
    return new CouponPresenterFactory(
        module,
        threadExecutorProvider,
        useCaseProvider,
        ioSchedulerProvider,
        mainSchedulerProvider);
  }
}
