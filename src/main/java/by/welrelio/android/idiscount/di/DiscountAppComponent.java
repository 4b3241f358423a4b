/*
 * Builds the app's shared dependency graph and hands out objects from it. A Builder collects
 * module instances and supplies a default for every module except AppModule. build() then passes
 * the builder to the private constructor, whose initialize() wires the providers in dependency
 * order: application and Context first, then preferences and interceptors, the three OkHttp
 * clients and the API services, the SQLite/StorIO data store, and finally the data sources that
 * combine them. Every provider except the versioned HTTP client is wrapped in DoubleCheck, so each
 * one yields a single shared instance for the life of this component. The inject methods push
 * those instances into activities, fragments and services created by the framework, and each plus
 * method returns a new inner subcomponent that reuses the shared providers and caches its own
 * interactor and presenter.
 */
package by.welrelio.android.idiscount.di;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import by.welrelio.android.idiscount.DiscountApp;
import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.api.ApiServiceFactory;
import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.api.OcrApi;
import by.welrelio.android.idiscount.core.api.ProvideIdiscountApiFactory;
import by.welrelio.android.idiscount.core.api.ProvideOcrApiFactory;
import by.welrelio.android.idiscount.core.api.ProvideVkApiFactory;
import by.welrelio.android.idiscount.core.api.VkApi;
import by.welrelio.android.idiscount.core.base.CoreBase;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.listener.Listener;
import by.welrelio.android.idiscount.core.listener.ListenerFactory;
import by.welrelio.android.idiscount.core.listener.ListenerProvider;
import by.welrelio.android.idiscount.core.listener.Tag;
import by.welrelio.android.idiscount.core.listener.TagProvider;
import by.welrelio.android.idiscount.core.gcm.AppInstanceIDListenerService;
import by.welrelio.android.idiscount.core.gcm.AppInstanceIDListenerServiceMembersInjector;
import by.welrelio.android.idiscount.core.gcm.RegistrationIntentService;
import by.welrelio.android.idiscount.core.gcm.RegistrationIntentServiceMembersInjector;
import by.welrelio.android.idiscount.core.network.ApplicationInterceptorsProvider;
import by.welrelio.android.idiscount.core.network.FullClientProvider;
import by.welrelio.android.idiscount.core.network.HttpClientModule;
import by.welrelio.android.idiscount.core.network.InterceptorDefaults;
import by.welrelio.android.idiscount.core.network.LongTimeoutClientProvider;
import by.welrelio.android.idiscount.core.network.NetworkInterceptorsProvider;
import by.welrelio.android.idiscount.core.network.VersionedClientProvider;
import by.welrelio.android.idiscount.core.mvp.presenter.Presenter;
import by.welrelio.android.idiscount.core.service.GcmService;
import by.welrelio.android.idiscount.core.service.GcmServiceMembersInjector;
import by.welrelio.android.idiscount.core.storage.GcmRepository;
import by.welrelio.android.idiscount.core.storage.GcmRepositoryFactory;
import by.welrelio.android.idiscount.core.storage.LocalStorage;
import by.welrelio.android.idiscount.core.storage.LocalStorageFactory;
import by.welrelio.android.idiscount.core.storage.LocalStorageModule;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.core.usecase.UseCase;
import by.welrelio.android.idiscount.core.usecase.UseCaseFactory;
import by.welrelio.android.idiscount.core.usecase.UseCaseModule;
import by.welrelio.android.idiscount.core.repository.UserRepository;
import by.welrelio.android.idiscount.core.repository.UserRepositoryFactory;
import by.welrelio.android.idiscount.core.repository.UserRepositoryProvider;
import by.welrelio.android.idiscount.di.component.AppComponentFactory;
import by.welrelio.android.idiscount.di.component.AppComponentModule;
import by.welrelio.android.idiscount.injection.database.DatabaseFactory;
import by.welrelio.android.idiscount.injection.database.DatabaseModule;
import by.welrelio.android.idiscount.injection.database.OpenHelperFactory;
import by.welrelio.android.idiscount.injection.database.StorIOFactory;
import by.welrelio.android.idiscount.di.factory.AccountDataSourceFactory;
import by.welrelio.android.idiscount.di.factory.ApiDataSourceFactory;
import by.welrelio.android.idiscount.di.factory.CardDataSourceFactory;
import by.welrelio.android.idiscount.di.factory.CardDataSourceFactory2;
import by.welrelio.android.idiscount.di.factory.CardJobSchedulerFactory;
import by.welrelio.android.idiscount.di.factory.CardRepositoryFactory;
import by.welrelio.android.idiscount.di.factory.ContextDataSourceFactory;
import by.welrelio.android.idiscount.di.factory.DataSourceModule;
import by.welrelio.android.idiscount.di.factory.GcmClientFactory;
import by.welrelio.android.idiscount.di.factory.HistoryDataSourceFactory;
import by.welrelio.android.idiscount.di.factory.JobSchedulerDataSourceFactory;
import by.welrelio.android.idiscount.di.factory.LocalDataSourceFactory;
import by.welrelio.android.idiscount.di.factory.NotificationDataSourceFactory;
import by.welrelio.android.idiscount.di.factory.OfferDataSourceFactory;
import by.welrelio.android.idiscount.di.factory.OfferRepositoryFactory;
import by.welrelio.android.idiscount.di.factory.ProfileDataSourceFactory;
import by.welrelio.android.idiscount.di.factory.ProfileRepositoryFactory;
import by.welrelio.android.idiscount.di.factory.PurchaseDataSourceFactory;
import by.welrelio.android.idiscount.di.factory.ReceiptDataSourceFactory;
import by.welrelio.android.idiscount.di.factory.RepositoryFactory;
import by.welrelio.android.idiscount.di.factory.RepositoryModule;
import by.welrelio.android.idiscount.di.factory.SessionDataSourceFactory;
import by.welrelio.android.idiscount.di.factory.SettingsDataSourceFactory;
import by.welrelio.android.idiscount.injection.preferences.PreferencesFactory;
import by.welrelio.android.idiscount.injection.preferences.PreferencesModule;
import by.welrelio.android.idiscount.di.vendor.VendorClientFactory;
import by.welrelio.android.idiscount.di.vendor.VendorConfigFactory;
import by.welrelio.android.idiscount.di.vendor.VendorModule;
import by.welrelio.android.idiscount.di.storage.StorageFactory;
import by.welrelio.android.idiscount.di.storage.StorageModule;
import by.welrelio.android.idiscount.injection.services.ClockFactory;
import by.welrelio.android.idiscount.injection.services.LoggerFactory;
import by.welrelio.android.idiscount.injection.services.ReminderFactory;
import by.welrelio.android.idiscount.injection.services.ServicesModule;
import by.welrelio.android.idiscount.image.ImageLoader;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.repository.datasource.auth.GcmTokenSource;
import by.welrelio.android.idiscount.repository.datasource.barcode.BarCodeDataSource;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.CardJob;
import by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.service.CreateCardTaskService;
import by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.service.CreateCardTaskServiceInjector;
import by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.service.DeleteUserCardTaskService;
import by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.service.DeleteUserCardTaskServiceInjector;
import by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.service.IsPushReceiveTaskService;
import by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.service.IsPushReceiveTaskServiceInjector;
import by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.service.SyncCardTaskService;
import by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.service.SyncCardTaskServiceInjector;
import by.welrelio.android.idiscount.repository.datasource.card.push.CardPreferences;
import by.welrelio.android.idiscount.repository.datasource.checkout.CheckoutDataSource;
import by.welrelio.android.idiscount.repository.datasource.company.CompanyDataSource;
import by.welrelio.android.idiscount.repository.datasource.coupon.CouponDataSource;
import by.welrelio.android.idiscount.repository.datasource.coupon.push.CouponPushSource;
import by.welrelio.android.idiscount.repository.datasource.dynamiclink.DynamicLinkDataSource;
import by.welrelio.android.idiscount.repository.datasource.facebook.FacebookDataSource;
import by.welrelio.android.idiscount.repository.datasource.image.ImageDataSource;
import by.welrelio.android.idiscount.repository.datasource.profile.ProfileDataSource;
import by.welrelio.android.idiscount.repository.datasource.profile.jobscheduler.ProfileJobScheduler;
import by.welrelio.android.idiscount.repository.datasource.profile.jobscheduler.service.EditProfileTaskService;
import by.welrelio.android.idiscount.repository.datasource.profile.jobscheduler.service.EditProfileTaskServiceMembersInjector;
import by.welrelio.android.idiscount.repository.datasource.vk.VkDataSource;
import by.welrelio.android.idiscount.repository.mapper.CouponMapper;
import by.welrelio.android.idiscount.repository.mapper.EntityMapper;
import by.welrelio.android.idiscount.repository.mapper.ProfileMapper;
import by.welrelio.android.idiscount.repository.sync.SyncStore;
import by.welrelio.android.idiscount.ui.addbcard.AddCardContract;
import by.welrelio.android.idiscount.ui.addbcard.AddCardModule;
import by.welrelio.android.idiscount.ui.addbcard.AddCardModule_ProvidePresenterFactory;
import by.welrelio.android.idiscount.ui.addbcard.AddCardPresenterProvider;
import by.welrelio.android.idiscount.ui.addresses.di.AddressesComponent;
import by.welrelio.android.idiscount.ui.addresses.di.AddressesInteractor_Factory;
import by.welrelio.android.idiscount.ui.addresses.di.AddressesModule;
import by.welrelio.android.idiscount.ui.addresses.di.AddressesPresenter_Factory;
import by.welrelio.android.idiscount.ui.addresses.di.AddressesRouter_Factory;
import by.welrelio.android.idiscount.ui.addresses.di.AddressesScreen_Factory;
import by.welrelio.android.idiscount.ui.addresses.di.AddressesView_Factory;
import by.welrelio.android.idiscount.ui.addresses.presenter.AddressesPresenter;
import by.welrelio.android.idiscount.ui.addresses.presenter.CompanyAddressesLoader;
import by.welrelio.android.idiscount.ui.addresses.company.CompanyMapper;
import by.welrelio.android.idiscount.ui.addresses.company.shop.ShopMapper;
import by.welrelio.android.idiscount.ui.addresses.company.shop.timework.TimeworkMapper;
import by.welrelio.android.idiscount.ui.addusercard.di.AddUserCardInteractorFactory;
import by.welrelio.android.idiscount.ui.addusercard.di.AddUserCardModule;
import by.welrelio.android.idiscount.ui.addusercard.di.AddUserCardPresenterFactory;
import by.welrelio.android.idiscount.ui.addusercard.di.AddUserCardPresenterInjector;
import by.welrelio.android.idiscount.ui.addusercard.di.AddUserCardRouterFactory;
import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardInteractor;
import by.welrelio.android.idiscount.ui.addusercard.presenter.AddUserCardPresenter;
import by.welrelio.android.idiscount.ui.addusercard.mapper.UserDiscountMapper;
import by.welrelio.android.idiscount.ui.authorization.di.LoginComponent;
import by.welrelio.android.idiscount.ui.authorization.di.LoginInteractorFactory;
import by.welrelio.android.idiscount.ui.authorization.di.LoginModule;
import by.welrelio.android.idiscount.ui.authorization.di.LoginPresenterFactory;
import by.welrelio.android.idiscount.ui.authorization.presenter.LoginInteractor;
import by.welrelio.android.idiscount.ui.authorization.presenter.LoginPresenter;
import by.welrelio.android.idiscount.ui.bankcards.di.BankCardMapperFactory;
import by.welrelio.android.idiscount.ui.bankcards.di.BankCardsModule;
import by.welrelio.android.idiscount.ui.bankcards.di.BankCardsPresenterFactory;
import by.welrelio.android.idiscount.ui.bankcards.di.BankCardsUseCaseFactory;
import by.welrelio.android.idiscount.ui.bankcards.di.BankCardsViewInjector;
import by.welrelio.android.idiscount.ui.bankcards.presenter.BankCardsPresenter;
import by.welrelio.android.idiscount.ui.bankcards.presenter.LoadBankCardsUseCase;
import by.welrelio.android.idiscount.ui.bankcards.model.mapper.BankCardMapper;
import by.welrelio.android.idiscount.ui.bankcards.view.BankCardsFragment;
import by.welrelio.android.idiscount.ui.bankcards.view.BankCardsFragment_MembersInjector;
import by.welrelio.android.idiscount.ui.barcode.di.BarcodeComponent;
import by.welrelio.android.idiscount.ui.barcode.di.BarcodeModule;
import by.welrelio.android.idiscount.ui.barcode.di.BarcodeModule_ProvideBarcodeDataSourceFactory;
import by.welrelio.android.idiscount.ui.barcode.di.BarcodeModule_ProvideBarcodeInteractorFactory;
import by.welrelio.android.idiscount.ui.barcode.di.BarcodeModule_ProvideBarcodePresenterFactory;
import by.welrelio.android.idiscount.ui.barcode.presenter.BarcodeInteractor;
import by.welrelio.android.idiscount.ui.barcode.presenter.BarcodePresenter;
import by.welrelio.android.idiscount.ui.barcode.presenter.location.LocationProvider;
import by.welrelio.android.idiscount.ui.businesscard.BusinessCardComponent;
import by.welrelio.android.idiscount.ui.businesscard.BusinessCardContract;
import by.welrelio.android.idiscount.ui.businesscard.BusinessCardModule;
import by.welrelio.android.idiscount.ui.businesscard.BusinessCardPresenterFactory;
import by.welrelio.android.idiscount.ui.businesscards.di.BusinessCardsModule;
import by.welrelio.android.idiscount.ui.businesscards.di.BusinessCardsPresenterProvider;
import by.welrelio.android.idiscount.ui.businesscards.di.LoaderFactory;
import by.welrelio.android.idiscount.ui.businesscards.presenter.BusinessCardsLoader;
import by.welrelio.android.idiscount.ui.businesscards.presenter.BusinessCardsPresenter;
import by.welrelio.android.idiscount.ui.businesscards.model.mapper.BusinessCardMapper;
import by.welrelio.android.idiscount.ui.businesscards.view.BusinessCardsFragmentFactory;
import by.welrelio.android.idiscount.ui.businesscards.view.FragmentBusinessCards;
import by.welrelio.android.idiscount.ui.camera.CameraActivity;
import by.welrelio.android.idiscount.ui.camera.CameraActivity_MembersInjector;
import by.welrelio.android.idiscount.ui.card.di.CardComponent;
import by.welrelio.android.idiscount.ui.card.di.CardModule;
import by.welrelio.android.idiscount.ui.card.di.ProvideCardAdapterFactory;
import by.welrelio.android.idiscount.ui.card.di.ProvideCardBarcodeRendererFactory;
import by.welrelio.android.idiscount.ui.card.di.ProvideCardInteractorFactory;
import by.welrelio.android.idiscount.ui.card.di.ProvideCardPresenterFactory;
import by.welrelio.android.idiscount.ui.card.di.ProvideCardPreviewFactory;
import by.welrelio.android.idiscount.ui.card.di.ProvideCardPreviewHelperFactory;
import by.welrelio.android.idiscount.ui.card.di.ProvideCardRendererFactory;
import by.welrelio.android.idiscount.ui.card.di.ProvideCardTitleFormatterFactory;
import by.welrelio.android.idiscount.ui.card.details.CardModel;
import by.welrelio.android.idiscount.ui.card.details.CardPresenter;
import by.welrelio.android.idiscount.ui.card.model.mapper.DiscountCardMapper;
import by.welrelio.android.idiscount.ui.card.mapper.discountdetail.DiscountDetailMapper;
import by.welrelio.android.idiscount.ui.card.mapper.discount.DiscountMapper;
import by.welrelio.android.idiscount.ui.card.mapper.discountpercent.DiscountPercentMapper;
import by.welrelio.android.idiscount.ui.card.view.ActivityMembersInjector;
import by.welrelio.android.idiscount.ui.card.view.BaseCardActivity;
import by.welrelio.android.idiscount.ui.cards.di.CardsCacheFactory;
import by.welrelio.android.idiscount.ui.cards.di.CardsInjector;
import by.welrelio.android.idiscount.ui.cards.di.CardsInteractorFactory;
import by.welrelio.android.idiscount.ui.cards.di.CardsModule;
import by.welrelio.android.idiscount.ui.cards.di.CardsPresenterFactory;
import by.welrelio.android.idiscount.ui.cards.functions.CardsInteractor;
import by.welrelio.android.idiscount.ui.cards.functions.CardsPresenter;
import by.welrelio.android.idiscount.ui.cards.mapper.CardMapper;
import by.welrelio.android.idiscount.ui.cards.view.FragmentCards;
import by.welrelio.android.idiscount.ui.cards.view.FragmentCards_MembersInjector;
import by.welrelio.android.idiscount.ui.checkout.di.CheckoutComponent;
import by.welrelio.android.idiscount.ui.checkout.di.CheckoutControllerFactory;
import by.welrelio.android.idiscount.ui.checkout.di.CheckoutInteractorFactory;
import by.welrelio.android.idiscount.ui.checkout.di.CheckoutModule;
import by.welrelio.android.idiscount.ui.checkout.di.CheckoutPresenterFactory;
import by.welrelio.android.idiscount.ui.checkout.di.CheckoutRouterFactory;
import by.welrelio.android.idiscount.ui.checkout.di.CheckoutViewFactory;
import by.welrelio.android.idiscount.ui.checkout.presenter.CheckoutInteractor;
import by.welrelio.android.idiscount.ui.checkout.presenter.CheckoutPresenter;
import by.welrelio.android.idiscount.ui.checkout.model.mapper.CheckoutMapper;
import by.welrelio.android.idiscount.ui.checkout.model.mapper.product.ProductMapper;
import by.welrelio.android.idiscount.ui.checkout.view.CheckoutActivity;
import by.welrelio.android.idiscount.ui.checkout.view.CheckoutActivityMembersInjector;
import by.welrelio.android.idiscount.ui.checkout.view.ChooseBankCardActivity;
import by.welrelio.android.idiscount.ui.checkout.view.ChooseBankCardActivityMembersInjector;
import by.welrelio.android.idiscount.ui.clubcard.di.ClubCardContract;
import by.welrelio.android.idiscount.ui.clubcard.di.ClubCardInteractorFactory;
import by.welrelio.android.idiscount.ui.clubcard.di.ClubCardModule;
import by.welrelio.android.idiscount.ui.clubcard.di.ClubCardPresenterFactory;
import by.welrelio.android.idiscount.ui.clubcard.di.ClubCardStorageFactory;
import by.welrelio.android.idiscount.ui.clubcard.presenter.ClubCardLoader;
import by.welrelio.android.idiscount.ui.clubcard.presenter.ClubCardPresenter;
import by.welrelio.android.idiscount.ui.clubcard.mapper.ClubCardMapper;
import by.welrelio.android.idiscount.ui.clubcard.view.ClubCardActivity;
import by.welrelio.android.idiscount.ui.clubcard.view.ClubCardActivityMembersInjector;
import by.welrelio.android.idiscount.ui.coupon.di.CouponApiFactory;
import by.welrelio.android.idiscount.ui.coupon.di.CouponModule;
import by.welrelio.android.idiscount.ui.coupon.di.CouponPresenterFactory;
import by.welrelio.android.idiscount.ui.coupon.di.CouponPresenterInjector;
import by.welrelio.android.idiscount.ui.coupon.di.CouponRepositoryFactory;
import by.welrelio.android.idiscount.ui.coupon.presenter.CouponPresenter;
import by.welrelio.android.idiscount.ui.coupon.presenter.CouponUseCase;
import by.welrelio.android.idiscount.ui.coupon.view.ActivityCoupon;
import by.welrelio.android.idiscount.ui.coupon.view.CouponActivityMembersInjector;
import by.welrelio.android.idiscount.ui.coupons.di.CouponsModule;
import by.welrelio.android.idiscount.ui.coupons.di.CouponsPresenterFactory;
import by.welrelio.android.idiscount.ui.coupons.di.CouponsPresenterProvider;
import by.welrelio.android.idiscount.ui.coupons.di.CouponsStorageFactory;
import by.welrelio.android.idiscount.ui.coupons.di.CouponsUseCaseFactory;
import by.welrelio.android.idiscount.ui.coupons.presentation.CouponsPresenter;
import by.welrelio.android.idiscount.ui.coupons.presentation.CouponsUseCase;
import by.welrelio.android.idiscount.ui.coupons.view.FragmentCoupons;
import by.welrelio.android.idiscount.ui.coupons.view.FragmentCouponsMembersInjector;
import by.welrelio.android.idiscount.ui.fragment.vk.FragmentVkAlbums;
import by.welrelio.android.idiscount.ui.fragment.vk.FragmentVkAlbumsInjector;
import by.welrelio.android.idiscount.ui.fragment.vk.FragmentVkGood;
import by.welrelio.android.idiscount.ui.fragment.vk.FragmentVkGoodInjector;
import by.welrelio.android.idiscount.ui.fragment.vk.FragmentVkGoodsOfGroup;
import by.welrelio.android.idiscount.ui.fragment.vk.FragmentVkGoodsOfGroupInjector;
import by.welrelio.android.idiscount.ui.main.di.MainComponent;
import by.welrelio.android.idiscount.ui.main.di.MainModule;
import by.welrelio.android.idiscount.ui.main.di.UserConverterFactory;
import by.welrelio.android.idiscount.ui.main.presenter.MainInteractor;
import by.welrelio.android.idiscount.ui.main.presenter.MainPresenter;
import by.welrelio.android.idiscount.ui.main.model.mapper.UserProfileMapper;
import by.welrelio.android.idiscount.ui.password_recovery.di.PasswordRecoveryComponent;
import by.welrelio.android.idiscount.ui.password_recovery.di.PasswordRecoveryModule;
import by.welrelio.android.idiscount.ui.password_recovery.di.ViewPresenterFactory;
import by.welrelio.android.idiscount.ui.password_recovery.presentation.PasswordRecoveryModel;
import by.welrelio.android.idiscount.ui.password_recovery.presentation.PasswordRecoveryPresenter;
import by.welrelio.android.idiscount.ui.profile.di.ProfileInteractorFactory;
import by.welrelio.android.idiscount.ui.profile.di.ProfileMapperFactory;
import by.welrelio.android.idiscount.ui.profile.di.ProfileModule;
import by.welrelio.android.idiscount.ui.profile.di.ProfilePresenterFactory;
import by.welrelio.android.idiscount.ui.profile.di.ProfilePresenterMembersInjector;
import by.welrelio.android.idiscount.ui.profile.presenter.ProfileInteractor;
import by.welrelio.android.idiscount.ui.profile.presenter.ProfilePresenter;
import by.welrelio.android.idiscount.ui.qr.QrActivity;
import by.welrelio.android.idiscount.ui.qr.QrActivityMembersInjector;
import by.welrelio.android.idiscount.ui.qrscanner.di.FirebaseFactory;
import by.welrelio.android.idiscount.ui.qrscanner.di.QrScannerComponent;
import by.welrelio.android.idiscount.ui.qrscanner.di.QrScannerModule;
import by.welrelio.android.idiscount.ui.qrscanner.di.RemoteDataSourceFactory;
import by.welrelio.android.idiscount.ui.qrscanner.presenter.QrScannerInteractor;
import by.welrelio.android.idiscount.ui.qrscanner.presenter.QrScannerPresenter;
import by.welrelio.android.idiscount.ui.registration.di.RegistrationComponent;
import by.welrelio.android.idiscount.ui.registration.di.RegistrationInteractorFactory;
import by.welrelio.android.idiscount.ui.registration.di.RegistrationModule;
import by.welrelio.android.idiscount.ui.registration.di.RegistrationPresenterFactory;
import by.welrelio.android.idiscount.ui.registration.flow.RegistrationPresenter;
import by.welrelio.android.idiscount.ui.registration.flow.RegistrationUseCase;
import by.welrelio.android.idiscount.ui.splash.injection.SplashComponentProvider;
import by.welrelio.android.idiscount.ui.splash.injection.SplashDataSourceFactory;
import by.welrelio.android.idiscount.ui.splash.injection.SplashFirebaseFactory;
import by.welrelio.android.idiscount.ui.splash.injection.SplashInteractorFactory;
import by.welrelio.android.idiscount.ui.splash.injection.SplashModule;
import by.welrelio.android.idiscount.ui.splash.injection.SplashPresenterFactory;
import by.welrelio.android.idiscount.ui.splash.presenter.SplashPresenter;
import by.welrelio.android.idiscount.ui.splash.presenter.SplashViewPresenter;
import by.welrelio.android.idiscount.ui.usercard.di.CardMapper_Factory;
import by.welrelio.android.idiscount.ui.usercard.di.UserCardComponent;
import by.welrelio.android.idiscount.ui.usercard.di.UserCardInteractor_Factory;
import by.welrelio.android.idiscount.ui.usercard.di.UserCardModule;
import by.welrelio.android.idiscount.ui.usercard.di.UserCardPresenter_Factory;
import by.welrelio.android.idiscount.ui.usercard.presentation.UserCardInteractor;
import by.welrelio.android.idiscount.ui.usercard.presentation.UserCardPresenter;
import by.welrelio.android.idiscount.check.condition.Condition;
import by.welrelio.android.idiscount.check.permission.PermissionChecker;
import by.welrelio.android.idiscount.check.day.DayCondition;

