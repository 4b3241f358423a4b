/*
 * Shared Comparator that sorts CardModels by descending id through compareById. For example,
 * compare(id 6, id 6) returns 0 and compare(id 3, id 5) is positive.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import by.welrelio.android.idiscount.ui.cards.model.CardModel;
import java.util.Comparator;

final class CardModelValueComparator implements Comparator<CardModel> {

    private static final CardModelValueComparator INSTANCE = new CardModelValueComparator();

    private CardModelValueComparator() {
    }

    public static Comparator<CardModel> instance() {
        return INSTANCE;
    }

    @Override
    public int compare(final CardModel o1, final CardModel o2) {
        // Discount values are not read here; only id() matters.
        return o1.compareById(o2);
    }
}
