package by.welrelio.android.idiscount.repository.datasource.card;

import android.content.Context;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.api.entity.request.BankCardsRequest;
import by.welrelio.android.idiscount.core.api.entity.request.CardRequest;
import by.welrelio.android.idiscount.core.api.entity.request.CardsRequest;
import by.welrelio.android.idiscount.core.api.entity.request.ClubCardRequest;
import by.welrelio.android.idiscount.core.api.entity.request.ClubCardsRequest;
import by.welrelio.android.idiscount.core.api.entity.request.DeleteUserCardRequest;
import by.welrelio.android.idiscount.core.api.entity.request.PushEditRequest;
import by.welrelio.android.idiscount.core.api.entity.request.UserCardRequest;
import by.welrelio.android.idiscount.core.api.entity.response.BankCardsResponse;
import by.welrelio.android.idiscount.core.api.entity.response.BaseResponse;
import by.welrelio.android.idiscount.core.api.entity.response.DiscountsResponse;
import by.welrelio.android.idiscount.core.api.entity.response.UserDiscountResponse;
import by.welrelio.android.idiscount.core.api.entity.response.UserDiscountsResponse;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.db.entity.ClubCard;
import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.core.db.entity.UserDiscount;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncCreateUserCard;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncDeleteUserCard;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncIsPushReceive;
import by.welrelio.android.idiscount.exception.AppException;
import by.welrelio.android.idiscount.repository.datasource.base.BaseDataSource;
import by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.CardJob;
import by.welrelio.android.idiscount.repository.datasource.card.push.CardPreferences;
import by.welrelio.android.idiscount.repository.mapper.EntityMapper;
import by.welrelio.android.idiscount.repository.sync.SyncStore;

import e.m;

import f.c.d_2;
import f.e_2;
import f.i_2;

import java.util.Collections;
import java.util.List;

public class CardDataSource extends BaseDataSource {

    private final EntityMapper discountRepository;
    private final CardPreferences cardCache;
    private final CardJob jobScheduler;
    private final SyncStore pushRepository;

    public CardDataSource(Context context, IdiscountApi apiClient, DataStore database,
                          EntityMapper discountRepository, CardPreferences cardCache,
                          CardJob scheduler, SyncStore pushRepository) {
        super(context, apiClient, database);

        this.discountRepository = discountRepository;
        this.cardCache = cardCache;
        this.jobScheduler = scheduler;
        this.pushRepository = pushRepository;
    }

    public i_2<List<Discount>> getDiscounts() {
        if (!isNetworkAvailable()) {
            return i_2.a(new AppException());
        }

        // for sync
        return syncPushReceives().b()
                .c(BooleanResultHandler.of(this))
                .d(DiscountsToList.getInstance())
                .d(CardConverter.of(discountRepository))
                .a(CardListMerger.getInstance())
                .b()
                .c(CardListSaver.of(this));
    }

    e_2 loadDiscountsFromFirstPage(Boolean result) {
        return loadDiscountsPage(0);
    }

    static List mergeDiscountPages(List list1, List list2) {
        list1.addAll(list2);
        return list1;
    }

    private e_2<DiscountsResponse> loadDiscountsPage(final int offset) {
        return apiClient.getCards(new CardsRequest(offset))
                .a(getTransformer())
                .b()
                .a(new d_2<DiscountsResponse, e_2<? extends DiscountsResponse>>() {
                    @Override
                    public e_2<? extends DiscountsResponse> a(
                            DiscountsResponse response) {
                        if (offset + response.getDiscounts().size() >= response.getTotal()) {
                            return e_2.b(response);
                        } else {
                            return loadDiscountsPage(offset + 50);
                        }
                    }
                });
    }

    public i_2<List<UserDiscount>> getUserDiscounts() {
        if (!isNetworkAvailable()) {
            return i_2.a(new AppException());
        }

        return loadUserDiscountsPage(0)
                .d(UserDiscountsToList.getInstance())
                .d(CardListConverter.of(discountRepository))
                .a(CardListCombiner.getInstance())
                .b()
                .c(CardListPersister.of(this));
    }

    static List mergeUserDiscountPages(List list1, List list2) {
        list1.addAll(list2);
        return list1;
    }

    private e_2<UserDiscountsResponse> loadUserDiscountsPage(final int offset) {
        return apiClient.getUserCards(new CardsRequest(offset))
                .a(getTransformer())
                .b()
                .a(UserDiscountsResponseHandler.of(this, offset));
    }

