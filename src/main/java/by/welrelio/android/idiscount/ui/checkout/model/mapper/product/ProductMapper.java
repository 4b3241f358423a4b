/*
 * Formats checkout product responses into Checkout.Product rows of display strings, applying one
 * discount value to every row.
 */
package by.welrelio.android.idiscount.ui.checkout.model.mapper.product;

import by.welrelio.android.idiscount.core.api.entity.response.CheckoutResponse;
import by.welrelio.android.idiscount.ui.checkout.model.Checkout;

import java.util.ArrayList;
import java.util.List;

public class ProductMapper {

    /**
     * Title and price pass through unchanged. With count 3, discount 15 and amount 9.99 the row
     * shows "3", "15%" and "9.99 " plus currencySuffix, and %d needs an integral count and discount.
     */
    public Checkout.Product toProductItem(CheckoutResponse.Checkout.Product product, int discount, String currencySuffix) {
        return Checkout.Product.builder()
                .setName(product.getTitle())
                .setCount(String.format("%d", product.getCount()))
                .setPrice(product.getPrice())
                .setDiscount(String.format("%d%%", discount))
                .setTotalPrice(String.format("%s %s", product.getAmount(), currencySuffix))
                .build();
    }

    /**
     * Maps each product in order into a list sized to the input.
     */
    public List<Checkout.Product> toProductItems(List<CheckoutResponse.Checkout.Product> products, int discount, String currencySuffix) {
        List<Checkout.Product> productItems = new ArrayList<>(products.size());
        for (CheckoutResponse.Checkout.Product product : products) {
            productItems.add(toProductItem(product, discount, currencySuffix));
        }
        return productItems;
    }
}