import okhttp3.OkHttpClient;

import com.google.android.gms.gcm.GcmNetworkManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import com.squareup.leakcanary.RefWatcher;
import dagger.internal.Preconditions;

import rx.Scheduler;

import java.util.List;

import javax.inject.Provider;

public final class DiscountAppComponent implements DiscountComponent {
  /**
   * Cached Listener built by ListenerProvider from the builder's ListenerFactory.
   * getDiscountComponent() returns it, and the Tag provider below is built from the same factory
   * instance, so both come from one ListenerFactory object.
   */
  private Provider<Listener> coreDatabaseProvider;

  private Provider<Tag> coreCacheProvider;

  /**
   * Single DiscountApp taken from the AppModule passed to Builder.appModule. contextProvider
   * derives the application Context from it, and getRefWatcher() reads its RefWatcher, so neither
   * can exist without that module.
   */
  private Provider<DiscountApp> discountAppProvider;

  /**
   * Shared Context consumed by most data sources, storage factories and several subcomponents. It
   * has to be assigned before any factory that takes it, because each create() call receives
   * whatever value the field holds at that moment.
   */
  private Provider<Context> contextProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Network and application interceptor lists, both taken from the same InterceptorDefaults. All
   * three OkHttpClient providers receive this same pair, so changing either list changes the
   * behaviour of every client.
   */
  private Provider<List<okhttp3.Interceptor>> networkInterceptorsProvider;

