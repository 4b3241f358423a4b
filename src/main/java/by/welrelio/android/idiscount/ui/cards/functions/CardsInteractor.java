package by.welrelio.android.idiscount.ui.cards.functions;

import by.welrelio.android.idiscount.core.db.entity.ClubCard;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.sync.SyncStore;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;
import by.welrelio.android.idiscount.ui.cards.model.CardModel;
import by.welrelio.android.idiscount.ui.cards.mapper.CardMapper;

import f.c.d_2;
import f.e_2;
import f.i_2;

import java.util.Collections;
import java.util.List;

public class CardsInteractor extends ErrorResultMapper {

  private CardDataSource dataSource;
  private CardMapper converter;

  public CardsInteractor(CardDataSource dataSource, CardMapper converter) {
    this.dataSource = dataSource;
    this.converter = converter;
  }

  public i_2<List<CardModel>> loadCards() {
    i_2 clubCardsList = dataSource.getCachedClubCards()
        .b(CardMapFunc.create(converter)).c(SortClubCardsOnLoadAction.getInstance());

    i_2 discountsList = dataSource.getCachedDiscounts().b(
        CardListMapper.of(converter)).c(SortDiscountsOnLoadAction.instance());

    i_2 userDiscountsList = dataSource.getCachedUserDiscounts()
        .b(CardListReducer.of(converter))
        .c(SortUserDiscountsOnLoadAction.instance());

    return i_2.a(clubCardsList, discountsList, userDiscountsList,
        CardListMerger.instance());
  }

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
    discounts.addAll(userDiscounts);
    clubCards.addAll(discounts);
    return clubCards;
  }

  public i_2<CardsResultBase> loadCardsResult() {
    i_2 clubCardsList = dataSource.syncClubCards()
        .b(ClubCardMapFunc.create(converter)).c(SortClubCardsAction.getInstance());

    i_2 discountsList = dataSource.getDiscounts().b(
        DiscountMapFunc.create(converter)).c(SortDiscountsAction.getInstance());

    i_2 userDiscountsList = dataSource.getUserDiscounts()
        .b(UserDiscountMapFunc.create(converter))
        .c(SortUserDiscountsAction.getInstance());

    return i_2.a(clubCardsList, discountsList, userDiscountsList,
        MergeListsFunc.getInstance()).b(WrapCardsResultFunc.getInstance())
        .b(ToCardsResultFunc.getInstance())
        .d(HandleErrorFunc.create(this));
  }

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
    discounts.addAll(userDiscounts);
    clubCards.addAll(discounts);
    return clubCards;
  }

  static CardsResultBase toResultBase(CardsResult o) {
    return o;
  }

  i_2 handleError(Throwable throwable) {
    return toResult(throwable, new EmptyResult());
  }

  public i_2<CardModel> loadCard(long id) {
    return dataSource.getUserDiscount(id).b(UserDiscountToCardFunc.create(converter));
  }

  public e_2<CardModel> loadCurrentCard() {
    return dataSource.getDiscountSyncTime()
        .c(LoadCardFunc.create(this))
        .d(DiscountToCardFunc.create(converter));
  }

  e_2 loadCardById(Long id) {
    return dataSource.fetchDiscount(id.longValue()).b();
  }

  public e_2<CardModel> loadAllCards() {
    return dataSource.getUserDiscountSyncTime()
        .c(new d_2<Long, e_2<ClubCard>>() {
          @Override
          public e_2<ClubCard> a(Long id) {
            return dataSource.fetchClubCard(id.longValue()).b();
          }
        })
        .d(ClubCardToCardFunc.create(converter));
  }

  public void removeUserCard(long id) {
    dataSource.disableUserCardPush(id);
  }

  public void removeClubCard(long id) {
    dataSource.disableClubCardPush(id);
  }

  public e_2<SyncStore.SyncState> observeCardsUpdate() {
    return dataSource.getUserCardEvents();
  }

  abstract static class CardsResultBase {

  }

  static class CardsResult extends CardsResultBase {

    private List<CardModel> cards;

    public CardsResult(List<CardModel> cards) {
      this.cards = cards;
    }

    public List<CardModel> getCards() {
      return cards;
    }
  }

  static class EmptyResult extends CardsResultBase {

  }

}
