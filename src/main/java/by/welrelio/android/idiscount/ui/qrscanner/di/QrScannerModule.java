/*
 * Holds the construction steps for the QR scanner screen. The presenter wraps the interactor, the
 * interactor wraps the dynamic link and business card data sources, and the link source wraps the
 * Firebase instance. Each method creates a new object per call, except provideFirebase, which
 * returns the library's shared instance.
 */
package by.welrelio.android.idiscount.ui.qrscanner.di;

import android.content.Context;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.check.condition.Condition;
import by.welrelio.android.idiscount.check.permission.PermissionChecker;
import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;
import by.welrelio.android.idiscount.repository.datasource.dynamiclink.DynamicLinkDataSource;
import by.welrelio.android.idiscount.ui.qrscanner.presenter.QrScannerInteractor;
import by.welrelio.android.idiscount.ui.qrscanner.presenter.QrScannerPresenter;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import rx.Scheduler;

public class QrScannerModule {

  public QrScannerPresenter providePresenter(AppComponent appComponent,
      Scheduler ioScheduler,
      Scheduler mainScheduler, QrScannerInteractor interactor) {
    return new QrScannerPresenter(appComponent, ioScheduler, mainScheduler, interactor);
  }

  /**
   * session and config are forwarded unchanged as the interactor's permission checker and
   * condition.
   */
  public QrScannerInteractor provideInteractor(DynamicLinkDataSource remoteDataSource,
      BusinessCardDataSource localDataSource,
      PermissionChecker session, Condition config) {
    return new QrScannerInteractor(remoteDataSource, localDataSource, session, config);
  }

  /**
   * The DynamicLinkDataSource constructor takes context before firebase, the reverse of this
   * method's parameter order.
   */
  public DynamicLinkDataSource provideDataSource(IdiscountApi api, DataStore dataStore, FirebaseDynamicLinks firebase,
      Context context) {
    return new DynamicLinkDataSource(api, dataStore, context, firebase, null);
  }

  public FirebaseDynamicLinks provideFirebase() {
    return FirebaseDynamicLinks.getInstance();
  }
}
