/*
 * Forwards a click on a phone view to ActivityBusinessCard.onPhoneClick with the Phone bound when
 * the listener was created and the clicked view.
 */
package by.welrelio.android.idiscount.ui.businesscard;

import android.view.View;

import by.welrelio.android.idiscount.core.db.entity.bcard.Phone;

final class PhoneCallClickListener implements View.OnClickListener {

    private final ActivityBusinessCard card;
    private final Phone phone;

    private PhoneCallClickListener(ActivityBusinessCard card, Phone phone) {
        this.card = card;
        this.phone = phone;
    }

    /**
     * Builds a new instance per call.
     */
    public static View.OnClickListener create(ActivityBusinessCard card, Phone phone) {
        return new PhoneCallClickListener(card, phone);
    }

    @Override
    public void onClick(View view) {
        card.onPhoneClick(phone, view);
    }
}
