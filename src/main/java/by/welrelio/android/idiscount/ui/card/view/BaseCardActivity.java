/*
 * Shared screen that shows one discount card or one partner, with a subclass per card type filling
 * in the discount section. onCreate reads the card id and display mode from the launching intent
 * and asks the presenter to load the card. The presenter answers through the view callbacks,
 * chiefly showCard, which sets up the header for the mode, the company contacts, the push switch
 * and the goods list before handing off to setCardData. Taps, toggles and pull-to-refresh are
 * forwarded to the presenter taken from the card component. In partner mode, leaving the screen
 * returns the favourite state to the caller.
 */
package by.welrelio.android.idiscount.ui.card.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.core.mvp.component.BaseActivity;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.image.ImageLoader;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.activity.ActivityVkontakteGoods;
import by.welrelio.android.idiscount.ui.adapter.vk.DividerItemDecoration;
import by.welrelio.android.idiscount.ui.adapter.vk.GoodsAdapter;
import by.welrelio.android.idiscount.ui.addresses.view.AddressesActivity;
import by.welrelio.android.idiscount.ui.barcode.view.BarcodeActivity;
import by.welrelio.android.idiscount.ui.card.di.CardComponent;
import by.welrelio.android.idiscount.ui.card.di.CardModule;
import by.welrelio.android.idiscount.ui.card.model.DiscountCard;
import by.welrelio.android.idiscount.ui.card.view.accumulative_card.AccumulativeCardActivity;
import by.welrelio.android.idiscount.ui.card.view.fixed_card.FixedCardActivity;
import by.welrelio.android.idiscount.ui.card.view.points_card.PointsCardActivity;
import by.welrelio.android.idiscount.ui.view.PointsView;
import by.welrelio.android.idiscount.util.AppUtils;
import by.welrelio.android.idiscount.util.PhoneNumbers;

public abstract class BaseCardActivity extends BaseActivity implements BaseCardView {

    @BindView(R.id.tlToolbarCard)
    Toolbar toolbarCard;
    @BindView(R.id.cvCardImage)
    by.welrelio.android.idiscount.ui.view.CardView cvCardImage;

    /**
     * Protected so subclasses can fill it in. onCreate hides it, and this class never shows it
     * again.
     */
    @BindView(R.id.pointsView)
    protected PointsView pointsView;


    @BindView(R.id.fabCardInfoBarcode)
    FloatingActionButton fabCardInfoBarcode;

    @BindView(R.id.tvMainLocation)
    TextView tvMainLocation;

    @BindView(R.id.tvFullMainLocationName)
    TextView tvFullMainLocationName;

    @BindView(R.id.ivPhone)
    ImageView ivPhone;
    @BindView(R.id.ivBrowser)
    ImageView ivBrowser;
    @BindView(R.id.ivMail)
    ImageView ivMail;


    @BindView(R.id.swPush)
    SwitchCompat swPush;


    @BindView(R.id.rvShopItems)
    RecyclerView rvShopItems;

    @BindView(R.id.showVkontakteGoods)
    View showVkontakteGoods;
    @BindView(R.id.rlVkontakteGoods)
    View rlVkontakteGoods;
    /**
     * Holds the partner favourite checkbox. In partner mode it is pushed below the translucent
     * status bar.
     */
    @BindView(R.id.fl_partner_favorite)
    FrameLayout flPartnerFavorite;

    @BindView(R.id.cb_partner_favourite)
    CheckBox cbPartnerFavourite;

    @BindView(R.id.appbar)
    AppBarLayout appBar;

    @BindView(R.id.cvAddress)
    CardView cvAddress;

    @BindView(R.id.cvPushCard)
    CardView cvPushCard;

    @BindView(R.id.layout_root)
    View main;

    @BindView(R.id.ivBackgroundLogo)
    ImageView ivBackgroundLogo;
    @BindView(R.id.ivPartnerLogo)
    ImageView ivPartnerLogo;

    @BindView(R.id.tvPartnerFullname)
    TextView tvPartnerFullname;
    @BindView(R.id.toolbar_partner)
    Toolbar toolbarPartner;

    @BindView(R.id.ctlPartnerLogo)
    CollapsingToolbarLayout ctlPartnerLogo;

    /**
     * Full-screen progress overlay, toggled by showProgress and hideProgress.
     */
    @BindView(R.id.progressBar)
    FrameLayout progress;

    @Inject
    ImageLoader imageLoader;

    /**
     * The accumulative and fixed discount cards are protected for subclasses. Both start hidden in
     * onCreate.
     */
    @BindView(R.id.cvAccumulativeDiscount)
    protected CardView cvAccumulativeDiscount;

    @BindView(R.id.cvFixedDiscount)
    protected CardView cvFixedDiscount;

    /**
     * Each click handler only forwards to the presenter. The component must be a CardComponent,
     * which createComponent guarantees here.
     */
    public
    @OnClick(R.id.tvAllAddresses)
    void onAllAddressesClick() {
        ((CardComponent) getComponent()).getPresenter().onAllAddressesClick();
    }