  private Provider<List<okhttp3.Interceptor>> applicationInterceptorsProvider;

  /**
   * One AppPreferences object, built from StorageModule and the Context. It feeds the full HTTP
   * client, the GCM service, the camera and card-list screens, the business card data source, and
   * the login, registration, splash, main and profile interactors.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * OkHttpClient behind IdiscountApi and GcmRepository. Unlike the versioned and long-timeout
   * clients, it is also given AppPreferences.
   */
  private Provider<OkHttpClient> fullClientProvider;

  /**
   * IdiscountApi service built by ApiServiceFactory on top of the full client. Most remote data
   * sources, the dynamic-link sources and every task-service injector take this provider.
   */
  private Provider<IdiscountApi> idiscountApiProvider;

  /**
   * MembersInjectors are not cached. Each one keeps the providers it was created with and reads
   * them on every injectMembers call.
   */
  private MembersInjector<RegistrationIntentService> registrationIntentServiceMembersInjector;

  private Provider<LocalStorage> localStorageProvider;

  private Provider<GcmRepository> gcmRepositoryProvider;

  private MembersInjector<GcmService> gcmServiceMembersInjector;

  /**
   * Not wrapped in DoubleCheck, so this provider caches nothing and every get() goes straight to
   * the factory. In this component only the cached VkApi provider reads it, so a client is
   * requested only when that VkApi is first built.
   */
  private Provider<OkHttpClient> versionedClientProvider;

  private Provider<VkApi> vkApiProvider;

  private MembersInjector<FragmentVkAlbums> fragmentVkAlbumsMembersInjector;

  private MembersInjector<FragmentVkGood> fragmentVkGoodMembersInjector;

  private MembersInjector<FragmentVkGoodsOfGroup> fragmentVkGoodsOfGroupMembersInjector;

  private MembersInjector<CameraActivity> cameraActivityMembersInjector;

  /**
   * Cached AppComponent built from AppComponentModule and the Context. It goes to the card-list
   * fragments, the task-service injectors and most presenter factories in the subcomponents below.
   */
  private Provider<AppComponent> appComponentProvider;

  private MembersInjector<FragmentCards> fragmentCardsMembersInjector;

  private MembersInjector<FragmentCoupons> fragmentCouponsMembersInjector;

  private MembersInjector<FragmentBusinessCards> fragmentBusinessCardsMembersInjector;

  private MembersInjector<ActivityCoupon> activityCouponMembersInjector;

  private MembersInjector<BaseCardActivity> baseCardActivityMembersInjector;

  private MembersInjector<ClubCardActivity> clubCardActivityMembersInjector;

  /**
   * The database chain runs SQLiteOpenHelper, then StorIOSQLite, then DataStore. All three are
   * cached, so every DataStore user works through one helper and one StorIO instance.
   */
  private Provider<SQLiteOpenHelper> sqliteHelperProvider;

  private Provider<com.pushtorefresh.storio.sqlite.StorIOSQLite> storIOProvider;

  private Provider<DataStore> dataStoreProvider;

  /**
   * GcmTokenSource built from the Context. In this component its only consumer is
   * AuthRemoteSource.
   */
  private Provider<GcmTokenSource> gcmTokenSourceProvider;

  /**
   * AuthRemoteSource combines the Context, the API, the data store and the token source. It is
   * injected into AppInstanceIDListenerService and feeds the login, registration, splash and
   * password-recovery graphs.
   */
  private Provider<AuthRemoteSource> authRemoteSourceProvider;

  private MembersInjector<AppInstanceIDListenerService> appInstanceIDListenerServiceMembersInjector;

  private MembersInjector<BankCardsFragment> bankCardsFragmentMembersInjector;

  private MembersInjector<CheckoutActivity> checkoutActivityMembersInjector;

  private Provider<EntityMapper> entityMapperProvider;

  private Provider<CardPreferences> cardPreferencesProvider;

  /**
   * One GcmNetworkManager shared by CardJob and ProfileJobScheduler. Both schedulers therefore use
   * the same manager instance.
   */
  private Provider<GcmNetworkManager> gcmNetworkManagerProvider;

  private Provider<CardJob> cardJobProvider;

  private Provider<SyncStore> syncStoreProvider;

  /**
   * CardDataSource takes more inputs than any other data source here: the Context, the API, the
   * store, the entity mapper, card preferences, CardJob and SyncStore. The first get() from any
   * consumer builds that whole chain.
   */
  private Provider<CardDataSource> cardDataSourceProvider;

  private MembersInjector<ChooseBankCardActivity> chooseBankCardActivityMembersInjector;

  private MembersInjector<CreateCardTaskService> createCardTaskServiceMembersInjector;

  private MembersInjector<IsPushReceiveTaskService> isPushReceiveTaskServiceMembersInjector;

  private MembersInjector<DeleteUserCardTaskService> deleteUserCardTaskServiceMembersInjector;

  private MembersInjector<EditProfileTaskService> editProfileTaskServiceMembersInjector;

  private MembersInjector<SyncCardTaskService> syncCardTaskServiceMembersInjector;

  /**
   * Condition built by ServicesModule from the Context. It goes to QrActivity and to the barcode
   * and QR scanner interactors.
   */
  private Provider<Condition> conditionProvider;

  private MembersInjector<QrActivity> qrActivityMembersInjector;

  private Provider<VkDataSource> vkDataSourceProvider;

  private Provider<FacebookDataSource> facebookDataSourceProvider;

  /**
   * Two Scheduler providers from VendorModule. Almost every presenter factory in the subcomponents
   * receives both; the add-bank-card and business-card presenters are the exceptions.
   */
  private Provider<Scheduler> ioSchedulerProvider;

  private Provider<Scheduler> mainSchedulerProvider;

  /**
   * CouponMapper from the repository package, cached for CouponDataSource. The coupon and coupons
   * subcomponents build their own CouponMapper types from different packages.
   */
  private Provider<CouponMapper> couponMapperProvider;

  private Provider<CouponPushSource> couponPushSourceProvider;

  private Provider<CouponDataSource> couponDataSourceProvider;

  private Provider<ProfileMapper> profileMapperProvider;

  private Provider<ProfileJobScheduler> profileJobSchedulerProvider;

  private Provider<ProfileDataSource> profileDataSourceProvider;

  private Provider<BusinessCardDataSource> businessCardDataSourceProvider;

  private Provider<CompanyDataSource> companyDataSourceProvider;

  /**
   * DayCondition built from ServicesModule alone. The addresses subcomponent is its only consumer.
   */
  private Provider<DayCondition> dayConditionProvider;

  /**
   * UseCase built from the business card data source. The add-bank-card and business-card
   * subcomponents read this same cached instance, so they share it.
   */
  private Provider<UseCase> useCaseProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OkHttpClient> longTimeoutClientProvider;

  /**
   * OcrApi built on the long-timeout client. In this component only the add-bank-card presenter
   * uses it.
   */
  private Provider<OcrApi> ocrApiProvider;

  private Provider<ImageDataSource> imageDataSourceProvider;

  private Provider<BarCodeDataSource> barCodeDataSourceProvider;

  private Provider<PermissionChecker> permissionCheckerProvider;

  /**
   * CheckoutDataSource built from the Context, the API and the store. The checkout subcomponent is
   * its only consumer.
   */
  private Provider<CheckoutDataSource> checkoutDataSourceProvider;

