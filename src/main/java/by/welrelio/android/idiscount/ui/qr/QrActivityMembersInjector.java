package by.welrelio.android.idiscount.ui.qr;

import by.welrelio.android.idiscount.check.condition.Condition;
import by.welrelio.android.idiscount.image.ImageLoader;

public final class QrActivityMembersInjector implements a.a_2<QrActivity> {
  private final javax.a.a_2<ImageLoader> dataSourceProvider;

  private final javax.a.a_2<Condition> settingsProvider;

  public QrActivityMembersInjector(
      javax.a.a_2<ImageLoader> dataSourceProvider, javax.a.a_2<Condition> settingsProvider) {
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static a.a_2<QrActivity> create(
      javax.a.a_2<ImageLoader> dataSourceProvider, javax.a.a_2<Condition> settingsProvider) {
    return new QrActivityMembersInjector(dataSourceProvider, settingsProvider);
  }

  @Override
  public void a(QrActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataSource = dataSourceProvider.b();
    instance.settings = settingsProvider.b();
  }

}
