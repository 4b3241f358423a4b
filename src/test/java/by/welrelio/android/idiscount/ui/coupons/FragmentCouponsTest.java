/*
 * Runs the main screen for a registered account against the stub server and switches to the
 * coupons tab. It checks that a refresh lists the three seed coupons and sets the tab counter,
 * that search narrows the list, and that opening a new coupon clears its flag and lowers the
 * counter. The fragment is found among the fragment manager's fragments after its tab is selected,
 * and the counter view belongs to the main layout. Setup and teardown start and stop one server
 * for the test.
 */
package by.welrelio.android.idiscount.ui.coupons;

import static by.welrelio.android.idiscount.AppServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.coupon.view.ActivityCoupon;
import by.welrelio.android.idiscount.ui.coupons.view.FragmentCoupons;
import by.welrelio.android.idiscount.ui.coupons.view.adapter.CouponsAdapter;
import by.welrelio.android.idiscount.ui.main.view.MainActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FragmentCouponsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pullToRefreshListsTheCouponsAndOpeningANewOneClearsItsFlagAndTheTabCounter() throws Exception {
        // The account is registered and logged in before the main activity is built.
        CouponAccount account = new CouponAccount("ivan@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tl_tabs)).getTabAt(1).select();
        FragmentCoupons tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentCoupons) tab = (FragmentCoupons) f;
        }
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.rv_coupons);
        CouponsAdapter adapter = (CouponsAdapter) list.getAdapter();
        TextView counter = (TextView) main.findViewById(R.id.coupon_counter);

        // Calls the refresh handler directly, as a pull-to-refresh gesture would.
        tab.onRefresh();
        // The list and the counter update asynchronously; 3 new coupons means the counter reads
        // "3".
        assertTrue(await(() -> adapter.getItemCount() == 3 && "3".contentEquals(counter.getText())));
        assertEquals("Every 6th coffee free", adapter.getItem(0).getName());
        assertEquals("-20% on one book", adapter.getItem(1).getName());
        assertEquals("Free cappuccino", adapter.getItem(2).getName());

        // Uppercase "BOOK" matches only "-20% on one book", and the count is checked without
        // waiting; an empty query brings back all three.
        tab.onQueryTextChange("BOOK");
        assertEquals(1, adapter.getItemCount());
        tab.onQueryTextChange("");
        assertEquals(3, adapter.getItemCount());

        long id = adapter.getItem(0).getId();
        assertTrue(account.app.db.getCoupon(id).isNew());
        // RecyclerView creates child holders only after measure and layout, so the list is given a
        // 720x1280 size before the holder at position 0 is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityCoupon.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getLongExtra("KEY_COUPON_ID", -1));
        // Opening the coupon clears its new flag in the database before the next line reads it,
        // while the counter drops to 2 only later and has to be awaited.
        assertFalse(account.app.db.getCoupon(id).isNew());
        assertTrue(await(() -> "2".contentEquals(counter.getText())));
    }
}
