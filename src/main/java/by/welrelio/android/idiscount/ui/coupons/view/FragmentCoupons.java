/*
 * Coupons list screen that implements CouponsView and forwards user actions to a presenter taken
 * from the component built in createCouponsPresenter. That method injects the image loader and
 * builds the presenter component. onViewCreated then binds the views, wires swipe-to-refresh and a
 * CouponsAdapter, and asks the presenter to start with resolveViewType. Refresh swipes and row
 * clicks go to the presenter, search text filters the adapter locally, and the adapter's result
 * count drives the nothing-found placeholder. The hosting Context must implement CouponsListener,
 * which notifyParentRefresh calls.
 */
package by.welrelio.android.idiscount.ui.coupons.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.mvp.component.BaseFragment;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.image.ImageLoader;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.recycler.BaseItemAdapter.ItemClickListener;
import by.welrelio.android.idiscount.ui.recycler.filter.FilterableItemAdapter.ResultCountListener;
import by.welrelio.android.idiscount.ui.coupon.view.ActivityCoupon;
import by.welrelio.android.idiscount.ui.coupons.di.CouponsModule;
import by.welrelio.android.idiscount.ui.coupons.di.CouponsPresenterFactory;
import by.welrelio.android.idiscount.ui.coupons.model.CouponModel;
import by.welrelio.android.idiscount.ui.coupons.view.adapter.CouponsAdapter;

import java.util.List;

public class FragmentCoupons extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        SearchView.OnQueryTextListener,
        ItemClickListener,
        ResultCountListener,
        CouponsView {

    /**
     * Set by the members injector when createCouponsPresenter calls inject, then passed to the
     * adapter in onViewCreated.
     */
    ImageLoader dataManager;

    @BindView(R.id.swr_coupons)
    SwipeRefreshLayout swr;

    @BindView(R.id.rv_coupons)
    RecyclerView rvCoupons;

    @BindView(R.id.ll_no_coupons)
    LinearLayout llNoCoupons;

    @BindView(R.id.tv_coupons_nothing_founded)
    TextView tvNothingFoundedPlaceHolder;

    private CouponsListener parentListener;

    private CouponsAdapter adapter;

    @Override
    protected PresenterProvider createComponent() {
        return createCouponsPresenter();
    }

    /**
     * Injection runs before the module is added, so dataManager is filled whenever this component
     * is created.
     */
    protected CouponsPresenterFactory createCouponsPresenter() {
        DiscountApp.get(getContext())
                .getAppComponent()
                .inject(this);

        return DiscountApp.get(getContext())
                .getAppComponent()
                .plus(new CouponsModule());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement CouponsListener makes this cast throw ClassCastException.
        parentListener = (CouponsListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupons, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any use of swr, rvCoupons or the placeholder views below.
        ButterKnife.bind(this, view);

        swr.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        swr.setOnRefreshListener(this);

        adapter = new CouponsAdapter(getLayoutInflater(savedInstanceState), dataManager, this, this);

        rvCoupons.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCoupons.setAdapter(adapter);

        CouponsPresenterFactory factory = (CouponsPresenterFactory) getComponent();
        // Called after the adapter is attached, so presenter callbacks that fill or update the
        // list find it ready.
        factory.getPresenter().resolveViewType();
    }

    @Override
    public void onItemClick(Object model) {
        onCouponClick((CouponModel) model);
    }

    public void onCouponClick(CouponModel item) {
        ((CouponsPresenterFactory) getComponent()).getPresenter().onCouponClicked(item);
    }

    @Override
    public void onRefresh() {
        ((CouponsPresenterFactory) getComponent()).getPresenter().refreshCoupons();
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        adapter.filterBy(s);
        return true;
    }

    @Override
    public void onResultCount(int count) {
        // The nothing-found text shows only when the filter leaves no rows and the no-coupons
        // panel is hidden, so the two empty messages never show together.
        tvNothingFoundedPlaceHolder.setVisibility(count == 0 && llNoCoupons.getVisibility() == View.GONE
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCoupons(List<CouponModel> items) {
        adapter.setItems(items);
    }

    @Override
    public void addCoupon(CouponModel model) {
        adapter.addCoupon(model);
        // Brings the list back to its first row after adding.
        rvCoupons.getLayoutManager().scrollToPosition(0);
    }

    @Override
    public void updateCoupon(CouponModel model) {
        adapter.updateCoupon(model);
    }

    @Override
    public void notifyParentRefresh() {
        // Passes the refresh request to the host captured in onAttach.
        parentListener.onRefreshRequested();
    }

    @Override
    public void showNoCoupons() {
        llNoCoupons.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoCoupons() {
        llNoCoupons.setVisibility(View.GONE);
    }

    @Override
    public void hideRefreshing() {
        swr.setRefreshing(false);
    }

    @Override
    public void showCouponDetails(long id) {
        startActivity(ActivityCoupon.createIntent(getContext(), (int) id));
    }

    @Override
    public void showUpdateSuccess() {
        showMessage(R.string.information_succesffully_updated);
    }

    @Override
    public void showNoInternetError() {
        showMessage(R.string.error_message_check_internet_connection);
    }

    @Override
    public void showGenericError() {
        showMessage(R.string.error_message_error_happen);
    }

    /**
     * Implemented by the hosting Context; onAttach casts to it.
     */
    public interface CouponsListener {

        void onRefreshRequested();
    }
}
