/*
 * Maps coupon rows into Coupon objects together with their company and shops. Each cursor row is
 * read twice. First CompanyGetResolver reads it as a company, using the StorIOSQLite that the
 * performGet overrides stored for this thread. Then the generated base mapper reads it as a
 * coupon. Shops, and each shop's work times, are parsed from JSON text held on the coupon and shop
 * objects.
 */
package by.welrelio.android.idiscount.core.db.coupon;

import android.database.Cursor;

import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.core.db.entity.CouponStorIOSQLiteGetResolver;
import by.welrelio.android.idiscount.core.db.entity.Shop;
import by.welrelio.android.idiscount.core.db.company.CompanyGetResolver;
import by.welrelio.android.idiscount.util.PhoneNumbers;

import com.pushtorefresh.storio.sqlite.queries.RawQuery;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * CouponGetResolver is a redefined {@link CouponStorIOSQLiteGetResolver} class.
 * The class store session holder and associated with company for coupon.
 */
public class CouponGetResolver extends CouponStorIOSQLiteGetResolver {
    private ThreadLocal<StorIOSQLite> sessionHolder = new ThreadLocal<>();

    private CompanyGetResolver companyGetResolver = new CompanyGetResolver();

    @Override
    public Coupon mapFromCursor(Cursor cursor) {
        // The session is passed explicitly because CompanyGetResolver's own thread-local is not
        // set on this path. The row must therefore contain the company columns as well.
        Company company = companyGetResolver.mapCompanyWithSession(cursor, sessionHolder.get());

        Coupon coupon = super.mapFromCursor(cursor);
        coupon.setCompany(company);

        Type type= new TypeToken<ArrayList<Shop>>() {}.getType();
        List<Shop> shops = PhoneNumbers.getPhoneUtil().fromJson(coupon.getShopsJson(), type);

        coupon.setShops(shops);

        // Each shop's work times are a second layer of JSON inside the shop, so they can only be
        // parsed after the outer shop list.
        for (Shop shop : shops) {
            Type timeworkType = new TypeToken<List<Shop.Timework>>() {}.getType();
            List<Shop.Timework> timeworks = PhoneNumbers.getPhoneUtil().fromJson(shop.getTimeworksJson(), timeworkType);
            shop.setTimeworks(timeworks);
        }

        return coupon;
    }

    @Override
    public Cursor performGet(StorIOSQLite storIOSQLite, RawQuery query) {
        sessionHolder.set(storIOSQLite);
        return storIOSQLite.lowLevel().rawQuery(query);
    }

    @Override
    public Cursor performGet(StorIOSQLite storIOSQLite, com.pushtorefresh.storio.sqlite.queries.Query query) {
        sessionHolder.set(storIOSQLite);
        return storIOSQLite.lowLevel().query(query);
    }
}
