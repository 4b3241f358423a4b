/*
 * Converts bank card responses into Checkout.BankCard items for the card list, copying id and
 * number and marking which card is selected.
 */
package by.welrelio.android.idiscount.ui.checkout.model.mapper.card;

import by.welrelio.android.idiscount.core.api.entity.response.BankCardsResponse;
import by.welrelio.android.idiscount.ui.checkout.model.Checkout;

import java.util.ArrayList;
import java.util.List;

public class CardMapper {

    /**
     * Every item gets VISA as its provider, whatever the response holds. selected is a plain
     * field, set after build.
     */
    public Checkout.BankCard toCardItem(BankCardsResponse.BankCard card, boolean selected) {
        Checkout.BankCard item = Checkout.BankCard.builder()
                .setId(card.getId())
                .setCardProvider(Checkout.BankCard.CardProvider.VISA)
                .setNumber(card.getNumber())
                .build();
        item.selected = selected;
        return item;
    }

    /**
     * Keeps the input order, and an empty list yields an empty list.
     */
    public List<Checkout.BankCard> toCardItems(List<BankCardsResponse.BankCard> cards) {
        List<Checkout.BankCard> cardItems = new ArrayList<>(cards.size());
        for (BankCardsResponse.BankCard card : cards) {
            // The first card of the list starts out selected
            cardItems.add(toCardItem(card, cards.indexOf(card) == 0));
        }
        return cardItems;
    }
}
