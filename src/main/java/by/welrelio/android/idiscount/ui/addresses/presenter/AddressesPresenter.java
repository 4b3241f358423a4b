/*
 * Presenter for the company addresses screen. loadCompany stores the shop items, starts an
 * asynchronous load through CompanyAddressesLoader, and on success keeps the company and hands
 * both to the view. It shows an error when the load asks for a retry. The click handlers log an
 * analytics event and then forward the chosen shop's phone, email or address to the view.
 * resolveViewType reads the stored company, so it depends on a load having succeeded first.
 */
package by.welrelio.android.idiscount.ui.addresses.presenter;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.addresses.model.CompanyModel;
import by.welrelio.android.idiscount.ui.addresses.view.AddressesView;
import by.welrelio.android.idiscount.ui.addresses.view.ShopItem;

import rx.Scheduler;

import java.util.ArrayList;

public class AddressesPresenter extends BasePresenter<AddressesView>
{
    private final CompanyAddressesLoader interactor;
    /**
     * Set by loadCompany and passed back unchanged to the view once the company arrives.
     */
    private ArrayList<ShopItem> addressItems;
    /**
     * Only assigned in LoadSubscriber.onSuccess and stays null until a load succeeds.
     */
    private CompanyModel companyModel;

    public AddressesPresenter(AppComponent appComponent, Scheduler observeScheduler, Scheduler subscribeScheduler,
        CompanyAddressesLoader interactor)
    {
        super(appComponent, observeScheduler, subscribeScheduler);
        this.interactor = interactor;
    }

    public void loadCompany(long companyId, ArrayList<ShopItem> addressItems)
    {
        this.addressItems = addressItems;
        // The load result flows to LoadSubscriber, and the subscription is registered with the
        // base presenter through addSubscription.
        addSubscription(interactor.load(companyId)
            .compose(defaultSingleTransformer())
            .subscribe(new LoadSubscriber()));
    }

    /**
     * Opens the url of the company kept by the last successful load.
     */
    public void resolveViewType(){
        errorHandler.logEvent("company_screen_click_url");
        getView().openWebsite(companyModel.getUrl());
    }

    public void onShopClick(CompanyModel.Shop2 shop)
    {
        getView().addShop(shop);
    }

    public void onPhonesClick(CompanyModel.Shop2 shop)
    {
        errorHandler.logEvent("company_screen_click_shop_phone");
        // A single number dials straight away; any other count, including an empty list, goes to
        // the phone picker dialog.
        if(shop.getPhones().size() == 1)
        {
            getView().openDialer(shop.getPhones().get(0));
        } else {
            getView().showPhoneDialog(shop.getPhones());
        }
    }

    public void onEmailClick(CompanyModel.Shop2 shop)
    {
        errorHandler.logEvent("company_screen_click_shop_email");
        getView().sendEmail(shop.getEmail());
    }

    public void onMapClick(CompanyModel.Shop2 shop)
    {
        errorHandler.logEvent("company_screen_click_shop_map");
        getView().openLocation(shop.getAddress());
    }

    /**
     * Dials a number without logging an event, unlike the click handlers above.
     */
    public void callPhone(String phone)
    {
        getView().openDialer(phone);
    }

    // Keeps the loaded company and passes it with the shop items to the view.
    private class LoadSubscriber extends ErrorRetrySubscriber<CompanyModel>
    {
        @Override
        public void onRetry()
        {
            getView().showError();
        }

        @Override
        public void onSuccess(CompanyModel companyModel)
        {
            // Stored on the outer presenter so later url clicks can read it.
            AddressesPresenter.this.companyModel = companyModel;
            getView().showAddresses(companyModel, addressItems);
        }
    }
}
