package by.welrelio.android.idiscount.ui.camera;

import by.welrelio.android.idiscount.core.prefs.AppPreferences;

public final class CameraActivity_MembersInjector implements a.a_2<CameraActivity> {
  private final javax.a.a_2<AppPreferences> preferencesProvider;

  public CameraActivity_MembersInjector(javax.a.a_2<AppPreferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static a.a_2<CameraActivity> create(
      javax.a.a_2<AppPreferences> preferencesProvider) {
    return new CameraActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void a(CameraActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.b();
  }
}
