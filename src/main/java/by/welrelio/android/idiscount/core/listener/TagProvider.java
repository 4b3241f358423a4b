/*
 * Dagger factory that returns a Tag from ListenerFactory.createTag on each get call.
 */
package by.welrelio.android.idiscount.core.listener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagProvider implements Factory {
  private final ListenerFactory factory;

  @Override
  public Object get() {
    return provideTag();
  }
  
  public TagProvider(ListenerFactory factory) {
    assert factory != null;
    this.factory = factory;
  }

  public Tag provideTag() {
    // Throws a NullPointerException with this message instead of returning null if createTag
    // yields null.
    return Preconditions.checkNotNull(factory.createTag(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tag> create(ListenerFactory factory) {
    return new TagProvider(factory);
  }
}
