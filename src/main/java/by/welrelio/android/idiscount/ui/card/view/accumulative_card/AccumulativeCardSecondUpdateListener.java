/*
 * Forwards every frame of a ValueAnimator to the activity's static applyArrowRotation, passing the
 * activity captured at creation and the animator, so the current animated value can be read there.
 */
package by.welrelio.android.idiscount.ui.card.view.accumulative_card;

import android.animation.ValueAnimator;

final class AccumulativeCardSecondUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final AccumulativeCardActivity activity;

  private AccumulativeCardSecondUpdateListener(AccumulativeCardActivity activity) {
    this.activity = activity;
  }

  public static ValueAnimator.AnimatorUpdateListener create(AccumulativeCardActivity activity) {
    return new AccumulativeCardSecondUpdateListener(activity);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    AccumulativeCardActivity.applyArrowRotation(this.activity, animator);
  }
}
