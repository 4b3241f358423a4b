/*
 * Wraps a PointsView as a View.OnClickListener; create is the only way to build one, and each
 * click is passed with its view to PointsView.onClick.
 */
package by.welrelio.android.idiscount.ui.view;

import android.view.View;

final class PointsViewClickListener implements View.OnClickListener {
  private final PointsView pointsView;

  private PointsViewClickListener(PointsView pointsView) {
    this.pointsView = pointsView;
  }

  @Override public void onClick(View view) {
    pointsView.onClick(view);
  }

  public static View.OnClickListener create(PointsView pointsView) {
    return new PointsViewClickListener(pointsView);
  }
}
