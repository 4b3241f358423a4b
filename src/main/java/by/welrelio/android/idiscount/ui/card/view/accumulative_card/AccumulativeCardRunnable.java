package by.welrelio.android.idiscount.ui.card.view.accumulative_card;

final class AccumulativeCardRunnable implements Runnable {
  private final AccumulativeCardActivity$2$1 listener;

  private AccumulativeCardRunnable(AccumulativeCardActivity$2$1 listener) {
    this.listener = listener;
  }

  public static Runnable create(AccumulativeCardActivity$2$1 listener) {
    return new AccumulativeCardRunnable(listener);
  }

  @Override
  public void run() {
    this.listener.runAction();
  }
}
