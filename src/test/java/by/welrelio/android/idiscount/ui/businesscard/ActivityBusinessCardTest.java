/*
 * Tests the business card detail screen against a stub server, using a card that the kit creates
 * with two phones. Setup opens the screen for that card and waits until the asynchronous load has
 * filled in the name. The tests then use phone, email and address rows, the share button and the
 * options menu. Each checks the intent the screen starts, the clipboard, the reordered rows, or
 * the card as stored locally and on the server.
 */
package by.welrelio.android.idiscount.ui.businesscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.addbcard.ActivityAddBusinessCard;
import by.welrelio.android.idiscount.ui.businesscards.BcardsKit;
import by.welrelio.android.idiscount.ui.qr.QrActivity;

@RunWith(RobolectricTestRunner.class)
public class ActivityBusinessCardTest {
    private BcardsKit kit;
    private BusinessCard card;
    private ActivityBusinessCard screen;

    @Before
    public void openCard() throws Exception {
        // The kit owns the stub server for this test, which is why teardown stops `kit.server`.
        kit = new BcardsKit("show@example.com");
        card = kit.createCard("Olga Sidorova", "Book House", "+375291111111", "+375292222222");
        Intent intent = ActivityBusinessCard.createIntent(RuntimeEnvironment.getApplication(), card.getId());
        screen = Robolectric.buildActivity(ActivityBusinessCard.class, intent).setup().get();
        // The card is read asynchronously, so no test starts before the name is filled in.
        AppServer.await(() -> ((TextView) screen.findViewById(R.id.tv_name)).getText().length() > 0);
    }

    @After
    public void stop() {
        kit.server.stop();
    }

    private ViewGroup phones() {
        return (ViewGroup) screen.findViewById(R.id.ll_phones);
    }

    private static String number(View row) {
        return ((TextView) row.findViewById(R.id.tv_number_phone)).getText().toString();
    }

    @Test
    public void theScreenShowsTheStoredCardAndItsLoadKeepsIt() {
        assertEquals("Olga Sidorova", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        // The second line joins the position and the organization with a bullet.
        assertEquals("Manager \u2022 Book House", ((TextView) screen.findViewById(R.id.tv_organization_and_position_stuff)).getText().toString());
        assertEquals(2, phones().getChildCount());
        assertEquals("+375291111111", number(phones().getChildAt(0)));
        assertNotNull(kit.cards().findCard(card.getId()));
        // Loading the screen must not drop the card: it stays in the local store and in the
        // server's list fetched from offset 0.
        assertTrue(kit.cards().fetchCards(0).toBlocking().value().stream().anyMatch(c -> c.getId().equals(card.getId())));
    }

    @Test
    public void phoneRowsDialSendSmsCopyAndBecomeTheMainPhone() {
        phones().getChildAt(0).performClick();
        // Tapping a phone row starts a chooser; the dial intent is its wrapped `EXTRA_INTENT`.
        Intent dial = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("tel:+375291111111", dial.getDataString());

        IntentFilter sms = new IntentFilter(Intent.ACTION_SENDTO);
        sms.addDataScheme("smsto");
        sms.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName smsApp = new ComponentName("sms.app", "sms.app.Compose");
        // An activity with an `smsto` filter is registered so that an app exists to handle the SMS
        // intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(smsApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(smsApp, sms);
        phones().getChildAt(1).findViewById(R.id.iv_sms).performClick();
        Intent smsIntent = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("smsto:+375292222222", smsIntent.getDataString());

        // A long press must be consumed, and it opens the phone menu. Its choices are then invoked
        // directly through `onPhoneMenuItemClick`.
        assertTrue(phones().getChildAt(1).performLongClick());
        screen.onPhoneMenuItemClick(card.getPhones().get(1), new RoboMenuItem(R.id.menu_copy_phone_to_buffer));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("+375292222222", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.onPhoneMenuItemClick(card.getPhones().get(1), new RoboMenuItem(R.id.menu_to_main_phone));
        // Making the second phone the main phone moves it to the top row and stores it as the main
        // phone.
        assertEquals("+375292222222", number(phones().getChildAt(0)));
        assertEquals("+375292222222", kit.cards().findCard(card.getId()).getMainPhone().getPhone());
    }

    @Test
    public void shareSendsThePreviewLinkAndTheMenuOpensQrAndEdit() {
        screen.findViewById(R.id.fab_business_card_share).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Olga Sidorova\n"));
        // The shared text starts with the name line and ends with the card's preview URL.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(card.getPreviewUrl()));

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_qr));
        Intent qr = shadowOf(screen).getNextStartedActivity();
        assertEquals(QrActivity.class.getName(), qr.getComponent().getClassName());
        // The QR screen receives the card's deep link as the code to draw.
        assertEquals(card.getDeepLink(), qr.getStringExtra(QrActivity.KEY_CODE));

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit_card));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityAddBusinessCard.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the card id as an int extra, hence the cast; -1 is what a missing
        // extra would give.
        assertEquals((int) card.getId(), edit.getIntExtra("KEY_BUSINESS_CARD_ID", -1));
    }

    @Test
    public void deleteAfterTheConfirmRemovesTheCardHereAndOnTheServer() throws Exception {
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_card));
        // Choosing delete only shows a confirmation; the card must still exist until it is
        // confirmed.
        assertNotNull(kit.cards().findCard(card.getId()));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        AppServer.await(screen::isFinishing);

        // The screen closes with result code 202 and returns the deleted id as a long extra.
        assertEquals(202, shadowOf(screen).getResultCode());
        assertEquals((long) card.getId(), shadowOf(screen).getResultIntent().getLongExtra("KEY_BUSINESS_CARD_ID", -1));
        assertNull(kit.cards().findCard(card.getId()));
        // An empty server list shows that the delete reached the server as well as the local
        // store.
        assertTrue(kit.cards().fetchCards(0).toBlocking().value().isEmpty());
    }

    @Test
    public void anEmailRowWritesAMailAndAnAddressOpensTheMapOrTheRoute() {
        ViewGroup emails = (ViewGroup) screen.findViewById(R.id.ll_emails);
        emails.getChildAt(0).performClick();
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The email row starts a chooser whose wrapped intent carries the address as the first
        // recipient.
        assertEquals("olga.sidorova@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        ComponentName maps = new ComponentName("maps.app", "maps.app.Main");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("geo");
        view.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(maps);
        // A handler for the geo and http schemes is registered so that both address actions can
        // resolve.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(maps, view);
        View address = ((ViewGroup) screen.findViewById(R.id.ll_coordinates)).getChildAt(0);
        assertEquals("office", ((TextView) address.findViewById(R.id.tv_address_note)).getText().toString());
        address.performClick();
        // Tapping the address row opens a maps URL with the address as the destination.
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().startsWith("http://maps.google.com/maps?daddr=Minsk"));
        address.findViewById(R.id.iv_address_route).performClick();
        // The route icon opens a geo URI with 0,0 and the encoded address as the query.
        assertEquals("geo:0,0?q=" + android.net.Uri.encode("Minsk, Lenina 5"), shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
