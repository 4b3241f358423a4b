/*
 * Declares the idiscount HTTP endpoints as a Retrofit interface built by
 * ApiServiceFactory.createIdiscountApi, with Gson JSON bodies and Rx results subscribed on the io
 * scheduler. Most methods POST a request object and return Single<Response<T>>, which emits for
 * any HTTP status and leaves status and body checks to the caller, for example through
 * ResponseUtils.isSuccessful. Methods that return a bare body type instead signal an error on a
 * non-2xx status. The Call-returning method runs only when the caller executes or enqueues it.
 */
package by.welrelio.android.idiscount.core.api;

import by.welrelio.android.idiscount.core.api.entity.request.AuthorizationRequest;
import by.welrelio.android.idiscount.core.api.entity.request.BankCardsRequest;
import by.welrelio.android.idiscount.core.api.entity.request.BarCodeRequest;
import by.welrelio.android.idiscount.core.api.entity.request.BusinessCardCreateRequest;
import by.welrelio.android.idiscount.core.api.entity.request.BusinessCardRequest;
import by.welrelio.android.idiscount.core.api.entity.request.BusinessCardsRequest;
import by.welrelio.android.idiscount.core.api.entity.request.CancelCheckoutRequest;
import by.welrelio.android.idiscount.core.api.entity.request.CardRequest;
import by.welrelio.android.idiscount.core.api.entity.request.CardsRequest;
import by.welrelio.android.idiscount.core.api.entity.request.ChangePasswordRequestModel;
import by.welrelio.android.idiscount.core.api.entity.request.CheckEmailRequest;
import by.welrelio.android.idiscount.core.api.entity.request.CheckPhoneRequest;
import by.welrelio.android.idiscount.core.api.entity.request.CheckoutRequest;
import by.welrelio.android.idiscount.core.api.entity.request.ClubCardRequest;
import by.welrelio.android.idiscount.core.api.entity.request.ClubCardsRequest;
import by.welrelio.android.idiscount.core.api.entity.request.CouponListRequest;
import by.welrelio.android.idiscount.core.api.entity.request.CouponRequest;
import by.welrelio.android.idiscount.core.api.entity.request.DeleteUserCardRequest;
import by.welrelio.android.idiscount.core.api.entity.request.DynamicLinkRequest;
import by.welrelio.android.idiscount.core.api.entity.request.EditProfileRequestModel;
import by.welrelio.android.idiscount.core.api.entity.request.LoginDeepLink;
import by.welrelio.android.idiscount.core.api.entity.request.LoginSocialNetworkRequest;
import by.welrelio.android.idiscount.core.api.entity.request.PayCheckoutRequest;
import by.welrelio.android.idiscount.core.api.entity.request.PushEditRequest;
import by.welrelio.android.idiscount.core.api.entity.request.RegisterDeviceRequestModel;
import by.welrelio.android.idiscount.core.api.entity.request.RegistrationRequest;
import by.welrelio.android.idiscount.core.api.entity.request.RestoreRequest;
import by.welrelio.android.idiscount.core.api.entity.request.UserCardRequest;
import by.welrelio.android.idiscount.core.api.entity.response.BankCardsResponse;
import by.welrelio.android.idiscount.core.api.entity.response.BarcodeResponse;
import by.welrelio.android.idiscount.core.api.entity.response.BaseResponse;
import by.welrelio.android.idiscount.core.api.entity.response.BusinessCardResponse;
import by.welrelio.android.idiscount.core.api.entity.response.BusinessCardsResponse;
import by.welrelio.android.idiscount.core.api.entity.response.ChangePasswordResponse;
import by.welrelio.android.idiscount.core.api.entity.response.CheckEmailResponse;
import by.welrelio.android.idiscount.core.api.entity.response.CheckPhoneResponse;
import by.welrelio.android.idiscount.core.api.entity.response.CheckoutResponse;
import by.welrelio.android.idiscount.core.api.entity.response.ClubCardResponse;
import by.welrelio.android.idiscount.core.api.entity.response.ClubCardsResponse;
import by.welrelio.android.idiscount.core.api.entity.response.CouponListResponse;
import by.welrelio.android.idiscount.core.api.entity.response.CouponResponse;
import by.welrelio.android.idiscount.core.api.entity.response.DiscountResponse;
import by.welrelio.android.idiscount.core.api.entity.response.DiscountsResponse;
import by.welrelio.android.idiscount.core.api.entity.response.DynamicLinkResponse;
import by.welrelio.android.idiscount.core.api.entity.response.IsLoggedInResponse;
import by.welrelio.android.idiscount.core.api.entity.response.LoginResponse;
import by.welrelio.android.idiscount.core.api.entity.response.ProfileResponse;
import by.welrelio.android.idiscount.core.api.entity.response.RegisterDeviceResponse;
import by.welrelio.android.idiscount.core.api.entity.response.RegistrationResponse;
import by.welrelio.android.idiscount.core.api.entity.response.RestoreResponse;
import by.welrelio.android.idiscount.core.api.entity.response.UserDiscountResponse;
import by.welrelio.android.idiscount.core.api.entity.response.UserDiscountsResponse;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;
import rx.Single;

