/*
 * Sign-in screen that takes an email and password or starts VK, Facebook or Google sign-in, and
 * hands each user action to the presenter of a LoginComponent built from the application
 * component. Taps arrive through the view binding and go straight to the presenter, which answers
 * through the AuthorizationView methods: field errors, toasts, progress, password visibility or
 * opening other screens. Third-party sign-in runs in two halves: a start method launches the SDK
 * flow, and onActivityResult routes the returned result to VK, to Facebook's callbackManager or to
 * the Google result check, each of which hands a token back to the presenter.
 */
package by.welrelio.android.idiscount.ui.authorization.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.mvp.component.BaseActivity;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.authorization.di.LoginComponent;
import by.welrelio.android.idiscount.ui.authorization.di.LoginModule;
import by.welrelio.android.idiscount.ui.password_recovery.view.PasswordRecoveryActivity;
import by.welrelio.android.idiscount.ui.registration.view.RegistrationActivity;
import by.welrelio.android.idiscount.ui.splash.view.SplashActivity;
import by.welrelio.android.idiscount.util.AppUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import java.util.Arrays;

/**
 * Also serves as the connection-failure listener of the Google client built in loginWithGoogle.
 */
public class AuthorizationActivity extends BaseActivity implements AuthorizationView, GoogleApiClient.OnConnectionFailedListener{

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_password_register)
    EditText etPassword;
    @BindView(R.id.iv_show_pass)
    ImageView ivShowPass;
    @BindView(R.id.tv_register_title)
    TextView tvRegisterTitle;
    @BindView(R.id.tv_forget_password)
    TextView tvForgotPassword;

    /**
     * Created in onCreate and given every activity result that VK does not claim, which is how
     * Facebook results reach FacebookLoginCallback.
     */
    private CallbackManager callbackManager;
    /**
     * Built on the first Google sign-in request and reused after that; null until then.
     */
    private GoogleApiClient googleApiClient;

    public static Intent createIntent(Context context) {
        return new Intent(context, AuthorizationActivity.class);

    }

    @Override
    protected PresenterProvider buildComponent() {
        return createComponent();
    }

    /**
     * Creates a login subcomponent of the application component with a fresh LoginModule. The
     * click handlers cast getComponent() to LoginComponent, so a change to the type built here has
     * to be matched in those casts.
     */
    protected LoginComponent createComponent() {
        return DiscountApp.get(this)
                .getAppComponent()
                .plus(new LoginModule());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(R.layout.activity_authorization);
        ButterKnife.bind(this);
        // OR-ing in the underline flag keeps the paint flags the views already have.
        tvRegisterTitle.setPaintFlags(tvRegisterTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvForgotPassword.setPaintFlags(tvForgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        callbackManager = CallbackManager.Factory.create();
        // Registered once per activity instance; the callback only fires when onActivityResult
        // passes a Facebook result to callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback());
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @OnClick
    public void onButtonLoginClick(){
        ((LoginComponent) getComponent()).getPresenter().login(getTextString(etEmail), getTextString(etPassword));
    }

    @OnClick
    public void onButtonRegisterClick(){
        ((LoginComponent) getComponent()).getPresenter().onRegisterClick();
    }

    @OnClick
    public void onButtonVkAuthorizationClick(){
        ((LoginComponent) getComponent()).getPresenter().onVkAuthorizationClick();
    }

    @OnClick
    public void onButtonFacebookAuthorizationClick(){
        ((LoginComponent) getComponent()).getPresenter().onFacebookAuthorizationClick();
    }

    @OnClick
    public void onButtonGoogleAuthorizationClick(){
        ((LoginComponent) getComponent()).getPresenter().onGoogleAuthorizationClick();
    }

    @OnClick
    public void onButtonForgotPasswordClick() { ((LoginComponent) getComponent()).getPresenter().onForgotPasswordClick(); }

    @OnClick
    public void onButtonShowPasswordClick() { ((LoginComponent) getComponent()).getPresenter().onShowPasswordClick(); }

    @Override
    public void showEmptyLoginError() {
        // Input problems are shown inline on the field, while failures not tied to one field are
        // shown as toasts below.
        etEmail.setError(getString(R.string.authorization_screen_error_message_email_empty));
    }

    @Override
    public void showEmptyPasswordError() {
        etPassword.setError(getString(R.string.authorization_screen_error_message_password_empty));
    }

    @Override
    public void showInvalidLoginError() {
        etEmail.setError(getString(R.string.authorization_screen_error_message_email_incorrect));
    }

    @Override
    public void showError() {
        showToast(R.string.error_message_error_happen);
    }

    @Override
    public void showAccessDenied() {
        showToast(R.string.authorization_screen_error_message_access_denied);
    }

    @Override
    public void showNoInternetError() {
        showToast(R.string.error_message_check_internet_connection);
    }

    @Override
    public void openSplashScreen() {
        Intent intent = SplashActivity.createIntent(this);
        // NEW_TASK with CLEAR_TASK drops every activity in the current task, this one included, so
        // Back from the splash screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        showProgress(R.string.authorization_screen_authorization_progress);
    }

    @Override
    public void hideAuthorizationProgress() {
        hideProgress();
    }

    @Override
    public void openRegistration() {
        startActivity(RegistrationActivity.newIntent(this));
        // Only registration gets the slide animation; password recovery opens with the default
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    public void openPasswordRecovery() {
        startActivity(PasswordRecoveryActivity.createIntent(this));
    }

    @Override
    public void hideErrors() {
        AppUtils.hideKeyboard(this);
    }

    @Override
    public void startVkLogin() {
        // Asks for the email scope; the result comes back through onActivityResult.
        VKSdk.login(this, "email");
    }

    @Override
    public void loginWithFacebook() {
        // Logging out first drops any earlier Facebook session, so each tap starts a fresh login
        // asking for email and user_location.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "user_location"));
    }

    @Override
    public void loginWithGoogle() {
        // The same client id string is used to request both the ID token and the server auth code.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestServerAuthCode(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // enableAutoManage ties the client to this activity's lifecycle, and the null check keeps
        // it to one client per activity instance.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        }

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        // onActivityResult checks this same request code to recognise the Google result.
        startActivityForResult(signInIntent, 9001);
    }

    @Override
    public boolean isPasswordVisible() {
        // Visible only when the input type equals exactly the combination set in showPassword; any
        // other value, such as the one set in hidePassword, counts as hidden.
        return etPassword.getInputType() == (InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }

    // changing the input type resets the cursor, so it is put back afterwards
    @Override
    public void hidePassword() {
        int cursorPos = etPassword.getSelectionEnd();
        etPassword.setInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.setSelection(cursorPos);

        // The icon fades from its current alpha rather than a fixed start, so a tap during a
        // running fade continues smoothly; 0.35 marks hidden and 1 marks shown.
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(ivShowPass, "alpha", ivShowPass.getAlpha(), 0.35f);
        fadeAnim.setDuration(100);
        fadeAnim.start();
    }

    @Override
    public void showPassword() {
        int cursorPos = etPassword.getSelectionEnd();
        etPassword.setInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        etPassword.setSelection(cursorPos);

        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(ivShowPass, "alpha", ivShowPass.getAlpha() ,1f);
        fadeAnim.setDuration(100);
        fadeAnim.start();
    }

    @Override
    public void showIncorrectCredentialsError() {
        showToast(R.string.authorization_screen_error_message_invalid_login_or_password);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void handleFacebookCancel() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // results the VK SDK does not handle go to Facebook and Google sign-in
        if (!VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
            @Override
            public void onResult(VKAccessToken res) {
                ((LoginComponent) getComponent()).getPresenter().loginWithVkToken(res.accessToken);
            }

            @Override
            public void onError(VKError error) {
            }
        })) {
            // Facebook's callbackManager gets every result VK declined, before the Google request
            // code is checked.
            callbackManager.onActivityResult(requestCode, resultCode, data);

            // Success needs a successful result and an account with a non-empty ID token; a failed
            // result, a null account or an empty token all go to onGoogleAuthorizationError.
            if (requestCode == 9001) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result.isSuccess()) {
                    GoogleSignInAccount acct = result.getSignInAccount();
                    if (acct != null && !TextUtils.isEmpty(acct.getIdToken())) {
                        ((LoginComponent) getComponent()).getPresenter().loginWithGoogleToken(acct.getIdToken());
                    } else ((LoginComponent) getComponent()).getPresenter().onGoogleAuthorizationError();
                } else ((LoginComponent) getComponent()).getPresenter().onGoogleAuthorizationError();
            }
        }
    }

    /**
     * Only success and error reach the presenter; a cancelled Facebook login leaves the screen as
     * it is.
     */
    private class FacebookLoginCallback implements FacebookCallback<LoginResult> {

        @Override
        public void onSuccess(LoginResult loginResult) {
            // A success without an access token makes no presenter call.
            if (loginResult.getAccessToken() != null)
                ((LoginComponent) getComponent()).getPresenter().loginWithFacebookToken(loginResult.getAccessToken().getToken());
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(FacebookException e) {
            ((LoginComponent) getComponent()).getPresenter().onFacebookAuthorizationError();
        }
    }
}
