package by.welrelio.android.idiscount.ui.profile.view;

final class ProfileFirstStringConsumer implements f.c.b_2 {
  private final ProfileActivity activity;

  private ProfileFirstStringConsumer(ProfileActivity activity) {
    this.activity = activity;
  }

  public static f.c.b_2 create(ProfileActivity activity) {
    return new ProfileFirstStringConsumer(activity);
  }

  @Override
  public void a(Object value) {
    activity.onNameChanged((String) value);
  }
}
