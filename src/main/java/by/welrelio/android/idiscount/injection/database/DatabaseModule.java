/*
 * Builds the database layer in three steps: a DatabaseHelper over a Context, a StorIO SQLite store
 * over that helper with per-entity mappings, and a SqlDataStore over that store. Each method takes
 * the previous step's output, which matches the inputs of OpenHelperFactory, StorIOFactory and
 * DatabaseFactory, so the helper has to exist before the store and the store before the DataStore.
 * No method caches its result and every call builds a new object, so any sharing has to come from
 * whoever holds the providers.
 */
package by.welrelio.android.idiscount.injection.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;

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

/**
 * Holds no state, so one instance can serve all three database factories, and its methods can be
 * called in any order as long as each gets a valid argument.
 */
public class DatabaseModule {

    // Builds the store on the helper and registers a put/get/delete mapping for every entity
    public StorIOSQLite provideStorIO(SQLiteOpenHelper helper) {
        // DefaultStorIOSQLite takes its database from the helper and resolves object put, get and
        // delete by the object's class through the mappings added here, thirteen in all. Six
        // classes (User, UserDiscount, Currency, SyncIsPushReceive, SyncCreateUserCard,
        // SyncEditUserCard) use ready-made mapping classes. The other seven are assembled with
        // SQLiteTypeMapping.builder, which takes put, get and delete resolvers in that order. For
        // example, Shop pairs ShopPutResolver and ShopGetResolver with
        // ShopStorIOSQLiteDeleteResolver, while ClubCard pairs ClubCardStorIOSQLitePutResolver
        // with its own get and delete resolvers. A new entity needs its own addTypeMapping call
        // here before object operations on it can find a mapping.
        return com.pushtorefresh.storio.sqlite.impl.DefaultStorIOSQLite.builder()
                .sqliteOpenHelper(helper)
                .addTypeMapping(User.class, new UserSQLiteTypeMapping())
                .addTypeMapping(UserDiscount.class, new UserDiscountSQLiteTypeMapping())
                .addTypeMapping(Currency.class, new CurrencySQLiteTypeMapping())
                .addTypeMapping(Shop.class, com.pushtorefresh.storio.sqlite.SQLiteTypeMapping.<Shop>builder()
                        .putResolver(new ShopPutResolver())
                        .getResolver(new ShopGetResolver())
                        .deleteResolver(new ShopStorIOSQLiteDeleteResolver())
                        .build())
                .addTypeMapping(Company.class, com.pushtorefresh.storio.sqlite.SQLiteTypeMapping.<Company>builder()
                        .putResolver(new CompanyPutResolver())
                        .getResolver(new CompanyGetResolver())
                        .deleteResolver(new CompanyDeleteResolver())
                        .build())
                .addTypeMapping(Discount.class, com.pushtorefresh.storio.sqlite.SQLiteTypeMapping.<Discount>builder()
                        .putResolver(new DiscountPutResolver())
                        .getResolver(new DiscountGetResolver())
                        .deleteResolver(new DiscountDeleteResolver())
                        .build())
                .addTypeMapping(Coupon.class, com.pushtorefresh.storio.sqlite.SQLiteTypeMapping.<Coupon>builder()
                        .putResolver(new CouponPutResolver())
                        .getResolver(new CouponGetResolver())
                        .deleteResolver(new CouponDeleteResolver())
                        .build())
                .addTypeMapping(BusinessCard.class, com.pushtorefresh.storio.sqlite.SQLiteTypeMapping.<BusinessCard>builder()
                        .putResolver(new BusinessCardPutResolver())
                        .getResolver(new BusinessCardGetResolver())
                        .deleteResolver(new BusinessCardStorIOSQLiteDeleteResolver())
                        .build())
                .addTypeMapping(ClubCard.class, com.pushtorefresh.storio.sqlite.SQLiteTypeMapping.<ClubCard>builder()
                        .putResolver(new ClubCardStorIOSQLitePutResolver())
                        .getResolver(new ClubCardGetResolver())
                        .deleteResolver(new ClubCardDeleteResolver())
                        .build())
                .addTypeMapping(SyncIsPushReceive.class, new SyncIsPushReceiveSQLiteTypeMapping())
                .addTypeMapping(SyncDeleteUserCard.class, com.pushtorefresh.storio.sqlite.SQLiteTypeMapping.<SyncDeleteUserCard>builder()
                        .putResolver(new SyncDeleteUserCardPutResolver())
                        .getResolver(new SyncDeleteUserCardStorIOSQLiteGetResolver())
                        .deleteResolver(new SyncDeleteUserCardStorIOSQLiteDeleteResolver())
                        .build())
                .addTypeMapping(SyncCreateUserCard.class, new SyncCreateUserCardSQLiteTypeMapping())
                .addTypeMapping(SyncEditUserCard.class, new SyncEditUserCardSQLiteTypeMapping())
                .build();
    }

    /**
     * Returns a new DatabaseHelper bound to the given Context on every call; nothing here keeps a
     * reference to it, so the caller owns the helper and any database connection it later opens.
     */
    public SQLiteOpenHelper provideOpenHelper(Context context) {
        return new DatabaseHelper(context);
    }

    /**
     * Wraps the given store in a new SqlDataStore; pass a store built by provideStorIO so the
     * entity mappings registered there are available to it.
     */
    public DataStore provideDatabase(StorIOSQLite storIO) {
        return new SqlDataStore(storIO);
    }
}
