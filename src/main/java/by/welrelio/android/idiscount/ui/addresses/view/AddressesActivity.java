/*
 * Screen that lists a company's shops with search, per-shop actions and a phone picker dialog. It
 * is started through createIntent or createIntentWithShops, and onCreate reads the company id and
 * the optional shop list from the Intent before asking the presenter to load the company. The
 * presenter answers through the AddressesView methods, and showAddresses builds the ShopsAdapter.
 * Clicks on the URL header, shop rows, phones, e-mails, locations and dialog entries go to the
 * presenter obtained from the component. Search text goes to the adapter's filter, whose result
 * count toggles the nothing-found label.
 */
package by.welrelio.android.idiscount.ui.addresses.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.core.mvp.component.BaseActivity;
import by.welrelio.android.idiscount.core.mvp.component.PresenterProvider;
import by.welrelio.android.idiscount.ui.addresses.presenter.AddressesPresenter;
import by.welrelio.android.idiscount.ui.addresses.model.CompanyModel;
import by.welrelio.android.idiscount.ui.addresses.di.AddressesComponent;
import by.welrelio.android.idiscount.ui.addresses.di.AddressesModule;
import by.welrelio.android.idiscount.ui.addresses.view.adapter.ShopsAdapter;
import by.welrelio.android.idiscount.ui.coupon.model.Coupon2;
import by.welrelio.android.idiscount.ui.recycler.BaseItemAdapter;
import by.welrelio.android.idiscount.ui.recycler.filter.FilterableItemAdapter;
import by.welrelio.android.idiscount.util.AppUtils;
import by.welrelio.android.idiscount.util.PhoneNumbers;
import by.welrelio.android.idiscount.r.R;

import java.util.ArrayList;
import java.util.List;

