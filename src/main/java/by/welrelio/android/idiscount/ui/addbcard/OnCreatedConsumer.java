package by.welrelio.android.idiscount.ui.addbcard;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;

final class OnCreatedConsumer implements f.c.b_2 {

    private final AddCardPresenterImpl presenter;

    private OnCreatedConsumer(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static f.c.b_2 create(AddCardPresenterImpl presenter) {
        return new OnCreatedConsumer(presenter);
    }

    @Override
    public void a(Object businessCard) {
        presenter.onCreated((BusinessCard) businessCard);
    }
}
