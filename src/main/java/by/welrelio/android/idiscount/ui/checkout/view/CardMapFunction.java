/*
 * Wraps a CardMapper so that its a turns a list of bank card responses into Checkout.BankCard
 * items.
 */
package by.welrelio.android.idiscount.ui.checkout.view;

import by.welrelio.android.idiscount.core.api.entity.response.BankCardsResponse;
import by.welrelio.android.idiscount.ui.checkout.model.mapper.card.CardMapper;

import java.util.List;

final class CardMapFunction implements rx.functions.Func1 {

    private final CardMapper cardMapper;

    private CardMapFunction(CardMapper cardMapper){
        this.cardMapper = cardMapper;
    }

    public static rx.functions.Func1 create(CardMapper cardMapper) {
        return new CardMapFunction(cardMapper);
    }

    @Override
    public Object call(Object o) {
        // The generic cast is unchecked, so wrong element types fail only inside toCardItems, when
        // the elements are read.
        return cardMapper.toCardItems((List<BankCardsResponse.BankCard>) o);
    }
}
