/*
 * Declares the backend calls as Retrofit methods. Each returns a Call that sends nothing until
 * execute() or enqueue() runs, and a single Call can run only once (clone() gives a fresh one).
 * Most form methods end with the same nine fields, deviceid through versioncode, and differ in the
 * leading fields that name the user and the item. Retrofit adds form fields in parameter order and
 * turns non-String values into their toString text. Several reply models are shared across calls,
 * so one model change can affect many endpoints.
 */
package com.obdafen.boighor.apicom;

import com.obdafen.boighor.model.MyAccount.MyAccount;
import com.obdafen.boighor.model.Refund.StatusResponse;
import com.obdafen.boighor.model.SyncBook.SyncResponse;
import com.obdafen.boighor.model.appInfo.AppInfo;
import com.obdafen.boighor.model.appSetting.AppSetting;
import com.obdafen.boighor.model.authorDetails.AuthoDetailsBase;
import com.obdafen.boighor.model.bookDetailsDataModel.BookDetailsBase;
import com.obdafen.boighor.model.bookDownload.BookDownloadResponse;
import com.obdafen.boighor.model.checkOut.checkOutRequest.CheckOutRequest;
import com.obdafen.boighor.model.checkOut.checkOutResponse.CheckOutResponse;
import com.obdafen.boighor.model.checkOut.checkoutCancel.CheckOutCancelRequest;
import com.obdafen.boighor.model.credentials.LoginResponse;
import com.obdafen.boighor.model.credentials.SignUpResponse;
import com.obdafen.boighor.model.credentials.SocialLoginResponse;
import com.obdafen.boighor.model.follower.FollowResponse;
import com.obdafen.boighor.model.homeDataModel.DiscoveryResponse;
import com.obdafen.boighor.model.otpResponse.OtpResponse;
import com.obdafen.boighor.model.postDownloadLog.PostDownloadLog;
import com.obdafen.boighor.model.postPlayLog.PostLogRequest;
import com.obdafen.boighor.model.postPlayLog.PostLogResponse;
import com.obdafen.boighor.model.postPlayTime.PlayTime;
import com.obdafen.boighor.model.promoValidation.PromoValidationResponse.PromoValidationResponse;
import com.obdafen.boighor.model.promoValidation.promoValidationRequest.PromoValidationRequest;
import com.obdafen.boighor.model.promotion.Promotion;
import com.obdafen.boighor.model.purchaseResponse.PurchesResponse;
import com.obdafen.boighor.model.search.SearchResponse;
import com.obdafen.boighor.model.seeAllDataModel.AllGenreBase;
import com.obdafen.boighor.model.seeAllDataModel.AuthorListBaseModel;
import com.obdafen.boighor.model.seeAllDataModel.CategoryBaseModel;
import com.obdafen.boighor.model.seeAllDataModel.GenreBaseModel;
import com.obdafen.boighor.model.seeAllDataModel.SectionBaseModel;
import com.obdafen.boighor.model.spinner.SpinnerResponse;
import com.obdafen.boighor.model.subBookAdd.SubBookAdd;
import com.obdafen.boighor.model.subsScheme.BundleBook;
import com.obdafen.boighor.model.subsScheme.BundleBookSeeAll;
import com.obdafen.boighor.model.subsScheme.InAppSubscriptionRequest;
import com.obdafen.boighor.model.subsScheme.SubscriptionRequest;
import com.obdafen.boighor.model.subsScheme.SubscriptionRequestStatusCheck;
import com.obdafen.boighor.model.subsScheme.SubscriptionResponse;
import com.obdafen.boighor.model.subsScheme.Subscheme;
import com.obdafen.boighor.model.ugcInfo.UgcInfo;
import com.obdafen.boighor.model.userInfo.UpdateUserResponse;
import com.obdafen.boighor.model.userInfo.UserInfoResponse;
import com.obdafen.boighor.model.wishList.WishList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend's calls. One rule for all of them:
 * - every method is POST to its own name, relative to the base URL (e.g. POST <base>/getBookInfo);
 * - a method whose only argument is a request object sends it as a JSON body, keyed by the
 *   object's @SerializedName names;
 * - every other method is a form post, one field per argument, keyed by the argument's meaning in
 *   lowercase without separators (the "app" argument is fromsrc); null arguments are left out;
 * - the reply is JSON keyed by the @SerializedName names of the response model.
 */
