/*
 * Fills the QR activity's dataSource and settings fields from two providers. Each injectMembers
 * call asks each provider for a value at that moment and assigns it.
 */
package by.welrelio.android.idiscount.ui.qr;

import by.welrelio.android.idiscount.check.condition.Condition;
import by.welrelio.android.idiscount.image.ImageLoader;

public final class QrActivityMembersInjector implements dagger.MembersInjector<QrActivity> {
  private final javax.inject.Provider<ImageLoader> dataSourceProvider;

  private final javax.inject.Provider<Condition> settingsProvider;

  public QrActivityMembersInjector(
      javax.inject.Provider<ImageLoader> dataSourceProvider, javax.inject.Provider<Condition> settingsProvider) {
    // These checks only run when assertions are enabled; otherwise a null provider is stored and
    // fails later, on injection.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static dagger.MembersInjector<QrActivity> create(
      javax.inject.Provider<ImageLoader> dataSourceProvider, javax.inject.Provider<Condition> settingsProvider) {
    return new QrActivityMembersInjector(dataSourceProvider, settingsProvider);
  }

  @Override
  public void injectMembers(QrActivity instance) {
    // A null activity is rejected explicitly instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataSource = dataSourceProvider.get();
    instance.settings = settingsProvider.get();
  }

}
