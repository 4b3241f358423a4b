package by.welrelio.android.idiscount.injection.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.d.a.c.c_2;

import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.db.DatabaseHelper;
import by.welrelio.android.idiscount.core.db.SqlDataStore;
import by.welrelio.android.idiscount.core.db.entity.ClubCard;
import by.welrelio.android.idiscount.core.db.entity.ClubCardStorIOSQLitePutResolver;
import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.core.db.entity.Currency;
import by.welrelio.android.idiscount.core.db.entity.CurrencySQLiteTypeMapping;
import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.core.db.entity.Shop;
import by.welrelio.android.idiscount.core.db.entity.ShopStorIOSQLiteDeleteResolver;
import by.welrelio.android.idiscount.core.db.entity.User;
import by.welrelio.android.idiscount.core.db.entity.UserDiscount;
import by.welrelio.android.idiscount.core.db.entity.UserDiscountSQLiteTypeMapping;
import by.welrelio.android.idiscount.core.db.entity.UserSQLiteTypeMapping;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCardStorIOSQLiteDeleteResolver;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncCreateUserCard;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncCreateUserCardSQLiteTypeMapping;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncDeleteUserCard;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncDeleteUserCardStorIOSQLiteDeleteResolver;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncDeleteUserCardStorIOSQLiteGetResolver;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncEditUserCard;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncEditUserCardSQLiteTypeMapping;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncIsPushReceive;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncIsPushReceiveSQLiteTypeMapping;
import by.welrelio.android.idiscount.core.db.bcard.BusinessCardGetResolver;
import by.welrelio.android.idiscount.core.db.bcard.BusinessCardPutResolver;
import by.welrelio.android.idiscount.core.db.clubcard.ClubCardDeleteResolver;
import by.welrelio.android.idiscount.core.db.clubcard.ClubCardGetResolver;
import by.welrelio.android.idiscount.core.db.company.CompanyDeleteResolver;
import by.welrelio.android.idiscount.core.db.company.CompanyGetResolver;
import by.welrelio.android.idiscount.core.db.company.CompanyPutResolver;
import by.welrelio.android.idiscount.core.db.coupon.CouponDeleteResolver;
import by.welrelio.android.idiscount.core.db.coupon.CouponGetResolver;
import by.welrelio.android.idiscount.core.db.coupon.CouponPutResolver;
import by.welrelio.android.idiscount.core.db.discount.resolver.DiscountDeleteResolver;
import by.welrelio.android.idiscount.core.db.discount.resolver.DiscountGetResolver;
import by.welrelio.android.idiscount.core.db.discount.resolver.DiscountPutResolver;
import by.welrelio.android.idiscount.core.db.shop.resolver.ShopGetResolver;
import by.welrelio.android.idiscount.core.db.shop.resolver.ShopPutResolver;
import by.welrelio.android.idiscount.core.db.synccard.resolver.SyncDeleteUserCardPutResolver;

public class DatabaseModule {

    // Builds the store on the helper and registers a put/get/delete mapping for every entity
    public c_2 provideStorIO(SQLiteOpenHelper helper) {
        return com.d.a.c.a.b_2.g()
                .a(helper)
                .a(User.class, new UserSQLiteTypeMapping())
                .a(UserDiscount.class, new UserDiscountSQLiteTypeMapping())
                .a(Currency.class, new CurrencySQLiteTypeMapping())
                .a(Shop.class, com.d.a.c.b_2.builder()
                        .a(new ShopPutResolver())
                        .a(new ShopGetResolver())
                        .a(new ShopStorIOSQLiteDeleteResolver())
                        .a())
                .a(Company.class, com.d.a.c.b_2.builder()
                        .a(new CompanyPutResolver())
                        .a(new CompanyGetResolver())
                        .a(new CompanyDeleteResolver())
                        .a())
                .a(Discount.class, com.d.a.c.b_2.builder()
                        .a(new DiscountPutResolver())
                        .a(new DiscountGetResolver())
                        .a(new DiscountDeleteResolver())
                        .a())
                .a(Coupon.class, com.d.a.c.b_2.builder()
                        .a(new CouponPutResolver())
                        .a(new CouponGetResolver())
                        .a(new CouponDeleteResolver())
                        .a())
                .a(BusinessCard.class, com.d.a.c.b_2.builder()
                        .a(new BusinessCardPutResolver())
                        .a(new BusinessCardGetResolver())
                        .a(new BusinessCardStorIOSQLiteDeleteResolver())
                        .a())
                .a(ClubCard.class, com.d.a.c.b_2.builder()
                        .a(new ClubCardStorIOSQLitePutResolver())
                        .a(new ClubCardGetResolver())
                        .a(new ClubCardDeleteResolver())
                        .a())
                .a(SyncIsPushReceive.class, new SyncIsPushReceiveSQLiteTypeMapping())
                .a(SyncDeleteUserCard.class, com.d.a.c.b_2.builder()
                        .a(new SyncDeleteUserCardPutResolver())
                        .a(new SyncDeleteUserCardStorIOSQLiteGetResolver())
                        .a(new SyncDeleteUserCardStorIOSQLiteDeleteResolver())
                        .a())
                .a(SyncCreateUserCard.class, new SyncCreateUserCardSQLiteTypeMapping())
                .a(SyncEditUserCard.class, new SyncEditUserCardSQLiteTypeMapping())
                .a();
    }

    public SQLiteOpenHelper provideOpenHelper(Context context) {
        return new DatabaseHelper(context);
    }

    public DataStore provideDatabase(c_2 storIO) {
        return new SqlDataStore(storIO);
    }
}
