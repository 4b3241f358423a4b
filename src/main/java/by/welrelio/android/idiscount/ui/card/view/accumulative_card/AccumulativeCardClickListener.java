/*
 * Routes a click on the accumulative card to the activity's static dispatchHeaderClick, passing
 * along the activity it was created for and the clicked view.
 */
package by.welrelio.android.idiscount.ui.card.view.accumulative_card;

import android.view.View;

final class AccumulativeCardClickListener implements View.OnClickListener {
  private final AccumulativeCardActivity activity;

  private AccumulativeCardClickListener(AccumulativeCardActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AccumulativeCardActivity activity) {
    return new AccumulativeCardClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    AccumulativeCardActivity.dispatchHeaderClick(this.activity, view);
  }
}
