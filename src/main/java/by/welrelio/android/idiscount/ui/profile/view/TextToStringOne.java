package by.welrelio.android.idiscount.ui.profile.view;

final class TextToStringOne implements f.c.d_2 {
  private static final TextToStringOne INSTANCE = new TextToStringOne();

  private TextToStringOne() {
  }

  public static f.c.d_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object text) {
    return ((CharSequence) text).toString();
  }
}
