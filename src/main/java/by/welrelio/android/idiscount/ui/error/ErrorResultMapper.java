/*
 * Base class whose toResult chooses the fallback only for AppException and SocketTimeoutException,
 * subclasses included, because instanceof matches those too.
 */
package by.welrelio.android.idiscount.ui.error;

import by.welrelio.android.idiscount.exception.AppException;

import rx.Single;

import java.net.SocketTimeoutException;

public abstract class ErrorResultMapper {

    /**
     * Maps an AppException or a socket timeout to the given result, passes any other exception on as an error
     */
    public <T> Single<T> toResult(Throwable exception, T result) {
        if (!(exception instanceof AppException)
                && !(exception instanceof SocketTimeoutException)) {
            return Single.error(exception);
        }
        return Single.just(result);
    }
}
