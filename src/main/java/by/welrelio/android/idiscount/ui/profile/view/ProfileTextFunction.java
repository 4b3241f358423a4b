package by.welrelio.android.idiscount.ui.profile.view;

final class ProfileTextFunction implements f.c.d_2 {
  private final ProfileActivity activity;

  private ProfileTextFunction(ProfileActivity activity) {
    this.activity = activity;
  }

  public static f.c.d_2 create(ProfileActivity activity) {
    return new ProfileTextFunction(activity);
  }

  @Override
  public Object a(Object text) {
    return activity.profileObjectToPhone((CharSequence) text);
  }
}
