package by.welrelio.android.idiscount.ui.profile.view;

final class TextToStringThree implements f.c.d_2 {
  private static final TextToStringThree INSTANCE = new TextToStringThree();

  private TextToStringThree() {
  }

  public static f.c.d_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object text) {
    return ((CharSequence) text).toString();
  }
}
