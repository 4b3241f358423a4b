/*
 * Base fragment that binds ButterKnife views once the view exists and unbinds them when it is
 * destroyed. It picks up the activity as ConfirmCallback and as Host when the activity implements
 * them. It also hides the keyboard on resume and on pause, and drops toasts when the fragment is
 * not attached. Subclasses override shouldShowUp and setupViews.
 */
package by.welrelio.android.idiscount.ui.fragment.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.ui.dialog.ConfirmCallback;

public class BaseFragment extends Fragment {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Unbinder unbinder;
    private boolean paused = false;
    private ProgressDialog progressDialog;
    protected ConfirmCallback callback;
    protected Host host;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The options menu is enabled only when the subclass wants the Up button, which
        // onOptionsItemSelected turns into a back press.
        setHasOptionsMenu(shouldShowUp());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both casts are optional: callback and host stay null when the activity does not
        // implement those types, so subclasses must check for null.
        if (getActivity() instanceof ConfirmCallback) {
            callback = (ConfirmCallback) getActivity();
        }

        if (getActivity() instanceof Host) {
            host = (Host) getActivity();
        }

        // setupViews runs in onCreate, before any view exists or is bound, so overrides must not
        // touch bound views.
        setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // This relies on onViewCreated having run to set unbinder.
        unbinder.unbind();
    }

    protected boolean shouldShowUp() {
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    public void hideKeyboard() {
        // The method returns without doing anything when nothing has focus, since there is no
        // window token to hide the keyboard from.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        paused = false;
        hideKeyboard();
    }

    @Override
    public void onPause() {
        super.onPause();

        hideKeyboard();
        paused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Registers the destroyed fragment with the ref watcher from the app component.
        DiscountApp.get(getContext()).getComponent().getRefWatcher().watch(this);
    }

    protected void setupViews() {
    }

    protected boolean canShowToast() {
        // A toast needs an activity and a fragment that is added and not being removed, so late
        // callbacks are dropped without any message.
        return getActivity() != null && isAdded() && !isDetached() && !isRemoving();
    }

    protected int getCompatColor(int resourceId) {
        return ContextCompat.getColor(getContext(), resourceId);
    }

    protected void showToast(int textId) {
        if (canShowToast()) {
            Toast.makeText(getContext(), textId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * showMessage and showErrorMessage both show a short toast here, so subclasses can override
     * either one separately.
     */
    protected void showMessage(int textId) {
        showToast(textId);
    }

    protected void showErrorMessage(int textId) {
        showToast(textId);
    }

    /**
     * An activity implements this empty interface to be stored in host.
     */
    public interface Host {

    }
}
