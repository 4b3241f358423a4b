package by.welrelio.android.idiscount.ui.addbcard;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;

final class ShowCardConsumer implements f.c.b_2 {

    private final ActivityAddBusinessCard activity;

    private ShowCardConsumer(ActivityAddBusinessCard activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(ActivityAddBusinessCard activity) {
        return new ShowCardConsumer(activity);
    }

    @Override
    public void a(Object businessCard) {
        ActivityAddBusinessCard.showCard(activity, (BusinessCard) businessCard);
    }
}
