/*
 * Checks the rules of the coupon list tab. It covers the use case's ordering of coupons saved in a
 * local database, the adapter row's status icon or time text for each coupon state, and paged
 * refresh from a stub server. coupon builds entities with an id-suffixed barcode and the new flag
 * set, and model maps them through the UI mapper whose output the adapter binds. The ru qualifier
 * fixes the expected Russian texts.
 */
package by.welrelio.android.idiscount.ui.coupons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.image.ImageLoader;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.repository.mapper.CouponMapper;
import by.welrelio.android.idiscount.ui.coupons.model.CouponModel;
import by.welrelio.android.idiscount.ui.coupons.presentation.CouponsUseCase;
import by.welrelio.android.idiscount.ui.coupons.view.adapter.CouponsAdapter;
import stubserver.StubServer;

/** The coupons tab's rules: order by state, each row's state look and time text, refresh by pages of 50. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru")
public class CouponStatesTest {
    private static final long HOUR = 3600_000L;
    private final long now = System.currentTimeMillis();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * since and till are in milliseconds and created is in seconds; activityHours 0 with zero
     * dates is treated as unlimited, as the row for coupon 5 shows.
     */
    private static Coupon coupon(int id, boolean valid, boolean used, long since, long till, Integer activityHours, long created) {
        return new Coupon(id, "Coupon " + id, since, till, "http://127.0.0.1/c.png", "200000000001" + id, "Condition", activityHours,
                1, 10, valid, new ArrayList<>(), created, used, true, 1, 0, 0,
                new Company(1, "Shop LLC", "Shop", null, null, null, "https://shop.example"));
    }

    private CouponModel model(Coupon coupon) {
        // Fully qualified because two CouponMapper classes are in play: the repository mapper
        // handed to the data source, and this UI mapper that builds list models.
        return new by.welrelio.android.idiscount.ui.coupons.mapper.CouponMapper(context).toModel(coupon);
    }

    @Test
    public void validCouponsComeFirstThenUsedAndExpiredEachNewestFirst() {
        DataGraph app = new DataGraph();
        // Coupons 1 and 4 are valid, 2 expired a day ago, and 3 is used; all share one creation
        // second.
        app.db.saveCoupons(new ArrayList<>(Arrays.asList(
                coupon(1, true, false, 0, 0, 0, now / 1000),
                coupon(2, false, false, now - 48 * HOUR, now - 24 * HOUR, 0, now / 1000),
                coupon(3, false, true, 0, 0, 0, now / 1000),
                coupon(4, true, false, 0, 0, 0, now / 1000))));
        // Builds the use case from the app's data source and the UI mapper, then blocks for the
        // ordered list of models.
        List<CouponModel> shown = new CouponsUseCase(
                app.sources.provideOfferDataSource(context, app.api, app.db, new CouponMapper(), null),
                new by.welrelio.android.idiscount.ui.coupons.mapper.CouponMapper(context)).loadCouponItems().toBlocking().value();
        long[] ids = new long[shown.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = shown.get(i).getId();
        // Valid coupons come first (4 before 1, since their creation times tie), then the used 3,
        // then the expired 2.
        assertEquals("[4, 1, 3, 2]", Arrays.toString(ids));
    }

    @Test
    public void eachRowShowsItsStateUsedExpiredOrActiveWithItsTimeLeft() {
        // The themed context lets the row layout resolve theme attributes; the image loader does
        // nothing, so binding never fetches images; the click and count callbacks are ignored.
        CouponsAdapter adapter = new CouponsAdapter(LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme)), new ImageLoader() {
            public void loadImage(String uri, ImageView view) { }
            public void loadBase64Image(String base64Image, ImageView view) { }
        }, item -> { }, count -> { });
        SimpleDateFormat day = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        assertRow(adapter, coupon(1, false, true, 0, 0, 0, now / 1000), R.drawable.ic_used_white_55dp, null);
        assertRow(adapter, coupon(2, false, false, now - 48 * HOUR, now - 24 * HOUR, 0, now / 1000), R.drawable.ic_expired_white_55dp, null);
        // A coupon whose window has not started yet shows no overlay; its date text is the window
        // itself.
        assertRow(adapter, coupon(3, false, false, now + 48 * HOUR, now + 96 * HOUR, 0, now / 1000), 0,
                day.format(now + 48 * HOUR) + " - " + day.format(now + 96 * HOUR));
        // A 72-hour coupon created a minute ago, about 71h59m left, still reads "3 дня " with a
        // trailing space and no hours part.
        assertRow(adapter, coupon(4, true, false, 0, 0, 72, now / 1000 - 60), 0, "3 дня ");
        // A 5-hour coupon created a minute ago still reads "5 часов".
        assertRow(adapter, coupon(6, true, false, 0, 0, 5, now / 1000 - 60), 0, "5 часов");
        assertRow(adapter, coupon(5, true, false, 0, 0, 0, now / 1000), 0, "неограничено");
    }

    private void assertRow(CouponsAdapter adapter, Coupon coupon, int statusIcon, String timeLeft) {
        // A FrameLayout is the inflation parent with view type 0, giving a fresh holder for each
        // checked coupon.
        CouponsAdapter.CouponViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        row.bind(model(coupon));
        // statusIcon 0 means the status overlay must be gone and the date text checked; otherwise
        // the overlay is visible.
        assertEquals(statusIcon == 0 ? View.GONE : View.VISIBLE, row.itemView.findViewById(R.id.fl_coupon_status).getVisibility());
        if (statusIcon != 0) {
            ImageView icon = (ImageView) row.itemView.findViewById(R.id.iv_coupon_status);
            // The shadow records which drawable resource the icon was created from, so the used
            // and expired icons can be told apart.
            assertEquals(statusIcon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        } else {
            assertEquals(timeLeft, ((android.widget.TextView) row.itemView.findViewById(R.id.tv_coupon_date)).getText().toString());
        }
    }

    @Test
    public void refreshLoadsEveryPageOf50AndStoresThem() throws Exception {
        StubServer server = AppServer.start();
        try {
            CouponAccount account = new CouponAccount("anna@example.com");
            // Issues 50 more coupons, cycling through templates 1, 2 and 3; together with the 3
            // the account already has, that makes 53, which spans two pages of 50.
            for (int i = 0; i < 50; i++) account.issueCoupon(server, 1 + i % 3);
            assertEquals(53, account.coupons().loadCoupons().toBlocking().value().size());
            // The database must hold all 53 coupons as well, not just the returned list.
            assertEquals(53, account.app.db.observeCoupons().toBlocking().first().size());
        } finally {
            // This test starts its own server without a teardown method, so the finally block
            // stops it even when an assertion fails.
            server.stop();
        }
    }
}
