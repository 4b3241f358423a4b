/*
 * Gson model of a coupon as the API returns it: id, used flag, creation time, template, code,
 * company, current stamp count and validity. Gson fills the fields from the JSON keys named in
 * @SerializedName, and only id, used, createdAt and stampsCurrent can be changed afterwards.
 */
package by.welrelio.android.idiscount.core.api.entity;

import by.welrelio.android.idiscount.core.api.entity.response.CompanyResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model for coupons.
 */
public class Coupon {

    @Expose
    @SerializedName(value = "id")
    private Integer id; // unique coupon id
    @Expose
    @SerializedName(value = "used")
    private Boolean used;
    @Expose
    @SerializedName(value = "createdAt")
    private Long createdAt;
    @Expose
    @SerializedName(value = "template")
    private CouponTemplate template;
    @SerializedName(value = "code")
    private String code;
    @SerializedName(value = "company_id")
    private Integer companyId;
    @SerializedName(value = "company")
    private CompanyResponse.Company company;
    @SerializedName(value = "stamps_current")
    private Integer stampsCurrent;
    /**
     * This is a primitive, so a response without "valid" leaves it false.
     */
    @Expose
    @SerializedName(value = "valid")
    private boolean valid;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * This is boxed, so it returns null when the response had no "used" key, and unboxing that
     * into a boolean would throw.
     */
    public Boolean isUsed() {
        return used;
    }

    public boolean isValid() {
        return valid;
    }

    public void setUsed(Boolean used) {
        this.used = used;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public CouponTemplate getTemplate() {
        return template;
    }

    public String getCode() {
        return code;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    /**
     * This boxes the same primitive that isValid returns, so it is never null.
     */
    public Boolean getValid() {
        return valid;
    }

    public Integer getStampsCurrent() {
        return stampsCurrent;
    }

    public void setStampsCurrent(Integer stampsCurrent) {
        this.stampsCurrent = stampsCurrent;
    }

    public CompanyResponse.Company getCompany() {
        return company;
    }
}
