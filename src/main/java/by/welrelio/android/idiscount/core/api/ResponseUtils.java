/*
 * Treats a response as successful only when it exists, has a parsed body and that body's isOk() is
 * true; the HTTP status code itself is not checked.
 */
package by.welrelio.android.idiscount.core.api;

import by.welrelio.android.idiscount.core.api.entity.response.BaseResponse;

import retrofit2.Response;

public class ResponseUtils {

    public static boolean isSuccessful(Response<? extends BaseResponse> response) {
        return response != null && response.body() != null && response.body().isOk();
    }
}
