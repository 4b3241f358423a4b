/*
 * Shows the user's bank cards as a vertical RecyclerView list and receives the card list from a
 * presenter through showCards. The fragment supplies a screen-level component built on the
 * app-wide component, and onViewCreated later casts it back to BankCardsViewInjector to reach the
 * presenter and call resolveViewType. Before that call, onViewCreated binds the views, builds the
 * adapter with this fragment as the click and result-count listener and hands it the injected
 * imageLoader. The adapter keeps that ImageLoader reference for every row, so injection must
 * already have run by then.
 */
package by.welrelio.android.idiscount.ui.bankcards.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.mvp.component.BaseFragment;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.image.ImageLoader;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.bankcards.di.BankCardsModule;
import by.welrelio.android.idiscount.ui.bankcards.di.BankCardsViewInjector;
import by.welrelio.android.idiscount.ui.bankcards.model.BankCardModel;
import by.welrelio.android.idiscount.ui.bankcards.view.adapter.BankCardsAdapter;
import by.welrelio.android.idiscount.ui.recycler.BaseItemAdapter.ItemClickListener;
import by.welrelio.android.idiscount.ui.recycler.filter.FilterableItemAdapter.ResultCountListener;

import java.util.List;

import javax.inject.Inject;

public class BankCardsFragment extends BaseFragment
        implements SearchView.OnQueryTextListener,
        ItemClickListener<BankCardModel>,
        ResultCountListener,
        BankCardsView {

    /**
     * Filled by ButterKnife.bind in onViewCreated, so these view fields are null before that call.
     */
    @BindView(R.id.rv_bank_cards)
    RecyclerView rvBankCards;
    @BindView(R.id.swr_refresh_bank_card)
    SwipeRefreshLayout swr;
    /**
     * Set when setupViews injects the fragment and passed into the adapter in onViewCreated.
     */
    @Inject
    ImageLoader imageLoader;

    /**
     * Null until onViewCreated runs, so showCards must not be called before the view exists.
     */
    private BankCardsAdapter adapter;

    @Override
    protected PresenterProvider createComponent() {
        // onViewCreated casts getComponent() to BankCardsViewInjector, so whatever this returns
        // must be of that type.
        return createBankCardsComponent();
    }

    /**
     * Protected and overridable, so a subclass can supply its own injector.
     */
    protected BankCardsViewInjector createBankCardsComponent() {
        // Each call builds a new subcomponent of the app component with a fresh BankCardsModule.
        return DiscountApp.get(getContext()).getAppComponent().plus(new BankCardsModule());
    }

    // Injects the fields of this fragment
    @Override
    protected void setupViews() {
        DiscountApp.get(getContext())
                .getAppComponent()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_bank_cards, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before rvBankCards and swr are used below, or they are still null.
        ButterKnife.bind(this, view);
        // The fragment is passed twice, once as the item click listener and once as the filter
        // result-count listener.
        adapter = new BankCardsAdapter(
                getLayoutInflater(savedInstanceState),
                this,
                this,
                imageLoader
        );
        rvBankCards.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBankCards.setAdapter(adapter);
        // Turns off the pull-to-refresh gesture, so swiping down starts no refresh.
        swr.setEnabled(false);
        ((BankCardsViewInjector) getComponent()).getPresenter().resolveViewType();
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }

    @Override
    public void onItemClick(BankCardModel bankCard) {

    }

    @Override
    public void onResultCount(int count) {

    }

    @Override
    public void showCards(List<BankCardModel> bankCardModelList) {
        // Replaces the adapter's current items with the list the presenter delivers.
        adapter.setItems(bankCardModelList);
    }
}