  /**
   * Private, so the only way in is Builder.build(). That method has already filled in every
   * optional module and rejected a missing AppModule, so initialize() can read the builder's
   * fields without null checks.
   */
  private DiscountAppComponent(Builder builder) {
    // This check runs only when JVM assertions are enabled. On the build() path the builder passes
    // itself, so it is non-null either way.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder, and each build() creates a separate component with its own
   * cached instances. Two components built this way share no objects unless they were given the
   * same module objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the fields in dependency order. Each create() call captures the current values of the
   * provider fields passed to it, so every provider used as an argument must already be assigned
   * above; moving a line ahead of its inputs would give its factory a null provider. DoubleCheck
   * builds nothing until the first get(), so running initialize() creates no clients, databases or
   * data sources.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The Listener and the Tag both come from builder.listenerFactory, which build() creates when
    // none was set. The builder exposes no setter for it, so it is always that default.
    this.coreDatabaseProvider = DoubleCheck.provider(ListenerProvider.create(builder.listenerFactory));

    this.coreCacheProvider = DoubleCheck.provider(TagProvider.create(builder.listenerFactory));

    // DiscountApp and the Context are created first because almost every later provider takes
    // contextProvider.
    this.discountAppProvider = DoubleCheck.provider(DiscountAppFactory.create(builder.appModule));

    this.contextProvider =
        DoubleCheck.provider(AppContextFactory.create(builder.appModule, discountAppProvider));

    // The ImageLoader is cached once for the component. The fragments, activities and injectors
    // below all receive this same provider, so they share one loader.
    this.imageLoaderProvider = DoubleCheck.provider(
        PreferencesFactory.create(builder.preferencesModule, contextProvider));

    // Both interceptor lists come from InterceptorDefaults, which build() always creates because
    // the builder has no setter for it.
    this.networkInterceptorsProvider =
        DoubleCheck.provider(NetworkInterceptorsProvider.create(builder.interceptorDefaults));

    this.applicationInterceptorsProvider =
        DoubleCheck.provider(ApplicationInterceptorsProvider.create(builder.interceptorDefaults));

    // AppPreferences must exist before the full client, which takes it as an input.
    this.appPreferencesProvider = DoubleCheck.provider(
        StorageFactory.create(builder.storageModule, contextProvider));

    // The full client combines the HTTP module, both interceptor lists and AppPreferences. Because
    // it is cached, IdiscountApi and GcmRepository end up holding the same client instance.
    this.fullClientProvider = DoubleCheck.provider(
        FullClientProvider.create(
            builder.httpClientModule,
            networkInterceptorsProvider,
            applicationInterceptorsProvider,
            appPreferencesProvider));

    // The IdiscountApi service is cached. Once it has been built, later get() calls neither read
    // the full client again nor create a new service.
    this.idiscountApiProvider = DoubleCheck
        .provider(ProvideIdiscountApiFactory.create(builder.apiServiceFactory, fullClientProvider));

    // The registration service is given only the API provider.
    this.registrationIntentServiceMembersInjector =
        RegistrationIntentServiceMembersInjector.create(idiscountApiProvider);

    // LocalStorage and GcmRepository both come from localStorageModule. LocalStorage has to be
    // assigned first because GcmRepository takes it.
    this.localStorageProvider = DoubleCheck.provider(
        LocalStorageFactory.create(builder.localStorageModule, contextProvider));

    // GcmRepository needs both the full client and LocalStorage, so it is assigned after both of
    // them.
    this.gcmRepositoryProvider = DoubleCheck.provider(
        GcmRepositoryFactory.create(
            builder.localStorageModule, fullClientProvider, localStorageProvider));

    // GcmService receives the GCM repository and AppPreferences, both of them cached, shared
    // instances.
    this.gcmServiceMembersInjector =
        GcmServiceMembersInjector.create(gcmRepositoryProvider, appPreferencesProvider);

    // The versioned client gets the same module and interceptor lists as the full client but no
    // AppPreferences. It is the only provider here without DoubleCheck.
    this.versionedClientProvider = VersionedClientProvider.create(
        builder.httpClientModule, networkInterceptorsProvider, applicationInterceptorsProvider);

    // VkApi caches the service built on the versioned client. This is what makes the uncached
    // client provider above get called only once within this component.
    this.vkApiProvider = DoubleCheck
        .provider(ProvideVkApiFactory.create(builder.apiServiceFactory, versionedClientProvider));

    // All three VK fragment injectors take the same cached VkApi provider, so the three fragments
    // share one VkApi instance.
    this.fragmentVkAlbumsMembersInjector = FragmentVkAlbumsInjector.create(vkApiProvider);

    this.fragmentVkGoodMembersInjector = FragmentVkGoodInjector.create(vkApiProvider);

    this.fragmentVkGoodsOfGroupMembersInjector =
        FragmentVkGoodsOfGroupInjector.create(vkApiProvider);

    // CameraActivity receives only AppPreferences.
    this.cameraActivityMembersInjector =
        CameraActivity_MembersInjector.create(appPreferencesProvider);

    // AppComponent is assigned before the card-list fragment injectors and the task-service
    // injectors, since all of them take it.
    this.appComponentProvider = DoubleCheck.provider(
        AppComponentFactory.create(builder.appComponentModule, contextProvider));

    // FragmentCards and FragmentBusinessCards are given the same three providers: the image
    // loader, preferences and AppComponent.
    this.fragmentCardsMembersInjector = FragmentCards_MembersInjector.create(
        imageLoaderProvider, appPreferencesProvider, appComponentProvider);

    // The coupon-list fragment and the coupon, card and club card activities each receive only the
    // shared image loader.
    this.fragmentCouponsMembersInjector =
        FragmentCouponsMembersInjector.create(imageLoaderProvider);

    this.fragmentBusinessCardsMembersInjector = BusinessCardsFragmentFactory.create(
        imageLoaderProvider, appPreferencesProvider, appComponentProvider);

    this.activityCouponMembersInjector = CouponActivityMembersInjector.create(
        imageLoaderProvider);

    this.baseCardActivityMembersInjector = ActivityMembersInjector.create(imageLoaderProvider);

    this.clubCardActivityMembersInjector =
        ClubCardActivityMembersInjector.createInjector(imageLoaderProvider);

    // The open helper must come before StorIO, and StorIO before DataStore, because each step
    // takes the one before it.
    this.sqliteHelperProvider = DoubleCheck.provider(
        OpenHelperFactory.create(builder.databaseModule, contextProvider));

    this.storIOProvider = DoubleCheck.provider(
        StorIOFactory.create(builder.databaseModule, sqliteHelperProvider));

    this.dataStoreProvider =
        DoubleCheck.provider(DatabaseFactory.create(builder.databaseModule, storIOProvider));

    // GcmTokenSource has to be assigned before AuthRemoteSource, which takes it.
    this.gcmTokenSourceProvider = DoubleCheck.provider(
        ContextDataSourceFactory.create(builder.dataSourceModule, contextProvider));

    // AuthRemoteSource is built from the Context, the API, the data store and the token source. On
    // its first get() it can trigger the construction of the HTTP client and the database chain.
    this.authRemoteSourceProvider = DoubleCheck.provider(
        AccountDataSourceFactory.create(
            builder.dataSourceModule,
            contextProvider,
            idiscountApiProvider,
            dataStoreProvider,
            gcmTokenSourceProvider));

    // The AppInstanceIDListenerService injector receives only AuthRemoteSource.
    this.appInstanceIDListenerServiceMembersInjector =
        AppInstanceIDListenerServiceMembersInjector.create(authRemoteSourceProvider);

    // The bank cards fragment and the checkout activity each receive only the shared image loader.
    this.bankCardsFragmentMembersInjector =
        BankCardsFragment_MembersInjector.create(imageLoaderProvider);

    this.checkoutActivityMembersInjector =
        CheckoutActivityMembersInjector.create(imageLoaderProvider);

    // The EntityMapper is built from RepositoryModule with no other inputs. Its only consumer is
    // CardDataSource.
    this.entityMapperProvider =
        DoubleCheck.provider(CardRepositoryFactory.create(builder.repositoryModule));

    // CardPreferences come from the data-source module and the Context. CardDataSource is their
    // only consumer.
    this.cardPreferencesProvider = DoubleCheck.provider(
        CardDataSourceFactory2.create(builder.dataSourceModule, contextProvider));

    // GcmNetworkManager has to be assigned before both CardJob and ProfileJobScheduler, which take
    // it.
    this.gcmNetworkManagerProvider =
        DoubleCheck.provider(GcmClientFactory.create(builder.dataSourceModule, contextProvider));

    // CardJob wraps the shared GcmNetworkManager.
    this.cardJobProvider = DoubleCheck.provider(
        CardJobSchedulerFactory.create(builder.dataSourceModule, gcmNetworkManagerProvider));

    // SyncStore is built from DataSourceModule alone, and CardDataSource is its only consumer.
    this.syncStoreProvider =
        DoubleCheck.provider(RepositoryFactory.create(builder.dataSourceModule));

    // CardDataSource takes the Context, the API, the store, the EntityMapper, CardPreferences,
    // CardJob and SyncStore. Every one of those has to be assigned above this call.
    this.cardDataSourceProvider = DoubleCheck.provider(
        CardDataSourceFactory.create(
            builder.dataSourceModule,
            contextProvider,
            idiscountApiProvider,
            dataStoreProvider,
            entityMapperProvider,
            cardPreferencesProvider,
            cardJobProvider,
            syncStoreProvider));

    // ChooseBankCardActivity receives only CardDataSource. Injecting it for the first time can
    // therefore build the whole card chain, from the HTTP client through to the database.
    this.chooseBankCardActivityMembersInjector =
        ChooseBankCardActivityMembersInjector.create(cardDataSourceProvider);

    // The create-card, push-receive, delete-card and sync-card injectors each receive the same
    // four providers in the same order: the API, the store, AppComponent and CardDataSource.
    this.createCardTaskServiceMembersInjector =
        CreateCardTaskServiceInjector.create(
            idiscountApiProvider,
            dataStoreProvider,
            appComponentProvider,
            cardDataSourceProvider);

    this.isPushReceiveTaskServiceMembersInjector =
        IsPushReceiveTaskServiceInjector.create(
            idiscountApiProvider,
            dataStoreProvider,
            appComponentProvider,
            cardDataSourceProvider);

    this.deleteUserCardTaskServiceMembersInjector =
        DeleteUserCardTaskServiceInjector.create(
            idiscountApiProvider,
            dataStoreProvider,
            appComponentProvider,
            cardDataSourceProvider);

    // The edit-profile injector receives the API, the store and AppComponent, but no
    // CardDataSource.
    this.editProfileTaskServiceMembersInjector =
        EditProfileTaskServiceMembersInjector.create(
            idiscountApiProvider, dataStoreProvider, appComponentProvider);

    this.syncCardTaskServiceMembersInjector =
        SyncCardTaskServiceInjector.create(
            idiscountApiProvider, dataStoreProvider, appComponentProvider, cardDataSourceProvider);

    // Condition is assigned before QrActivity's injector, which takes it.
    this.conditionProvider =
        DoubleCheck.provider(LoggerFactory.create(builder.servicesModule, contextProvider));

    // QrActivity receives the image loader and the Condition.
    this.qrActivityMembersInjector =
        QrActivityMembersInjector.create(imageLoaderProvider, conditionProvider);

    // VkDataSource takes both the IdiscountApi and the VkApi providers. It goes to the login
    // interactor and the card interactor.
    this.vkDataSourceProvider = DoubleCheck.provider(
        ApiDataSourceFactory.create(builder.dataSourceModule, idiscountApiProvider, vkApiProvider));

    // FacebookDataSource is built from DataSourceModule alone. The login interactor is its only
    // consumer.
    this.facebookDataSourceProvider = DoubleCheck.provider(
        NotificationDataSourceFactory.create(builder.dataSourceModule));

    // Both schedulers come from VendorModule, which build() always creates because the builder has
    // no setter for it.
    this.ioSchedulerProvider =
        DoubleCheck.provider(VendorClientFactory.create(builder.vendorModule));

    this.mainSchedulerProvider =
        DoubleCheck.provider(VendorConfigFactory.create(builder.vendorModule));

    // This repository CouponMapper has to be assigned before CouponDataSource, which takes it.
    this.couponMapperProvider =
        DoubleCheck.provider(OfferRepositoryFactory.create(builder.repositoryModule));

    // CouponPushSource is built from the Context. CouponDataSource is its only consumer.
    this.couponPushSourceProvider = DoubleCheck.provider(
        LocalDataSourceFactory.create(builder.dataSourceModule, contextProvider));

    // CouponDataSource combines the Context, the API, the store, the repository CouponMapper and
    // CouponPushSource. The main, splash, coupon and coupons graphs all use it.
    this.couponDataSourceProvider = DoubleCheck.provider(
        OfferDataSourceFactory.create(
            builder.dataSourceModule,
            contextProvider,
            idiscountApiProvider,
            dataStoreProvider,
            couponMapperProvider,
            couponPushSourceProvider));

    // ProfileMapper and ProfileJobScheduler have to exist before ProfileDataSource, which takes
    // both.
    this.profileMapperProvider =
        DoubleCheck.provider(ProfileRepositoryFactory.create(builder.repositoryModule));

    this.profileJobSchedulerProvider = DoubleCheck.provider(
        JobSchedulerDataSourceFactory.create(builder.dataSourceModule, gcmNetworkManagerProvider));

    // ProfileDataSource is built from the Context, the API, the store, ProfileMapper and
    // ProfileJobScheduler. It goes to the main, splash and profile interactors.
    this.profileDataSourceProvider = DoubleCheck.provider(
        ProfileDataSourceFactory.create(
            builder.dataSourceModule,
            contextProvider,
            idiscountApiProvider,
            dataStoreProvider,
            profileMapperProvider,
            profileJobSchedulerProvider));

    // BusinessCardDataSource also takes AppPreferences. It must be assigned before the UseCase
    // provider, which is built from it.
    this.businessCardDataSourceProvider = DoubleCheck.provider(
        SettingsDataSourceFactory.create(
            builder.dataSourceModule,
            contextProvider,
            idiscountApiProvider,
            dataStoreProvider,
            appPreferencesProvider));

    // CompanyDataSource is built from the Context, the API and the store. The addresses
    // subcomponent is its only consumer.
    this.companyDataSourceProvider = DoubleCheck.provider(
        HistoryDataSourceFactory.create(
            builder.dataSourceModule,
            contextProvider,
            idiscountApiProvider,
            dataStoreProvider));

    // DayCondition comes from ServicesModule, which build() always creates.
    this.dayConditionProvider =
        DoubleCheck.provider(ClockFactory.create(builder.servicesModule));

    // UseCase is built on the cached BusinessCardDataSource, so both of them share that one data
    // source.
    this.useCaseProvider =
        DoubleCheck.provider(UseCaseFactory.create(builder.useCaseModule, businessCardDataSourceProvider));

    // UserRepository is built from the builder's UserRepositoryFactory, which build() always
    // creates, together with the API and the store.
    this.userRepositoryProvider = DoubleCheck.provider(
        UserRepositoryProvider.create(
            builder.userRepositoryFactory, idiscountApiProvider, dataStoreProvider));

    // The long-timeout client gets the same module and interceptor lists as the versioned client,
    // but it is cached.
    this.longTimeoutClientProvider = DoubleCheck.provider(LongTimeoutClientProvider.create(
        builder.httpClientModule, networkInterceptorsProvider, applicationInterceptorsProvider));

    // OcrApi is built on the long-timeout client. The first get() of the add-bank-card presenter
    // is what creates it.
    this.ocrApiProvider = DoubleCheck
        .provider(ProvideOcrApiFactory.create(builder.apiServiceFactory, longTimeoutClientProvider));

    // ImageDataSource is built from DataSourceModule alone. The profile and add-user-card
    // interactors both use it.
    this.imageDataSourceProvider =
        DoubleCheck.provider(SessionDataSourceFactory.create(builder.dataSourceModule));

    // BarCodeDataSource is built from the Context, the API and the store. The barcode interactor
    // is its only consumer.
    this.barCodeDataSourceProvider = DoubleCheck.provider(
        PurchaseDataSourceFactory.create(
            builder.dataSourceModule,
            contextProvider,
            idiscountApiProvider,
            dataStoreProvider));

    // PermissionChecker is built from the Context. The barcode, QR scanner and add-user-card
    // interactors use it.
    this.permissionCheckerProvider =
        DoubleCheck.provider(ReminderFactory.create(builder.servicesModule, contextProvider));

    // CheckoutDataSource is assigned last because nothing later in this method depends on it.
    this.checkoutDataSourceProvider = DoubleCheck.provider(
        ReceiptDataSourceFactory.create(
            builder.dataSourceModule,
            contextProvider,
            idiscountApiProvider,
            dataStoreProvider));
  }

