package by.welrelio.android.idiscount.ui.addbcard;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;

final class SaveCardFunc implements f.c.e_2 {

    private final ActivityAddBusinessCard activity;
    private final BusinessCard card;

    private SaveCardFunc(ActivityAddBusinessCard activity, BusinessCard card) {
        this.activity = activity;
        this.card = card;
    }

    public static f.c.e_2 create(ActivityAddBusinessCard activity, BusinessCard card) {
        return new SaveCardFunc(activity, card);
    }

    @Override
    public Object a(Object addressId, Object noteId) {
        return ActivityAddBusinessCard.saveCard(activity, card, (String) addressId, (String) noteId);
    }
}
