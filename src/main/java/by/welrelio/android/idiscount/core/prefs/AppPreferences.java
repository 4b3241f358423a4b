/*
 * Declares the settings kept between runs: login and token, Rta counters and switch, language
 * dialog and contacts sync flags, a pending deep link and a pending new business card id with its
 * exists flag.
 */
package by.welrelio.android.idiscount.core.prefs;

public interface AppPreferences {

    String getUserLogin();

    void setUserLogin(String login);

    String getUserToken();

    void setUserToken(String token);

    int getRtaLaunchTimes();

    void setRtaLaunchTimes(int launchTimes);

    int getRtaPeriodTimes();

    void setRtaPeriodTimes(int periodTimes);

    void setRtaEnabled(boolean enabled);

    boolean isRtaEnabled();

    void setLanguageDialogShowed(boolean showed);

    boolean isLanguageDialogShowed();

    void setContactsSync(boolean contactsSync);

    boolean isContactsSync();

    void setDeepLink(String deepLink);

    String getDeepLink();

    /**
     * Tells a stored deep link apart from one never set, since the getter returns a default either
     * way.
     */
    boolean hasDeepLink();

    void setNewBusinessCardId(long id);

    long getNewBusinessCardId();

    void setNewBusinessCardAlreadyExists(boolean exists);

    boolean isNewBusinessCardAlreadyExists();

    boolean hasNewBusinessCardId();

    void clearNewBusinessCard();

    /**
     * Removes every stored setting at once.
     */
    void clearAll();
}
