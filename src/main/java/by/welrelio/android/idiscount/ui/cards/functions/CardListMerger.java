package by.welrelio.android.idiscount.ui.cards.functions;

import f.c.f_2;
import java.util.List;

final class CardListMerger implements f_2 {

    private static final CardListMerger INSTANCE = new CardListMerger();

    private CardListMerger() {
    }

    public static f_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(final Object cardModels1, final Object cardModels2,
                    final Object cardModels3) {
        return CardListLoader.mergeLoadedCards((List) cardModels1, (List) cardModels2, (List) cardModels3);
    }
}
