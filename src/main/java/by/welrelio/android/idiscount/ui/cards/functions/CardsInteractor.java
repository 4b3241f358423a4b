/*
 * Gathers club cards, discounts and user discounts from the card data source, maps and sorts each
 * list, and joins them into one ordered list for the cards screen. loadCards reads cached data and
 * zips the three lists directly. loadCardsResult syncs club cards, wraps the merged list in a
 * CardsResult and sends any failure to handleError through onErrorResumeNext. The remaining
 * methods stream single cards for pushed ids, load one user discount by id, mark cards seen and
 * pass on sync-state events.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import by.welrelio.android.idiscount.core.db.entity.ClubCard;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.sync.SyncStore;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;
import by.welrelio.android.idiscount.ui.cards.model.CardModel;
import by.welrelio.android.idiscount.ui.cards.mapper.CardMapper;

import rx.functions.Func1;
import rx.Observable;
import rx.Single;

import java.util.Collections;
import java.util.List;

public class CardsInteractor extends ErrorResultMapper {

  private CardDataSource dataSource;
  private CardMapper converter;

  public CardsInteractor(CardDataSource dataSource, CardMapper converter) {
    this.dataSource = dataSource;
    this.converter = converter;
  }

  /**
   * Each source is mapped and then sorted on success before zip, so the merge runs only after all
   * three lists have arrived; there is no error fallback here, so a failure in any source fails
   * the whole Single.
   */
  public Single<List<CardModel>> loadCards() {
    Single clubCardsList = dataSource.getCachedClubCards()
        .map(CardMapFunc.create(converter)).doOnSuccess((rx.functions.Action1) SortClubCardsOnLoadAction.getInstance());

    Single discountsList = dataSource.getCachedDiscounts().map(
        CardListMapper.of(converter)).doOnSuccess(DiscountCardsConsumer.instance());

    Single userDiscountsList = dataSource.getCachedUserDiscounts()
        .map(CardListReducer.of(converter))
        .doOnSuccess(UserDiscountCardsConsumer.instance());

    return Single.zip(clubCardsList, discountsList, userDiscountsList,
        CardListMerger.instance());
  }

  /**
   * These sort helpers run from doOnSuccess and reorder the list in place, so the mapped lists
   * they receive must be mutable, and zip sees them already sorted.
   */
  static void sortClubCardsOnLoad(List list) {
    Collections.sort(list, CardModelValueComparator.instance());
  }

  static void sortDiscountsOnLoad(List list) {
    Collections.sort(list, CardModelTitleComparator.instance());
  }

  static void sortUserDiscountsOnLoad(List list) {
    Collections.sort(list, CardModelRankComparator.instance());
  }

  // Appends user discounts to discounts, then both to the club cards list.
  static List mergeLoadedCards(List clubCards, List discounts, List userDiscounts) {
    // User discounts go onto the discounts list first, so the returned club card list ends up as
    // club cards, discounts, user discounts; for example [A], [B], [C] gives [A, B, C], and the
    // first two inputs are both changed in place.
    discounts.addAll(userDiscounts);
    clubCards.addAll(discounts);
    return clubCards;
  }

  /**
   * Unlike loadCards this syncs club cards instead of reading the cache, and an error in any of
   * the three sources is routed to handleError, whose Single replaces the failed stream.
   */
  public Single<CardsResultBase> loadCardsResult() {
    Single clubCardsList = dataSource.syncClubCards()
        .map(ClubCardMapFunc.create(converter)).doOnSuccess((rx.functions.Action1) SortClubCardsAction.getInstance());

    Single discountsList = dataSource.getDiscounts().map(
        DiscountMapFunc.create(converter)).doOnSuccess((rx.functions.Action1) SortDiscountsAction.getInstance());

    Single userDiscountsList = dataSource.getUserDiscounts()
        .map(UserDiscountMapFunc.create(converter))
        .doOnSuccess((rx.functions.Action1) SortUserDiscountsAction.getInstance());

    return Single.zip(clubCardsList, discountsList, userDiscountsList,
        MergeListsFunc.getInstance()).map(WrapCardsResultFunc.getInstance())
        .map(ToCardsResultFunc.getInstance())
        .onErrorResumeNext(HandleErrorFunc.create(this));
  }

  /**
   * Refresh sorts use different comparators from the cached-load sorts, so the two flows can order
   * the same cards differently.
   */
  static void sortClubCards(List list) {
    Collections.sort(list, CardModelSortComparator.instance());
  }

  static void sortDiscounts(List list) {
    Collections.sort(list, CardModelOrderComparator.instance());
  }

  static void sortUserDiscounts(List list) {
    Collections.sort(list, CardComparator.getInstance());
  }

  // Appends user discounts to discounts, then both to the club cards list.
  static List mergeCards(List clubCards, List discounts, List userDiscounts) {
    // Same append order as mergeLoadedCards: the club card list is returned mutated, holding club
    // cards, then discounts, then user discounts.
    discounts.addAll(userDiscounts);
    clubCards.addAll(discounts);
    return clubCards;
  }

  /**
   * Returns the same object typed as its base, so the success path and the error fallback produce
   * one result type.
   */
  static CardsResultBase toResultBase(CardsResult o) {
    return o;
  }

  /**
   * Reached through HandleErrorFunc; passes the failure and a fresh EmptyResult to the inherited
   * toResult.
   */
  Single handleError(Throwable throwable) {
    return toResult(throwable, new EmptyResult());
  }

  /**
   * Fetches one user discount by id and maps it to a card; the presenter calls this after a user
   * card is added or updated.
   */
  public Single<CardModel> loadCard(long id) {
    return dataSource.getUserDiscount(id).map((Func1) UserDiscountToCardFunc.create(converter));
  }

  /**
   * Each pushed card id becomes a discount fetch through LoadCardFunc and is then mapped; flatMap
   * merges the fetches, so cards can arrive in a different order from their ids.
   */
  public Observable<CardModel> loadCurrentCard() {
    return dataSource.observePushedCardIds()
        .flatMap((Func1) LoadCardFunc.create(this))
        .map(DiscountToCardFunc.create(converter));
  }

  /**
   * Unboxes the id, so a null id in the stream throws NullPointerException here; the fetch is
   * turned into an Observable so flatMap can merge it.
   */
  Observable loadCardById(Long id) {
    return dataSource.fetchDiscount(id.longValue()).toObservable();
  }

  /**
   * Same pattern as loadCurrentCard, but each pushed club card id triggers a club card fetch that
   * ClubCardToCardFunc then maps.
   */
  public Observable<CardModel> loadAllCards() {
    return dataSource.observePushedClubCardIds()
        .flatMap(new Func1<Long, Observable<ClubCard>>() {
          @Override
          public Observable<ClubCard> call(Long id) {
            return dataSource.fetchClubCard(id.longValue()).toObservable();
          }
        })
        .map((Func1) ClubCardToCardFunc.create(converter));
  }

  /**
   * Only records the seen state in the data source; the presenter rebuilds and redraws the card
   * itself.
   */
  public void markCardSeen(long id) {
    dataSource.markDiscountSeen(id);
  }

  public void markClubCardSeen(long id) {
    dataSource.markClubCardSeen(id);
  }

  public Observable<SyncStore.SyncState> observeCardsUpdate() {
    return dataSource.getUserCardEvents();
  }

  /**
   * Common type for refresh outcomes; the presenter tells CardsResult and EmptyResult apart with
   * instanceof.
   */
  abstract static class CardsResultBase {

  }

  /**
   * Success outcome holding the merged, sorted card list.
   */
  static class CardsResult extends CardsResultBase {

    private List<CardModel> cards;

    public CardsResult(List<CardModel> cards) {
      this.cards = cards;
    }

    public List<CardModel> getCards() {
      return cards;
    }
  }

  /**
   * Marker handed to toResult when the refresh fails; the presenter answers it with a connection
   * error.
   */
  static class EmptyResult extends CardsResultBase {

  }

}
