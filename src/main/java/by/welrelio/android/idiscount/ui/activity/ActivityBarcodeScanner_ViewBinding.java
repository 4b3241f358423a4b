/*
 * ButterKnife binding that looks up the toolbar and scanner views in the given root and assigns
 * them to the activity's fields. unbind clears both fields and drops the target. A second unbind
 * throws IllegalStateException because the target is already null.
 */
package by.welrelio.android.idiscount.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import by.welrelio.android.idiscount.r.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ActivityBarcodeScanner_ViewBinding<T extends ActivityBarcodeScanner>
        implements Unbinder {

    protected T target;

    public ActivityBarcodeScanner_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.scannerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sv_scanner, "field 'scannerView'", ZXingScannerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.scannerView = null;

        this.target = null;
    }
}
