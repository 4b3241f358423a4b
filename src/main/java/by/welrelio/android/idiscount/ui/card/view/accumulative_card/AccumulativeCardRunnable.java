/*
 * Adapts a CollapseContentAction to Runnable so it can go wherever a Runnable is expected; each
 * run calls runAction on the wrapped object.
 */
package by.welrelio.android.idiscount.ui.card.view.accumulative_card;

final class AccumulativeCardRunnable implements Runnable {
  private final CollapseContentAction listener;

  private AccumulativeCardRunnable(CollapseContentAction listener) {
    this.listener = listener;
  }

  public static Runnable create(CollapseContentAction listener) {
    return new AccumulativeCardRunnable(listener);
  }

  @Override
  public void run() {
    this.listener.runAction();
  }
}
