/*
 * Keeps the AppPreferences settings in one private SharedPreferences file named after the package.
 * Each setter opens its own editor and calls apply, so the new value is visible to readers in
 * memory at once while the disk write happens asynchronously. Each getter supplies a default for a
 * missing key, and the has... methods use contains so that a stored value can be told apart from
 * that default.
 */
package by.welrelio.android.idiscount.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesStorage implements AppPreferences {

    private SharedPreferences preferences;

    public SharedPreferencesStorage(Context context) {
        // The name is the package name plus _preferences, the same file Android's default shared
        // preferences use, so both read and write the same keys.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public String getUserLogin() {
        return preferences.getString("user_login", null);
    }

    @Override
    public void setUserLogin(String login) {
        preferences.edit().putString("user_login", login).apply();
    }

    @Override
    public String getUserToken() {
        return preferences.getString("user_token", null);
    }

    @Override
    public void setUserToken(String token) {
        preferences.edit().putString("user_token", token).apply();
    }

    @Override
    public int getRtaLaunchTimes() {
        // Returns 0 until a launch count has been stored.
        return preferences.getInt("rta_launch_times", 0);
    }

    @Override
    public void setRtaLaunchTimes(int launchTimes) {
        preferences.edit().putInt("rta_launch_times", launchTimes).apply();
    }

    @Override
    public int getRtaPeriodTimes() {
        return preferences.getInt("rta_period_times", 0);
    }

    @Override
    public void setRtaPeriodTimes(int periodTimes) {
        preferences.edit().putInt("rta_period_times", periodTimes).apply();
    }

    @Override
    public void setRtaEnabled(boolean enabled) {
        preferences.edit().putBoolean("rta_is_enabled", enabled).apply();
    }

    @Override
    public boolean isRtaEnabled() {
        // Defaults to true, so the Rta flag counts as enabled until it is explicitly set to false.
        return preferences.getBoolean("rta_is_enabled", true);
    }

    @Override
    public void setLanguageDialogShowed(boolean showed) {
        preferences.edit().putBoolean("KEY_IS_SHOWED_LANGUAGE_DIALOG", showed).apply();
    }

    @Override
    public boolean isLanguageDialogShowed() {
        return preferences.getBoolean("KEY_IS_SHOWED_LANGUAGE_DIALOG", false);
    }

    @Override
    public void setContactsSync(boolean contactsSync) {
        preferences.edit().putBoolean("KEY_IS_CONTACTS_SYNC", contactsSync).apply();
    }

    @Override
    public boolean isContactsSync() {
        return preferences.getBoolean("KEY_IS_CONTACTS_SYNC", false);
    }

    @Override
    public void setDeepLink(String deepLink) {
        preferences.edit().putString("KEY_DEEP_LINK", deepLink).apply();
    }

    @Override
    public String getDeepLink() {
        // Returns an empty string rather than null when nothing is stored; hasDeepLink tells that
        // case apart from a stored empty value.
        return preferences.getString("KEY_DEEP_LINK", "");
    }

    @Override
    public boolean hasDeepLink() {
        // True once any value has been stored, even an empty one, until the key is removed by
        // clearAll.
        return preferences.contains("KEY_DEEP_LINK");
    }

    @Override
    public void setNewBusinessCardId(long id) {
        preferences.edit().putLong("KEY_NEW_BUSINESS_CARD_ID", id).apply();
    }

    @Override
    public long getNewBusinessCardId() {
        // Returns -1 when no id is stored; hasNewBusinessCardId checks for the key directly
        // instead of comparing with -1.
        return preferences.getLong("KEY_NEW_BUSINESS_CARD_ID", -1);
    }

    @Override
    public void setNewBusinessCardAlreadyExists(boolean exists) {
        preferences.edit().putBoolean("KEY_NEW_BUSINESS_CARD_ALREADY_EXISTS", exists).apply();
    }

    @Override
    public boolean isNewBusinessCardAlreadyExists() {
        return preferences.getBoolean("KEY_NEW_BUSINESS_CARD_ALREADY_EXISTS", false);
    }

    @Override
    public boolean hasNewBusinessCardId() {
        return preferences.contains("KEY_NEW_BUSINESS_CARD_ID");
    }

    @Override
    public void clearNewBusinessCard() {
        // Two separate editors and apply calls, so the id and the exists flag are removed
        // independently; hasNewBusinessCardId turns false after the first removal.
        preferences.edit().remove("KEY_NEW_BUSINESS_CARD_ID").apply();
        preferences.edit().remove("KEY_NEW_BUSINESS_CARD_ALREADY_EXISTS").apply();
    }

    @Override
    public void clearAll() {
        // Clears every key in this file, the login and token included.
        preferences.edit().clear().apply();
    }
}
