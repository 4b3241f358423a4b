/*
 * Deletes a discount and, first, removes the company that owns it when that discount is the
 * company's only one and the company has no coupons. deleteDiscount runs two blocking count
 * queries on the same StorIOSQLite and closes each cursor. If the counts call for it, it loads the
 * Company and deletes it through that type's own delete mapping. Only then does it hand the
 * discount itself to the base resolver. performDelete just routes to deleteDiscount.
 */
package by.welrelio.android.idiscount.core.db.discount.resolver;

import android.database.Cursor;
import android.support.annotation.NonNull;

import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.core.db.entity.DiscountStorIOSQLiteDeleteResolver;

import com.pushtorefresh.storio.sqlite.queries.RawQuery;

public class DiscountDeleteResolver extends DiscountStorIOSQLiteDeleteResolver {

    @Override
    public com.pushtorefresh.storio.sqlite.operations.delete.DeleteResult performDelete(@NonNull com.pushtorefresh.storio.sqlite.StorIOSQLite storIO, @NonNull Discount object) {
        return deleteDiscount(storIO, object);
    }

    public com.pushtorefresh.storio.sqlite.operations.delete.DeleteResult deleteDiscount(@NonNull com.pushtorefresh.storio.sqlite.StorIOSQLite storIO, @NonNull Discount object) {

        // The subquery finds the company of the stored discount by its id, and the outer query
        // counts every discount with that company id. GROUP BY yields one row per company and only
        // the first row is read. If the discount is not stored, the cursor is empty, the count
        // stays 0 and the company is kept.
        Cursor discountCursor = storIO.get().cursor()
                .withQuery(RawQuery.builder().query(
                        "SELECT count(*) as count " +
                                "FROM table_discount " +
                                "WHERE company_id IN ( " +
                                "SELECT company_id FROM table_discount WHERE discount_id=?" +
                                ") " +
                                "GROUP BY company_id").args(object.getId()).build()).prepare().executeAsBlocking();
        int discountCount = 0;
        if (discountCursor.moveToFirst()) {
            discountCount = discountCursor.getInt(0);
        }
        // Closing here releases the first cursor before the second query opens another.
        discountCursor.close();

        // Coupons are matched on the company id held in the Discount object, not on the stored
        // row; no matching rows leave couponCount at 0.
        Cursor couponCursor = storIO.get().cursor()
                .withQuery(RawQuery.builder().query(
                        "SELECT count(*) as count " +
                                "FROM table_coupon " +
                                "WHERE coupon_club_company =? " +
                                "GROUP BY coupon_club_company").args(object.getCompanyId()).build()).prepare().executeAsBlocking();
        int couponCount = 0;
        if (couponCursor.moveToFirst()){
            couponCount = couponCursor.getInt(0);
        }
        couponCursor.close();

        //delete company if this is its last discount and it has no coupons.
        if (discountCount == 1 && couponCount == 0) {
            // Example: discountCount 1 and couponCount 0 load the company. A count of 2 discounts,
            // or any coupon, skips this block.
            Company company = storIO.get().object(Company.class).withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                    .table("table_company")
                    .where("company_id=?")
                    .whereArgs(object.getCompanyId())
                    .build())
                    .prepare().executeAsBlocking();

            // A null result means no table_company row has that id, so no company delete is
            // attempted.
            if (company != null) {
                storIO.delete().object(company).prepare().executeAsBlocking();
            }
        }

        // The discount row is deleted after the company, so the counts above still include it.
        return super.performDelete(storIO, object);
    }
}
