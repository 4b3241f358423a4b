/*
 * Answers a popup menu selection by handing the chosen MenuItem and the Phone bound at creation to
 * ActivityBusinessCard.onPhoneMenuItemClick, so one listener serves one phone's menu.
 */
package by.welrelio.android.idiscount.ui.businesscard;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import by.welrelio.android.idiscount.core.db.entity.bcard.Phone;

final class PhoneMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    private final ActivityBusinessCard card;
    private final Phone phone;

    private PhoneMenuItemListener(ActivityBusinessCard card, Phone phone) {
        this.card = card;
        this.phone = phone;
    }

    public static PopupMenu.OnMenuItemClickListener create(ActivityBusinessCard card, Phone phone) {
        return new PhoneMenuItemListener(card, phone);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returning true tells PopupMenu the item click was handled.
        return card.onPhoneMenuItemClick(phone, menuItem);
    }
}
