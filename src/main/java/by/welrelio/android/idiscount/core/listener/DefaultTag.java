/*
 * Empty Tag implementation that ListenerFactory.createTag returns by default.
 */
package by.welrelio.android.idiscount.core.listener;

public class DefaultTag implements Tag {
}
