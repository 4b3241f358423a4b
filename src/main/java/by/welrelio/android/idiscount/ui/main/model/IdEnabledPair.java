/*
 * Immutable pair of a long id and an enabled flag, both fixed at construction.
 */
package by.welrelio.android.idiscount.ui.main.model;

public class IdEnabledPair {

  private final long id;
  private final boolean enabled;

  public IdEnabledPair(long id, boolean isEnabled) {
    this.id = id;
    this.enabled = isEnabled;
  }

  public long getId() {
    return id;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
