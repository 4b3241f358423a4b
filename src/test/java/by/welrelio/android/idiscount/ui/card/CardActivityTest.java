/*
 * Robolectric tests of the company-card screens. Each test signs in a fresh SignedInUser and picks
 * a stored card by discount type with card(). open() asks BaseCardActivity.createIntent for the
 * intent of a card type and mode, builds whatever activity class that intent names, and waits
 * until the main-location text is filled. Taps go through SignedInUser.tap, so the main looper
 * runs what a click posted, and swipe fires the refresh listener directly. The stub server's store
 * is read and changed by reflection, so tests can check what the app sent and make a refresh
 * return new data.
 */
package by.welrelio.android.idiscount.ui.card;

import static by.welrelio.android.idiscount.AppServer.await;
import static by.welrelio.android.idiscount.ui.cards.SignedInUser.tap;
import static by.welrelio.android.idiscount.ui.cards.SignedInUser.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.addresses.view.AddressesActivity;
import by.welrelio.android.idiscount.ui.barcode.view.BarcodeActivity;
import by.welrelio.android.idiscount.ui.card.view.BaseCardActivity;
import by.welrelio.android.idiscount.ui.card.view.BaseCardActivity.CardMode;
import by.welrelio.android.idiscount.ui.card.view.BaseCardActivity.CardType;
import by.welrelio.android.idiscount.ui.cards.SignedInUser;

@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {
    private SignedInUser user;

    @Before
    public void signIn() throws Exception {
        user = new SignedInUser();
    }

    @After
    public void stopServer() {
        user.server.stop();
    }

    @SuppressWarnings("unchecked")
    private Activity open(Discount card, CardType type, CardMode mode) throws Exception {
        Intent intent = BaseCardActivity.createIntent(RuntimeEnvironment.getApplication(), card.getId(), type, mode);
        // The class is taken from the intent, so the test follows createIntent's choice of screen
        // for each type and mode.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // A non-empty main location shows that the card's data has been bound to the screen.
        await(() -> ((TextView) activity.findViewById(R.id.tv_main_location)).length() > 0);
        return activity;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aFixedCardShowsItsDiscountMainShopAndDialsTheCompany() throws Exception {
        Activity card = open(user.card(1), CardType.FIXED, CardMode.CARD);
        // The result of await is asserted, so a value that never appears fails the test here.
        assertTrue(await(() -> "5%".equals(text(card, R.id.tv_discount_fixed_value))));
        assertEquals("Coffee Point Center", text(card, R.id.tv_main_location));
        tap(card.findViewById(R.id.iv_phone));
        // The started activity is a chooser, and the dial intent travels inside it under
        // EXTRA_INTENT, the way Intent.createChooser packs its target.
        Intent dial = shadowOf(card).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Non-digits are stripped so the "tel:" scheme and any separators don't matter; only the
        // trailing digits are compared.
        assertTrue(dial.getData().toString().replaceAll("\\D", "").endsWith("291000011"));
    }

    @Test
    public void thePushSwitchIsSentToTheServer() throws Exception {
        Discount fixed = user.card(1);
        Activity card = open(fixed, CardType.FIXED, CardMode.CARD);
        tap(card.findViewById(R.id.sw_push));
        // After the tap the push flag must be off in the server's record and also in the local DB.
        assertTrue(await(() -> !serverPush(fixed.getCode())));
        assertTrue(await(() -> !user.data.db.getDiscount(fixed.getId()).isReceivePush()));
    }

    /**
     * Wraps serverCard's checked exception in an AssertionError, so it can be called inside
     * await's lambda.
     */
    private boolean serverPush(String code) {
        try {
            return user.serverCard(code).get("push").getAsBoolean();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void anAccumulativeCardShowsItsTierAndRefreshesFromTheServer() throws Exception {
        Discount accumulative = user.card(2);
        Activity card = open(accumulative, CardType.ACCUMULATIVE, CardMode.CARD);
        assertTrue(await(() -> "5%".equals(text(card, R.id.tv_discount_funded_value))));
        View ranges = card.findViewById(R.id.ldrv_user_discount_loyalty);
        assertTrue(await(() -> ranges.getHeight() > 0));
        // The height before the server data changes, compared after the refresh.
        int threeRangesHigh = ranges.getHeight();
        // Both spent fields are raised to 350 on the server, so the next refresh returns the
        // larger sum.
        user.serverCard(accumulative.getCode()).addProperty("spent", 350);
        user.serverCard(accumulative.getCode()).addProperty("spent_current", 350);
        // seedById is not public on the store, so it is reached by reflection. Called with
        // "programs", "id" and 2, it returns that program's record, whose discount_range array
        // gets a fourth tier of 15% at amount 1000.
        java.lang.reflect.Method seed = user.server.store().getClass().getDeclaredMethod("seedById", String.class, String.class, long.class);
        seed.setAccessible(true);
        JsonObject fourthRange = new JsonObject();
        fourthRange.addProperty("discount", 15);
        fourthRange.addProperty("amount", 1000);
        ((JsonObject) seed.invoke(user.server.store(), "programs", "id", 2L)).getAsJsonArray("discount_range").add(fourthRange);
        // The refresh is expected to move the tier to 10% for a spent sum of 350 and to make the
        // ranges view taller, since it now draws four ranges.
        swipe(card.findViewById(R.id.srl_refresh_card));
        assertTrue(await(() -> "10%".equals(text(card, R.id.tv_discount_funded_value))));
        assertTrue(await(() -> ranges.getHeight() > threeRangesHigh));
    }

    @Test
    public void aPointsCardShowsItsPointsAndOpensAddressesAndBarcode() throws Exception {
        Discount points = user.card(5);
        Activity card = open(points, CardType.POINTS, CardMode.CARD);
        assertTrue(await(() -> "100".equals(text(card, R.id.tv_accumulated))));
        tap(card.findViewById(R.id.tv_all_adresses));
        Intent addresses = shadowOf(card).getNextStartedActivity();
        assertEquals(AddressesActivity.class.getName(), addresses.getComponent().getClassName());
        // The addresses screen gets the card's company id as a long extra.
        assertEquals((long) points.getCompanyId(), addresses.getLongExtra("KEY_COMPANY_ID", -1));
        tap(card.findViewById(R.id.fab_card_info_barcode));
        Intent barcode = shadowOf(card).getNextStartedActivity();
        assertEquals(BarcodeActivity.class.getName(), barcode.getComponent().getClassName());
        // The barcode screen gets the card's own code.
        assertEquals(points.getCode(), barcode.getStringExtra("extra_barcode"));
        assertEquals(1, barcode.getIntExtra("extra_card_type", -1));
    }

    @Test
    public void aPartnerMarkedFavouriteIsStoredAndReportedBack() throws Exception {
        Discount partner = user.card(2);
        Activity card = open(partner, CardType.ACCUMULATIVE, CardMode.PARTNER);
        tap(card.findViewById(R.id.cb_partner_favourite));
        // Going back must finish with RESULT_OK and the favourite flag as an extra; the flag must
        // also be stored in the DB.
        card.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        assertTrue(shadowOf(card).getResultIntent().getBooleanExtra("KEY_IS_FAVORITE", false));
        assertTrue(user.data.db.getDiscount(partner.getId()).isFavorite());
    }
}
