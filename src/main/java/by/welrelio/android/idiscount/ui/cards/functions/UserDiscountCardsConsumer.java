package by.welrelio.android.idiscount.ui.cards.functions;

import f.c.b_2;
import java.util.List;

final class UserDiscountCardsConsumer implements b_2 {

    private static final UserDiscountCardsConsumer INSTANCE = new UserDiscountCardsConsumer();

    private UserDiscountCardsConsumer() {
    }

    public static b_2 instance() {
        return INSTANCE;
    }

    @Override
    public void a(final Object cardModels) {
        CardListLoader.sortUserDiscountsOnLoad((List) cardModels);
    }
}
