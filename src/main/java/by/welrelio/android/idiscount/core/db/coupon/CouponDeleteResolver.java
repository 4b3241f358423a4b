package by.welrelio.android.idiscount.core.db.coupon;

import android.database.Cursor;

import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.core.db.entity.CouponStorIOSQLiteDeleteResolver;

import com.d.a.c.b.a.c_2;
import com.d.a.c.c.d_2;

/**
 * CouponDeleteResolver is a redefined {@link CouponStorIOSQLiteDeleteResolver} class.
 * the class add the ability to delete company related with deleted coupon if there aren't
 * other coupons and discounts for this company.
 */
public class CouponDeleteResolver extends CouponStorIOSQLiteDeleteResolver {
    @Override
    public c_2 performDelete(com.d.a.c.c_2 storIOSQLite, Object object) {
        return deleteCoupon(storIOSQLite, (Coupon)object);
    }

    /**
     * Performs deleting coupon referred by {@code coupon} from storage referred
     * by {@code storIOSQLite}. If the company referred by {@code coupon} has no
     * discounts and this is its only coupon, the company is removed from storage.
     *
     * @param storIOSQLite iDiscount database.
     * @param coupon Coupon that should be deleted.
     * @return Result of deleting coupon.
     */
    public c_2 deleteCoupon(com.d.a.c.c_2 storIOSQLite, Coupon coupon) {
        Cursor couponCountCursor = storIOSQLite.a()
                .a()
                .a(d_2
                        .e()
                        .a("SELECT count(*) as count FROM table_coupon WHERE coupon_club_company =? GROUP BY coupon_club_company")
                        .a(new Long[]{coupon.getClubCompanyId()})
                        .a())
                .a()
                .b();

        couponCountCursor.moveToFirst();

        int couponCount = couponCountCursor.getInt(0);

        Cursor discountCountCursor = storIOSQLite.a()
                .a()
                .a(d_2
                .e()
                        .a("SELECT count(*) as count FROM table_discount WHERE company_id IN ( SELECT company_id FROM table_discount WHERE discount_id=?) GROUP BY company_id")
                        .a(new Integer[]{coupon.getId()})
                        .a())
                .a()
                .b();

        int discountCount = 0;
        if (discountCountCursor.moveToFirst()) {
            discountCount = discountCountCursor.getInt(0);
        }

        if (discountCount == 0 && couponCount == 1) {
            Company company = storIOSQLite.a()
                    .b(Company.class)
                    .a(com.d.a.c.c.c_2.k()
                            .a("table_company")
                            .a("company_id=?")
                            .a(new Long[]{coupon.getClubCompanyId()})
                            .a())
                    .a()
                    .a();

            if (company != null) {
                storIOSQLite.c()
                        .a(company)
                        .a()
                        .b();
            }
        }

        return super.performDelete(storIOSQLite, coupon);
    }
}
