/*
 * Shows the user's cards in a searchable, pull-to-refresh list and acts as the view of the cards
 * presenter. Every user action (card click, refresh, add buttons, results from opened screens) is
 * forwarded to the presenter taken from the component. The presenter answers through the CardsView
 * methods, most of which delegate to CardsAdapter. The floating add menu and the empty-state panel
 * are repositioned to follow the collapsing app bar. The hosting activity must implement
 * HostCallback.
 */
package by.welrelio.android.idiscount.ui.cards.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.component.BaseFragment;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.image.ImageLoader;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.repository.sync.SyncStore;
import by.welrelio.android.idiscount.ui.addusercard.view.AddUserCardActivity;
import by.welrelio.android.idiscount.ui.card.view.BaseCardActivity;
import by.welrelio.android.idiscount.ui.cards.di.CardsInjector;
import by.welrelio.android.idiscount.ui.cards.di.CardsModule;
import by.welrelio.android.idiscount.ui.cards.model.CardModel;
import by.welrelio.android.idiscount.ui.cards.view.adapter.CardsAdapter;
import by.welrelio.android.idiscount.ui.clubcard.view.ClubCardActivity;
import by.welrelio.android.idiscount.ui.fragment.RatePrompter;
import by.welrelio.android.idiscount.ui.qrscanner.view.QrScannerActivity;
import by.welrelio.android.idiscount.ui.recycler.BaseItemAdapter;
import by.welrelio.android.idiscount.ui.recycler.filter.FilterableItemAdapter;
import by.welrelio.android.idiscount.ui.usercard.view.UserCardActivity;
import by.welrelio.android.idiscount.util.AppUtils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.List;

import javax.inject.Inject;

