/*
 * Adapts BankCardMapper to an RxJava Func1 so that a stream of bank card responses can be mapped
 * to lists of card models.
 */
package by.welrelio.android.idiscount.ui.bankcards.presenter;

import by.welrelio.android.idiscount.core.api.entity.response.BankCardsResponse;
import by.welrelio.android.idiscount.ui.bankcards.model.BankCardModel;
import by.welrelio.android.idiscount.ui.bankcards.model.mapper.BankCardMapper;

import rx.functions.Func1;

import java.util.List;

/**
 * Converts a bank cards response into card models using the given mapper.
 */
final class BankCardsMappingFunction implements Func1<BankCardsResponse, List<BankCardModel>> {

    private final BankCardMapper mapper;

    private BankCardsMappingFunction(BankCardMapper mapper) {
        this.mapper = mapper;
    }

    /**
     * The constructor is private, so this method is the only way to get an instance; the mapper is
     * not checked for null here.
     */
    public static Func1<BankCardsResponse, List<BankCardModel>> create(BankCardMapper mapper) {
        return new BankCardsMappingFunction(mapper);
    }

    @Override
    public List<BankCardModel> call(BankCardsResponse bankCardsResponse) {
        return mapper.toBankCardModels(bankCardsResponse);
    }

}
