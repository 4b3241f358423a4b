/*
 * Loads a club card from CardDataSource, maps it to ClubCardData with ClubCardMapper, and sorts
 * its partner items. loadCard reads through getClubCard and lets errors reach the subscriber.
 * loadCardResult reads through fetchClubCard and wraps the outcome in a CardResult, so a failure
 * arrives as an ErrorCardResult value. Favorite changes go straight to the data source.
 */
package by.welrelio.android.idiscount.ui.clubcard.presenter;

import by.welrelio.android.idiscount.core.db.entity.ClubCard;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;
import by.welrelio.android.idiscount.ui.clubcard.model.ClubCardData;
import by.welrelio.android.idiscount.ui.clubcard.mapper.ClubCardMapper;

import rx.Observable;

import java.util.Collections;

public class ClubCardLoader extends ErrorResultMapper {

    private final CardDataSource cardDataSource;
    private final ClubCardMapper mapper;

    public ClubCardLoader(CardDataSource cardDataSource,
                          ClubCardMapper mapper) {
        this.cardDataSource = cardDataSource;
        this.mapper = mapper;
    }

    public Observable<ClubCardData> loadCard(long cardId) {
        Observable<ClubCard> cardObservable = cardDataSource.getClubCard(cardId).toObservable();

        // doOnNext sorts the item list in place and passes the same ClubCardData on. Subscribers
        // therefore receive it already ordered by the items' natural ordering.
        return cardObservable
                .map(card -> mapper.mapCard(card))
                .doOnNext(card -> sortDiscounts(card));
    }

    static void sortDiscounts(ClubCardData card) {
        // Collections.sort needs the items to be Comparable. The sort is stable, so items that
        // compare equal keep the order the mapper produced.
        Collections.sort(card.getDiscounts());
    }

    public void setFavorite(long discountId, boolean favorite) {
        cardDataSource.saveCardFavorite(discountId, favorite);
    }

    public Observable<CardResult> loadCardResult(long cardId) {
        Observable<ClubCard> cardObservable = cardDataSource.fetchClubCard(cardId).toObservable();

        // Mapping, sorting and wrapping all sit above onErrorResumeNext. An exception from any of
        // these steps, or from fetchClubCard itself, therefore ends as an error result instead of
        // an error signal.
        return cardObservable
                .map(card -> mapper.mapCard(card))
                .doOnNext(card -> sortDiscountsCopy(card))
                .map(card -> new LoadedCardResult(card))
                .map(result -> asCardResult(result))
                .onErrorResumeNext(error -> onError(error));
    }

    static void sortDiscountsCopy(ClubCardData card){
        Collections.sort(card.getDiscounts());
    }

    /**
     * Only widens the type, so the stream is typed as CardResult and onErrorResumeNext can put an
     * ErrorCardResult into the same stream.
     */
    private static CardResult asCardResult(LoadedCardResult result) {
        return result;
    }

    // Any failure while loading is turned into an error result.
    private Observable onError(Throwable throwable) {
        return toResult(throwable, new ErrorCardResult()).toObservable();
    }

    static class ErrorCardResult extends CardResult {
    }

    static class LoadedCardResult extends CardResult {
        private final ClubCardData card;

        public LoadedCardResult(ClubCardData card) {
            this.card = card;
        }

        public ClubCardData getCard() {
            return card;
        }
    }

    /**
     * Marker base type. Callers tell the outcomes apart with instanceof, and only LoadedCardResult
     * carries a card.
     */
    static abstract class CardResult {
    }
}
