/*
 * Turns a checkout response plus the user's bank cards into the Checkout view model the screen
 * shows. Product rows are built by ProductMapper and card rows by CardMapper, both handed in
 * through the constructor. This class fills the header, company block and total as display strings
 * itself.
 */
package by.welrelio.android.idiscount.ui.checkout.model.mapper;

import by.welrelio.android.idiscount.core.api.ApiServiceFactory;
import by.welrelio.android.idiscount.core.api.entity.response.BankCardsResponse;
import by.welrelio.android.idiscount.core.api.entity.response.CheckoutResponse;
import by.welrelio.android.idiscount.ui.checkout.model.Checkout;
import by.welrelio.android.idiscount.ui.checkout.model.mapper.card.CardMapper;
import by.welrelio.android.idiscount.ui.checkout.model.mapper.product.ProductMapper;

import java.util.List;

public class CheckoutMapper {

    private final ProductMapper productMapper;
    private final CardMapper cardMapper;

    public CheckoutMapper(ProductMapper productMapper, CardMapper cardMapper) {
        this.productMapper = productMapper;
        this.cardMapper = cardMapper;
    }

    /**
     * checkout and its company must be non-null, since both are read several times. For id 42 the
     * number reads "Payment №42:", and %d needs an integral id. A total amount of 12.50 becomes
     * "12.50" followed by a space and the company's currency suffix. The company block is three
     * lines, each ending in a newline: name, inn, then the fixed address.
     */
    public Checkout toViewModel(CheckoutResponse.Checkout checkout, List<BankCardsResponse.BankCard> cards) {
        return Checkout.builder()
                .setId(checkout.getId())
                .setNumber(String.format("Payment №%d:", checkout.getId()))
                .setTime(checkout.getTime())
                .setCompany(String.format("%s\n%s\n%s\n", checkout.getCompany().getName(),
                        checkout.getCompany().getInn(),
                        "Exampleville, Sample street, 7"))
                .setProducts(productMapper.toProductItems(checkout.getProducts(), checkout.getDiscount(), checkout.getCompany().getCurrency().getSuffix()))
                .setBankCards(cardMapper.toCardItems(cards))
                .setTotal(String.format("%s %s", checkout.getTotalAmount(), checkout.getCompany().getCurrency().getSuffix()))
                .setCompanyImageUrl(ApiServiceFactory.buildUrl(checkout.getCompany().getImageUrl()))
                .build();
    }
}
