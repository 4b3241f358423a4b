/*
 * Shows one club card: it reads the card id from the launching intent and asks the presenter to
 * load it, and the presenter answers through the ClubCardView callbacks, with showClubCard filling
 * in the title, logo, partner list and barcode. The partner list can be searched from the toolbar
 * and filtered through FilterActivity. Both act on the adapter that showClubCard builds, so
 * neither does anything until a card has been shown. Tapping a partner opens its card screen, and
 * on return the favourite flag it reports is written back into the list. Swipe-to-refresh reloads
 * the card through the presenter.
 */
package by.welrelio.android.idiscount.ui.clubcard.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.mvp.component.BaseActivity;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.image.ImageLoader;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.barcode.view.BarcodeActivity;
import by.welrelio.android.idiscount.ui.card.view.BaseCardActivity;
import by.welrelio.android.idiscount.ui.clubcard.model.ClubCardData;
import by.welrelio.android.idiscount.ui.clubcard.model.ClubCardData.ClubPartnerItem;
import by.welrelio.android.idiscount.ui.clubcard.di.ClubCardContract;
import by.welrelio.android.idiscount.ui.clubcard.di.ClubCardModule;
import by.welrelio.android.idiscount.ui.clubcard.view.adapter.ClubPartnersAdapterRef;
import by.welrelio.android.idiscount.ui.filter.FilterActivity;
import by.welrelio.android.idiscount.ui.recycler.BaseItemAdapter;
import by.welrelio.android.idiscount.ui.recycler.filter.FilterableItemAdapter;
import by.welrelio.android.idiscount.ui.view.CardView;

import com.bumptech.glide.Glide;

