/*
 * Stateless Rx mapping function, shared as a single instance, that converts each emitted
 * CharSequence to a String; other input types fail the cast.
 */
package by.welrelio.android.idiscount.ui.profile.view;

final class TextToStringOne implements rx.functions.Func1 {
  private static final TextToStringOne INSTANCE = new TextToStringOne();

  private TextToStringOne() {
  }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object text) {
    return ((CharSequence) text).toString();
  }
}
