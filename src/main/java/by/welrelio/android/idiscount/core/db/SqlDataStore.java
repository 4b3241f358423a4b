/*
 * Implements DataStore over one StorIO SQLite instance, mostly with blocking calls that run on the
 * caller's thread; only the three observe methods return deferred Rx values. The list save methods
 * for discounts, club discounts, coupons, club cards and business cards treat the input as the
 * full current set: they delete stored rows whose ids are missing, then put the list. Before
 * writing, several copy local flags (isNew, isFavorite, isRemoved) from stored rows onto matching
 * incoming objects so a refresh keeps them. Discounts are split by discount_club_id, NULL for
 * plain discounts and set for club discounts, and each save prunes only its own half. Saving
 * discounts, coupon lists or club cards also writes the related companies and then their shops.
 */
package by.welrelio.android.idiscount.core.db;

import android.content.ContentValues;

import by.welrelio.android.idiscount.core.db.entity.ClubCard;
import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.core.db.entity.Shop;
import by.welrelio.android.idiscount.core.db.entity.User;
import by.welrelio.android.idiscount.core.db.entity.UserDiscount;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncCreateUserCard;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncDeleteUserCard;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncIsPushReceive;

import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio.sqlite.queries.RawQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

import rx.Single;

import java.util.ArrayList;
import java.util.List;

public class SqlDataStore implements DataStore {

    /**
     * Single StorIO handle shared by every method; the constructor stores it as given and nothing
     * here opens or closes it.
     */
    private com.pushtorefresh.storio.sqlite.StorIOSQLite database;

    public SqlDataStore(com.pushtorefresh.storio.sqlite.StorIOSQLite database) {
        this.database = database;
    }

    @Override
    public User getUser() {
        List<User> users = database.get()
                .listOfObjects(User.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder().table("table_user").build())
                .prepare().executeAsBlocking();
        return (users.size() > 0 ? users.get(0) : null);
    }

    @Override
    public void saveUser(User user) {
        deleteUser();
        database.put().object(user).prepare().executeAsBlocking();
    }

