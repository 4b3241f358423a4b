/*
 * Connects AddUserCardActivity's bound fields to views in the inflated layout, and later undoes
 * that. The constructor looks up each view by id, assigns it to the target's package-private
 * fields, and gives the scan-barcode image a debounced listener that calls onBarcodeClick. unbind
 * clears those fields and the listener so the activity holds no views afterwards; it may run only
 * once.
 */
package by.welrelio.android.idiscount.ui.addusercard.view;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.view.InkPageIndicator;
import by.welrelio.android.idiscount.ui.view.countrychooser.EditTextWithCountryChooser;

public class AddUserCardActivity_ViewBinding<T extends AddUserCardActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener, which captures the target.
     */
    private View viewScanBarcode;

    public AddUserCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, so a layout that lacks this view
        // fails at bind time rather than later.
        target.flAddTemplate = Utils.findRequiredView(source, R.id.fl_add_template, "field 'flAddTemplate'");
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_add_card_address, "field 'etAddress'", EditText.class);
        target.etBarcode = Utils.findRequiredViewAsType(source, R.id.et_add_card_barcode, "field 'etBarcode'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_add_card_email, "field 'etEmail'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_add_card_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_add_card_phone, "field 'etPhone'", EditTextWithCountryChooser.class);
        view = Utils.findRequiredView(source, R.id.iv_scan_barcode, "field 'ivScanBarcode' and method 'onBarcodeClick'");
        target.ivScanBarcode = Utils.castView(view, R.id.iv_scan_barcode, "field 'ivScanBarcode'", ImageView.class);
        viewScanBarcode = view;
        // The debouncing listener ignores a click that follows too closely on the previous one, so
        // a quick double tap gives a single onBarcodeClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBarcodeClick();
            }
        });
        target.vpAddCardCovers = Utils.findRequiredViewAsType(source, R.id.vp_add_card_covers, "field 'vpAddCardCovers'", ViewPager.class);
        target.inkPageIndicator = Utils.findRequiredViewAsType(source, R.id.ink_indicators_add_card, "field 'inkPageIndicator'", InkPageIndicator.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end, so a second unbind call hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.flAddTemplate = null;
        target.etAddress = null;
        target.etBarcode = null;
        target.etEmail = null;
        target.etName = null;
        target.etPhone = null;
        target.ivScanBarcode = null;
        target.vpAddCardCovers = null;
        target.inkPageIndicator = null;
        target.toolbar = null;

        viewScanBarcode.setOnClickListener(null);
        viewScanBarcode = null;

        this.target = null;
    }
}
