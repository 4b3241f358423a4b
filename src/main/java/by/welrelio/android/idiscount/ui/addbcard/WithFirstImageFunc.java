/*
 * Stateless RxJava Func2 shared as a single instance; call casts its inputs to BusinessCard and
 * String and returns AddCardPresenterImpl.withFirstImage for them, so the card must come first and
 * the image second.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;

final class WithFirstImageFunc implements rx.functions.Func2 {

    private static final WithFirstImageFunc INSTANCE = new WithFirstImageFunc();

    private WithFirstImageFunc() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object businessCard, Object firstImage) {
        return AddCardPresenterImpl.withFirstImage((BusinessCard) businessCard, (String) firstImage);
    }
}
