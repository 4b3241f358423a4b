package by.welrelio.android.idiscount.ui.profile.view;

final class TextToStringTwo implements f.c.d_2 {
  private static final TextToStringTwo INSTANCE = new TextToStringTwo();

  private TextToStringTwo() {
  }

  public static f.c.d_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object text) {
    return ((CharSequence) text).toString();
  }
}
