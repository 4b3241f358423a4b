/*
 * One shared Comparator instance that orders CardModels purely by id via compareById. With ids 1
 * and 8, compare(1, 8) is positive, placing 8 first.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import by.welrelio.android.idiscount.ui.cards.model.CardModel;
import java.util.Comparator;

final class CardModelTitleComparator implements Comparator<CardModel> {

    private static final CardModelTitleComparator INSTANCE = new CardModelTitleComparator();

    private CardModelTitleComparator() {
    }

    public static Comparator<CardModel> instance() {
        return INSTANCE;
    }

    @Override
    public int compare(final CardModel o1, final CardModel o2) {
        // Name and other fields play no part in this comparison.
        return o1.compareById(o2);
    }
}