public class ClubCardActivity extends BaseActivity
        implements BaseItemAdapter.ItemClickListener<ClubPartnerItem>,
        FilterableItemAdapter.ResultCountListener, ClubPartnersAdapterRef.FavouriteChangeListener, ClubCardView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cv_club_logo)
    CardView cvClubLogo;
    @BindView(R.id.btn_partners_filter)
    Button btnFilterPartners;
    @BindView(R.id.rv_club_partners)
    RecyclerView rvClubPartners;
    @BindView(R.id.fab_card_info_barcode)
    FloatingActionButton fabBarcode;
    @BindView(R.id.swr_refresh_club_card)
    SwipeRefreshLayout swrRefreshClubCard;
    @BindView(R.id.tv_partners_nothing_founded)
    TextView tvPartnersNothingFounded;
    @BindView(R.id.cv_partners)
    android.support.v7.widget.CardView cvPartners;
    /**
     * Image loader handed to each partners adapter; it is filled by injectDependencies through the
     * app component, not by view binding.
     */
    @Inject
    ImageLoader sessionManager;


    /**
     * Built anew on every showClubCard call and null until the first card arrives, which is why
     * search, openFilter and the result handling depend on it being set.
     */
    private ClubPartnersAdapterRef partnersAdapter;
    /**
     * Intent extra key under which createIntent stores the card id that onCreate and
     * reloadClubCard read back.
     */
    private static final String KEY_CLUB_CARD_ID = "KEY_CLUB_CARD_ID";

    public static Intent createIntent(Context context, long clubCardId) {
        Intent intent = new Intent(context, ClubCardActivity.class);
        intent.putExtra(KEY_CLUB_CARD_ID, clubCardId);
        return intent;
    }

    @Override
    protected PresenterProvider createPresenterProvider() {
        // The presenter is later reached by casting getComponent() to ClubCardContract, the type
        // createComponent builds here.
        return createComponent();
    }


    protected ClubCardContract createComponent() {
        return DiscountApp.get(this)
                .getAppComponent()
                .plus(new ClubCardModule());
    }

    @Override
    protected void injectDependencies() {
        // Fills the @Inject fields, here sessionManager, from the application-wide component
        // rather than from the screen's subcomponent.
        DiscountApp.get(this)
                .getAppComponent()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_card);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is cleared here and set to the card name once showClubCard runs.
        getSupportActionBar().setTitle((CharSequence) null);
        swrRefreshClubCard.setColorSchemeResources(R.color.colorPrimary);
        swrRefreshClubCard.setOnRefreshListener(this::reloadClubCard);

        rvClubPartners.addItemDecoration(new ClubPartnersAdapterRef.DividerItemDecoration(this));
        // The list does not take part in nested scrolling, which leaves scrolling to the enclosing
        // layout.
        rvClubPartners.setNestedScrollingEnabled(false);

        ((ClubCardContract) getComponent()).getPresenter().loadClubCard(getIntent().getLongExtra(KEY_CLUB_CARD_ID, -1));
    }

    /**
     * Uses the same id lookup as onCreate: a missing extra yields -1, which is passed to the
     * presenter unchanged.
     */
    final void reloadClubCard() {
        ((ClubCardContract) getComponent()).getPresenter().refreshClubCard(getIntent().getLongExtra(KEY_CLUB_CARD_ID, -1));
    }

    /**
     * The FAB tag holds the barcode stored by showClubCard; before any card is shown getTag()
     * returns null, and null is passed to the presenter.
     */
    @OnClick(R.id.fab_card_info_barcode)
    public void onFabClick() {
        ((ClubCardContract) getComponent()).getPresenter().onBarcodeClick((String) fabBarcode.getTag());

    }

    @OnClick(R.id.btn_partners_filter)
    public void onFilterPartnersClick() {
        ((ClubCardContract) getComponent()).getPresenter().onFilterClick();
    }


    /**
     * Opens the partner's card screen with request code 2, choosing the type from the numeric card
     * type: 1 gives FIXED, 2 ACCUMULATIVE and 5 POINTS. Any other value matches no case, so the
     * tap does nothing. The favourite state that screen returns is handled in onActivityResult.
     */
    public void onItemClick(ClubPartnerItem item) {
        switch (item.getCardType()) {
            case 1:
                startActivityForResult(BaseCardActivity.createIntent(this,
                        item.getId(),
                        BaseCardActivity.CardType.FIXED,
                        BaseCardActivity.CardMode.PARTNER),
                        2);
                break;
            case 2:
                startActivityForResult(BaseCardActivity.createIntent(this,
                        item.getId(),
                        BaseCardActivity.CardType.ACCUMULATIVE,
                        BaseCardActivity.CardMode.PARTNER),
                        2);
                break;
            case 5:
                startActivityForResult(BaseCardActivity.createIntent(this,
                        item.getId(),
                        BaseCardActivity.CardType.POINTS,
                        BaseCardActivity.CardMode.PARTNER),
                        2);
                break;
        }
    }

    @Override
    public void onFavouriteChanged(ClubPartnerItem item, boolean isFavorite) {
        ((ClubCardContract) getComponent()).getPresenter().changePartnerFavourite(item, isFavorite);
    }

    /**
     * Called by the adapter with the number of items left after search or filter. Zero hides the
     * list card and shows the nothing-found text, and any other count does the reverse.
     */
    @Override
    public void onResultCount(int count) {
        if (count == 0) {
            cvPartners.setVisibility(View.GONE);
            tvPartnersNothingFounded.setVisibility(View.VISIBLE);
        } else {
            cvPartners.setVisibility(View.VISIBLE);
            tvPartnersNothingFounded.setVisibility(View.GONE);
        }
    }

    @Override
    public void showClubCard(ClubCardData clubCard) {
        getSupportActionBar().setTitle(clubCard.getName());
        Glide.with(this).load(clubCard.getLogoUrl())
                .into(cvClubLogo.getBackgroundImageHolder());

        // A fresh adapter replaces the previous one on each load or refresh, and this activity
        // serves as its item-click, result-count and favourite listener.
        partnersAdapter = new ClubPartnersAdapterRef(getLayoutInflater(), this, this, sessionManager, this);
        partnersAdapter.setItems(clubCard.getPartners());

        rvClubPartners.setAdapter(partnersAdapter);

        // Stored on the FAB so that onFabClick can hand it to the presenter.
        fabBarcode.setTag(clubCard.getBarcode());
    }

    @Override
    public void hideRefreshing() {
        swrRefreshClubCard.setRefreshing(false);
    }

    @Override
    public void openFilter() {
        // No adapter means no card has loaded yet, so there is no filter or category list to open.
        if (partnersAdapter == null) {
            return;
        }
        // Request code 1 routes the filter result back through onActivityResult.
        startActivityForResult(FilterActivity.createIntent(this,
                partnersAdapter.getFilter(),
                partnersAdapter.getCategories()),
                1);
    }

    @Override
    public void openBarcodeScreen(String barcode) {
        startActivity(BarcodeActivity.newIntent(this, barcode, 1));
    }

    @Override
    public void showUpdateSuccess() {
        showToast(R.string.information_succesffully_updated);
    }

    @Override
    public void showNetworkError() {
        showToast(R.string.error_message_check_internet_connection);
    }

    @Override
    public void showGeneralError() {
        showToast(R.string.error_message_error_happen);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate menu to add items to action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.action_search)
                .getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returning false leaves submit to SearchView's default handling, since filtering
                // already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Typing before a card has loaded is ignored.
                if (partnersAdapter != null) {
                    partnersAdapter.filterBy(query);
                }
                return true;
            }
        });

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the filter screen: its result code 2 carries the chosen FilterOptions under
        // KEY_FILTERS, which are applied to the current adapter.
        if (requestCode == 1) {
            if (resultCode == 2) {
                FilterActivity.FilterOptions filterOptions =
                        (FilterActivity.FilterOptions) data.getExtras().get("KEY_FILTERS");
                partnersAdapter.applyFilter(filterOptions);
            }
        }

        // Request 2 is a partner card screen: on RESULT_OK the returned card id and favourite flag
        // update the matching row, with -1 and false used when an extra is absent.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                partnersAdapter.setFavourite(
                        data.getLongExtra("KEY_CARD_ID", -1),
                        data.getBooleanExtra("KEY_IS_FAVORITE", false));
            }
        }
    }
}
