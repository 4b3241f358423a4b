/*
 * Converts coupons from API entities into database Coupon entities. Fields from the coupon's
 * template are copied when a template is present, and defaults are used when it is missing. A
 * non-empty cover path is turned into a full URL, and shops are mapped with the coupon's company
 * id and coupon id attached. mapCoupons maps a list element by element.
 */
package by.welrelio.android.idiscount.repository.mapper;

import android.util.Log;

import by.welrelio.android.idiscount.core.api.ApiServiceFactory;
import by.welrelio.android.idiscount.core.api.entity.Shop;
import by.welrelio.android.idiscount.core.api.entity.response.CouponResponse;
import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.core.db.mapper.CompanyMapper;
import by.welrelio.android.idiscount.core.db.mapper.ShopMapper;
import by.welrelio.android.idiscount.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponMapper {

    @Deprecated
    public Coupon mapResponse(CouponResponse response) {
        if (response.getCoupon() != null) {
            return mapCoupon(response.getCoupon());
        }else
            return new Coupon();

    }

    @Deprecated
    private Coupon mapCoupon(by.welrelio.android.idiscount.core.api.entity.Coupon coupon) {

        // These defaults stay in place when the coupon has no template: null texts and numbers,
        // zero validity times, false validity.
        String cover = null, description = null, name = null;
        long validSince = 0, validTill = 0;
        Integer activityTime = null, discount = null, discountType = null, totalstamps = null;
        boolean isValid = false;

        List<Shop> shops = null;

        // The creation time is passed through as is, unlike the validity times, which are scaled
        // below.
        long timeapitest = coupon.getCreatedAt();

        if (coupon.getTemplate() != null) {

            cover = (coupon.getTemplate().getCover() == null) ? null : coupon.getTemplate().getCover().getPath();
            // Validity times are multiplied by 1000, so a value of 1700 becomes 1700000; a null
            // value becomes 0.
            validSince = coupon.getTemplate().getValidSince() == null ? 0 : coupon.getTemplate().getValidSince() * 1000;
            validTill = coupon.getTemplate().getValidTill() == null ? 0 : coupon.getTemplate().getValidTill() * 1000;
            description = coupon.getTemplate().getDescription();
            activityTime = coupon.getTemplate().getActivityTime();
            discount = coupon.getTemplate().getDiscount();
            name = coupon.getTemplate().getName();
            // The coupon's own isValid flag is read only inside this branch, so a coupon without a
            // template is always mapped as not valid.
            isValid = coupon.isValid();

            shops = coupon.getTemplate().getShops();

            discountType = coupon.getTemplate().getDiscountType();
            totalstamps = coupon.getTemplate().getStampsMax();

        } else shops = new ArrayList<>();


        // The cover URL is built only for a non-empty path; otherwise the entity gets null.
        Coupon result = new Coupon(
                coupon.getId(),
                name,
                validSince,
                validTill,
                !StringUtils.isEmpty(cover) ? ApiServiceFactory.buildUrl(cover) : null,
                coupon.getCode(),
                description,
                activityTime,
                coupon.getCompanyId(),
                discount,
                isValid,
                ShopMapper.toShopsWithValues(shops, coupon.getCompanyId(), coupon.getId()),
                timeapitest,
                coupon.isUsed(),
                true,
                discountType,
                totalstamps,
                coupon.getStampsCurrent(),
                CompanyMapper.toCompany(coupon.getCompany())
        );

        // Logs each mapped coupon's name at error level.
        Log.e("couponsave", "coupon new => " + result.getName());


        return result;
    }

    /**
     * Keeps the input order; a null list throws NullPointerException in the loop.
     */
    public List<Coupon> mapCoupons(List<by.welrelio.android.idiscount.core.api.entity.Coupon> coupons) {
        List<Coupon> result = new ArrayList<>();

        for (by.welrelio.android.idiscount.core.api.entity.Coupon coupon : coupons) {
            result.add(mapCoupon(coupon));
        }

        return result;
    }

}
