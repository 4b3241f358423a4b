/*
 * Wires the profile screen's views to fields of a ProfileActivity and routes three user events to
 * it: focus changes on the birth date field, clicks on the change password button and clicks on
 * the avatar holder. The constructor looks up each view under the given root, casts it to its
 * field type and installs the listeners. unbind later clears those fields and listeners in one
 * pass. The three listener views are kept in private fields so unbind can detach them, and
 * construction must come first.
 */
package by.welrelio.android.idiscount.ui.profile.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.view.countrychooser.EditTextWithCountryChooser;

public class ProfileActivity_ViewBinding<T extends ProfileActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected and rejected.
   */
  protected T target;

  private View birthDateView;

  private View changePasswordView;

  private View avatarHolderView;

  /**
   * Each required lookup fails at once if the layout under source lacks that id, so the activity's
   * layout must contain all of them.
   */
  public ProfileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivProfilePhoto = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_upload_photo, "field 'ivProfilePhoto'", ImageView.class);
    target.etName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etLastName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.et_birth_date, "field 'etBirthDate' and method 'onBirthDateClick'");
    target.etBirthDate = butterknife.internal.Utils.castView(view, R.id.et_birth_date, "field 'etBirthDate'", EditText.class);
    birthDateView = view;
    // Fires both when the field gains focus and when it loses it, so onBirthDateClick receives the
    // flag and must tell the two cases apart itself.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onBirthDateClick(hasFocus);
      }
    });
    target.rbMale = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rgSex = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etEmail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_phone_profile, "field 'etPhone'", EditTextWithCountryChooser.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_change_password, "field 'btnChangePassword' and method 'onChangePasswordClick'");
    target.btnChangePassword = butterknife.internal.Utils.castView(view, R.id.btn_change_password, "field 'btnChangePassword'", Button.class);
    changePasswordView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChangePasswordClick();
      }
    });
    // The avatar holder has no field in the activity, only a click handler, so it is kept here
    // alone and nothing on the target is cleared for it.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.fl_avatar_holder, "method 'onAvatarHolderClick'");
    avatarHolderView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAvatarHolderClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.ivProfilePhoto = null;
    target.etName = null;
    target.etLastName = null;
    target.etBirthDate = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rgSex = null;
    target.etEmail = null;
    target.etPhone = null;
    target.btnChangePassword = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    birthDateView.setOnFocusChangeListener(null);
    birthDateView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    avatarHolderView.setOnClickListener(null);
    avatarHolderView = null;

    this.target = null;
  }
}
