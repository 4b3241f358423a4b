/*
 * Relays every frame of a ValueAnimator, along with the animator itself, to
 * PointsView.onMainAnimationUpdate. This lets one PointsView register a separate listener for each
 * of its animators. Instances come only from create.
 */
package by.welrelio.android.idiscount.ui.view;

import android.animation.ValueAnimator;

final class PointsViewMainUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final PointsView pointsView;

    private PointsViewMainUpdateListener(PointsView pointsView) {
        this.pointsView = pointsView;
    }

    public static ValueAnimator.AnimatorUpdateListener create(PointsView pointsView) {
        return new PointsViewMainUpdateListener(pointsView);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.pointsView.onMainAnimationUpdate(valueAnimator);
    }
}
