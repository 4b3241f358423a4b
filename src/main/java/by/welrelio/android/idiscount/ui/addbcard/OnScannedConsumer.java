package by.welrelio.android.idiscount.ui.addbcard;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;

final class OnScannedConsumer implements f.c.b_2 {

    private final AddCardPresenterImpl presenter;

    private OnScannedConsumer(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static f.c.b_2 create(AddCardPresenterImpl presenter) {
        return new OnScannedConsumer(presenter);
    }

    @Override
    public void a(Object businessCard) {
        AddCardPresenterImpl.onScanned(presenter, (BusinessCard) businessCard);
    }
}
