package by.welrelio.android.idiscount.core.db.coupon;

import android.database.Cursor;

import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.core.db.entity.CouponStorIOSQLiteDeleteResolver;

import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResult;
import com.pushtorefresh.storio.sqlite.queries.RawQuery;

/**
 * CouponDeleteResolver is a redefined {@link CouponStorIOSQLiteDeleteResolver} class.
 * the class add the ability to delete company related with deleted coupon if there aren't
 * other coupons and discounts for this company.
 */
public class CouponDeleteResolver extends CouponStorIOSQLiteDeleteResolver {
    @Override
    public DeleteResult performDelete(com.pushtorefresh.storio.sqlite.StorIOSQLite storIOSQLite, Coupon object) {
        return deleteCoupon(storIOSQLite, object);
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
    public DeleteResult deleteCoupon(com.pushtorefresh.storio.sqlite.StorIOSQLite storIOSQLite, Coupon coupon) {
        Cursor couponCountCursor = storIOSQLite.get()
                .cursor()
                .withQuery(RawQuery
                        .builder()
                        .query("SELECT count(*) as count FROM table_coupon WHERE coupon_club_company =? GROUP BY coupon_club_company")
                        .args(new Long[]{coupon.getClubCompanyId()})
                        .build())
                .prepare()
                .executeAsBlocking();

        int couponCount = 0;
        if (couponCountCursor.moveToFirst()) {
            couponCount = couponCountCursor.getInt(0);
        }
        couponCountCursor.close();

        Cursor discountCountCursor = storIOSQLite.get()
                .cursor()
                .withQuery(RawQuery
                .builder()
                        .query("SELECT count(*) as count FROM table_discount WHERE company_id=? GROUP BY company_id")
                        .args(new Long[]{coupon.getClubCompanyId()})
                        .build())
                .prepare()
                .executeAsBlocking();

        int discountCount = 0;
        if (discountCountCursor.moveToFirst()) {
            discountCount = discountCountCursor.getInt(0);
        }
        discountCountCursor.close();

        if (discountCount == 0 && couponCount == 1) {
            Company company = storIOSQLite.get()
                    .object(Company.class)
                    .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                            .table("table_company")
                            .where("company_id=?")
                            .whereArgs(new Long[]{coupon.getClubCompanyId()})
                            .build())
                    .prepare()
                    .executeAsBlocking();

            if (company != null) {
                storIOSQLite.delete()
                        .object(company)
                        .prepare()
                        .executeAsBlocking();
            }
        }

        return super.performDelete(storIOSQLite, coupon);
    }
}
