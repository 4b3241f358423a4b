/*
 * Forwards every frame of a ValueAnimator to the activity's static applyDividerAlpha, passing the
 * activity captured at creation and the animator, so the current animated value can be read there.
 */
package by.welrelio.android.idiscount.ui.card.view.accumulative_card;

import android.animation.ValueAnimator;

final class AccumulativeCardThirdUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final AccumulativeCardActivity activity;

  private AccumulativeCardThirdUpdateListener(AccumulativeCardActivity activity) {
    this.activity = activity;
  }

  public static ValueAnimator.AnimatorUpdateListener create(AccumulativeCardActivity activity) {
    return new AccumulativeCardThirdUpdateListener(activity);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    AccumulativeCardActivity.applyDividerAlpha(this.activity, animator);
  }
}
