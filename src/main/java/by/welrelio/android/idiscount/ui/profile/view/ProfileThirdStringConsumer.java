/*
 * Rx action that passes each emitted value to the profile activity's updateEmail, casting it to
 * String; any other type fails with a ClassCastException.
 */
package by.welrelio.android.idiscount.ui.profile.view;

final class ProfileThirdStringConsumer implements rx.functions.Action1 {
  private final ProfileActivity activity;

  private ProfileThirdStringConsumer(ProfileActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(ProfileActivity activity) {
    return new ProfileThirdStringConsumer(activity);
  }

  @Override
  public void call(Object value) {
    activity.updateEmail((String) value);
  }
}
