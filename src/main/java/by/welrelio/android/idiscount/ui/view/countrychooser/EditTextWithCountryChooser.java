/*
 * A phone input that either shows a country prefix (short name, dialling code and a divider)
 * beside the number field, or falls back to a plain field with a phone icon and hint. The
 * divider's visibility is the only record of which mode is active: setCountryVisible switches all
 * views together, and getFullPhone reads the divider to decide whether to prepend the code.
 * Tapping the country name, or focusing the field in plain mode, opens a CountryChooserDialog
 * through the FragmentManager supplied by setFragmentManager. The picked country switches the view
 * to prefix mode.
 */
package by.welrelio.android.idiscount.ui.view.countrychooser;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import by.welrelio.android.idiscount.core.db.entity.Country;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.util.AppUtils;
import by.welrelio.android.idiscount.util.PhoneNumbers;

public class EditTextWithCountryChooser extends FrameLayout {
    /**
     * Used both to show the chooser and to find an already existing one under the manager.
     */
    private static final String COUNTRY_CHOOSER_TAG = "country_chooser";
    private TextView countryCodeView;
    private TextView countryNameView;
    private EditText phoneField;
    private FragmentManager fragmentManager;
    private View divider;


    public EditTextWithCountryChooser(Context context) {
        this(context, null);
    }

