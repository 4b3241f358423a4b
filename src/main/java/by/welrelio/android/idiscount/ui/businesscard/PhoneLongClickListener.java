/*
 * Handles a long press on a phone view by calling ActivityBusinessCard.showPhoneMenu with the
 * bound Phone and the pressed view.
 */
package by.welrelio.android.idiscount.ui.businesscard;

import android.view.View;

import by.welrelio.android.idiscount.core.db.entity.bcard.Phone;

final class PhoneLongClickListener implements View.OnLongClickListener {

    private final ActivityBusinessCard card;
    private final Phone phone;

    private PhoneLongClickListener(ActivityBusinessCard card, Phone phone) {
        this.card = card;
        this.phone = phone;
    }

    public static View.OnLongClickListener create(ActivityBusinessCard card, Phone phone) {
        return new PhoneLongClickListener(card, phone);
    }

    @Override
    public boolean onLongClick(View view) {
        // The activity's return value is passed back to Android, which treats true as the long
        // press being consumed.
        return card.showPhoneMenu(phone, view);
    }
}
