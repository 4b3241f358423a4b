/*
 * RxJava Action1 that casts each emitted value to BusinessCard and passes it to the presenter's
 * onCreated; because Action1 is used raw, a wrong element type fails only at that cast.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;

final class OnCreatedConsumer implements rx.functions.Action1 {

    private final AddCardPresenterImpl presenter;

    private OnCreatedConsumer(AddCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(AddCardPresenterImpl presenter) {
        return new OnCreatedConsumer(presenter);
    }

    @Override
    public void call(Object businessCard) {
        presenter.onCreated((BusinessCard) businessCard);
    }
}
