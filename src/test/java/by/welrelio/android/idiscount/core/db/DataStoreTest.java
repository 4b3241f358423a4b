/*
 * Checks that DataStore, built through the same providers the database module uses, writes a
 * discount with its nested company, shop and currency and reads them back whole, and that the
 * delete calls clear or keep rows as expected. Each test builds a fresh store on the Robolectric
 * application context. The second test saves a discount before a coupon so that one company is
 * referenced by both.
 */
package by.welrelio.android.idiscount.core.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.core.db.entity.Currency;
import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.core.db.entity.DiscountRange;
import by.welrelio.android.idiscount.core.db.entity.Shop;
import by.welrelio.android.idiscount.injection.database.DatabaseModule;

@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {

    /**
     * Chains the module's providers in dependency order: the open helper feeds StorIO, which feeds
     * the DataStore.
     */
    private DataStore store() {
        DatabaseModule module = new DatabaseModule();
        return module.provideDatabase(module.provideStorIO(module.provideOpenHelper(RuntimeEnvironment.getApplication())));
    }

    /**
     * Only the id varies between calls; the rest is fixed filler. The company has id 5, which the
     * coupon test looks up, and its single shop is the one the first test reads back through the
     * company.
     */
    private Discount discount(long id) {
        Shop shop = new Shop(7, "Main shop", "shop@example.com", Arrays.asList("+375291112233"), 5L, "Lenina 1", "[]");
        Company company = new Company(5, "Coffee LLC", "Coffee", Collections.<String>emptyList(),
                Arrays.asList("+375291112233"), Arrays.asList("info@example.com"), "https://coffee.example",
                Arrays.asList(shop), null, "logo.png", "Food", null);
        return new Discount(id, 0, 10, "card.png", "Coffee", "1234567890", 0, new ArrayList<DiscountRange>(),
                new Currency(1, "Belarusian ruble", "BYN"), 0, 0, "logo.png", null, 1, true, true, 5L,
                company, 1, 0, 0, 0, 0, null, 0, null, "Ten percent", null, 0);
    }

    @Test
    public void discountReadsBackWithItsCompanyShopsAndCurrencyAndIsGoneWhenDeleted() {
        DataStore store = store();
        store.saveDiscount(discount(42));

        Discount read = store.getDiscount(42);
        assertEquals("1234567890", read.getCode());
        assertEquals(10, read.getPercent());
        assertEquals("Coffee", read.getCompany().getBrand());
        assertEquals("Main shop", read.getCompany().getShops().get(0).getName());
        assertEquals("BYN", read.getCurrency().getSuffix());

        store.deleteDiscounts();
        assertNull(store.getDiscount(42));
        // toBlocking().value() waits for the first list the observable emits, so the check sees
        // the table as it is right after deleteDiscounts.
        assertTrue(store.observeDiscounts().toBlocking().value().isEmpty());
    }

    @Test
    public void deletingACompanysLastCouponKeepsTheCompanyWhileItHasDiscounts() {
        DataStore store = store();
        Discount discount = discount(42);
        store.saveDiscount(discount);
        // The coupon carries the very company object of discount 42, so after deleteCoupons the
        // company is still referenced by that discount and getCompany(5) must still return it.
        store.saveCoupons(new ArrayList<>(Arrays.asList(new Coupon(7, "Coupon", 0, 0, "c.png", "2000000000017", "Condition", 0,
                5, 10, true, new ArrayList<Shop>(), 0, false, true, 1, 0, 0, discount.getCompany()))));

        store.deleteCoupons();
        assertEquals("Coffee", store.getCompany(5).getBrand());
    }
}
