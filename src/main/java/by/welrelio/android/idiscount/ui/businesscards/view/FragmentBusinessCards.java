/*
 * Fragment that shows the business-card list. After the layout is inflated it binds the views,
 * creates a BusinessCardsAdapter and asks the presenter for resolveViewType. User actions (card
 * tap, phone tap, FAB) go to the presenter obtained through getComponent(), and the presenter
 * answers through the BusinessCardsView methods. Search text filters the adapter, and the
 * resulting counts toggle a "nothing found" label. The detail and add screens are started for
 * results, and onActivityResult passes returned card ids back to the presenter.
 */
package by.welrelio.android.idiscount.ui.businesscards.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.core.mvp.component.BaseFragment;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.image.ImageLoader;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.addbcard.ActivityAddBusinessCard;
import by.welrelio.android.idiscount.ui.businesscard.ActivityBusinessCard;
import by.welrelio.android.idiscount.ui.businesscards.di.BusinessCardsModule;
import by.welrelio.android.idiscount.ui.businesscards.di.BusinessCardsPresenterProvider;
import by.welrelio.android.idiscount.ui.businesscards.model.BusinessCardModel;
import by.welrelio.android.idiscount.ui.businesscards.view.adapter.BusinessCardsAdapter;
import by.welrelio.android.idiscount.ui.fragment.RatePrompter;
import by.welrelio.android.idiscount.ui.recycler.BaseItemAdapter;
import by.welrelio.android.idiscount.ui.recycler.filter.FilterableItemAdapter;
import by.welrelio.android.idiscount.util.AppUtils;

import java.util.List;

import javax.inject.Inject;

public class FragmentBusinessCards extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, SearchView.OnQueryTextListener, BaseItemAdapter.ItemClickListener, FilterableItemAdapter.ResultCountListener, BusinessCardsView, BusinessCardsAdapter.PhoneListener {

    @Inject
    ImageLoader imageLoader;

    @Inject
    AppPreferences cardRepository;
    @Inject
    AppComponent settings;

    @BindView(R.id.wallet_empty_placeholder)
    ViewGroup vgCardsEmptyPlaceHolder;
    @BindView(R.id.rv_wallet_business_cards)
    RecyclerView rvCards;
    @BindView(R.id.fab_add_business_card)
    FloatingActionButton fabAddBusinessCard;
    @BindView(R.id.tv_wallet_nothing_founded)
    TextView tvWalletNothingFounded;

    private BusinessCardsAdapter adapter;

    /**
     * Both targets start as null and are computed together on the first offset change once the FAB
     * has a Y; later calls reuse them.
     */
    private Float fabTargetY;
    private Float placeholderTargetY;

    @Override
    public void onItemClick(Object item) {
        // The cast holds because the adapter's items are BusinessCardModel.
        onCardClicked((BusinessCardModel) item);
    }

    @Override
    protected PresenterProvider createComponent() {
        return providePresenter();
    }

    /**
     * Injects this fragment's fields first, then builds the screen's presenter component with
     * plus(new BusinessCardsModule()).
     */
    protected BusinessCardsPresenterProvider providePresenter() {
        DiscountApp.get(getContext()).getAppComponent()
            .inject(this);
        return DiscountApp.get(getContext()).getAppComponent()
                .plus(new BusinessCardsModule());
    }

    @Override
    protected void setupViews() {
        DiscountApp.get(getContext()).getAppComponent()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // Must run after ButterKnife.bind, because rvCards is bound there. This fragment serves as
        // the adapter's listeners.
        adapter = new BusinessCardsAdapter(getLayoutInflater(savedInstanceState), imageLoader, this, this, this);
        rvCards.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is attached before resolveViewType is requested, so presenter callbacks such
        // as showCards find a non-null adapter.
        rvCards.setAdapter(adapter);

        ((BusinessCardsPresenterProvider) getComponent()).getPresenter().resolveViewType();
    }

    @OnClick(R.id.fab_add_business_card)
    public void onFabAddBusinessCardClick() {
        ((BusinessCardsPresenterProvider) getComponent()).getPresenter().onAddCardClick();
    }

