/*
 * Listener that discards every event, returned as the default by ListenerFactory.
 */
package by.welrelio.android.idiscount.core.listener;

public class NoOpListener implements Listener {

    @Override
    public void onEvent(Object event) {
        //noop
    }
}
