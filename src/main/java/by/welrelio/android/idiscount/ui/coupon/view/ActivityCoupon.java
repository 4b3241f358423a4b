/*
 * Shows one coupon's details and passes each user action to the coupon presenter, which answers
 * through the CouponView callbacks. onCreate reads the coupon id from the intent built by
 * createIntent and asks the presenter to load it, and swipe-to-refresh repeats the lookup through
 * refreshCoupon. The presenter then calls showCoupon with a mapped Coupon2, which fills the texts,
 * image, first shop, contact buttons, stamp view and barcode button. showCoupon then attaches a
 * listener that shows the name in the toolbar only when the app bar is collapsed. Views and clicks
 * are wired by ActivityCoupon_ViewBinding, and imageLoader is set by
 * CouponActivityMembersInjector.
 */
package by.welrelio.android.idiscount.ui.coupon.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.mvp.component.BaseActivity;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.image.ImageLoader;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.addresses.view.AddressesActivity;
import by.welrelio.android.idiscount.ui.barcode.view.BarcodeActivity;
import by.welrelio.android.idiscount.ui.coupon.di.CouponModule;
import by.welrelio.android.idiscount.ui.coupon.di.CouponPresenterInjector;
import by.welrelio.android.idiscount.ui.coupon.model.Coupon2;
import by.welrelio.android.idiscount.ui.view.PeriodicGiftView;
import by.welrelio.android.idiscount.util.AppUtils;
import by.welrelio.android.idiscount.util.PhoneNumbers;

import java.util.ArrayList;
import java.util.List;

