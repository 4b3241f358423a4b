/*
 * Base class whose toResult chooses the fallback only for AppException and SocketTimeoutException,
 * subclasses included, because instanceof matches those too.
 */
package by.welrelio.android.idiscount.ui.error;

import by.welrelio.android.idiscount.exception.AppException;

import f.i_2;

import java.net.SocketTimeoutException;

public abstract class ErrorResultMapper {

    /**
     * Maps an AppException or a socket timeout to the given result, passes any other exception on as an error
     */
    public <T> i_2<T> toResult(Throwable exception, T result) {
        if (!(exception instanceof AppException)
                && !(exception instanceof SocketTimeoutException)) {
            return i_2.a(exception);
        }
        return i_2.a(result);
    }
}
