/*
 * One shared Action1 that takes each emitted list and passes it to
 * CardsInteractor.sortUserDiscountsOnLoad. The value is cast to List first.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import rx.functions.Action1;
import java.util.List;

final class UserDiscountCardsConsumer implements Action1 {

    private static final UserDiscountCardsConsumer INSTANCE = new UserDiscountCardsConsumer();

    private UserDiscountCardsConsumer() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object cardModels) {
        // A value that is not a List throws ClassCastException here.
        CardsInteractor.sortUserDiscountsOnLoad((List) cardModels);
    }
}
