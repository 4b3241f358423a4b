/*
 * Stateless Rx mapping function kept as one shared instance; it turns each emitted CharSequence
 * into a String, and other input types fail the cast.
 */
package by.welrelio.android.idiscount.ui.profile.view;

final class TextToStringThree implements rx.functions.Func1 {
  private static final TextToStringThree INSTANCE = new TextToStringThree();

  private TextToStringThree() {
  }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object text) {
    return ((CharSequence) text).toString();
  }
}
