/*
 * Keeps business cards in step between the remote API and the local DataStore, with an
 * AppPreferences flag recording that a contacts sync has completed. Server responses are mapped to
 * BusinessCard entities, given a main phone, saved, and then emitted, so subscribers only see
 * cards that are already stored. A full fetch requests pages one after another, joins them into
 * one list, and carries each stored card's main phone over to its fetched copy before saving. The
 * remaining methods read or write the DataStore directly without touching the network.
 */
package by.welrelio.android.idiscount.repository.datasource.businesscard;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.api.ResponseUtils;
import by.welrelio.android.idiscount.core.api.entity.request.BusinessCardCreateRequest;
import by.welrelio.android.idiscount.core.api.entity.request.BusinessCardRequest;
import by.welrelio.android.idiscount.core.api.entity.request.BusinessCardsRequest;
import by.welrelio.android.idiscount.core.api.entity.response.BusinessCardResponse;
import by.welrelio.android.idiscount.core.api.entity.response.BusinessCardsResponse;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.core.db.mapper.BusinessCardMapper;

import retrofit2.Response;

import rx.Observable;
import rx.Single;

import java.util.ArrayList;
import java.util.List;

public class BusinessCardDataSource {

    private DataStore database;
    private IdiscountApi api;
    private AppPreferences syncState;

    public BusinessCardDataSource(final DataStore database,
                                  final IdiscountApi api,
                                  final AppPreferences syncState) {
        this.database = database;
        this.api = api;
        this.syncState = syncState;
    }

    /**
     * Create business card.
     *
     * @param request request
     * @param id      id
     * @return the created card
     */
    public Observable<BusinessCard> create(final BusinessCardCreateRequest request, final int id) {
        return api.createBusinessCard(request).flatMap(this::handleCreateResponse);
    }

    /**
     * Emits an error holding a bare Throwable when the call failed or the body has no card. The
     * body is cast to BusinessCardResponse. A new card with no main phone takes its first phone as
     * main.
     */
    private Observable handleCreateResponse(final Response response) {
        Observable<BusinessCard> result;
        if (ResponseUtils.isSuccessful(response)
                && ((BusinessCardResponse) response.body()).getBusinessCard() != null) {
            final BusinessCard businessCard = BusinessCardMapper.toBusinessCard(
                    ((BusinessCardResponse) response.body()).getBusinessCard());
            if (businessCard.getMainPhone() == null && businessCard.getPhones().size() > 0) {
                businessCard.setMainPhone(businessCard.getPhones().get(0));
            }

            database.saveBusinessCard(businessCard);
            result = Observable.just(businessCard);
        } else {
            result = Observable.error(new Throwable());
        }
        return result;
    }

    /**
     * Update business card.
     *
     * @param request request
     * @param id      id
     * @return the updated card
     */
    public Observable<BusinessCard> update(final BusinessCardCreateRequest request, final int id) {
        return api.editBusinessCard(request).flatMap(this::handleUpdateResponse);
    }

    private Observable handleUpdateResponse(final Response response) {
        Observable<BusinessCard> result;

        if (ResponseUtils.isSuccessful(response)
                && ((BusinessCardResponse) response.body()).getBusinessCard() != null) {
            final BusinessCard card = BusinessCardMapper.toBusinessCard(
                    ((BusinessCardResponse) response.body()).getBusinessCard());
            // The stored copy is read before saving the new one, because saving replaces the main
            // phone choice that syncMainPhone needs.
            final BusinessCard oldCard = database.getBusinessCard(card.getId().intValue());

            syncMainPhone(oldCard, card);
            database.saveBusinessCard(card);
            result = Observable.just(card);
        } else {
            result = Observable.error(new Throwable());
        }
        return result;
    }

    /**
     * Chooses newCard's main phone from oldCard's choice and newCard's phones. Old main A with new
     * phones [B, C] gives B. Old main A with [A, C] keeps A. No old main with [B] gives B. Old
     * main A with no phones gives null.
     */
    private void syncMainPhone(BusinessCard oldCard, BusinessCard newCard) {
        if (oldCard.getMainPhone() != null
                && newCard.getPhones().size() > 0
                && !newCard.getPhones().contains(oldCard.getMainPhone())) {
            newCard.setMainPhone(newCard.getPhones().get(0));
        } else if (oldCard.getMainPhone() == null && newCard.getPhones().size() > 0) {
            newCard.setMainPhone(newCard.getPhones().get(0));
        } else if (newCard.getPhones().size() == 0 && oldCard.getMainPhone() != null) {
            newCard.setMainPhone(null);
        } else {
            newCard.setMainPhone(oldCard.getMainPhone());
        }
    }

    /**
     * Delete card.
     *
     * @param id id
     * @return whether the card was deleted
     */
    public Observable<Boolean> deleteCard(final int id) {
        // A failed response emits false instead of an error, so callers check the value rather
        // than handling onError.
        return api.deleteBusinessCard(new BusinessCardRequest(id)).flatMap(response -> toBooleanResult(response));
    }

