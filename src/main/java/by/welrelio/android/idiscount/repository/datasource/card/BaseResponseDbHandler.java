/*
 * Forwards each BaseResponse to CardDataSource.handleDeleteCardResponseWithSuccessfulResult as an
 * RxJava Action1. Every call reuses the card id captured by of(), so one instance serves a single
 * card. Nothing is returned, and the input must be a BaseResponse or the cast fails.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.BaseResponse;

import rx.functions.Action1;

final class BaseResponseDbHandler implements Action1 {

    private final CardDataSource dataSource;
    private final long cardId;

    private BaseResponseDbHandler(CardDataSource dataSource, long cardId) {
        this.dataSource = dataSource;
        this.cardId = cardId;
    }

    public static Action1 of(CardDataSource dataSource, long cardId) {
        return new BaseResponseDbHandler(dataSource, cardId);
    }

    @Override
    public void call(Object response) {
        dataSource.handleDeleteCardResponseWithSuccessfulResult(cardId, (BaseResponse) response);
    }
}