public class FragmentCards extends BaseFragment implements AppBarLayout.OnOffsetChangedListener,
        SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener,
        BaseItemAdapter.ItemClickListener, FilterableItemAdapter.ResultCountListener,
        CardsView {

    /**
     * Must be implemented by the hosting activity. onAttach casts the context to this type and
     * fails with ClassCastException otherwise. Its only caller is notifyHost.
     */
    public interface HostCallback {

        void onHostAction();

    }

    @BindView(R.id.rl_no_cards)
    RelativeLayout rlNoCards;
    @BindView(R.id.swr_refresh_discounts)
    SwipeRefreshLayout swr;
    @BindView(R.id.rv_cards)
    RecyclerView rvCards;
    @BindView(R.id.fab_add_card)
    FloatingActionMenu fabAddCard;
    @BindView(R.id.tv_cards_nothing_founded)
    TextView tvCardsNothingFounded;

    @Inject
    ImageLoader imageLoader;
    @Inject
    AppPreferences prefs;
    @Inject
    AppComponent appComponent;

    /**
     * Items coming from the adapter are expected to be CardModel instances; anything else fails
     * the cast.
     */
    @Override
    public void onItemClick(Object o) {
        selectCard((CardModel) o);
    }

    /**
     * Set in onAttach, so calling notifyHost before attachment hits a null reference.
     */
    private HostCallback host;

    private CardsAdapter adapter;
    /**
     * Boxed so that null means the start positions have not been measured yet. Both positions are
     * set together.
     */
    private Float fabStartY;
    private Float noCardsStartY;

    @Override
    protected PresenterProvider createComponent() {
        return createCardsPresenter();
    }

    protected CardsInjector createCardsPresenter() {
        DiscountApp.get(getContext()).getAppComponent().inject(this);
        return DiscountApp.get(getContext()).getAppComponent().plus(new CardsModule());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.host = (HostCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discount_cards, container, false);
    }

    /**
     * Order matters here. Views are bound and the adapter is attached before the presenter is told
     * the view is ready, because presenter callbacks such as showCards go straight to the adapter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        ((FloatingActionButton) view.findViewById(R.id.fab_add_card_manually))
                .setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_add_dcard_grey));
        ((FloatingActionButton) view.findViewById(R.id.fab_add_card_qr))
                .setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.qrcode_scan_grey));

        // imageLoader must already be injected by createCardsPresenter by the time this line runs.
        adapter = new CardsAdapter(getLayoutInflater(savedInstanceState), imageLoader, this, this);
        rvCards.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCards.setAdapter(adapter);

        swr.setColorSchemeResources(R.color.colorPrimary);
        swr.setOnRefreshListener(this);

        ((CardsInjector) getComponent()).getPresenter().onViewReady();
    }

    @OnClick(R.id.fab_add_card_manually)
    public void onFabAddCardManuallyClick() {
        ((CardsInjector) getComponent()).getPresenter().onAddCardManuallyClick();
    }

    @OnClick(R.id.fab_add_card_qr)
    public void onFabAddCardQrClick() {
        ((CardsInjector) getComponent()).getPresenter().onAddCardQrClick();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // A Y of 0 is taken to mean the menu has not been laid out yet, so nothing is measured or
        // moved before then.
        if (fabAddCard.getY() != 0) {
            // start positions are measured once, after the first layout
            if (fabStartY == null) {
                // Example: a parent height of 1920, 16dp as 48px, an action bar of 168px and a
                // menu height of 200px give 1920 - 48 - 168 - 200 = 1504.
                fabStartY = (float) (((CoordinatorLayout) fabAddCard.getParent()).getHeight()
                        - AppUtils.dpToPx(16)
                        - getResources().getDimensionPixelSize(R.dimen.action_bar_size))
                        - fabAddCard.getHeight();
                noCardsStartY = rlNoCards.getY() - getResources().getDimensionPixelSize(R.dimen.action_bar_size);
            }
            // AppBarLayout reports 0 when fully expanded and negative values while collapsing. So
            // an offset of -100 puts the menu at 1504 + 100 = 1604, shifting it and the empty
            // panel down by the collapsed amount.
            fabAddCard.setY(fabStartY - offset);
            rlNoCards.setY(noCardsStartY - offset);
        }
    }

    @Override
    public void onRefresh() {
        ((CardsInjector) getComponent()).getPresenter().onRefresh();
    }

    public void selectCard(CardModel discount) {
        ((CardsInjector) getComponent()).getPresenter().onCardClick(discount);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling. Filtering already
        // happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on every text change and reports the change as handled.
        adapter.filterBy(newText);
        return true;
    }

    @Override
    public void onResultCount(int count) {
        // The not-found text is shown only when the filter matched nothing and the no-cards panel
        // is hidden, so it does not stack on top of that panel.
        tvCardsNothingFounded.setVisibility(count == 0 && rlNoCards.getVisibility() == View.GONE
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCards(List<CardModel> cards) {
        adapter.setItems(cards);
    }

    @Override
    public void scrollToCard(CardModel card) {
        // addCard returns the card's position, or -1. On -1 the scroll position is left as it is.
        final int position = adapter.addCard(card);
        if (position != -1) {
            rvCards.getLayoutManager().scrollToPosition(position);
        }
    }

    @Override
    public void hideRefreshing() {
        swr.setRefreshing(false);
    }

    @Override
    public void showNoCards() {
        rlNoCards.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoCards() {
        rlNoCards.setVisibility(View.GONE);
    }

    @Override
    public void openUserCard(long id) {
        // Request code 1 is matched in onActivityResult, which handles the edit and delete
        // results.
        startActivityForResult(UserCardActivity.getStartIntent(getContext(), id), 1);
    }

    @Override
    public void openCardByType(long id, int type) {
        // Uses the same numeric types as CardMapper: 1 is fixed, 2 is accumulative and 5 is
        // points. Any other value, such as the 0 given to user and club cards, opens nothing.
        switch (type) {
            case 1:
                startActivity(BaseCardActivity.createIntent(getActivity(), id,
                        BaseCardActivity.CardType.FIXED, BaseCardActivity.CardMode.CARD));
                break;
            case 2:
                startActivity(BaseCardActivity.createIntent(getActivity(), id,
                        BaseCardActivity.CardType.ACCUMULATIVE, BaseCardActivity.CardMode.CARD));
                break;
            case 5:
                startActivity(BaseCardActivity.createIntent(getActivity(), id,
                        BaseCardActivity.CardType.POINTS, BaseCardActivity.CardMode.CARD));
                break;
        }
    }

    @Override
    public void openClubCard(long id) {
        startActivity(ClubCardActivity.createIntent(getActivity(), id));
    }

    @Override
    public void openAddCardManually() {
        fabAddCard.close(false);
        // Request code 107 sends the add result to onActivityResult.
        startActivityForResult(AddUserCardActivity.newIntent(getContext(), -1L), 107);
    }

    @Override
    public void openQrScanner() {
        fabAddCard.close(false);
        // Started without a request code, so the scanner's result never reaches onActivityResult.
        startActivity(QrScannerActivity.createIntent(getContext()));
    }

    @Override
    public void removeCard(long id) {
        adapter.removeUserCard(id);
    }

    @Override
    public void replaceUserCard(CardModel card) {
        adapter.replaceUserCard(card);
    }

    @Override
    public void updateCard(CardModel card) {
        adapter.updateCard(card);
    }

    @Override
    public void notifyHost() {
        host.onHostAction();
    }

    @Override
    public void applyRepositoryChange(SyncStore.SyncState state) {
        adapter.applyCardUpdate(state);
    }

    @Override
    public void showCardsUpdatedMessage() {
        showToast(R.string.cards_screen_message_cards_were_updated);
    }

    @Override
    public void showConnectionError() {
        showToast(R.string.error_message_check_internet_connection);
    }

    @Override
    public void showGenericError() {
        showToast(R.string.error_message_error_happen);
    }

    // request 1: user card screen, request 107: add card screen
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 2 is forwarded as an update and result 3 as a deletion. Any other code is
        // ignored.
        if (requestCode == 1) {
            if (resultCode == 2) {
                // The hasExtra check means the -1 default is never passed on. A result without a
                // card id is dropped.
                if (data != null && data.hasExtra("KEY_USER_CARD_ID")) {
                    ((CardsInjector) getComponent()).getPresenter().onUserCardUpdated(
                            data.getLongExtra("KEY_USER_CARD_ID", -1)
                    );
                }
            } else if (resultCode == 3) {
                if (data != null && data.hasExtra("KEY_USER_CARD_ID")) {
                    ((CardsInjector) getComponent()).getPresenter().onUserCardDeleted(
                            data.getLongExtra("KEY_USER_CARD_ID", -1)
                    );
                }
            }
        } else if (requestCode == 107) {
            // Only result 106 counts. The rating prompt is considered even when the result carries
            // no card id.
            if (resultCode == 106) {
                RatePrompter.showIfNeeded(getActivity(), prefs, appComponent);
                if (data != null && data.hasExtra("KEY_USER_CARD_ID")) {
                    ((CardsInjector) getComponent()).getPresenter().onUserCardAdded(
                            data.getLongExtra("KEY_USER_CARD_ID", -1)
                    );
                }
            }
        }
    }

}
