/*
 * Sends a click on an email view to ActivityBusinessCard.onEmailClick together with the Email
 * bound at creation, so each email row needs its own listener from create.
 */
package by.welrelio.android.idiscount.ui.businesscard;

import android.view.View;

import by.welrelio.android.idiscount.core.db.entity.bcard.Email;

final class EmailClickListener implements View.OnClickListener {

    private final ActivityBusinessCard card;
    private final Email email;

    private EmailClickListener(ActivityBusinessCard card, Email email) {
        this.card = card;
        this.email = email;
    }

    public static View.OnClickListener create(ActivityBusinessCard card, Email email) {
        return new EmailClickListener(card, email);
    }

    @Override
    public void onClick(View view) {
        card.onEmailClick(email, view);
    }
}