    // Keeps the FAB and the empty placeholder in place while the app bar scrolls.
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // While the FAB's Y is still 0, nothing is moved and nothing is cached.
        if (fabAddBusinessCard.getY() != 0) {
            if (fabTargetY == null) {
                // FAB target = parent height - dpToPx(16) - action bar size - FAB height. With a
                // parent of 1920, dpToPx(16) of 48, an action bar of 168 and a FAB of 168, this
                // gives 1536.
                fabTargetY =
                        (float) (((FrameLayout) fabAddBusinessCard.getParent()).getHeight()
                        - AppUtils.dpToPx(16)
                        - getResources().getDimensionPixelSize(R.dimen.action_bar_size))
                        - fabAddBusinessCard.getHeight();
                // The placeholder target is its current Y raised by one action bar size.
                placeholderTargetY = vgCardsEmptyPlaceHolder.getY() -
                        getResources().getDimensionPixelSize(R.dimen.action_bar_size);
            }
            // verticalOffset is 0 when the AppBarLayout is fully expanded and negative as it
            // collapses, so subtracting it moves the view down. An offset of -100 puts the FAB at
            // 1636.
            fabAddBusinessCard.setY(fabTargetY - verticalOffset);
            vgCardsEmptyPlaceHolder.setY(placeholderTargetY - verticalOffset);
        }
    }

    public void onCardClicked(BusinessCardModel card) {
        ((BusinessCardsPresenterProvider) getComponent()).getPresenter().onCardClick(card.getId());
    }

    @Override
    public void dial(String phone) {
        ((BusinessCardsPresenterProvider) getComponent()).getPresenter().onPhoneClick(phone);
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        // Returning false leaves submit handling to SearchView; filtering already happens on every
        // change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on each keystroke, and returning true marks the change as handled.
        adapter.filterBy(newText);
        return true;
    }

    @Override
    public void onResultCount(int count) {
        // The "nothing found" label shows only when there are no matches and the empty-list
        // placeholder is hidden, so the two never appear together.
        tvWalletNothingFounded.setVisibility(count == 0 && vgCardsEmptyPlaceHolder.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCards(List<BusinessCardModel> models) {
        adapter.setItems(models);
    }

    @Override
    public void scrollToCard(BusinessCardModel businessCardModel) {
        // addCard returns the index at which the card landed, and the list scrolls to that index.
        int position = adapter.addCard(businessCardModel);
        rvCards.getLayoutManager().scrollToPosition(position);
    }

    @Override
    public void removeCard(long businessCardId) {
        adapter.removeCard(businessCardId);
        // When the last card is removed the empty placeholder is shown; the placeholder is hidden
        // again only through hideEmptyState.
        if (adapter.getItemCount() == 0) {
            showEmptyState();
        }
    }

    @Override
    public void updateCard(BusinessCardModel model) {
        adapter.updateCard(model);
    }

    @Override
    public void hideEmptyState() {
        vgCardsEmptyPlaceHolder.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        vgCardsEmptyPlaceHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void openCardDetails(int id) {
        // Request code 201 is matched in onActivityResult against result codes 203 and 202.
        startActivityForResult(ActivityBusinessCard.createIntent(getContext(), id), 201);
    }

    @Override
    public void showMessage(String message) {
        AppUtils.copyToClipboard(getActivity(), message);
    }

    @Override
    public void openAddCard() {
        // Request code 103 is matched in onActivityResult against result code 105.
        startActivityForResult(ActivityAddBusinessCard.createIntent(getContext()), 103);
    }

    @Override
    public void showError() {
        showErrorMessage(R.string.error_message_error_happen);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routing: 103 with 105 shows the rate prompt and then opens the card; 201 with 203 edits
        // the card; 201 with 202 shows card details; 500 with 501 opens the card. Each step needs
        // a KEY_BUSINESS_CARD_ID extra, so the -1 default is never passed on. Other combinations
        // are ignored.
        if (requestCode == 103) {
            if (resultCode == 105) {
                // The rate prompt runs even when no card id comes back.
                RatePrompter.showIfNeeded(getActivity(), cardRepository, settings);

                if (data != null && data.hasExtra("KEY_BUSINESS_CARD_ID")) {
                    ((BusinessCardsPresenterProvider) getComponent()).getPresenter().openCard(data.getLongExtra("KEY_BUSINESS_CARD_ID", -1L));
                }
            }
        } else if (requestCode == 201) {
            if (resultCode == 203) {
                if (data != null && data.hasExtra("KEY_BUSINESS_CARD_ID")) {
                    ((BusinessCardsPresenterProvider) getComponent()).getPresenter().editCard(data.getLongExtra("KEY_BUSINESS_CARD_ID", -1L));
                }
            } else if (resultCode == 202) {
                if (data != null && data.hasExtra("KEY_BUSINESS_CARD_ID")) {
                    ((BusinessCardsPresenterProvider) getComponent()).getPresenter().showCardDetails(data.getLongExtra("KEY_BUSINESS_CARD_ID", -1L));
                }
            }
        } else if (requestCode == 500) {
            if (resultCode == 501
                && data != null && data.hasExtra("KEY_BUSINESS_CARD_ID")) {
                ((BusinessCardsPresenterProvider) getComponent()).getPresenter().openCard(data.getLongExtra("KEY_BUSINESS_CARD_ID", -1L));
            }
        }
    }
}
