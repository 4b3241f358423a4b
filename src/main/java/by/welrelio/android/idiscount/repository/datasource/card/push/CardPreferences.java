/*
 * Exposes two streams of card ids, one for plain cards and one for club cards.
 */
package by.welrelio.android.idiscount.repository.datasource.card.push;

import rx.Observable;

public interface CardPreferences {
    Observable<Long> observeCardIds();

    Observable<Long> observeClubCardIds();
}
