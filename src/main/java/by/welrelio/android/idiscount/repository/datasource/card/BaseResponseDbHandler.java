package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.BaseResponse;

import f.c.b_2;

final class BaseResponseDbHandler implements b_2 {

    private final CardDataSource dataSource;
    private final long cardId;

    private BaseResponseDbHandler(CardDataSource dataSource, long cardId) {
        this.dataSource = dataSource;
        this.cardId = cardId;
    }

    public static b_2 of(CardDataSource dataSource, long cardId) {
        return new BaseResponseDbHandler(dataSource, cardId);
    }

    @Override
    public void a(Object response) {
        dataSource.handleDeleteCardResponseWithSuccessfulResult(cardId, (BaseResponse) response);
    }
}
