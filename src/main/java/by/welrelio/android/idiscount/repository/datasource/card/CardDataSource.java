/*
 * Loads discount cards, user cards and club cards from the API, caches them in DataStore and sends
 * locally queued changes (push settings, deletions, created cards) to the server. Most network
 * methods fail at once with AppException when isNetworkAvailable is false. They then compose the
 * API Single with the inherited transformer, map the body to entities with helpers built on
 * EntityMapper, and save the result on success. List endpoints are paged 50 at a time, and the
 * pages are chained in order and reduced into one list. Sync methods read pending records inside
 * fromCallable and send them with blocking calls, so they do network work on whatever thread
 * subscribes.
 */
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

import retrofit2.Response;

import rx.functions.Func1;
import rx.Observable;
import rx.Single;

import java.util.Collections;
import java.util.List;

public class CardDataSource extends BaseDataSource {

    /**
     * EntityMapper that turns API objects into stored entities; sendCreatedCards also uses it
     * directly.
     */
    private final EntityMapper discountRepository;
    private final CardPreferences cardCache;
    private final CardJob jobScheduler;
    /**
     * SyncStore that sendCreatedCards updates with pairs of local and server ids, and that
     * getUserCardEvents observes.
     */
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

    /**
     * Offline, this returns AppException without touching the store. Online, the chain starts from
     * syncPushReceives, so queued push settings are sent first, and a failure there ends the chain
     * before any page is requested. The pages are mapped to lists, reduced into one list and
     * handed to CardListSaver on success.
     */
    public Single<List<Discount>> getDiscounts() {
        if (!isNetworkAvailable()) {
            return Single.error(new AppException());
        }

        // for sync
        return syncPushReceives().toObservable()
                .flatMap(BooleanResultHandler.of(this))
                .map(DiscountsResponseToList.getInstance())
                .map(CardConverter.of(discountRepository))
                .reduce(CardListMerger.getInstance())
                .toSingle()
                .doOnSuccess(CardListSaver.of(this));
    }

    /**
     * Takes the Boolean only so that it fits a flatMap step; its value is ignored, and paging
     * always starts at offset 0.
     */
    Observable loadDiscountsFromFirstPage(Boolean result) {
        return loadDiscountsPage(0);
    }

    /**
     * Reducer for page lists: it appends list2 into list1 and returns list1, so the first page's
     * list is changed and grows into the result.
     */
    static List mergeDiscountPages(List list1, List list2) {
        list1.addAll(list2);
        return list1;
    }

    /**
     * Pages are fetched one after another, and the next request, at offset + 50, is built only
     * when the current page arrives. The chain stops once offset plus the page size reaches total.
     * Example with total 120: offset 0 gives 50 (50 < 120), offset 50 gives 50 (100 < 120), offset
     * 100 gives 20 (120 ≥ 120), so three pages are emitted in order. The fixed step of 50 must
     * match the server's page size, or cards are skipped or repeated.
     */
    private Observable<DiscountsResponse> loadDiscountsPage(final int offset) {
        return apiClient.getCards(new CardsRequest(offset))
                .compose(getTransformer())
                .toObservable()
                .concatMap(new Func1<DiscountsResponse, Observable<? extends DiscountsResponse>>() {
                    @Override
                    public Observable<? extends DiscountsResponse> call(
                            DiscountsResponse response) {
                        if (offset + response.getDiscounts().size() >= response.getTotal()) {
                            return Observable.just(response);
                        } else {
                            return Observable.just(response).concatWith(loadDiscountsPage(offset + 50));
                        }
                    }
                });
    }

    /**
     * Same paging and reduce pattern as getDiscounts, for the user's own cards, but without the
     * push-sync step; the merged list goes to CardListPersister on success.
     */
    public Single<List<UserDiscount>> getUserDiscounts() {
        if (!isNetworkAvailable()) {
            return Single.error(new AppException());
        }

        return loadUserDiscountsPage(0)
                .map(UserDiscountsToList.getInstance())
                .map(CardListConverter.of(discountRepository))
                .reduce(CardListCombiner.getInstance())
                .toSingle()
                .doOnSuccess(CardListPersister.of(this));
    }

    /**
     * Same append-into-first-list reducer as mergeDiscountPages, used for user-card pages.
     */
    static List mergeUserDiscountPages(List list1, List list2) {
        list1.addAll(list2);
        return list1;
    }

