/*
 * Attaches CheckoutActivity's views and click handlers to a laid-out view tree and later detaches
 * them. The constructor writes each @BindView field of the target from source and wires the pay
 * and cancel buttons to their handler methods. unbind reverses all of it, once.
 */
package by.welrelio.android.idiscount.ui.checkout.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;

public class CheckoutActivity_ViewBinding<T extends CheckoutActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove their listeners; the activity has no fields for these
     * buttons.
     */
    private View payButton, cancelButton;

    /**
     * target is final because the anonymous listeners call it. The description strings name the
     * field or method bound to each id.
     */
    public CheckoutActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCheckoutNumber = Utils.findRequiredViewAsType(source, R.id.tv_checkout_number, "field 'tvCheckoutNumber'", TextView.class);
        target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.checkoutView = Utils.findRequiredView(source, R.id.cl_checkout, "field 'checkoutView'");
        target.ok = Utils.findRequiredView(source, R.id.cl_ok, "field 'ok'");
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
        payButton = Utils.findRequiredView(source, R.id.btn_pay, "method 'onButtonPayClick'");
        // Butterknife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handled, so a fast double tap reaches onButtonPayClick once.
        payButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonPayClick();
            }
        });
        cancelButton = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onButtonCancelClick'");
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivCompanyLogo = null;
        target.tvCompany = null;
        target.tvTime = null;
        target.tvCheckoutNumber = null;
        target.rvProducts = null;
        target.tvTotalPrice = null;
        target.checkoutView = null;
        target.ok = null;
        target.btnOk = null;

        // Removing the listeners drops their reference to target, so the bound views no longer
        // keep the activity reachable.
        payButton.setOnClickListener(null);
        payButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;

        this.target = null;
    }
}