    e_2 loadNextUserDiscountsPage(int offset, UserDiscountsResponse response) {
        if (offset + response.getDiscounts().size() >= response.getTotal()) {
            return e_2.b(response);
        } else {
            return loadUserDiscountsPage(offset + 50);
        }
    }

    public i_2<List<ClubCard>> syncClubCards() {
        if (!isNetworkAvailable()) {
            return i_2.a(new AppException());
        }

        return apiClient.getClubCards(new ClubCardsRequest())
                .a(getTransformer())
                .b(ClubCardsToClubList.getInstance())
                .b(ClubListConverter.of(discountRepository))
                .c(DiscountListDbWriter.of(database));
    }

    public i_2<List<Discount>> getCachedDiscounts() {
        return database.observeDiscounts();
    }

    public i_2<List<UserDiscount>> getCachedUserDiscounts() {
        return database.observeUserDiscounts();
    }

    void saveDiscounts(List<Discount> discounts) {
        database.saveDiscounts(discounts);
    }

    void saveUserDiscounts(List<UserDiscount> userDiscounts) {
        database.saveUserDiscounts(userDiscounts);
    }

    public void clearCache() {
        database.deleteDiscounts();
        database.deleteUserDiscounts();
        database.deleteClubCards();
    }

    final Discount getCachedDiscount(long id) {
        return database.getDiscount(id);
    }

    public i_2<Discount> getDiscount(long id) {
        return i_2.a(CardByIdLoader.of(this, id));
    }

    public i_2<Boolean> updatePushReceive(final long id, final boolean subscribed) {
        if (!isNetworkAvailable()) {
            return i_2.a(new AppException());
        }

        return apiClient.editPush(new PushEditRequest(id, subscribed))
                .a(getTransformer())
                .b(BaseResponseChecker.of(subscribed))
                .c(CardStatusUpdater.of(this, id));
    }

    static Boolean mapPushResult(boolean subscribed, BaseResponse baseResponse) {
        return subscribed;
    }

    void savePushReceive(long id, Boolean subscribed) {
        database.setDiscountReceivePush(id, subscribed);
    }

    public i_2<Discount> fetchDiscount(long id) {
        if (!isNetworkAvailable()) {
            return i_2.a(new AppException());
        }

        return apiClient.getCardInfo(new CardRequest(id))
                .a(getTransformer())
                .b(DiscountResponseToCard.getInstance())
                .b(DiscountConverter.of(discountRepository))
                .c(DiscountDbSaver.of(database));
    }

    final UserDiscount getCachedUserDiscount(long id) {
        return database.getUserDiscount(id);
    }

    public i_2<UserDiscount> getUserDiscount(long id) {
        return i_2.a(UserDiscountByIdLoader.of(this, id));
    }

    public i_2<BaseResponse> deleteUserCard(long id) {
        if (!isNetworkAvailable()) {
            return i_2.a(new AppException());
        }

        return apiClient.deleteUserCard(new DeleteUserCardRequest((int) id))
                .a(getTransformer())
                .c(UserDiscountRemover.of(this, id));
    }

    void deleteCachedUserDiscount(long id, BaseResponse response) {
        database.deleteUserDiscount((int) id);
    }

    public i_2<List<ClubCard>> getCachedClubCards() {
        return i_2.a(CachedClubCardsCallable.of(database));
    }

    final ClubCard getCachedClubCard(long id) {
        return database.getClubCard(id);
    }

    public i_2<ClubCard> getClubCard(long id) {
        return i_2.a(ClubCardByIdLoader.of(this, id));
    }

    public void saveCardPush(long cardId, boolean isLiked) {
        database.setDiscountFavorite(cardId, isLiked);
    }

    public i_2<ClubCard> fetchClubCard(long id) {
        if (!isNetworkAvailable()) {
            return i_2.a(new AppException());
        }

        return apiClient.getClubCard(new ClubCardRequest(id))
                .a(getTransformer())
                .b(ClubCardResponseToCard.getInstance())
                .b(ClubCardConverter.of(discountRepository))
                .c(ClubCardSaver.of(this));
    }

    void saveClubCard(ClubCard card) {
        database.saveClubCards(Collections.singletonList(card));
    }

    public e_2<Long> observeCardUpdates() {
        return cardCache.observeCardUpdates();
    }