    public
    @OnClick(R.id.cvPhone)
    void onPhoneClick() {
        ((CardComponent) getComponent()).getPresenter().onPhoneClick();
    }

    public
    @OnClick(R.id.cvEmail)
    void onEmailClick() {
        ((CardComponent) getComponent()).getPresenter().onEmailClick();
    }

    public
    @OnClick(R.id.cvUrl)
    void onUrlClick() {
        ((CardComponent) getComponent()).getPresenter().onUrlClick();
    }

    public
    @OnClick(R.id.fabCardInfoBarcode)
    void onBarcodeClick() {
        ((CardComponent) getComponent()).getPresenter().onBarcodeClick();
    }

    @BindView(R.id.swrRefresh)
    SwipeRefreshLayout swrRefresh;
    /**
     * Read from the intent in onCreate. It decides the header layout in showCard and whether a
     * result is returned on back.
     */
    protected CardMode mode;

    @Override
    protected PresenterProvider createComponent() {
        return createCardComponent();
    }

    /**
     * Chooses the concrete subclass for the card type. The extra keys written here are the ones
     * read back in onCreate, reloadCard and onBackPressed, so they must stay in step.
     */
    public static Intent createIntent(Context context, long cardId, CardType cardType, CardMode mode) {
        Intent intent = null;
        switch (cardType) {
            case FIXED:
                intent = new Intent(context, FixedCardActivity.class);
                break;
            case ACCUMULATIVE:
                intent = new Intent(context, AccumulativeCardActivity.class);
                break;
            case POINTS:
                intent = new Intent(context, PointsCardActivity.class);
                break;
        }

        intent.putExtra("KEY_CARD_ID", cardId);
        intent.putExtra("KEY_MODE", mode);
        return intent;
    }

    /**
     * Plugs a fresh CardModule into the application component. This is the component that supplies
     * the presenter to every forwarding method.
     */
    protected CardComponent createCardComponent() {
        return DiscountApp.get(this).getAppComponent()
                .plus(new CardModule());
    }

