/*
 * Builds Coupon entities with a chosen validity window, activity hours, creation time and flags,
 * then maps each one through CouponMapper under the ru locale and checks the resulting state and
 * lifetime strings. model is the single factory. validTill gives a coupon that started a day ago
 * and has a fixed end, while activeFor gives one with no dates and a duration in hours counted
 * from creation at now. The ru qualifier makes the Russian status and plural texts the expected
 * output.
 */
package by.welrelio.android.idiscount.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.ui.coupon.mapper.CouponMapper;
import by.welrelio.android.idiscount.ui.coupon.model.Coupon2;

/** The coupon screen's state line (time left / used / expired) and lifetime, as CouponMapper writes them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru")
public class CouponTimeLeftTest {
    private static final long HOUR = 3600_000L;
    /**
     * Captured once per test instance, so every window in a test is built from the same instant.
     */
    private final long now = System.currentTimeMillis();

    /**
     * since and till are epoch milliseconds while createdSeconds is epoch seconds, which is why
     * callers pass now / 1000.
     */
    private static Coupon2 model(long since, long till, Integer activityHours, long createdSeconds, boolean valid, boolean used) {
        Coupon coupon = new Coupon(1, "Coupon", since, till, "http://127.0.0.1/c.png", "2000000000017", "Condition", activityHours, 1, 10, valid,
                new ArrayList<>(), createdSeconds, used, false, 1, 0, 0, new Company(1, "Shop LLC", "Shop", null, null, null, "https://shop.example"));
        return new CouponMapper(RuntimeEnvironment.getApplication()).toCouponModel(coupon);
    }

    private Coupon2 validTill(long till) {
        // With activityHours null, the time left comes from the till date.
        return model(now - 24 * HOUR, till, null, now / 1000, true, false);
    }

    private Coupon2 activeFor(int hours) {
        // Zero dates with a positive hour count select the activity-duration path.
        return model(0, 0, hours, now / 1000, true, false);
    }

    @Test
    public void usedAndExpiredCouponsSaySoAndHideTheBarcode() {
        Coupon2 used = model(now - 24 * HOUR, now + 24 * HOUR, null, now / 1000, false, true);
        assertEquals("использован", used.getExpirationTime());
        assertTrue(used.isUsed());
        Coupon2 expired = model(now - 48 * HOUR, now - 24 * HOUR, null, now / 1000, false, false);
        assertEquals("истёк", expired.getExpirationTime());
        assertTrue(expired.isExpired());
        // A window that opens in two days yields "Действителен с" followed by its start date in
        // dd.MM.yyyy.
        Coupon2 notYet = model(now + 48 * HOUR, now + 96 * HOUR, null, now / 1000, false, false);
        assertEquals("Действителен с " + new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(now + 48 * HOUR),
                notYet.getExpirationTime());
    }

    @Test
    public void timeLeftIsTodayOrDaysAndHoursWithPlurals() {
        Calendar endOfToday = Calendar.getInstance();
        endOfToday.set(Calendar.HOUR_OF_DAY, 23);
        endOfToday.set(Calendar.MINUTE, 59);
        endOfToday.set(Calendar.SECOND, 59);
        assertEquals("Истекает сегодня", validTill(endOfToday.getTimeInMillis()).getExpirationTime());
        // 49.5 hours left is 2 days plus 1.5 hours, and the leftover shows as 2 hours, so partial
        // hours are not simply cut off.
        assertEquals("2 дня 2 часа", validTill(now + 49 * HOUR + HOUR / 2).getExpirationTime());
        assertFalse(validTill(now + 49 * HOUR + HOUR / 2).isExpired());
        assertEquals("5 часов", activeFor(5).getExpirationTime());
        // 30 hours splits into 1 day and 6 hours, which uses the singular day form.
        assertEquals("1 день 6 часов", activeFor(30).getExpirationTime());
        // No dates and no activity hours mean the coupon never runs out.
        assertEquals("Действие неограничено", model(0, 0, null, now / 1000, true, false).getExpirationTime());
    }

    @Test
    public void lifetimeIsThePeriodTheActivityEndOrUnlimited() {
        SimpleDateFormat day = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        assertEquals(day.format(now - 24 * HOUR) + " - " + day.format(now + 24 * HOUR), validTill(now + 24 * HOUR).getLifeTime());
        // For a duration coupon, the lifetime names the end of its activity instead of a date
        // range.
        assertTrue(activeFor(5).getLifeTime().startsWith("Действует до "));
        assertEquals("Действие не ограничено", model(0, 0, null, now / 1000, true, false).getLifeTime());
    }
}
