/*
 * Declares one form-encoded image-parsing request whose four fields are sent as URL-encoded form
 * pairs, the boolean as true or false, against the base URL from ApiServiceFactory.createOcrApi.
 */
package by.welrelio.android.idiscount.core.api;

import by.welrelio.android.idiscount.core.api.entity.response.ocr.OcrResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OcrApi {

    Boolean ENABLED = true;

    @FormUrlEncoded
    @POST("parse/image/")
    rx.Observable<OcrResponse> parseImage(@Field("apikey") String apiKey, @Field("base64Image") String imgBase64, @Field("language") String lang, @Field("isOverlayRequired") boolean isOverlayRequired);

}
