package by.welrelio.android.idiscount.ui.addbcard;

import android.view.View;

final class CardPositionClickListener implements View.OnClickListener {
    private final ActivityAddBusinessCard activity;
    private final int position;
    private final android.support.v7.app.b_2 dialog;

    private CardPositionClickListener(final ActivityAddBusinessCard activity,
            final int position,
            final android.support.v7.app.b_2 dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(final ActivityAddBusinessCard activity,
            final int position,
            final android.support.v7.app.b_2 dialog) {
        return new CardPositionClickListener(activity, position, dialog);
    }

    @Override public void onClick(final View view) {
        activity.onCardPositionClick(position, dialog, view);
    }
}
