/*
 * Shows one business card, chosen by an int id carried in the launching Intent under
 * KEY_BUSINESS_CARD_ID. It offers QR, edit, delete, share, call, SMS, email and map actions for
 * that card. On every onStart the presenter from BusinessCardComponent loads the card and replies
 * through showCard. showCard rebuilds the header, the three contact lists, their dividers and the
 * cover pager, and keeps the card for later menu actions. Small listener classes call back into
 * the package-private methods here. Ids go back to the caller as long extras with result codes 202
 * and 203.
 */
package by.welrelio.android.idiscount.ui.businesscard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.db.entity.bcard.Address;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.core.db.entity.bcard.Email;
import by.welrelio.android.idiscount.core.db.entity.bcard.Phone;
import by.welrelio.android.idiscount.core.mvp.component.BaseActivity;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.addbcard.ActivityAddBusinessCard;
import by.welrelio.android.idiscount.ui.adapter.CoverPagerAdapter;
import by.welrelio.android.idiscount.ui.qr.QrActivity;
import by.welrelio.android.idiscount.ui.view.InkPageIndicator;
import by.welrelio.android.idiscount.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityBusinessCard extends BaseActivity implements BusinessCardContract.View2 {

    /**
     * ActivityBusinessCard_ViewBinding writes these fields directly, so they must stay
     * non-private.
     */
    @BindView(R.id.vp_business_card_covers)
    ViewPager vpBusinessCardCovers;

    @BindView(R.id.ink_business_cards_indicator)
    InkPageIndicator inkBusinessCardIndicator;

    @BindView(R.id.tv_organization_and_position_stuff)
    TextView tvOrganizationAndPositionStuff;

    @BindView(R.id.tv_note)
    TextView tvNote;

    @BindView(R.id.ll_emails)
    ViewGroup llEmails;

    @BindView(R.id.ll_phones)
    ViewGroup llPhones;

    @BindView(R.id.ll_coordinates)
    ViewGroup llAddresses;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.organization_note_divider)
    View divider;

    @BindView(R.id.cv_personal_info)
    ViewGroup personalInfo;

    @BindView(R.id.fab_business_card_share)
    FloatingActionButton fabBusinessCardShare;

    @BindView(R.id.cv_secondary_info)
    ViewGroup cvSecondaryInfo;

    @BindView(R.id.top_email_divider)
    View topEmailDivider;

    @BindView(R.id.bottom_email_divider)
    View bottomEmailDivider;

    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Card from the latest showCard. It is null until the first load, so actions that need it must
     * check it first.
     */
    private BusinessCard businessCard;

    /**
     * The id is stored as an int, and -1 is reserved: onCreate closes the screen when it reads -1.
     */
    public static Intent createIntent(Context context, int cardId) {
        final Intent intent = new Intent(context, ActivityBusinessCard.class);
        intent.putExtra("KEY_BUSINESS_CARD_ID", cardId);
        return intent;
    }

    @Override
    protected PresenterProvider createPresenterProvider() {
        return buildComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_card);
        // finish does not end onCreate early, so the toolbar setup below still runs for a missing
        // id.
        finishIfNoCardId(getIntent());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onStart() {
        // Reloads on every start, so the card is fetched again each time this screen comes back
        // into view.
        super.onStart();
        ((BusinessCardComponent) getComponent()).getPresenter()
                .loadCard(getIntent().getIntExtra("KEY_BUSINESS_CARD_ID", -1));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void finishIfNoCardId(Intent intent) {
        if (intent.getIntExtra("KEY_BUSINESS_CARD_ID", -1) == -1) {
            finish();
        }
    }

    /**
     * Builds the card subcomponent from the app component. Later code casts getComponent() back to
     * BusinessCardComponent to reach the presenter.
     */
    protected BusinessCardComponent buildComponent() {
        return DiscountApp.get(this).getAppComponent().plus(new BusinessCardModule());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ment_bcard, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items report true. Any other item is left to the superclass, and its answer is
        // returned.
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.action_qr:
                // Nothing happens until a card has loaded. QrActivity receives the deep link and
                // the last path segment of the preview URL. For example, a/b/abc12 gives abc12,
                // and a URL with no slash is passed whole because lastIndexOf returns -1 and
                // substring then starts at 0.
                if (businessCard != null) {
                    startActivity(QrActivity.createIntent(this, businessCard.getDeepLink(),
                            businessCard.getPreviewUrl().substring(businessCard.getPreviewUrl().lastIndexOf("/") + 1)));
                }
                break;
            case R.id.action_delete_card:
                // The id comes from the Intent, not from businessCard, so delete works before the
                // card has loaded.
                showDeleteDialog(getIntent().getIntExtra("KEY_BUSINESS_CARD_ID", -1));
                break;
            case R.id.action_edit_card:
                // onActivityResult matches request code 103 together with result code 104 from the
                // edit screen.
                startActivityForResult(ActivityAddBusinessCard.createEditIntent(this,
                                getIntent().getIntExtra("KEY_BUSINESS_CARD_ID", -1)),
                        103);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void showCard(BusinessCard card) {
        businessCard = card;
        getSupportActionBar().setTitle(getTitleText(card));
        bindCardInfo(card);
        bindPhones(card);
        bindEmails(card);
        bindAddresses(card);
        updateDividerVisibility();
        bindShareButton(card);

        // Only non-empty image URLs become pages, so the pager has between 0 and 2 pages, first
        // image first.
        final List<String> coverUrls = new ArrayList<>();

        if (!TextUtils.isEmpty(card.getFirstImageUrl())) {
            coverUrls.add(card.getFirstImageUrl());
        }

        if (!TextUtils.isEmpty(card.getSecondImageUrl())) {
            coverUrls.add(card.getSecondImageUrl());
        }

        final CoverPagerAdapter coverPagerAdapter = new CoverPagerAdapter(coverUrls);
        vpBusinessCardCovers.setAdapter(coverPagerAdapter);

        // The indicator is attached only when there are at least two pages; with 0 or 1 page it is
        // removed from the layout.
        if (coverUrls.size() <= 1) {
            inkBusinessCardIndicator.setVisibility(View.GONE);
        } else {
            inkBusinessCardIndicator.setVisibility(View.VISIBLE);
            inkBusinessCardIndicator.setViewPager(vpBusinessCardCovers);
        }
    }

    private void updateDividerVisibility() {
        // The whole secondary-info card is hidden when all three lists are empty.
        if (llPhones.getChildCount() == 0 && llEmails.getChildCount() == 0 && llAddresses.getChildCount() == 0) {
            cvSecondaryInfo.setVisibility(View.GONE);
        } else {
            cvSecondaryInfo.setVisibility(View.VISIBLE);
        }

        // The top divider sits between phones and emails, so it shows only when both lists have
        // rows.
        if (llPhones.getChildCount() > 0 && llEmails.getChildCount() > 0) {
            topEmailDivider.setVisibility(View.VISIBLE);
        } else {
            topEmailDivider.setVisibility(View.GONE);
        }

        // && binds tighter than ||, so this reads as (emails and addresses) or (addresses and
        // phones). Example: phones 1, emails 0, addresses 2 shows the divider; phones 0, emails 3,
        // addresses 0 hides it.
        if (llEmails.getChildCount() > 0 && llAddresses.getChildCount() > 0 || llAddresses.getChildCount() > 0 && llPhones.getChildCount() > 0) {
            bottomEmailDivider.setVisibility(View.VISIBLE);
        } else {
            bottomEmailDivider.setVisibility(View.GONE);
        }
    }

    /**
     * DeleteCardClickListener captures cardId, so confirming deletes the id this dialog was opened
     * for, even if the screen changes meanwhile. The cancel button uses the shared
     * DialogConfirmListener instance.
     */
    private void showDeleteDialog(int cardId) {
        new AlertDialog.Builder(this, R.style.BlueAlertDialogStyle)
                .setTitle(R.string.is_delete_business_card)
                .setMessage(R.string.all_data_will_deleted)
                .setPositiveButton(R.string.delete, DeleteCardClickListener.create(this, cardId))
                .setNegativeButton(R.string.cancel, DialogConfirmListener.getInstance())
                .create()
                .show();
    }

    /* package */ final void deleteCard(int cardId, DialogInterface dialog, int which) {
        ((BusinessCardComponent) getComponent()).getPresenter().deleteCard(cardId);
    }

    /* package */ static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public void showCardById(long cardId) {
        final Intent intent = new Intent();
        intent.putExtra("KEY_BUSINESS_CARD_ID", cardId);
        setResult(202, intent);
        finish();
    }

    @Override
    public void showSavedCard(BusinessCard businessCard) {
        // Only the phone rows are redrawn. The other sections and businessCard keep the data from
        // the last showCard.
        llPhones.removeAllViews();
        bindPhones(businessCard);
    }

    @Override
    public void showProgress() {
        showProgressDialog(R.string.deleting_business_card_progress);
    }

    @Override
    public void showNotFoundError() {
        // A not-found result is reported with the check-your-connection message.
        showToast(R.string.error_message_check_internet_connection);
    }

    @Override
    public void showLoadError() {
        showToast(R.string.error_message_error_happen);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    /**
     * Picks the first non-empty value among full name, position and organization. The organization
     * is taken even when empty, so the title can be empty or null.
     */
    private String getTitleText(BusinessCard card) {
        String title;

        if (!TextUtils.isEmpty(card.getFullname())) {
            title = card.getFullname();
        } else if (!TextUtils.isEmpty(card.getPositionStuff())) {
            title = card.getPositionStuff();
        } else {
            title = card.getOrganization();
        }

        return title;
    }

    private void bindCardInfo(BusinessCard card) {
        if (!TextUtils.isEmpty(card.getFullname())) {
            tvName.setText(card.getFullname());
            tvName.setVisibility(View.VISIBLE);
        } else {
            tvName.setVisibility(View.GONE);
        }

        // info stays null when both position and organization are empty, and then the line is
        // hidden. Position "Lead" with organization "Store" gives "Lead • Store"; organization
        // alone gives just "Store".
        String info = null;

        if (!TextUtils.isEmpty(card.getPositionStuff())) {
            info = card.getPositionStuff();
        }

        if (!TextUtils.isEmpty(card.getOrganization())) {
            if (TextUtils.isEmpty(card.getPositionStuff())) {
                info = card.getOrganization();
            } else {
                info += " \u2022 " + card.getOrganization();
            }
        }

        if (info != null) {
            tvOrganizationAndPositionStuff.setVisibility(View.VISIBLE);
            Spannable wordToSpan = new SpannableString(info);
            // The separator appears when both parts are set, and the span then ends at the
            // position's length. For "Lead • Store" the dark span covers characters 0 to 4.
            if (info.contains(" \u2022 ")) {
                // Position in the dark colour, organization in the lighter text colour
                wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black_87)), 0, card.getPositionStuff().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvOrganizationAndPositionStuff.setTextColor(getColorCompat(R.color.black_38));
                tvOrganizationAndPositionStuff.setText(wordToSpan);
            } else {
                tvOrganizationAndPositionStuff.setTextColor(getColorCompat(R.color.black_87));
                tvOrganizationAndPositionStuff.setText(info);
            }
        } else {
            tvOrganizationAndPositionStuff.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(card.getNote())) {
            tvNote.setText(card.getNote());
            tvNote.setVisibility(View.VISIBLE);
        } else {
            tvNote.setVisibility(View.GONE);
        }

        // The divider between the info line and the note needs a note plus either an organization
        // or a position.
        if (!TextUtils.isEmpty(card.getNote()) && (!TextUtils.isEmpty(card.getOrganization()) || !TextUtils.isEmpty(card.getPositionStuff()))) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing first keeps repeated showCard calls from adding duplicate rows.
     */
    private void bindAddresses(BusinessCard card) {
        llAddresses.removeAllViews();

        if (card.getAddresses().size() > 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            boolean addressViewAdded = false;

            for (int i = 0; i < card.getAddresses().size(); i++) {
                Address address = card.getAddresses().get(i);

                // Only the first address shows the icon. Later rows use INVISIBLE, which keeps the
                // icon's space so their text lines up under the first.
                if (!addressViewAdded) {
                    addAddressView(llAddresses, layoutInflater, address, true);
                    addressViewAdded = true;
                } else {
                    addAddressView(llAddresses, layoutInflater, address, false);
                }
            }
        }
    }

    private void addAddressView(ViewGroup parent, LayoutInflater layoutInflater, Address address, boolean isMain) {
        final View addressView = layoutInflater.inflate(R.layout.item_address, parent, false);

        // The row and its route icon each get their own listener, created with this address.
        addressView.setOnClickListener(AddressViewClickListener.create(this, address));

        ((TextView) addressView.findViewById(R.id.tv_address)).setText(address.getAddress());
        addressView.findViewById(R.id.iv_address_route).setOnClickListener(AddressActionClickListener.create(this, address));

        // An empty or null info hides the note line entirely instead of leaving a blank gap.
        if (!TextUtils.isEmpty(address.getInfo())) {
            ((TextView) addressView.findViewById(R.id.tv_address_note)).setText(address.getInfo());
            addressView.findViewById(R.id.tv_address_note).setVisibility(View.VISIBLE);
        } else {
            addressView.findViewById(R.id.tv_address_note).setVisibility(View.GONE);
        }

        if(isMain){
            addressView.findViewById(R.id.iv_address).setVisibility(View.VISIBLE);
        } else {
            addressView.findViewById(R.id.iv_address).setVisibility(View.INVISIBLE);
        }

        parent.addView(addressView);
    }

    /* package */ void onAddressRouteClick(Address address, View view) {
        AppUtils.openLocation(this, address.getAddress());
    }

    /* package */ void onAddressClick(Address address, View view) {
        AppUtils.openMapLink(this, address.getAddress());
    }

    private void bindEmails(BusinessCard card) {
        llEmails.removeAllViews();

        // Same layout rule as addresses: the icon shows only on the first email, and later rows
        // keep its space empty.
        if (card.getEmails().size() > 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            boolean emailAdded = false;

            for (int i = 0; i < card.getEmails().size(); i++) {
                Email email = card.getEmails().get(i);

                if (!emailAdded) {
                    addEmailView(llEmails, layoutInflater, email, true);
                    emailAdded = true;
                } else {
                    addEmailView(llEmails, layoutInflater, email, false);
                }
            }
        }
    }

    private void addEmailView(ViewGroup parent, LayoutInflater layoutInflater, Email email, boolean isMain) {

        final View emailView = layoutInflater.inflate(R.layout.item_email, parent, false);

        emailView.setOnClickListener(EmailClickListener.create(this, email));

        ((TextView) emailView.findViewById(R.id.tv_email)).setText(email.getEmail());

        if (!TextUtils.isEmpty(email.getInfo())) {
            ((TextView) emailView.findViewById(R.id.tv_email_note)).setText(email.getInfo());
            emailView.findViewById(R.id.tv_email_note).setVisibility(View.VISIBLE);
        } else {
            emailView.findViewById(R.id.tv_email_note).setVisibility(View.GONE);
        }

        if(isMain){
            emailView.findViewById(R.id.iv_email).setVisibility(View.VISIBLE);
        } else {
            emailView.findViewById(R.id.iv_email).setVisibility(View.INVISIBLE);
        }

        parent.addView(emailView);
    }

    /* package */ void onEmailClick(Email email, View view) {
        AppUtils.sendEmail(this, email.getEmail());
    }

    /**
     * The main phone is always drawn first, then the rest in list order. It is removed from a
     * copy, so the card's own list is untouched. remove matches with equals, so a main phone
     * missing from the list removes nothing.
     */
    private void bindPhones(BusinessCard card) {
        llPhones.removeAllViews();

        if (card.getPhones().size() > 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            List<Phone> phones = new ArrayList<>(card.getPhones());
            phones.remove(card.getMainPhone());
            addPhoneView(llPhones, layoutInflater, card.getMainPhone(), true);

            for (Iterator<Phone> iterator = phones.iterator(); iterator.hasNext(); ) {
                Phone phone = iterator.next();

                addPhoneView(llPhones, layoutInflater, phone, false);
            }
        }
    }

    private void addPhoneView(ViewGroup parent, LayoutInflater layoutInflater, Phone phone, boolean isMain) {

        final View phoneItem = layoutInflater.inflate(R.layout.item_phone, parent, false);

        // Row tap, SMS icon and long press each get a listener tied to this phone.
        phoneItem.setOnClickListener(PhoneCallClickListener.create(this, phone));

        ((TextView) phoneItem.findViewById(R.id.tv_number_phone)).setText(phone.getPhone());

        phoneItem.findViewById(R.id.iv_sms).setOnClickListener(PhoneViewClickListener.create(this, phone));

        if (!TextUtils.isEmpty(phone.getInfo())) {
            ((TextView) phoneItem.findViewById(R.id.tv_phone_note)).setText(phone.getInfo());
            phoneItem.findViewById(R.id.tv_phone_note).setVisibility(View.VISIBLE);
        } else {
            phoneItem.findViewById(R.id.tv_phone_note).setVisibility(View.GONE);
        }

        if(isMain){
            phoneItem.findViewById(R.id.iv_phone).setVisibility(View.VISIBLE);
        } else {
            phoneItem.findViewById(R.id.iv_phone).setVisibility(View.INVISIBLE);
        }

        phoneItem.setOnLongClickListener(PhoneLongClickListener.create(this, phone));

        parent.addView(phoneItem);
    }

    /* package */ final void onPhoneClick(Phone phone, View view) {
        AppUtils.dialPhone(this, phone.getPhone());
    }

    /* package */ void sendSms(Phone phone, View view) {
        // The smsto: URI opens a new message to this number. The chooser starts only if some app
        // can handle the intent; otherwise the tap does nothing.
        Uri uri = Uri.parse("smsto:" + phone.getPhone());
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
        smsIntent.putExtra("sms_body", "");
        final Intent chooserIntent = Intent.createChooser(smsIntent, null);
        if (smsIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(chooserIntent);
        }
    }

    /* package */ boolean showPhoneMenu(Phone phone, View view) {
        final PopupMenu popupMenu = new PopupMenu(this, view, Gravity.RIGHT);
        popupMenu.inflate(R.menu.menu_phone_popup);
        // The make-main entry appears only when more than one phone row is drawn, since a single
        // phone is already the main one.
        popupMenu.getMenu().findItem(R.id.menu_to_main_phone).setVisible(llPhones.getChildCount() > 1);
        popupMenu.setOnMenuItemClickListener(PhoneMenuItemListener.create(this, phone));
        popupMenu.show();
        return true;
    }

    /* package */ boolean onPhoneMenuItemClick(Phone phone, MenuItem item) {
        // Returns true for the two handled items and false otherwise, so unhandled clicks are
        // reported as not consumed.
        boolean result = false;

        switch (item.getItemId()) {
            case R.id.menu_copy_phone_to_buffer:
                final String phoneNumber = phone.getPhone();
                AppUtils.copyToClipboard(this, phone.getPhone());
                // The copied number is inserted into the phone_copied_to_clipboard format string
                // for the toast.
                showToast(String.format(getString(R.string.phone_copied_to_clipboard), phoneNumber));
                result = true;
                break;
            // Asks the presenter to make this phone the main one for the Intent's card id. The
            // presenter can then reply through showSavedCard.
            case R.id.menu_to_main_phone:
                ((BusinessCardComponent) getComponent()).getPresenter().savePhone(getIntent().getIntExtra("KEY_BUSINESS_CARD_ID", -1), phone);
                result = true;
                break;
            default:
                break;
        }

        return result;
    }

    private void bindShareButton(BusinessCard card) {
        // Rebound on each showCard, so sharing always uses the most recently shown card.
        fabBusinessCardShare.setOnClickListener(BusinessCardClickListener.create(this, card));
    }

    /* package */ void shareCard(BusinessCard businessCard, View view) {
        // The message is the share_ad line, then the full name line when set, then share_save and
        // the preview URL.
        StringBuilder textOfMessage = new StringBuilder();
        textOfMessage.append(getString(R.string.share_ad)).append("\n");

        if (!TextUtils.isEmpty(businessCard.getFullname())) {
            textOfMessage.append(businessCard.getFullname()).append("\n");
        }

        textOfMessage.append(getString(R.string.share_save)).append("\n").append(businessCard.getPreviewUrl());

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, textOfMessage.toString());
        intent.setType("text/plain");
        // The chooser title is a fixed literal, not a string resource.
        startActivity(Intent.createChooser(intent, "Отправить визитку"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an edit result of 104 that carries an id is passed on. The id is read as a long and
        // returned with code 203. This screen stays open, and other results leave the activity
        // result unchanged.
        if (requestCode == 103 && resultCode == 104 && data != null && data.hasExtra("KEY_BUSINESS_CARD_ID")) {
            final Intent result = new Intent();
            result.putExtra("KEY_BUSINESS_CARD_ID", data.getLongExtra("KEY_BUSINESS_CARD_ID", -1L));
            setResult(203, result);
        }
    }
}
