/*
 * Connects RegistrationActivity's @BindView fields and @OnClick handlers to the inflated layout.
 * The constructor looks each view up by id in source and assigns it to the target, and unbind
 * reverses that. Required lookups throw IllegalStateException when a view is missing or has the
 * wrong type, so the layout must define every listed id. The four clickable views get
 * DebouncingOnClickListener wrappers, and those views are kept in fields so unbind can remove the
 * listeners; ButterKnife.bind(this) in the activity is what constructs this class.
 */
package by.welrelio.android.idiscount.ui.registration.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.view.countrychooser.EditTextWithCountryChooser;

/**
 * T lets the same binding serve subclasses of RegistrationActivity. target is held until unbind
 * nulls it.
 */
public class RegistrationActivity_ViewBinding<T extends RegistrationActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only for the four views that carry click listeners, so unbind can detach them.
     */
    private View viewBtnNext;
    private View viewBtnRegister;
    private View viewRlStepOneComplete;
    private View viewTvUserAgreement;

    public RegistrationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message if the view is missing. The view
        // is looked up untyped first because it serves both as the field value, after castView
        // checks its type, and as the click source.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextButtonClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        // DebouncingOnClickListener ignores clicks on any debounced view until a re-enable it
        // posts to the main thread runs. Rapid double taps therefore reach onNextButtonClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onButtonRegisterClick'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        viewBtnRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonRegisterClick();
            }
        });
        // findRequiredViewAsType combines lookup and cast for views that have no click handler.
        target.rlStepOneContent = Utils.findRequiredViewAsType(source, R.id.rl_step_one_content, "field 'rlStepOneContent'", RelativeLayout.class);
        target.rlStepTwoContent = Utils.findRequiredViewAsType(source, R.id.rl_step_two_content, "field 'rlStepTwoContent'", RelativeLayout.class);
        target.rlStepOne = Utils.findRequiredViewAsType(source, R.id.rl_step_one, "field 'rlStepOne'", RelativeLayout.class);
        target.rlStepTwo = Utils.findRequiredViewAsType(source, R.id.rl_step_two, "field 'rlStepTwo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_step_one_complete, "field 'rlStepOneComplete' and method 'onRlStepOneClick'");
        target.rlStepOneComplete = Utils.castView(view, R.id.rl_step_one_complete, "field 'rlStepOneComplete'", RelativeLayout.class);
        viewRlStepOneComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRlStepOneClick();
            }
        });
        target.rlStepTwoComplete = Utils.findRequiredViewAsType(source, R.id.rl_step_two_complete, "field 'rlStepTwoComplete'", RelativeLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_register, "field 'etName'", EditText.class);
        target.etSecondName = Utils.findRequiredViewAsType(source, R.id.et_second_name_register, "field 'etSecondName'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email_register, "field 'etEmail'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_register, "field 'etPhone'", EditTextWithCountryChooser.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password_register, "field 'etPassword'", EditText.class);
        target.etRepeatPassword = Utils.findRequiredViewAsType(source, R.id.et_repeat_password_register, "field 'etRepeatPassword'", EditText.class);
        // The check icons are bound as plain View, so any view type in the layout is accepted for
        // them.
        target.ivCheckStatusName = Utils.findRequiredView(source, R.id.iv_check_status_name_register, "field 'ivCheckStatusName'");
        target.ivCheckStatusSecondName = Utils.findRequiredView(source, R.id.iv_check_status_second_name_register, "field 'ivCheckStatusSecondName'");
        target.ivCheckStatusEmail = Utils.findRequiredView(source, R.id.iv_check_status_email_register, "field 'ivCheckStatusEmail'");
        target.ivCheckStatusPhone = Utils.findRequiredView(source, R.id.iv_check_status_phone_register, "field 'ivCheckStatusPhone'");
        target.ivCheckStatusPassword = Utils.findRequiredView(source, R.id.iv_check_status_password, "field 'ivCheckStatusPassword'");
        target.ivCheckStatusRepeatPassword = Utils.findRequiredView(source, R.id.iv_check_status_repeat_password_register, "field 'ivCheckStatusRepeatPassword'");
        target.cbUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'cbUserAgreement'", android.support.v7.widget.AppCompatCheckBox.class);
        target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onUserAgreementClick'");
        target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
        viewTvUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserAgreementClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's fields drops its references to the view hierarchy. Any later access
        // to these fields from the activity throws NullPointerException.
        target.btnNext = null;
        target.btnRegister = null;
        target.rlStepOneContent = null;
        target.rlStepTwoContent = null;
        target.rlStepOne = null;
        target.rlStepTwo = null;
        target.rlStepOneComplete = null;
        target.rlStepTwoComplete = null;
        target.etName = null;
        target.etSecondName = null;
        target.etEmail = null;
        target.etPhone = null;
        target.etPassword = null;
        target.etRepeatPassword = null;
        target.ivCheckStatusName = null;
        target.ivCheckStatusSecondName = null;
        target.ivCheckStatusEmail = null;
        target.ivCheckStatusPhone = null;
        target.ivCheckStatusPassword = null;
        target.ivCheckStatusRepeatPassword = null;
        target.cbUserAgreement = null;
        target.tvLoginTitle = null;
        target.tvUserAgreement = null;

        // The listeners are removed from the stored views because the anonymous listeners hold
        // target; otherwise the views would keep the activity reachable.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBtnRegister.setOnClickListener(null);
        viewBtnRegister = null;
        viewRlStepOneComplete.setOnClickListener(null);
        viewRlStepOneComplete = null;
        viewTvUserAgreement.setOnClickListener(null);
        viewTvUserAgreement = null;

        this.target = null;
    }
}