/**
 * An interface of communications with idiscount API.
 */

public interface IdiscountApi {

    /**
     * Posts to the same path as registerDevice but returns a plain Call, so no Rx scheduler
     * applies and the caller chooses between execute() and enqueue().
     */
    @POST("/api/add-device")
    @Deprecated
    Call<RegisterDeviceResponse> registerDeviceLegacy(@Body RegisterDeviceRequestModel requestModel);

    /**
     * The business-card create, delete, list and edit calls return Observable rather than Single,
     * but with Retrofit's Rx adapter each still emits one Response and then completes.
     */
    @POST("/api/client/business/card/create")
    Observable<Response<BusinessCardResponse>> createBusinessCard(@Body BusinessCardCreateRequest param);

    @POST("/api/client/business/card/delete")
    Observable<Response<BaseResponse>> deleteBusinessCard(@Body BusinessCardRequest param);

    @POST("/api/client/business/card")
    Observable<Response<BusinessCardsResponse>> getBusinessCards(@Body BusinessCardsRequest param);

    /**
     * Sends a GET with no body or parameters, so the request carries nothing from the caller
     * beyond what the OkHttpClient given to ApiServiceFactory attaches.
     */
    @GET("/api/is-logged-in")
    Single<Response<IsLoggedInResponse>> isLoggedIn();

    @POST("/api/login")
    Single<Response<LoginResponse>> login(@Body AuthorizationRequest authorizationRequest);

    /**
     * A path without a leading slash, like this one, resolves relative to the base URL's path,
     * while slash-prefixed paths replace that path. With a base that has no path, both forms reach
     * the same address. With a base such as .../v2/, this request would go under v2 and the
     * slash-prefixed ones to the host root.
     */
    @POST("api/client/bank-card/list")
    Single<Response<BankCardsResponse>> getBankCards(@Body BankCardsRequest param);

    /**
     * Shares BarCodeRequest with getCouponBarcode; the two differ only in path, card-open versus
     * coupon-open.
     */
    @POST("/api/client/card-open")
    Single<Response<BarcodeResponse>> getCardBarcode(@Body BarCodeRequest barCodeRequest);

    /**
     * Returns the bare BaseResponse, so a non-2xx status arrives in onError instead of as a
     * Response to inspect. payCheckout, showBusinessCard and createUserCardRaw behave the same
     * way.
     */
    @POST("api/client/purchase/cancel")
    Single<BaseResponse> cancelCheckout(@Body CancelCheckoutRequest param);

    @POST("/api/client/cardinfo")
    Single<Response<DiscountResponse>> getCardInfo(@Body CardRequest cardRequest);

    /**
     * getCards and getUserCards take the same CardsRequest type but call different paths and parse
     * different response types.
     */
    @POST("/api/client/cards")
    Single<Response<DiscountsResponse>> getCards(@Body CardsRequest cardsRequest);

    @POST("/api/client/change-password")
    Single<Response<ChangePasswordResponse>> changePassword(@Body ChangePasswordRequestModel requestModel);

    @POST("/api/email/check")
    Single<Response<CheckEmailResponse>> checkEmail(@Body CheckEmailRequest checkEmailRequest);

    @POST("/api/phone/check")
    Single<Response<CheckPhoneResponse>> checkPhone(@Body CheckPhoneRequest checkPhoneRequest);

    @POST("api/client/purchase")
    Single<Response<CheckoutResponse>> checkout(@Body CheckoutRequest param);

    @POST("/api/client/club/one")
    Single<Response<ClubCardResponse>> getClubCard(@Body ClubCardRequest param);

