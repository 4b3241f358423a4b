/*
 * RxJava Action1 that casts each emitted value to BusinessCard and shows it through the activity's
 * showCard; the activity reference is the only state and is set once by create.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;

final class ShowCardConsumer implements rx.functions.Action1 {

    private final ActivityAddBusinessCard activity;

    private ShowCardConsumer(ActivityAddBusinessCard activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(ActivityAddBusinessCard activity) {
        return new ShowCardConsumer(activity);
    }

    @Override
    public void call(Object businessCard) {
        activity.showCard((BusinessCard) businessCard);
    }
}
