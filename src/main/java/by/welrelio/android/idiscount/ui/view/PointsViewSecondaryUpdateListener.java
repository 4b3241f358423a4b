/*
 * Relays every frame of a ValueAnimator to PointsView.onSecondaryAnimationUpdate. It is one of
 * several small adapters that each route an animator's updates to a different PointsView method,
 * and it is built only through the static factory.
 */
package by.welrelio.android.idiscount.ui.view;

import android.animation.ValueAnimator;

final class PointsViewSecondaryUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final PointsView pointsView;

    private PointsViewSecondaryUpdateListener(PointsView pointsView) {
        this.pointsView = pointsView;
    }

    public static ValueAnimator.AnimatorUpdateListener create(PointsView pointsView) {
        return new PointsViewSecondaryUpdateListener(pointsView);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.pointsView.onSecondaryAnimationUpdate(valueAnimator);
    }
}
