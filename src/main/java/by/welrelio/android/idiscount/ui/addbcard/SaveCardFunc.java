/*
 * RxJava Func2 that keeps an activity and a BusinessCard and, on call, casts its two inputs to
 * String and returns the activity's applyImages for that card, with the first input as addressId
 * and the second as noteId.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;

final class SaveCardFunc implements rx.functions.Func2 {

    private final ActivityAddBusinessCard activity;
    private final BusinessCard card;

    private SaveCardFunc(ActivityAddBusinessCard activity, BusinessCard card) {
        this.activity = activity;
        this.card = card;
    }

    public static rx.functions.Func2 create(ActivityAddBusinessCard activity, BusinessCard card) {
        return new SaveCardFunc(activity, card);
    }

    @Override
    public Object call(Object addressId, Object noteId) {
        return activity.applyImages(card, (String) addressId, (String) noteId);
    }
}