public class ActivityCoupon extends BaseActivity implements CouponView {
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cv_coupon_shops)
    CardView cvCouponShops;
    @BindView(R.id.btn_coupon_email)
    ImageButton btnCouponEmail;
    @BindView(R.id.btn_coupon_phone)
    ImageButton btnCouponPhone;
    @BindView(R.id.btn_coupon_url)
    ImageButton btnCouponUrl;
    @BindView(R.id.swr_coupon_udpate)
    SwipeRefreshLayout swrUpdate;
    @BindView(R.id.tv_shop_location)
    LinearLayout layoutShops;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.iv_coupon_background)
    ImageView ivCouponBackground;
    @BindView(R.id.fab_coupon_barcode)
    FloatingActionButton fabBarcode;
    @BindView(R.id.tv_all_adresses)
    TextView tvAllAddresses;
    @BindView(R.id.tv_coupon_title)
    TextView tvTitle;
    @BindView(R.id.tv_coupon_condition)
    TextView tvCondition;
    @BindView(R.id.tv_coupon_lefted_time)
    TextView tvLeftedTime;
    @BindView(R.id.tv_coupon_lifetime)
    TextView tvLifetime;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.pgv)
    PeriodicGiftView periodicGiftView;
    /**
     * Assigned by CouponActivityMembersInjector; showCoupon dereferences it, so injection must
     * happen before the first coupon arrives.
     */
    ImageLoader imageLoader;
    /**
     * Kept so a later showCoupon call can remove the previous listener before adding a new one,
     * instead of stacking listeners on the app bar.
     */
    private AppBarLayout.OnOffsetChangedListener titleScrollListener;

    @Override
    protected PresenterProvider createPresenterProvider() {
        return createComponent();
    }

    /**
     * The extra key must match the one read in onCreate and refreshCoupon.
     */
    public static Intent createIntent(Context context, long id) {
        Intent intent = new Intent(context, ActivityCoupon.class);
        intent.putExtra("KEY_COUPON_ID", id);
        return intent;
    }

    /**
     * This subcomponent supplies the presenter; getComponent is cast back to this type at every
     * presenter call below.
     */
    protected CouponPresenterInjector createComponent() {
        return DiscountApp
                .get(this)
                .getAppComponent()
                .plus(new CouponModule());
    }

    @Override
    protected void injectDependencies() {
        DiscountApp.get(this).getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar starts untitled; the collapse listener sets the title later.
        getSupportActionBar().setTitle((CharSequence) null);
        swrUpdate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshCoupon();
            }
        });

        // A missing extra yields -1, which is passed to the presenter unchanged.
        long couponId = getIntent().getLongExtra("KEY_COUPON_ID", -1);
        ((CouponPresenterInjector) getComponent()).getPresenter().loadCoupon(couponId);
    }

    /**
     * Runs from the swipe listener; the spinner keeps turning until hideRefreshing is called.
     */
    final void refreshCoupon() {
        long couponId = getIntent().getLongExtra("KEY_COUPON_ID", -1);
        ((CouponPresenterInjector) getComponent()).getPresenter().refreshCoupon(couponId);
    }

    /**
     * The annotation carries no ids; the binding class attaches this handler to
     * fab_coupon_barcode, and the presenter decides what follows.
     */
    @OnClick
    public void onBarcodeClick() {
        ((CouponPresenterInjector) getComponent()).getPresenter().resolveViewType();
    }

    @OnClick
    public void onEmailButtonClick() {
        ((CouponPresenterInjector) getComponent()).getPresenter().onEmailClick();
    }

    @OnClick
    public void onPhoneButtonClick() {
        ((CouponPresenterInjector) getComponent()).getPresenter().onPhoneClick();
    }

    @OnClick
    public void onUrlButtonClick() {
        ((CouponPresenterInjector) getComponent()).getPresenter().onUrlClick();
    }

    @OnClick
    public void onAllAddressesClick() {
        ((CouponPresenterInjector) getComponent()).getPresenter().onCompanyClick();
    }

    @Override
    public void showCoupon(Coupon2 coupon) {
        tvTitle.setText(coupon.getName());
        tvLeftedTime.setText(coupon.getExpirationTime());
        tvLifetime.setText(coupon.getLifeTime());
        tvCondition.setText(coupon.getCondition());
        imageLoader.loadImage(
                coupon.getImageUrl(),
                ivCouponBackground
        );
        List<Coupon2.Shop2> shops = coupon.getShop();
        // The container is cleared first so a refresh replaces the shop row instead of appending
        // to it. Only the first shop is shown; the full list is reached through the all-addresses
        // link.
        layoutShops.removeAllViews();
        if (!shops.isEmpty()) {
            Coupon2.Shop2 shop = shops.get(0);
            View shopLocation = LayoutInflater.from(this).inflate(R.layout.shop_works, null);
            shopLocation.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            );
            TextView tvShopLocation = (TextView) shopLocation.findViewById(R.id.tv_main_location);
            TextView tvShopLctName = (TextView) shopLocation.findViewById(R.id.tv_full_main_location_name);
            tvShopLocation.setText(shop.getName());
            tvShopLctName.setText(shop.getAddress());
            layoutShops.addView(shopLocation);
        } else {
            // With no shops, a 16sp TextView with a fixed message fills the row instead.
            TextView textView = new TextView(this);
            textView.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            );
            textView.setTextSize(16);
            textView.setText("Нет магазинов для использования");
            layoutShops.addView(textView);
        }

        // The shop contact comes from the mapper's first shop, so no shops hides the card and both
        // buttons; otherwise each button shows only when its value is non-null.
        if (coupon.getShopContact() != null) {
            btnCouponEmail.setVisibility(coupon.getShopContact().getEmail() != null ? View.VISIBLE : View.GONE);
            btnCouponPhone.setVisibility(coupon.getShopContact().getPhone() != null ? View.VISIBLE : View.GONE);
            cvCouponShops.setVisibility(View.VISIBLE);
        } else {
            btnCouponEmail.setVisibility(View.GONE);
            btnCouponPhone.setVisibility(View.GONE);
            cvCouponShops.setVisibility(View.GONE);
        }
        btnCouponUrl.setVisibility(coupon.getCompanyUrl() != null ? View.VISIBLE : View.GONE);
        // Stamps are drawn only when a periodic gift exists, and the next line ties the view's
        // visibility to the same null check.
        if (coupon.getPeriodicGift() != null) {
            periodicGiftView.showGifts(
                    coupon.getPeriodicGift().getCurrentStampsCount(),
                    coupon.getPeriodicGift().getMaxStampsCount()
            );
        }
        periodicGiftView.setVisibility(coupon.getPeriodicGift() == null ? View.GONE : View.VISIBLE);
        // The barcode button is hidden for coupons that are used or expired.
        fabBarcode.setVisibility((coupon.isUsed() || coupon.isExpired()) ? View.GONE : View.VISIBLE);
        setupCollapsingTitle(coupon.getName());
    }

    // Shows the coupon name in the toolbar only while the app bar is fully collapsed.
    private void setupCollapsingTitle(final String title) {
        toolbar.setTitle(null);
        attachTitleScrollListener(title, appbar, 0);
    }

    /**
     * The previous listener is removed before the new one is added, so calling this again for a
     * refreshed coupon leaves exactly one title listener.
     */
    final void attachTitleScrollListener(final String title, AppBarLayout layout, int verticalOffset) {
        layout.removeOnOffsetChangedListener(titleScrollListener);
        titleScrollListener = new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read on the first callback, once layout has run, and
                // then cached.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 down to minus the range, so with a range of 300 an
                // offset of -300 means fully collapsed. isShow makes the title clear only once on
                // the way back out.
                if (scrollRange + verticalOffset == 0) {
                    toolbar.setTitle(title);
                    isShow = true;
                } else if (isShow) {
                    toolbar.setTitle(null);
                    isShow = false;
                }
            }
        };
        layout.addOnOffsetChangedListener(titleScrollListener);
    }

    @Override
    public void showBarcode(String barcode) {
        startActivity(BarcodeActivity.newIntent(this, barcode, 2));
    }

    @Override
    public void sendEmail(String contact) {
        AppUtils.sendEmail(this, contact);
    }

    @Override
    public void callPhone(String contact) {
        AppUtils.dialPhone(this, contact);
    }

    @Override
    public void openUrl(String url) {
        // The company url is passed through PhoneNumbers.toWebUrl before AppUtils opens it.
        AppUtils.openUrl(this, PhoneNumbers.toWebUrl(url));
    }

    @Override
    public void showAllAddresses(long companyId, List<Coupon2.Shop2> shops) {
        // The shops are copied into a fresh ArrayList before being handed to the addresses screen.
        startActivity(AddressesActivity.createIntentWithShops(this, companyId, new ArrayList<Coupon2.Shop2>(shops)));
    }

    @Override
    public void hideRefreshing() {
        // Stops the spinner that the swipe gesture started.
        swrUpdate.setRefreshing(false);
    }

    @Override
    public void showUpdatedMessage() {
        showToast(R.string.information_succesffully_updated);
    }

    @Override
    public void showNoInternetMessage() {
        showToast(R.string.error_message_check_internet_connection);
    }

    @Override
    public void showErrorMessage() {
        showToast(R.string.error_message_error_happen);
    }
}
