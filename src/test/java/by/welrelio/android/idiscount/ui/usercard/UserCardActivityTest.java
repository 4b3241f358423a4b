/*
 * Robolectric tests of UserCardActivity showing one discount card. Before each test a stub server
 * is started, an account is registered and logged in, and a card is created with
 * AddUserCardActivityTest.createCard, which supplies the name, address, contacts and barcode
 * asserted here. The activity is then opened for that card's id, and the test waits until its
 * action bar title is set. The tests cover the shown fields and the barcode screen, deleting after
 * the confirm dialog with the server up or stopped, the phone, mail and map actions, and editing
 * through AddUserCardActivity with the result passed back.
 */
package by.welrelio.android.idiscount.ui.usercard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.core.db.entity.UserDiscount;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.addusercard.AddUserCardActivityTest;
import by.welrelio.android.idiscount.ui.addusercard.view.AddUserCardActivity;
import by.welrelio.android.idiscount.ui.barcode.view.BarcodeActivity;
import by.welrelio.android.idiscount.ui.usercard.view.UserCardActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UserCardActivityTest {
    private StubServer server;
    private DataGraph app;
    /**
     * The card created in openACard; its id opens the screen and is compared with the ids in
     * results.
     */
    private UserDiscount card;
    private UserCardActivity screen;

    @Before
    public void openACard() throws Exception {
        server = AppServer.start();
        app = new DataGraph();
        app.registerAndLogIn("anna@example.com", "secret1");
        card = AddUserCardActivityTest.createCard(app);
        screen = Robolectric.buildActivity(UserCardActivity.class,
                UserCardActivity.getStartIntent(RuntimeEnvironment.getApplication(), card.getId())).setup().get();
        // The title is filled in later, so waiting for it means the card has been loaded into the
        // screen.
        AppServer.await(() -> screen.getSupportActionBar().getTitle() != null);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * String.valueOf turns a null title into "null", so the equals checks never throw.
     */
    private String title() {
        return String.valueOf(screen.getSupportActionBar().getTitle());
    }

    @Test
    public void theCardIsShownAndDeletedOnTheServerAndInTheDbAfterTheConfirmDialog() throws Exception {
        assertEquals("Coffee", title());
        // The cover pager must hold two pages.
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.vp_card_info_covers)).getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ink_indicators_card_info).getVisibility());
        assertEquals("Minsk, Lenina 1", ((TextView) screen.findViewById(R.id.tv_user_card_address)).getText().toString());
        // The barcode button starts BarcodeActivity with the card's barcode as extra_barcode.
        AddUserCardActivityTest.click(screen.findViewById(R.id.fab_card_info_barcode));
        Intent barcode = shadowOf(screen).getNextStartedActivity();
        assertEquals(BarcodeActivity.class.getName(), barcode.getComponent().getClassName());
        assertEquals("4006381333931", barcode.getStringExtra("extra_barcode"));

        // The menu item is passed in directly; the delete then runs from the positive button of
        // the confirm dialog.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_card));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppServer.await(screen::isFinishing);

        // Result 3 with the card id tells the caller which card went; the card is then gone from
        // the database and from the fetched list.
        assertEquals(3, shadowOf(screen).getResultCode());
        assertEquals((long) card.getId(), shadowOf(screen).getResultIntent().getLongExtra("KEY_USER_CARD_ID", -1));
        assertNull(app.db.getUserDiscount(card.getId()));
        assertTrue(app.cards().getUserDiscounts().toBlocking().value().isEmpty());
    }

    @Test
    public void whenTheServerCannotBeReachedTheCardStaysAndAnErrorIsShown() throws Exception {
        // With the server stopped first, the delete call fails: the screen stays open, shows the
        // generic error toast, and the card is still in the database.
        server.stop();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_card));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppServer.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(screen.getString(R.string.error_message_error_happen), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("Coffee", app.db.getUserDiscount(card.getId()).getName());
    }

    @Test
    public void contactsOpenTheDialerMailAndMap() throws Exception {
        // A maps activity with a geo filter is registered in the shadow package manager, so a geo
        // view intent has an activity to resolve to.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(maps, geo);

        AddUserCardActivityTest.click(screen.findViewById(R.id.ll_user_card_phone));
        // The phone and mail actions arrive wrapped as EXTRA_INTENT, as a chooser carries them;
        // the map action is read directly.
        Intent dial = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+375291234567", dial.getDataString());

        AddUserCardActivityTest.click(screen.findViewById(R.id.ll_user_card_email));
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("shop@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        AddUserCardActivityTest.click(screen.findViewById(R.id.ll_user_card_location));
        Intent map = shadowOf(screen).getNextStartedActivity();
        // The address is URL-encoded into q: the comma becomes %2C and each space %20, so "Minsk,
        // Lenina 1" reads Minsk%2C%20Lenina%201.
        assertEquals("geo:0,0?q=Minsk%2C%20Lenina%201", map.getDataString());
    }

    @Test
    public void editOpensTheFormAndTheEditedCardIsShownAndReportedBack() throws Exception {
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit_card));
        ShadowActivity.IntentForResult edit = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AddUserCardActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals((long) card.getId(), edit.intent.getLongExtra("KEY_USER_CARD_ID", -1));

        // The edit itself is made through the data layer: only the name changes to Tea, and the
        // last two arguments are null.
        app.cards().updateUserCard(card.getId(), "Tea", card.getBarcode(), card.getAddress(), card.getTelephone(),
                card.getEmail(), null, null).toBlocking().value();
        // Result 105 with the card id makes the screen reload the card and show the new title, and
        // the screen then sets its own result 2 for its caller.
        shadowOf(screen).receiveResult(edit.intent, 105, new Intent().putExtra("KEY_USER_CARD_ID", (long) card.getId()));
        AppServer.await(() -> title().equals("Tea"));

        assertEquals("Tea", title());
        assertEquals(2, shadowOf(screen).getResultCode());
    }
}
