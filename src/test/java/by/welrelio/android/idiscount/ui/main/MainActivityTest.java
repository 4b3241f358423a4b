/*
 * Drives the main screen after SignedIn has registered, logged in and run the splash screen
 * against a stub server that each test starts and @After stops. Covered are the drawer header and
 * tab counters, and search that filters only the current tab's list. Also covered are drawer items
 * starting their screens, a business card remembered in preferences being opened once, and log-out
 * clearing the session, the database and the cached discounts. The text and rows helpers read a
 * TextView's text and a RecyclerView adapter's item count by view id.
 */
package by.welrelio.android.idiscount.ui.main;

import static by.welrelio.android.idiscount.AppServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.addbcard.ActivityAddBusinessCard;
import by.welrelio.android.idiscount.ui.addusercard.view.AddUserCardActivity;
import by.welrelio.android.idiscount.ui.authorization.view.AuthorizationActivity;
import by.welrelio.android.idiscount.ui.businesscard.ActivityBusinessCard;
import by.welrelio.android.idiscount.ui.forbiz.ActivityForbiz;
import by.welrelio.android.idiscount.ui.info.ActivityInfo;
import by.welrelio.android.idiscount.ui.main.view.MainActivity;
import by.welrelio.android.idiscount.ui.qrscanner.view.QrScannerActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    private static String text(MainActivity main, int id) {
        // String.valueOf turns a null text into the string "null" instead of throwing.
        return String.valueOf(((TextView) main.findViewById(id)).getText());
    }

    private static int rows(MainActivity main, int id) {
        // Counts the adapter's items, not the rows laid out on screen. It needs the list's adapter
        // to be set already.
        return ((RecyclerView) main.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void theDrawerShowsTheUserAndTheTabsCountNewCardsAndCoupons() throws Exception {
        server = SignedIn.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(await(() -> text(main, R.id.tv_navigation_header_username).equals("Anna Petrova")));
        // The header id is checked only by shape: "id" followed by one or more digits.
        assertTrue(text(main, R.id.tv_navigation_header_id).matches("id\\d+"));
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tl_tabs);
        assertEquals(3, tabs.getTabCount());
        // The counters are checked once the coupon counter turns visible. The coupon counter
        // should show the three coupons the sign-in seed gives, and the discount counter should
        // show one.
        assertTrue(await(() -> main.findViewById(R.id.coupon_counter).getVisibility() == View.VISIBLE));
        assertEquals("3", text(main, R.id.coupon_counter));
        assertEquals(View.VISIBLE, main.findViewById(R.id.discount_counter).getVisibility());
        assertEquals("1", text(main, R.id.discount_counter));
    }

    @Test
    public void searchFiltersTheListOfTheCurrentTabOnly() throws Exception {
        server = SignedIn.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both lists must be loaded, with two cards and three coupons, before searching. Otherwise
        // a count change could come from loading rather than from filtering.
        assertTrue(await(() -> rows(main, R.id.rv_cards) == 2 && rows(main, R.id.rv_coupons) == 3));
        MenuItem search = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);

        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("fuel", false);
        // The query matches one of the two cards. Collapsing the search view must bring the full
        // list of two back.
        assertTrue(await(() -> rows(main, R.id.rv_cards) == 1));
        search.collapseActionView();
        assertTrue(await(() -> rows(main, R.id.rv_cards) == 2));

        ((TabLayout) main.findViewById(R.id.tl_tabs)).getTabAt(1).select();
        // Half a second of wall time is awaited after switching tabs, so the tab change has
        // settled before the search below.
        long settled = System.currentTimeMillis() + 500;
        assertTrue(await(() -> System.currentTimeMillis() > settled));
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("cappuccino", false);
        assertTrue(await(() -> rows(main, R.id.rv_coupons) == 1));
        // The card list still has both rows, which shows that the coupon search touched only the
        // selected tab.
        assertEquals(2, rows(main, R.id.rv_cards));
    }

    @Test
    public void theDrawerItemsOpenTheirScreens() throws Exception {
        server = SignedIn.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = (NavigationView) main.findViewById(R.id.navigation);
        int[] items = {R.id.menu_scan_qr_code, R.id.menu_add_card, R.id.menu_add_business_card, R.id.menu_help,
                R.id.menu_for_biz};
        Class<?>[] screens = {QrScannerActivity.class, AddUserCardActivity.class, ActivityAddBusinessCard.class,
                ActivityInfo.class, ActivityForbiz.class};
        // items and screens are parallel arrays: each drawer item must start the activity class at
        // the same index.
        for (int i = 0; i < items.length; i++) {
            drawer.getMenu().performIdentifierAction(items[i], 0);
            // getNextStartedActivity consumes the intent, so each iteration reads the one its own
            // item started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.btn_navigation_edit_profile).performClick();
        // The edit-profile button starts its screen for a result with request code 1.
        assertEquals(1, shadowOf(main).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aBusinessCardRememberedFromADeepLinkIsOpenedOnce() throws Exception {
        server = SignedIn.start();
        DataGraph app = new DataGraph();
        // Preferences are primed before the main screen is built: card id 42, marked as already
        // existing.
        app.prefs.setNewBusinessCardId(42);
        app.prefs.setNewBusinessCardAlreadyExists(true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // peek waits for the intent without consuming it, so the next line still receives the card
        // intent.
        assertTrue(await(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityBusinessCard.class.getName(), card.getComponent().getClassName());
        assertEquals(42, card.getIntExtra("KEY_BUSINESS_CARD_ID", -1));
        // Because of the already-exists flag, a toast is shown besides the card being opened. The
        // stored id is then cleared, so the card is opened only once.
        assertEquals("Такая визитка у вас уже есть", ShadowToast.getTextOfLatestToast());
        assertTrue(!app.prefs.hasNewBusinessCardId());
    }

    @Test
    public void logOutClearsTheSessionAndTheCachedDataAndOpensTheAuthorizationScreen() throws Exception {
        server = SignedIn.start();
        DataGraph app = new DataGraph();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(await(() -> rows(main, R.id.rv_cards) == 2));
        // Before log-out the database holds the club cards and the user, so any emptiness found
        // afterwards comes from log-out.
        assertTrue(!app.db.getClubCards().isEmpty() && app.db.getUser() != null);

        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.menu_exit, 0);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthorizationActivity.class.getName(), next.getComponent().getClassName());
        // The flags are compared exactly: NEW_TASK together with CLEAR_TASK and nothing else.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // The token is awaited until it becomes null. Only then is the stored login checked, and
        // it must be null too.
        assertTrue(await(() -> app.prefs.getUserToken() == null));
        assertNull(app.prefs.getUserLogin());
        // Cleanup must cover the user row, the club cards and the cached discounts. The discounts
        // are read blocking inside the condition.
        assertTrue(await(() -> app.db.getUser() == null && app.db.getClubCards().isEmpty()
                && app.cards().getCachedDiscounts().toBlocking().value().isEmpty()));
    }
}
