/*
 * Casts each received value to BusinessCard and passes it to the presenter's onUpdated; since the
 * interface is raw, the compiler cannot check the element type, and a mismatch throws
 * ClassCastException here.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;

final class OnUpdatedConsumer implements rx.functions.Action1 {

    private final AddCardPresenterImpl presenter;

    private OnUpdatedConsumer(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(AddCardPresenterImpl presenter) {
        return new OnUpdatedConsumer(presenter);
    }

    @Override
    public void call(Object businessCard) {
        presenter.onUpdated((BusinessCard) businessCard);
    }
}
