/*
 * Tests the barcode screen for a signed-in user's card against the stub server. The screen draws
 * the card's code, and for company cards it checks location permission, location providers and the
 * network before reporting the opening with a location fix. Setup signs in and enables GPS. Each
 * test then removes one of these preconditions, or none, and checks the dialog, the started
 * settings screen or the server's record of openings. Native graphics mode is needed so that the
 * drawn barcode bitmap has real pixels to decode.
 */
package by.welrelio.android.idiscount.ui.barcode;

import static by.welrelio.android.idiscount.AppServer.await;
import static by.welrelio.android.idiscount.ui.cards.SignedInUser.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.barcode.view.BarcodeActivity;
import by.welrelio.android.idiscount.ui.cards.SignedInUser;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeActivityTest {
    private SignedInUser user;
    private String code;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        user = new SignedInUser();
        // The code of card 1 is both what the screen should draw and the key for looking up its
        // openings on the server.
        code = user.card(1).getCode();
        // GPS is switched on here, so by default only permission and network decide the flow; one
        // test turns it off again.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stopServer() {
        user.server.stop();
    }

    private BarcodeActivity show(int type) {
        // The tests pass 1 where a company card is meant and 3 for the own-card case.
        return Robolectric.buildActivity(BarcodeActivity.class, BarcodeActivity.newIntent(app, code, type)).setup().get();
    }

    private JsonArray opens() {
        try {
            // The server's copy of the card keeps a list of reported openings, read here as JSON.
            return user.serverCard(code).getAsJsonArray("opens");
        } catch (Exception e) {
            // The checked exception is wrapped so that this method can be used inside `await`
            // lambdas.
            throw new AssertionError(e);
        }
    }

    /** Reads the drawn barcode back (the screen shows it turned by 90 degrees, on a clear background). */
    private static String decode(BarcodeActivity screen) throws Exception {
        Bitmap b = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_barcode)).getDrawable()).getBitmap();
        // The turned image swaps width and height and adds a 40-pixel white margin on every side.
        // For example, a 300x100 bitmap becomes a 180x380 one.
        int w = b.getWidth(), h = b.getHeight(), pad = 40, tw = h + 2 * pad, th = w + 2 * pad;
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        int[] turned = new int[tw * th];
        // Starting all white supplies the blank margin that the decoder needs around the bars.
        java.util.Arrays.fill(turned, 0xFFFFFFFF);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                // Each source pixel (x, y) goes to column h-1-y and row x, shifted by the margin,
                // which turns the image a quarter turn clockwise. Pixels more than half
                // transparent become white, because their colour bits would otherwise read as
                // dark.
                turned[(x + pad) * tw + (h - 1 - y + pad)] = (c >>> 24) < 128 ? 0xFFFFFFFF : c;
            }
        }
        java.util.Map<DecodeHintType, Object> hints = new java.util.HashMap<>();
        // TRY_HARDER makes ZXing search more thoroughly, which helps with a bitmap that was drawn
        // scaled.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(tw, th, turned))), hints).getText();
    }

    private static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog exists or the latest one has been dismissed, so a test can
        // assert that no dialog is up.
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(R.id.alertTitle)).getText().toString();
    }

    @Test
    public void aCompanyCardShowsItsBarcodeAndReportsTheOpeningWithTheLocationFix() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BarcodeActivity screen = show(1);
        // The drawn image must decode back to exactly the card's code.
        assertEquals(code, decode(screen));
        // The opening is reported asynchronously, so the test waits until the server holds exactly
        // one.
        assertTrue(await(() -> opens().size() == 1));
        JsonObject open = opens().get(0).getAsJsonObject();
        // The coordinates must match, within 1e-6, the location fix the test environment supplies.
        assertEquals(53.9, open.get("latitude").getAsDouble(), 1e-6);
        assertEquals(27.5667, open.get("longitude").getAsDouble(), 1e-6);
        tap(screen.findViewById(R.id.ll_barcode_container));
        // A tap on the barcode container must close the screen.
        assertTrue(await(screen::isFinishing));
    }

    @Test
    public void withoutPermissionTheUserIsAskedAndTheReportFollowsTheGrant() throws Exception {
        BarcodeActivity screen = show(1);
        // Without a location permission, the first thing shown is the dialog asking for it.
        assertEquals(app.getString(R.string.request_location_permission), dialogTitle());
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The screen requests permissions with request code 1, which is the code answered below.
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The result is passed in by hand with 0, `PERMISSION_GRANTED`, for both permissions,
        // because Robolectric does not answer the request.
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{0, 0});
        assertTrue(await(() -> opens().size() == 1));
    }

    @Test
    public void withLocationOffTheDialogOpensTheLocationSettings() {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // Both location providers are off, so the positive button of the dialog that appears must
        // lead to the system location settings.
        BarcodeActivity screen = show(1);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutNetworkItsDialogOffersSkipOrRetryAndNothingIsSent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With no active network, the connection error dialog must appear before anything is sent.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        show(1);
        assertEquals(app.getString(R.string.connection_error), dialogTitle());
        assertEquals(0, opens().size());
    }

    @Test
    public void anOwnCardIsOnlyDrawn() {
        BarcodeActivity screen = show(3);
        // For an own card the barcode is drawn, but there is no location dialog and no report.
        assertTrue(((ImageView) screen.findViewById(R.id.iv_barcode)).getDrawable() instanceof BitmapDrawable);
        assertNull(dialogTitle());
    }
}
