/*
 * Dagger factory that asks ListenerFactory for a Listener on each get call and fails rather than
 * returning null.
 */
package by.welrelio.android.idiscount.core.listener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListenerProvider implements Factory {
  private final ListenerFactory listener;

  @Override
  public Object get() {
    return provideListener();
  }
  
  public ListenerProvider(ListenerFactory listener) {
    assert listener != null;
    this.listener = listener;
  }

  public Listener provideListener() {
    // checkNotNull throws a NullPointerException with this message if createListener returns null,
    // so callers never receive a null Listener.
    return Preconditions.checkNotNull(listener.createListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Listener> create(ListenerFactory listener) {
    return new ListenerProvider(listener);
  }
}