public interface BoiGhorAPI {

    @FormUrlEncoded
    @POST("getAppSettings")
    Call<AppSetting> getAppSettings(@Field("fromsrc") String fromsrc);

    /**
     * msisdn, fromsrc and password lead the request. The device fields here also carry imsi and
     * imei after deviceid, and simserialnumber after softwareversion, the same extended set used
     * by signup, forgotPassword and logout.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> login(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("password") String password,
            @Field("deviceid") String deviceId,
            @Field("imsi") String imsi,
            @Field("imei") String imei,
            @Field("softwareversion") String softwareVersion,
            @Field("simserialnumber") String simSerialNumber,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * After fromsrc come logintype, email, imageurl and name. Only the nine common device fields
     * follow, without imsi, imei or simserialnumber. The reply uses its own SocialLoginResponse
     * model.
     */
    @FormUrlEncoded
    @POST("socialLogin")
    Call<SocialLoginResponse> socialLogin(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("logintype") String loginType,
            @Field("email") String email,
            @Field("imageurl") String imageUrl,
            @Field("name") String name,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Takes the same fields as login minus password. Its SignUpResponse reply model is also used
     * by forgotPassword.
     */
    @FormUrlEncoded
    @POST("signup")
    Call<SignUpResponse> signup(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("deviceid") String deviceId,
            @Field("imsi") String imsi,
            @Field("imei") String imei,
            @Field("softwareversion") String softwareVersion,
            @Field("simserialnumber") String simSerialNumber,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Takes signup's fields plus reset after fromsrc. Because it returns SignUpResponse, changes
     * to that model affect both calls.
     */
    @FormUrlEncoded
    @POST("forgotPassword")
    Call<SignUpResponse> forgotPassword(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("reset") String reset,
            @Field("deviceid") String deviceId,
            @Field("imsi") String imsi,
            @Field("imei") String imei,
            @Field("softwareversion") String softwareVersion,
            @Field("simserialnumber") String simSerialNumber,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Takes login's full field list, password included, then remark and action. It is the only
     * form method with fields after versioncode. The reply is the plain StatusResponse.
     */
    @FormUrlEncoded
    @POST("logout")
    Call<StatusResponse> logout(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("password") String password,
            @Field("deviceid") String deviceId,
            @Field("imsi") String imsi,
            @Field("imei") String imei,
            @Field("softwareversion") String softwareVersion,
            @Field("simserialnumber") String simSerialNumber,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode,
            @Field("remark") String remark,
            @Field("action") String action);

    /**
     * Only msisdn and fromsrc come before the nine device fields. The reply model OtpResponse is
     * shared with passwordChange.
     */
    @FormUrlEncoded
    @POST("otpRequest")
    Call<OtpResponse> otpRequest(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * otp, newpassword and oldpassword sit between msisdn and fromsrc. It returns OtpResponse like
     * otpRequest, not StatusResponse.
     */
    @FormUrlEncoded
    @POST("passwordChange")
    Call<OtpResponse> passwordChange(@Field("msisdn") String msisdn,
            @Field("otp") String otp,
            @Field("newpassword") String newPassword,
            @Field("oldpassword") String oldPassword,
            @Field("fromsrc") String fromsrc,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Sends identification and device fields only. The reply is UserInfoResponse, while
     * updateuserinfo replies with UpdateUserResponse.
     */
    @FormUrlEncoded
    @POST("getUserInfo")
    Call<UserInfoResponse> getUserInfo(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * The path is the all-lowercase literal updateuserinfo. image comes between msisdn and
     * fromsrc, then email, fullname, dob and gender. image is a form string, not a multipart part,
     * so any image data must already be text.
     */
    @FormUrlEncoded
    @POST("updateuserinfo")
    Call<UpdateUserResponse> updateuserinfo(@Field("msisdn") String msisdn,
            @Field("image") String image,
            @Field("fromsrc") String fromsrc,
            @Field("email") String email,
            @Field("fullname") String fullName,
            @Field("dob") String dob,
            @Field("gender") String gender,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * fcmid and installationid come between msisdn and fromsrc. The reply is StatusResponse.
     */
    @FormUrlEncoded
    @POST("postFCMid")
    Call<StatusResponse> postFCMid(@Field("msisdn") String msisdn,
            @Field("fcmid") String fcmId,
            @Field("installationid") String installationId,
            @Field("fromsrc") String fromsrc,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Sends identification and device fields only. The reply model SpinnerResponse is shared with
     * getSelectedOption.
     */
    @FormUrlEncoded
    @POST("getSpinInfo")
    Call<SpinnerResponse> getSpinInfo(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * selectedoption is an Integer: a null value omits the field, and any other value is sent as
     * decimal text, for example 3 becomes "3".
     */
    @FormUrlEncoded
    @POST("getSelectedOption")
    Call<SpinnerResponse> getSelectedOption(@Field("msisdn") String msisdn,
            @Field("selectedoption") Integer selectedOption,
            @Field("fromsrc") String fromsrc,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    @POST("inAppSubscriptionRequest")
    Call<SubscriptionResponse> inAppSubscriptionRequest(@Body InAppSubscriptionRequest request);

    /**
     * Same field list as getHomeDataAudiobook; only the path differs. Both return
     * DiscoveryResponse.
     */
    @FormUrlEncoded
    @POST("getDiscoveryData")
    Call<DiscoveryResponse> getDiscoveryData(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Same field list as getDiscoveryData, sharing its DiscoveryResponse reply model.
     */
    @FormUrlEncoded
    @POST("getHomeDataAudiobook")
    Call<DiscoveryResponse> getHomeDataAudiobook(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * page is a String here, so callers pass the page number as text. The reply model
     * SectionBaseModel is shared with getSectionData and getBooksBySectionAudiobook.
     */
    @FormUrlEncoded
    @POST("getAudioBook")
    Call<SectionBaseModel> getAudioBook(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("page") String page,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * catcode comes before page. The field list is identical to getBooksBySectionAudiobook, and
     * only the path differs.
     */
    @FormUrlEncoded
    @POST("getSectionData")
    Call<SectionBaseModel> getSectionData(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("catcode") String catCode,
            @Field("page") String page,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Same fields as getSectionData, catcode then page, and the same SectionBaseModel reply.
     */
    @FormUrlEncoded
    @POST("getBooksBySectionAudiobook")
    Call<SectionBaseModel> getBooksBySectionAudiobook(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("catcode") String catCode,
            @Field("page") String page,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Keyed by genrecode, with page as text. The reply is GenreBaseModel.
     */
    @FormUrlEncoded
    @POST("getBookByGenre")
    Call<GenreBaseModel> getBookByGenre(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("genrecode") String genreCode,
            @Field("page") String page,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Sends no msisdn and starts with fromsrc. The category key is categorycode rather than the
     * catcode used by the section calls.
     */
    @FormUrlEncoded
    @POST("getBooksByCategory")
    Call<CategoryBaseModel> getBooksByCategory(@Field("fromsrc") String fromsrc,
            @Field("categorycode") String categoryCode,
            @Field("page") String page,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * page comes before catcode here, the reverse of getSectionData. The reply is
     * AuthorListBaseModel.
     */
    @FormUrlEncoded
    @POST("getAuthorTopList")
    Call<AuthorListBaseModel> getAuthorTopList(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("page") String page,
            @Field("catcode") String catCode,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Takes no page field, unlike getBookByGenre. The reply is AllGenreBase.
     */
    @FormUrlEncoded
    @POST("getGenreList")
    Call<AllGenreBase> getGenreList(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Keyed by authorcode. The reply model is named AuthoDetailsBase.
     */
    @FormUrlEncoded
    @POST("getAuthorInfo")
    Call<AuthoDetailsBase> getAuthorInfo(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("authorcode") String authorCode,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * authorcode comes first, then msisdn, and no fromsrc field is sent. The reply model
     * FollowResponse is shared with setAuthorUnFollow.
     */
    @FormUrlEncoded
    @POST("setAuthorFollow")
    Call<FollowResponse> setAuthorFollow(@Field("authorcode") String authorCode,
            @Field("msisdn") String msisdn,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Identical field list to setAuthorFollow, with no fromsrc; only the path differs.
     */
    @FormUrlEncoded
    @POST("setAuthorUnFollow")
    Call<FollowResponse> setAuthorUnFollow(@Field("authorcode") String authorCode,
            @Field("msisdn") String msisdn,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Keyed by bookcode. The reply is BookDetailsBase.
     */
    @FormUrlEncoded
    @POST("getBookInfo")
    Call<BookDetailsBase> getBookInfo(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("bookcode") String bookCode,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Sends downloaddeviceid as its own field alongside the common deviceid, so both go in every
     * request.
     */
    @FormUrlEncoded
    @POST("getBookDownload")
    Call<BookDownloadResponse> getBookDownload(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("bookcode") String bookCode,
            @Field("downloaddeviceid") String downloadDeviceId,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * message and filesize are sent as text. The reply model is named PostDownloadLog.
     */
    @FormUrlEncoded
    @POST("postDownloadLog")
    Call<PostDownloadLog> postDownloadLog(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("bookcode") String bookCode,
            @Field("message") String message,
            @Field("filesize") String fileSize,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Sends identification and device fields only. The reply is SyncResponse.
     */
    @FormUrlEncoded
    @POST("syncBook")
    Call<SyncResponse> syncBook(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * searchtype comes first, before msisdn, and keyword follows fromsrc. The reply is
     * SearchResponse.
     */
    @FormUrlEncoded
    @POST("getSearchResult")
    Call<SearchResponse> getSearchResult(@Field("searchtype") String searchType,
            @Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("keyword") String keyword,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * page, as text, sits between msisdn and fromsrc. The reply is WishList.
     */
    @FormUrlEncoded
    @POST("getWishList")
    Call<WishList> getWishList(@Field("msisdn") String msisdn,
            @Field("page") String page,
            @Field("fromsrc") String fromsrc,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * bookcode and isaudiobook are both sent as text. The field list is identical to
     * removeToWishList, and only the path differs.
     */
    @FormUrlEncoded
    @POST("addToWishList")
    Call<StatusResponse> addToWishList(@Field("msisdn") String msisdn,
            @Field("bookcode") String bookCode,
            @Field("isaudiobook") String isAudioBook,
            @Field("fromsrc") String fromsrc,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Same fields as addToWishList. Both return StatusResponse.
     */
    @FormUrlEncoded
    @POST("removeToWishList")
    Call<StatusResponse> removeToWishList(@Field("msisdn") String msisdn,
            @Field("bookcode") String bookCode,
            @Field("isaudiobook") String isAudioBook,
            @Field("fromsrc") String fromsrc,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * bookcode comes first. rating is a primitive int, which cannot be null, so the rating field
     * is sent in every request.
     */
    @FormUrlEncoded
    @POST("postReview")
    Call<StatusResponse> postReview(@Field("bookcode") String bookCode,
            @Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("name") String name,
            @Field("review") String review,
            @Field("rating") int rating,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Sends identification and device fields only. The reply is MyAccount.
     */
    @FormUrlEncoded
    @POST("myAccount")
    Call<MyAccount> myAccount(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * A type field after fromsrc selects what is asked for. The reply is AppInfo.
     */
    @FormUrlEncoded
    @POST("appInfo")
    Call<AppInfo> appInfo(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("type") String type,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * promocode comes first and no msisdn is sent. This form call is separate from
     * getPromoValidationResponse, which takes a JSON body.
     */
    @FormUrlEncoded
    @POST("getPromotionInfo")
    Call<Promotion> getPromotionInfo(@Field("promocode") String promoCode,
            @Field("fromsrc") String fromsrc,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Sends identification and device fields only. The reply is UgcInfo.
     */
    @FormUrlEncoded
    @POST("getUGCInfo")
    Call<UgcInfo> getUGCInfo(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * reason follows fromsrc. StatusResponse comes from the model.Refund package, yet many other
     * calls, such as logout and the wish-list calls, return it too.
     */
    @FormUrlEncoded
    @POST("refund")
    Call<StatusResponse> refund(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("reason") String reason,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * phone is sent besides msisdn, and appversion besides versioncode, so both fields of each
     * pair go in every request.
     */
    @FormUrlEncoded
    @POST("postfeedback")
    Call<StatusResponse> postfeedback(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("phone") String phone,
            @Field("feedback") String feedback,
            @Field("topic") String topic,
            @Field("appversion") String appVersion,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * quoteid follows fromsrc. The reply is StatusResponse.
     */
    @FormUrlEncoded
    @POST("postQuoteShareLog")
    Call<StatusResponse> postQuoteShareLog(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("quoteid") String quoteId,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * bookcode, trackid, position, playtime and interval are all sent as text. The reply is
     * PlayTime.
     */
    @FormUrlEncoded
    @POST("postPlayTime")
    Call<PlayTime> postPlayTime(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("bookcode") String bookCode,
            @Field("trackid") String trackId,
            @Field("position") String position,
            @Field("playtime") String playTime,
            @Field("interval") String interval,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Sends a PostLogRequest as a JSON body and reads a PostLogResponse. A null body is rejected
     * before sending.
     */
    @POST("postPlayLogHistory")
    Call<PostLogResponse> postPlayLogHistory(@Body PostLogRequest request);

    /**
     * page is a primitive int here, unlike the String page of the other list calls, so it is
     * always sent, as decimal text.
     */
    @FormUrlEncoded
    @POST("getBundleBook")
    Call<BundleBook> getBundleBook(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("page") int page,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * catcode sits between msisdn and fromsrc, and page is an int as in getBundleBook. The reply
     * is BundleBookSeeAll.
     */
    @FormUrlEncoded
    @POST("getBundleBookBySection")
    Call<BundleBookSeeAll> getBundleBookBySection(@Field("msisdn") String msisdn,
            @Field("catcode") String catCode,
            @Field("fromsrc") String fromsrc,
            @Field("page") int page,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Keyed by bookcode. The reply is SubBookAdd.
     */
    @FormUrlEncoded
    @POST("addBundleBook")
    Call<SubBookAdd> addBundleBook(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("bookcode") String bookCode,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Sends identification and device fields only. The reply is Subscheme.
     */
    @FormUrlEncoded
    @POST("subschemes")
    Call<Subscheme> subschemes(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Same body type and reply as subscriptionCancelledRequest; only the path differs.
     */
    @POST("subscriptionRequest")
    Call<SubscriptionResponse> subscriptionRequest(@Body SubscriptionRequest request);

    /**
     * Takes the same SubscriptionRequest body as subscriptionRequest and returns
     * SubscriptionResponse.
     */
    @POST("subscriptionCancelledRequest")
    Call<SubscriptionResponse> subscriptionCancelledRequest(@Body SubscriptionRequest request);

    /**
     * Takes a SubscriptionRequestStatusCheck body and returns PurchesResponse, the model also used
     * by every update…PurchaseStatus call.
     */
    @POST("subscriptionPurchaseStatus")
    Call<PurchesResponse> subscriptionPurchaseStatus(@Body SubscriptionRequestStatusCheck request);

    /**
     * Sends a PromoValidationRequest as JSON and reads a PromoValidationResponse.
     */
    @POST("getPromoValidationResponse")
    Call<PromoValidationResponse> getPromoValidationResponse(@Body PromoValidationRequest request);

    /**
     * Sends a CheckOutRequest as JSON and reads a CheckOutResponse.
     */
    @POST("getCheckout")
    Call<CheckOutResponse> getCheckout(@Body CheckOutRequest request);

    /**
     * Takes a CheckOutCancelRequest body and returns the plain StatusResponse.
     */
    @POST("cancelcheckout")
    Call<StatusResponse> cancelcheckout(@Body CheckOutCancelRequest request);

    /**
     * Identifies the user by msisdn and sends orderid and deviceip, with no paymenttype field.
     */
    @FormUrlEncoded
    @POST("updateFreeBookPurchaseStatus")
    Call<PurchesResponse> updateFreeBookPurchaseStatus(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("orderid") String orderId,
            @Field("deviceip") String deviceIp,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Identifies the user by msisdn. A separate order id field comes before orderid, then
     * purchasetoken and paymenttype, before the device fields.
     */
    @FormUrlEncoded
    @POST("updateGpayPurchaseStatus")
    Call<PurchesResponse> updateGpayPurchaseStatus(@Field("msisdn") String msisdn,
            @Field("fromsrc") String fromsrc,
            @Field("gpayorderid") String gpayOrderId,
            @Field("orderid") String orderId,
            @Field("purchasetoken") String purchaseToken,
            @Field("paymenttype") String paymentType,
            @Field("deviceip") String deviceIp,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Identifies the user by userid instead of msisdn, then sends sptransactionid, orderid,
     * paymenttype and deviceip. The next three methods send exactly this field list to other
     * paths.
     */
    @FormUrlEncoded
    @POST("updatePurchaseStatus")
    Call<PurchesResponse> updatePurchaseStatus(@Field("userid") String userId,
            @Field("fromsrc") String fromsrc,
            @Field("sptransactionid") String spTransactionId,
            @Field("orderid") String orderId,
            @Field("paymenttype") String paymentType,
            @Field("deviceip") String deviceIp,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Field list identical to updatePurchaseStatus; only the path differs.
     */
    @FormUrlEncoded
    @POST("updatePurchaseStatusNagad")
    Call<PurchesResponse> updatePurchaseStatusNagad(@Field("userid") String userId,
            @Field("fromsrc") String fromsrc,
            @Field("sptransactionid") String spTransactionId,
            @Field("orderid") String orderId,
            @Field("paymenttype") String paymentType,
            @Field("deviceip") String deviceIp,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Field list identical to updatePurchaseStatus; only the path differs.
     */
    @FormUrlEncoded
    @POST("updatePurchaseStatusPortWallet")
    Call<PurchesResponse> updatePurchaseStatusPortWallet(@Field("userid") String userId,
            @Field("fromsrc") String fromsrc,
            @Field("sptransactionid") String spTransactionId,
            @Field("orderid") String orderId,
            @Field("paymenttype") String paymentType,
            @Field("deviceip") String deviceIp,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Field list identical to updatePurchaseStatus; only the path differs.
     */
    @FormUrlEncoded
    @POST("updatePurchaseStatusGpDob")
    Call<PurchesResponse> updatePurchaseStatusGpDob(@Field("userid") String userId,
            @Field("fromsrc") String fromsrc,
            @Field("sptransactionid") String spTransactionId,
            @Field("orderid") String orderId,
            @Field("paymenttype") String paymentType,
            @Field("deviceip") String deviceIp,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Like updatePurchaseStatus but without paymenttype.
     */
    @FormUrlEncoded
    @POST("updateStripePurchaseStatus")
    Call<PurchesResponse> updateStripePurchaseStatus(@Field("userid") String userId,
            @Field("fromsrc") String fromsrc,
            @Field("sptransactionid") String spTransactionId,
            @Field("orderid") String orderId,
            @Field("deviceip") String deviceIp,
            @Field("deviceid") String deviceId,
            @Field("softwareversion") String softwareVersion,
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("operator") String operator,
            @Field("operatorname") String operatorName,
            @Field("release") String release,
            @Field("sdkversion") String sdkVersion,
            @Field("versioncode") String versionCode);

    /**
     * Sends only userid, fromsrc, sptransactionid, orderid, paymenttype and deviceip. Along with
     * getAppSettings, it is one of two form methods without the nine device fields.
     */
    @FormUrlEncoded
    @POST("updateCityPurchaseStatus")
    Call<PurchesResponse> updateCityPurchaseStatus(@Field("userid") String userId,
            @Field("fromsrc") String fromsrc,
            @Field("sptransactionid") String spTransactionId,
            @Field("orderid") String orderId,
            @Field("paymenttype") String paymentType,
            @Field("deviceip") String deviceIp);
}
