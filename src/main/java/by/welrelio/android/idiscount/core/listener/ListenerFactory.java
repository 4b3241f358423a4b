/*
 * Creates the default listener and tag that ListenerProvider and TagProvider hand out through
 * Dagger.
 */
package by.welrelio.android.idiscount.core.listener;

public class ListenerFactory {

    public Listener createListener() {
        return new NoOpListener();
    }

    public Tag createTag() {
        return new DefaultTag();
    }

}
