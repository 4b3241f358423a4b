/*
 * Empty interface; DefaultTag is the implementation that ListenerFactory creates.
 */
package by.welrelio.android.idiscount.core.listener;

public interface Tag {
}
