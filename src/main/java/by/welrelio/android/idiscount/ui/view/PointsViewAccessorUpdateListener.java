/*
 * Relays every frame of a ValueAnimator to PointsView.onRangeAnimationUpdate. This lets an
 * animator drive that view's range update without the view implementing the listener interface
 * itself. Instances come only from create.
 */
package by.welrelio.android.idiscount.ui.view;

import android.animation.ValueAnimator;

final class PointsViewAccessorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final PointsView pointsView;

    private PointsViewAccessorUpdateListener(PointsView pointsView) {
        this.pointsView = pointsView;
    }

    public static ValueAnimator.AnimatorUpdateListener create(PointsView pointsView) {
        return new PointsViewAccessorUpdateListener(pointsView);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.pointsView.onRangeAnimationUpdate(valueAnimator);
    }
}
