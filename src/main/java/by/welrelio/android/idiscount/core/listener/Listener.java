/*
 * Callback contract for any event object; NoOpListener implements it by ignoring events.
 */
package by.welrelio.android.idiscount.core.listener;

public interface Listener {
    void onEvent(Object event);
}
