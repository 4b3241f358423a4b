/*
 * Gson model of a discount card: its percentage, tiered ranges, spend totals, validity window,
 * company, points balance and period settings. Gson fills every field from the JSON keys in
 * @SerializedName. The class has getters but no setters, so an instance is read-only after
 * parsing.
 */
package by.welrelio.android.idiscount.core.api.entity;

import by.welrelio.android.idiscount.core.api.entity.response.CompanyResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Discount {

    @SerializedName(value = "id")
    private long id;
    @SerializedName(value = "limit")
    private double limit;
    /**
     * The JSON key "discount" lands in percent, not in a field called discount.
     */
    @SerializedName(value = "discount")
    private int percent;
    /**
     * This starts as an empty list, so a response without "discount_range" still yields an
     * iterable list when Gson builds the object through the implicit no-argument constructor. An
     * explicit JSON null replaces it with null.
     */
    @SerializedName(value = "discount_range")
    private List<DiscountRange> discountRanges = new ArrayList<>();
    @SerializedName(value = "image")
    private String image;
    @SerializedName(value = "brand")
    private String brand;
    @SerializedName(value = "code")
    private String code;
    @SerializedName(value = "spent")
    private double spent;
    /**
     * This is a boxed Float, unlike spent, so it is null when "spent_current" is missing.
     */
    @SerializedName(value = "spent_current")
    private Float spent_current;
    @SerializedName(value = "currency")
    private Currency currency;
    /**
     * These are primitive longs, so they are 0 when "valid_since" or "valid_till" is absent.
     */
    @SerializedName(value = "valid_since")
    private long validSince;
    @SerializedName(value = "valid_till")
    private long validTill;
    @SerializedName(value = "logo")
    private String logo;
    @SerializedName(value = "period")
    private String period;
    /**
     * This defaults to true, so a response without "push" reads as push enabled, given the same
     * no-argument construction as discountRanges.
     */
    @SerializedName(value = "push")
    private boolean push = true;
    @SerializedName(value = "company_id")
    private Long companyId;
    @SerializedName(value = "turnover")
    private String turnover;
    @SerializedName(value = "counting_unit")
    private String counting_unit;
    @SerializedName(value = "company")
    private CompanyResponse.Company company;
    @SerializedName(value = "discount_type")
    private int discountType;
    /**
     * The names differ from the JSON keys: points_sum fills pointsAccumulated, point_rate fills
     * pointsExchangeRate and points_expire_days fills pointsDaysToExpire.
     */
    @SerializedName(value = "points_sum")
    private double pointsAccumulated;
    @SerializedName(value = "points_available")
    private double pointsAvailable;
    @SerializedName(value = "point_rate")
    private double pointsExchangeRate;
    @SerializedName(value = "points_expire_days")
    private int pointsDaysToExpire;
    @SerializedName(value = "club_id")
    private Long clubId;
    @SerializedName(value = "period_title")
    private String periodTitle;
    @SerializedName(value = "period_cnt")
    private int periodCount;
    @SerializedName(value = "description")
    private String description;

    /**
     * The getter keeps the underscored field name, as does getSpent_current.
     */
    public String getCounting_unit() {
        return counting_unit;
    }

    public Float getSpent_current() {
        return spent_current;
    }

    public long getId() {
        return id;
    }

    public double getLimit() {
        return limit;
    }

    public int getPercent() {
        return percent;
    }

    public String getImage() {
        return image;
    }

    public String getBrand() {
        return brand;
    }

    public String getCode() {
        return code;
    }

    public double getSpent() {
        return spent;
    }

    public List<DiscountRange> getDiscountRanges() {
        return discountRanges;
    }

    public Currency getCurrency() {
        return currency;
    }

    public long getValidSince() {
        return validSince;
    }

    public long getValidTill() {
        return validTill;
    }

    public String getLogo() {
        return logo;
    }

    public String getPeriod() {
        return period;
    }

    public boolean isPush() {
        return push;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public String getTurnover() {
        return turnover;
    }

    public CompanyResponse.Company getCompany() {
        return company;
    }

    public int getDiscountType() {
        return discountType;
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

    public Long getClubId() {
        return clubId;
    }

    /**
     * This is declared Integer but wraps a primitive int, so it never returns null. It gives 0
     * when "period_cnt" is absent.
     */
    public Integer getPeriodCount() {
        return periodCount;
    }

    public String getPeriodTitle() {
        return periodTitle;
    }

    public String getDescription() {
        return description;
    }

}
