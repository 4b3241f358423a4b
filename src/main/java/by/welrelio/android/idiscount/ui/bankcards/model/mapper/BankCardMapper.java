/*
 * Converts a bank cards API response into BankCardModel values, one per card, in the response's
 * order.
 */
package by.welrelio.android.idiscount.ui.bankcards.model.mapper;

import by.welrelio.android.idiscount.core.api.ApiServiceFactory;
import by.welrelio.android.idiscount.core.api.entity.response.BankCardsResponse;
import by.welrelio.android.idiscount.ui.bankcards.model.BankCardModel;

import java.util.ArrayList;
import java.util.List;

public class BankCardMapper {

    /**
     * The model's name comes from the card's provider name, and its image URL comes from passing
     * the card's image to ApiServiceFactory.buildUrl. If any value is null, build() throws
     * IllegalStateException.
     */
    public BankCardModel toBankCardModel(BankCardsResponse.BankCard bankCard) {
        return BankCardModel.builder()
                .id(bankCard.getId())
                .name(bankCard.getProviderName())
                .number(bankCard.getNumber())
                .imageUrl(ApiServiceFactory.buildUrl(bankCard.getImage()))
                .build();
    }

    public List<BankCardModel> toBankCardModels(BankCardsResponse response) {
        // The list is presized to the response's card count; an empty response gives an empty
        // list. A single bad card aborts the whole conversion.
        final List<BankCardModel> cards = new ArrayList<>(response.getBankCards().size());
        for (final BankCardsResponse.BankCard bankCard : response.getBankCards()) {
            cards.add(toBankCardModel(bankCard));
        }
        return cards;
    }

}
