package by.welrelio.android.idiscount.ui.main.presenter;

import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.coupon.CouponDataSource;
import by.welrelio.android.idiscount.repository.datasource.profile.ProfileDataSource;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;
import by.welrelio.android.idiscount.ui.main.model.IdEnabledPair;
import by.welrelio.android.idiscount.ui.main.model.UserProfileMainModel;
import by.welrelio.android.idiscount.ui.main.model.mapper.UserProfileMapper;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Single;

import java.util.Arrays;
import java.util.List;

/**
 * Containing main logic of the Main screen
 */
public class MainInteractor extends ErrorResultMapper {


    private AppPreferences settings;

    private ProfileDataSource profileSource;

    private CardDataSource cardSource;

    private CouponDataSource giftSource;

    private BusinessCardDataSource discountSource;

    private UserProfileMapper userConverter;


    /**
     * Creates class with needed dependencies
     *
     * @param settings preferences
     * @param profileSource user profile data source
     * @param cardSource card data source
     * @param converter user data pojo to model mapper
     */
    public MainInteractor(AppPreferences settings,
                          ProfileDataSource profileSource,
                          CardDataSource cardSource,
                          CouponDataSource giftSource,
                          BusinessCardDataSource discountSource,
                          UserProfileMapper converter) {

        this.settings = settings;
        this.profileSource = profileSource;
        this.cardSource = cardSource;
        this.giftSource = giftSource;
        this.discountSource = discountSource;
        this.userConverter = converter;
    }

    /**
     * Loading saved user data in format required by view
     *
     * @return user pojo with cards and gifts in observable
     */
    public Single<UserProfileMainModel> loadCards() {

        return profileSource.getLocalUser()
                .map(UserMapper.create(userConverter));
    }

    /**
     * Removes all saved data
     *
     * @return completable with cleared data
     */
    public Completable clearCache() {

        return Completable.create(ClearAllAction.create(this));
    }

    /**
     * Combines club and coupon counters into Integer list
     *
     * @param clubCards count of club cards
     * @param userCards count of user cards
     * @param coupons count of coupons
     *
     * @return list of integers
     */
    @SuppressWarnings("WeakerAccess")
    static List<Integer> combineCounters(Integer clubCards, Integer userCards, Integer coupons) {

        return Arrays.asList(clubCards + userCards, coupons);
    }

    /**
     * Loading club card, user card and coupon counter in one request
     *
     * @return integer array list with data
     */
    public Single<List<Integer>> loadCounters() {

        return Single.zip(cardSource.countNewClubCards(),
                cardSource.countNewDiscounts(), giftSource.countNewCoupons(),
                CountersCombiner.getInstance());
    }

    /**
     * Checks if user need to see business cards section on the view
     *
     * @return if business cards exists
     */
    public boolean hasBusinessCards() {

        return settings.hasNewBusinessCardId();
    }

    /**
     * Loads view state after returning from business card activity
     *
     * @return observable with last business card identifier and enabled fragment state
     */
    public Single<IdEnabledPair> loadMainState() {

        IdEnabledPair pair = new IdEnabledPair(
                settings.getNewBusinessCardId(),
                settings.isNewBusinessCardAlreadyExists());
        settings.clearNewBusinessCard();

        return Single.just(pair);
    }

    /**
     * Cleaning login, token, user, and card data
     */
    @SuppressWarnings("WeakerAccess")
    final void clearAll(CompletableSubscriber subscriber) {

        try {
            settings.setUserLogin(null);
            settings.setUserToken(null);

            profileSource.clearUser();
            cardSource.clearCache();
            giftSource.clearCoupons();

            discountSource.clear();
            subscriber.onCompleted();
        } catch (Throwable e) {

            subscriber.onError(e);
        }
    }
}