    @Override
    public void deleteUser() {
        database.delete().byQuery(DeleteQuery.builder().table("table_user").build())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public Single<List<UserDiscount>> observeUserDiscounts() {
        return database.get()
                .listOfObjects(UserDiscount.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_user_discount")
                        .build())
                .prepare().asRxSingle();
    }

    @Override
    public UserDiscount getUserDiscount(long discountId) {
        return database.get()
                .object(UserDiscount.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_user_discount")
                        .where("user_discount_id=?")
                        .whereArgs(new Long[]{discountId})
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public Long saveUserDiscount(UserDiscount discount) {
        return database.put()
                .object(discount)
                .prepare()
                .executeAsBlocking()
                .insertedId();
    }

    @Override
    public void deleteUserDiscount(int id) {
        database.delete()
                .byQuery(DeleteQuery.builder()
                        .table("table_user_discount")
                        .where("user_discount_id=?")
                        .whereArgs(new Integer[]{id})
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public void deleteUserDiscounts() {
        database.delete()
                .byQuery(DeleteQuery.builder()
                        .table("table_user_discount")
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    /**
     * Puts shops through their StorIO type mapping; saveCompany and saveCompanies call it after
     * the companies themselves are written.
     */
    public void saveShops(List<Shop> shops) {
        database.put().objects(shops).prepare().executeAsBlocking();
    }

    @Override
    public Company getCompany(int id) {
        return database.get()
                .object(Company.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_company")
                        .where("company_id=?")
                        .whereArgs(new Integer[]{id})
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    /**
     * Writes the company row first and then its whole shop list in one put.
     */
    public void saveCompany(Company company) {
        database.put().object(company).prepare().executeAsBlocking();
        saveShops(company.getShops());
    }

    @Override
    public void saveDiscounts(List<Discount> discounts) {

        // Blocks until the Single emits the stored non-club discounts; club discounts are not read
        // here, so their flags are carried over by saveClubDiscounts instead.
        List<Discount> oldDiscountsList = observeDiscounts().toBlocking().value();
        for (Discount oldDiscount : oldDiscountsList) {
            for (Discount newDiscount : discounts) {
                // Copies the stored isNew and isFavorite onto the incoming discount with the same
                // id so the put below keeps the user's local flags; the first match ends the inner
                // loop.
                if (newDiscount.getId().equals(oldDiscount.getId())) {
                    newDiscount.setNew(oldDiscount.isNew());
                    newDiscount.setFavorite(oldDiscount.isFavorite());
                    break;
                }
            }
        }

        //remove discounts
        StringBuilder ids = new StringBuilder();
        // Builds a literal SQL id list for the NOT IN clause: ids 3 and 7 give "(3, 7, " and,
        // after trimming, "(3, 7)"; a single id 3 gives "(3)".
        ids.append("(");
        for (Discount discount : discounts) {
            ids.append(discount.getId()).append(", ");
        }
        // Removes the trailing comma and space. With an empty input the builder holds only "(" of
        // length 1, nothing is trimmed and the list becomes "()"; SQLite accepts NOT IN () and it
        // matches every row, so an empty input deletes every non-club discount.
        if (ids.length() >= 2) {
            ids.delete(ids.length() - 2, ids.length());
        }
        ids.append(")");

        // Selects stored discounts missing from the input; the IS NULL condition keeps club
        // discounts out of this pruning.
        List<Discount> discountsToDelete = database.get()
                .listOfObjects(Discount.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_discount")
                        .where("discount_id NOT IN " + ids.toString() + " AND discount_club_id IS NULL")
                        .build())
                .prepare()
                .executeAsBlocking();
        // Deletes the loaded rows object by object through their StorIO delete mapping rather than
        // with a bare delete query.
        database.delete().objects(discountsToDelete).prepare().executeAsBlocking();

        // Runs after the flag copy and the pruning, so surviving rows are updated with their
        // preserved flags and unknown ids are inserted.
        database.put().objects(discounts).prepare().executeAsBlocking();

        List<Company> companies = new ArrayList<>();
        // Collects one company per discount, repeats included when discounts share a company, then
        // writes the companies and their shops.
        for (Discount discount : discounts) {
            companies.add(discount.getCompany());
        }
        saveCompanies(companies);
    }

    /**
     * Same flow as saveDiscounts over rows whose discount_club_id is set: old flags come from
     * getClubDiscounts and pruning uses IS NOT NULL, so neither method deletes the other's rows.
     */
    public void saveClubDiscounts(List<Discount> discounts) {

        List<Discount> oldDiscountsList = getClubDiscounts();
        for (Discount oldDiscount : oldDiscountsList) {
            for (Discount newDiscount : discounts) {
                if (newDiscount.getId().equals(oldDiscount.getId())) {
                    newDiscount.setNew(oldDiscount.isNew());
                    newDiscount.setFavorite(oldDiscount.isFavorite());
                    break;
                }
            }
        }

        //remove discounts
        StringBuilder ids = new StringBuilder();
        ids.append("(");
        for (Discount discount : discounts) {
            ids.append(discount.getId()).append(", ");
        }
        if (ids.length() >= 2) {
            ids.delete(ids.length() - 2, ids.length());
        }
        ids.append(")");

        List<Discount> discountsToDelete = database.get()
                .listOfObjects(Discount.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_discount")
                        .where("discount_id NOT IN " + ids.toString() + " AND discount_club_id IS NOT NULL")
                        .build())
                .prepare()
                .executeAsBlocking();
        database.delete().objects(discountsToDelete).prepare().executeAsBlocking();

        database.put().objects(discounts).prepare().executeAsBlocking();

        List<Company> companies = new ArrayList<>();
        for (Discount discount : discounts) {
            companies.add(discount.getCompany());
        }
        saveCompanies(companies);
    }

    /**
     * Writes all companies in one put, then gathers every company's shops into one list and writes
     * it with a single further put.
     */
    private void saveCompanies(List<Company> companies) {
        database.put().objects(companies).prepare().executeAsBlocking();

        List<Shop> shops = new ArrayList<>();
        for (Company company : companies) {
            shops.addAll(company.getShops());
        }
        saveShops(shops);
    }

    @Override
    public void saveDiscount(Discount discount) {
        database.put().object(discount).prepare().executeAsBlocking();
        saveCompany(discount.getCompany());
    }

    @Override
    public Single<List<Discount>> observeDiscounts() {
        return database.get()
                .listOfObjects(Discount.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_discount")
                        .where("discount_club_id IS NULL ")
                        .build())
                .prepare().asRxSingle();
    }

    /**
     * Blocking read of the discounts that belong to club cards, the complement of
     * observeDiscounts.
     */
    public List<Discount> getClubDiscounts() {
        return database.get()
                .listOfObjects(Discount.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_discount")
                        .where("discount_club_id IS NOT NULL ")
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public Discount getDiscount(long id) {
        return database.get()
                .object(Discount.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_discount")
                        .where("discount_id=?")
                        .whereArgs(new Long[]{id})
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public void deleteDiscounts() {
        List<Discount> discounts = database.get()
                .listOfObjects(Discount.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_discount")
                        .where("discount_club_id IS NULL ")
                        .build())
                .prepare()
                .executeAsBlocking();
        database.delete().objects(discounts).prepare().executeAsBlocking();
    }

    @Override
    public int countNewDiscounts() {
        return database.get()
                .numberOfResults()
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_discount")
                        .where("discount_is_new = 1  AND discount_club_id IS NULL ")
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public void setDiscountNew(long discountId, boolean isNew) {
        ContentValues values = new ContentValues();
        values.put("discount_is_new", isNew);
        database.lowLevel().update(
                UpdateQuery.builder()
                        .table("table_discount")
                        .where("discount_id =?")
                        .whereArgs(new Long[]{discountId})
                        .build(),
                values
        );
    }

    @Override
    public rx.Observable<List<Coupon>> observeCoupons() {
        return database.get().listOfObjects(Coupon.class)
                .withQuery(RawQuery.builder()
                        .query("SELECT * FROM table_coupon LEFT JOIN table_company ON company_id = coupon_club_company WHERE coupon_is_removed = 0;")
                        .build())
                .prepare().asRxObservable();
    }

    @Override
    public int countNewCoupons() {
        return database.get()
                .numberOfResults()
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_coupon")
                        .where("coupon_is_new = 1 AND coupon_is_removed = 0 AND coupon_is_valid = 1")
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public void saveCoupons(List<Coupon> coupons) {

        // Waits for the first list emitted by observeCoupons, falling back to an empty list if
        // none arrives; since that query filters out removed coupons, only stored coupons with
        // coupon_is_removed = 0 supply flags to the loop below.
        List<Coupon> oldCoupons = observeCoupons().toBlocking().firstOrDefault(new ArrayList<Coupon>());
        if (coupons.size() > 0) {
            for (Coupon newCoupon : coupons) {
                for (Coupon oldCoupon : oldCoupons) {
                    // Carries the stored removed and new flags over to the incoming coupon with
                    // the same id before the put.
                    if (newCoupon.getId() == oldCoupon.getId()) {
                        newCoupon.setRemoved(oldCoupon.isRemoved());
                        newCoupon.setIsNew(oldCoupon.isNew());
                        break;
                    }
                }
            }
        }

        // Same literal id list as in saveDiscounts, for example "(4, 9)"; an empty input yields
        // "()".
        StringBuilder ids = new StringBuilder();
        ids.append("(");
        for (Coupon coupon : coupons) {
            ids.append(coupon.getId()).append(", ");
        }
        if (ids.length() >= 2) {
            ids.delete(ids.length() - 2, ids.length());
        }
        ids.append(")");

        // Deletes directly by query, so every stored coupon missing from the input goes, removed
        // or not, and an empty input clears the table.
        database.delete()
                .byQuery(DeleteQuery.builder()
                        .table("table_coupon")
                        .where("coupon_id NOT IN " + ids.toString())
                        .build())
                .prepare()
                .executeAsBlocking();

        database.put().objects(coupons).prepare().executeAsBlocking();

        // Collects one company per coupon and writes the companies and then their shops.
        List<Company> companies = new ArrayList<>();
        for (Coupon coupon : coupons) {
            companies.add(coupon.getCompany());
        }
        saveCompanies(companies);
    }

    @Override
    public void setCouponNew(long couponId, boolean isNew) {
        ContentValues values = new ContentValues();
        values.put("coupon_is_new", isNew);
        database.lowLevel().update(
                UpdateQuery.builder()
                        .table("table_coupon")
                        .where("coupon_id =?")
                        .whereArgs(new Long[]{couponId})
                        .build(),
                values
        );
    }

    @Override
    public Coupon getCoupon(long couponId) {
        return database.get()
                .object(Coupon.class)
                .withQuery(RawQuery.builder()
                        .query("SELECT * FROM table_coupon LEFT JOIN table_company ON company_id = coupon_club_company WHERE coupon_id = "
                                + couponId + ";")
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public void saveCoupon(Coupon coupon) {
        database.put().object(coupon).prepare().executeAsBlocking();
    }

    @Override
    public void deleteCoupons() {
        List<Coupon> coupons = database.get()
                .listOfObjects(Coupon.class)
                .withQuery(RawQuery.builder()
                        .query("SELECT * FROM table_coupon LEFT JOIN table_company ON company_id = coupon_club_company WHERE coupon_is_removed = 0;")
                        .build())
                .prepare()
                .executeAsBlocking();
        database.delete()
                .objects(coupons)
                .prepare()
                .executeAsBlocking();
    }

    @Override
    @Deprecated
    public void deleteBusinessCard(int id) {
        database.delete()
                .byQuery(DeleteQuery.builder()
                        .table("table_bcard")
                        .where("bcard_id =?")
                        .whereArgs(new Integer[]{id})
                        .build())
                .prepare().executeAsBlocking();
    }

    @Override
    public void deleteBusinessCards() {
        database.delete().byQuery(DeleteQuery.builder().table("table_bcard").build()).prepare().executeAsBlocking();
    }

    @Override
    public void saveBusinessCard(BusinessCard businessCard) {
        database.put()
                .object(businessCard)
                .prepare().executeAsBlocking();
    }

    @Override
    public BusinessCard getBusinessCard(long id) {
        return database.get()
                .object(BusinessCard.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_bcard")
                        .where("bcard_id =?")
                        .whereArgs(new Long[]{id})
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public List<BusinessCard> getBusinessCards() {
        return database.get()
                .listOfObjects(BusinessCard.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_bcard")
                        .build())
                .prepare().executeAsBlocking();
    }

    @Override
    public void saveBusinessCards(List<BusinessCard> businessCards) {
        StringBuilder ids = new StringBuilder();
        ids.append("(");
        for (BusinessCard businessCard : businessCards) {
            ids.append(businessCard.getId()).append(", ");
        }
        if (ids.length() >= 2) {
            ids.delete(ids.length() - 2, ids.length());
        }
        ids.append(")");

        database.delete()
                .byQuery(DeleteQuery.builder()
                        .table("table_bcard")
                        .where("bcard_id NOT IN " + ids.toString())
                        .build())
                .prepare().executeAsBlocking();
        database.put().objects(businessCards).prepare().executeAsBlocking();
    }

    @Override
    public void saveUserDiscounts(List<UserDiscount> userDiscounts) {
        database.put().objects(userDiscounts).prepare().executeAsBlocking();
    }

    @Override
    public void setDiscountReceivePush(long id, boolean isReceivePush) {
        ContentValues values = new ContentValues();
        values.put("discount_is_receive_push", isReceivePush);
        database.lowLevel().update(UpdateQuery.builder()
                        .table("table_discount")
                        .where("discount_id=?")
                        .whereArgs(new Long[]{id}).build(),
                values);
    }

    @Override
    public void saveClubCards(List<ClubCard> clubCards) {

        // Only the isNew flag is carried over for cards; the flags of their discounts are carried
        // over later by saveClubDiscounts.
        List<ClubCard> oldClubCards = getClubCards();

        for (ClubCard oldClubCard : oldClubCards) {
            for (ClubCard newClubCard : clubCards) {
                if (newClubCard.getId() == oldClubCard.getId()) {
                    newClubCard.setNew(oldClubCard.isNew());
                    break;
                }
            }
        }

        StringBuilder ids = new StringBuilder();
        ids.append("(");
        for (ClubCard clubCard : clubCards) {
            ids.append(clubCard.getId()).append(", ");
        }
        if (ids.length() >= 2) {
            ids.delete(ids.length() - 2, ids.length());
        }
        ids.append(")");

        // Loads the stored cards whose club_id is missing from the input and deletes them as
        // objects; an empty input builds NOT IN () and removes every card.
        List<ClubCard> clubsToDelete = database.get()
                .listOfObjects(ClubCard.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_club_card")
                        .where("club_id NOT IN " + ids.toString())
                        .build())
                .prepare()
                .executeAsBlocking();
        database.delete().objects(clubsToDelete).prepare().executeAsBlocking();

        List<Discount> discounts = new ArrayList<>();
        List<Company> companies = new ArrayList<>();

        // Flattens the discounts of every incoming card into one list, adding one company entry
        // per discount.
        for (ClubCard clubCard : clubCards) {
            for (Discount discount : clubCard.getDiscounts()) {
                companies.add(discount.getCompany());
            }
            discounts.addAll(clubCard.getDiscounts());
        }

        // Cards are written before their discounts and companies.
        database.put().objects(clubCards).prepare().executeAsBlocking();

        // Prunes club discounts that no incoming card carries, so the discounts of dropped cards
        // are deleted too, keeps isNew and isFavorite for the rest and writes the discounts'
        // companies and shops.
        saveClubDiscounts(discounts);
        saveCompanies(companies);
    }

    @Override
    public List<ClubCard> getClubCards() {
        return database.get()
                .listOfObjects(ClubCard.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_club_card")
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public ClubCard getClubCard(long id) {
        return database.get()
                .object(ClubCard.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_club_card")
                        .where("club_id=?")
                        .whereArgs(new Long[]{id})
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public void setDiscountFavorite(long id, boolean isFavorite) {
        ContentValues values = new ContentValues();
        values.put("discount_us_favorite", isFavorite);
        database.lowLevel().update(UpdateQuery.builder()
                        .table("table_discount")
                        .where("discount_id=?")
                        .whereArgs(new Long[]{id})
                        .build(),
                values
        );
    }

    @Override
    public void deleteClubCards() {
        List<ClubCard> clubCards = getClubCards();
        database.delete().objects(clubCards).prepare().executeAsBlocking();
    }

    @Override
    public int countNewClubCards() {
        return database.get()
                .numberOfResults()
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_club_card")
                        .where("club_card_is_new = 1")
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public void setClubCardNew(long id, boolean isNew) {
        ContentValues values = new ContentValues();
        values.put("club_card_is_new", isNew);
        database.lowLevel().update(UpdateQuery.builder()
                        .table("table_club_card")
                        .where("club_id=?")
                        .whereArgs(new Long[]{id})
                        .build(),
                values
        );
    }

    @Override
    public List<SyncIsPushReceive> getSyncIsPushReceives() {
        return database.get()
                .listOfObjects(SyncIsPushReceive.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_sync_is_push_receive")
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public void deleteSyncIsPushReceives() {
        database.delete()
                .byQuery(DeleteQuery.builder()
                        .table("table_sync_is_push_receive")
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public List<SyncDeleteUserCard> getSyncDeleteUserCards() {
        return database.get()
                .listOfObjects(SyncDeleteUserCard.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_sync_delete_user_card")
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public void deleteSyncDeleteUserCards() {
        database.delete()
                .byQuery(DeleteQuery.builder()
                        .table("table_sync_delete_user_card")
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public List<SyncCreateUserCard> getSyncCreateUserCards() {
        return database.get()
                .listOfObjects(SyncCreateUserCard.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_sync_create_user_card")
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public void deleteSyncCreateUserCards() {
        database.delete()
                .byQuery(DeleteQuery.builder()
                        .table("table_sync_create_user_card")
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public void deleteSyncCreateUserCard(SyncCreateUserCard card) {
        database.delete()
                .object(card)
                .prepare()
                .executeAsBlocking();
    }
}
