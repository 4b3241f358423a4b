/*
 * Business logic for one user card. loadCard fetches a stored discount from the data source and
 * maps it to a UserCard, while deleteCard asks the data source to delete and turns the outcome
 * into a Result. The delete path goes from response to SuccessResult to Result through two small
 * function objects, and any error goes through ToFailureFunction back into toFailure here. Result
 * has exactly two subclasses, success and failure, which the presenter tells apart with
 * instanceof.
 */
package by.welrelio.android.idiscount.ui.usercard.presentation;

import by.welrelio.android.idiscount.core.api.entity.response.BaseResponse;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;
import by.welrelio.android.idiscount.ui.usercard.model.UserCard;
import by.welrelio.android.idiscount.ui.usercard.mapper.CardMapper;

import rx.Single;

public class UserCardInteractor extends ErrorResultMapper {

    private final CardDataSource cardDataSource;
    private final CardMapper     cardMapper;

    public UserCardInteractor(
        CardDataSource cardDataSource,
        CardMapper cardMapper) {
        this.cardDataSource = cardDataSource;
        this.cardMapper = cardMapper;
    }

    public Single<UserCard> loadCard(long userDiscountId) {
        return cardDataSource.getUserDiscount(userDiscountId)
                             .map(UserCardMapFunction.create(cardMapper));
    }

    // Errors are turned into a FailureResult instead of ending the stream with an error
    public Single<Result> deleteCard(long userDiscountId) {
        return cardDataSource.deleteUserCard(userDiscountId)
                             .map(ResponseToSuccessFunction.instance())
                             .map(ToResultFunction.instance())
                             .onErrorResumeNext(ToFailureFunction.create(this));
    }

    /**
     * Hands the throwable and a new FailureResult to the inherited generic toResult. The Single it
     * returns replaces the failed delete stream.
     */
    Single<Result> toFailure(Throwable e) {
        return this.<Result>toResult(e, new FailureResult());
    }

    static SuccessResult toSuccess(BaseResponse baseResponse) {
        return new SuccessResult();
    }

    static Result toResult(SuccessResult successResult) {
        return successResult;
    }

    abstract static class Result {}

    static class SuccessResult extends Result {}

    static class FailureResult extends Result {}
}