    public EditTextWithCountryChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithCountryChooser);
        // Index 0 is the first attribute of the styleable. It lets a layout supply different
        // content, falling back to the default layout.
        int layout = array.getResourceId(0, R.layout.edittext_with_countrychooser);
        array.recycle();
        View view = LayoutInflater.from(context).inflate(layout, this, true);
        countryCodeView = (TextView) view.findViewById(R.id.tv_country_code);
        phoneField = (EditText) view.findViewById(R.id.et_phone);
        countryNameView = (TextView) view.findViewById(R.id.tv_country_short_name);
        divider = view.findViewById(R.id.vertical_divider);

        countryNameView.setOnClickListener(this::onCountryClick);
        // Skipped in the layout editor preview. With no current country, the view starts in plain
        // mode.
        if (!isInEditMode()) {
            Country country = PhoneNumbers.getCurrentCountry(getContext());
            if (country != null) {
                showCountry(country);
            } else {
                setCountryVisible(false);
            }
        }
    }

    /**
     * The style arguments are ignored: every constructor ends in the two-argument one.
     */
    public EditTextWithCountryChooser(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    @TargetApi(21)
    public EditTextWithCountryChooser(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs);
    }

    /**
     * Saves the displayed texts rather than a Country. The parent's own state is nested under a
     * separate key so it can be handed back on restore.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_COUNTRY_PHONE_CODE", countryCodeView.getText().toString());
        bundle.putString("KEY_COUNTRY_SHORT_NAME", countryNameView.getText().toString());
        bundle.putString("KEY_PHONE", phoneField.getText().toString());
        bundle.putParcelable("superState", super.onSaveInstanceState());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        timber.log.Timber.d("onRestoreInstanceState");
        // Expects the Bundle built by onSaveInstanceState.
        Bundle bundle = (Bundle) state;
        countryCodeView.setText(bundle.getString("KEY_COUNTRY_PHONE_CODE"));
        countryNameView.setText(bundle.getString("KEY_COUNTRY_SHORT_NAME"));
        phoneField.setText(bundle.getString("KEY_PHONE"));
        super.onRestoreInstanceState(bundle.getParcelable("superState"));
    }

    private void showCountry(Country country) {
        countryNameView.setText(country.getShortname());
        countryCodeView.setText(country.getPhoneCode());
        setCountryVisible(true);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Passes focus on to the number field, so focusing the whole view puts the cursor there.
        if (gainFocus) {
            phoneField.requestFocus();
        }
    }

    public void setPhone(String phone) {
        Country country = null;
        // A null or empty phone skips parsing and ends in plain mode. When parseCountry finds a
        // country, the field gets the number without its code and the prefix shows the country.
        if (!TextUtils.isEmpty(phone)) {
            country = PhoneNumbers.parseCountry(phone);
        }
        if (country != null) {
            phoneField.setText(PhoneNumbers.stripCountryCode(phone));
            countryNameView.setText(country.getShortname());
            countryCodeView.setText(country.getPhoneCode());
            setCountryVisible(true);
        } else {
            phoneField.setText(phone);
            setCountryVisible(false);
        }
    }

    /**
     * Until this is called, showCountryDialog shows nothing.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // A chooser restored with its screen, e.g. after a rotation, has lost its listener.
        CountryChooserDialog restored = (CountryChooserDialog) fragmentManager.findFragmentByTag(COUNTRY_CHOOSER_TAG);
        if (restored != null) {
            restored.setListener(this::selectCountry);
        }
    }

    private void showCountryDialog() {
        CountryChooserDialog dialog = new CountryChooserDialog();
        dialog.setListener(this::selectCountry);
        // With no manager set, or after detaching, the dialog is built but never shown.
        if (fragmentManager != null) {
            dialog.show(fragmentManager, COUNTRY_CHOOSER_TAG);
        }
    }

    final void selectCountry(Country country) {
        // Switching to prefix mode first removes the plain-mode focus listener, so the focus
        // request below does not reopen the chooser.
        setCountryVisible(true);
        countryCodeView.setText(country.getPhoneCode());
        countryNameView.setText(country.getShortname());
        phoneField.requestFocus();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared so a detached view shows no dialogs through the old manager.
        fragmentManager = null;
    }

    public String getFullPhone() {
        // For example, code "+1" with field text "5550100 " gives "+15550100". In plain mode only
        // the trimmed field text is returned.
        if (isCountryVisible()) {
            return (countryCodeView.getText().toString() + phoneField.getText().toString()).trim();
        }
        return phoneField.getText().toString().trim();
    }

    public EditText getPhoneField() {
        return phoneField;
    }

    private boolean isCountryVisible() {
        // The divider alone stands for the mode. setCountryVisible keeps it in step with the code
        // and name views.
        return divider.getVisibility() == VISIBLE;
    }

    private void setCountryVisible(boolean visible) {
        // Plain mode: hides the prefix, shows the icon and hint, applies the standard left
        // padding, and opens the chooser whenever the field gains focus.
        if (!visible) {
            countryCodeView.setVisibility(GONE);
            countryNameView.setVisibility(GONE);
            divider.setVisibility(GONE);
            phoneField.setHint(R.string.hint_phone);
            phoneField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.phone_24dp, 0, 0, 0);
            // Right padding is 9 dp in both modes; only the left padding differs.
            int dpValue9 = AppUtils.dpToPx(9);
            int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.edit_text_padding);
            phoneField.setPadding(dimensionPixelOffset, phoneField.getPaddingTop(), dpValue9, phoneField.getPaddingBottom());
            phoneField.setOnFocusChangeListener(this::onPhoneFocusChanged);
            return;
        }
        // Prefix mode: clears the hint and icon, drops the focus listener, and uses a 2 dp left
        // padding.
        phoneField.setHint(null);
        phoneField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        countryCodeView.setVisibility(VISIBLE);
        countryNameView.setVisibility(VISIBLE);
        divider.setVisibility(VISIBLE);
        phoneField.setOnFocusChangeListener(null);
        int dpValue2 = AppUtils.dpToPx(2);
        int dpValue92 = AppUtils.dpToPx(9);
        phoneField.setPadding(dpValue2, phoneField.getPaddingTop(), dpValue92, phoneField.getPaddingBottom());
    }

    final void onPhoneFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            showCountryDialog();
            // Clearing focus after opening the chooser lets the next focus on the field fire this
            // listener again.
            phoneField.clearFocus();
        }
    }

    private void onCountryClick(View view) {
        showCountryDialog();
    }
}
