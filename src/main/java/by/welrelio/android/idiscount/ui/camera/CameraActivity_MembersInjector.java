/*
 * Supplies CameraActivity's AppPreferences field from a Provider. The app component calls
 * injectMembers during the activity's onCreate, before the field is read.
 */
package by.welrelio.android.idiscount.ui.camera;

import by.welrelio.android.idiscount.core.prefs.AppPreferences;

public final class CameraActivity_MembersInjector implements dagger.MembersInjector<CameraActivity> {
  private final javax.inject.Provider<AppPreferences> preferencesProvider;

  public CameraActivity_MembersInjector(javax.inject.Provider<AppPreferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static dagger.MembersInjector<CameraActivity> create(
      javax.inject.Provider<AppPreferences> preferencesProvider) {
    return new CameraActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(CameraActivity instance) {
    // A null activity is rejected with an explicit message, not a bare failure on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so its scoping decides whether instances are
    // shared.
    instance.preferences = preferencesProvider.get();
  }
}
