/*
 * Stateless singleton Action1 for a subscriber or doOnNext step. It casts each emitted value to
 * List and hands it to CardsInteractor.sortDiscountsOnLoad.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import rx.functions.Action1;
import java.util.List;

final class DiscountCardsConsumer implements Action1 {

    private static final DiscountCardsConsumer INSTANCE = new DiscountCardsConsumer();

    private DiscountCardsConsumer() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object cardModels) {
        // Nothing is returned, so any effect comes from the called method acting on the list.
        CardsInteractor.sortDiscountsOnLoad((List) cardModels);
    }
}
