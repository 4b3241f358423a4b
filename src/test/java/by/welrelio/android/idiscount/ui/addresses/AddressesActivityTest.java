/*
 * Tests the shop list that AddressesActivity shows for one company. Before each test, the package
 * manager is given a maps activity that handles geo: view intents, then the list is opened for the
 * company of SignedInUser's card 1, and setup waits until its 2 shops are shown. The tests tap
 * rows and buttons with SignedInUser's helpers and read the started intents through nextOutside(),
 * which unwraps chooser intents so the checks see the dial, mail and map intents directly.
 */
package by.welrelio.android.idiscount.ui.addresses;

import static by.welrelio.android.idiscount.AppServer.await;
import static by.welrelio.android.idiscount.ui.cards.SignedInUser.tap;
import static by.welrelio.android.idiscount.ui.cards.SignedInUser.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.addresses.model.CompanyModel;
import by.welrelio.android.idiscount.ui.addresses.view.AddressesActivity;
import by.welrelio.android.idiscount.ui.cards.SignedInUser;

@RunWith(RobolectricTestRunner.class)
public class AddressesActivityTest {
    private SignedInUser user;
    private AddressesActivity addresses;
    private RecyclerView shops;

    @Before
    public void openCoffeePointShops() throws Exception {
        user = new SignedInUser();
        // Registers a maps activity with a geo ACTION_VIEW filter so that the map button's intent
        // resolves to an installed app.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.apps.maps.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(maps, geo);
        addresses = Robolectric.buildActivity(AddressesActivity.class, AddressesActivity.createIntent(
                RuntimeEnvironment.getApplication(), user.card(1).getCompanyId())).setup().get();
        shops = (RecyclerView) addresses.findViewById(R.id.rv_addresses);
        // Setup fails unless exactly 2 shop rows appear.
        assertTrue(await(() -> shops.getChildCount() == 2));
    }

    @After
    public void stopServer() {
        user.server.stop();
    }

    /**
     * A chooser intent carries the real intent in EXTRA_INTENT, and when there is none the started
     * intent itself is returned. Each call consumes one started activity, so calls must follow the
     * order of the taps.
     */
    private Intent nextOutside() {
        Intent next = shadowOf(addresses).getNextStartedActivity();
        Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
        return inner != null ? inner : next;
    }

    @Test
    public void aShopShowsItsHoursAndItsPhoneMailAndMapOpenTheRightApps() throws Exception {
        View center = row(shops, "Coffee Point Center");
        // Tapping a shop expands it to show its opening hours.
        tap(center);
        assertTrue(await(() -> row(shops, "08:00 - 22:00") != null));
        // The row is looked up again after expanding, instead of reusing the earlier view.
        center = row(shops, "Coffee Point Center");
        tap(center.findViewById(R.id.iv_timeworks_phone));
        Intent dial = nextOutside();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getData().toString().contains("100-00-11"));
        tap(center.findViewById(R.id.iv_timeworks_mail));
        // The mail intent carries the shop's address as the EXTRA_EMAIL array.
        assertArrayEquals(new String[]{"center@coffeepoint.example"}, nextOutside().getStringArrayExtra(Intent.EXTRA_EMAIL));
        tap(center.findViewById(R.id.iv_timeworks_location));
        Intent map = nextOutside();
        assertEquals("geo", map.getData().getScheme());
        assertTrue(map.getData().toString().contains("Nezavisimosti"));
    }

    @Test
    public void searchKeepsTheMatchingShops() throws Exception {
        // The lowercase query keeps only the shop named Coffee Point Station.
        addresses.onQueryTextChange("station");
        assertTrue(await(() -> shops.getChildCount() == 1 && row(shops, "Coffee Point Station") != null));
    }

    @Test
    public void aShopWithSeveralPhonesLetsTheUserChooseOne() {
        // A shop built directly rather than loaded from the server, with two phones and no opening
        // hours.
        CompanyModel.Shop2 shop = CompanyModel.Shop2.builder().setId(1).setName("Two lines").setAddress("Minsk")
                .setEmail("a@b.example").setPhones(Arrays.asList("+375291000001", "+375291000002"))
                .setTimeWorks(Collections.emptyList()).build();
        addresses.onPhoneClick(shop);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, chooser.getListView().getAdapter().getCount());
        // Picking item 1 dials the second phone; only the digits are compared, so the number's
        // formatting in the dial Uri does not affect the check.
        shadowOf(chooser.getListView()).performItemClick(1);
        assertTrue(nextOutside().getData().toString().replaceAll("\\D", "").endsWith("291000002"));
    }
}