    public e_2<Long> observeUserCardUpdates() {
        return cardCache.observeUserCardUpdates();
    }

    public i_2<Integer> getDiscountCount() {
        return i_2.a(DiscountCountCallable.of(database));
    }

    public i_2<Integer> getUserDiscountCount() {
        return i_2.a(UserDiscountCountCallable.of(database));
    }

    public void resetDiscountFlag(long id) {
        database.setDiscountFlag(id, false);
    }

    public void resetUserDiscountFlag(long id) {
        database.setUserDiscountFlag(id, false);
    }

    public i_2<BankCardsResponse> getBankCards() {
        return apiClient.getBankCards(new BankCardsRequest()).a(getTransformer());
    }

    public i_2<Boolean> syncPushReceives() {
        return i_2.a(PendingPushReceivesCallable.of(database))
                .b(SyncPushReceivesFunc.of(this));
    }

    // Sends the pending push settings one by one, then clears them.
    Boolean sendPushReceives(List<SyncIsPushReceive> list) {
        for (SyncIsPushReceive receive : list) {
            m<BaseResponse> response = (m) apiClient.editPush(new PushEditRequest(
                    receive.getCardId(), receive.isPushReceive()))
                    .d()
                    .a();
        }

        database.deleteSyncIsPushReceives();

        return true;
    }

    public i_2<Boolean> syncDeletedCards() {
        return i_2.a(PendingDeletedCardsCallable.of(database))
                .b(SyncDeletedCardsFunc.of(this));
    }

    // Sends the pending card deletions one by one, then clears them.
    Boolean sendDeletedCards(List<SyncDeleteUserCard> list) {
        for (SyncDeleteUserCard card : list) {
            m<BaseResponse> response = (m) apiClient.deleteUserCard(
                    new DeleteUserCardRequest((int) card.getId()))
                    .d()
                    .a();
        }

        database.deleteSyncDeleteUserCards();

        return true;
    }

    public i_2<Boolean> syncCreatedCards() {
        return i_2.a(PendingUserCardsCallable.of(database))
                .b(SyncCreatedCardsFunc.of(this));
    }

    Boolean sendCreatedCards(List<SyncCreateUserCard> list) {
        for (SyncCreateUserCard card : list) {
            UserDiscount userDiscount = database.getUserDiscount(card.getId());
            UserDiscountResponse userDiscountResponse = (UserDiscountResponse) apiClient.createUserCardRaw(new UserCardRequest(
                    userDiscount.getBarcode(), userDiscount.getCoverFirstUrl(),
                    userDiscount.getCoverSecondUrl(), userDiscount.getEmail(),
                    userDiscount.getName(), userDiscount.getAddress(), null,
                    userDiscount.getTelephone()))
                    .d()
                    .a();

            database.deleteUserDiscount((int) card.getId());
            database.saveUserDiscount(discountRepository.mapUserDiscount(userDiscountResponse.getCard()));

            database.deleteSyncCreateUserCards();

            pushRepository.update(new SyncStore.SyncState(card.getId(), userDiscountResponse.getCard().getId()));
        }

        return true;
    }

    public e_2<SyncStore.SyncState> getUserCardEvents() {
        return pushRepository.observe();
    }

    public i_2<UserDiscount> createUserCard(String address, String barcode, String name,
                                            String telephone, String email,
                                            String coverFirst, String coverSecond) {
        if (!isNetworkAvailable()) {
            return i_2.a(new AppException());
        }

        return apiClient.createUserCard(new UserCardRequest(barcode, coverFirst,
                coverSecond, email, address, name, null, telephone))
                .a(getTransformer())
                .b(CardFromResponseFunc.getInstance())
                .b(SaveDiscountFunc.of(discountRepository))
                .c(SaveUserDiscountAction.of(database));
    }

    public i_2<UserDiscount> updateUserCard(Long id,
                                            String address, String barcode, String name,
                                            String telephone, String email,
                                            String coverFirst, String coverSecond) {
        if (!isNetworkAvailable()) {
            return i_2.a(new AppException());
        }

        return apiClient.editUserCard(new UserCardRequest(barcode, coverFirst, coverSecond, email,
                address, name, id, telephone))
                .a(getTransformer())
                .b(UserDiscountToCard.getInstance())
                .b(UserDiscountEntityConverter.of(discountRepository))
                .c(UserDiscountDbSaver.of(database));
    }

}
