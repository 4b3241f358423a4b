/*
 * Maps each response through CardDataSource.getStatus as an RxJava Func1, pairing it with the
 * enabled flag fixed by of(). The raw cast throws ClassCastException if the input is not a
 * BaseResponse.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.response.BaseResponse;

import rx.functions.Func1;

final class BaseResponseChecker implements Func1 {

    private final boolean enabled;

    private BaseResponseChecker(boolean enabled) {
        this.enabled = enabled;
    }

    public static Func1 of(boolean enabled) {
        return new BaseResponseChecker(enabled);
    }

    @Override
    public Object call(Object response) {
        return CardDataSource.getStatus(enabled, (BaseResponse) response);
    }
}
