/*
 * Wires a FragmentChangePassword to its inflated view. The constructor stores each EditText found
 * by id in the fragment's fields and attaches a debouncing click listener that calls
 * onSavePasswordClick; unbind reverses all of it.
 */
package by.welrelio.android.idiscount.ui.profile.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class FragmentChangePassword_ViewBinding<T extends FragmentChangePassword> implements Unbinder {

  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;
  private View saveButton;

  public FragmentChangePassword_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEditTextCurrentPassword = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'mEditTextCurrentPassword'", EditText.class);
    target.mEditTextNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEditTextNewPassword'", EditText.class);
    target.mEditTextRepeatPassword = Utils.findRequiredViewAsType(source, R.id.et_repeat_password_register, "field 'mEditTextRepeatPassword'", EditText.class);
    saveButton = Utils.findRequiredView(source, R.id.btn_save_password, "method 'onSavePasswordClick'");
    saveButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onSavePasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mEditTextCurrentPassword = null;
    target.mEditTextNewPassword = null;
    target.mEditTextRepeatPassword = null;

    // Removing the listener detaches the anonymous class, which holds the target, from the button.
    saveButton.setOnClickListener(null);
    saveButton = null;

    this.target = null;
  }
}
