package by.welrelio.android.idiscount.ui.qr;

final class QrErrorRethrower implements f.c.b_2 {
  private static final QrErrorRethrower INSTANCE = new QrErrorRethrower();

  private QrErrorRethrower() {
  }

  public static f.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object error) {
    QrActivity$1.rethrow((Throwable) error);
  }
}
