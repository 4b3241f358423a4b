/*
 * Shows one checkout, lets the user pick a bank card and pay or cancel, then swaps to a completion
 * panel. It forwards every user action to the presenter taken from the CheckoutComponent it
 * builds, and the presenter calls back through CheckoutView. Card choice happens in
 * ChooseBankCardActivity, which is started for a result that is read back in onActivityResult.
 */
package by.welrelio.android.idiscount.ui.checkout.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.mvp.component.BaseActivity;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.image.ImageLoader;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.checkout.di.CheckoutComponent;
import by.welrelio.android.idiscount.ui.checkout.di.CheckoutModule;
import by.welrelio.android.idiscount.ui.checkout.model.Checkout;
import by.welrelio.android.idiscount.ui.checkout.view.adapter.ProductsAdapter;

public class CheckoutActivity extends BaseActivity implements CheckoutView {

    /**
     * Request code matched in onActivityResult. KEY_BANK_CARD_ID must keep the same text that
     * ChooseBankCardActivity writes its result under.
     */
    private static final int REQUEST_CHECKOUT_CARD = 1;
    private static final String KEY_BANK_CARD_ID = "KEY_BANK_CARD_ID";
    private static final String KEY_CHECKOUT_ID = "KEY_CHECKOUT_ID";

    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;

    @BindView(R.id.tv_checkout_number)
    TextView tvCheckoutNumber;

    @BindView(R.id.rv_products)
    RecyclerView rvProducts;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.cl_checkout)
    View checkoutView;

    @BindView(R.id.cl_ok)
    View ok;

    /**
     * Set by CheckoutActivityMembersInjector, not by view binding.
     */
    ImageLoader imageLoader;

    private ProductsAdapter productsAdapter;

    @Override
    protected PresenterProvider createPresenterProvider() {
        return buildComponent();
    }

    /**
     * Every presenter call casts getPresenterProvider() to CheckoutComponent, so this must keep
     * returning that type or those casts fail.
     */
    protected CheckoutComponent buildComponent() {
        return DiscountApp.get(this)
                .getAppComponent()
                .plus(new CheckoutModule());
    }

    @Override
    protected void injectDependencies() {
        DiscountApp.get(this)
                .getAppComponent()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_checkout);

        rvProducts.setLayoutManager(new LinearLayoutManager(this));
        // Turns off the list's own nested scrolling so scroll gestures are left to the enclosing
        // layout.
        rvProducts.setNestedScrollingEnabled(false);
        // The adapter is created before loadCheckout runs, so showCheckout, which fills it, does
        // not meet a null adapter.
        productsAdapter = new ProductsAdapter(getLayoutInflater(), null);

        // A missing extra becomes -1, which is passed on to the presenter unchanged.
        long checkoutId = getIntent().getLongExtra(KEY_CHECKOUT_ID, -1);
        ((CheckoutComponent) getPresenterProvider()).getPresenter().loadCheckout(checkoutId);
    }

    /**
     * Both buttons only forward to the presenter; what paying and cancelling do is decided there.
     */
    @OnClick(R.id.btn_pay)
    public void onButtonPayClick() {
        ((CheckoutComponent) getPresenterProvider()).getPresenter().onPayClick();
    }

    @OnClick(R.id.btn_cancel)
    public void onButtonCancelClick() {
        ((CheckoutComponent) getPresenterProvider()).getPresenter().onCancelClick();
    }

    @Override
    public void showCheckout(Checkout checkout) {
        tvCompany.setText(checkout.getCompany());
        tvTime.setText(checkout.getTime());
        imageLoader.loadImage(checkout.getCompanyImageUrl(), ivCompanyLogo);
        tvCheckoutNumber.setText(checkout.getNumber());

        productsAdapter.setItems(checkout.getProducts());
        rvProducts.setAdapter(productsAdapter);

        tvTotalPrice.setText(checkout.getTotal());
    }

    @Override
    public void openBankCardChooser() {
        startActivityForResult(new Intent(this, ChooseBankCardActivity.class), REQUEST_CHECKOUT_CARD);
    }

    @Override
    public void showCompletion() {
        // Hides the checkout panel and shows the completion panel, whose OK button then ends the
        // activity through FinishOnClickListener.
        checkoutView.setVisibility(View.GONE);
        ok.setVisibility(View.VISIBLE);
        btnOk.setOnClickListener(FinishOnClickListener.create(this));
    }

    /**
     * Package-private so FinishOnClickListener, in this package, can call it.
     */
    void onOkClicked(View view) {
        finish();
    }

    @Override
    public void showError() {
        showMessage(R.string.error_message_error_happen);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, cancelled choices, and data without the card id are all
        // ignored.
        if (requestCode == REQUEST_CHECKOUT_CARD && resultCode == RESULT_OK) {
            if (data.hasExtra(KEY_BANK_CARD_ID)) {
                long cardId = data.getLongExtra(KEY_BANK_CARD_ID, -1);
                ((CheckoutComponent) getPresenterProvider()).getPresenter().onBankCardChosen(cardId);
            }
        }
    }
}
