/*
 * Displays a single user card and forwards every user action to the presenter reached through
 * UserCardComponent. onCreate reads the card id from the start intent and asks the presenter to
 * load it. The presenter then calls back through the UserCardView methods to render the card, open
 * external apps, navigate, or show dialogs and messages. Editing runs through AddUserCardActivity
 * with request code 107. On a matching reply, the activity reloads the card and sets its own
 * result so the screen that started it sees the edited id. Deletion goes through a confirmation
 * dialog whose listeners call back into this class.
 */
package by.welrelio.android.idiscount.ui.usercard.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.mvp.component.BaseActivity;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.addusercard.view.AddUserCardActivity;
import by.welrelio.android.idiscount.ui.adapter.CoverPagerAdapter;
import by.welrelio.android.idiscount.ui.barcode.view.BarcodeActivity;
import by.welrelio.android.idiscount.ui.forbiz.ActivityForbiz;
import by.welrelio.android.idiscount.ui.usercard.di.UserCardComponent;
import by.welrelio.android.idiscount.ui.usercard.di.UserCardModule;
import by.welrelio.android.idiscount.ui.usercard.model.UserCard;
import by.welrelio.android.idiscount.ui.view.InkPageIndicator;
import by.welrelio.android.idiscount.util.AppUtils;

/**
 * Activity for showing user card details
 *
 */

public class UserCardActivity extends BaseActivity implements UserCardView {

    /**
     * Intent extra key for the card id. It is used for the start intent and for results exchanged
     * with both the edit screen and the caller.
     */
    public static final String KEY_USER_CARD_ID = "KEY_USER_CARD_ID";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    //Card views
    @BindView(R.id.vp_card_info_covers)
    ViewPager vpCardInfoCovers;
    @BindView(R.id.ink_indicators_card_info)
    InkPageIndicator inkIndicators;

    //Contacts
    @BindView(R.id.cv_user_card_contacts)
    View rlUserCardContacts;
    @BindView(R.id.tv_user_card_address)
    TextView tvUserCardAddress;
    @BindView(R.id.tv_user_card_phone)
    TextView tvUserCardPhone;
    @BindView(R.id.tv_user_card_email)
    TextView tvUserCardEmail;
    @BindView(R.id.divider_bottom_phone)
    View dividerBottomPhone;
    @BindView(R.id.divider_top_phone)
    View dividerTopPhone;
    @BindView(R.id.ll_user_card_email)
    LinearLayout llUserEmail;
    @BindView(R.id.ll_user_card_phone)
    LinearLayout llUserPhone;
    @BindView(R.id.ll_user_card_location)
    LinearLayout llUserCardLocation;

    //Bottom buttons
    @BindView(R.id.fab_card_info_barcode)
    FloatingActionButton fabBarcode;

    @BindView(R.id.srl_refresh_card)
    SwipeRefreshLayout swr;

    @Override
    protected PresenterProvider createPresenterProvider() {
        // Handlers below cast getComponent() to UserCardComponent, so the component type built
        // here and those casts have to change together.
        return this.buildPresenter();
    }

    /**
     * Creates intent for starting current Activity
     *
     * @param context The context
     * @param cardId  card ID
     * @return The intent
     */
    public static Intent getStartIntent(Context context, long cardId) {
        Intent intent = new Intent(context, UserCardActivity.class);
        // Stored as a long. onCreate reads it back with -1 as the default when the extra is
        // absent.
        intent.putExtra(KEY_USER_CARD_ID, cardId);
        return intent;
    }

    protected UserCardComponent buildPresenter() {
        return DiscountApp.get(this)
                .getAppComponent()
                .plus(new UserCardModule());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_card);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Disables the swipe gesture; nothing in this class starts or stops a refresh.
        swr.setEnabled(false);

