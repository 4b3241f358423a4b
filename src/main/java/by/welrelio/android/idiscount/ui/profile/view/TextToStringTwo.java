/*
 * Shared, stateless Rx mapping function that converts each emitted CharSequence to a String; a
 * value of any other type fails the cast.
 */
package by.welrelio.android.idiscount.ui.profile.view;

final class TextToStringTwo implements rx.functions.Func1 {
  private static final TextToStringTwo INSTANCE = new TextToStringTwo();

  private TextToStringTwo() {
  }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object text) {
    return ((CharSequence) text).toString();
  }
}
