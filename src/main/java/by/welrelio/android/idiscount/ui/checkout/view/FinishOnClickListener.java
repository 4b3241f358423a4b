/*
 * Click listener for the completion OK button that routes each click to
 * CheckoutActivity.onOkClicked, which finishes that activity. Instances come only from create.
 */
package by.welrelio.android.idiscount.ui.checkout.view;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {

  private final CheckoutActivity activity;

  private FinishOnClickListener(CheckoutActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CheckoutActivity activity) {
    return new FinishOnClickListener(activity);
  }

  @Override public void onClick(View view) {
      activity.onOkClicked(view);
  }
}
