/*
 * Stateless shared Action1 that sorts a List in place by natural order; it returns nothing, so
 * callers see the change only through that same list.
 */
package by.welrelio.android.idiscount.ui.businesscards.presenter;

import rx.functions.Action1;

import java.util.Collections;
import java.util.List;

final class SortCardsAction implements Action1 {
    private static final SortCardsAction INSTANCE = new SortCardsAction();

    private SortCardsAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object cards) {
        Collections.sort((List) cards);
    }
}
