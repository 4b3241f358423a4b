/*
 * Holds the construction steps for the repository data sources and their helpers; the Factory
 * classes in this package call these methods with dependencies they resolve from Providers. Every
 * method builds a new object with new, except provideGcmNetworkManager, which asks
 * GcmNetworkManager.getInstance. The class has no fields, so calls share no state and their order
 * does not matter. Outputs of some methods feed others: a GcmNetworkManager feeds
 * provideCardJobScheduler and provideProfileJobScheduler, and a CardJob feeds
 * provideCardDataSource. Method names and return types do not always line up
 * (provideHistoryDataSource returns a CompanyDataSource), so wiring goes by return type.
 */
package by.welrelio.android.idiscount.di.factory;

import android.content.Context;
import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.api.VkApi;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.repository.datasource.auth.GcmTokenSource;
import by.welrelio.android.idiscount.repository.datasource.barcode.BarCodeDataSource;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.CardGcmTask;
import by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.CardJob;
import by.welrelio.android.idiscount.repository.datasource.card.push.CardPreferences;
import by.welrelio.android.idiscount.repository.datasource.card.push.CardPreferencesImpl;
import by.welrelio.android.idiscount.repository.datasource.checkout.CheckoutDataSource;
import by.welrelio.android.idiscount.repository.datasource.company.CompanyDataSource;
import by.welrelio.android.idiscount.repository.datasource.coupon.CouponDataSource;
import by.welrelio.android.idiscount.repository.datasource.coupon.push.CouponPushSource;
import by.welrelio.android.idiscount.repository.datasource.coupon.push.ReceiverCouponPushSource;
import by.welrelio.android.idiscount.repository.datasource.facebook.FacebookDataSource;
import by.welrelio.android.idiscount.repository.datasource.image.ImageDataSource;
import by.welrelio.android.idiscount.repository.datasource.profile.ProfileDataSource;
import by.welrelio.android.idiscount.repository.datasource.profile.jobscheduler.GcmProfileJobScheduler;
import by.welrelio.android.idiscount.repository.datasource.profile.jobscheduler.ProfileJobScheduler;
import by.welrelio.android.idiscount.repository.datasource.vk.VkDataSource;
import by.welrelio.android.idiscount.repository.mapper.CouponMapper;
import by.welrelio.android.idiscount.repository.mapper.EntityMapper;
import by.welrelio.android.idiscount.repository.mapper.ProfileMapper;
import by.welrelio.android.idiscount.repository.sync.SyncStore;
import by.welrelio.android.idiscount.repository.sync.SyncStoreImpl;
import com.google.android.gms.gcm.GcmNetworkManager;

public class DataSourceModule {

    /**
     * Passes all four arguments straight to the AuthRemoteSource constructor in the same order;
     * AccountDataSourceFactory calls this.
     */
    public AuthRemoteSource provideAccountDataSource(Context context, IdiscountApi api, DataStore db,
                                                     GcmTokenSource accountPreferences) {
        return new AuthRemoteSource(context, api, db, accountPreferences);
    }

    /**
     * Each call creates its own GcmTokenSource bound to the given context.
     */
    public GcmTokenSource provideAccountPreferences(Context context) {
        return new GcmTokenSource(context);
    }

    // The context is accepted but not passed on.
    public BusinessCardDataSource provideSettingsDataSource(Context context, IdiscountApi api, DataStore db, AppPreferences localStore) {
        // The argument order changes here: db comes before api in the BusinessCardDataSource
        // constructor.
        return new BusinessCardDataSource(db, api, localStore);
    }

    /**
     * Forwards all seven arguments, unchanged and in order, to CardDataSource;
     * CardDataSourceFactory resolves them.
     */
    public CardDataSource provideCardDataSource(Context context, IdiscountApi api,
                                                DataStore db, EntityMapper cardRepository,
                                                CardPreferences cardPreferences, CardJob cardJobScheduler,
                                                SyncStore syncRepository) {
        return new CardDataSource(context, api, db, cardRepository, cardPreferences,
                cardJobScheduler, syncRepository);
    }

    /**
     * Returns a SyncStoreImpl under its SyncStore interface, so callers depend only on the
     * interface.
     */
    public SyncStore provideSyncRepository() {
        return new SyncStoreImpl();
    }

    /**
     * Builds a CardPreferencesImpl from the context and exposes it as CardPreferences.
     */
    public CardPreferences provideCardPreferences(Context context) {
        return new CardPreferencesImpl(context);
    }

    /**
     * Returns a CouponDataSource; the CouponMapper and CouponPushSource arguments are forwarded in
     * the order they arrive.
     */
    public CouponDataSource provideOfferDataSource(Context context, IdiscountApi api, DataStore db, CouponMapper offerRepository,
                                                   CouponPushSource offerPreferences) {
        return new CouponDataSource(context, api, db, offerRepository, offerPreferences);
    }

    /**
     * Chooses ReceiverCouponPushSource as the CouponPushSource implementation.
     */
    public CouponPushSource provideOfferPreferences(Context context) {
        return new ReceiverCouponPushSource(context);
    }

    /**
     * Takes a ProfileJobScheduler, which provideProfileJobScheduler can supply, along with a
     * ProfileMapper.
     */
    public ProfileDataSource provideProfileDataSource(Context context, IdiscountApi api, DataStore db,
                                                      ProfileMapper profileRepository, ProfileJobScheduler jobScheduler) {
        return new ProfileDataSource(context, api, db, profileRepository, jobScheduler);
    }

    /**
     * Needs no inputs and returns a new ImageDataSource.
     */
    public ImageDataSource provideSessionDataSource() {
        return new ImageDataSource();
    }

    public CompanyDataSource provideHistoryDataSource(Context context, IdiscountApi api, DataStore db) {
        return new CompanyDataSource(context, api, db);
    }

    /**
     * The only method here that needs a VkApi; it takes no context or DataStore.
     */
    public VkDataSource provideConfigDataSource(IdiscountApi api, VkApi vkApi) {
        return new VkDataSource(api, vkApi);
    }

    public CheckoutDataSource provideReceiptDataSource(Context context, IdiscountApi apiService, DataStore databaseService) {
        return new CheckoutDataSource(context, apiService, databaseService);
    }

    public GcmNetworkManager provideGcmNetworkManager(Context context) {
        // Unlike the other methods, this constructs no object; the instance comes from
        // GcmNetworkManager.getInstance for the given context.
        return GcmNetworkManager.getInstance(context);
    }

    public CardJob provideCardJobScheduler(GcmNetworkManager gcmNetworkManager) {
        // Wraps the manager in a CardGcmTask; CardJobSchedulerFactory calls this.
        return new CardGcmTask(gcmNetworkManager);
    }

    public ProfileJobScheduler provideProfileJobScheduler(GcmNetworkManager gcmNetworkManager) {
        // Takes the same manager type as provideCardJobScheduler but wraps it in a
        // GcmProfileJobScheduler instead.
        return new GcmProfileJobScheduler(gcmNetworkManager);
    }

    /**
     * Returns a BarCodeDataSource built from context, api and db; PurchaseDataSourceFactory calls
     * this.
     */
    public BarCodeDataSource providePurchaseDataSource(Context context, IdiscountApi api, DataStore db) {
        return new BarCodeDataSource(context, api, db);
    }

    /**
     * Returns a FacebookDataSource with no dependencies; NotificationDataSourceFactory calls this.
     */
    public FacebookDataSource provideNotificationDataSource() {
        return new FacebookDataSource();
    }

}