public class AddressesActivity extends BaseActivity implements SearchView.OnQueryTextListener,
        BaseItemAdapter.ItemClickListener<CompanyModel.Shop2>,
        FilterableItemAdapter.ResultCountListener,
        ShopsAdapter.ShopActionListener,
        AddressesView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.addresses_header)
    LinearLayout llAddressesHeader;

    @BindView(R.id.tv_address_url)
    TextView tvCompanyUrl;

    @BindView(R.id.tv_nothing_founded)
    TextView tvNothingFounded;

    @BindView(R.id.rv_addresses)
    RecyclerView rvAddresses;

    /**
     * Null until showAddresses runs; onQueryTextChange checks for this, while onResultCount and
     * addShop expect it to be set already.
     */
    private ShopsAdapter adapter;

    /**
     * Wraps each coupon shop's address in a ShopItem so that showAddresses can limit the list to
     * those shops by matching addresses.
     */
    public static Intent createIntentWithShops(Context context, long companyId, ArrayList<Coupon2.Shop2> coupons) {
        ArrayList<ShopItem> shops = new ArrayList<>();

        for (Coupon2.Shop2 shop : coupons) {
            shops.add(new ShopItem(shop.getAddress()));
        }

        Intent intent = new Intent(context, AddressesActivity.class);
        // onCreate reads these same extra keys back, so both factory methods and onCreate must use
        // the same names.
        intent.putExtra("KEY_COMPANY_ID", companyId);
        intent.putParcelableArrayListExtra("SHOP_LIST", shops);
        return intent;
    }

    /**
     * No SHOP_LIST extra is added here, so it reads back as null in onCreate and the full shop
     * list is shown.
     */
    public static Intent createIntent(Context context, long companyId) {
        Intent intent = new Intent(context, AddressesActivity.class);
        intent.putExtra("KEY_COMPANY_ID", companyId);
        return intent;
    }

    @Override
    protected PresenterProvider createPresenterProvider() {
        return createComponent();
    }

    protected AddressesComponent createComponent() {
        // Plugs AddressesModule into the app component; the rest of the class casts
        // getPresenterProvider() back to AddressesComponent to reach the presenter.
        return DiscountApp.get(this).getAppComponent().plus(new AddressesModule());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresses);

        setSupportActionBar(toolbar);
        // Works only because the toolbar was set as the support action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rvAddresses.addItemDecoration(new ShopsAdapter.DividerItemDecoration(this));

        // Null when the activity was started through createIntent; it is passed to the presenter
        // unchanged.
        ArrayList<ShopItem> shops = getIntent().getParcelableArrayListExtra("SHOP_LIST");

        AddressesPresenter presenter = ((AddressesComponent) getPresenterProvider()).getPresenter();

        // -1 is the fallback id when no company id was passed.
        presenter.loadCompany(getIntent().getLongExtra("KEY_COMPANY_ID", -1), shops);
    }

    @OnClick(R.id.rl_address_url)
    public void onCompanyUrlClick() {
        ((AddressesComponent) getPresenterProvider()).getPresenter().resolveViewType();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; filtering already happens on
        // every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // The menu can be created before the presenter delivers data, so filtering is skipped
        // until the adapter exists.
        if (adapter != null) {
            adapter.filterBy(query);
        }
        return true;
    }

    @Override
    public void onItemClick(CompanyModel.Shop2 item) {
        ((AddressesComponent) getPresenterProvider()).getPresenter().onShopClick(item);
    }

    @Override
    public void onPhoneClick(CompanyModel.Shop2 item) {
        ((AddressesComponent) getPresenterProvider()).getPresenter().onPhonesClick(item);
    }

    @Override
    public void onEmailClick(CompanyModel.Shop2 item) {
        ((AddressesComponent) getPresenterProvider()).getPresenter().onEmailClick(item);
    }

    @Override
    public void onLocationClick(CompanyModel.Shop2 item) {
        ((AddressesComponent) getPresenterProvider()).getPresenter().onMapClick(item);
    }

    @Override
    public void onResultCount(int hits) {
        // Shows the nothing-found label only when there are zero hits, and clears any selection
        // after each filter pass.
        tvNothingFounded.setVisibility(hits == 0 ? View.VISIBLE : View.GONE);
        adapter.clearSelection();
    }

    @Override
    public void showAddresses(CompanyModel companyModel, ArrayList<ShopItem> shops) {
        toolbar.setTitle(companyModel.getName());
        // The header row is hidden when the company has no URL.
        llAddressesHeader.setVisibility(companyModel.getUrl() == null ? View.GONE : View.VISIBLE);
        tvCompanyUrl.setText(companyModel.getUrl());
        // A new adapter is built on every call, with this activity passed as each of the listener
        // arguments.
        adapter = new ShopsAdapter(getLayoutInflater(), this, this, this);

        if (shops != null) {
            List<CompanyModel.Shop2> selectedItems = new ArrayList<>();

            for (ShopItem shopItem : shops) {
                for (CompanyModel.Shop2 target : companyModel.getShops()) {
                    // ShopItem.email holds the address that createIntentWithShops stored, so a
                    // company shop is kept when its address is equal to that string.
                    if (shopItem.email.equals(target.getAddress())) {
                        selectedItems.add(target);
                    }
                }
            }
            // The selected items follow the order of the ShopItem list, not the order of the
            // company's shops.
            adapter.setItems(selectedItems);
        } else {
            adapter.setItems(companyModel.getShops());
        }
        rvAddresses.setAdapter(adapter);
    }

    @Override
    public void openWebsite(String url) {
        AppUtils.openUrl(this, PhoneNumbers.toWebUrl(url));
    }

    @Override
    public void addShop(CompanyModel.Shop2 shop) {
        adapter.toggleSelection(shop);
    }

    @Override
    public void sendEmail(String email) {
        AppUtils.sendEmail(this, email);
    }

    @Override
    public void openLocation(String address) {
        AppUtils.openLocation(this, address);
    }

    @Override
    public void openDialer(String phone) {
        AppUtils.dialPhone(this, phone);
    }

    @Override
    public void showPhoneDialog(final List<String> phones) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BlueAlertDialogStyle);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_phone_call) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Get the data item for this position
                String phone = getItem(position);

                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // A new row is inflated on each call and convertView is not reused, so no state
                // carries over from an earlier position.
                convertView = inflater.inflate(R.layout.item_phone_call, parent, false);

                // Lookup view for data population
                TextView textPrim = (TextView) convertView.findViewById(android.R.id.text1);

                // Populate the data into the template view using the data object
                textPrim.setText(phone);

                // Only the last phone row hides its divider.
                if (position == getCount() - 1) {
                    convertView.findViewById(R.id.divider).setVisibility(View.GONE);
                } else {
                    convertView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                }
                // Return the completed view to render on screen
                return convertView;
            }
        };

        // Formats each number in place, so the caller's list is rewritten to international form;
        // the dialog rows and the later callPhone both use the formatted strings.
        for (int i = 0; i < phones.size(); i++) {
            phones.set(i, PhoneNumbers.formatInternational(phones.get(i)));
        }

        adapter.clear();
        adapter.addAll(phones);

        // The listener reads the tapped number back from this adapter by position, so it must be
        // the same adapter the dialog shows.
        builder.setAdapter(adapter, PhoneDialogListener.create(this, adapter));
        builder.show();
    }

    /**
     * Called by PhoneDialogListener with the tapped index; only the adapter's item at that index
     * is used, not the dialog.
     */
    void onPhoneSelected(ArrayAdapter adapter, DialogInterface dialog, int which) {
        String phoneNumber = (String) adapter.getItem(which);
        ((AddressesComponent) getPresenterProvider()).getPresenter().callPhone(phoneNumber);
    }

    @Override
    public void showError() {
        showToast(R.string.error_message_error_happen);
    }
}
