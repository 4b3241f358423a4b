/*
 * Hosts the password recovery form. The user enters an email and a phone, the send button hands
 * both to the presenter from this screen's component, and the presenter calls back into one of
 * four show methods, each of which opens an alert dialog. The component is the app component
 * extended with a new PasswordRecoveryModule. Dialog buttons use small listener classes that call
 * back here: static handlers for the cancel buttons and an instance method for opening
 * registration. Intent extras can prefill both fields.
 */
package by.welrelio.android.idiscount.ui.password_recovery.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.mvp.component.BaseActivity;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.password_recovery.di.PasswordRecoveryComponent;
import by.welrelio.android.idiscount.ui.password_recovery.di.PasswordRecoveryModule;
import by.welrelio.android.idiscount.ui.registration.view.RegistrationActivity;
import by.welrelio.android.idiscount.ui.view.countrychooser.EditTextWithCountryChooser;

public class PasswordRecoveryActivity extends BaseActivity
        implements PasswordRecoveryView {

    /**
     * These extra keys are written by createIntent and read back in onCreate; both must be present
     * for either field to be prefilled.
     */
    private static final String KEY_EMAIL = "KEY_EMAIL";
    private static final String KEY_PHONE = "KEY_PHONE";


    @BindView(R.id.et_email)
    EditText etEmail;

    /**
     * onCreate gives this phone input the support fragment manager, and onSendClick sends its
     * getFullPhone value rather than the raw text.
     */
    @BindView(R.id.et_phone_register)
    EditTextWithCountryChooser editTextWithCountryChooser;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected PresenterProvider buildComponent() {
        return createComponent();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, PasswordRecoveryActivity.class);
    }

    public static Intent createIntent(Context context, String email, String phone) {
        Intent intent = new Intent(context, PasswordRecoveryActivity.class);
        intent.putExtra(KEY_EMAIL, email);
        intent.putExtra(KEY_PHONE, phone);
        // Both keys are always written, even when a value is null, so onCreate will prefill both
        // fields from this intent.
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_recovery);
        // Binding must come after setContentView, because it looks up the fields and the send
        // button in the inflated layout, and before any use of those fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        editTextWithCountryChooser.setFragmentManager(getSupportFragmentManager());

        Intent intent = getIntent();
        // An intent from the one-argument createIntent has neither extra, so both fields stay
        // empty.
        if (intent != null && intent.hasExtra(KEY_EMAIL) && intent.hasExtra(KEY_PHONE)) {
            etEmail.setText(intent.getStringExtra(KEY_EMAIL));
            editTextWithCountryChooser.setPhone(intent.getStringExtra(KEY_PHONE));
        }
    }

    /**
     * Bound to the send button. Sends both fields as they are and leaves all validation to the
     * presenter; the cast holds because createComponent returns a PasswordRecoveryComponent.
     */
    @OnClick(R.id.btn_send)
    public void onSendClick() {
        ((PasswordRecoveryComponent) getComponent()).getPresenter().restorePassword(
                etEmail.getText().toString(),
                editTextWithCountryChooser.getFullPhone()
        );
    }

    protected PasswordRecoveryComponent createComponent() {
        // Extends the app-wide component with a new PasswordRecoveryModule to get this screen's
        // component.
        return DiscountApp.get(this)
                .getAppComponent()
                .plus(new PasswordRecoveryModule());
    }

    @Override
    public void showUserNotFound() {
        // Offers two ways out: the negative button opens registration, and the positive one only
        // cancels the dialog.
        new AlertDialog.Builder(this, R.style.BlueAlertDialogStyle)
                .setMessage(getString(R.string.password_recovery_screen_sent_to_user_not_found))
                .setNegativeButton(
                        R.string.screen_registrations,
                        OpenRegistrationListener.create(this)
                )
                .setPositiveButton(
                        getResources().getString(R.string.ready),
                        CancelNotFoundListener.getInstance()
                )
                .create()
                .show();
    }

    final void onRegistrationClick(DialogInterface dialog, int which) {
        // Starts registration on top of this screen without finishing it, so going back returns
        // here; dialog and which are unused.
        startActivity(RegistrationActivity.newIntent(this));
    }

    static void onNotFoundCancel(DialogInterface dialog, int which) {
        // The static cancel handlers only close their dialog and use no activity state, which lets
        // their listeners be shared instances.
        dialog.cancel();
    }

    @Override
    public void showEmailSent() {
        new AlertDialog.Builder(this, R.style.BlueAlertDialogStyle)
                .setMessage(getString(R.string.password_recovery_screen_sent_to_email))
                .setPositiveButton(
                        getResources().getString(R.string.ready),
                        CancelEmailListener.getInstance()
                )
                .create()
                .show();
    }

    static void onEmailSentCancel(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public void showPhoneSent() {
        new AlertDialog.Builder(this, R.style.BlueAlertDialogStyle)
                .setMessage(getString(R.string.password_recovery_screen_sent_to_phone))
                .setPositiveButton(
                        getResources().getString(R.string.ready),
                        CancelPhoneListener.getInstance()
                )
                .create()
                .show();
    }

    static void onPhoneSentCancel(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * The presenter shows this dialog before any request when neither the email nor the phone
     * passes validation.
     */
    @Override
    public void showInvalidInput() {
        new AlertDialog.Builder(this, R.style.BlueAlertDialogStyle)
                .setMessage(getString(R.string.password_recovery_screen_email_and_phone_not_valid))
                .setPositiveButton(
                        getResources().getString(R.string.ready),
                        CancelInvalidListener.getInstance()
                ).create()
                .show();
    }

    static void onInvalidCancel(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
