package by.welrelio.android.idiscount.ui.profile.view;

final class ProfileThirdStringConsumer implements f.c.b_2 {
  private final ProfileActivity activity;

  private ProfileThirdStringConsumer(ProfileActivity activity) {
    this.activity = activity;
  }

  public static f.c.b_2 create(ProfileActivity activity) {
    return new ProfileThirdStringConsumer(activity);
  }

  @Override
  public void a(Object value) {
    activity.onEmailChosen((String) value);
  }
}
