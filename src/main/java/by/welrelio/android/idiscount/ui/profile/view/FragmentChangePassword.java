/*
 * Bottom-sheet dialog that collects the current password and a new one typed twice. setupDialog
 * inflates the layout, binds the fields and hooks bottomSheetCallback into the sheet's behavior.
 * The save button runs validateInput, which shows a toast for each problem. Only a passing check
 * forwards the passwords to the PasswordChangeListener captured in onAttach.
 */
package by.welrelio.android.idiscount.ui.profile.view;

import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import by.welrelio.android.idiscount.r.R;

public class FragmentChangePassword extends BottomSheetDialogFragment {

  @BindView(R.id.et_new_password)
  EditText mEditTextNewPassword;
  @BindView(R.id.et_current_password)
  EditText mEditTextCurrentPassword;
  @BindView(R.id.et_repeat_password_register)
  EditText mEditTextRepeatPassword;

  private PasswordChangeListener passwordListener;
  private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
      // Only the hidden state is acted on; every other state and all slide offsets are ignored.
      if (newState == BottomSheetBehavior.STATE_HIDDEN) {
        FragmentChangePassword.this.dismiss();
      }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
  };

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must implement PasswordChangeListener, otherwise this cast throws
    // ClassCastException when the fragment attaches.
    passwordListener = (PasswordChangeListener) context;
  }

  @Override
  public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);
    View contentView = View.inflate(getContext(), R.layout.fragment_change_password, null);
    dialog.setContentView(contentView);

    ButterKnife.bind(this, contentView);
    // The behavior is read from the layout params of the content view's parent, so this must run
    // after setContentView has given contentView a parent.
    CoordinatorLayout.Behavior params = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams())
        .getBehavior();
    if ((params != null) && (params instanceof BottomSheetBehavior)) {
      BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) params;
      bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
    }
  }

  @OnClick(R.id.btn_save_password)
  public void onSavePasswordClick() {
    if (validateInput()) {
      // Sends the untrimmed field text, which validateInput compared untrimmed against the repeat field.
      passwordListener.onChangePassword(mEditTextNewPassword.getText().toString(),
          mEditTextCurrentPassword.getText().toString());
    }
  }

  /**
   * Returns true only when the current password is non-empty, the new one is non-empty and it
   * equals the repeat field. For current "abc", new "" and repeat "", the empty-new toast shows
   * and valid becomes false. Because new equals repeat, result then takes that false.
   */
  private boolean validateInput() {
    String newPassword = mEditTextNewPassword.getText().toString().trim();
    String currentPassword = mEditTextCurrentPassword.getText().toString().trim();
    boolean valid = true;
    boolean result = false;
    if (!currentPassword.isEmpty()) {
      if (newPassword.isEmpty()) {
        Toast.makeText(getContext(), getText(R.string.error_message_new_password_empty),
            Toast.LENGTH_SHORT)
            .show();
        valid = false;
      }
      if (currentPassword.isEmpty()) {
        Toast.makeText(getContext(),
            getText(R.string.error_message_current_password_empty),
            Toast.LENGTH_SHORT)
            .show();
        valid = false;
      }
      // A mismatch shows its own toast and leaves result false, whatever valid holds.
      if (!mEditTextNewPassword.getText().toString().equals(mEditTextRepeatPassword.getText().toString())) {
        Toast.makeText(getContext(), getText(R.string.registration_error_message_repeat_password_incorrect),
            Toast.LENGTH_SHORT)
            .show();
      } else {
        result = valid;
      }
    } else {
      Toast.makeText(getContext(), getText(R.string.error_message_current_password_empty),
          Toast.LENGTH_LONG)
          .show();
    }

    return result;
  }

  public interface PasswordChangeListener {

    void onChangePassword(String newPassword, String currentPassword);
  }
}
