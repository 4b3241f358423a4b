package by.welrelio.android.idiscount.ui.checkout.presenter;

import by.welrelio.android.idiscount.core.api.entity.response.BaseResponse;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.checkout.CheckoutDataSource;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;
import by.welrelio.android.idiscount.ui.checkout.model.Checkout;
import by.welrelio.android.idiscount.ui.checkout.model.mapper.CheckoutMapper;

import f.i_2;

public class CheckoutInteractor extends ErrorResultMapper {

    private final CheckoutDataSource dataSource;
    private final CardDataSource cardDataSource;
    private final CheckoutMapper mapper;

    public CheckoutInteractor(CheckoutDataSource dataSource,
                              CardDataSource cardDataSource,
                              CheckoutMapper mapper) {
        this.dataSource = dataSource;
        this.cardDataSource = cardDataSource;
        this.mapper = mapper;
    }

    public i_2<Checkout> loadCheckout(long checkoutId) {
        i_2 checkout = dataSource.loadCheckout(checkoutId)
                .b(CheckoutExtractor.getInstance());
        i_2 cards = cardDataSource.fetchBankCards()
                .b(BankCardsExtractor.getInstance());

        return i_2.a(checkout, cards, CheckoutCombiner.create(mapper));
    }

    public i_2<BaseResponse> attachCard(long checkoutId, long cardId) {
        return dataSource.payCheckout(checkoutId, cardId);
    }

    public i_2<BaseResponse> payCheckout(long checkoutId) {
        return dataSource.cancelCheckout(checkoutId);
    }
}
