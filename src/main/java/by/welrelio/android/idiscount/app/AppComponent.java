/*
 * Contract for logging and tracking named events, and for handling, reporting or logging
 * throwables.
 */
package by.welrelio.android.idiscount.app;

public interface AppComponent {

    void logEvent(String event);

    void trackEvent(String event);

    void handleError(Throwable throwable);

    void reportError(Throwable throwable);

    void log(Throwable throwable);
}