    /**
     * Identity: returns the same list object unchanged.
     */
    List transformList(List cards) {
        return cards;
    }

    private Observable<UserDiscountsResponse> loadUserDiscountsPage(final int offset) {
        return apiClient.getUserCards(new CardsRequest(offset))
                .compose(getTransformer())
                .toObservable()
                .concatMap(UserDiscountsResponseHandler.of(this, offset));
    }

    /**
     * Same stop rule as loadDiscountsPage. With total 70, offset 0 and 50 cards continues to
     * offset 50, where 20 more cards make 70 and end the chain.
     */
    Observable loadNextUserDiscountsPage(int offset, UserDiscountsResponse response) {
        if (offset + response.getDiscounts().size() >= response.getTotal()) {
            return Observable.just(response);
        } else {
            return Observable.just(response).concatWith(loadUserDiscountsPage(offset + 50));
        }
    }

    /**
     * Club cards come in a single request with no paging; the mapped list is written through
     * DiscountListDbWriter on success.
     */
    public Single<List<ClubCard>> syncClubCards() {
        if (!isNetworkAvailable()) {
            return Single.error(new AppException());
        }

        return apiClient.getClubCards(new ClubCardsRequest())
                .compose(getTransformer())
                .map(ClubCardsToClubList.getInstance())
                .map(ClubListConverter.of(discountRepository))
                .doOnSuccess(DiscountListDbWriter.of(database));
    }

    /**
     * Both cached getters return whatever Single the store provides, without using the network.
     */
    public Single<List<Discount>> getCachedDiscounts() {
        return database.observeDiscounts();
    }

    public Single<List<UserDiscount>> getCachedUserDiscounts() {
        return database.observeUserDiscounts();
    }

    void saveDiscounts(List<Discount> discounts) {
        database.saveDiscounts(discounts);
    }

    void saveUserDiscounts(List<UserDiscount> userDiscounts) {
        database.saveUserDiscounts(userDiscounts);
    }

    /**
     * Removes cached discounts, user cards and club cards; queued sync records are left in place.
     */
    public void clearCache() {
        database.deleteDiscounts();
        database.deleteUserDiscounts();
        database.deleteClubCards();
    }

    final Discount getCachedDiscount(long id) {
        return database.getDiscount(id);
    }

    /**
     * Nothing is read until subscription, because fromCallable runs its callable only then.
     */
    public Single<Discount> getDiscount(long id) {
        return Single.fromCallable(CardByIdLoader.of(this, id));
    }

    /**
     * Offline gives AppException. The local flag is updated only in doOnSuccess, so a failed
     * request leaves the cache unchanged.
     */
    public Single<Boolean> savePushReceive(final long id, final boolean subscribed) {
        if (!isNetworkAvailable()) {
            return Single.error(new AppException());
        }

        return apiClient.editPush(new PushEditRequest(id, subscribed))
                .compose(getTransformer())
                .map(BaseResponseChecker.of(subscribed))
                .doOnSuccess(CardStatusUpdater.of(this, id));
    }

    /**
     * Ignores the response body and returns the requested flag, so the result is what was asked
     * for once the call has succeeded.
     */
    static Boolean getStatus(boolean subscribed, BaseResponse baseResponse) {
        return subscribed;
    }

    void updateCardStatus(long id, Boolean subscribed) {
        database.setDiscountReceivePush(id, subscribed);
    }

    /**
     * Fetches one discount's details, maps it to an entity and stores it through DiscountDbSaver
     * on success; offline gives AppException.
     */
    public Single<Discount> fetchDiscount(long id) {
        if (!isNetworkAvailable()) {
            return Single.error(new AppException());
        }

        return apiClient.getCardInfo(new CardRequest(id))
                .compose(getTransformer())
                .map(DiscountResponseToCard.getInstance())
                .map(DiscountConverter.of(discountRepository))
                .doOnSuccess(DiscountDbSaver.of(database));
    }

    final UserDiscount getCachedUserDiscount(long id) {
        return database.getUserDiscount(id);
    }

    public Single<UserDiscount> getUserDiscount(long id) {
        return Single.fromCallable(DiscountByIdLoader.of(this, id));
    }

