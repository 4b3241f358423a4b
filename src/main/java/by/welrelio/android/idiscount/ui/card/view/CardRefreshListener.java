/*
 * Calls the activity's reloadCard on every pull gesture and holds the activity in a field, keeping
 * it reachable for as long as the layout holds this listener.
 */
package by.welrelio.android.idiscount.ui.card.view;

import android.support.v4.widget.SwipeRefreshLayout;

// Forwards swipe-to-refresh events to the activity
final class CardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final BaseCardActivity activity;

    private CardRefreshListener(BaseCardActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(BaseCardActivity activity) {
        return new CardRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        activity.reloadCard();
    }
}
