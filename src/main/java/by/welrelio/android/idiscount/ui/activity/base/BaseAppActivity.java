/*
 * Base activity with the hooks and helpers shared by screens. onCreate calls injectDependencies
 * and then init, and setContentView binds ButterKnife views. It has helpers for swapping fragments
 * in the fl_container frame, one lazily created progress dialog, toasts, and EditText errors and
 * text. Several public methods are aliases that route to the same few implementations.
 */
package by.welrelio.android.idiscount.ui.activity.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import by.welrelio.android.idiscount.r.R;

public abstract class BaseAppActivity extends AppCompatActivity {

    /**
     * Created on the first showProgress call and reused afterwards; null until then.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies are injected before init runs, so a subclass's init can rely on them.
        injectDependencies();
        init();
    }

    protected void injectDependencies() {
    }

    protected void init() {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // ButterKnife can find views only after the layout is inflated. Only this int overload
        // binds, so content set through another setContentView overload is not bound.
        ButterKnife.bind(this);
    }

    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // The up arrow is enabled only if the toolbar actually became the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void addFragment(Fragment fragment, boolean forward, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (forward) {
            // Only enter and exit animations are set, so popping this transaction off the back
            // stack plays no animation.
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        transaction.add(R.id.fl_container, fragment, tag);
        if (addToBackStack) {
            // The tag also names the back stack entry, so the entry can be popped by that name.
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    public void replaceFragment(Fragment fragment, boolean forward, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (forward) {
            // The four-argument form also sets pop animations, so back navigation slides the
            // opposite way.
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right);
        }
        transaction.replace(R.id.fl_container, fragment);
        if (addToBackStack) {
            // This back stack entry has no name, unlike the one in addFragment.
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void showProgress() {
        // 0 means no message, and showProgress(int) skips setMessage for it.
        showProgress(0);
    }

    public void showProgress(int messageId) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // A non-cancelable dialog can't be dismissed with back, so only hideProgress or
            // hideProgressDialog closes it.
            progressDialog.setCancelable(false);
        }
        // A zero id leaves any message from an earlier call in place, because the dialog is
        // reused.
        if (messageId != 0) {
            progressDialog.setMessage(getString(messageId));
        }
        progressDialog.show();
    }

    public void hideProgress() {
        hideProgressDialog();
    }

    public void showProgressDialog(int messageId) {
        showProgress(messageId);
    }

    public void hideProgressDialog() {
        // Does nothing when no dialog was ever created or the dialog is not showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(int textId) {
        Toast.makeText(this, textId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * showMessage, showErrorMessage and showNotice all show the same short toast.
     */
    public void showMessage(int textId) {
        showToast(textId);
    }

    public void showErrorMessage(int textId) {
        showToast(textId);
    }

    public void showNotice(int textId) {
        showToast(textId);
    }

    protected View showFieldError(EditText field, int errorId) {
        // The error text is looked up from resources, and the same field is returned as a View.
        field.setError(getString(errorId));
        return field;
    }

    protected void clearFieldError(EditText field) {
        field.setError(null);
    }

    protected String getFieldText(TextView field) {
        // Trims leading and trailing whitespace, so a field holding only spaces reads as an empty
        // string.
        return field.getText().toString().trim();
    }

    protected String getTextString(EditText field) {
        return getFieldText(field);
    }

    protected String getInputText(EditText field) {
        return getFieldText(field);
    }

    protected boolean isTextEmpty(EditText field) {
        // TextUtils.isEmpty is true for null or a zero-length string, so a field of only spaces
        // counts as empty after trimming.
        return isEmpty(getFieldText(field));
    }

    protected boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    protected int getColorCompat(int colorId) {
        return ContextCompat.getColor(this, colorId);
    }
}
