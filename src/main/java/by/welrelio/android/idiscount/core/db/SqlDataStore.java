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

import com.d.a.c.c.a_2;
import com.d.a.c.c.d_2;
import com.d.a.c.c.e_2;

import f.i_2;

import java.util.ArrayList;
import java.util.List;

public class SqlDataStore implements DataStore {

    private com.d.a.c.c_2 database;

    public SqlDataStore(com.d.a.c.c_2 database) {
        this.database = database;
    }

    @Override
    public User getUser() {
        List<User> users = database.a()
                .a(User.class)
                .a(com.d.a.c.c.c_2.k().a("table_user").a())
                .a().b();
        return (users.size() > 0 ? users.get(0) : null);
    }

    @Override
    public void saveUser(User user) {
        deleteUser();
        database.b().a(user).a().b();
    }

    @Override
    public void deleteUser() {
        database.c().a(a_2.e().a("table_user").a())
                .a()
                .b();
    }

    @Override
    public i_2<List<UserDiscount>> observeUserDiscounts() {
        return database.a()
                .a(UserDiscount.class)
                .a(com.d.a.c.c.c_2.k()
                        .a("table_user_discount")
                        .a())
                .a().d();
    }

    @Override
    public UserDiscount getUserDiscount(long discountId) {
        return database.a()
                .b(UserDiscount.class)
                .a(com.d.a.c.c.c_2.k()
                        .a("table_user_discount")
                        .a("user_discount_id=?")
                        .a(new Long[]{discountId})
                        .a())
                .a()
                .a();
    }

    @Override
    public Long saveUserDiscount(UserDiscount discount) {
        return database.b()
                .a(discount)
                .a()
                .b()
                .c();
    }

    @Override
    public void deleteUserDiscount(int id) {
        database.c()
                .a(a_2.e()
                        .a("table_user_discount")
                        .a("user_discount_id=?")
                        .a(new Integer[]{id})
                        .a())
                .a()
                .b();
    }

    @Override
    public void deleteUserDiscounts() {
        database.c()
                .a(a_2.e()
                        .a("table_user_discount")
                        .a())
                .a()
                .b();
    }

    public void saveShops(List<Shop> shops) {
        database.b().a(shops).a().b();
    }

    @Override
    public Company getCompany(int id) {
        return database.a()
                .b(Company.class)
                .a(com.d.a.c.c.c_2.k()
                        .a("table_company")
                        .a("company_id=?")
                        .a(new Integer[]{id})
                        .a())
                .a()
                .a();
    }

    public void saveCompany(Company company) {
        database.b().a(company).a().b();
        saveShops(company.getShops());
    }

    @Override
    public void saveDiscounts(List<Discount> discounts) {

        List<Discount> oldDiscountsList = observeDiscounts().d().a();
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

        List<Discount> discountsToDelete = database.a()
                .a(Discount.class)
                .a(com.d.a.c.c.c_2.k()
                        .a("table_discount")
                        .a("discount_id NOT IN " + ids.toString() + " AND discount_club_id IS NULL")
                        .a())
                .a()
                .b();
        database.c().a(discountsToDelete).a().b();

        database.b().a(discounts).a().b();

        List<Company> companies = new ArrayList<>();
        for (Discount discount : discounts) {
            companies.add(discount.getCompany());
        }
        saveCompanies(companies);
    }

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

        List<Discount> discountsToDelete = database.a()
                .a(Discount.class)
                .a(com.d.a.c.c.c_2.k()
                        .a("table_discount")
                        .a("discount_id NOT IN " + ids.toString() + " AND discount_club_id IS NOT NULL")
                        .a())
                .a()
                .b();
        database.c().a(discountsToDelete).a().b();

        database.b().a(discounts).a().b();

