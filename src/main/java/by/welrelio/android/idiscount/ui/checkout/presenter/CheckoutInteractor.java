/*
 * Checkout use cases over two data sources: loading joins a checkout and the bank cards into one
 * view model, while paying and cancelling go straight to the checkout data source.
 */
package by.welrelio.android.idiscount.ui.checkout.presenter;

import by.welrelio.android.idiscount.core.api.entity.response.BaseResponse;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.checkout.CheckoutDataSource;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;
import by.welrelio.android.idiscount.ui.checkout.model.Checkout;
import by.welrelio.android.idiscount.ui.checkout.model.mapper.CheckoutMapper;

import rx.Single;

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

    /**
     * Both requests are built first; zip subscribes to both, emits once each has succeeded by
     * passing the checkout and then the cards to the combiner, and fails if either request fails.
     */
    public Single<Checkout> loadCheckout(long checkoutId) {
        Single checkout = dataSource.loadCheckout(checkoutId)
                .map(CheckoutExtractor.getInstance());
        Single cards = cardDataSource.getBankCards()
                .map(BankCardsExtractor.getInstance());

        return Single.zip(checkout, cards, CheckoutCombiner.create(mapper));
    }

    public Single<BaseResponse> attachCard(long checkoutId, long cardId) {
        // Attaching a card is carried out as a payment of the checkout with that card.
        return dataSource.payCheckout(checkoutId, cardId);
    }

    public Single<BaseResponse> cancelCheckout(long checkoutId) {
        return dataSource.cancelCheckout(checkoutId);
    }
}
