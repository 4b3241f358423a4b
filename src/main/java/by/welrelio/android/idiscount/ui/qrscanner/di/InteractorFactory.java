/*
 * Builds a QrScannerInteractor through QrScannerModule.provideInteractor, taking one value from
 * each of four providers on every get call. The providers are stored at construction and only
 * resolved inside get, so their values are fetched again for each interactor. A null returned by
 * the module becomes a NullPointerException with the fixed message.
 */
package by.welrelio.android.idiscount.ui.qrscanner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import by.welrelio.android.idiscount.check.condition.Condition;
import by.welrelio.android.idiscount.check.permission.PermissionChecker;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;
import by.welrelio.android.idiscount.repository.datasource.dynamiclink.DynamicLinkDataSource;
import by.welrelio.android.idiscount.ui.qrscanner.presenter.QrScannerInteractor;

import javax.inject.Provider;

public final class InteractorFactory implements Factory<QrScannerInteractor> {
  private final QrScannerModule module;

  private final Provider<DynamicLinkDataSource> dataSourceProvider;

  private final Provider<BusinessCardDataSource> localDataSourceProvider;

  /**
   * Supplies the PermissionChecker that becomes the interactor's session argument.
   */
  private final Provider<PermissionChecker> settingsProvider;

  /**
   * Supplies the Condition that becomes the interactor's config argument.
   */
  private final Provider<Condition> analyticsProvider;

  public InteractorFactory(QrScannerModule module,
      Provider<DynamicLinkDataSource> dataSourceProvider,
      Provider<BusinessCardDataSource> localDataSourceProvider,
      Provider<PermissionChecker> settingsProvider, Provider<Condition> analyticsProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public QrScannerInteractor get() {
    // Values are passed by position, so this order must match provideInteractor: dynamic link
    // source, business card source, permission checker, condition.
    return Preconditions.checkNotNull(module.provideInteractor(dataSourceProvider.get(), localDataSourceProvider.get(), settingsProvider.get(), analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QrScannerInteractor> create(QrScannerModule module,
      Provider<DynamicLinkDataSource> dataSourceProvider,
      Provider<BusinessCardDataSource> localDataSourceProvider,
      Provider<PermissionChecker> settingsProvider, Provider<Condition> analyticsProvider) {
    // Same as calling the constructor; its null checks on the providers only fire when assertions
    // are enabled, and a null provider would otherwise fail later inside get.
    return new InteractorFactory(module, dataSourceProvider, localDataSourceProvider, settingsProvider, analyticsProvider);
  }
}
