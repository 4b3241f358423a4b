/*
 * Binds the card screen's views from a root view onto a BaseCardActivity and wires five of them to
 * the activity's click handlers. The constructor looks up each id with Utils.findRequiredView or
 * findRequiredViewAsType, which fail when a view is absent or of the wrong type, and stores each
 * result directly in the activity's fields. unbind reverses this: it nulls every bound field,
 * detaches the listeners and drops the target. It may therefore be called only once per binding,
 * and only after the constructor has completed.
 */
package by.welrelio.android.idiscount.ui.card.view;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.view.CardView;
import by.welrelio.android.idiscount.ui.view.PointsView;

public class BaseCardActivity_ViewBinding<T extends BaseCardActivity> implements Unbinder {
    /**
     * Set to null in unbind; a null value means the bindings are already gone and makes a second
     * unbind throw.
     */
    protected T target;

    // Views with click listeners, released again in unbind()
    private View phoneView;

    private View mailView;

    private View browserView;

    private View barcodeView;

    private View allAddressesView;

    /**
     * source is the root view searched for every id; target is final so the anonymous listeners
     * below can call back into it.
     */
    public BaseCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view so one reference can be cast into a field, remembered for
        // unbind and given a listener.
        View view;
        // Each description string only names the field in the error raised when the id is missing
        // or the view has another type.
        target.toolbarCard = Utils.findRequiredViewAsType(source, R.id.toolbarCard, "field 'toolbarCard'", Toolbar.class);
        target.cvCardImage = Utils.findRequiredViewAsType(source, R.id.cv_card_image, "field 'cvCardImage'", CardView.class);
        target.ctlPartnerLogo = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'ctlPartnerLogo'", CollapsingToolbarLayout.class);
        target.toolbarPartner = Utils.findRequiredViewAsType(source, R.id.toolbarPartner, "field 'toolbarPartner'", Toolbar.class);
        target.ivPartnerLogo = Utils.findRequiredViewAsType(source, R.id.iv_partner_logo, "field 'ivPartnerLogo'", ImageView.class);
        target.ivBackgroundLogo = Utils.findRequiredViewAsType(source, R.id.iv_partner_background, "field 'ivBackgroundLogo'", ImageView.class);
        target.tvPartnerFullname = Utils.findRequiredViewAsType(source, R.id.tv_partner_full_name, "field 'tvPartnerFullname'", TextView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
        target.flPartnerFavorite = Utils.findRequiredViewAsType(source, R.id.fl_partner_favorite, "field 'flPartnerFavorite'", FrameLayout.class);
        target.cbPartnerFavourite = Utils.findRequiredViewAsType(source, R.id.cb_partner_favourite, "field 'cbPartnerFavourite'", CheckBox.class);
        target.swrRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh_card, "field 'swrRefresh'", SwipeRefreshLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.fl_progress_content, "field 'progress'", FrameLayout.class);
        // Kept as a plain View, so no type check is done for it.
        target.main = Utils.findRequiredView(source, R.id.sv_main, "field 'main'");
        // Fully qualified to tell the support library CardView apart from the app's own CardView
        // imported above.
        target.cvFixedDiscount = Utils.findRequiredViewAsType(source, R.id.cv_fixed_discount, "field 'cvFixedDiscount'", android.support.v7.widget.CardView.class);
        target.cvAccumulativeDiscount = Utils.findRequiredViewAsType(source, R.id.cv_discount_funded, "field 'cvAccumulativeDiscount'", android.support.v7.widget.CardView.class);
        target.pointsView = Utils.findRequiredViewAsType(source, R.id.pv, "field 'pointsView'", PointsView.class);
        target.cvAddress = Utils.findRequiredViewAsType(source, R.id.cv_all_addresses, "field 'cvAddress'", android.support.v7.widget.CardView.class);
        target.tvFullMainLocationName = Utils.findRequiredViewAsType(source, R.id.tv_full_main_location_name, "field 'tvFullMainLocationName'", TextView.class);
        target.tvMainLocation = Utils.findRequiredViewAsType(source, R.id.tv_main_location, "field 'tvMainLocation'", TextView.class);
        // Lookup and cast are split so the same View can also get a click listener; the
        // description names both the field and the method for a clearer error.
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onPhoneClick'");
        target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        phoneView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the
        // main thread, so a quick double tap calls onPhoneClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhoneClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mail, "field 'ivMail' and method 'onEmailClick'");
        target.ivMail = Utils.castView(view, R.id.iv_mail, "field 'ivMail'", ImageView.class);
        mailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmailClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_browser, "field 'ivBrowser' and method 'onUrlClick'");
        target.ivBrowser = Utils.castView(view, R.id.iv_browser, "field 'ivBrowser'", ImageView.class);
        browserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUrlClick();
            }
        });
        target.cvPushCard = Utils.findRequiredViewAsType(source, R.id.cv_push_card, "field 'cvPushCard'", android.support.v7.widget.CardView.class);
        target.swPush = Utils.findRequiredViewAsType(source, R.id.sw_push, "field 'swPush'", SwitchCompat.class);
        target.rvShopItems = Utils.findRequiredViewAsType(source, R.id.rv_shop_items, "field 'rvShopItems'", RecyclerView.class);
        // Both are kept as plain View, so any view type with these ids is accepted.
        target.rlVkontakteGoods = Utils.findRequiredView(source, R.id.cv_vkontakte_goods, "field 'rlVkontakteGoods'");
        target.showVkontakteGoods = Utils.findRequiredView(source, R.id.btn_show_goods, "field 'showVkontakteGoods'");
        view = Utils.findRequiredView(source, R.id.fab_card_info_barcode, "field 'fabCardInfoBarcode' and method 'onBarcodeClick'");
        target.fabCardInfoBarcode = Utils.castView(view, R.id.fab_card_info_barcode, "field 'fabCardInfoBarcode'", FloatingActionButton.class);
        barcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBarcodeClick();
            }
        });
        // Only a listener is bound here; no activity field receives this view, so unbind only has
        // to detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_all_adresses, "method 'onAllAddressesClick'");
        allAddressesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllAddressesClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local so the null check and the clearing below work on one reference.
        T target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the activity drop its view references; any later use of them by
        // the activity sees null.
        target.toolbarCard = null;
        target.cvCardImage = null;
        target.ctlPartnerLogo = null;
        target.toolbarPartner = null;
        target.ivPartnerLogo = null;
        target.ivBackgroundLogo = null;
        target.tvPartnerFullname = null;
        target.appBar = null;
        target.flPartnerFavorite = null;
        target.cbPartnerFavourite = null;
        target.swrRefresh = null;
        target.progress = null;
        target.main = null;
        target.cvFixedDiscount = null;
        target.cvAccumulativeDiscount = null;
        target.pointsView = null;
        target.cvAddress = null;
        target.tvFullMainLocationName = null;
        target.tvMainLocation = null;
        target.ivPhone = null;
        target.ivMail = null;
        target.ivBrowser = null;
        target.cvPushCard = null;
        target.swPush = null;
        target.rvShopItems = null;
        target.rlVkontakteGoods = null;
        target.showVkontakteGoods = null;
        target.fabCardInfoBarcode = null;

        // Removing the listeners breaks the link from each view back to the anonymous classes that
        // hold target.
        phoneView.setOnClickListener(null);
        phoneView = null;
        mailView.setOnClickListener(null);
        mailView = null;
        browserView.setOnClickListener(null);
        browserView = null;
        barcodeView.setOnClickListener(null);
        barcodeView = null;
        allAddressesView.setOnClickListener(null);
        allAddressesView = null;

        // Cleared last; this is what makes the check at the top of unbind reject any later call.
        this.target = null;
    }
}