  /**
   * Returns the cached Listener. The first call constructs it through ListenerProvider, and later
   * calls return the same object.
   */
  @Override
  public Listener getDiscountComponent() {
    return coreDatabaseProvider.get();
  }

  /**
   * Fetches the cached DiscountApp and asks it for its RefWatcher on every call. Nothing here
   * caches the RefWatcher itself, so the result is whatever the app returns at that moment.
   */
  @Override
  public RefWatcher getRefWatcher() {
    return discountAppProvider.get().getRefWatcher();
  }

  /**
   * Each inject method hands its target to its MembersInjector, which reads its providers at the
   * moment of the call. Every provider given to these injectors is cached, so repeated injections,
   * even into different objects, receive the same shared instances.
   */
  @Override
  public void inject(RegistrationIntentService registrationIntentService) {
    registrationIntentServiceMembersInjector.injectMembers(registrationIntentService);
  }

  /**
   * The GCM service receives the GCM repository and AppPreferences.
   */
  @Override
  public void inject(GcmService gcmService) {
    gcmServiceMembersInjector.injectMembers(gcmService);
  }

  @Override
  public void inject(FragmentVkAlbums fragmentVkAlbums) {
    // The three VK fragments are injected with the same VkApi instance.
    fragmentVkAlbumsMembersInjector.injectMembers(fragmentVkAlbums);
  }

  @Override
  public void inject(FragmentVkGood fragmentVkGood) {
    fragmentVkGoodMembersInjector.injectMembers(fragmentVkGood);
  }

  @Override
  public void inject(FragmentVkGoodsOfGroup fragmentVkGoodsOfGroup) {
    fragmentVkGoodsOfGroupMembersInjector.injectMembers(fragmentVkGoodsOfGroup);
  }

  @Override
  public void inject(CameraActivity cameraActivity) {
    cameraActivityMembersInjector.injectMembers(cameraActivity);
  }

  @Override
  public void inject(FragmentCards fragmentCards) {
    // The first injection into FragmentCards can trigger construction of the ImageLoader,
    // AppPreferences and AppComponent if nothing has requested them yet.
    fragmentCardsMembersInjector.injectMembers(fragmentCards);
  }

  @Override
  public void inject(FragmentCoupons fragmentCoupons) {
    fragmentCouponsMembersInjector.injectMembers(fragmentCoupons);
  }

  @Override
  public void inject(FragmentBusinessCards fragmentBusinessCards) {
    fragmentBusinessCardsMembersInjector.injectMembers(fragmentBusinessCards);
  }

  @Override
  public void inject(ActivityCoupon activityCoupon) {
    activityCouponMembersInjector.injectMembers(activityCoupon);
  }

  @Override
  public void inject(BaseCardActivity baseCardActivity) {
    baseCardActivityMembersInjector.injectMembers(baseCardActivity);
  }

  @Override
  public void inject(ClubCardActivity clubCardActivity) {
    clubCardActivityMembersInjector.injectMembers(clubCardActivity);
  }

  @Override
  public void inject(AppInstanceIDListenerService appInstanceIDListenerService) {
    // This injection supplies AuthRemoteSource, which pulls in the Context, the API, the database
    // and the token source on first use.
    appInstanceIDListenerServiceMembersInjector.injectMembers(appInstanceIDListenerService);
  }

  @Override
  public void inject(BankCardsFragment bankCardsFragment) {
    bankCardsFragmentMembersInjector.injectMembers(bankCardsFragment);
  }

  @Override
  public void inject(CheckoutActivity checkoutActivity) {
    checkoutActivityMembersInjector.injectMembers(checkoutActivity);
  }

  @Override
  public void inject(ChooseBankCardActivity chooseBankCardActivity) {
    // The first call can build the complete CardDataSource chain, including the full HTTP client
    // and the SQLite database.
    chooseBankCardActivityMembersInjector.injectMembers(chooseBankCardActivity);
  }

  @Override
  public void inject(CreateCardTaskService createCardTaskService) {
    // The four card task services and the edit-profile service share the cached API, store and
    // AppComponent, so state held in those objects is the same across every background task.
    createCardTaskServiceMembersInjector.injectMembers(createCardTaskService);
  }

  @Override
  public void inject(IsPushReceiveTaskService isPushReceiveTaskService) {
    isPushReceiveTaskServiceMembersInjector.injectMembers(isPushReceiveTaskService);
  }

  @Override
  public void inject(DeleteUserCardTaskService deleteUserCardTaskService) {
    deleteUserCardTaskServiceMembersInjector.injectMembers(deleteUserCardTaskService);
  }

  @Override
  public void inject(EditProfileTaskService editProfileTaskService) {
    editProfileTaskServiceMembersInjector.injectMembers(editProfileTaskService);
  }

  @Override
  public void inject(SyncCardTaskService syncCardTaskService) {
    syncCardTaskServiceMembersInjector.injectMembers(syncCardTaskService);
  }

  @Override
  public void inject(QrActivity qrActivity) {
    // QrActivity receives the shared image loader and the Condition.
    qrActivityMembersInjector.injectMembers(qrActivity);
  }

  /**
   * Every plus call builds a new subcomponent with fresh cached interactor and presenter
   * providers. Two calls therefore yield two independent presenters, while the shared data
   * sources, APIs and schedulers stay the same instances.
   */
  @Override
  public LoginComponent plus(LoginModule loginModule) {
    return new AuthorizationSubcomponent(loginModule);
  }

  /**
   * Returns a new coupons graph. Its presenter is cached per returned object, not across calls.
   */
  @Override
  public CouponsPresenterFactory plus(CouponsModule couponsModule) {
    return new CouponsSubcomponent(couponsModule);
  }

  @Override
  public MainComponent plus(MainModule mainModule) {
    return new MainSubcomponent(mainModule);
  }

  @Override
  public CouponPresenterInjector plus(CouponModule couponModule) {
    return new CouponSubcomponent(couponModule);
  }

  @Override
  public AddressesComponent plus(AddressesModule addressesModule) {
    return new AddressesSubcomponent(addressesModule);
  }

  @Override
  public CardComponent plus(CardModule cardModule) {
    return new CardSubcomponent(cardModule);
  }

  @Override
  public AddCardPresenterProvider plus(AddCardModule addCardModule) {
    return new AddBankCardSubcomponent(addCardModule);
  }

  @Override
  public BusinessCardComponent plus(BusinessCardModule businessCardModule) {
    return new BusinessCardSubcomponent(businessCardModule);
  }

  @Override
  public BusinessCardsPresenterProvider plus(BusinessCardsModule businessCardsModule) {
    return new BusinessCardsSubcomponent(businessCardsModule);
  }

  /**
   * Returns a new splash graph. Its first presenter request can build most of the outer data
   * sources at once.
   */
  @Override
  public SplashComponentProvider plus(SplashModule splashModule) {
    return new SplashSubcomponent(splashModule);
  }

  @Override
  public RegistrationComponent plus(RegistrationModule registrationModule) {
    return new RegistrationSubcomponent(registrationModule);
  }

  @Override
  public CardsInjector plus(CardsModule cardsModule) {
    return new CardsSubcomponent(cardsModule);
  }

  @Override
  public ProfilePresenterMembersInjector plus(ProfileModule profileModule) {
    return new ProfileSubcomponent(profileModule);
  }

  @Override
  public ClubCardContract plus(ClubCardModule clubCardModule) {
    return new ClubCardSubcomponent(clubCardModule);
  }

  @Override
  public PasswordRecoveryComponent plus(PasswordRecoveryModule passwordRecoveryModule) {
    return new PasswordRecoverySubcomponent(passwordRecoveryModule);
  }

  @Override
  public UserCardComponent plus(UserCardModule userCardModule) {
    return new UserCardSubcomponent(userCardModule);
  }

  @Override
  public BarcodeComponent plus(BarcodeModule barcodeModule) {
    return new BarcodeSubcomponent(barcodeModule);
  }

  @Override
  public BankCardsViewInjector plus(BankCardsModule bankCardsModule) {
    return new BankCardsSubcomponent(bankCardsModule);
  }

  /**
   * Returns a new checkout graph, whose data comes from the shared checkout and card data sources.
   */
  @Override
  public CheckoutComponent plus(CheckoutModule checkoutModule) {
    return new CheckoutSubcomponent(checkoutModule);
  }

  @Override
  public AddUserCardPresenterInjector plus(AddUserCardModule addUserCardModule) {
    return new AddUserCardSubcomponent(addUserCardModule);
  }

  /**
   * Returns a new QR scanner graph with its own FirebaseDynamicLinks and DynamicLinkDataSource
   * instances.
   */
  @Override
  public QrScannerComponent plus(QrScannerModule qrScannerModule) {
    return new QrScannerSubcomponent(qrScannerModule);
  }

  /**
   * Login graph. The LoginInteractor is built from preferences, AuthRemoteSource, the VK data
   * source and the Facebook data source; the LoginPresenter takes AppComponent, that interactor
   * and both schedulers.
   */
  private final class AuthorizationSubcomponent implements LoginComponent {
    private Provider<LoginInteractor> provideLoginInteractorProvider;

    private Provider<LoginPresenter> provideLoginPresenterProvider;

    private final LoginModule loginModule;

    /**
     * checkNotNull throws NullPointerException on a null module before initialize() runs, so a
     * half-built subcomponent is never returned.
     */
    private AuthorizationSubcomponent(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // The interactor has to be assigned before the presenter, which takes it. Both are cached
      // only inside this subcomponent instance.
      this.provideLoginInteractorProvider = DoubleCheck.provider(
          LoginInteractorFactory.create(
              loginModule,
              appPreferencesProvider,
              authRemoteSourceProvider,
              vkDataSourceProvider,
              facebookDataSourceProvider));

      this.provideLoginPresenterProvider = DoubleCheck.provider(
          LoginPresenterFactory.create(
              loginModule,
              appComponentProvider,
              provideLoginInteractorProvider,
              ioSchedulerProvider,
              mainSchedulerProvider));
    }

    /**
     * Delegates to presenter(), so both methods return the same cached LoginPresenter for this
     * subcomponent.
     */
    @Override
    public LoginPresenter getPresenter() {
      return presenter();
    }

    /**
     * Public next to getPresenter(). Repeated calls on one AuthorizationSubcomponent always return
     * one LoginPresenter.
     */
    public LoginPresenter presenter() {
      return provideLoginPresenterProvider.get();
    }
  }

  /**
   * Coupon-list graph. A CouponMapper from the coupons package is built from the Context, the
   * CouponsUseCase combines it with the shared CouponDataSource, and the presenter takes
   * AppComponent, the use case and both schedulers.
   */
  private final class CouponsSubcomponent implements CouponsPresenterFactory {
    private Provider<by.welrelio.android.idiscount.ui.coupons.mapper.CouponMapper> provideCouponsStorageProvider;

    private Provider<CouponsUseCase> provideCouponsUseCaseProvider;

