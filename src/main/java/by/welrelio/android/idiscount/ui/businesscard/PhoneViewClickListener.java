/*
 * Turns a click on a phone view into a call to ActivityBusinessCard.sendSms with the Phone bound
 * at creation and the clicked view.
 */
package by.welrelio.android.idiscount.ui.businesscard;

import android.view.View;

import by.welrelio.android.idiscount.core.db.entity.bcard.Phone;

final class PhoneViewClickListener implements View.OnClickListener {

    private final ActivityBusinessCard card;
    private final Phone phone;

    private PhoneViewClickListener(ActivityBusinessCard card, Phone phone) {
        this.card = card;
        this.phone = phone;
    }

    /**
     * Returns a new listener on every call, one for each phone.
     */
    public static View.OnClickListener create(ActivityBusinessCard card, Phone phone) {
        return new PhoneViewClickListener(card, phone);
    }

    @Override
    public void onClick(View view) {
        card.sendSms(phone, view);
    }
}