    /**
     * The id is narrowed to int for the request and for the local delete, so only its low 32 bits
     * are used. The local row is removed only after the server call passes the transformer.
     */
    public Single<BaseResponse> deleteUserCard(long id) {
        if (!isNetworkAvailable()) {
            return Single.error(new AppException());
        }

        return apiClient.deleteUserCard(new DeleteUserCardRequest((int) id))
                .compose(getTransformer())
                .doOnSuccess(BaseResponseDbHandler.of(this, id));
    }

    /**
     * Ignores the response; the id is narrowed to int, as in the request.
     */
    void handleDeleteCardResponseWithSuccessfulResult(long id, BaseResponse response) {
        database.deleteUserDiscount((int) id);
    }

    public Single<List<ClubCard>> getCachedClubCards() {
        return Single.fromCallable(CardCacheLoader.of(database));
    }

    final ClubCard getCachedClubCard(long id) {
        return database.getClubCard(id);
    }

    public Single<ClubCard> getClubCard(long id) {
        return Single.fromCallable(CardLoader.of(this, id));
    }

    /**
     * Writes the favourite flag to the local store only; nothing is sent to the server.
     */
    public void saveCardFavorite(long cardId, boolean isLiked) {
        database.setDiscountFavorite(cardId, isLiked);
    }

    /**
     * Offline gives AppException; otherwise the mapped card is passed to ClubCardDbSaver on
     * success.
     */
    public Single<ClubCard> fetchClubCard(long id) {
        if (!isNetworkAvailable()) {
            return Single.error(new AppException());
        }

        return apiClient.getClubCard(new ClubCardRequest(id))
                .compose(getTransformer())
                .map(ClubCardResponseToClub.getInstance())
                .map(ClubConverter.of(discountRepository))
                .doOnSuccess(ClubCardDbSaver.of(this));
    }

    /**
     * Wraps the single card in a one-element list because the store saves club cards as a list.
     */
    void saveClubCard(ClubCard card) {
        database.saveClubCards(Collections.singletonList(card));
    }

    /**
     * Ids come from the CardPreferences cache, not from the database.
     */
    public Observable<Long> observePushedCardIds() {
        return cardCache.observeCardIds();
    }

    public Observable<Long> observePushedClubCardIds() {
        return cardCache.observeClubCardIds();
    }

    public Single<Integer> countNewDiscounts() {
        return Single.fromCallable(CachedCardsLoader.of(database));
    }

    public Single<Integer> countNewClubCards() {
        return Single.fromCallable(CachedDiscountsLoader.of(database));
    }

    /**
     * Clears the new flag for this discount in the local store only.
     */
    public void markDiscountSeen(long id) {
        database.setDiscountNew(id, false);
    }

    public void markClubCardSeen(long id) {
        database.setClubCardNew(id, false);
    }

    /**
     * No connectivity check is made here, unlike the other network methods in this class.
     */
    public Single<BankCardsResponse> getBankCards() {
        return apiClient.getBankCards(new BankCardsRequest()).compose(getTransformer());
    }

    /**
     * Pending records are read only when the Single is subscribed, so the read and the mapping
     * step run on the subscriber's thread.
     */
    public Single<Boolean> syncPushReceives() {
        return Single.fromCallable(CachedClubsLoader.of(database))
                .map(SyncPushReceivesFunc.of(this));
    }

    // Sends the pending push settings one by one, then clears them.
    Boolean sendPushReceives(List<SyncIsPushReceive> list) {
        // Each call blocks until it completes, and the returned Response is not inspected. If a
        // call errors, value() throws and the loop stops, so the delete below is skipped and all
        // pending records remain for a later attempt.
        for (SyncIsPushReceive receive : list) {
            Response<BaseResponse> response = (Response) apiClient.editPush(new PushEditRequest(
                    receive.getCardId(), receive.isPushReceive()))
                    .toBlocking()
                    .value();
        }

        // Removes every pending push record at once, after the loop.
        database.deleteSyncIsPushReceives();

        return true;
    }

    /**
     * Same deferred pattern as syncPushReceives; SyncDeletedCardsFunc passes the loaded records to
     * sendDeletedCards.
     */
    public Single<Boolean> syncDeletedCards() {
        return Single.fromCallable(CardRecordsLoader.of(database))
                .map(SyncDeletedCardsFunc.of(this));
    }

