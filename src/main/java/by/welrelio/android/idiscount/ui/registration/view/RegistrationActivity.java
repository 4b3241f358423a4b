/*
 * Drives a two-step registration screen: step one collects name, second name, email and phone,
 * step two the password and its repeat, and the two content panels slide horizontally between the
 * steps. onCreate binds the views, parks step two off-screen to the right, and wires RxBinding
 * text streams that re-validate fields silently as the user types and feed the next and register
 * buttons' clickability. Button clicks re-run the same validate methods with error text shown, and
 * only call the presenter when they pass. The presenter then calls back the RegistrationView
 * methods here to switch steps, show toasts or dialogs, and navigate. The validate methods share
 * one pattern: hide the field's check icon, test the value, and show the icon only on success.
 */
package by.welrelio.android.idiscount.ui.registration.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.mvp.component.BaseActivity;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.password_recovery.view.PasswordRecoveryActivity;
import by.welrelio.android.idiscount.ui.registration.di.RegistrationComponent;
import by.welrelio.android.idiscount.ui.registration.di.RegistrationModule;
import by.welrelio.android.idiscount.ui.splash.view.SplashActivity;
import by.welrelio.android.idiscount.ui.user_agreement.UserAgreementActivity;
import by.welrelio.android.idiscount.ui.view.countrychooser.EditTextWithCountryChooser;
import by.welrelio.android.idiscount.util.AppUtils;
import by.welrelio.android.idiscount.util.PhoneNumbers;

import java.util.regex.Pattern;