        List<Company> companies = new ArrayList<>();
        for (Discount discount : discounts) {
            companies.add(discount.getCompany());
        }
        saveCompanies(companies);
    }

    private void saveCompanies(List<Company> companies) {
        database.b().a(companies).a().b();

        List<Shop> shops = new ArrayList<>();
        for (Company company : companies) {
            shops.addAll(company.getShops());
        }
        saveShops(shops);
    }

    @Override
    public void saveDiscount(Discount discount) {
        database.b().a(discount).a().b();
        saveCompany(discount.getCompany());
    }

    @Override
    public i_2<List<Discount>> observeDiscounts() {
        return database.a()
                .a(Discount.class)
                .a(com.d.a.c.c.c_2.k()
                        .a("table_discount")
                        .a("discount_club_id IS NULL ")
                        .a())
                .a().d();
    }

    public List<Discount> getClubDiscounts() {
        return database.a()
                .a(Discount.class)
                .a(com.d.a.c.c.c_2.k()
                        .a("table_discount")
                        .a("discount_club_id IS NOT NULL ")
                        .a())
                .a()
                .b();
    }

    @Override
    public Discount getDiscount(long id) {
        return database.a()
                .b(Discount.class)
                .a(com.d.a.c.c.c_2.k()
                        .a("table_discount")
                        .a("discount_id=?")
                        .a(new Long[]{id})
                        .a())
                .a()
                .a();
    }

    @Override
    public void deleteDiscounts() {
        List<Discount> discounts = database.a()
                .a(Discount.class)
                .a(com.d.a.c.c.c_2.k()
                        .a("table_discount")
                        .a("discount_club_id IS NULL ")
                        .a())
                .a()
                .b();
        database.c().a(discounts).a().b();
    }

    @Override
    public int countNewDiscounts() {
        return database.a()
                .b()
                .a(com.d.a.c.c.c_2.k()
                        .a("table_discount")
                        .a("discount_is_new = 1  AND discount_club_id IS NULL ")
                        .a())
                .a()
                .b();
    }

    @Override
    public void setDiscountNew(long discountId, boolean isNew) {
        ContentValues values = new ContentValues();
        values.put("discount_is_new", isNew);
        database.f().a(
                e_2.e()
                        .a("table_discount")
                        .a("discount_id =?")
                        .a(new Long[]{discountId})
                        .a(),
                values
        );
    }

    @Override
    public f.e_2<List<Coupon>> observeCoupons() {
        return database.a().a(Coupon.class)
                .a(d_2.e()
                        .a("SELECT * FROM table_coupon LEFT JOIN table_company ON company_id = coupon_club_company WHERE coupon_is_removed = 0;")
                        .a())
                .a().c();
    }

    @Override
    public int countNewCoupons() {
        return database.a()
                .b()
                .a(com.d.a.c.c.c_2.k()
                        .a("table_coupon")
                        .a("coupon_is_new = 1 AND coupon_is_removed = 0 AND coupon_is_valid = 1")
                        .a())
                .a()
                .b();
    }

    @Override
    public void saveCoupons(List<Coupon> coupons) {

        List<Coupon> oldCoupons = observeCoupons().f().a(new ArrayList<Coupon>());
        if (coupons.size() > 0) {
            for (Coupon newCoupon : coupons) {
                for (Coupon oldCoupon : oldCoupons) {
                    if (newCoupon.getId() == oldCoupon.getId()) {
                        newCoupon.setRemoved(oldCoupon.isRemoved());
                        newCoupon.setIsNew(oldCoupon.isNew());
                        break;
                    }
                }
            }
        }

        StringBuilder ids = new StringBuilder();
        ids.append("(");
        for (Coupon coupon : coupons) {
            ids.append(coupon.getId()).append(", ");
        }
        if (ids.length() >= 2) {
            ids.delete(ids.length() - 2, ids.length());
        }
        ids.append(")");

        database.c()
                .a(a_2.e()
                        .a("table_coupon")
                        .a("coupon_id NOT IN " + ids.toString())
                        .a())
                .a()
                .b();

        database.b().a(coupons).a().b();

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
        database.f().a(
                e_2.e()
                        .a("table_coupon")
                        .a("coupon_id =?")
                        .a(new Long[]{couponId})
                        .a(),
                values
        );
    }

    @Override
    public Coupon getCoupon(long couponId) {
        return database.a()
                .b(Coupon.class)
                .a(d_2.e()
                        .a("SELECT * FROM table_coupon LEFT JOIN table_company ON company_id = coupon_club_company WHERE coupon_id = "
                                + couponId + ";")
                        .a())
                .a()
                .a();
    }

    @Override
    public void saveCoupon(Coupon coupon) {
        database.b().a(coupon).a().b();
    }

    @Override
    public void deleteCoupons() {
        List<Coupon> coupons = database.a()
                .a(Coupon.class)
                .a(d_2.e()
                        .a("SELECT * FROM table_coupon LEFT JOIN table_company ON company_id = coupon_club_company WHERE coupon_is_removed = 0;")
                        .a())
                .a()
                .b();
        database.c()
                .a(coupons)
                .a()
                .b();
    }

    @Override
    @Deprecated
    public void deleteBusinessCard(int id) {
        database.c()
                .a(a_2.e()
                        .a("table_bcard")
                        .a("bcard_id =?")
                        .a(new Integer[]{id})
                        .a())
                .a().b();
    }

    @Override
    public void deleteBusinessCards() {
        database.c().a(a_2.e().a("table_bcard").a()).a().b();
    }

    @Override
    public void saveBusinessCard(BusinessCard businessCard) {
        database.b()
                .a(businessCard)
                .a().b();
    }

    @Override
    public BusinessCard getBusinessCard(long id) {
        return database.a()
                .b(BusinessCard.class)
                .a(com.d.a.c.c.c_2.k()
                        .a("table_bcard")
                        .a("bcard_id =?")
                        .a(new Long[]{id})
                        .a())
                .a()
                .a();
    }

    @Override
    public List<BusinessCard> getBusinessCards() {
        return database.a()
                .a(BusinessCard.class)
                .a(com.d.a.c.c.c_2.k()
                        .a("table_bcard")
                        .a())
                .a().b();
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

        database.c()
                .a(a_2.e()
                        .a("table_bcard")
                        .a("bcard_id NOT IN " + ids.toString())
                        .a())
                .a().b();
        database.b().a(businessCards).a().b();
    }

    @Override
    public void saveUserDiscounts(List<UserDiscount> userDiscounts) {
        database.b().a(userDiscounts).a().b();
    }

    @Override
    public void setDiscountReceivePush(long id, boolean isReceivePush) {
        ContentValues values = new ContentValues();
        values.put("discount_is_receive_push", isReceivePush);
        database.f().a(e_2.e()
                        .a("table_discount")
                        .a("discount_id=?")
                        .a(new Long[]{id}).a(),
                values);
    }

    @Override
    public void saveClubCards(List<ClubCard> clubCards) {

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

        List<ClubCard> clubsToDelete = database.a()
                .a(ClubCard.class)
                .a(com.d.a.c.c.c_2.k()
                        .a("table_club_card")
                        .a("club_id NOT IN " + ids.toString())
                        .a())
                .a()
                .b();
        database.c().a(clubsToDelete).a().b();

        List<Discount> discounts = new ArrayList<>();
        List<Company> companies = new ArrayList<>();

        for (ClubCard clubCard : clubCards) {
            for (Discount discount : clubCard.getDiscounts()) {
                companies.add(discount.getCompany());
            }
            discounts.addAll(clubCard.getDiscounts());
        }

        database.b().a(clubCards).a().b();

        saveClubDiscounts(discounts);
        saveCompanies(companies);
    }

    @Override
    public List<ClubCard> getClubCards() {
        return database.a()
                .a(ClubCard.class)
                .a(com.d.a.c.c.c_2.k()
                        .a("table_club_card")
                        .a())
                .a()
                .b();
    }

    @Override
    public ClubCard getClubCard(long id) {
        return database.a()
                .b(ClubCard.class)
                .a(com.d.a.c.c.c_2.k()
                        .a("table_club_card")
                        .a("club_id=?")
                        .a(new Long[]{id})
                        .a())
                .a()
                .a();
    }

    @Override
    public void setDiscountFavorite(long id, boolean isFavorite) {
        ContentValues values = new ContentValues();
        values.put("discount_us_favorite", isFavorite);
        database.f().a(e_2.e()
                        .a("table_discount")
                        .a("discount_id=?")
                        .a(new Long[]{id})
                        .a(),
                values
        );
    }

    @Override
    public void deleteClubCards() {
        List<ClubCard> clubCards = getClubCards();
        database.c().a(clubCards).a().b();
    }

    @Override
    public int countNewClubCards() {
        return database.a()
                .b()
                .a(com.d.a.c.c.c_2.k()
                        .a("table_club_card")
                        .a("club_card_is_new = 1")
                        .a())
                .a()
                .b();
    }

    @Override
    public void setClubCardNew(long id, boolean isNew) {
        ContentValues values = new ContentValues();
        values.put("club_card_is_new", 0);
        database.f().a(e_2.e()
                        .a("table_club_card")
                        .a("club_id=?")
                        .a(new Long[]{id})
                        .a(),
                values
        );
    }

    @Override
    public List<SyncIsPushReceive> getSyncIsPushReceives() {
        return database.a()
                .a(SyncIsPushReceive.class)
                .a(com.d.a.c.c.c_2.k()
                        .a("table_sync_is_push_receive")
                        .a())
                .a()
                .b();
    }

    @Override
    public void deleteSyncIsPushReceives() {
        database.c()
                .a(a_2.e()
                        .a("table_sync_is_push_receive")
                        .a())
                .a()
                .b();
    }

    @Override
    public List<SyncDeleteUserCard> getSyncDeleteUserCards() {
        return database.a()
                .a(SyncDeleteUserCard.class)
                .a(com.d.a.c.c.c_2.k()
                        .a("table_sync_delete_user_card")
                        .a())
                .a()
                .b();
    }

    @Override
    public void deleteSyncDeleteUserCards() {
        database.c()
                .a(a_2.e()
                        .a("table_sync_delete_user_card")
                        .a())
                .a()
                .b();
    }

    @Override
    public List<SyncCreateUserCard> getSyncCreateUserCards() {
        return database.a()
                .a(SyncCreateUserCard.class)
                .a(com.d.a.c.c.c_2.k()
                        .a("table_sync_create_user_card")
                        .a())
                .a()
                .b();
    }

    @Override
    public void deleteSyncCreateUserCards() {
        database.c()
                .a(a_2.e()
                        .a("table_sync_create_user_card")
                        .a())
                .a()
                .b();
    }
}
