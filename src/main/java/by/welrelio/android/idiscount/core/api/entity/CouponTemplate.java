/*
 * Gson model of a coupon template. It holds a name and description, a Cover with an image path,
 * discount amount and type codes, the shops it applies to, a stamp cap, a validity window and an
 * activity time. Every number is boxed, so an absent key gives null, and callers that unbox one
 * must check it first.
 */
package by.welrelio.android.idiscount.core.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponTemplate {

    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "cover")
    private Cover cover;
    @SerializedName(value = "discount")
    private Integer discount;
    @SerializedName(value = "discount_type")
    private Integer discountType;
    @SerializedName(value = "shops")
    private List<Shop> shops;
    @SerializedName(value = "stamps_max")
    private Integer stampsMax;
    /**
     * Both bounds are Long values with no unit fixed by this class, so compare them only with
     * values from the same source.
     */
    @SerializedName(value = "valid_since")
    private Long validSince;
    @SerializedName(value = "valid_till")
    private Long validTill;
    @SerializedName(value = "activity_time")
    private Integer activityTime;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Cover getCover() {
        return cover;
    }

    public Integer getDiscount() {
        return discount;
    }

    public Integer getDiscountType() {
        return discountType;
    }

    public List<Shop> getShops() {
        return shops;
    }

    public Integer getStampsMax() {
        return stampsMax;
    }

    public Long getValidSince() {
        return validSince;
    }

    public Long getValidTill() {
        return validTill;
    }

    public Integer getActivityTime() {
        return activityTime;
    }

    public static class Cover {
        @SerializedName(value = "path")
        private String path;

        public String getPath() {
            return path;
        }
    }
}
