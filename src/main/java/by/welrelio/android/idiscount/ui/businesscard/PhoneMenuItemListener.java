package by.welrelio.android.idiscount.ui.businesscard;

import android.support.v7.widget.ay;
import android.view.MenuItem;

import by.welrelio.android.idiscount.core.db.entity.bcard.Phone;

final class PhoneMenuItemListener implements ay.b_2 {

    private final ActivityBusinessCard card;
    private final Phone phone;

    private PhoneMenuItemListener(ActivityBusinessCard card, Phone phone) {
        this.card = card;
        this.phone = phone;
    }

    public static ay.b_2 create(ActivityBusinessCard card, Phone phone) {
        return new PhoneMenuItemListener(card, phone);
    }

    @Override
    public boolean a(MenuItem menuItem) {
        return card.onPhoneMenuItemClick(phone, menuItem);
    }
}
