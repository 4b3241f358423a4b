/*
 * Defers AccumulativeCardActivity.collapseContent: runAction forwards to it, and setCardData posts
 * this wrapped in a runnable.
 */
package by.welrelio.android.idiscount.ui.card.view.accumulative_card;

final class CollapseContentAction {
  private final AccumulativeCardActivity activity;

  CollapseContentAction(AccumulativeCardActivity activity) {
    this.activity = activity;
  }

  void runAction() {
    activity.collapseContent();
  }
}
