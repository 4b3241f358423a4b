package by.welrelio.android.idiscount.ui.fragment.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.b.p;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.ui.dialog.ConfirmCallback;

public class BaseFragment extends p {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Unbinder unbinder;
    private boolean paused = false;
    private ProgressDialog progressDialog;
    protected ConfirmCallback callback;
    protected Host host;

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);

        e(shouldShowUp());
    }

    @Override
    public void a(Context context) {
        super.a(context);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

        if (k() instanceof ConfirmCallback) {
            callback = (ConfirmCallback) k();
        }

        if (k() instanceof Host) {
            host = (Host) k();
        }

        setupViews();
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void g() {
        super.g();

        unbinder.unbind();
    }

    protected boolean shouldShowUp() {
        return true;
    }

    @Override
    public void v_() {
        super.v_();

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean a(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                k().onBackPressed();
                result = true;
                break;
            default:
                result = super.a(item);
        }
        return result;
    }

    public void hideKeyboard() {
        if (k().getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) k().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(k().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void u() {
        super.u();

        paused = false;
        hideKeyboard();
    }

    @Override
    public void v() {
        super.v();

        hideKeyboard();
        paused = true;
    }

    @Override
    public void w() {
        super.w();

        DiscountApp.get(j()).getComponent().getRefWatcher().watch(this);
    }

    protected void setupViews() {
    }

    protected boolean canShowToast() {
        return k() != null && o() && !p() && !q();
    }

    protected int getCompatColor(int resourceId) {
        return ContextCompat.c(j(), resourceId);
    }

    protected void showToast(int textId) {
        if (canShowToast()) {
            Toast.makeText(j(), textId, Toast.LENGTH_SHORT).show();
        }
    }

    public interface Host {

    }
}
