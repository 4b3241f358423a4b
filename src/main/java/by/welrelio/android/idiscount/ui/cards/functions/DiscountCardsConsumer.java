package by.welrelio.android.idiscount.ui.cards.functions;

import f.c.b_2;
import java.util.List;

final class DiscountCardsConsumer implements b_2 {

    private static final DiscountCardsConsumer INSTANCE = new DiscountCardsConsumer();

    private DiscountCardsConsumer() {
    }

    public static b_2 instance() {
        return INSTANCE;
    }

    @Override
    public void a(final Object cardModels) {
        CardListLoader.sortDiscountsOnLoad((List) cardModels);
    }
}
