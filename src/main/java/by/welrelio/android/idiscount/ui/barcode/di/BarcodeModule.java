package by.welrelio.android.idiscount.ui.barcode.di;

import android.content.Context;

import by.welrelio.android.idiscount.app.AppManager;
import by.welrelio.android.idiscount.repository.datasource.barcode.BarCodeDataSource;
import by.welrelio.android.idiscount.ui.barcode.mvp.BarcodeInteractor;
import by.welrelio.android.idiscount.ui.barcode.mvp.BarcodePresenter;
import by.welrelio.android.idiscount.ui.barcode.mvp.source.BarcodeSource;
import by.welrelio.android.idiscount.ui.barcode.mvp.source.BarcodeSourceImpl;
import by.welrelio.android.idiscount.check.condition.Condition;
import by.welrelio.android.idiscount.check.permission.PermissionChecker;

import dagger.Module;
import dagger.Provides;

import f.h_2;

@Module
public class BarcodeModule {

    @Provides
    public BarcodeInteractor provideBarcodeInteractor(AppManager application,
                                 BarcodePresenter presenter,
                                 h_2 firstHandler,
                                 h_2 secondHandler) {
        return new BarcodeInteractor(application, presenter, firstHandler, secondHandler);
    }

    @Provides
    public BarcodePresenter provideBarcodePresenter(BarCodeDataSource barCodeDataSource,
                                BarcodeSource dataSource,
                                PermissionChecker scanner,
                                Condition result) {
        return new BarcodePresenter(barCodeDataSource, dataSource, scanner, result);

    }

    @Provides
    public BarcodeSource provideBarcodeDataSource(Context context) {
        return new BarcodeSourceImpl(context);
    }



}
