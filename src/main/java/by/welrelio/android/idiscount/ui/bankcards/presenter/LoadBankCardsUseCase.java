/*
 * Loads bank cards from the card data source and maps each response to a list of BankCardModel
 * through BankCardMapper.
 */
package by.welrelio.android.idiscount.ui.bankcards.presenter;

import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.ui.bankcards.model.BankCardModel;
import by.welrelio.android.idiscount.ui.bankcards.model.mapper.BankCardMapper;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;

import rx.Single;

import java.util.List;

public class LoadBankCardsUseCase extends ErrorResultMapper {

    private final CardDataSource cardRepository;
    private final BankCardMapper mapper;

    public LoadBankCardsUseCase(CardDataSource cardRepository, BankCardMapper mapper) {
        this.cardRepository = cardRepository;
        this.mapper = mapper;
    }

    public Single<List<BankCardModel>> load() {
        // Mapping happens inside the Single chain, so it runs only when the source emits, and any
        // mapping exception arrives as that Single's error.
        return cardRepository.getBankCards().map(BankCardsMappingFunction.create(mapper));
    }

}
