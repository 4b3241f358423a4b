/*
 * Forwards every frame of a ValueAnimator to the activity's static applyContentHeight, passing the
 * activity captured at creation and the animator, so the current animated value can be read there.
 */
package by.welrelio.android.idiscount.ui.card.view.accumulative_card;

import android.animation.ValueAnimator;

final class AccumulativeCardFirstUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final AccumulativeCardActivity activity;

  private AccumulativeCardFirstUpdateListener(AccumulativeCardActivity activity) {
    this.activity = activity;
  }

  public static ValueAnimator.AnimatorUpdateListener create(AccumulativeCardActivity activity) {
    return new AccumulativeCardFirstUpdateListener(activity);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    AccumulativeCardActivity.applyContentHeight(this.activity, animator);
  }
}
