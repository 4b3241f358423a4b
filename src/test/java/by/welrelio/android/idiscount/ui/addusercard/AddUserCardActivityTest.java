/*
 * Drives the add-or-edit user card screen end to end against a local stub server and checks what
 * reaches the server and the local database. Each test gets a fresh server and a registered,
 * logged-in user, with camera and storage permissions and a resolvable camera app already in
 * place. The helpers act as a user would: `takeCover` fills a cover page with a written photo and
 * a confirmed crop, `type` fills fields, and `save` presses the save menu item and waits. After
 * that, the tests read the result code, the result intent, the database row and the server's copy
 * of the card.
 */
package by.welrelio.android.idiscount.ui.addusercard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.Base64;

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
import by.welrelio.android.idiscount.ui.activity.ActivityBarcodeScanner;
import by.welrelio.android.idiscount.ui.addusercard.view.AddUserCardActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AddUserCardActivityTest {
    private StubServer server;
    private DataGraph app;

    @Before
    public void logIn() throws Exception {
        server = AppServer.start();
        app = new DataGraph();
        app.registerAndLogIn("anna@example.com", "secret1");
        // Granting the permissions up front keeps the screen from stopping at a permission request
        // before it starts the photo chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registering a handler for the image-capture action lets the package manager resolve the
        // camera intent, so the screen can offer a camera.
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Produces a 160x100 JPEG filled with one ARGB colour at quality 80; different colours give
     * covers with different bytes.
     */
    static byte[] jpeg(int color) {
        Bitmap b = Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    /** Creates an own card with two covers through the app's data source (server + DB). */
    public static UserDiscount createCard(DataGraph app) {
        // The two covers are sent Base64-encoded, and different colours keep their contents apart.
        String cover = Base64.getEncoder().encodeToString(jpeg(0xffff0000));
        String turnover = Base64.getEncoder().encodeToString(jpeg(0xff00ff00));
        // `toBlocking().value()` waits until the card exists on the server and in the database, so
        // a test can open it straight away.
        return app.cards().createUserCard("Coffee", "4006381333931", "Minsk, Lenina 1", "+375291234567",
                "shop@example.com", cover, turnover).toBlocking().value();
    }

    /** A tap after butterknife's debounce window (its re-enabling post is dropped when a test ends). */
    public static void click(android.view.View v) throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, which is why it is set with a null target; once it is true, the
        // next tap is accepted again.
        enabled.setBoolean(null, true);
        v.performClick();
        // Running the main looper executes whatever the tap posted, such as starting the next
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AddUserCardActivity open(long id) {
        // `setup()` takes the activity through create, start and resume, so its views and any
        // initial load have begun before the test touches it.
        return Robolectric.buildActivity(AddUserCardActivity.class,
                AddUserCardActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the cover page (a filled one: "take photo" in its dialog), takes a camera picture and confirms the crop. */
    private static void takeCover(AddUserCardActivity a, int page) throws Exception {
        ((ViewPager) a.findViewById(R.id.vp_add_card_covers)).setCurrentItem(page);
        // For a filled page this tap opens a dialog instead of the chooser, which the next steps
        // handle.
        a.findViewById(R.id.card_view).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.findViewById(R.id.tv_edit_photo_take_photo).performClick();
        }
        // The chooser is taken from the queue of started activities, so each call to `takeCover`
        // consumes exactly one chooser and one crop start.
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        android.os.Parcelable[] cameras = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        // The camera intent is either the first entry of the initial intents or the chooser's main
        // intent.
        Intent camera = cameras != null ? (Intent) cameras[0] : chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // The screen chose this output location itself and will read the photo from it after the
        // result.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
            // Writing real JPEG bytes there stands in for the camera app, so the later crop step
            // has a readable file.
            out.write(jpeg(0xff0000ff));
        }
        // The result intent is empty because the photo is already at the screen's own output URI.
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        // A successful photo result must lead to the crop activity; otherwise the cover is never
        // set.
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Returning the same output URI the crop request named tells the screen where the cropped
        // image is.
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    }

    private static void save(AddUserCardActivity a) throws Exception {
        // The menu handler is called directly, because Robolectric shows no real menu to tap.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_user_card));
        // Waits until the activity finishes, which this screen does after a successful save.
        AppServer.await(a::isFinishing);
    }

    private UserDiscount onServer(long id) {
        // Fetches the whole list from the server and returns the card with a matching id, or null
        // if none matches.
        for (UserDiscount d : app.cards().getUserDiscounts().toBlocking().value()) {
            if (d.getId() == id) return d;
        }
        return null;
    }

    @Test
    public void aNewCardWithCoversAndAScannedBarcodeIsCreatedOnTheServerAndInTheDb() throws Exception {
        // An id of -1 opens an empty form; the id of the created card comes back in the result
        // intent.
        AddUserCardActivity a = open(-1);
        takeCover(a, 0);
        takeCover(a, 1);
        type(a, R.id.et_add_card_name, "Coffee");
        click(a.findViewById(R.id.iv_scan_barcode));
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        // The scanner is built from the exact intent the form started. Its result code and result
        // intent are then handed back, just as the framework would return them.
        ActivityBarcodeScanner scanner = Robolectric.buildActivity(ActivityBarcodeScanner.class, scan.intent).setup().get();
        // An EAN-13 result with no raw bytes or points is enough for the scanner to return its
        // text.
        scanner.handleResult(new Result("4006381333931", null, null, BarcodeFormat.EAN_13));
        shadowOf(a).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("4006381333931", ((EditText) a.findViewById(R.id.et_add_card_barcode)).getText().toString());
        type(a, R.id.et_add_card_address, "Minsk, Lenina 1");
        type(a, R.id.et_phone, "+375291234567");
        type(a, R.id.et_add_card_email, "shop@example.com");

        save(a);

        // A created card ends the screen with result code 106; the edit test below expects 105.
        assertEquals(106, shadowOf(a).getResultCode());
        // If the extra were missing, the default of -1 would make both lookups below fail.
        long id = shadowOf(a).getResultIntent().getLongExtra("KEY_USER_CARD_ID", -1);
        UserDiscount inDb = app.db.getUserDiscount(id);
        assertEquals("Coffee", inDb.getName());
        UserDiscount served = onServer(id);
        assertEquals("Coffee", served.getName());
        assertEquals("4006381333931", served.getBarcode());
        assertEquals("Minsk, Lenina 1", served.getAddress());
        assertEquals("+375291234567", served.getTelephone());
        assertEquals("shop@example.com", served.getEmail());
        assertNotNull(served.getCoverFirstUrl());
        assertNotNull(served.getCoverSecondUrl());
    }

    @Test
    public void editingSendsOnlyTheChangedCover() throws Exception {
        UserDiscount card = createCard(app);
        AddUserCardActivity a = open(card.getId());
        EditText name = (EditText) a.findViewById(R.id.et_add_card_name);
        // The stored card loads asynchronously, so the test waits for the name to appear before
        // changing anything.
        AppServer.await(() -> name.getText().length() > 0);
        assertEquals("Coffee", name.getText().toString());
        name.setText("Tea");
        // Only page 1, the second cover, gets a new photo.
        takeCover(a, 1);

        save(a);

        assertEquals(105, shadowOf(a).getResultCode());
        UserDiscount served = onServer(card.getId());
        assertEquals("Tea", served.getName());
        assertEquals("Tea", app.db.getUserDiscount(card.getId()).getName());
        // The first cover's URL must stay as it was and the second must change, which shows that
        // only the changed cover was uploaded.
        assertEquals(card.getCoverFirstUrl(), served.getCoverFirstUrl());
        assertNotEquals(card.getCoverSecondUrl(), served.getCoverSecondUrl());
    }

    @Test
    public void whenTheServerCannotBeReachedTheFormStaysOpenWithAnError() throws Exception {
        AddUserCardActivity a = open(-1);
        takeCover(a, 0);
        type(a, R.id.et_add_card_name, "Coffee");
        // The server is stopped only after the covers are taken, so only the save request meets
        // the dead server.
        server.stop();

        // `save()` is not used here because it waits for finishing, which must not happen in this
        // case.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_user_card));
        // The error toast appears only after the failed request, so the test waits for it.
        AppServer.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(a.getString(R.string.error_message_error_happen), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aCardWithoutACoverIsNotSaved() throws Exception {
        AddUserCardActivity a = open(-1);
        // No cover is taken, so the cover check alone must keep the save from going out.
        type(a, R.id.et_add_card_name, "Coffee");

        save(a);

        assertFalse(a.isFinishing());
        assertEquals(a.getString(R.string.error_message_add_template_for_card), ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.cards().getUserDiscounts().toBlocking().value().size());
    }

    @Test
    public void aMissingNameAndBadEmailPhoneAndBarcodeAreShownAndNothingIsSent() throws Exception {
        AddUserCardActivity a = open(-1);
        takeCover(a, 0);
        // The barcode has non-digit characters, the phone has only two digits and the email has
        // nothing after the at sign; the name is left empty.
        type(a, R.id.et_add_card_barcode, "код№1");
        type(a, R.id.et_phone, "12");
        type(a, R.id.et_add_card_email, "shop@");

        save(a);

        assertFalse(a.isFinishing());
        assertEquals(a.getString(R.string.error_message_card_name_empty),
                ((EditText) a.findViewById(R.id.et_add_card_name)).getError().toString());
        assertEquals(a.getString(R.string.error_message_input_correct_barcode),
                ((EditText) a.findViewById(R.id.et_add_card_barcode)).getError().toString());
        assertEquals(a.getString(R.string.registration_error_message_phone_incorrect),
                ((EditText) a.findViewById(R.id.et_phone)).getError().toString());
        assertEquals(a.getString(R.string.authorization_screen_error_message_email_incorrect),
                ((EditText) a.findViewById(R.id.et_add_card_email)).getError().toString());
        // An empty server list shows that validation stopped the save before any request was sent.
        assertEquals(0, app.cards().getUserDiscounts().toBlocking().value().size());
    }
}
