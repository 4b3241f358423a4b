package by.welrelio.android.idiscount.core.db.discount.resolver;

import android.database.Cursor;
import android.support.annotation.NonNull;

import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.core.db.entity.DiscountStorIOSQLiteDeleteResolver;

import com.d.a.c.c.d_2;

public class DiscountDeleteResolver extends DiscountStorIOSQLiteDeleteResolver {

    @Override
    public com.d.a.c.b.a.c_2 performDelete(@NonNull com.d.a.c.c_2 storIO, @NonNull Object object) {
        return deleteDiscount(storIO, (Discount) object);
    }

    public com.d.a.c.b.a.c_2 deleteDiscount(@NonNull com.d.a.c.c_2 storIO, @NonNull Discount object) {

        Cursor discountCursor = storIO.a().a()
                .a(d_2.e().a(
                        "SELECT count(*) as count " +
                                "FROM table_discount " +
                                "WHERE company_id IN ( " +
                                "SELECT company_id FROM table_discount WHERE discount_id=?" +
                                ") " +
                                "GROUP BY company_id").a(object.getId()).a()).a().b();
        discountCursor.moveToFirst();
        int discountCount = discountCursor.getInt(0);

        Cursor couponCursor = storIO.a().a()
                .a(d_2.e().a(
                        "SELECT count(*) as count " +
                                "FROM table_coupon " +
                                "WHERE coupon_club_company =? " +
                                "GROUP BY coupon_club_company").a(object.getCompanyId()).a()).a().b();
        int couponCount = 0;
        if (couponCursor.moveToFirst()){
            couponCount = couponCursor.getInt(0);
        }

        //delete company if this is its last discount and it has no coupons.
        if (discountCount == 1 && couponCount == 0) {
            Company company = storIO.a().b(Company.class).a(com.d.a.c.c.c_2.k()
                    .a("table_company")
                    .a("company_id=?")
                    .a(object.getCompanyId())
                    .a())
                    .a().a();

            if (company != null) {
                storIO.c().a(company).a().b();
            }
        }

        return super.performDelete(storIO, object);
    }
}
