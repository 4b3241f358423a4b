/*
 * Maps database Coupon entities to immutable CouponModel display values for the coupons list.
 * toModels runs toModel on each entry, which copies the id and flags and builds the discount,
 * condition and validity strings. The Context is used only to read the day and hour plural
 * resources.
 */
package by.welrelio.android.idiscount.ui.coupons.mapper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.coupons.model.CouponModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CouponMapper {

    private final Context context;

    public CouponMapper(Context context) {
        this.context = context;
    }

    /**
     * Name, company brand and cover must be non-null, or build throws IllegalStateException. A
     * null discount becomes an empty string, and a discount of 15 becomes "15%".
     */
    public CouponModel toModel(Coupon coupon) {
        return CouponModel.builder()
                .setId(coupon.getId())
                .setName(coupon.getName())
                .setCompanyName(coupon.getCompany().getBrand())
                .setDiscount((coupon.getDiscount() != null)
                        ? String.format(Locale.US, "%d%%", coupon.getDiscount()) : "")
                .setCondition(formatCondition(coupon))
                .setExpirationTime(formatValidity(coupon))
                .setImageUrl(coupon.getCover())
                .setValid(coupon.isValid())
                .setUsed(coupon.isUsed())
                .setNew(coupon.isNew())
                .build();
    }

    /**
     * Keeps the input order; a null list fails on size().
     */
    public List<CouponModel> toModels(final List<Coupon> coupons) {
        List<CouponModel> models = new ArrayList<>(coupons.size());

        for (Coupon coupon: coupons) {
            models.add(toModel(coupon));
        }
        return models;
    }

    /**
     * There are four cases. Both bounds set gives one dd.MM.yyyy date or a range. No bounds and no
     * period gives a fixed literal. No bounds with a period counts down from creation. One bound
     * set shows a future start date or counts down to validTill. Bounds are epoch milliseconds,
     * createdTime is in seconds and activityPeriod is in hours. Dates use the default locale and
     * time zone.
     */
    @SuppressLint("SimpleDateFormat")
    private String formatValidity(Coupon coupon) {
        String result;
        if (coupon.getValideSince() != 0 && coupon.getValidTill() != 0) {
            result = coupon.getValideSince() == coupon.getValidTill()
                    ? String.format("%s", new SimpleDateFormat("dd.MM.yyyy")
                    .format(new Date(coupon.getValideSince())))
                    : String.format("%s - %s", new SimpleDateFormat("dd.MM.yyyy")
                    .format(new Date(coupon.getValideSince())), new SimpleDateFormat("dd.MM.yyyy")
                    .format(new Date(coupon.getValidTill())));
        } else if (coupon.getValideSince() == 0 && coupon.getValidTill() == 0
                && coupon.getActivityPeriod() == 0) {
            result = "неограничено";
        } else if (coupon.getValideSince() == 0 && coupon.getValidTill() == 0) {
            // Both terms become milliseconds. A 48-hour period created 2 hours ago leaves 46
            // hours, so hoursDiff is 46.
            Long activityPeriod = coupon.getActivityPeriod() * 60L * 60L * 1000L;
            Long createdTime = coupon.getCreatedTime() * 1000L;

            Long secondsDiffInMillis = activityPeriod + createdTime
                    - System.currentTimeMillis();
            int hoursDiff = (int) Math.ceil(secondsDiffInMillis / 1000.0 / 60 / 60);

            // With 46 hours, 46/24 is 1 by integer division, so days is 1 and hours is 22. At
            // exactly 48 hours the hour slot is empty, which leaves a trailing space.
            if (hoursDiff / 24 > 0) {
                int days = (int) Math.ceil(hoursDiff / 24);
                int hours = (int) Math.floor(hoursDiff - days * 24);

                result = String.format("%s %s",
                        context.getResources().getQuantityString(R.plurals.days, days, days),
                        hours == 0 ? "" : context.getResources()
                                .getQuantityString(R.plurals.hours, hours, hours));
            } else {
                result = String.format("%s", context.getResources()
                        .getQuantityString(R.plurals.hours, hoursDiff, hoursDiff));
            }
        } else {
            Long now = System.currentTimeMillis();

            // Only one bound is set here; a start date still ahead is shown as that date.
            if (coupon.getValideSince() > now) {
                result = "Действителен с " + new SimpleDateFormat("dd.MM.yyyy")
                        .format(new Date(coupon.getValideSince()));
            } else if (coupon.getValidTill() == 0) {
                result = "неограничено";
            } else {
                int hoursDiff = (int) Math.ceil(
                        (coupon.getValidTill() - System.currentTimeMillis()) / 1000.0 / 60 / 60);

                if (hoursDiff / 24 > 0) {
                    int days = (int) Math.ceil(hoursDiff / 24);
                    int hours = (int) Math.floor(hoursDiff - days * 24);

                    result = String.format("%s %s",
                            context.getResources().getQuantityString(R.plurals.days, days, days),
                            hours == 0 ? "" : context.getResources()
                                    .getQuantityString(R.plurals.hours, hours, hours));
                } else {
                    result = String.format("%s", context.getResources()
                            .getQuantityString(R.plurals.hours, hoursDiff, hoursDiff));
                }
            }
        }
        return result;
    }

    private String formatCondition(Coupon coupon) {
        // Returns empty when there is no condition. With a discount, the condition follows spaces
        // and a bullet, and two more leading spaces are added once the discount is 10 or more.
        return !TextUtils.isEmpty(coupon.getCondition())
                ? String.format("%s%s",
                coupon.getDiscount() != null
                        ? (coupon.getDiscount() < 10 ? "" : "  ") + "       \u2022  " : "",
                coupon.getCondition())
                : "";
    }

}
