/*
 * Checks the single coupon screen against a stub server. Setup starts the server, registers an
 * account and blocks until its coupons are stored in the local database. Each test then looks up a
 * stored coupon by name and opens the activity with that coupon's id. open waits until the title
 * shows the coupon name, so the later checks run on a bound screen. The refresh check calls the
 * swipe listener through reflection and waits for the update toast.
 */
package by.welrelio.android.idiscount.ui.coupon;

import static by.welrelio.android.idiscount.AppServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.addresses.view.AddressesActivity;
import by.welrelio.android.idiscount.ui.coupon.view.ActivityCoupon;
import by.welrelio.android.idiscount.ui.coupons.CouponAccount;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityCouponTest {
    private StubServer server;
    private CouponAccount account;

    @Before
    public void start() throws Exception {
        server = AppServer.start();
        account = new CouponAccount("ivan@example.com");
        // Blocks until the first load has stored the server's coupons, because stored() reads only
        // the database.
        account.coupons().loadCoupons().toBlocking().value();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Scans the current database snapshot for a coupon with this exact name; if none matches, the
     * test fails with the name as the message.
     */
    private Coupon stored(String name) {
        for (Coupon c : account.app.db.observeCoupons().toBlocking().first()) {
            if (c.getName().equals(name)) return c;
        }
        throw new AssertionError(name);
    }

    private ActivityCoupon open(Coupon coupon) throws Exception {
        Intent intent = ActivityCoupon.createIntent(RuntimeEnvironment.getApplication(), coupon.getId());
        ActivityCoupon screen = Robolectric.buildActivity(ActivityCoupon.class, intent).setup().get();
        // The coupon arrives asynchronously, so the title is polled until it matches; without this
        // wait, the text checks could read views that are still empty.
        assertTrue(await(() -> text(screen, R.id.tv_coupon_title).equals(coupon.getName())));
        return screen;
    }

    private static String text(ActivityCoupon screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCouponItsFirstShopAndStampsOpensAllAddressesAndRefreshesFromTheServer() throws Exception {
        ActivityCoupon screen = open(stored("Every 6th coffee free"));
        assertEquals("Collect 5 stamps, the 6th coffee is on us.", text(screen, R.id.tv_coupon_condition));
        // The lifetime text must be two dd.MM.yyyy dates joined by " - ".
        assertTrue(text(screen, R.id.tv_coupon_lifetime).matches("\\d\\d\\.\\d\\d\\.\\d{4} - \\d\\d\\.\\d\\d\\.\\d{4}"));
        // For this seed coupon, the time-left text must begin with the number 90 followed by a
        // space.
        assertTrue(text(screen, R.id.tv_coupon_lefted_time).startsWith("90 "));
        assertEquals("Coffee Point Center", text(screen, R.id.tv_main_location));
        // For this seed coupon, the progress view, the barcode button and the email, phone and url
        // buttons are all expected to be visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pgv).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fab_coupon_barcode).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_coupon_email).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_coupon_phone).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_coupon_url).getVisibility());

        screen.findViewById(R.id.tv_all_adresses).performClick();
        assertEquals(AddressesActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) screen.findViewById(R.id.swr_coupon_udpate);
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and onRefresh is called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertTrue(await(() -> "Информация обновлена".equals(ShadowToast.getTextOfLatestToast())));
        // After the refresh, the shop location container holds a single child view.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.tv_shop_location)).getChildCount());
    }

    @Test
    public void aUsedCouponHidesTheBarcodeButton() throws Exception {
        Coupon coupon = stored("Free cappuccino");
        // The coupon is marked used and saved before the screen opens, so the screen reads the
        // used flag from the database.
        coupon.setUsed(true);
        account.app.db.saveCoupon(coupon);
        ActivityCoupon screen = open(coupon);
        assertEquals(View.GONE, screen.findViewById(R.id.fab_coupon_barcode).getVisibility());
    }
}
