/*
 * Rx action that passes each emitted value to the profile activity's updatePhone, casting it to
 * String; any other type fails with a ClassCastException.
 */
package by.welrelio.android.idiscount.ui.profile.view;

final class ProfileFourthStringConsumer implements rx.functions.Action1 {
  private final ProfileActivity activity;

  private ProfileFourthStringConsumer(ProfileActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(ProfileActivity activity) {
    return new ProfileFourthStringConsumer(activity);
  }

  @Override
  public void call(Object value) {
    activity.updatePhone((String) value);
  }
}
