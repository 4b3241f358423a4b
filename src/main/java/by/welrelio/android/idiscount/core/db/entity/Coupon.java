/*
 * Holds one coupon's data as it is read from and written to the coupon table by the StorIO
 * resolvers in this package. Those resolvers set its package-private fields directly rather than
 * through setters. Shops exist in two forms: shopsJson is the persisted column, while the shops
 * list comes only from the constructor or setShops. Time fields mix units: validTill is compared
 * with milliseconds, and createdTime is multiplied by 1000 first, so it is held in seconds.
 * Equality rests on id alone.
 */
package by.welrelio.android.idiscount.core.db.entity;

import java.util.ArrayList;
import java.util.List;

public class Coupon {

    /**
     * Raw shop data as stored in the coupon_shops column; nothing in this class converts it to or
     * from the shops list.
     */
    String shopsJson;
    /**
     * Not written by the put resolver; it stays null until the constructor, setShops or the first
     * getShops call sets it.
     */
    private List<Shop> shops;
    int id;
    String name;
    /**
     * Zero here together with a zero validTill marks a coupon timed by activityPeriod instead of
     * fixed dates.
     */
    long valideSince;
    /**
     * Validity end in epoch milliseconds, since getActivityPeriodInHours subtracts
     * System.currentTimeMillis from it directly.
     */
    long validTill;
    String cover;
    String barcode;
    String condition;
    /**
     * Length of the activity window in hours; null when the stored column is NULL.
     */
    Integer activityPeriod;
    /**
     * Creation time in seconds, multiplied by 1000 before it is compared with the current time in
     * milliseconds.
     */
    long createdTime;
    int clubCompanyId;
    boolean isUsed;
    boolean isValid;
    boolean removed;
    boolean isNew;
    Integer discount;
    int discountType;
    int stampMax;
    int stampCount;
    private Company company;

    public Coupon() {

    }

    public Coupon(int id) {
        this.id = id;
    }

    /**
     * Does not set shopsJson or removed, so they keep their defaults of null and false; the
     * Integer arguments for discount type and stamps are unboxed into int fields.
     */
    public Coupon(int id, String name, long valideSince, long validTill, String cover, String barcode, String condition, Integer activityPeriod,
                  int clubCompanyId, Integer discount, boolean isValid, List<Shop> shops, long createdTime, boolean isUsed, boolean isNew,
                  Integer discountType, Integer stampMax, Integer stampCount, Company company) {
        this.id = id;
        this.valideSince = valideSince;
        this.validTill = validTill;
        this.cover = cover;
        this.barcode = barcode;
        this.condition = condition;
        this.activityPeriod = activityPeriod;
        this.clubCompanyId = clubCompanyId;
        this.discount = discount;
        this.name = name;
        this.isValid = isValid;
        this.shops = shops;
        this.createdTime = createdTime;
        this.isUsed = isUsed;
        this.isNew = isNew;
        this.discountType = discountType;
        this.stampMax = stampMax;
        this.stampCount = stampCount;
        this.company = company;
    }

    public String getShopsJson() {
        return shopsJson;
    }

    public void setShopsJson(String shopsJson) {
        this.shopsJson = shopsJson;
    }

    public long getValideSince() {
        return valideSince;
    }

    public long getValidTill() {
        return validTill;
    }

    public String getCover() {
        return cover;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getCondition() {
        return condition;
    }

    /**
     * Returns the int field widened to long.
     */
    public long getClubCompanyId() {
        return clubCompanyId;
    }

    /**
     * Remaining hours, rounded up and never below zero. For example, activityPeriod 2 with
     * creation 30 minutes ago leaves 5,400,000 ms, which is 1.5 hours and gives 2. Any expiry
     * already past yields 0.
     */
    public Integer getActivityPeriodInHours() {
        int result;

        // Both bounds zero selects the activity-period branch, which unboxes activityPeriod;
        // otherwise the count runs down to validTill.
        if (valideSince == 0 && validTill == 0) {
            result = (int) Math.ceil((double) ((createdTime * 1000 + activityPeriod * 60 * 60 * 1000L) - System.currentTimeMillis()) / 1000 / 60 / 60);
        } else {
            result = (int) Math.ceil((double) (validTill - System.currentTimeMillis()) / 1000 / 60 / 60);
        }

        return result <= 0 ? 0 : result;
    }

    public Integer getActivityPeriod() {
        return activityPeriod;
    }

    public int getId() {
        return id;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setUsed(boolean used) {
        this.isUsed = used;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    /**
     * True when no activity period is stored or when both validity bounds are non-zero; a coupon
     * with a period and only one bound set gives false.
     */
    public boolean isPeriodActivity() {
        return activityPeriod == null || (valideSince != 0 && validTill != 0);
    }

    public Integer getDiscount() {
        return discount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Creates and stores an empty list on the first call, so items added to the returned list stay
     * on the coupon.
     */
    public List<Shop> getShops() {
        if (shops == null) {
            shops = new ArrayList<>();
        }
        return shops;
    }

    public void setShops(List<Shop> shops) {
        this.shops = shops;
    }

    public boolean isValid() {
        return isValid;
    }

    @Override
    public boolean equals(Object o) {
        // Only id is compared, matching hashCode, so two coupons with the same id are equal in
        // sets and maps even when their other fields differ.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Coupon coupon = (Coupon) o;

        return id == coupon.id;

    }

    public long getCreatedTime() {
        return createdTime;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * Returns the first shop, or null when the list is null or empty; unlike getShops, it never
     * creates the list.
     */
    public Shop getMainShop() {
        if (shops != null && shops.size() > 0) {
            return shops.get(0);
        }
        return null;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isNew() {
        return isNew;
    }

    public int getDiscountType() {
        return discountType;
    }

    public int getStampMax() {
        return stampMax;
    }

    public int getStampCount() {
        return stampCount;
    }

}
