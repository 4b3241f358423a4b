/*
 * Builds the addresses screen's objects by handing each one its dependencies. TimeworkMapper is
 * built from a context and a DayCondition, ShopMapper from a TimeworkMapper, and CompanyMapper
 * from a ShopMapper. CompanyAddressesLoader takes a data source and a CompanyMapper, and
 * AddressesPresenter takes the app component, the loader and two schedulers. Each method returns a
 * new instance per call and the module keeps no state.
 */
package by.welrelio.android.idiscount.ui.addresses.di;

import android.content.Context;

import rx.Scheduler;

import by.welrelio.android.idiscount.check.day.DayCondition;
import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.company.CompanyDataSource;
import by.welrelio.android.idiscount.ui.addresses.company.CompanyMapper;
import by.welrelio.android.idiscount.ui.addresses.company.shop.ShopMapper;
import by.welrelio.android.idiscount.ui.addresses.company.shop.timework.TimeworkMapper;
import by.welrelio.android.idiscount.ui.addresses.presenter.AddressesPresenter;
import by.welrelio.android.idiscount.ui.addresses.presenter.CompanyAddressesLoader;

public class AddressesModule {

    public AddressesPresenter provideAddressesPresenter(AppComponent appComponent, CompanyAddressesLoader loader,
            Scheduler subscribe, Scheduler observe) {
        // The arguments are reordered for the constructor: subscribe and observe come before
        // loader, unlike the parameter list.
        return new AddressesPresenter(appComponent, subscribe, observe, loader);
    }

    public CompanyAddressesLoader provideAddressesInteractor(CompanyDataSource companyDataSource,
            CompanyMapper mapper) {
        return new CompanyAddressesLoader(companyDataSource, mapper);
    }

    public CompanyMapper provideCompanyMapper(ShopMapper shopMapper) {
        return new CompanyMapper(shopMapper);
    }

    public ShopMapper provideShopMapper(TimeworkMapper timeworkMapper) {
        return new ShopMapper(timeworkMapper);
    }

    public TimeworkMapper provideAddressesScreen(Context context, DayCondition dayCondition) {
        return new TimeworkMapper(context, dayCondition);
    }
}
