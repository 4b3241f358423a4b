package by.welrelio.android.idiscount.ui.businesscards.presenter;

import f.c.b_2;

import java.util.Collections;
import java.util.List;

final class SortCardsAction implements b_2 {
    private static final SortCardsAction INSTANCE = new SortCardsAction();

    private SortCardsAction() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object cards) {
        Collections.sort((List) cards);
    }
}