    // Sends the pending card deletions one by one, then clears them.
    Boolean sendDeletedCards(List<SyncDeleteUserCard> list) {
        // Same blocking one-by-one rule as sendPushReceives: an error stops the loop before
        // deleteSyncDeleteUserCards. Ids are narrowed to int here too.
        for (SyncDeleteUserCard card : list) {
            Response<BaseResponse> response = (Response) apiClient.deleteUserCard(
                    new DeleteUserCardRequest((int) card.getId()))
                    .toBlocking()
                    .value();
        }

        database.deleteSyncDeleteUserCards();

        return true;
    }

    /**
     * PendingUserCardsCallable reads the pending create records at subscription, and
     * SyncCreatedCardsFunc hands them to sendCreatedCards.
     */
    public Single<Boolean> syncCreatedCards() {
        return Single.fromCallable(PendingUserCardsCallable.of(database))
                .map(SyncCreatedCardsFunc.of(this));
    }

    /**
     * Each card is finished before the next one starts: the stored card is sent, its local row is
     * replaced by the server's version, its pending record is removed and the id change is
     * recorded. A failure stops the loop; the cards already done stay done and the rest stay
     * pending.
     */
    Boolean sendCreatedCards(List<SyncCreateUserCard> list) {
        for (SyncCreateUserCard card : list) {
            // The local card must still exist under the pending id; a missing row throws
            // NullPointerException on the next line and ends the loop.
            UserDiscount userDiscount = database.getUserDiscount(card.getId());
            // Blocking raw call whose result is the response object itself, not passed through
            // getTransformer. null is passed in the slot where updateUserCard passes the id.
            UserDiscountResponse userDiscountResponse = apiClient.createUserCardRaw(new UserCardRequest(
                    userDiscount.getBarcode(), userDiscount.getCoverFirstUrl(),
                    userDiscount.getCoverSecondUrl(), userDiscount.getEmail(),
                    userDiscount.getName(), userDiscount.getAddress(), null,
                    userDiscount.getTelephone()))
                    .toBlocking()
                    .value();

            // The local row is deleted before the server card is saved, so the store does not keep
            // both the local and the server copy.
            database.deleteUserDiscount((int) card.getId());
            database.saveUserDiscount(discountRepository.mapUserDiscount(userDiscountResponse.getCard()));

            database.deleteSyncCreateUserCard(card);

            // Records the local id together with the server id in SyncStore; getUserCardEvents
            // observes the same store.
            pushRepository.update(new SyncStore.SyncState(card.getId(), userDiscountResponse.getCard().getId()));
        }

        return true;
    }

    public Observable<SyncStore.SyncState> getUserCardEvents() {
        return pushRepository.observe();
    }

    /**
     * Offline gives AppException. The response is unwrapped to its card by CardFromResponseFunc,
     * converted by SaveDiscountFunc and written by SaveUserDiscountAction.
     */
    public Single<UserDiscount> createUserCard(String address, String barcode, String name,
                                            String telephone, String email,
                                            String coverFirst, String coverSecond) {
        if (!isNetworkAvailable()) {
            return Single.error(new AppException());
        }

        return apiClient.createUserCard(new UserCardRequest(barcode, coverFirst,
                coverSecond, email, address, name, null, telephone))
                .compose(getTransformer())
                .map(CardFromResponseFunc.getInstance())
                .map(SaveDiscountFunc.of(discountRepository))
                .doOnSuccess(SaveUserDiscountAction.of(database));
    }

    /**
     * Like createUserCard, but passes the id so that the server edits that card; the mapped result
     * is written through UserDiscountDbSaver on success.
     */
    public Single<UserDiscount> updateUserCard(Long id,
                                            String address, String barcode, String name,
                                            String telephone, String email,
                                            String coverFirst, String coverSecond) {
        if (!isNetworkAvailable()) {
            return Single.error(new AppException());
        }

        return apiClient.editUserCard(new UserCardRequest(barcode, coverFirst, coverSecond, email,
                address, name, id, telephone))
                .compose(getTransformer())
                .map(UserDiscountToCard.getInstance())
                .map(UserDiscountEntityConverter.of(discountRepository))
                .doOnSuccess(UserDiscountDbSaver.of(database));
    }

}