        ((UserCardComponent) getComponent()).getPresenter().loadUserCard(getIntent().getLongExtra(KEY_USER_CARD_ID, -1));
    }

    @OnClick(R.id.fab_card_info_barcode)
    public void onBarcodeClick() {
        ((UserCardComponent) getComponent()).getPresenter().onBarcodeClicked();
    }

    @OnClick(R.id.ll_user_card_email)
    public void onUserCardEmailClick() {
        ((UserCardComponent) getComponent()).getPresenter().onEmailClicked();
    }

    @OnClick(R.id.ll_user_card_phone)
    public void onUserCardPhoneClick() {
        ((UserCardComponent) getComponent()).getPresenter().onPhoneClicked();
    }

    @OnClick(R.id.ll_user_card_location)
    public void onUserCardAddressClick() {
        ((UserCardComponent) getComponent()).getPresenter().onAddressClicked();
    }

    @OnClick(R.id.tv_user_card_more_desc)
    public void onModeClick() {
        ((UserCardComponent) getComponent()).getPresenter().onMoreClicked();
    }

    @Override
    public void showUserCard(UserCard cardModel) {
        getSupportActionBar().setTitle(cardModel.getName());

        // The pager shows every URL. The indicator is attached only for exactly two URLs, so with
        // CardMapper's one-or-two list it appears only when a second cover exists.
        vpCardInfoCovers.setAdapter(new CoverPagerAdapter(cardModel.getImageUrls()));
        if (cardModel.getImageUrls().size() == 2) {
            inkIndicators.setViewPager(vpCardInfoCovers);
            inkIndicators.setVisibility(View.VISIBLE);
        } else {
            inkIndicators.setVisibility(View.GONE);
        }

        // The contacts block shows when at least one of email, address or phone is set. The top
        // divider follows the phone row and the bottom divider follows the email row. With only an
        // address, for example, the block and address row show and both dividers are hidden.
        rlUserCardContacts.setVisibility((cardModel.getEmail() != null || cardModel.getAddress() != null
                || cardModel.getPhone() != null) ? View.VISIBLE : View.GONE);

        tvUserCardPhone.setText(cardModel.getPhone());
        llUserPhone.setVisibility(cardModel.getPhone() != null ? View.VISIBLE : View.GONE);
        dividerTopPhone.setVisibility(cardModel.getPhone() != null ? View.VISIBLE : View.GONE);

        tvUserCardAddress.setText(cardModel.getAddress());
        llUserCardLocation.setVisibility(cardModel.getAddress() != null ? View.VISIBLE : View.GONE);

        tvUserCardEmail.setText(cardModel.getEmail());
        llUserEmail.setVisibility(cardModel.getEmail() != null ? View.VISIBLE : View.GONE);
        dividerBottomPhone.setVisibility(cardModel.getEmail() != null ? View.VISIBLE : View.GONE);

        // Hidden when the card has no barcode, so onBarcodeClick fires only for cards that have
        // one.
        fabBarcode.setVisibility(cardModel.getBarcode() != null ? View.VISIBLE : View.GONE);

    }

    @Override
    public void openEmail(String email) {
        AppUtils.sendEmail(this, email);
    }

    @Override
    public void openPhone(String phoneNumber) {
        AppUtils.dialPhone(this, phoneNumber);
    }

    @Override
    public void openMap(String address) {
        AppUtils.openLocation(this, address);
    }

    @Override
    public void openForbiz() {
        startActivity(ActivityForbiz.newIntent(this));
    }

    @Override
    public void showDeleteDialog() {
        // DeleteClickListener leads to onDeleteConfirmed and the presenter's deleteCard. The
        // shared CancelClickListener leads to the static onDeleteCancelled.
        new AlertDialog.Builder(this, R.style.BlueAlertDialogStyle)
                .setTitle(R.string.is_delete_card)
                .setMessage(R.string.all_data_will_deleted)
                .setPositiveButton(R.string.delete, DeleteClickListener.create(this))
                .setNegativeButton(R.string.cancel, CancelClickListener.getInstance())
                .create()
                .show();
    }

    /**
     * Intented to be called only from delete dialog
     */
    final void onDeleteConfirmed(final DialogInterface dialog, final int which) {
        ((UserCardComponent) getComponent()).getPresenter().deleteCard();
    }

    /**
     * Intented to be called only from delete dialog
     */
    @SuppressWarnings("unused")
    static void onDeleteCancelled(final DialogInterface dialog, final int which) {
        // Static so the single shared CancelClickListener holds no activity; it only cancels the
        // dialog it is given.
        dialog.cancel();
    }

    @Override
    public void navigateToEdit(long cardId) {
        final Intent intent = AddUserCardActivity.newIntent(this, cardId);
        // 107 is the request code that onActivityResult checks before reloading the card.
        startActivityForResult(intent, 107);
    }

    @Override
    public void openBarcode(String barcode) {
        startActivity(BarcodeActivity.newIntent(this, barcode, 3));
    }

    @Override
    public void showErrorMessage() {
        showMessage(R.string.error_message_error_happen);
    }


    @Override
    public void showNoConnectionMessage() {
        showMessage(R.string.error_message_check_internet_connection);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_edit_delete, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Returns true for every item, including ones not listed here.
        switch (item.getItemId()) {
            case R.id.action_delete_card:
                ((UserCardComponent) getComponent()).getPresenter().onDeleteClicked();
                break;
            case R.id.action_edit_card:
                ((UserCardComponent) getComponent()).getPresenter().onEditClicked();
                break;
            case android.R.id.home:
                this.onBackPressed();
        }
        return true;
    }

    @Override
    public void finishWithResult(final long cardId) {
        final Intent result = new Intent();
        result.putExtra(UserCardActivity.KEY_USER_CARD_ID, cardId);
        // Hands the card id back under KEY_USER_CARD_ID with result code 3 before closing.
        setResult(3, result);
        this.finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Acts only on a reply to the 107 edit request with result code 105 and an id extra. Any
        // other reply, such as a cancelled edit, is ignored and leaves the current result
        // unchanged.
        if (requestCode == 107
                && resultCode == 105
                && data != null && data.hasExtra(KEY_USER_CARD_ID)) {

            ((UserCardComponent) getComponent()).getPresenter().loadUserCard(data.getLongExtra(KEY_USER_CARD_ID, -1));

            // Sets result code 2 with the edited id, so the screen that opened this one receives
            // it even if the user then simply backs out. A later finishWithResult would replace it
            // with code 3.
            final Intent result = new Intent();
            // The -1 default is never used here because hasExtra was checked above.
            result.putExtra(UserCardActivity.KEY_USER_CARD_ID, data.getLongExtra(KEY_USER_CARD_ID, -1));
            setResult(2, result);
        }
    }
}
