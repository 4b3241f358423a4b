/*
 * Drives ActivityAddBusinessCard through creating, editing and validating business cards. The
 * @Before method gives each test a BcardsKit account and server, grants camera and storage
 * permissions and mounts external storage. attachPhoto then walks the same photo dialog, gallery
 * pick and crop round trip that the screen starts. BcardsKit.cardPhoto builds a photo file from
 * the given text lines, and the tests expect text from a front photo to fill the form. Saves go
 * through the options menu; each test then checks the result code and the card id in the result
 * intent, and reads the card back through kit.cards() by findCard or from the server with
 * fetchCards.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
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

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.addbcard.cover.CoverPagerAdapter;
import by.welrelio.android.idiscount.ui.businesscards.BcardsKit;

@RunWith(RobolectricTestRunner.class)
public class ActivityAddBusinessCardTest {
    /**
     * A new kit per test, holding the account, its server and its card source.
     */
    private BcardsKit kit;

    @Before
    public void logIn() throws Exception {
        kit = new BcardsKit("add@example.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);   // as on a phone
    }

    @After
    public void stop() {
        kit.server.stop();
    }

    /** Picks a gallery photo for the current cover slot and answers the crop screen with the photo itself. */
    private static void attachPhoto(ActivityAddBusinessCard screen, File photo) throws Exception {
        screen.findViewById(R.id.card_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_photo_choose_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        // The crop screen is uCrop, and its OutputUri extra tells where the cropped file is
        // expected.
        Uri out = crop.intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        // Files.copy without a replace option throws if the target already exists, so each call
        // relies on a fresh output Uri.
        Files.copy(photo.toPath(), new File(out.getPath()).toPath());
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", out));
    }

    @Test
    public void aPhotoOfACardFillsTheFormAndSavingCreatesTheCard() throws Exception {
        ActivityAddBusinessCard screen = Robolectric.buildActivity(ActivityAddBusinessCard.class).setup().get();
        // The front photo's lines are name, position, organization, phone, email and address, in
        // that order.
        File photo = BcardsKit.cardPhoto(new File(screen.getCacheDir(), "card.jpg"), "Иван Петров", "Директор по продажам",
                "ООО Ромашка", "тел. +375 29 123-45-67", "ivan@romashka.by", "г. Минск, ул. Ленина 5");

        attachPhoto(screen, photo);
        EditText name = (EditText) screen.findViewById(R.id.et_addbcard_full_name);
        // Waits for the name field to be filled before reading the rest of the form.
        AppServer.await(() -> name.getText().length() > 0);

        assertEquals("Иван Петров", name.getText().toString());
        assertEquals("Директор по продажам", ((TextView) screen.findViewById(R.id.et_addbcard_position)).getText().toString());
        assertEquals("ООО Ромашка", ((TextView) screen.findViewById(R.id.et_addbcard_organization)).getText().toString());
        // The photo's phone text +375 29 123-45-67 ends up in the first phone row without its
        // spaces and dashes.
        assertEquals("+375291234567", ((TextView) screen.findViewById(R.id.ll_addbcard_phones).findViewWithTag("et_add_phone")).getText().toString());

        ((ViewPager) screen.findViewById(R.id.vp_business_card_covers)).setCurrentItem(1);
        // After switching to page 1, this attachPhoto fills the second cover slot with a back side
        // that holds only a website.
        attachPhoto(screen, BcardsKit.cardPhoto(new File(screen.getCacheDir(), "back.jpg"), "www.romashka.by"));
        ((EditText) screen.findViewById(R.id.et_addbcard_note)).setText("Met at the fair");
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        AppServer.await(screen::isFinishing);

        // 105 is the result code the screen sets after creating a card; the edit tests expect 104
        // instead.
        assertEquals(105, shadowOf(screen).getResultCode());
        long id = shadowOf(screen).getResultIntent().getLongExtra("KEY_BUSINESS_CARD_ID", -1);
        BusinessCard saved = kit.cards().findCard(id);
        assertEquals("Иван Петров", saved.getFullname());
        assertEquals("Met at the fair", saved.getNote());
        // The email was entered only through the photo, so finding it on the saved card shows that
        // recognition reached the save.
        assertEquals("ivan@romashka.by", saved.getEmails().get(0).getEmail());
        // Both cover slots were filled, so both image urls must be set.
        assertNotNull(saved.getFirstImageUrl());
        assertNotNull(saved.getSecondImageUrl());
        // Checks the server's card list, not only the local card, for the organization read from
        // the photo.
        assertTrue(kit.cards().fetchCards(0).toBlocking().value().stream()
                .anyMatch(c -> c.getId() == id && "ООО Ромашка".equals(c.getOrganization())));
    }

    @Test
    public void editingACardFillsTheFormAndSavesTheChangesOnTheServer() throws Exception {
        // The card already exists on the server before the screen opens in edit mode with its id.
        BusinessCard card = kit.createCard("Olga Sidorova", "Book House", "+375291111111");
        ActivityAddBusinessCard screen = Robolectric.buildActivity(ActivityAddBusinessCard.class,
                ActivityAddBusinessCard.createEditIntent(RuntimeEnvironment.getApplication(), card.getId())).setup().get();
        EditText organization = (EditText) screen.findViewById(R.id.et_addbcard_organization);
        assertEquals("Book House", organization.getText().toString());

        organization.setText("Book House Plus");
        // Adds a second phone row; child 1 is that new row, and its info field is saved as that
        // phone's info.
        screen.findViewById(R.id.iv_addbcard_add_phone).performClick();
        ViewGroup phones = (ViewGroup) screen.findViewById(R.id.ll_addbcard_phones);
        ((EditText) phones.getChildAt(1).findViewWithTag("et_add_phone")).setText("+375292222222");
        ((EditText) phones.getChildAt(1).findViewWithTag("et_add_phone_info")).setText("home");
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        AppServer.await(screen::isFinishing);

        assertEquals(104, shadowOf(screen).getResultCode());
        BusinessCard onServer = kit.cards().fetchCards(0).toBlocking().value().get(0);
        assertEquals("Book House Plus", onServer.getOrganization());
        // The server now holds 2 phones: the original one and the added home number.
        assertEquals(2, onServer.getPhones().size());
        assertEquals("home", onServer.getPhones().get(1).getInfo());
        assertEquals("Book House Plus", kit.cards().findCard(card.getId()).getOrganization());
    }

    @Test
    public void saveNeedsANameOrganizationOrPositionAndValidEmails() throws Exception {
        ActivityAddBusinessCard screen = Robolectric.buildActivity(ActivityAddBusinessCard.class).setup().get();
        EditText name = (EditText) screen.findViewById(R.id.et_addbcard_full_name);
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        // Index 2 of getCompoundDrawables is the right-hand drawable; saving an empty form sets it
        // on both the name and the organization fields.
        assertNotNull(name.getCompoundDrawables()[2]);
        assertNotNull(((EditText) screen.findViewById(R.id.et_addbcard_organization)).getCompoundDrawables()[2]);

        name.setText("Ivan");
        // Typing a name removes the marker right away, without another save.
        assertNull(name.getCompoundDrawables()[2]);
        screen.findViewById(R.id.iv_addbcard_add_email).performClick();
        EditText email = (EditText) ((ViewGroup) screen.findViewById(R.id.ll_addbcard_emails)).getChildAt(0).findViewWithTag("et_add_email");
        email.setText("ivan@");
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        // The condition is never true, so this only gives the save attempt time to run before the
        // checks below.
        AppServer.await(() -> false);
        // The value ivan@ has no domain, so the email row shows the app's invalid e-mail error and
        // the screen stays open.
        assertEquals("Некорректный e-mail", String.valueOf(email.getError()));
        assertFalse(screen.isFinishing());
        // Nothing was sent to the server, so the card list stays empty.
        assertTrue(kit.cards().fetchCards(0).toBlocking().value().isEmpty());
    }

    @Test
    public void inEditModeANewFirstCoverIsRecognisedOnlyAfterTheConfirm() throws Exception {
        BusinessCard card = kit.createCard("Olga Sidorova", "Book House", "+375291111111");
        ActivityAddBusinessCard screen = Robolectric.buildActivity(ActivityAddBusinessCard.class,
                ActivityAddBusinessCard.createEditIntent(RuntimeEnvironment.getApplication(), card.getId())).setup().get();
        ViewPager covers = (ViewPager) screen.findViewById(R.id.vp_business_card_covers);
        covers.setCurrentItem(1);
        attachPhoto(screen, BcardsKit.cardPhoto(new File(screen.getCacheDir(), "back.jpg"), "www.romashka.by"));
        covers.setCurrentItem(0);
        // In edit mode a new front photo does not fill the form at once, so the name stays the old
        // one until the dialog is confirmed.
        attachPhoto(screen, BcardsKit.cardPhoto(new File(screen.getCacheDir(), "card.jpg"), "Иван Петров", "ООО Ромашка"));
        EditText name = (EditText) screen.findViewById(R.id.et_addbcard_full_name);
        assertEquals("Olga Sidorova", name.getText().toString());

        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        AppServer.await(() -> name.getText().toString().startsWith("Иван"));
        assertEquals("Иван Петров", name.getText().toString());
        List<Object> shown = ((CoverPagerAdapter) covers.getAdapter()).getCovers();
        // The first cover is now a local file: Uri that differs from the second cover, and the
        // second slot is still filled.
        assertTrue(shown.get(0).toString().startsWith("file:") && !shown.get(0).equals(shown.get(1)) && shown.get(1) != null);
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        AppServer.await(screen::isFinishing);

        // The result code is 104 because the screen was opened in edit mode.
        assertEquals(104, shadowOf(screen).getResultCode());
        BusinessCard onServer = kit.cards().fetchCards(0).toBlocking().value().get(0);
        assertEquals("Иван Петров", onServer.getFullname());
        assertEquals("ООО Ромашка", onServer.getOrganization());
        assertNotNull(onServer.getFirstImageUrl());
        assertNotNull(onServer.getSecondImageUrl());
    }
}
