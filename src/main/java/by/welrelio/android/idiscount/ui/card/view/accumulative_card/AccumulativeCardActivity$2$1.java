package by.welrelio.android.idiscount.ui.card.view.accumulative_card;

final class AccumulativeCardActivity$2$1 {
  private final AccumulativeCardActivity activity;

  AccumulativeCardActivity$2$1(AccumulativeCardActivity activity) {
    this.activity = activity;
  }

  void runAction() {
    activity.collapseContent();
  }
}