    private static Observable toBooleanResult(final Response response) {
        return ResponseUtils.isSuccessful(response) ? Observable.just(true) : Observable.just(false);
    }

    /**
     * Starts at offset 0 with 0 cards counted. toList gathers every page's list into a list of
     * lists once the last page completes.
     */
    public Single<List<BusinessCard>> fetchCards(int id) {
        return loadCardsPage(0, 0, id)
                .toList()
                .flatMap(BusinessCardDataSource::flattenCards)
                .flatMap(this::mergeCards)
                .toSingle();
    }

    // Emits this page's cards and, while fewer than the total have arrived, the following pages.
    final Observable handlePageResponse(int counter, int page, int reqId, Response response) {
        // counter is the number of cards received before this page. With a total of 120 and pages
        // of 50, offset 0 brings the count to 50 and offset 50 brings it to 100; both are below
        // 120, so another page is requested. Offset 100 brings it to 120 and stops the requests.
        Observable<List<BusinessCard>> result;
        if (ResponseUtils.isSuccessful(response)) {
            // A null entity list counts as zero cards toward the total.
            final int current = counter + (((BusinessCardsResponse) response.body()).getEntities() != null
                    ? ((BusinessCardsResponse) response.body()).getEntities().size() : 0);
            if (current >= ((BusinessCardsResponse) response.body()).getTotal()) {
                result = Observable.just(BusinessCardMapper.toBusinessCards(
                        ((BusinessCardsResponse) response.body()).getEntities()));
            } else {
                result = Observable.just(BusinessCardMapper.toBusinessCards(
                        ((BusinessCardsResponse) response.body()).getEntities()))
                        .concatWith(loadCardsPage(page + 50, current, reqId));
            }
        } else {
            result = Observable.error(new Throwable());
        }
        return result;
    }

    private static Observable<List<BusinessCard>> flattenCards(final List<List<BusinessCard>> source) {
        List<BusinessCard> result = new ArrayList<>();
        for (List<BusinessCard> cards : source) {
            result.addAll(cards);
        }
        return Observable.just(result);
    }

    /**
     * Every stored card is compared with every fetched card by id. Matches keep the stored main
     * phone through syncMainPhone.
     */
    private Observable mergeCards(List<BusinessCard> businessCards) {
        for (BusinessCard oldCard : database.getBusinessCards()) {
            for (BusinessCard newCard : businessCards) {
                if (newCard.getId().equals(oldCard.getId())) {
                    syncMainPhone(oldCard, newCard);
                }
            }
        }

        // Cards with no stored match, or left without a main phone, fall back to their first
        // phone.
        for (BusinessCard businessCard : businessCards) {
            if (businessCard.getMainPhone() == null && businessCard.getPhones().size() > 0) {
                businessCard.setMainPhone(businessCard.getPhones().get(0));
            }
        }

        // The sync flag is set only after a full page run has succeeded.
        if (!syncState.isContactsSync()) {
            syncState.setContactsSync(true);
        }
        database.saveBusinessCards(businessCards);
        // The emitted list is re-read from the DataStore after saving, not taken from the fetched
        // list.
        return Observable.just(database.getBusinessCards());
    }

    private Observable<List<BusinessCard>> loadCardsPage(final int page, final int counter, final int id) {
        // concatMap keeps the pages in request order, because handlePageResponse chains the next
        // request after the current page's cards.
        return api.getBusinessCards(new BusinessCardsRequest(page))
                .concatMap(response -> handlePageResponse(counter, page, id, response));
    }

    public void saveCard(final BusinessCard card) {
        database.saveBusinessCard(card);
    }

    public BusinessCard findCard(final long id) {
        return database.getBusinessCard(id);
    }

    public void removeCard(final int id) {
        database.deleteBusinessCard(id);
    }

    public void clear() {
        database.deleteBusinessCards();
    }

    final List getCachedCards() {
        return database.getBusinessCards();
    }

    public Single<List<BusinessCard>> observeCards(int id) {
        // fromCallable defers the database read until subscription, so each subscriber gets the
        // current cached list.
        return Single.fromCallable(this::getCachedCards);
    }

    /**
     * Fetch a business card by id.
     *
     * @param id id
     * @return a business card
     */
    public Single<BusinessCard> fetchCard(final long id) {
        // The long id is narrowed to int for the request. The two doOnSuccess steps run in order,
        // so the default main phone is set before the card is saved.
        return api.showBusinessCard(new BusinessCardRequest((int) id))
                .map(BusinessCardResponse::getBusinessCard)
                .map(BusinessCardMapper::toBusinessCard)
                .doOnSuccess((card) -> {
                    if (card.getMainPhone() == null && card.getPhones().size() > 0) {
                        card.setMainPhone(card.getPhones().get(0));
                    }
                })
                .doOnSuccess((card) -> database.saveBusinessCard(card));
    }
}