public class RegistrationActivity
    extends BaseActivity<RegistrationComponent, RegistrationView>
    implements RegistrationView {

    /**
     * Matches any single character from the listed punctuation set. validateName and
     * validateSecondName call find(), so one such character anywhere rejects the value:
     * "Anna-Maria" passes because the hyphen is not in the set, while "Anna." fails on the dot.
     */
    private static final Pattern specialCharsPattern
        = Pattern.compile("[\\+\\*\\(\\)\\[\\]\\\"\\/\\\\\\|\\&\\@\\#\\.\\,\\%\\^\\<\\>\\=\\{\\}\\$\\!\\?\\:\\`\\~]");

    /**
     * Only clickability is changed on these two buttons, through setNextEnabled,
     * setRegisterEnabled and the animation listener in showSecondStep.
     */
    @BindView(R.id.btn_next) Button btnNext;
    @BindView(R.id.btn_register) Button btnRegister;

    /**
     * The two Content panels are the sliding pages, moved by animating x. The rlStep and
     * rlStepComplete views are swapped by visibility instead, and the Complete variants are shown
     * only on step two.
     */
    @BindView(R.id.rl_step_one_content) RelativeLayout rlStepOneContent;
    @BindView(R.id.rl_step_two_content) RelativeLayout rlStepTwoContent;
    @BindView(R.id.rl_step_one) RelativeLayout rlStepOne;
    @BindView(R.id.rl_step_two) RelativeLayout rlStepTwo;
    @BindView(R.id.rl_step_one_complete) RelativeLayout rlStepOneComplete;
    @BindView(R.id.rl_step_two_complete) RelativeLayout rlStepTwoComplete;

    @BindView(R.id.et_name_register) EditText etName;
    @BindView(R.id.et_second_name_register) EditText etSecondName;
    @BindView(R.id.et_email_register) EditText etEmail;
    /**
     * getPhoneField() supplies the inner EditText used for text watching and for error display,
     * while getFullPhone() supplies the value that validatePhone checks and getPhone returns.
     */
    @BindView(R.id.et_phone_register) EditTextWithCountryChooser etPhone;
    @BindView(R.id.et_password_register) EditText etPassword;
    @BindView(R.id.et_repeat_password_register) EditText etRepeatPassword;

    /**
     * One check-mark view per field. Each validate method hides its view before testing and shows
     * it only when the value passes.
     */
    @BindView(R.id.iv_check_status_name_register) View ivCheckStatusName;
    @BindView(R.id.iv_check_status_second_name_register) View ivCheckStatusSecondName;
    @BindView(R.id.iv_check_status_email_register) View ivCheckStatusEmail;
    @BindView(R.id.iv_check_status_phone_register) View ivCheckStatusPhone;
    @BindView(R.id.iv_check_status_password) View ivCheckStatusPassword;
    @BindView(R.id.iv_check_status_repeat_password_register) View ivCheckStatusRepeatPassword;

    @BindView(R.id.cb_user_agreement) android.support.v7.widget.AppCompatCheckBox cbUserAgreement;

    @BindView(R.id.tv_login_title) TextView tvLoginTitle;
    @BindView(R.id.tv_user_agreement) TextView tvUserAgreement;

    /**
     * Carries no extras; all initial state comes from the layout and onCreate.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, RegistrationActivity.class);
    }

    @Override
    protected PresenterProvider createPresenterProvider() {
        // The component built by createComponent doubles as the PresenterProvider; the click
        // handlers later reach the presenter through getComponent().getPresenter().
        return createComponent();
    }

    /**
     * Extends the application-wide component from DiscountApp with a RegistrationModule, giving
     * this screen its own component.
     */
    protected RegistrationComponent createComponent() {
        return DiscountApp
            .get(this)
            .getAppComponent()
            .plus(new RegistrationModule());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: super.onCreate, then the layout, then binding, because every later step
        // touches bound views. The Rx chains at the end use combineLatest, which emits only after
        // every source has emitted at least once. skip(1) drops the current text that
        // RxTextView.textChanges emits on subscribe. As a result, button clickability stays as
        // laid out until the user has edited every field of that step at least once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // The @BindView fields are null until this call, so it must come before any field access
        // below.
        ButterKnife.bind(this);

        etPhone.setFragmentManager(getSupportFragmentManager());
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the existing paint flags and adds an underline to
        // the agreement link text.
        tvUserAgreement.setPaintFlags(tvUserAgreement.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        rlStepOneContent.setX(0);
        // Parks step two one screen width plus a 16 dp gap to the right, fully off-screen. For a
        // 1080 px screen with dpToPx(16) giving 48, that is x = 1128. showFirstStep animates back
        // to this same target, so the two expressions must stay in sync.
        rlStepTwoContent.setX(AppUtils.getScreenWidth(this) + AppUtils.dpToPx(16));

        // The initial visibility matches the end state of showFirstStep: summary rows hidden, step
        // headers and both content panels shown.
        rlStepOneComplete.setVisibility(View.GONE);
        rlStepTwoComplete.setVisibility(View.GONE);
        rlStepOne.setVisibility(View.VISIBLE);
        rlStepTwo.setVisibility(View.VISIBLE);
        rlStepOneContent.setVisibility(View.VISIBLE);
        rlStepTwoContent.setVisibility(View.VISIBLE);

        // The next button is clickable only while all step one fields are valid
        rx.Observable.combineLatest(
            com.jakewharton.rxbinding.widget.RxTextView.textChanges(etName)
                .skip(1)
                .map(NameCheckFunction.create(this)),

            com.jakewharton.rxbinding.widget.RxTextView.textChanges(etSecondName)
                .skip(1)
                .map(RegistrationTextValidator.create(this)),

            com.jakewharton.rxbinding.widget.RxTextView.textChanges(etEmail)
                .skip(1)
                .map(RegistrationTextForwarder.create(this)),

            com.jakewharton.rxbinding.widget.RxTextView.textChanges(etPhone.getPhoneField())
                .skip(1)
                .map(PhoneCheckFunction.create(this)),

            RegistrationFormCombiner.getInstance()
        )
            .subscribe(RegistrationBooleanForwarder.create(this));

        // The register button is clickable only while both password fields are valid
        rx.Observable.combineLatest(
            com.jakewharton.rxbinding.widget.RxTextView.textChanges(etPassword).skip(1),
            com.jakewharton.rxbinding.widget.RxTextView.textChanges(etRepeatPassword).skip(1),

            RegistrationTextPairForwarder.create(this)
        )
            .subscribe(RegistrationFlagForwarder.create(this));
    }

    /**
     * Silent validation used by NameCheckFunction for the live name stream. Passing false shows no
     * error text and clears any existing error, but the check icon still updates.
     */
    Boolean checkName(CharSequence value) {
        return validateName(value.toString(), false);
    }

    /**
     * checkSecondName, checkEmail and checkPhone mirror checkName in silent mode. Each returns a
     * boxed Boolean so it can serve as an Rx mapping result.
     */
    Boolean checkSecondName(CharSequence value) {
        return validateSecondName(value.toString(), false);
    }

    Boolean checkEmail(CharSequence value) {
        return validateEmail(value.toString(), false);
    }

    Boolean checkPhone(CharSequence value) {
        return validatePhone(value.toString(), false);
    }

    /**
     * Unboxes all four flags, so a null argument throws NullPointerException. && short-circuits,
     * so evaluation stops at the first false.
     */
    static Boolean allValid(Boolean a, Boolean b, Boolean c, Boolean d) {
        return a && b && c && d;
    }

    /**
     * Toggles clickability only; the button's enabled state is left unchanged.
     */
    void setNextEnabled(Boolean a) {
        btnNext.setClickable(a);
    }

    /**
     * && short-circuits here. When the password is empty, validateRepeatPassword does not run, so
     * the repeat field's icon and error keep their previous state for that emission.
     */
    Boolean checkPasswords(CharSequence a, CharSequence b) {
        return validatePassword(a.toString(), false)
            && validateRepeatPassword(a.toString(), b.toString(), false);
    }

    void setRegisterEnabled(Boolean a) {
        btnRegister.setClickable(a);
    }

    /**
     * Unlike the live streams, this validates with error text shown. Each result is stored before
     * the test, so all four validations run and every invalid field shows its error at once; a
     * single && chain would stop at the first failure. The presenter gets onNextClick only when
     * all four pass.
     */
    @OnClick(R.id.btn_next)
    public void onNextButtonClick() {
        boolean isNameValid = validateName(getName(), true);
        boolean isSecondNameValid = validateSecondName(getSecondName(), true);
        boolean isEmailValid = validateEmail(getEmail(), true);
        boolean isPhoneValid = validatePhone(getPhone(), true);
        if (isNameValid && isSecondNameValid && isEmailValid && isPhoneValid) {
            getComponent().getPresenter().onNextClick();
        }
    }

    @OnClick(R.id.btn_register)
    public void onButtonRegisterClick() {
        // Both validations run before the test, so both password fields can show their errors
        // together. onRegisterClick fires only when both pass.
        boolean isPasswordValid = validatePassword(getPassword(), true);
        boolean isRepeatValid = validateRepeatPassword(getPassword(), etRepeatPassword.getText().toString(), true);
        if (isPasswordValid && isRepeatValid) {
            getComponent().getPresenter().onRegisterClick();
        }
    }

    @OnClick(R.id.rl_step_one_complete)
    public void onRlStepOneClick() {
        // Clicks on the step-one summary row, which is visible only on step two, are forwarded to
        // the presenter.
        getComponent().getPresenter().onStepOneClick();
    }

    @OnClick(R.id.tv_user_agreement)
    public void onUserAgreementClick() {
        getComponent().getPresenter().onUserAgreementClick();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity here; the press is only reported to the presenter.
        getComponent().getPresenter().onBackPressed();
    }

    @Override
    public void closeWithAnimation() {
        // Calls super.onBackPressed, not onBackPressed: this class's override only reports to the
        // presenter, so calling it would loop back instead of closing. overridePendingTransition
        // must follow the finishing call immediately to apply the slide-out-right animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void showFirstStep() {
        // Both animations start from each panel's current x, so a reversal mid-slide continues
        // from where the panel is now. The targets mirror onCreate: step one returns to 0, and
        // step two returns to screen width plus 16 dp.
        ObjectAnimator animOne = ObjectAnimator.ofFloat(
            rlStepOneContent, "x",
            rlStepOneContent.getX(),
            0
        );
        ObjectAnimator animTwo = ObjectAnimator.ofFloat(
            rlStepTwoContent, "x", rlStepTwoContent.getX(),
            AppUtils.getScreenWidth(this) + AppUtils.dpToPx(16)
        );
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animOne, animTwo);
        animSet.start();
        // The visibility flips happen immediately rather than at animation end, and they restore
        // the layout that onCreate sets up.
        rlStepOneComplete.setVisibility(View.GONE);
        rlStepTwoComplete.setVisibility(View.GONE);
        rlStepOne.setVisibility(View.VISIBLE);
        rlStepTwo.setVisibility(View.VISIBLE);
        AppUtils.hideKeyboard(this);
    }

    @Override
    public void showSecondStep() {
        // Focus is cleared first so that none of the step-one fields stays focused after sliding
        // off-screen.
        etName.clearFocus();
        etSecondName.clearFocus();
        etEmail.clearFocus();
        etPhone.clearFocus();

        // Step one moves left by the same width-plus-16 dp offset used on the right, for example
        // to x = -1128 for a 1080 px screen with dpToPx(16) giving 48, while step two slides in to
        // 0.
        ObjectAnimator animOne = ObjectAnimator.ofFloat(
            rlStepOneContent, "x",
            rlStepOneContent.getX(),
            -AppUtils.getScreenWidth(this) - AppUtils.dpToPx(16)
        );

        ObjectAnimator animTwo = ObjectAnimator.ofFloat(
            rlStepTwoContent, "x",
            rlStepTwoContent.getX(),
            0
        );

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animOne, animTwo);
        animSet.start();
        // Blocks the next button for the duration of the slide, and makes it clickable again once
        // the set ends.
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                btnNext.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                btnNext.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        // The summary rows replace the step headers right away. hideKeyboard runs last, after
        // focus has left the fields.
        rlStepOneComplete.setVisibility(View.VISIBLE);
        rlStepTwoComplete.setVisibility(View.VISIBLE);
        rlStepOne.setVisibility(View.GONE);
        rlStepTwo.setVisibility(View.GONE);
        AppUtils.hideKeyboard(this);
    }

    /**
     * Each getter reads the live widget text on every call, so the presenter sees what is
     * currently typed.
     */
    @Override
    public String getName() {
        return getTextString(etName);
    }

    @Override
    public String getSecondName() {
        return getTextString(etSecondName);
    }

    @Override
    public String getEmail() {
        return getTextString(etEmail);
    }

    @Override
    public String getPassword() {
        return getTextString(etPassword);
    }

    /**
     * Returns the widget's combined phone rather than the raw text of the inner field.
     */
    @Override
    public String getPhone() {
        return etPhone.getFullPhone();
    }

    @Override
    public boolean isUserAgreementChecked() {
        return cbUserAgreement.isChecked();
    }

    @Override
    public void showAcceptAgreementError() {
        showToast(R.string.registration_accept_agreement);
    }

    @Override
    public void showError() {
        showToast(R.string.error_message_error_happen);
    }

    @Override
    public void openSplashScreen() {
        Intent intent = SplashActivity.createIntent(this);
        // NEW_TASK together with CLEAR_TASK clears every activity in the current task before the
        // splash screen starts, so Back cannot return to registration.
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
        );
        startActivity(intent);
    }

    @Override
    public void showNoInternetError() {
        showToast(R.string.error_message_check_internet_connection);
    }

    @Override
    public void showEmailOrPhoneExistsDialog() {
        // A new dialog is built on each call. The positive button uses the shared
        // CancelClickListener, which cancels the dialog. The negative button's listener is created
        // per dialog and bound to this activity.
        new android.support.v7.app.AlertDialog
            .Builder(this, R.style.BlueAlertDialogStyle)
            .setMessage(getString(R.string.registration_error_message_email_or_phone_already_exists))
            .setNegativeButton(R.string.registration_password_recovery, RegistrationNegativeClickListener.create(this))
            .setPositiveButton(getResources().getString(R.string.ready), CancelClickListener.getInstance())
            .create()
            .show();
    }

    /**
     * The three Confirmed methods pass different flag pairs to onPasswordRecoveryClick: (true,
     * true) here, (true, false) for the email dialog and (false, true) for the phone dialog. The
     * dialog and which arguments are ignored.
     */
    final void onEmailAndPhoneExistsConfirmed(DialogInterface dialog, int which) {
        getComponent().getPresenter().onPasswordRecoveryClick(true, true);
    }

    static void cancelEmailAndPhoneExistsDialog(DialogInterface dialog, int which) {
        // Static and stateless, so one listener instance can serve every dialog. cancel() also
        // fires a cancel listener, but none is set on these dialogs.
        dialog.cancel();
    }

    @Override
    public void showEmailExistsOrInvalidError() {
        showToast(R.string.registration_error_message_email_exists_or_invalid);
    }

    @Override
    public void showPhoneExistsOrInvalidError() {
        showToast(R.string.registration_error_message_phone_exists_or_invalid);
    }

    @Override
    public void showEmailExistsDialog() {
        // Same structure as showEmailOrPhoneExistsDialog, with the email message and its own
        // listener objects.
        new android.support.v7.app.AlertDialog
            .Builder(this, R.style.BlueAlertDialogStyle)
            .setMessage(getString(R.string.registration_error_message_email_already_exists))
            .setNegativeButton(R.string.registration_password_recovery, RegistrationActivityClickForwarder.create(this))
            .setPositiveButton(getResources().getString(R.string.ready), RegistrationDismissClickListener.getInstance())
            .create()
            .show();
    }

    final void onEmailExistsConfirmed(DialogInterface dialog, int which) {
        getComponent().getPresenter().onPasswordRecoveryClick(true, false);
    }

    static void cancelEmailExistsDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public void showPhoneExistsDialog() {
        new android.support.v7.app.AlertDialog
            .Builder(this, R.style.BlueAlertDialogStyle)
            .setMessage(getString(R.string.registration_error_message_phone_already_exists))
            .setNegativeButton(R.string.registration_password_recovery, RegistrationDialogClickForwarder.create(this))
            .setPositiveButton(getResources().getString(R.string.ready), RegistrationCancelClickListener.getInstance())
            .create()
            .show();
    }

    void onPhoneExistsConfirmed(DialogInterface dialog, int which) {
        getComponent().getPresenter().onPasswordRecoveryClick(false, true);
    }

    static void cancelPhoneExistsDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public void openUserAgreement() {
        startActivity(UserAgreementActivity.createIntent(this));
        // The slide-in-left transition is applied right after startActivity, which is where
        // Android requires it for the transition to take effect.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    public void openPasswordRecovery(String email, String phone) {
        // Passes on whatever email and phone the presenter supplies.
        startActivity(PasswordRecoveryActivity.createIntent(this, email, phone));
    }

    /**
     * The order decides which error shows: emptiness is checked before special characters. With
     * showText true, a failure sets the matching error message. With false, no message is set and
     * any existing one is cleared, so live typing removes a stale error from an earlier button
     * press without adding new ones.
     */
    private boolean validateName(String value, boolean showText) {
        boolean valid = false;
        ivCheckStatusName.setVisibility(View.GONE);
        if (isEmpty(value)) {
            if (showText)
                etName.setError(getString(R.string.registration_error_message_name_empty));
        } else if (specialCharsPattern.matcher(value).find()) {
            if (showText)
                etName.setError(getString(R.string.registration_error_message_name_contains_wrong_characters));
        } else {
            ivCheckStatusName.setVisibility(View.VISIBLE);
            valid = true;
        }
        if (!showText)
            etName.setError(null);
        return valid;
    }

    /**
     * Same rules as validateName, applied to the second-name field with its own messages.
     */
    private boolean validateSecondName(String value, boolean showText) {
        boolean valid = false;
        ivCheckStatusSecondName.setVisibility(View.GONE);
        if (isEmpty(value)) {
            if (showText)
                etSecondName.setError(getString(R.string.registration_error_message_second_name_empty));
        } else if (specialCharsPattern.matcher(value).find()) {
            if (showText)
                etSecondName.setError(getString(R.string.registration_error_message_second_name_contains_wrong_characters));
        } else {
            ivCheckStatusSecondName.setVisibility(View.VISIBLE);
            valid = true;
        }
        if (!showText)
            etSecondName.setError(null);
        return valid;
    }

    private boolean validateEmail(String value, boolean showText) {
        boolean valid = false;
        ivCheckStatusEmail.setVisibility(View.GONE);
        if (isEmpty(value)) {
            if (showText)
                etEmail.setError(getString(R.string.registration_error_message_email_empty));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            if (showText)
                etEmail.setError(getString(R.string.registration_error_message_email_incorrect));
        } else {
            ivCheckStatusEmail.setVisibility(View.VISIBLE);
            valid = true;
        }
        if (!showText)
            etEmail.setError(null);
        return valid;
    }

    /**
     * The empty test uses the passed value, but the format test calls PhoneNumbers.isValidPhone on
     * etPhone.getFullPhone(), the widget's combined number. Errors are shown on the inner phone
     * field.
     */
    private boolean validatePhone(String value, boolean showText) {
        boolean valid = false;
        ivCheckStatusPhone.setVisibility(View.GONE);
        if (isEmpty(value)) {
            if (showText)
                etPhone.getPhoneField().setError(getString(R.string.registration_error_message_phone_empty));
        } else if (!PhoneNumbers.isValidPhone(etPhone.getFullPhone())) {
            if (showText)
                etPhone.getPhoneField().setError(getString(R.string.registration_error_message_phone_incorrect));
        } else {
            ivCheckStatusPhone.setVisibility(View.VISIBLE);
            valid = true;
        }
        if (!showText)
            etPhone.getPhoneField().setError(null);
        return valid;
    }

    /**
     * Only emptiness is checked; any non-empty password passes and shows the check icon.
     */
    private boolean validatePassword(String value, boolean showText) {
        boolean valid = false;
        ivCheckStatusPassword.setVisibility(View.GONE);
        if (isEmpty(value)) {
            if (showText)
                etPassword.setError(getString(R.string.registration_error_message_password_empty));
        } else {
            ivCheckStatusPassword.setVisibility(View.VISIBLE);
            valid = true;
        }
        if (!showText)
            etPassword.setError(null);
        return valid;
    }

    /**
     * The empty repeat is tested first, so an empty second field reports "empty" rather than
     * "mismatch". The match uses String.equals, which is exact and case sensitive, so "Secret" and
     * "secret" fail. password1 must be non-null, or equals throws.
     */
    private boolean validateRepeatPassword(String password1, String password2, boolean showText) {
        boolean valid = false;
        ivCheckStatusRepeatPassword.setVisibility(View.GONE);
        if (isEmpty(password2)) {
            if (showText)
                etRepeatPassword.setError(getString(R.string.registration_error_message_repeat_password_empty));
        } else if (!password1.equals(password2)) {
            if (showText)
                etRepeatPassword.setError(getString(R.string.registration_error_message_repeat_password_incorrect));
        } else {
            ivCheckStatusRepeatPassword.setVisibility(View.VISIBLE);
            valid = true;
        }
        if (!showText)
            etRepeatPassword.setError(null);
        return valid;
    }
}
