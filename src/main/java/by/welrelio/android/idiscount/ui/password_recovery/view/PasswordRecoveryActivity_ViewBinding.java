/*
 * Connects PasswordRecoveryActivity's fields to its layout views and the send button to
 * onSendClick. The constructor looks up each view by id; unbind clears those fields and the click
 * listener so they no longer point at the views. Once bindings are cleared, calling unbind again
 * throws.
 */
package by.welrelio.android.idiscount.ui.password_recovery.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.view.countrychooser.EditTextWithCountryChooser;

public class PasswordRecoveryActivity_ViewBinding<T extends PasswordRecoveryActivity> implements Unbinder {
  protected T target;

  private View viewSend;

  public PasswordRecoveryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message.
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editTextWithCountryChooser = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_phone_register, "field 'editTextWithCountryChooser'", EditTextWithCountryChooser.class);
    target.etEmail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_send, "method 'onSendClick'");
    viewSend = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a fast double
    // tap calls onSendClick only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.editTextWithCountryChooser = null;
    target.etEmail = null;

    viewSend.setOnClickListener(null);
    viewSend = null;

    this.target = null;
  }
}
