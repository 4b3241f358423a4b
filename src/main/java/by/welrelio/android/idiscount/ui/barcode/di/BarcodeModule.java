/*
 * Dagger module for the barcode screen: it creates a BarcodePresenter, the BarcodeInteractor it
 * uses and the location provider the interactor needs. None of the methods has a scope annotation,
 * so Dagger calls them again for each request and each request gets a new object. Requesting a
 * presenter therefore also builds a new interactor and a new GoogleLocationProvider.
 */
package by.welrelio.android.idiscount.ui.barcode.di;

import android.content.Context;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.barcode.BarCodeDataSource;
import by.welrelio.android.idiscount.ui.barcode.presenter.BarcodePresenter;
import by.welrelio.android.idiscount.ui.barcode.presenter.BarcodeInteractor;
import by.welrelio.android.idiscount.ui.barcode.presenter.location.LocationProvider;
import by.welrelio.android.idiscount.ui.barcode.presenter.location.GoogleLocationProvider;
import by.welrelio.android.idiscount.check.condition.Condition;
import by.welrelio.android.idiscount.check.permission.PermissionChecker;

import dagger.Module;
import dagger.Provides;

import rx.Scheduler;

@Module
public class BarcodeModule {

    /**
     * Builds the BarcodePresenter. Both Scheduler parameters lack qualifiers, so Dagger fills them
     * from the same Scheduler binding.
     */
    @Provides
    public BarcodePresenter provideBarcodeInteractor(AppComponent application,
                                 BarcodeInteractor presenter,
                                 Scheduler firstHandler,
                                 Scheduler secondHandler) {
        return new BarcodePresenter(application, presenter, firstHandler, secondHandler);
    }

    /**
     * Builds the BarcodeInteractor from the barcode data source, location provider, permission
     * checker and condition.
     */
    @Provides
    public BarcodeInteractor provideBarcodePresenter(BarCodeDataSource barCodeDataSource,
                                LocationProvider dataSource,
                                PermissionChecker scanner,
                                Condition result) {
        return new BarcodeInteractor(barCodeDataSource, dataSource, scanner, result);

    }

    /**
     * Supplies GoogleLocationProvider as the LocationProvider implementation, built from the
     * injected Context.
     */
    @Provides
    public LocationProvider provideBarcodeDataSource(Context context) {
        return new GoogleLocationProvider(context);
    }



}