    private Provider<CouponsPresenter> providePresenterProvider;

    private final CouponsModule couponsModule;

    private CouponsSubcomponent(CouponsModule couponsModule) {
      this.couponsModule = Preconditions.checkNotNull(couponsModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // This mapper type differs from the outer repository CouponMapper, and it is cached per
      // subcomponent rather than per app.
      this.provideCouponsStorageProvider = DoubleCheck.provider(
          CouponsStorageFactory.create(couponsModule, contextProvider));

      this.provideCouponsUseCaseProvider = DoubleCheck.provider(
          CouponsUseCaseFactory.create(
              couponsModule, couponDataSourceProvider, provideCouponsStorageProvider));

      this.providePresenterProvider = DoubleCheck.provider(
          CouponsPresenterProvider.create(
              couponsModule,
              appComponentProvider,
              provideCouponsUseCaseProvider,
              ioSchedulerProvider,
              mainSchedulerProvider));
    }

    /**
     * Returns the same CouponsPresenter that presenter() returns, created on the first call.
     */
    @Override
    public CouponsPresenter getPresenter() {
      return presenter();
    }

    public CouponsPresenter presenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * Main-screen graph. A UserProfileMapper is built from the module alone, and the MainInteractor
   * combines it with preferences and the profile, card, coupon and business card data sources.
   */
  private final class MainSubcomponent implements MainComponent {
    private Provider<UserProfileMapper> provideUserPresenterConverterProvider;

    private Provider<MainInteractor> provideMainInteractorProvider;

    private Provider<MainPresenter> providePresenterProvider;

    private final MainModule mainModule;

    private MainSubcomponent(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      this.provideUserPresenterConverterProvider =
          DoubleCheck.provider(UserConverterFactory.create(mainModule));

      // The first get() here can build four outer data sources and their HTTP and database
      // dependencies.
      this.provideMainInteractorProvider = DoubleCheck.provider(
          by.welrelio.android.idiscount.ui.main.di.InteractorFactory.create(
              mainModule,
              appPreferencesProvider,
              profileDataSourceProvider,
              cardDataSourceProvider,
              couponDataSourceProvider,
              businessCardDataSourceProvider,
              provideUserPresenterConverterProvider));

      // The MainPresenter receives AppComponent, the interactor and both schedulers.
      this.providePresenterProvider = DoubleCheck.provider(
          by.welrelio.android.idiscount.ui.main.di.PresenterFactory.create(
              mainModule,
              appComponentProvider,
              provideMainInteractorProvider,
              ioSchedulerProvider,
              mainSchedulerProvider));
    }

    /**
     * Returns the cached MainPresenter of this subcomponent.
     */
    @Override
    public MainPresenter getPresenter() {
      return presenter();
    }

    public MainPresenter presenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * Single-coupon graph. A CouponMapper from the coupon package is built from the Context,
   * CouponUseCase combines it with the shared CouponDataSource, and CouponPresenter takes
   * AppComponent, the use case and the schedulers.
   */
  private final class CouponSubcomponent implements CouponPresenterInjector {
    private Provider<by.welrelio.android.idiscount.ui.coupon.mapper.CouponMapper> provideCouponApiProvider;

    private Provider<CouponUseCase> provideCouponUseCaseProvider;

    private Provider<CouponPresenter> providePresenterProvider;

    private final CouponModule couponModule;

    private CouponSubcomponent(CouponModule couponModule) {
      this.couponModule = Preconditions.checkNotNull(couponModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      this.provideCouponApiProvider =
          DoubleCheck.provider(CouponApiFactory.create(couponModule, contextProvider));

      this.provideCouponUseCaseProvider = DoubleCheck.provider(
          CouponRepositoryFactory.create(
              couponModule, couponDataSourceProvider, provideCouponApiProvider));

      this.providePresenterProvider = DoubleCheck.provider(
          CouponPresenterFactory.create(
              couponModule,
              appComponentProvider,
              provideCouponUseCaseProvider,
              ioSchedulerProvider,
              mainSchedulerProvider));
    }

    /**
     * Returns the cached CouponPresenter of this subcomponent.
     */
    @Override
    public CouponPresenter getPresenter() {
      return presenter();
    }

    public CouponPresenter presenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * Addresses graph, built as a chain of types: TimeworkMapper from the Context and DayCondition,
   * then ShopMapper from it, then CompanyMapper from that, then CompanyAddressesLoader with
   * CompanyDataSource, and finally AddressesPresenter. The field names do not match the types they
   * hold, so follow the declared types when changing this chain.
   */
  private final class AddressesSubcomponent implements AddressesComponent {
    private Provider<TimeworkMapper> addressesViewProvider;

    private Provider<ShopMapper> addressesRouterProvider;

    private Provider<CompanyMapper> addressesInteractorProvider;

    private Provider<CompanyAddressesLoader> addressesPresenterProvider;

    private Provider<AddressesPresenter> addressesScreenProvider;

    private final AddressesModule addressesModule;

    private AddressesSubcomponent(AddressesModule addressesModule) {
      this.addressesModule = Preconditions.checkNotNull(addressesModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // TimeworkMapper is the only consumer of DayCondition in this component.
      this.addressesViewProvider = DoubleCheck.provider(
          AddressesView_Factory.create(
              addressesModule, contextProvider, dayConditionProvider));

      // Each mapper takes the previous one, so these assignments have to stay in this order.
      this.addressesRouterProvider =
          DoubleCheck.provider(AddressesRouter_Factory.create(addressesModule, addressesViewProvider));

      this.addressesInteractorProvider = DoubleCheck.provider(
          AddressesInteractor_Factory.create(addressesModule, addressesRouterProvider));

      // The loader is the only place that reads the shared CompanyDataSource.
      this.addressesPresenterProvider = DoubleCheck.provider(
          AddressesPresenter_Factory.create(
              addressesModule, companyDataSourceProvider, addressesInteractorProvider));

      // AddressesPresenter takes AppComponent, the loader and both schedulers.
      this.addressesScreenProvider = DoubleCheck.provider(
          AddressesScreen_Factory.create(
              addressesModule,
              appComponentProvider,
              addressesPresenterProvider,
              ioSchedulerProvider,
              mainSchedulerProvider));
    }

    /**
     * Returns the cached AddressesPresenter from addressesScreenProvider.
     */
    @Override
    public AddressesPresenter getPresenter() {
      return presenter();
    }

    public AddressesPresenter presenter() {
      return addressesScreenProvider.get();
    }
  }

  /**
   * Card-details graph. DiscountMapper comes from the Context; DiscountPercentMapper,
   * DiscountDetailMapper and a card ShopMapper come from the module; the ShopMapper feeds a card
   * CompanyMapper; and all four mappers combine into DiscountCardMapper.
   */
  private final class CardSubcomponent implements CardComponent {
    private Provider<DiscountMapper> provideCardAdapterProvider;

    private Provider<DiscountPercentMapper> provideCardTitleFormatterProvider;

    private Provider<DiscountDetailMapper> provideCardBarcodeRendererProvider;

    private Provider<by.welrelio.android.idiscount.ui.card.mapper.company.shop.ShopMapper> provideCardPreviewHelperProvider;

    private Provider<by.welrelio.android.idiscount.ui.card.mapper.company.CompanyMapper> provideCardPreviewProvider;

    private Provider<DiscountCardMapper> provideCardRendererProvider;

    private Provider<CardModel> provideCardInteractorProvider;

    private Provider<CardPresenter> providePresenterProvider;

    private final CardModule cardModule;

    private CardSubcomponent(CardModule cardModule) {
      this.cardModule = Preconditions.checkNotNull(cardModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Only DiscountMapper takes the Context; the percent, detail and shop mappers are built from
      // CardModule alone.
      this.provideCardAdapterProvider =
          DoubleCheck.provider(ProvideCardAdapterFactory.create(cardModule, contextProvider));

      this.provideCardTitleFormatterProvider =
          DoubleCheck.provider(ProvideCardTitleFormatterFactory.create(cardModule));

      this.provideCardBarcodeRendererProvider =
          DoubleCheck.provider(ProvideCardBarcodeRendererFactory.create(cardModule));

      this.provideCardPreviewHelperProvider =
          DoubleCheck.provider(ProvideCardPreviewHelperFactory.create(cardModule));

      // The card CompanyMapper needs the card ShopMapper, so the ShopMapper is assigned just
      // above.
      this.provideCardPreviewProvider =
          DoubleCheck.provider(
              ProvideCardPreviewFactory.create(cardModule, provideCardPreviewHelperProvider));

      // DiscountCardMapper takes DiscountMapper, DiscountPercentMapper, DiscountDetailMapper and
      // the card CompanyMapper, in that order.
      this.provideCardRendererProvider = DoubleCheck.provider(
          ProvideCardRendererFactory.create(
              cardModule,
              provideCardAdapterProvider,
              provideCardTitleFormatterProvider,
              provideCardBarcodeRendererProvider,
              provideCardPreviewProvider));

      // CardModel combines the shared card and VK data sources with DiscountCardMapper.
      this.provideCardInteractorProvider = DoubleCheck.provider(
          ProvideCardInteractorFactory.create(
              cardModule,
              cardDataSourceProvider,
              vkDataSourceProvider,
              provideCardRendererProvider));

      // CardPresenter receives AppComponent, CardModel and both schedulers.
      this.providePresenterProvider = DoubleCheck.provider(
          ProvideCardPresenterFactory.create(
              cardModule,
              appComponentProvider,
              provideCardInteractorProvider,
              ioSchedulerProvider,
              mainSchedulerProvider));
    }

    /**
     * Returns the cached CardPresenter of this subcomponent.
     */
    @Override
    public CardPresenter getPresenter() {
      return presenter();
    }

    public CardPresenter presenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * Add-bank-card graph. Its only cached object is the presenter, which takes no schedulers and no
   * AppComponent.
   */
  private final class AddBankCardSubcomponent implements AddCardPresenterProvider {
    private Provider<AddCardContract.AddCardPresenter> providePresenterProvider;

    private final AddCardModule addCardModule;

    private AddBankCardSubcomponent(AddCardModule addCardModule) {
      this.addCardModule = Preconditions.checkNotNull(addCardModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // The presenter combines the shared UseCase, BusinessCardDataSource, UserRepository and
      // OcrApi. Its first get() can build the long-timeout client.
      this.providePresenterProvider = DoubleCheck.provider(
          AddCardModule_ProvidePresenterFactory.create(
              addCardModule,
              useCaseProvider,
              businessCardDataSourceProvider,
              userRepositoryProvider,
              ocrApiProvider));
    }

    /**
     * Returns the cached AddCardPresenter of this subcomponent.
     */
    @Override
    public AddCardContract.AddCardPresenter getPresenter() {
      return presenter();
    }

    public AddCardContract.AddCardPresenter presenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * Business-card graph. The presenter takes only the shared UseCase and BusinessCardDataSource,
   * so it shares both with the add-bank-card graph.
   */
  private final class BusinessCardSubcomponent implements BusinessCardComponent {
    private Provider<BusinessCardContract.Presenter> providePresenterProvider;

    private final BusinessCardModule businessCardModule;

    private BusinessCardSubcomponent(BusinessCardModule businessCardModule) {
      this.businessCardModule = Preconditions.checkNotNull(businessCardModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      this.providePresenterProvider =
          DoubleCheck.provider(BusinessCardPresenterFactory.create(
              businessCardModule, useCaseProvider, businessCardDataSourceProvider));
    }

    /**
     * Returns the cached business-card presenter of this subcomponent.
     */
    @Override
    public BusinessCardContract.Presenter getPresenter() {
      return presenter();
    }

    public BusinessCardContract.Presenter presenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * Business-card list graph. BusinessCardMapper comes from the module, BusinessCardsLoader
   * combines it with BusinessCardDataSource, and the presenter adds AppComponent and both
   * schedulers.
   */
  private final class BusinessCardsSubcomponent implements BusinessCardsPresenterProvider {
    private Provider<BusinessCardMapper> interactorProvider;

    private Provider<BusinessCardsLoader> loaderProvider;

    private Provider<BusinessCardsPresenter> provideBusinessCardsPresenterProvider;

    private final BusinessCardsModule businessCardsModule;

    private BusinessCardsSubcomponent(BusinessCardsModule businessCardsModule) {
      this.businessCardsModule = Preconditions.checkNotNull(businessCardsModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // The BusinessCardMapper has to exist before the loader, which takes it.
      this.interactorProvider =
          DoubleCheck.provider(by.welrelio.android.idiscount.ui.businesscards.di.InteractorFactory.create(businessCardsModule));

      this.loaderProvider = DoubleCheck.provider(
          LoaderFactory.create(
              businessCardsModule, businessCardDataSourceProvider, interactorProvider));

      this.provideBusinessCardsPresenterProvider = DoubleCheck.provider(
          by.welrelio.android.idiscount.ui.businesscards.di.PresenterFactory.create(
              businessCardsModule,
              appComponentProvider,
              loaderProvider,
              ioSchedulerProvider,
              mainSchedulerProvider));
    }

    /**
     * Returns the cached BusinessCardsPresenter of this subcomponent.
     */
    @Override
    public BusinessCardsPresenter getPresenter() {
      return presenter();
    }

    public BusinessCardsPresenter presenter() {
      return provideBusinessCardsPresenterProvider.get();
    }
  }

  /**
   * Splash graph. FirebaseDynamicLinks feeds a DynamicLinkDataSource, which is combined with
   * preferences, auth, and the business card, card, coupon and profile data sources into
   * SplashPresenter, which is then wrapped by SplashViewPresenter.
   */
  private final class SplashSubcomponent implements SplashComponentProvider {
    private Provider<com.google.firebase.dynamiclinks.FirebaseDynamicLinks> provideFirebaseProvider;

    private Provider<DynamicLinkDataSource> provideDynamicLinkDataSourceProvider;

    private Provider<SplashPresenter> provideSplashPresenterProvider;

    private Provider<SplashViewPresenter> providePresenterProvider;

    private final SplashModule splashModule;

    private SplashSubcomponent(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // FirebaseDynamicLinks and the DynamicLinkDataSource are cached per subcomponent. The QR
      // scanner graph builds its own copies, so the two screens never share them.
      this.provideFirebaseProvider = DoubleCheck.provider(SplashFirebaseFactory.create(splashModule));

      // The DynamicLinkDataSource takes the API, the store, the Firebase instance and the Context.
      this.provideDynamicLinkDataSourceProvider = DoubleCheck.provider(
          SplashDataSourceFactory.create(
              splashModule,
              idiscountApiProvider,
              dataStoreProvider,
              provideFirebaseProvider,
              contextProvider));

      // This takes the widest set of inputs of any subcomponent provider. Its first get() can
      // build almost every outer data source along with the HTTP client and the database.
      this.provideSplashPresenterProvider = DoubleCheck.provider(
          SplashInteractorFactory.create(
              splashModule,
              appPreferencesProvider,
              authRemoteSourceProvider,
              businessCardDataSourceProvider,
              cardDataSourceProvider,
              couponDataSourceProvider,
              profileDataSourceProvider,
              provideDynamicLinkDataSourceProvider,
              appComponentProvider));

      // SplashViewPresenter receives AppComponent, the SplashPresenter and both schedulers.
      this.providePresenterProvider = DoubleCheck.provider(
          SplashPresenterFactory.create(
              splashModule,
              appComponentProvider,
              provideSplashPresenterProvider,
              ioSchedulerProvider,
              mainSchedulerProvider));
    }

    /**
     * Returns the cached SplashViewPresenter of this subcomponent.
     */
    @Override
    public SplashViewPresenter getPresenter() {
      return presenter();
    }

    public SplashViewPresenter presenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * Registration graph. RegistrationUseCase is built from preferences and AuthRemoteSource, and
   * the presenter adds AppComponent and the schedulers.
   */
  private final class RegistrationSubcomponent implements RegistrationComponent {
    private Provider<RegistrationUseCase> provideRegistrationInteractorProvider;

    private Provider<RegistrationPresenter> providePresenterProvider;

    private final RegistrationModule registrationModule;

    private RegistrationSubcomponent(RegistrationModule registrationModule) {
      this.registrationModule = Preconditions.checkNotNull(registrationModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      this.provideRegistrationInteractorProvider = DoubleCheck.provider(
          RegistrationInteractorFactory.create(
              registrationModule, appPreferencesProvider, authRemoteSourceProvider));

      this.providePresenterProvider = DoubleCheck.provider(
          RegistrationPresenterFactory.create(
              registrationModule,
              appComponentProvider,
              provideRegistrationInteractorProvider,
              ioSchedulerProvider,
              mainSchedulerProvider));
    }

    /**
     * Returns the cached RegistrationPresenter of this subcomponent.
     */
    @Override
    public RegistrationPresenter getPresenter() {
      return presenter();
    }

    public RegistrationPresenter presenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * Card-list graph. A CardMapper comes from the Context, CardsInteractor combines it with
   * CardDataSource, and the presenter adds AppComponent and the schedulers.
   */
  private final class CardsSubcomponent implements CardsInjector {
    private Provider<CardMapper> provideCardsCacheProvider;

    private Provider<CardsInteractor> provideCardsInteractorProvider;

    private Provider<CardsPresenter> providePresenterProvider;

    private final CardsModule cardsModule;

    private CardsSubcomponent(CardsModule cardsModule) {
      this.cardsModule = Preconditions.checkNotNull(cardsModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      this.provideCardsCacheProvider =
          DoubleCheck.provider(CardsCacheFactory.create(cardsModule, contextProvider));

      this.provideCardsInteractorProvider = DoubleCheck.provider(
          CardsInteractorFactory.create(
              cardsModule, cardDataSourceProvider, provideCardsCacheProvider));

      this.providePresenterProvider = DoubleCheck.provider(
          CardsPresenterFactory.create(
              cardsModule,
              appComponentProvider,
              provideCardsInteractorProvider,
              ioSchedulerProvider,
              mainSchedulerProvider));
    }

    /**
     * Returns the cached CardsPresenter of this subcomponent.
     */
    @Override
    public CardsPresenter getPresenter() {
      return presenter();
    }

    public CardsPresenter presenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * Profile graph. A profile-model ProfileMapper comes from the module, and ProfileInteractor
   * combines it with ProfileDataSource, ImageDataSource and AppPreferences.
   */
  private final class ProfileSubcomponent implements ProfilePresenterMembersInjector {
    private Provider<by.welrelio.android.idiscount.ui.profile.model.mapper.ProfileMapper> provideProfileConverterProvider;

    private Provider<ProfileInteractor> provideProfileInteractorProvider;

    private Provider<ProfilePresenter> providePresenterProvider;

    private final ProfileModule profileModule;

    private ProfileSubcomponent(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // This ProfileMapper type differs from the outer repository ProfileMapper that
      // ProfileDataSource uses.
      this.provideProfileConverterProvider =
          DoubleCheck.provider(ProfileMapperFactory.create(profileModule));

      this.provideProfileInteractorProvider = DoubleCheck.provider(
          ProfileInteractorFactory.create(
              profileModule,
              profileDataSourceProvider,
              imageDataSourceProvider,
              appPreferencesProvider,
              provideProfileConverterProvider));

      // ProfilePresenter receives AppComponent, the interactor and both schedulers.
      this.providePresenterProvider = DoubleCheck.provider(
          ProfilePresenterFactory.create(
              profileModule,
              appComponentProvider,
              provideProfileInteractorProvider,
              ioSchedulerProvider,
              mainSchedulerProvider));
    }

    /**
     * Returns the cached ProfilePresenter of this subcomponent.
     */
    @Override
    public ProfilePresenter getPresenter() {
      return presenter();
    }

    public ProfilePresenter presenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * Club-card graph. ClubCardMapper comes from the Context, ClubCardLoader combines it with
   * CardDataSource, and ClubCardPresenter adds AppComponent and the schedulers.
   */
  private final class ClubCardSubcomponent implements ClubCardContract {
    private Provider<ClubCardMapper> provideStorageProvider;

    private Provider<ClubCardLoader> provideInteractorProvider;

    private Provider<ClubCardPresenter> providePresenterProvider;

    private final ClubCardModule clubCardModule;

    private ClubCardSubcomponent(ClubCardModule clubCardModule) {
      this.clubCardModule = Preconditions.checkNotNull(clubCardModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      this.provideStorageProvider =
          DoubleCheck.provider(ClubCardStorageFactory.create(clubCardModule, contextProvider));

      this.provideInteractorProvider = DoubleCheck.provider(
          ClubCardInteractorFactory.create(
              clubCardModule, cardDataSourceProvider, provideStorageProvider));

      this.providePresenterProvider = DoubleCheck.provider(
          ClubCardPresenterFactory.create(
              clubCardModule,
              appComponentProvider,
              provideInteractorProvider,
              ioSchedulerProvider,
              mainSchedulerProvider));
    }

    /**
     * Returns the cached ClubCardPresenter of this subcomponent.
     */
    @Override
    public ClubCardPresenter getPresenter() {
      return presenter();
    }

    public ClubCardPresenter presenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * Password-recovery graph. PasswordRecoveryModel is built from AuthRemoteSource alone.
   */
  private final class PasswordRecoverySubcomponent implements PasswordRecoveryComponent {
    private Provider<PasswordRecoveryModel> providePasswordRecoveryInteractorProvider;

    private Provider<PasswordRecoveryPresenter> providePresenterProvider;

    private final PasswordRecoveryModule passwordRecoveryModule;

    private PasswordRecoverySubcomponent(PasswordRecoveryModule passwordRecoveryModule) {
      this.passwordRecoveryModule = Preconditions.checkNotNull(passwordRecoveryModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      this.providePasswordRecoveryInteractorProvider =
          DoubleCheck.provider(by.welrelio.android.idiscount.ui.password_recovery.di.PresenterFactory.create(passwordRecoveryModule, authRemoteSourceProvider));

      // The presenter factory receives the schedulers before the model. The argument order differs
      // from most other presenters here, so keep it in step with that factory's create()
      // signature.
      this.providePresenterProvider = DoubleCheck.provider(
          ViewPresenterFactory.create(
              passwordRecoveryModule,
              appComponentProvider,
              ioSchedulerProvider,
              mainSchedulerProvider,
              providePasswordRecoveryInteractorProvider));
    }

    /**
     * Returns the cached PasswordRecoveryPresenter of this subcomponent.
     */
    @Override
    public PasswordRecoveryPresenter getPresenter() {
      return presenter();
    }

    public PasswordRecoveryPresenter presenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * User-card graph. A user-card CardMapper comes from the module, UserCardInteractor combines it
   * with CardDataSource, and the presenter adds AppComponent and the schedulers.
   */
  private final class UserCardSubcomponent implements UserCardComponent {
    private Provider<by.welrelio.android.idiscount.ui.usercard.mapper.CardMapper> cardMapperProvider;

    private Provider<UserCardInteractor> userCardInteractorProvider;

    private Provider<UserCardPresenter> userCardPresenterProvider;

    private final UserCardModule userCardModule;

    private UserCardSubcomponent(UserCardModule userCardModule) {
      this.userCardModule = Preconditions.checkNotNull(userCardModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      this.cardMapperProvider = DoubleCheck.provider(CardMapper_Factory.create(userCardModule));

      this.userCardInteractorProvider = DoubleCheck.provider(
          UserCardInteractor_Factory.create(
              userCardModule, cardDataSourceProvider, cardMapperProvider));

      this.userCardPresenterProvider = DoubleCheck.provider(
          UserCardPresenter_Factory.create(
              userCardModule,
              appComponentProvider,
              userCardInteractorProvider,
              ioSchedulerProvider,
              mainSchedulerProvider));
    }

    /**
     * Returns the cached UserCardPresenter of this subcomponent.
     */
    @Override
    public UserCardPresenter getPresenter() {
      return presenter();
    }

    public UserCardPresenter presenter() {
      return userCardPresenterProvider.get();
    }
  }

  /**
   * Barcode graph. LocationProvider comes from the Context; BarcodeInteractor combines
   * BarCodeDataSource, that LocationProvider, PermissionChecker and Condition; and
   * BarcodePresenter takes AppComponent, the interactor and both schedulers.
   */
  private final class BarcodeSubcomponent implements BarcodeComponent {
    private Provider<LocationProvider> provideBarcodeDataSourceProvider;

    private Provider<BarcodeInteractor> provideBarcodeInteractorProvider;

    private Provider<BarcodePresenter> provideBarcodePresenterProvider;

    private final BarcodeModule barcodeModule;

    private BarcodeSubcomponent(BarcodeModule barcodeModule) {
      this.barcodeModule = Preconditions.checkNotNull(barcodeModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // LocationProvider is cached per subcomponent, so each barcode graph holds its own.
      this.provideBarcodeDataSourceProvider =
          DoubleCheck.provider(BarcodeModule_ProvideBarcodeDataSourceFactory.create(
              barcodeModule, contextProvider));

      // The provider for the BarcodeInteractor type has to be assigned before the presenter
      // provider, which takes it.
      this.provideBarcodeInteractorProvider = DoubleCheck.provider(
          BarcodeModule_ProvideBarcodePresenterFactory.create(
              barcodeModule,
              barCodeDataSourceProvider,
              provideBarcodeDataSourceProvider,
              permissionCheckerProvider,
              conditionProvider));

      this.provideBarcodePresenterProvider = DoubleCheck.provider(
          BarcodeModule_ProvideBarcodeInteractorFactory.create(
              barcodeModule,
              appComponentProvider,
              provideBarcodeInteractorProvider,
              ioSchedulerProvider,
              mainSchedulerProvider));
    }

    /**
     * Returns the cached BarcodePresenter of this subcomponent.
     */
    @Override
    public BarcodePresenter getPresenter() {
      return presenter();
    }

    public BarcodePresenter presenter() {
      return provideBarcodePresenterProvider.get();
    }
  }

  /**
   * Bank-cards graph. BankCardMapper comes from the module, LoadBankCardsUseCase combines it with
   * CardDataSource, and the presenter takes AppComponent, the schedulers and the use case, in that
   * order.
   */
  private final class BankCardsSubcomponent implements BankCardsViewInjector {
    private Provider<BankCardMapper> provideBankCardsLoaderProvider;

    private Provider<LoadBankCardsUseCase> provideBankCardsUseCaseProvider;

    private Provider<BankCardsPresenter> providePresenterProvider;

    private final BankCardsModule bankCardsModule;

    private BankCardsSubcomponent(BankCardsModule bankCardsModule) {
      this.bankCardsModule = Preconditions.checkNotNull(bankCardsModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      this.provideBankCardsLoaderProvider =
          DoubleCheck.provider(BankCardMapperFactory.create(bankCardsModule));

      this.provideBankCardsUseCaseProvider = DoubleCheck.provider(
          BankCardsUseCaseFactory.create(
              bankCardsModule, cardDataSourceProvider, provideBankCardsLoaderProvider));

      this.providePresenterProvider = DoubleCheck.provider(
          BankCardsPresenterFactory.create(
              bankCardsModule,
              appComponentProvider,
              ioSchedulerProvider,
              mainSchedulerProvider,
              provideBankCardsUseCaseProvider));
    }

    /**
     * Returns the cached BankCardsPresenter of this subcomponent.
     */
    @Override
    public BankCardsPresenter getPresenter() {
      return presenter();
    }

    public BankCardsPresenter presenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * Checkout graph. ProductMapper and a checkout CardMapper come from the module and combine into
   * CheckoutMapper; CheckoutInteractor adds the checkout and card data sources; and the presenter
   * adds AppComponent and the schedulers.
   */
  private final class CheckoutSubcomponent implements CheckoutComponent {
    private Provider<ProductMapper> provideCheckoutViewProvider;

    private Provider<by.welrelio.android.idiscount.ui.checkout.model.mapper.card.CardMapper> provideCheckoutRouterProvider;

    private Provider<CheckoutMapper> provideCheckoutControllerProvider;

    private Provider<CheckoutInteractor> provideCheckoutInteractorProvider;

    private Provider<CheckoutPresenter> providePresenterProvider;

    private final CheckoutModule checkoutModule;

    private CheckoutSubcomponent(CheckoutModule checkoutModule) {
      this.checkoutModule = Preconditions.checkNotNull(checkoutModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      this.provideCheckoutViewProvider =
          DoubleCheck.provider(CheckoutViewFactory.create(checkoutModule));

      this.provideCheckoutRouterProvider =
          DoubleCheck.provider(CheckoutRouterFactory.create(checkoutModule));

      // CheckoutMapper takes both mappers, so they are assigned just above.
      this.provideCheckoutControllerProvider = DoubleCheck.provider(
          CheckoutControllerFactory.create(
              checkoutModule,
              provideCheckoutViewProvider,
              provideCheckoutRouterProvider));

      // This is the only consumer of the outer CheckoutDataSource.
      this.provideCheckoutInteractorProvider = DoubleCheck.provider(
          CheckoutInteractorFactory.create(
              checkoutModule,
              checkoutDataSourceProvider,
              cardDataSourceProvider,
              provideCheckoutControllerProvider));

      this.providePresenterProvider = DoubleCheck.provider(
          CheckoutPresenterFactory.create(
              checkoutModule,
              appComponentProvider,
              ioSchedulerProvider,
              mainSchedulerProvider,
              provideCheckoutInteractorProvider));
    }

    /**
     * Returns the cached CheckoutPresenter of this subcomponent.
     */
    @Override
    public CheckoutPresenter getPresenter() {
      return presenter();
    }

    public CheckoutPresenter presenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * Add-user-card graph. UserDiscountMapper comes from the module, and AddUserCardInteractor
   * combines it with CardDataSource, ImageDataSource and PermissionChecker.
   */
  private final class AddUserCardSubcomponent implements AddUserCardPresenterInjector {
    private Provider<UserDiscountMapper> provideAddUserCardRouterProvider;

    private Provider<AddUserCardInteractor> provideAddUserCardInteractorProvider;

    private Provider<AddUserCardPresenter> providePresenterProvider;

    private final AddUserCardModule addUserCardModule;

    private AddUserCardSubcomponent(AddUserCardModule addUserCardModule) {
      this.addUserCardModule = Preconditions.checkNotNull(addUserCardModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      this.provideAddUserCardRouterProvider =
          DoubleCheck.provider(AddUserCardRouterFactory.create(addUserCardModule));

      this.provideAddUserCardInteractorProvider = DoubleCheck.provider(
          AddUserCardInteractorFactory.create(
              addUserCardModule,
              cardDataSourceProvider,
              imageDataSourceProvider,
              provideAddUserCardRouterProvider,
              permissionCheckerProvider));

      // The presenter receives AppComponent, the schedulers and then the interactor.
      this.providePresenterProvider = DoubleCheck.provider(
          AddUserCardPresenterFactory.create(
              addUserCardModule,
              appComponentProvider,
              ioSchedulerProvider,
              mainSchedulerProvider,
              provideAddUserCardInteractorProvider));
    }

    /**
     * Returns the cached AddUserCardPresenter of this subcomponent.
     */
    @Override
    public AddUserCardPresenter getPresenter() {
      return presenter();
    }

    public AddUserCardPresenter presenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * QR scanner graph. It builds its own FirebaseDynamicLinks and DynamicLinkDataSource, and its
   * interactor combines them with BusinessCardDataSource, PermissionChecker and Condition.
   */
  private final class QrScannerSubcomponent implements QrScannerComponent {
    private Provider<com.google.firebase.dynamiclinks.FirebaseDynamicLinks> provideFirebaseProvider;

    private Provider<DynamicLinkDataSource> provideDynamicLinkDataSourceProvider;

    private Provider<QrScannerInteractor> provideQrScannerInteractorProvider;

    private Provider<QrScannerPresenter> providePresenterProvider;

    private final QrScannerModule qrScannerModule;

    private QrScannerSubcomponent(QrScannerModule qrScannerModule) {
      this.qrScannerModule = Preconditions.checkNotNull(qrScannerModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      this.provideFirebaseProvider =
          DoubleCheck.provider(FirebaseFactory.create(qrScannerModule));

      // This DynamicLinkDataSource takes the same inputs as the splash one but is a separate
      // cached instance.
      this.provideDynamicLinkDataSourceProvider = DoubleCheck.provider(
          RemoteDataSourceFactory.create(
              qrScannerModule,
              idiscountApiProvider,
              dataStoreProvider,
              provideFirebaseProvider,
              contextProvider));

      this.provideQrScannerInteractorProvider = DoubleCheck.provider(
          by.welrelio.android.idiscount.ui.qrscanner.di.InteractorFactory.create(
              qrScannerModule,
              provideDynamicLinkDataSourceProvider,
              businessCardDataSourceProvider,
              permissionCheckerProvider,
              conditionProvider));

      // The presenter receives AppComponent, the schedulers and the interactor.
      this.providePresenterProvider = DoubleCheck.provider(
          by.welrelio.android.idiscount.ui.qrscanner.di.PresenterFactory.create(
              qrScannerModule,
              appComponentProvider,
              ioSchedulerProvider,
              mainSchedulerProvider,
              provideQrScannerInteractorProvider));
    }

    /**
     * Returns the cached QrScannerPresenter of this subcomponent.
     */
    @Override
    public QrScannerPresenter getPresenter() {
      return presenter();
    }

    public QrScannerPresenter presenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * Collects the module objects for the component. Every setter rejects null through checkNotNull
   * and returns this for chaining; modules without a setter are always created by build().
   */
  public static final class Builder {
    /**
     * The only module with no default. build() throws if it was never set, because without it
     * there is no DiscountApp and so no Context.
     */
    private AppModule appModule;

    /**
     * The builder has no setter for this field or for the interceptor, HTTP, local-storage,
     * listener, database, repository, services, vendor, use-case and user-repository fields, so
     * build() always creates them.
     */
    private PreferencesModule preferencesModule;

    private InterceptorDefaults interceptorDefaults;

    private StorageModule storageModule;

    private HttpClientModule httpClientModule;

    private ApiServiceFactory apiServiceFactory;

    private LocalStorageModule localStorageModule;

    private ListenerFactory listenerFactory;

    private AppComponentModule appComponentModule;

    private DatabaseModule databaseModule;

    private DataSourceModule dataSourceModule;

    private RepositoryModule repositoryModule;

    private ServicesModule servicesModule;

    private VendorModule vendorModule;

    private UseCaseModule useCaseModule;

    private UserRepositoryFactory userRepositoryFactory;

    private Builder() {
    }

    /**
     * Fills every unset module with a new default and throws IllegalStateException naming
     * AppModule if that module was never given. The defaults stay stored in the builder, so
     * calling build() twice yields two components with separate cached instances that are built
     * from the same module objects.
     */
    public DiscountComponent build() {
      // The ListenerFactory default is created before the AppModule check. A failed build()
      // therefore still leaves the builder holding the new factory.
      if (listenerFactory == null) {
        this.listenerFactory = new ListenerFactory();
      }
      // The message uses the canonical class name, so the thrown error names the fully qualified
      // AppModule type.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (interceptorDefaults == null) {
        this.interceptorDefaults = new InterceptorDefaults();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (httpClientModule == null) {
        this.httpClientModule = new HttpClientModule();
      }
      if (apiServiceFactory == null) {
        this.apiServiceFactory = new ApiServiceFactory();
      }
      if (localStorageModule == null) {
        this.localStorageModule = new LocalStorageModule();
      }
      if (appComponentModule == null) {
        this.appComponentModule = new AppComponentModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      if (vendorModule == null) {
        this.vendorModule = new VendorModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (userRepositoryFactory == null) {
        this.userRepositoryFactory = new UserRepositoryFactory();
      }
      // All module fields are non-null at this point, which is what the constructor and
      // initialize() rely on.
      return new DiscountAppComponent(this);
    }

    /**
     * Required before build(). Passing null throws NullPointerException at once instead of failing
     * later in build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Replaces the default ApiServiceFactory. All three API services, IdiscountApi, VkApi and
     * OcrApi, are built from it.
     */
    public Builder apiServiceFactory(ApiServiceFactory apiServiceFactory) {
      this.apiServiceFactory = Preconditions.checkNotNull(apiServiceFactory);
      return this;
    }

    /**
     * Replaces the default AppComponentModule, which supplies the AppComponent given to most
     * presenters and to several injectors.
     */
    public Builder appComponentModule(AppComponentModule appComponentModule) {
      this.appComponentModule = Preconditions.checkNotNull(appComponentModule);
      return this;
    }

    /**
     * Replaces the default StorageModule, which produces the shared AppPreferences.
     */
    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    // This module is not used by the component; the argument is only null-checked.
    @Deprecated
    public Builder coreBase(CoreBase coreBase) {
      Preconditions.checkNotNull(coreBase);
      return this;
    }

    /**
     * Replaces the default DataSourceModule, from which most data sources, job schedulers and the
     * GcmNetworkManager are built.
     */
    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }
  }
}
