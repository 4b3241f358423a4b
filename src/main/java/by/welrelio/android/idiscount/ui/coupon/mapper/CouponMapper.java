/*
 * Turns a database Coupon, with its company and shops, into the Coupon2 display model, building
 * two readable time strings along the way. toCouponModel drives the work: it maps every shop
 * through toShopInfos and calls formatStatus and formatValidity for the time texts, and those two
 * share formatDuration and isExpiringToday. The Context is used only to resolve string and plural
 * resources, so results follow the device locale.
 */
package by.welrelio.android.idiscount.ui.coupon.mapper;

import android.content.Context;

import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.core.db.entity.Shop;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.coupon.model.Coupon2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CouponMapper {
    private final Context context;

    public CouponMapper(Context context) {
        this.context = context;
    }

    public Coupon2 toCouponModel(Coupon coupon) {
        // The shops are copied into a list so the first one can be picked by index; an empty set
        // leaves shop null, which later gives a null shop contact.
        ArrayList<Shop> shops = new ArrayList<>(coupon.getShops());
        Integer id = 1;
        Shop shop = shops.size() != 0 ? shops.get(0) : null;

        Coupon2.CouponBuilder builder = Coupon2.newBuilder()
                .setCompanyId(coupon.getCompany().getCompanyId())
                .setName(coupon.getName())
                .setCondition(coupon.getCondition())
                .setImageUrl(coupon.getCover())
                .setDiscountType(coupon.getDiscountType())
                .setCompanyUrl(coupon.getCompany().getUrl())
                .setExpired(!coupon.isValid())
                .setUsed(coupon.isUsed())
                .setExpirationTime(formatStatus(coupon))
                .setLifeTime(formatValidity(coupon))
                .setShop(toShopInfos(shops));
        // Only the first shop supplies the contact entry. The periodic gift block is built only
        // when the discount type equals 4; otherwise it is null.
        return builder.setShopContact(shop == null ? null :
                        Coupon2.Shop2.newBuilder()
                                .setName(shop.getName())
                                .setAddress(shop.getAddress())
                                .setPhone(shop.getPhones() != null && !shop.getPhones().isEmpty() ? shop.getPhones().get(0) : null)
                                .setEmail(shop.getEmail() != null ? shop.getEmail() : null)
                                .build()
                ).setBarcode(coupon.getBarcode())
                .setPeriodicGift(coupon.getDiscountType() == 4 ? Coupon2.PeriodicGift.newBuilder()
                        .setCurrentStampsCount(coupon.getStampCount())
                        .setMaxStampsCount(coupon.getStampMax())
                        .build()
                        : null)
                .build();
    }

    /**
     * Builds one Shop2 per shop in list order, taking only the first phone and leaving phone null
     * when the list is null or empty.
     */
    private List<Coupon2.Shop2> toShopInfos(List<Shop> shops) {
        List<Coupon2.Shop2> shopInfos = new ArrayList<>();
        for (Shop shop : shops) {
            shopInfos.add(Coupon2.Shop2.newBuilder()
                    .setName(shop.getName())
                    .setAddress(shop.getAddress())
                    .setPhone(shop.getPhones() != null && !shop.getPhones().isEmpty() ? shop.getPhones().get(0) : null)
                    .setEmail(shop.getEmail() != null ? shop.getEmail() : null)
                    .build());
        }
        return shopInfos;
    }

    private String formatValidity(Coupon coupon) {
        // An activity period takes priority over the date range. createdTime is in seconds and the
        // period in hours, so createdTime 1000 with period 2 ends at 1,000,000 + 7,200,000 ms.
        if (coupon.getActivityPeriod() != null && coupon.getActivityPeriod() != 0) {
            Date dExpAd = new Date(coupon.getCreatedTime() * 1000L + (coupon.getActivityPeriod()) * 60 * 60 * 1000L);
            String date = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", Locale.getDefault()).format(dExpAd);
            // Removing the dash leaves the pattern "%s  %s", so the output is the expires label,
            // two spaces, then the full date.
            return String.format("%s - %s".replace("-", ""), context.getString(R.string.expires), date);
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            // Without a period, validSince and validTill are used as epoch milliseconds; both zero
            // returns a hard-coded no-limit text, and equal bounds print a single date.
            if (coupon.getValideSince() == 0 && coupon.getValidTill() == 0) {
                return "Действие не ограничено";
            }
            return coupon.getValidTill() == coupon.getValideSince()
                    ? String.format("%s", simpleDateFormat.format(coupon.getValidTill()))
                    : String.format("%s - %s", simpleDateFormat.format(coupon.getValideSince()), simpleDateFormat.format(coupon.getValidTill()));
        }
    }

    private String formatStatus(Coupon coupon) {
        if (coupon.isUsed()) {
            return context.getString(R.string.used).toLowerCase();
        } else if (!coupon.isValid()) {
            // A not-valid coupon whose start lies in the future shows the date it becomes valid; a
            // zero or past start counts as expired.
            if (coupon.getValideSince() != 0 && coupon.getValideSince() > System.currentTimeMillis()) {
                return "Действителен с " +
                        new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(coupon.getValideSince()));
            } else {
                return context.getString(R.string.expired).toLowerCase();
            }
        } else {
            String expire;
            if (coupon.getActivityPeriod() != null && coupon.getActivityPeriod() != 0) {
                // Remaining hours are rounded up, so 90 minutes left gives 2; anything above 23 is
                // spelled out as days plus hours.
                int hours = (int) Math.ceil((
                        coupon.getCreatedTime() * 1000L + coupon.getActivityPeriod() * 60. * 60 * 1000 - System.currentTimeMillis()) / 1000 / 60 / 60

                );
                if (hours > 23) {
                    expire = formatDuration(hours);
                } else {
                    expire = String.format("%s", context.getResources().getQuantityString(R.plurals.hours, hours, hours));
                }
            } else {
                if (coupon.getValideSince() == 0 && coupon.getValidTill() == 0) {
                    return "Действие неограничено";
                } else if (isExpiringToday(coupon)) {
                    return context.getString(R.string.expires_today);
                } else {
                    // This uses the same round-up rule, measured to validTill: 25.5 hours left
                    // gives 26, printed as 1 day and 2 hours.
                    int hours = (int) Math.ceil(
                            (coupon.getValidTill() - System.currentTimeMillis()) / 1000.0 / 60.0 / 60.0);
                    if (hours > 23) {
                        expire = formatDuration(hours);
                    } else {
                        expire = String.format("%s", context.getResources().getQuantityString(R.plurals.hours, hours, hours));
                    }
                }
            }

            return expire;
        }
    }

    // Splits a number of hours into whole days and the remaining hours.
    private String formatDuration(int time) {
        // time / 24 is integer division, so ceil sees a whole number and days is really the floor.
        // 50 gives 2 days and 2 hours, while 48 gives 2 days with an empty hours part and a
        // trailing space.
        int days = (int) Math.ceil(time / 24);
        int hours = (int) Math.floor((time - days * 24));
        return String.format("%s %s",
                context.getResources().getQuantityString(R.plurals.days, days, days),
                hours == 0 ? "" : context.getResources().getQuantityString(R.plurals.hours, hours, hours));
    }


    private boolean isExpiringToday(Coupon coupon) {
        // Both calendars use the default time zone, so "today" follows the device clock and date.
        Calendar today = Calendar.getInstance();
        Calendar coupon_date = Calendar.getInstance();
        coupon_date.setTimeInMillis(coupon.getValidTill());
        return today.get(Calendar.YEAR) == coupon_date.get(Calendar.YEAR) &&
                today.get(Calendar.MONTH) == coupon_date.get(Calendar.MONTH) &&
                today.get(Calendar.DAY_OF_YEAR) == coupon_date.get(Calendar.DAY_OF_YEAR);
    }
}