    @Override
    protected void injectDependencies() {
        DiscountApp.get(this).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_card_info);
        setSupportActionBar(toolbarCard);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle((CharSequence) null);
        swrRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        // All three discount views start hidden. This class never makes them visible again, so
        // showing the right one is left to setCardData.
        cvFixedDiscount.setVisibility(View.GONE);
        cvAccumulativeDiscount.setVisibility(View.GONE);
        pointsView.setVisibility(View.GONE);
        // The mode is read before loadCard, so it is already set if the presenter calls showCard
        // during the load. A missing card id falls back to -1.
        mode = (CardMode) getIntent().getSerializableExtra("KEY_MODE");
        ((CardComponent) getComponent()).getPresenter().loadCard(getIntent().getLongExtra("KEY_CARD_ID", -1L));
        // A pull-to-refresh calls refreshCard rather than loadCard. The presenter later ends the
        // spinner through hideRefreshing.
        swrRefresh.setOnRefreshListener(this::reloadCard);

    }

    void reloadCard() {
        ((CardComponent) getComponent()).getPresenter().refreshCard(getIntent().getLongExtra("KEY_CARD_ID", -1L));
    }

    @Override
    public void onBackPressed() {
        // The favourite state and card id are set as the result before super.onBackPressed
        // finishes the activity, because a result set after finishing would not reach the caller.
        if (mode == CardMode.PARTNER) {
            Intent intent = new Intent();
            intent.putExtra("KEY_IS_FAVORITE", cbPartnerFavourite.isChecked());
            intent.putExtra("KEY_CARD_ID", getIntent().getLongExtra("KEY_CARD_ID", -1L));
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void showCard(DiscountCard card) {
        // Card mode shows the card's cover and uses the brand as the toolbar title.
        if (mode == CardMode.CARD) {
            imageLoader.loadImage(card.getCover(), cvCardImage.getBackgroundImageHolder());
            getSupportActionBar().setTitle(card.getCompany().getBrand());
        } else if (mode == CardMode.PARTNER) {
            // Partner mode replaces the card header with the collapsing logo header and its own
            // toolbar.
            toolbarCard.setVisibility(View.GONE);
            cvCardImage.setVisibility(View.GONE);
            fabCardInfoBarcode.setVisibility(View.GONE);
            appBar.setVisibility(View.VISIBLE);
            ctlPartnerLogo.setVisibility(View.VISIBLE);
            // On KitKat and later the status bar is made translucent. The partner toolbar and the
            // favourite frame are therefore pushed down 24dp so they sit below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ((ViewGroup.MarginLayoutParams) toolbarPartner.getLayoutParams()).topMargin = AppUtils.dpToPx(24);
                ((ViewGroup.MarginLayoutParams) flPartnerFavorite.getLayoutParams()).topMargin = AppUtils.dpToPx(24);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            // The partner toolbar becomes the action bar in place of the card toolbar set in
            // onCreate.
            setSupportActionBar(toolbarPartner);
            getSupportActionBar().setTitle((CharSequence) null);
            imageLoader.loadImage(card.getCompany().getLogoUrl(), ivPartnerLogo);
            imageLoader.loadImage(card.getCompany().getBackgroundUrl(), ivBackgroundLogo);

            // The stored state is applied before the listener is attached in this call, so filling
            // in the checkbox does not send a setFavorite request.
            cbPartnerFavourite.setChecked(card.isFavorite());
            tvPartnerFullname.setText(card.getCompany().getBrand());
            cbPartnerFavourite.setOnCheckedChangeListener(
                    (buttonView, isChecked) -> setPartnerFavorite(card, buttonView, isChecked));

        }
        // Without a main shop, the whole address card is hidden.
        if (card.getCompany().getMainShop() != null) {
            tvMainLocation.setText(card.getCompany().getMainShop().getName());
            tvFullMainLocationName.setText(card.getCompany().getMainShop().getAddress());
        } else {
            cvAddress.setVisibility(View.GONE);
        }
        // Only a null value hides an icon; an empty string still shows it.
        ivPhone.setVisibility(card.getCompany().getPhone() == null ? View.GONE : View.VISIBLE);
        ivBrowser.setVisibility(card.getCompany().getUrl() == null ? View.GONE : View.VISIBLE);
        ivMail.setVisibility(card.getCompany().getEmail() == null ? View.GONE : View.VISIBLE);
        // As with the favourite checkbox, the switch is set before its listener is attached, so
        // loading the value is not reported back as a user change.
        swPush.setChecked(card.isReceivePush());
        swPush.setOnCheckedChangeListener(this::setPushEnabled);
        // Subclass hook, called after the shared parts are filled in.
        setCardData(card);
        // Without a catalog the goods section is hidden. With one, it gets an adapter over the
        // catalog goods and a link to the full goods screen.
        if (card.getCatalog() == null) {
            rlVkontakteGoods.setVisibility(View.GONE);
        } else {
            rlVkontakteGoods.setVisibility(View.VISIBLE);
            GoodsAdapter shopAdapter = new GoodsAdapter(card.getCatalog().getGoods(), 5, rvShopItems);
            rvShopItems.setAdapter(shopAdapter);
            rvShopItems.addItemDecoration(new DividerItemDecoration(getColorCompat(R.color.divider_color)));
            showVkontakteGoods.setOnClickListener(view -> openVkontakteGoods(card, view));
        }
    }

    public abstract void setCardData(DiscountCard card);

    /**
     * Sends the new favourite state with the card's id. The button argument is unused and exists
     * only to match the listener signature.
     */
    final void setPartnerFavorite(DiscountCard card, CompoundButton buttonView, boolean isChecked) {
        ((CardComponent) getComponent()).getPresenter().setFavorite(card.getId(), isChecked);
    }

    /**
     * Only the new state is sent to the presenter, with no card id.
     */
    void setPushEnabled(CompoundButton button, boolean isChecked) {
        ((CardComponent) getComponent()).getPresenter().setReceivePush(isChecked);
    }


    /**
     * Opens the goods screen with the catalog's group name and group id, plus a newly constructed
     * Discount.
     */
    void openVkontakteGoods(DiscountCard card, View view) {
        Intent intent = ActivityVkontakteGoods.createIntent(this, card.getCatalog().getGroupName(),
                new Discount(), card.getCatalog().getGroupId());
        startActivity(intent);
    }

    /**
     * The callbacks below are the presenter-facing side of BaseCardView, each mapping to one UI
     * action or message.
     */
    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void hideRefreshing() {
        swrRefresh.setRefreshing(false);
    }

    @Override
    public void setPushChecked(boolean isChecked) {
        swPush.setChecked(isChecked);
    }

    @Override
    public void openAddresses(long cardId) {
        startActivity(AddressesActivity.createIntent(this, cardId));
    }

    @Override
    public void openPhone(String phone) {
        AppUtils.dialPhone(this, phone);
    }

    @Override
    public void openEmail(String email) {
        AppUtils.sendEmail(this, email);
    }

    @Override
    public void openUrl(String url) {
        // The stored URL is passed through PhoneNumbers.toWebUrl before it is opened.
        AppUtils.openUrl(this, PhoneNumbers.toWebUrl(url));
    }

    @Override
    public void openBarcode(String barcode) {
        startActivity(BarcodeActivity.newIntent(this, barcode, 1));
    }

    @Override
    public void showUpdateSuccess() {
        showMessage(R.string.information_succesffully_updated);
    }

    @Override
    public void showNetworkError() {
        showMessage(R.string.error_message_check_internet_connection);
    }

    @Override
    public void showUnknownError() {
        showMessage(R.string.error_message_error_happen);
    }

    /**
     * Picks which subclass createIntent launches.
     */
    public enum CardType {FIXED, ACCUMULATIVE, POINTS}

    /**
     * CARD shows a held card with its cover and barcode button. PARTNER shows the partner header
     * with a favourite toggle.
     */
    public enum CardMode {CARD, PARTNER}

}
