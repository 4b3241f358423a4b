/*
 * Robolectric tests of how QrScannerActivity handles a decoded code. Each test builds the
 * activity, passes a zxing Result to handleResult and checks the state the screen ends in. A
 * business card's deep link makes the screen finish with result 501 and the card's id, and
 * scanning the same link again finishes with 502 and the same id. A URL leaves the screen open
 * with a dialog that shows the URL, and an EAN-13 number finishes with 503 and its text. Camera
 * permission is granted before each test, and the kit's server is stopped after it.
 */
package by.welrelio.android.idiscount.ui.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.ui.businesscards.BcardsKit;
import by.welrelio.android.idiscount.ui.qrscanner.view.QrScannerActivity;

@RunWith(RobolectricTestRunner.class)
public class QrScannerActivityTest {
    /**
     * Created anew for each test in logIn; holds the server, the app's data graph and the card
     * store the tests read.
     */
    private BcardsKit kit;

    @Before
    public void logIn() throws Exception {
        kit = new BcardsKit("scanner@example.com");
        // Granted before any activity is built, so each screen starts with the camera permission
        // already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        kit.server.stop();
    }

    /**
     * Returns once the screen is finishing or the latest dialog is an AppCompat AlertDialog.
     */
    private static QrScannerActivity scan(String text, BarcodeFormat format) throws Exception {
        QrScannerActivity screen = Robolectric.buildActivity(QrScannerActivity.class).setup().get();
        screen.handleResult(new Result(text, null, null, format));
        // Both outcomes are awaited because the URL case keeps the screen open with a dialog,
        // while the other cases finish it.
        AppServer.await(() -> screen.isFinishing() || ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        return screen;
    }

    @Test
    public void aBusinessCardLinkAddsThatCardAndTheSecondScanFindsItThere() throws Exception {
        // A second account creates the card, so the scanning account does not own it. Clearing the
        // card store afterwards is why exactly one card is fetched after the first scan.
        kit.app.auth().register("Olga", "Sidorova", "owner@example.com", "secret1", "+375297777777").toBlocking().value();
        kit.app.login().loginWithEmail("owner@example.com", "secret1").toBlocking().value();
        BusinessCard other = kit.createCard("Olga Sidorova", "Book House", "+375291111111");
        kit.cards().clear();
        // Switches back, so the scans are made as the scanning account.
        kit.app.login().loginWithEmail("scanner@example.com", "secret1").toBlocking().value();

        QrScannerActivity first = scan(other.getDeepLink(), BarcodeFormat.QR_CODE);
        assertEquals(501, shadowOf(first).getResultCode());
        long id = shadowOf(first).getResultIntent().getLongExtra("KEY_BUSINESS_CARD_ID", -1);
        assertEquals((long) other.getId(), id);
        assertEquals("Olga Sidorova", kit.cards().findCard(id).getFullname());
        assertEquals(1, kit.cards().fetchCards(0).toBlocking().value().size());

        // The same link scanned a second time gives result 502 with the same id.
        QrScannerActivity second = scan(other.getDeepLink(), BarcodeFormat.QR_CODE);
        assertEquals(502, shadowOf(second).getResultCode());
        assertEquals(id, shadowOf(second).getResultIntent().getLongExtra("KEY_BUSINESS_CARD_ID", -1));
    }

    @Test
    public void aPlainUrlIsOfferedForOpening() throws Exception {
        QrScannerActivity screen = scan("https://example.com/promo", BarcodeFormat.QR_CODE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertFalse(screen.isFinishing());
        assertEquals("https://example.com/promo", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void anotherCodeIsReturnedAsText() throws Exception {
        QrScannerActivity screen = scan("4601234567893", BarcodeFormat.EAN_13);
        assertTrue(screen.isFinishing());
        assertEquals(503, shadowOf(screen).getResultCode());
        assertEquals("4601234567893", shadowOf(screen).getResultIntent().getStringExtra("KEY_BARCODE_TEXT"));
    }
}
