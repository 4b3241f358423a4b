package by.welrelio.android.idiscount.ui.profile.view;

final class ProfileFourthStringConsumer implements f.c.b_2 {
  private final ProfileActivity activity;

  private ProfileFourthStringConsumer(ProfileActivity activity) {
    this.activity = activity;
  }

  public static f.c.b_2 create(ProfileActivity activity) {
    return new ProfileFourthStringConsumer(activity);
  }

  @Override
  public void a(Object value) {
    activity.onPhoneChosen((String) value);
  }
}
