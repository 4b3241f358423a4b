/*
 * Connects ClubCardActivity's view fields and click handlers to a layout, and unbind reverses
 * this. The constructor looks up every view by id, casts it to the field's type and assigns it.
 * The filter button and the barcode FAB also get click listeners that call onFilterPartnersClick
 * and onFabClick. Their views are kept so that unbind can detach those listeners. unbind may run
 * at most once after construction, because a second call throws IllegalStateException.
 */
package by.welrelio.android.idiscount.ui.clubcard.view;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.view.CardView;

public class ClubCardActivity_ViewBinding<T extends ClubCardActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View btnFilterPartnersView;

    private View fabBarcodeView;

    public ClubCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field from its description string if the
        // id is absent from the layout or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.cvClubLogo = Utils.findRequiredViewAsType(source, R.id.cv_club_logo, "field 'cvClubLogo'", CardView.class);
        view = Utils.findRequiredView(source, R.id.btn_partners_filter, "field 'btnFilterPartners' and method 'onFilterPartnersClick'");
        target.btnFilterPartners = Utils.castView(view, R.id.btn_partners_filter, "field 'btnFilterPartners'", Button.class);
        btnFilterPartnersView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFilterPartnersClick();
            }
        });
        target.rvClubPartners = Utils.findRequiredViewAsType(source, R.id.rv_club_partners, "field 'rvClubPartners'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fab_card_info_barcode, "field 'fabBarcode' and method 'onFabClick'");
        target.fabBarcode = Utils.castView(view, R.id.fab_card_info_barcode, "field 'fabBarcode'", FloatingActionButton.class);
        fabBarcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFabClick();
            }
        });
        target.swrRefreshClubCard = Utils.findRequiredViewAsType(source, R.id.swr_refresh_club_card, "field 'swrRefreshClubCard'", SwipeRefreshLayout.class);
        target.tvPartnersNothingFounded = Utils.findRequiredViewAsType(source, R.id.tv_partners_nothing_founded, "field 'tvPartnersNothingFounded'", TextView.class);
        target.cvPartners = Utils.findRequiredViewAsType(source, R.id.cv_partners, "field 'cvPartners'", android.support.v7.widget.CardView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // this.target is nulled at the end of unbind, so this guard makes a second call fail
        // instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.cvClubLogo = null;
        target.btnFilterPartners = null;
        target.rvClubPartners = null;
        target.fabBarcode = null;
        target.swrRefreshClubCard = null;
        target.tvPartnersNothingFounded = null;
        target.cvPartners = null;

        // The listeners are removed so that the views no longer call back into the activity after
        // unbinding.
        btnFilterPartnersView.setOnClickListener(null);
        btnFilterPartnersView = null;
        fabBarcodeView.setOnClickListener(null);
        fabBarcodeView = null;

        this.target = null;
    }
}
