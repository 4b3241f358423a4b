package by.welrelio.android.idiscount.ui.profile.view;

final class ProfileSecondStringConsumer implements f.c.b_2 {
  private final ProfileActivity activity;

  private ProfileSecondStringConsumer(ProfileActivity activity) {
    this.activity = activity;
  }

  public static f.c.b_2 create(ProfileActivity activity) {
    return new ProfileSecondStringConsumer(activity);
  }

  @Override
  public void a(Object value) {
    activity.onLastNameChanged((String) value);
  }
}
