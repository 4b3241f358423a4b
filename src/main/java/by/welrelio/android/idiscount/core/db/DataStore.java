/*
 * Declares the local storage contract for the signed-in user, discounts, user discounts,
 * companies, coupons, business cards, club cards and three sync queues. Most calls read or write
 * synchronously and return plain values, while observeUserDiscounts, observeDiscounts and
 * observeCoupons return Rx Single or Observable values that callers must subscribe to. The count
 * methods pair with the set...New methods, which flip per-row new flags. SqlDataStore in this
 * document implements the contract over SQLite.
 */
package by.welrelio.android.idiscount.core.db;

import by.welrelio.android.idiscount.core.db.entity.ClubCard;
import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.core.db.entity.User;
import by.welrelio.android.idiscount.core.db.entity.UserDiscount;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncCreateUserCard;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncDeleteUserCard;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncIsPushReceive;

import rx.Observable;
import rx.Single;

import java.util.List;

public interface DataStore {

    User getUser();

    void deleteUser();

    /**
     * In SqlDataStore this replaces whatever user was stored, so one user row remains.
     */
    void saveUser(User user);

    Single<List<UserDiscount>> observeUserDiscounts();

    UserDiscount getUserDiscount(long discountId);

    /**
     * @return id of discount
     */
    Long saveUserDiscount(UserDiscount discount);

    void deleteUserDiscount(int id);

    void deleteUserDiscounts();

    Company getCompany(int id);

    /**
     * Save discounts, keeps saved fields: isNew and isFavorite
     *
     * @param discounts discounts
     */
    void saveDiscounts(List<Discount> discounts);

    void saveDiscount(Discount discount);

    /**
     * Yields only discounts that are not attached to a club card.
     */
    Single<List<Discount>> observeDiscounts();

    Discount getDiscount(long id);

    void deleteDiscounts();

    int countNewDiscounts();

    void setDiscountNew(long discountId, boolean isNew);

    Observable<List<Coupon>> observeCoupons();

    int countNewCoupons();

    /**
     * Treats the list as the complete current set: stored coupons whose ids are missing from it
     * are deleted.
     */
    void saveCoupons(List<Coupon> coupons);

    void setCouponNew(long couponId, boolean isNew);

    Coupon getCoupon(long couponId);

    void saveCoupon(Coupon coupon);

    void deleteCoupons();

    void deleteBusinessCard(int id);

    void deleteBusinessCards();

    void saveBusinessCard(BusinessCard businessCard);

    BusinessCard getBusinessCard(long id);

    List<BusinessCard> getBusinessCards();

    /**
     * Also replaces the stored set, deleting cards absent from the list.
     */
    void saveBusinessCards(List<BusinessCard> businessCards);

    void saveUserDiscounts(List<UserDiscount> userDiscounts);

    void setDiscountReceivePush(long id, boolean isReceivePush);

    /**
     * Replaces the stored cards and also stores and prunes the discounts each card carries.
     */
    void saveClubCards(List<ClubCard> clubCards);

    List<ClubCard> getClubCards();

    ClubCard getClubCard(long id);

    void setDiscountFavorite(long id, boolean isFavorite);

    void deleteClubCards();

    int countNewClubCards();

    void setClubCardNew(long id, boolean isNew);

    /**
     * Each sync queue has a getter and a matching delete that clears the whole queue.
     */
    List<SyncIsPushReceive> getSyncIsPushReceives();

    void deleteSyncIsPushReceives();

    List<SyncDeleteUserCard> getSyncDeleteUserCards();

    void deleteSyncDeleteUserCards();

    List<SyncCreateUserCard> getSyncCreateUserCards();

    void deleteSyncCreateUserCards();

    void deleteSyncCreateUserCard(SyncCreateUserCard card);
}
