/*
 * Binds UserCardActivity's annotated fields and click handlers to the views under a given root,
 * following the ButterKnife Unbinder contract. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it to the target. For the five clickable views, it also
 * attaches a DebouncingOnClickListener that forwards to the matching activity method, and it
 * remembers each of those views. unbind() reverses this: it nulls the target's fields, detaches
 * the listeners through the remembered views, then drops the target, after which a second call
 * throws.
 */
package by.welrelio.android.idiscount.ui.usercard.view;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.view.InkPageIndicator;

public class UserCardActivity_ViewBinding<T extends UserCardActivity> implements Unbinder {

    protected T target;

    /**
     * Kept apart from the target's fields so unbind can still reach these views to remove their
     * listeners after nulling the fields. moreDescView has no matching field at all.
     */
    private View llUserEmailView;
    private View llUserPhoneView;
    private View llUserCardLocationView;
    private View fabBarcodeView;
    private View moreDescView;

    public UserCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws when the id is missing or the view has the wrong
        // type; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.vpCardInfoCovers = Utils.findRequiredViewAsType(source, R.id.vp_card_info_covers, "field 'vpCardInfoCovers'", ViewPager.class);
        target.inkIndicators = Utils.findRequiredViewAsType(source, R.id.ink_indicators_card_info, "field 'inkIndicators'", InkPageIndicator.class);
        target.rlUserCardContacts = Utils.findRequiredView(source, R.id.cv_user_card_contacts, "field 'rlUserCardContacts'");
        target.tvUserCardAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_card_address, "field 'tvUserCardAddress'", TextView.class);
        target.tvUserCardPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_card_phone, "field 'tvUserCardPhone'", TextView.class);
        target.tvUserCardEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_card_email, "field 'tvUserCardEmail'", TextView.class);
        target.dividerBottomPhone = Utils.findRequiredView(source, R.id.divider_bottom_phone, "field 'dividerBottomPhone'");
        target.dividerTopPhone = Utils.findRequiredView(source, R.id.divider_top_phone, "field 'dividerTopPhone'");

        // The same view is both a field and a click source. It is looked up once, cast for the
        // field and reused for the listener, and the description names both for the error message.
        View view = Utils.findRequiredView(source, R.id.ll_user_card_email, "field 'llUserEmail' and method 'onUserCardEmailClick'");
        target.llUserEmail = Utils.castView(view, R.id.ll_user_card_email, "field 'llUserEmail'", LinearLayout.class);
        llUserEmailView = view;
        // DebouncingOnClickListener collapses rapid repeat taps, so a double tap yields one
        // doClick call rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onUserCardEmailClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_user_card_phone, "field 'llUserPhone' and method 'onUserCardPhoneClick'");
        target.llUserPhone = Utils.castView(view, R.id.ll_user_card_phone, "field 'llUserPhone'", LinearLayout.class);
        llUserPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onUserCardPhoneClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_user_card_location, "field 'llUserCardLocation' and method 'onUserCardAddressClick'");
        target.llUserCardLocation = Utils.castView(view, R.id.ll_user_card_location, "field 'llUserCardLocation'", LinearLayout.class);
        llUserCardLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onUserCardAddressClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.fab_card_info_barcode, "field 'fabBarcode' and method 'onBarcodeClick'");
        target.fabBarcode = Utils.castView(view, R.id.fab_card_info_barcode, "field 'fabBarcode'", FloatingActionButton.class);
        fabBarcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onBarcodeClick();
            }
        });

        target.swr = Utils.findRequiredViewAsType(source, R.id.srl_refresh_card, "field 'swr'", SwipeRefreshLayout.class);

        // This view is only a click source with no field, so it is found but never cast or
        // assigned to the target.
        view = Utils.findRequiredView(source, R.id.tv_user_card_more_desc, "method 'onModeClick'");
        moreDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onModeClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target marks the bindings as already cleared, so unbind works once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.vpCardInfoCovers = null;
        target.inkIndicators = null;
        target.rlUserCardContacts = null;
        target.tvUserCardAddress = null;
        target.tvUserCardPhone = null;
        target.tvUserCardEmail = null;
        target.dividerBottomPhone = null;
        target.dividerTopPhone = null;

        target.llUserEmail = null;
        target.llUserPhone = null;
        target.llUserCardLocation = null;
        target.fabBarcode = null;
        target.swr = null;

        // Listeners are removed through the saved views because the target fields were nulled just
        // above. Without this step, the views would keep calling into the activity.
        llUserEmailView.setOnClickListener(null);
        llUserEmailView = null;
        llUserPhoneView.setOnClickListener(null);
        llUserPhoneView = null;
        llUserCardLocationView.setOnClickListener(null);
        llUserCardLocationView = null;
        fabBarcodeView.setOnClickListener(null);
        fabBarcodeView = null;
        moreDescView.setOnClickListener(null);
        moreDescView = null;

        // Cleared last; this is the flag the check at the top tests.
        this.target = null;
    }
}
