/*
 * Single shared Comparator that ranks CardModels by id through compareById. Larger ids come first:
 * comparing id 10 with id 4 returns a negative value.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import by.welrelio.android.idiscount.ui.cards.model.CardModel;
import java.util.Comparator;

final class CardModelRankComparator implements Comparator<CardModel> {

    private static final CardModelRankComparator INSTANCE = new CardModelRankComparator();

    private CardModelRankComparator() {
    }

    public static Comparator<CardModel> instance() {
        return INSTANCE;
    }

    @Override
    public int compare(final CardModel o1, final CardModel o2) {
        // Returns 0 for equal ids, so a stable sort keeps such models in input order.
        return o1.compareById(o2);
    }
}
