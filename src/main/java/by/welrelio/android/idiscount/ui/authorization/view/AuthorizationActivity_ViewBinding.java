/*
 * Connects AuthorizationActivity to its layout: the constructor looks up each required view,
 * stores the ones the activity keeps in its fields, and attaches a click listener that calls the
 * matching handler. Views with listeners are also kept here so unbind can detach them. unbind runs
 * once, after the constructor, and clears both the activity's fields and the listeners.
 */
package by.welrelio.android.idiscount.ui.authorization.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class AuthorizationActivity_ViewBinding<T extends AuthorizationActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove each click listener; the login and social buttons have no
     * activity field, so these are their only references here.
     */
    private View viewShowPass;
    private View viewRegisterTitle;
    private View viewForgotPassword;
    private View viewLogin;
    private View viewVkAuthorization;
    private View viewFacebookAuthorization;
    private View viewGoogleAuthorization;

    public AuthorizationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws with the given description if the id is missing or the view has another type, so
        // a layout mismatch shows when the screen opens, not as a later null.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password_register, "field 'etPassword'", EditText.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.iv_show_pass, "field 'ivShowPass' and method 'onButtonShowPasswordClick'");
        target.ivShowPass = Utils.castView(view, R.id.iv_show_pass, "field 'ivShowPass'", ImageView.class);
        viewShowPass = view;
        // DebouncingOnClickListener drops repeat clicks that come before it resets, so a quick
        // double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonShowPasswordClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_title, "field 'tvRegisterTitle' and method 'onButtonRegisterClick'");
        target.tvRegisterTitle = Utils.castView(view, R.id.tv_register_title, "field 'tvRegisterTitle'", TextView.class);
        viewRegisterTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonRegisterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgotPassword' and method 'onButtonForgotPasswordClick'");
        target.tvForgotPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgotPassword'", TextView.class);
        viewForgotPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonForgotPasswordClick();
            }
        });
        // The four sign-in buttons are bound for clicks only.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onButtonLoginClick'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonLoginClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_authorization_vkontakte, "method 'onButtonVkAuthorizationClick'");
        viewVkAuthorization = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonVkAuthorizationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_authorization_facebook, "method 'onButtonFacebookAuthorizationClick'");
        viewFacebookAuthorization = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonFacebookAuthorizationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_authorization_google_plus, "method 'onButtonGoogleAuthorizationClick'");
        viewGoogleAuthorization = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonGoogleAuthorizationClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // After this the activity's bound view fields are null and must not be used.
        target.etEmail = null;
        target.etPassword = null;
        target.ivShowPass = null;
        target.tvRegisterTitle = null;
        target.tvForgotPassword = null;

        // Each listener holds the target, so removing it before dropping the reference keeps the
        // views from holding on to the activity.
        viewShowPass.setOnClickListener(null);
        viewShowPass = null;
        viewRegisterTitle.setOnClickListener(null);
        viewRegisterTitle = null;
        viewForgotPassword.setOnClickListener(null);
        viewForgotPassword = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewVkAuthorization.setOnClickListener(null);
        viewVkAuthorization = null;
        viewFacebookAuthorization.setOnClickListener(null);
        viewFacebookAuthorization = null;
        viewGoogleAuthorization.setOnClickListener(null);
        viewGoogleAuthorization = null;

        this.target = null;
    }
}
