/*
 * Checks the password-recovery screen against a stub server that has one registered account. A
 * known email or a known phone each get their own sent message. An unknown email gets the
 * not-found message, whose negative button starts registration. Malformed input gets the not-valid
 * message. send dismisses any earlier dialog, fills both fields, clicks send through Wait and
 * returns the answering dialog's message, so each call reads its own result. The server starts
 * before the screen is built and stops after each test.
 */
package by.welrelio.android.idiscount.ui.password_recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.authorization.Wait;
import by.welrelio.android.idiscount.ui.password_recovery.view.PasswordRecoveryActivity;
import by.welrelio.android.idiscount.ui.registration.view.RegistrationActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryActivityTest {
    private StubServer server;
    private PasswordRecoveryActivity screen;

    @Before
    public void start() throws Exception {
        server = AppServer.start();
        // Registration goes through the app's own auth client and blocks until done, so the
        // account exists before the screen sends its first request.
        new DataGraph().auth().register("Anna", "Petrova", "anna@example.com", "secret1", "+12025550123")
                .toBlocking().value();
        screen = Robolectric.buildActivity(PasswordRecoveryActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String send(String email, String phone) throws Exception {
        Dialog shown = ShadowDialog.getLatestDialog();
        if (shown != null) {
            shown.dismiss();
        }
        ((EditText) screen.findViewById(R.id.et_email)).setText(email);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        Wait.click(screen.findViewById(R.id.btn_send));
        return Wait.dialogMessage();
    }

    @Test
    public void aKnownEmailGetsTheLinkByEmailAndTheServerMintsALoginKey() throws Exception {
        assertEquals(screen.getString(R.string.password_recovery_screen_sent_to_email), send("anna@example.com", ""));
        // Reads the server's admin login-key endpoint for the account. Its first line must mention
        // loginemail, showing that a key was made for the email route.
        assertTrue(new Scanner(new URL(server.apiUrl() + "/admin/login-key?login=anna@example.com").openStream())
                .nextLine().contains("loginemail"));
    }

    @Test
    public void aKnownPhoneGetsItByPhoneAnUnknownOneOrBadInputIsTold() throws Exception {
        // The phone is typed without the leading digits used at registration and is still answered
        // as known.
        assertEquals(screen.getString(R.string.password_recovery_screen_sent_to_phone), send("", "2025550123"));
        assertEquals(screen.getString(R.string.password_recovery_screen_sent_to_user_not_found),
                send("nobody@example.com", ""));
        // Neither value is a valid email or phone number, so the answer is the not-valid message.
        assertEquals(screen.getString(R.string.password_recovery_screen_email_and_phone_not_valid), send("anna", "12"));
    }

    @Test
    public void notFoundOffersTheRegistration() throws Exception {
        send("nobody@example.com", "");
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        assertEquals(RegistrationActivity.class.getName(), Wait.nextStarted(screen).getComponent().getClassName());
    }
}
