/*
 * Holds one discount card: its code, images, spending totals, currency, company, ranges and points
 * data, with a type code that selects how the discount is read. It extends BaseDiscount, answering
 * getId, getCover, getTitle and getDiscount from its own fields. It implements Parcelable so it
 * can pass between Android components. writeToParcel and the Parcel constructor walk the fields in
 * one fixed order that must stay in step. Fields marked deprecated, such as limit, validSince and
 * validTill, are still carried through the parcel.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import by.welrelio.android.idiscount.util.log.DebugLog;

import java.util.List;

public class Discount extends BaseDiscount implements Parcelable {

    long id;
    String code;
    String image;
    String brand;
    @Deprecated
    String logo;
    @Deprecated
    double limit;
    /**
     * Starts as true for objects built with the no-argument constructor.
     */
    boolean isNew = true;
    double spent;
    @Deprecated
    long validSince;
    @Deprecated
    long validTill;
    int percent;
    long currencyId;
    private Currency currency;
    /**
     * Spending thresholds; isDiscountLoyalty needs this list to be non-empty. It is parcelled as a
     * typed list, so its order survives.
     */
    private List<DiscountRange> discountRanges;
    /**
     * Text form of the ranges; it is not written to the parcel, so a copy rebuilt from a Parcel
     * has it null.
     */
    String discountRangesString;
    /**
     * Starts as true; setReceivePush and setPush both write it.
     */
    boolean isReceivePush = true;
    private Company company;
    String period;
    /**
     * Boxed so it can be null; writeValue and readValue carry that null across the parcel.
     */
    Long companyId;
    double pointsAccumulated;
    double pointsAvailable;
    double pointsExchangeRate;
    String description;
    int pointsDaysToExpire;
    /**
     * 1 marks a fixed discount, 2 a loyalty discount when ranges exist, and 5 a points discount;
     * other values match none of the is-checks.
     */
    int discountType;
    /**
     * Not parcelled, unlike currencyId and currency.
     */
    String currencyString;
    /**
     * Nullable like companyId and parcelled the same way.
     */
    Long clubId;
    /**
     * Not set by the full constructor, so it starts false there; it is the last value parcelled.
     */
    boolean isFavorite;
    String counting_util;
    double spent_current;
    int  periodCount;
    String periodTitle;

    public Discount() {
    }

    /**
     * Sets every field except discountRangesString, currencyString and isFavorite; the isPush
     * argument goes into isReceivePush.
     */
    public Discount(long id, double limit, int percent, String image, String brand, String code,
                    double spent, List<DiscountRange> discountRanges, Currency currency, long validSince, long validTill,
                    String logo, String period, long currencyId, boolean isNew, boolean isPush, Long companyId,
                    Company company, int discountType, double pointsAccumulated, double pointsAvailable, double pointsExchangeRate,
                    int pointsDaysToExpire, Long clubId, int periodCount, String periodTitle, String description, String counting_util, double spent_current) {
        this.id = id;
        this.limit = limit;
        this.percent = percent;
        this.image = image;
        this.brand = brand;
        this.code = code;
        this.spent = spent;
        this.discountRanges = discountRanges;
        this.currency = currency;
        this.validSince = validSince;
        this.validTill = validTill;
        this.logo = logo;
        this.period = period;
        this.currencyId = currencyId;
        this.isNew = isNew;
        this.isReceivePush = isPush;
        this.companyId = companyId;
        this.company = company;
        this.discountType = discountType;
        this.pointsAccumulated = pointsAccumulated;
        this.pointsAvailable = pointsAvailable;
        this.pointsExchangeRate = pointsExchangeRate;
        this.pointsDaysToExpire = pointsDaysToExpire;
        this.clubId = clubId;
        this.periodCount = periodCount;
        this.periodTitle = periodTitle;
        this.description = description;
        this.counting_util = counting_util;
        this.spent_current = spent_current;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving a
     * read without the matching write shifts every later value. Booleans come back from single
     * bytes, where any non-zero byte means true.
     */
    protected Discount(Parcel in) {
        id = in.readLong();
        limit = in.readDouble();
        percent = in.readInt();
        image = in.readString();
        brand = in.readString();
        code = in.readString();
        spent = in.readDouble();
        validSince = in.readLong();
        validTill = in.readLong();
        logo = in.readString();
        period = in.readString();
        isReceivePush = in.readByte() != 0;
        // readValue restores either a Long or null, matching writeValue on the writing side.
        companyId = (Long) in.readValue(Long.class.getClassLoader());
        company = in.readParcelable(Company.class.getClassLoader());
        currencyId = in.readLong();
        isNew = in.readByte() != 0;
        // Rebuilds the range list with DiscountRange.CREATOR, the counterpart of writeTypedList in
        // writeToParcel.
        discountRanges = in.createTypedArrayList(DiscountRange.CREATOR);
        currency = in.readParcelable(Currency.class.getClassLoader());
        spent_current = in.readDouble();
        counting_util = in.readString();
        discountType = in.readInt();
        pointsAccumulated = in.readDouble();
        pointsAvailable = in.readDouble();
        pointsExchangeRate = in.readDouble();
        pointsDaysToExpire = in.readInt();
        clubId = (Long) in.readValue(Long.class.getClassLoader());
        description = in.readString();
        periodCount = in.readInt();
        periodTitle = in.readString();
        isFavorite = in.readByte() != 0;
    }

    public String getDiscountRangesString() {
        return discountRangesString;
    }

    public void setDiscountRangesString(String discountRangesString) {
        this.discountRangesString = discountRangesString;
    }

    public String getCounting_util() {
        return counting_util;
    }

    public void setCounting_util(String counting_util) {
        this.counting_util = counting_util;
    }

    public double getSpent_current() {
        return spent_current;
    }

    public void setSpent_current(double spent_current) {
        this.spent_current = spent_current;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public String getLogo() {
        return logo;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(long id) {
        this.currencyId = id;
    }

    @Override
    public Long getId() {
        return id;
    }

    /**
     * Takes an int and widens it into the long id.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * The base-class cover comes from the image field.
     */
    @Override
    public String getCover() {
        return image;
    }

    /**
     * The title is the company's brand, not this object's brand field, so company must be set
     * before the call; the id is logged first.
     */
    @Override
    public String getTitle() {
        DebugLog.log("Crash ID:" + id);
        return company.getBrand();
    }

    public int getPercent() {
        return percent;
    }

    /**
     * Parses the text with Integer.parseInt, so "15" sets 15, and non-numeric text or null throws
     * NumberFormatException.
     */
    public void setPercent(String percent) {
        this.percent = Integer.parseInt(percent);
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public List<DiscountRange> getDiscountRanges() {
        return discountRanges;
    }

    public void setDiscountRanges(List<DiscountRange> discountRanges) {
        this.discountRanges = discountRanges;
    }

    public String getPeriod() {
        return period;
    }

    public double getSpent() {
        return spent;
    }

    public void setSpent(double spent) {
        this.spent = spent;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public long getValidSince() {
        return validSince;
    }

    public long getValidTill() {
        return validTill;
    }

    /**
     * The base-class discount value is the percent field.
     */
    @Override
    public int getDiscount() {
        return percent;
    }

    /**
     * @deprecated
     */
    public double getLimit() {
        return limit;
    }

    /**
     * True only for type 2 with at least one range; a type-2 discount whose ranges are null or
     * empty is not treated as loyalty.
     */
    public boolean isDiscountLoyalty() {
        return discountRanges != null && discountRanges.size() > 0 && discountType == 2;
    }

    public boolean isDiscountFixed() {
        return discountType == 1;
    }

    /**
     * This method and isDiscountWithPoints test the same type value, 5, and always agree.
     */
    public boolean isDiscountPoints() {
        return discountType == 5;
    }

    public boolean isDiscountWithPoints() {
        return discountType == 5;
    }

    public boolean isReceivePush() {
        return isReceivePush;
    }

    public void setReceivePush(boolean receivePush) {
        isReceivePush = receivePush;
    }

    /**
     * Same effect as setReceivePush.
     */
    public void setPush(boolean push) {
        isReceivePush = push;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes booleans as one byte each and nullable Longs with writeValue. This order is the
     * contract the Parcel constructor reads back; discountRangesString and currencyString are not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeDouble(limit);
        dest.writeInt(percent);
        dest.writeString(image);
        dest.writeString(brand);
        dest.writeString(code);
        dest.writeDouble(spent);
        dest.writeLong(validSince);
        dest.writeLong(validTill);
        dest.writeString(logo);
        dest.writeString(period);
        dest.writeByte(isReceivePush ? (byte) 1 : (byte) 0);
        dest.writeValue(companyId);
        dest.writeParcelable(company, flags);
        dest.writeLong(currencyId);
        dest.writeByte(isNew ? (byte) 1 : (byte) 0);
        dest.writeTypedList(discountRanges);
        dest.writeParcelable(currency, flags);
        dest.writeDouble(spent_current);
        dest.writeString(counting_util);
        dest.writeInt(discountType);
        dest.writeDouble(pointsAccumulated);
        dest.writeDouble(pointsAvailable);
        dest.writeDouble(pointsExchangeRate);
        dest.writeInt(pointsDaysToExpire);
        dest.writeValue(clubId);
        dest.writeString(description);
        dest.writeInt(periodCount);
        dest.writeString(periodTitle);
        dest.writeByte(isFavorite ? (byte) 1 : (byte) 0);
    }

    /**
     * Android uses this creator to rebuild Discount objects and arrays from a Parcel; it hands
     * single objects to the Parcel constructor.
     */
    public static final Parcelable.Creator<Discount> CREATOR = new Parcelable.Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel in) {
            return new Discount(in);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public double getPointsAccumulated() {
        return pointsAccumulated;
    }

    public double getPointsAvailable() {
        return pointsAvailable;
    }

    public double getPointsExchangeRate() {
        return pointsExchangeRate;
    }

    public int getPointsDaysToExpire() {
        return pointsDaysToExpire;
    }

    public int getDiscountType() {
        return discountType;
    }

    public String getCurrencyString() {
        return currencyString;
    }

    public void setCurrencyString(String currencyString) {
        this.currencyString = currencyString;
    }

    public Long getClubId() {
        return clubId;
    }

    public void setFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public int getPeriodCount() {
        return periodCount;
    }

    public String getPeriodTitle() {
        return periodTitle;
    }

    public String getDescription() {
        return description;
    }
}
