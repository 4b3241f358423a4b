/*
 * Rx mapping function that turns each emitted text into whatever the profile activity's
 * getFullPhone builds from it; the input must be a CharSequence.
 */
package by.welrelio.android.idiscount.ui.profile.view;

final class ProfileTextFunction implements rx.functions.Func1 {
  private final ProfileActivity activity;

  private ProfileTextFunction(ProfileActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Func1 create(ProfileActivity activity) {
    return new ProfileTextFunction(activity);
  }

  @Override
  public Object call(Object text) {
    return activity.getFullPhone((CharSequence) text);
  }
}