    @POST("/api/client/club/list")
    Single<Response<ClubCardsResponse>> getClubCards(@Body ClubCardsRequest param);

    @POST("/api/client/coupon/list")
    Single<Response<CouponListResponse>> getCouponList(@Body CouponListRequest couponRequest);

    @POST("/api/client/coupon")
    Single<Response<CouponResponse>> getCoupon(@Body CouponRequest couponRequest);

    @POST("/api/client/custom/card/delete")
    Single<Response<BaseResponse>> deleteUserCard(@Body DeleteUserCardRequest deleteUserCardRequest);

    @POST("api/deeplink")
    Single<Response<DynamicLinkResponse>> getDynamicLink(@Body DynamicLinkRequest dynamicLinkRequest);

    /**
     * Uses the same path as getProfile; this POST carries an EditProfileRequestModel, and both
     * methods parse ProfileResponse.
     */
    @POST("/api/client/profile")
    Single<Response<ProfileResponse>> editProfile(@Body EditProfileRequestModel editProfileRequestModel);

    @POST("/api/login/deeplink")
    Single<Response<LoginResponse>> loginDeepLink(@Body LoginDeepLink loginToDeepLinkRequest);

    /**
     * loginVk, loginFacebook and loginGoogle post the same LoginSocialNetworkRequest and parse
     * LoginResponse, like login and loginDeepLink; only the path selects the provider.
     */
    @POST("api/login/vk")
    Single<Response<LoginResponse>> loginVk(@Body LoginSocialNetworkRequest loginSocialNetworkRequest);

    @POST("api/client/purchase/payment")
    Single<BaseResponse> payCheckout(@Body PayCheckoutRequest param);

    @POST("/api/client/push")
    Single<Response<BaseResponse>> editPush(@Body PushEditRequest param);

    @POST("/api/client/register")
    Single<Response<RegistrationResponse>> register(@Body RegistrationRequest registrationRequest);

    @POST("/api/restore-request")
    Single<Response<RestoreResponse>> restore(@Body RestoreRequest restoreRequest);

    @POST("/api/client/custom/card/edit")
    Single<Response<UserDiscountResponse>> editUserCard(@Body UserCardRequest param);

    /**
     * Reuses BusinessCardCreateRequest, the create request type, and returns the same
     * BusinessCardResponse as createBusinessCard.
     */
    @POST("/api/client/business/card/edit")
    Observable<Response<BusinessCardResponse>> editBusinessCard(@Body BusinessCardCreateRequest param);

    /**
     * GET counterpart of editProfile on the same path, sent with no request body.
     */
    @GET("/api/client/profile")
    Single<Response<ProfileResponse>> getProfile();

    @POST("/api/client/coupon-open")
    Single<Response<BarcodeResponse>> getCouponBarcode(@Body BarCodeRequest barCodeRequest);

    /**
     * Unlike the other business-card calls, this one returns Single rather than Observable.
     */
    @POST("/api/client/business/card/show")
    Single<BusinessCardResponse> showBusinessCard(@Body BusinessCardRequest param);

    /**
     * The trailing slash is part of the path and is sent as written; the custom card create, edit
     * and delete paths sit beneath it.
     */
    @POST("/api/client/custom/card/")
    Single<Response<UserDiscountsResponse>> getUserCards(@Body CardsRequest cardsRequest);

    @POST("api/login/facebook")
    Single<Response<LoginResponse>> loginFacebook(@Body LoginSocialNetworkRequest loginSocialNetworkRequest);

    /**
     * Rx form of registerDeviceLegacy on the same path, returning a Single<Response> that
     * subscribes on the io scheduler.
     */
    @POST("/api/add-device")
    Single<Response<RegisterDeviceResponse>> registerDevice(@Body RegisterDeviceRequestModel requestModel);

    /**
     * Use this method to inspect the HTTP status and headers; use createUserCardRaw to get only
     * the body, with a non-2xx status as an error.
     */
    @POST("/api/client/custom/card/create")
    Single<Response<UserDiscountResponse>> createUserCard(@Body UserCardRequest param);

    @POST("api/login/google")
    Single<Response<LoginResponse>> loginGoogle(@Body LoginSocialNetworkRequest loginSocialNetworkRequest);

    // Same endpoint as createUserCard, emitting the body without the Response wrapper
    @POST("/api/client/custom/card/create")
    Single<UserDiscountResponse> createUserCardRaw(@Body UserCardRequest param);

}
