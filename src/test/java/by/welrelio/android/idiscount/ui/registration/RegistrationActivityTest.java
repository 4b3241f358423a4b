/*
 * Robolectric tests drive RegistrationActivity's two-step form against a stub server started by
 * AppServer. Step one takes name, surname, email and phone and is sent with the next button. Step
 * two is filled once the step-one-complete view is visible: it takes the password twice and the
 * agreement checkbox, then register. A separate DataGraph checks the outcome: the session, the
 * stored login, and whether an email is still free. Other tests cover field errors, the
 * already-exists dialogs that lead to password recovery, a country chosen in a dialog kept over
 * recreation, and the agreement link.
 */
package by.welrelio.android.idiscount.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import by.welrelio.android.idiscount.AppServer;
import by.welrelio.android.idiscount.DataGraph;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.authorization.Wait;
import by.welrelio.android.idiscount.ui.authorization.presenter.LoginInteractor.LoginResult;
import by.welrelio.android.idiscount.ui.password_recovery.view.PasswordRecoveryActivity;
import by.welrelio.android.idiscount.ui.registration.view.RegistrationActivity;
import by.welrelio.android.idiscount.ui.splash.view.SplashActivity;
import by.welrelio.android.idiscount.ui.user_agreement.UserAgreementActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {
    private StubServer server;
    private DataGraph app;
    /**
     * Reassigned by the rotation test to the recreated activity, so type and the other helpers act
     * on the current instance.
     */
    private RegistrationActivity screen;

    @Before
    public void start() throws Exception {
        server = AppServer.start();
        app = new DataGraph();
        screen = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Sets the text directly, so no key events are sent.
     */
    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Always enters the same name and surname; only email and phone vary between tests.
     */
    private void fillStepOne(String email, String phone) throws Exception {
        type(R.id.et_name_register, "Ivan");
        type(R.id.et_second_name_register, "Petrov");
        type(R.id.et_email_register, email);
        type(R.id.et_phone, phone);
        Wait.click(screen.findViewById(R.id.btn_next));
    }

    private void fillStepTwo(boolean agree) throws Exception {
        // Waits because step one can depend on the server, as the already-exists test shows,
        // before step two's fields appear.
        AppServer.await(() -> screen.findViewById(R.id.rl_step_one_complete).getVisibility() == View.VISIBLE);
        type(R.id.et_password_register, "secret1");
        type(R.id.et_repeat_password_register, "secret1");
        // Clicked only when agreeing; the refusal test leaves it alone and expects the
        // accept-agreement toast.
        if (agree) {
            Wait.click(screen.findViewById(R.id.cb_user_agreement));
        }
        Wait.click(screen.findViewById(R.id.btn_register));
    }

    private void chooseCountry(String name) throws Exception {
        screen.findViewById(R.id.tv_country_short_name).performClick();
        pickCountry(name);
    }

    /**
     * Shared by chooseCountry and the rotation test, which opens the chooser on the old instance
     * and picks on the new one.
     */
    private void pickCountry(String name) throws Exception {
        // The search text filters the list so that position 0 holds the named country.
        Dialog chooser = AppServer.await(ShadowDialog::getLatestDialog);
        ((EditText) chooser.findViewById(R.id.et_search_country)).setText(name);
        RecyclerView countries = (RecyclerView) chooser.findViewById(R.id.rv_countries);
        // Waits for a view holder at position 0, which exists only after the filtered list is laid
        // out.
        AppServer.await(() -> countries.findViewHolderForAdapterPosition(0)).itemView.performClick();
    }

    @Test
    public void registerInTwoStepsThenTheNewAccountIsLoggedInAndTheSplashScreenOpens() throws Exception {
        // Choosing Belarus gives +375, so the phone 291234567 becomes +375291234567, the login
        // that the last check uses.
        chooseCountry("Belarus");
        fillStepOne("ivan@example.com", "291234567");
        fillStepTwo(true);

        // Registration ends by starting the splash screen, with the account logged in both as a
        // session and as the stored login.
        assertEquals(SplashActivity.class.getName(), Wait.nextStarted(screen).getComponent().getClassName());
        assertTrue(app.auth().isLoggedIn().toBlocking().value().isOk());
        assertEquals("ivan@example.com", app.prefs.getUserLogin());
        assertEquals(LoginResult.OK, app.login().loginWithEmail("+375291234567", "secret1").toBlocking().value());
    }

    @Test
    public void aCountryPickedInTheChooserKeptOverARotationIsShown() throws Exception {
        // A controller is kept here because recreate needs one; the activity built in start is
        // used without its controller.
        ActivityController<RegistrationActivity> rotating = Robolectric.buildActivity(RegistrationActivity.class).setup();
        rotating.get().findViewById(R.id.tv_country_short_name).performClick();
        // The chooser is opened on the old instance. After recreate the latest dialog is used to
        // pick, and the country code must then show on the new instance.
        AppServer.await(ShadowDialog::getLatestDialog);
        screen = rotating.recreate().get();
        pickCountry("Belarus");
        assertEquals("+375", ((TextView) screen.findViewById(R.id.tv_country_code)).getText().toString());
    }

    @Test
    public void withoutTheAgreementNothingIsRegistered() throws Exception {
        fillStepOne("ivan@example.com", "2025550123");
        fillStepTwo(false);

        assertEquals(screen.getString(R.string.registration_accept_agreement), AppServer.await(ShadowToast::getTextOfLatestToast));
        // checkEmail still reports ok for this email, which means no account was created.
        assertTrue(app.auth().checkEmail("ivan@example.com").toBlocking().value().isOk());
    }

    @Test
    public void invalidFieldsShowTheirErrorsAndStayOnStepOne() throws Exception {
        // Both fields are invalid, so each shows its own error text.
        fillStepOne("not-an-email", "12");

        assertEquals(screen.getString(R.string.registration_error_message_email_incorrect),
                ((EditText) screen.findViewById(R.id.et_email_register)).getError().toString());
        assertEquals(screen.getString(R.string.registration_error_message_phone_incorrect),
                ((EditText) screen.findViewById(R.id.et_phone)).getError().toString());
        // The invalid form opened no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aTakenEmailOrPhoneShowsItsAlreadyExistsDialogLeadingToPasswordRecovery() throws Exception {
        // Registered through the data layer, so the email and the phone +12025550123 are taken
        // before the form is used.
        app.auth().register("Anna", "Petrova", "anna@example.com", "secret1", "+12025550123").toBlocking().value();

        // First a taken email with a free phone (2025550124), then a free email with the taken
        // phone (2025550123), then both taken. Each case gives its own message.
        fillStepOne("anna@example.com", "2025550124");
        assertEquals(screen.getString(R.string.registration_error_message_email_already_exists), Wait.dialogMessage());
        // Dismissed before the next attempt, so the form is used again without the old dialog.
        ShadowDialog.getLatestDialog().dismiss();

        fillStepOne("ivan@example.com", "2025550123");
        assertEquals(screen.getString(R.string.registration_error_message_phone_already_exists), Wait.dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        fillStepOne("anna@example.com", "2025550123");
        assertEquals(screen.getString(R.string.registration_error_message_email_or_phone_already_exists),
                Wait.dialogMessage());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) dialog).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        Intent recovery = Wait.nextStarted(screen);
        assertEquals(PasswordRecoveryActivity.class.getName(), recovery.getComponent().getClassName());
        assertEquals("anna@example.com", recovery.getStringExtra("KEY_EMAIL"));
        assertEquals("+12025550123", recovery.getStringExtra("KEY_PHONE"));
    }

    @Test
    public void theAgreementLinkOpensTheUserAgreement() throws Exception {
        Wait.click(screen.findViewById(R.id.tv_user_agreement));
        assertEquals(UserAgreementActivity.class.getName(), Wait.nextStarted(screen).getComponent().getClassName());
    }
}
