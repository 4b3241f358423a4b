/*
 * Connects ActivityCoupon's annotated fields and click handlers to the inflated layout, and later
 * disconnects them. The constructor looks up each required view by id, casts it to the field's
 * type and stores it on the target. Five clickable views are also kept locally, each with a
 * debouncing listener that calls the matching handler on the target. unbind reverses all of it: it
 * nulls every target field, clears each listener and drops the target, so a second unbind fails.
 */
package by.welrelio.android.idiscount.ui.coupon.view;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.view.PeriodicGiftView;

public class ActivityCoupon_ViewBinding<T extends ActivityCoupon> implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * The clickable views are held here so unbind can remove their listeners after the target's
     * fields are already cleared.
     */
    private View fabBarcodeView;
    private View btnEmailView;
    private View btnPhoneView;
    private View btnUrlView;
    private View tvAllAddressesView;

    public ActivityCoupon_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // description string names the field in that error.
        target.collapsingToolbarLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'",
                CollapsingToolbarLayout.class);
        target.svContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'",
                NestedScrollView.class);
        target.appbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'",
                AppBarLayout.class);
        target.tvLeftedTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_coupon_lefted_time, "field 'tvLeftedTime'",
                TextView.class);
        View view;
        // For clickable views the lookup and the cast are separate steps, so the raw View can be
        // stored and given a listener. The message names both the field and the handler.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.fab_coupon_barcode, "field 'fabBarcode' and method 'onBarcodeClick'");
        target.fabBarcode = butterknife.internal.Utils.castView(view, R.id.fab_coupon_barcode,
                "field 'fabBarcode'", FloatingActionButton.class);
        fabBarcodeView = view;
        // DebouncingOnClickListener ignores further clicks until the current one is handled, so a
        // quick double tap does not call onBarcodeClick twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBarcodeClick();
            }
        });
        target.ivCouponBackground = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_coupon_background, "field 'ivCouponBackground'",
                ImageView.class);
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvTitle'",
                TextView.class);
        target.tvCondition = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_coupon_condition, "field 'tvCondition'",
                TextView.class);
        target.swrUpdate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swr_coupon_udpate, "field 'swrUpdate'",
                SwipeRefreshLayout.class);
        target.tvLifetime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_coupon_lifetime, "field 'tvLifetime'",
                TextView.class);
        target.cvCouponShops = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cv_coupon_shops, "field 'cvCouponShops'",
                CardView.class);
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_coupon_email, "field 'btnCouponEmail' and method 'onEmailButtonClick'");
        target.btnCouponEmail = butterknife.internal.Utils.castView(view, R.id.btn_coupon_email,
                "field 'btnCouponEmail'", ImageButton.class);
        btnEmailView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEmailButtonClick();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_coupon_phone, "field 'btnCouponPhone' and method 'onPhoneButtonClick'");
        target.btnCouponPhone = butterknife.internal.Utils.castView(view, R.id.btn_coupon_phone,
                "field 'btnCouponPhone'", ImageButton.class);
        btnPhoneView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPhoneButtonClick();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_coupon_url, "field 'btnCouponUrl' and method 'onUrlButtonClick'");
        target.btnCouponUrl = butterknife.internal.Utils.castView(view, R.id.btn_coupon_url,
                "field 'btnCouponUrl'", ImageButton.class);
        btnUrlView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUrlButtonClick();
            }
        });
        // The all-addresses text is clickable too and routes to onAllAddressesClick.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_all_adresses, "field 'tvAllAddresses' and method 'onAllAddressesClick'");
        target.tvAllAddresses = butterknife.internal.Utils.castView(view, R.id.tv_all_adresses,
                "field 'tvAllAddresses'", TextView.class);
        tvAllAddressesView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAllAddressesClick();
            }
        });
        target.periodicGiftView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pgv, "field 'periodicGiftView'",
                PeriodicGiftView.class);
        // layoutShops is bound to the tv_shop_location container, which showCoupon empties and
        // refills with shop rows.
        target.layoutShops = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_location, "field 'layoutShops'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fields are nulled so the activity stops holding view references after unbinding.
        target.collapsingToolbarLayout = null;
        target.svContent = null;
        target.appbar = null;
        target.tvLeftedTime = null;
        target.fabBarcode = null;
        target.ivCouponBackground = null;
        target.tvTitle = null;
        target.tvCondition = null;
        target.swrUpdate = null;
        target.tvLifetime = null;
        target.cvCouponShops = null;
        target.toolbar = null;
        target.btnCouponEmail = null;
        target.btnCouponPhone = null;
        target.btnCouponUrl = null;
        target.tvAllAddresses = null;
        target.periodicGiftView = null;
        target.layoutShops = null;

        // Listeners are detached from the stored views so they stop calling into the activity.
        fabBarcodeView.setOnClickListener(null);
        fabBarcodeView = null;
        btnEmailView.setOnClickListener(null);
        btnEmailView = null;
        btnPhoneView.setOnClickListener(null);
        btnPhoneView = null;
        btnUrlView.setOnClickListener(null);
        btnUrlView = null;
        tvAllAddressesView.setOnClickListener(null);
        tvAllAddressesView = null;

        // Clearing the target marks this binding as finished.
        this.target = null;
    }
}
