/*
 * Exposes one shared, stateless Func3 that joins three emitted lists. It does this by passing them
 * to CardsInteractor.mergeLoadedCards.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import rx.functions.Func3;
import java.util.List;

final class CardListMerger implements Func3 {

    private static final CardListMerger INSTANCE = new CardListMerger();

    private CardListMerger() {
    }

    public static Func3 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(final Object cardModels1, final Object cardModels2,
                    final Object cardModels3) {
        // The argument order is kept: the first, second and third lists go to the merge in that
        // order, and each must be a List or the cast throws.
        return CardsInteractor.mergeLoadedCards((List) cardModels1, (List) cardModels2, (List) cardModels3);
    }
}
