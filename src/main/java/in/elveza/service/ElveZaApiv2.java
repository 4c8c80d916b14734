/*
 * Declares, as a Retrofit interface, the HTTP calls the app makes to its backend: accounts and
 * tokens, devices, subscriptions and companies, payments and referrals, reminders, follow-ups,
 * punch-in records and paged data-entry sync. The interface holds no state, so each call that
 * needs identity headers, version or source takes them from its caller every time. A returned Call
 * sends nothing until it is executed or enqueued. Each method either carries a fixed path in its
 * HTTP annotation or takes the whole address as a @Url argument. Most data-entry reads pair with
 * an upload or create call for the same kind of entry.
 */
package in.elveza.service;

import in.elveza.fragment.autoshare.data.FaqResponseModel;
import in.elveza.fragment.templateselectionpage.data.SMSTemplate;
import in.elveza.notification.TicketResponse;
import in.elveza.pojo.AutoReminderDetail;
import in.elveza.pojo.AutoReminderJobResponse;
import in.elveza.pojo.AutoShareSetting;
import in.elveza.pojo.BannerResponse;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Coupon;
import in.elveza.pojo.CreateTokenRequest;
import in.elveza.pojo.CustomerMeetingResponse;
import in.elveza.pojo.DeactivateDeviceRequest;
import in.elveza.pojo.FollowUpResponse;
import in.elveza.pojo.Followup;
import in.elveza.pojo.GSTResponse;
import in.elveza.pojo.GetPartnerResponse;
import in.elveza.pojo.ImageUpload;
import in.elveza.pojo.InstallationInfo;
import in.elveza.pojo.InvalidContact;
import in.elveza.pojo.IpAddress;
import in.elveza.pojo.LedgerReminderDetail;
import in.elveza.pojo.MerchantPayment.InvoiceMerchantPayment;
import in.elveza.pojo.MerchantPayment.MerchantPaymentResponse;
import in.elveza.pojo.Offer;
import in.elveza.pojo.OtpVerification;
import in.elveza.pojo.OutstandingMerchantPayment;
import in.elveza.pojo.PartyDetail;
import in.elveza.pojo.PlanDetail;
import in.elveza.pojo.PunchInOutDetail;
import in.elveza.pojo.PunchInPunchOutDetails;
import in.elveza.pojo.ReferNEarnResponse;
import in.elveza.pojo.Referral;
import in.elveza.pojo.Registration;
import in.elveza.pojo.ReportIssueFeature;
import in.elveza.pojo.SignInRequest;
import in.elveza.pojo.SignOutRequest;
import in.elveza.pojo.StackTrace;
import in.elveza.pojo.Subscription;
import in.elveza.pojo.SubscriptionAudit;
import in.elveza.pojo.SubscriptionCompanies;
import in.elveza.pojo.User;
import in.elveza.pojo.UserMeeting;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.YoutubeVideoObject;
import in.elveza.pojo.data_entry.PunchInOut;
import in.elveza.pojo.payments.CancelRequest;
import in.elveza.pojo.payments.OrderPayment;
import in.elveza.pojo.payments.OrderPaymentLink;
import in.elveza.pojo.payments.PaymentOrderStatusResponse;
import in.elveza.pojo.refer_and_earn.PendingSuccessReferral;
import in.elveza.pojo.refer_and_earn.RedeemHistory;
import in.elveza.pojo.request.SendOTPRequest;
import in.elveza.pojo.request.UpdatePartyDetailsRequest;
import in.elveza.pojo.request.WhatsAppOptInRequest;
import in.elveza.pojo.reseponse.AppVersionResponse;
import in.elveza.pojo.reseponse.S3UrlResponse;
import in.elveza.pojo.reseponse.SendOTPResponse;
import in.elveza.request.BannerRequest;
import in.elveza.request.CreateJournalVoucherEntriesRequest;
import in.elveza.request.GetOrderEntriesResponse;
import in.elveza.request.GetTransactionEntriesResponse;
import in.elveza.request.InventoryVoucherEntryRequest;
import in.elveza.request.InvoiceEntryRequest;
import in.elveza.request.LedgerEntryRequest;
import in.elveza.request.OrderEntryRequest;
import in.elveza.request.OrderEntryResponse;
import in.elveza.request.OutstandingReminderRequest;
import in.elveza.request.PaymentCollectionRequest;
import in.elveza.request.RedeemRequestResponse;
import in.elveza.request.SessionIdRequest;
import in.elveza.request.StockItemEntryRequest;
import in.elveza.request.TransactionEntryRequest;
import in.elveza.request.TransactionEntryResponse;
import in.elveza.request.UpdateQuotationRequest;
import in.elveza.response.AutoShareHistoryResponse;
import in.elveza.response.CreateFollowUpReponse;
import in.elveza.response.CreateJournalVoucherEntriesResponse;
import in.elveza.response.GetDataResponse;
import in.elveza.response.GetInventoryVoucherEntriesResponse;
import in.elveza.response.GetInvoiceEntriesResponse;
import in.elveza.response.GetJournalVoucherEntryResponse;
import in.elveza.response.GetLedgerEntriesResponse;
import in.elveza.response.GetStockItemEntriesResponse;
import in.elveza.response.InventoryVoucherEntryResponse;
import in.elveza.response.InvoiceEntryResponse;
import in.elveza.response.LedgerEntryResponse;
import in.elveza.response.PaymentCollectionResponse;
import in.elveza.response.PaymentDetailResponse;
import in.elveza.response.RefreshTokenResponse;
import in.elveza.response.SessionIdResponse;
import in.elveza.response.StockItemEntryResponse;
import in.elveza.response.UpdateQuotationResponse;
import in.elveza.settingsmigration.data.SettingModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ElveZaApiv2 {

    /**
     * Users
     */
    @PUT
    Call<User> updateUser(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Body User user);

    /**
     * The user being looked up goes in the id query, while the userid header is a separate
     * argument, so both must be supplied. Query values are appended to the given url in parameter
     * order: version "3", source "s" and id "u7" end the request with ?version=3&source=s&id=u7. A
     * relative url is resolved against the base URL, and an absolute one replaces it.
     */
    @GET
    Call<User> getUser(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("id") String id);

    /**
     * Has the same lookup shape as getUser but no subscriptionid header. Passing null for that
     * header in getUser would have the same effect, because Retrofit drops null headers.
     */
    @GET
    Call<User> getUserById(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("id") String id);

    /**
     * Carries only the Authorization header, with no userid, and sends the CreateTokenRequest as
     * the body. Retrofit rejects a null body with IllegalArgumentException when the call runs. The
     * answer is parsed as a User, not as a separate token type.
     */
    @POST
    Call<User> createToken(@Header("Authorization") String basicAuthentication, @Url String url, @Query("version") String version, @Query("source") String source, @Body CreateTokenRequest createTokenRequest);

    /**
     * The user id goes out twice: once as the userid header and once as the userId query. Both are
     * plain Strings next to the url and query Strings, so swapping any of them at a call site
     * compiles without warning.
     */
    @GET
    Call<RefreshTokenResponse> refreshToken(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("userId") String userId2);

    /**
     * Posts the OtpVerification body and reads a CommonResponse. There is no fixed path, so the
     * caller's url alone decides where the body goes.
     */
    @POST
    Call<CommonResponse> verifyOtp(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Url String url, @Query("version") String version, @Query("source") String source, @Body OtpVerification otpVerification);

    @POST("user/send-otp")
    Call<SendOTPResponse> sendOTP(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Query("source") String source, @Query("version") String version, @Body SendOTPRequest sendOTPRequest);

    /**
     * Posts the whole User as the body with all four identity headers. A header passed as null is
     * omitted rather than sent empty.
     */
    @POST
    Call<User> resendVerificationMail(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Body User user);

    /**
     * Sends no headers at all, only the url, the two queries and the User body, so nothing here
     * depends on a signed-in session. The result is the generic CommonResponse.
     */
    @POST
    Call<CommonResponse> forgotPassword(@Url String url, @Query("version") String version, @Query("source") String source, @Body User user);

    /**
     * Like forgotPassword, sends no identity headers; the answer is read back as a User.
     */
    @POST
    Call<User> signUp(@Url String url, @Query("version") String version, @Query("source") String source, @Body User user);

    /**
     * Sends no headers and takes a dedicated SignInRequest body rather than a User. The User it
     * returns is the only output.
     */
    @POST
    Call<User> signIn(@Url String url, @Query("version") String version, @Query("source") String source, @Body SignInRequest signInRequest);

    /**
     * Sends two different headers, auth and Authorization. Header names are case-insensitive, but
     * these two are spelled differently, so they travel separately and each argument must hold its
     * own value.
     */
    @POST
    Call<CommonResponse> signOut(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Body SignOutRequest signOutRequest);

    /**
     * Sends the whole User object as a PUT body. Which of its fields matter is decided by the
     * endpoint at url, not by this method.
     */
    @PUT
    Call<CommonResponse> updatePartnerCode(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Url String url, @Query("version") String version, @Query("source") String source, @Body User user);

    /**
     * Retrofit percent-encodes the code query, so a value with spaces or an ampersand arrives
     * intact. For example, "A & B" becomes code=A%20%26%20B.
     */
    @GET
    Call<GetPartnerResponse> getPartner(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("code") String code);

    /**
     * Has the same header set and User body as resendVerificationMail. The two calls differ only
     * in the url the caller passes.
     */
    @POST
    Call<User> addReferralCode(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Body User user);

    /**
     * Sends no headers. An absolute url bypasses the base URL entirely, so this call can reach a
     * host other than the one the base URL names.
     */
    @GET
    Call<IpAddress> getIpAddress(@Url String url, @Query("version") String version, @Query("source") String source);

    /**
     * userId2 fills the userId query and companyId the companyId query. Together with the userid
     * header argument they make three adjacent Strings the compiler cannot tell apart, so argument
     * order at the call site is the only guard.
     */
    @GET
    Call<List<User>> getUsersByCompany(@Header("auth") String authorization, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("userId") String userId2, @Query("companyId") String companyId);

    /**
     * The users list is the body and must be non-null. A list of the same type is parsed from the
     * answer, and userId2 and companyId are added as queries.
     */
    @POST
    Call<List<User>> invite(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("userId") String userId2, @Query("companyId") String companyId, @Body List<User> users);


    /**
     * Offers
     */
    @GET
    Call<Offer> getUserOffer(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source);

    /**
     * Uses its own header set, tenantid, secret-key, deviceversion and devicetype, and sends no
     * Authorization. Retrofit takes the Content-Type argument as the body's media type, replacing
     * the one the converter would set, and a malformed value throws IllegalArgumentException. The
     * slots query follows the body in the signature, which does not change where Retrofit places
     * it.
     */
    @POST
    Call<BannerResponse> getBannerList(@Header("tenantid") String tenantId, @Header("deviceid") String deviceId, @Header("secret-key") String secretKey, @Header("deviceversion") String deviceVersion, @Header("devicetype") String deviceType, @Header("userid") String userId, @Header("Content-Type") String contentType, @Url String url, @Body BannerRequest bannerRequest, @Query("slots") String slots);

    /**
     * Payments
     */

    @POST
    Call<MerchantPaymentResponse> sendMerchantInvoice(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Body InvoiceMerchantPayment invoiceMerchantPayment);

    @POST()
    Call<MerchantPaymentResponse> getMerchantPaymentLink(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Body OutstandingMerchantPayment outstandingMerchantPayment);

    /**
     * The fixed relative path is appended to the base URL. The body sits before the version and
     * source queries in the signature; Retrofit places each argument by its annotation, so this
     * layout matters only for the argument order at call sites.
     */
    @POST("merchant/v4/payment/order")
    Call<OrderPaymentLink> createOrderPaymentLink(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Body OrderPayment orderPayment, @Query("version") String version, @Query("source") String source);

    /**
     * payId is inserted into the path with percent-encoding, so a slash inside it becomes %2F and
     * the value stays one segment. The same path serves the PUT in cancelOrderPaymentLink, and the
     * HTTP method alone selects between reading the status and sending a CancelRequest.
     */
    @GET("merchant/v3/payment/status/{payId}")
    Call<PaymentOrderStatusResponse> getOrderPaymentLinkStatus(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Path("payId") String payId, @Query("version") String version, @Query("source") String source);

    /**
     * A PUT to the same status path as getOrderPaymentLinkStatus, carrying a CancelRequest body.
     * payId is encoded the same way, and the result is the generic CommonResponse.
     */
    @PUT("merchant/v3/payment/status/{payId}")
    Call<CommonResponse> cancelOrderPaymentLink(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Path("payId") String payId, @Body CancelRequest cancelRequest, @Query("version") String version, @Query("source") String source);

    /**
     * Sent as a POST so the search criteria travel in the PaymentCollectionRequest body; only
     * version and source are added to the URL.
     */
    @POST("merchant/v3/payment/search")
    Call<PaymentCollectionResponse> getPaymentCollections(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Query("version") String version, @Query("source") String source, @Body PaymentCollectionRequest paymentCollectionRequest);

    /**
     * Reads one payment by the payId placed in the path. This path uses the v3 prefix like the
     * status calls, while createOrderPaymentLink posts under v4, so changing one version segment
     * does not move the others.
     */
    @GET("merchant/v3/payment/detail/{payId}")
    Call<PaymentDetailResponse> getPaymentDetails(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Path("payId") String payId, @Query("version") String version, @Query("source") String source);

    /**
     * Refer and earn
     */
    @GET("miscellaneous/rewards")
    Call<ReferNEarnResponse> getReferNEarnDetails(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Query("userId") String userId2, @Query("source") String source, @Query("version") String version);

    /**
     * status is a String and is dropped from the query when null. startDate and endDate are
     * primitive longs, so they are always sent, even as 0. For example, status null, start 0 and
     * end 5 give ...&startDate=0&endDate=5 with no status key. queryUserId is separate from the
     * userid header.
     */
    @GET("miscellaneous/referrals/v2")
    Call<List<PendingSuccessReferral>> getPendingSuccessfulReferralDetails(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Query("userId") String queryUserId, @Query("status") String status, @Query("startDate") long startDate, @Query("endDate") long endDate, @Query("source") String source, @Query("version") String version);

    /**
     * Has the same date-range shape as the referral call above but no status. Both range bounds
     * are always present in the query.
     */
    @GET("miscellaneous/claimed/rewards")
    Call<List<RedeemHistory>> getRedeemHistoryDetails(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Query("userId") String queryUserId, @Query("startDate") long startDate, @Query("endDate") long endDate, @Query("source") String source, @Query("version") String version);

    /**
     * RedeemRequestResponse serves as both the body and the parsed answer, so a field added to it
     * is both sent and read back.
     */
    @POST("miscellaneous/redeem/reward")
    Call<RedeemRequestResponse> saveRedeemData(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Query("userId") String queryUserId, @Query("source") String source, @Query("version") String version, @Body RedeemRequestResponse redeemRequestResponse);

    /**
     * subscriptionId2 goes in the subscriptionId query and is separate from the subscriptionid
     * header. Both sit among other String arguments, so only their position keeps them apart.
     */
    @GET
    Call<List<SubscriptionAudit>> getAudit(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("subscriptionId") String subscriptionId2);

    /**
     * Sends auth and Authorization but neither deviceid nor subscriptionid. The companies listed
     * are those for the userId query value.
     */
    @GET
    Call<List<SubscriptionCompanies>> getSubscriptionCompanies(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("userId") String userId2);

    /**
     * The subscription to read is named by the subscriptionId query. The subscriptionid header is
     * a separate argument; it may carry a different value, or be null, which drops it.
     */
    @GET
    Call<Subscription> getSubscription(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("subscriptionId") String subscriptionId2);

    /**
     * Has the same header set as getSubscriptionCompanies, but the answer is a list of
     * CompanyObject rather than subscription entries.
     */
    @GET
    Call<List<CompanyObject>> getCompanies(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("userId") String userId2);

    /**
     * reminderVersion is a primitive int, so it is always in the query, even as reminderVersion=0,
     * and the server never sees it missing from this call.
     */
    @GET
    Call<CompanyObject> getCompany(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("userId") String userId2, @Query("companyId") String companyId, @Query("reminderVersion") int reminderVersion);

    /**
     * Sends the CompanyObject as the body, with reminderVersion always in the query. Unlike
     * getCompany there is no companyId query, so the only company reference this method carries is
     * in the body or the url.
     */
    @PUT
    Call<CommonResponse> updateCompany(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("userId") String userId2, @Query("reminderVersion") int reminderVersion, @Body CompanyObject companyObject);

    /**
     * The two timestamps differ in type. updatedAt is a boxed Long and is left out of the query
     * when null, while roleUpdatedAt is a primitive and always sent; updatedAt null with
     * roleUpdatedAt 0 gives ...&companyId=c&roleUpdatedAt=0. The timeout value goes out as an
     * ordinary header named timeout, and Retrofit itself does not change the call's timeout from
     * it.
     */
    @GET
    Call<GetDataResponse> getData(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Header("timeout") long timeout, @Url String url, @Query("version") String version, @Query("source") String source, @Query("userId") String userId2, @Query("companyId") String companyId, @Query("updatedAt") Long updatedAt, @Query("roleUpdatedAt") long updatedAt2);

    /**
     * Lists devices with all five headers. The subscriptionId query selects the subscription
     * independently of the subscriptionid header.
     */
    @GET
    Call<List<Registration>> getUserDevices(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("userId") String userId2, @Query("subscriptionId") String subscriptionId2);

    /**
     * Takes the same queries as getUserDevices but sends no deviceid header, so it can be built
     * without a device id.
     */
    @GET
    Call<List<Registration>> getDevices(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("userId") String userId2, @Query("subscriptionId") String subscriptionId2);

    /**
     * uploadImage and updateImage share this exact signature and body type, so only the url
     * argument tells the two requests apart.
     */
    @PUT
    Call<CompanyObject> uploadImage(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Body ImageUpload imageUpload);

    /**
     * Has the same shape as uploadImage, so passing the wrong one still compiles, and the url is
     * what decides the effect.
     */
    @PUT
    Call<CompanyObject> updateImage(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Body ImageUpload imageUpload);

    /**
     * Here userId2 comes before companyId, the reverse of getPermission. Both are Strings, so
     * copying the argument order between the two methods swaps them without a compile error.
     * permissionVersion is a primitive and is always sent.
     */
    @PUT
    Call<CommonResponse> updatePermission(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("userId") String userId2, @Query("companyId") String companyId, @Query("permissionVersion") int permissionVersion, @Body UserRole userRole);

    /**
     * companyId comes before userId2 here. The UserRole returned has the same type that
     * updatePermission sends as its body, so one object can round-trip between the two calls.
     */
    @GET
    Call<UserRole> getPermission(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("companyId") String companyId, @Query("userId") String userId2, @Query("permissionVersion") int permissionVersion);

    /**
     * Sends no auth or subscriptionid header. It posts the UserRole body and reads a CompanyObject
     * back.
     */
    @POST
    Call<CompanyObject> assignUserToDemoCompany(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Url String url, @Query("version") String version, @Query("source") String source, @Body UserRole userRole);

    /**
     * The gstNumber value is percent-encoded into the query. The answer is parsed into
     * GSTResponse.
     */
    @GET
    Call<GSTResponse> getGstInfo(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("gstNumber") String gstNumber);

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url, @Query("version") String version, @Query("source") String source);

    /**
     * Only a Content-Type header is set, and Retrofit uses it in place of the RequestBody's own
     * media type; a malformed value throws IllegalArgumentException. No app identity headers are
     * added, so the url alone addresses the upload. The returned ResponseBody must be closed after
     * use.
     */
    @PUT
    Call<ResponseBody> uploadToS3(@Header("Content-Type") String contentType, @Body RequestBody body, @Url String url);

    /**
     * Sent as a PUT carrying a SessionIdRequest body, with the result parsed as SessionIdResponse.
     */
    @PUT
    Call<SessionIdResponse> getSessionId(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Body SessionIdRequest sessionIdRequest);

    @POST
    Call<CommonResponse> sendMultipleReminders(@Header("auth") String userLoginToken,
                                               @Header(value = "Authorization") String basicAuthentication,
                                               @Header(value = "userid") String userId,
                                               @Header("deviceid") String deviceId,
                                               @Header(value = "subscriptionid") String subscriptionId,
                                               @Url String url,
                                               @Query("version") String version,
                                               @Query("source") String source,
                                               @Body OutstandingReminderRequest outstandingReminderRequest);

    /**
     * companyId becomes a segment of the fixed relative path, and the QueryMap adds any further
     * filters. Retrofit rejects a null map, key or value with IllegalArgumentException when the
     * call runs, and writes each value with toString. For example, {"page": 2} adds &page=2 after
     * version and source.
     */
    @GET("dataentryduo/ledger/followups/{companyId}")
    Call<FollowUpResponse> getFollowUps(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Path("companyId") String companyId, @Query("version") String version, @Query("source") String source, @QueryMap Map<String, Object> params);

    /**
     * ledgerName is percent-encoded, so "A & B" arrives as ledgerName=A%20%26%20B instead of
     * splitting the query. Both range bounds are primitive longs and are always sent.
     */
    @GET
    Call<List<PunchInOutDetail>> getLedgerCheckInOutDetails(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("companyId") String companyId, @Query("ledgerName") String ledgerName, @Query("startDate") long startDate, @Query("endDate") long endDate);

    /**
     * Has the same range shape as the ledger call above, but is scoped by a userId query instead
     * of a ledger name.
     */
    @GET
    Call<List<PunchInOutDetail>> getPunchInPunchOutMonthlyDetails(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("userId") String userId2, @Query("companyId") String companyId, @Query("startDate") long startDate, @Query("endDate") long endDate);

    /**
     * Adds ledgerName to the company and date range. It returns a single CustomerMeetingResponse
     * wrapper, not a list like the punch calls.
     */
    @GET
    Call<CustomerMeetingResponse> getMeetingsDetails(@Header("auth") String auth,
                                    @Header("Authorization") String basicAuthentication,
                                    @Header("userid") String userId,
                                    @Header("deviceid") String deviceId,
                                    @Header("subscriptionid") String subscriptionId,
                                    @Url String url,
                                    @Query("version") String version,
                                    @Query("source") String source,
                                    @Query("companyId") String companyId,
                                    @Query("ledgerName") String ledgerName,
                                    @Query("startDate") long startDate,
                                    @Query("endDate") long endDate);

    /**
     * The broadest of the punch reads: it filters only by companyId and the date range, with no
     * user or ledger filter.
     */
    @GET
    Call<List<PunchInPunchOutDetails>> getPunchInPunchOutDetails(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("companyId") String companyId, @Query("startDate") long startDate, @Query("endDate") long endDate);

    /**
     * PunchInOut is both the posted body and the parsed answer.
     */
    @POST
    Call<PunchInOut> savePunchInPunchOut(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Body PunchInOut punchInOut);

    /**
     * Sends the whole Followup as a PUT body. createFollowUp takes the same body type but uses
     * POST.
     */
    @PUT
    Call<CommonResponse> updateFollowUp(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Body Followup followUp);

    /**
     * A DELETE with no body, so every parameter besides version and source must go through the
     * map, and Retrofit rejects null keys or values in it. The result is a plain CommonResponse.
     */
    @DELETE
    Call<CommonResponse> updateFollowupStatus(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @QueryMap Map<String, Object> params);

    /**
     * Unlike most calls here, this fixed path sends no source query and no subscriptionid header.
     * userId2 is the only query besides version.
     */
    @GET("device/installation")
    Call<InstallationInfo> getInstallationInfo(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Query("version") String version, @Query("userId") String userId2);

    //Users and meetings
    @GET
    Call<List<UserMeeting>> getUsersMeetingByCompany(@Header("auth") String auth,
                                                     @Header("Authorization") String basicAuthentication,
                                                     @Header("userid") String userId,
                                                     @Header("deviceid") String deviceId,
                                                     @Header("subscriptionid") String subscriptionId,
                                                     @Url String url,
                                                     @Query("version") String version,
                                                     @Query("source") String source,
                                                     @Query("companyId") String companyId,
                                                     @Query("startDate") long startDate,
                                                     @Query("endDate") long endDate);

    /**
     * Sends no deviceid or subscriptionid header and returns a list of Coupon.
     */
    @GET
    Call<List<Coupon>> getReferralCoupon(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Url String url, @Query("version") String version, @Query("source") String source);

    /**
     * Lists referrals for the userId query value. The result is a Referral list, a different type
     * from the PendingSuccessReferral list of the v2 referrals path.
     */
    @GET
    Call<List<Referral>> getReferrals(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("userId") String userId2);

    /**
     * Adds no query beyond version and source, so the list returned depends only on the headers
     * and the url.
     */
    @GET
    Call<List<YoutubeVideoObject>> getVideoIds(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source);

    /**
     * registerDeviceInSubscription and registerDevice share this signature: Authorization and
     * userid headers only, a Registration body, and a Registration back. Only the url separates
     * them.
     */
    @POST
    Call<Registration> registerDeviceInSubscription(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Url String url, @Query("version") String version, @Query("source") String source, @Body Registration registration);

    /**
     * The record to change is named by the id query, and the Registration body holds the new
     * values. updateDevice below has the same shape.
     */
    @PUT
    Call<CommonResponse> updateDeviceInSubscription(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("id") String id, @Body Registration registration);

    /**
     * Has the same shape as registerDeviceInSubscription, so a mixed-up call compiles and differs
     * only in the url it sends.
     */
    @POST
    Call<Registration> registerDevice(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Url String url, @Query("version") String version, @Query("source") String source, @Body Registration registration);

    /**
     * Mirrors updateDeviceInSubscription: the id query and the Registration body play the same
     * roles.
     */
    @PUT
    Call<CommonResponse> updateDevice(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("id") String id, @Body Registration registration);

    /**
     * type is a String and is left out of the query when null, so passing null sends only version
     * and source.
     */
    @GET
    Call<AppVersionResponse> getLatestAppVersion(@Header("Authorization") String basicAuthentication,
                                                 @Header("userid") String userId,
                                                 @Header("deviceid") String deviceId,
                                                 @Url String url,
                                                 @Query("version") String version,
                                                 @Query("source") String source,
                                                 @Query("type") String type);

    /**
     * Sends auth and Authorization but no deviceid header. The request details travel in the
     * DeactivateDeviceRequest body.
     */
    @POST
    Call<CommonResponse> deactivateDevice(@Header("auth") String auth, @Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Body DeactivateDeviceRequest deactivateDeviceRequest);

    /**
     * Posts a StackTrace body. companyId follows the body in the signature but still goes into the
     * query, after version and source.
     */
    @POST
    Call<CommonResponse> parsingFails(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Header("subscriptionid") String subscriptionId, @Url String url, @Query("version") String version, @Query("source") String source, @Body StackTrace stackTrace, @Query("companyId") String companyId);

    /**
     * The userId query repeats a user id alongside the userid header. The answer is parsed as a
     * TicketResponse.
     */
    @POST
    Call<TicketResponse> reportIssueFeature(@Header("Authorization") String basicAuthentication, @Header("userid") String userId, @Header("deviceid") String deviceId, @Url String url, @Query("version") String version, @Query("source") String source, @Query("userId") String userId2, @Body ReportIssueFeature reportIssueFeature);

    /**
     * The argument named reportingToId fills the userId query, and managerId fills the managerId
     * query. These ids, companyId, version and source are all Strings, so only their position
     * keeps them straight.
     */
    @GET("user/manager/users")
    Call<List<User>> getManagerUsers(@Header("Authorization")String basicAuthentication,
                                     @Header("userid")String userId,
                                     @Header("deviceid")String deviceId,
                                     @Header("subscriptionid") String subscriptionId,
                                     @Query("userId")String reportingToId,
                                     @Query("managerId")String managerId,
                                     @Query("companyId")String companyId,
                                     @Query("version")String version,
                                     @Query("source")String source);

    /**
     * ownUserId is sent as the userId query and requestedUserId under its own name, so the query
     * carries two user ids plus companyId.
     */
    @GET("user/possible/managers")
    Call<List<User>> getPossibleManagers(@Header("Authorization")String basicAuthentication,
                                         @Header("userid") String userId,
                                         @Header("deviceid") String deviceId,
                                         @Header("subscriptionid") String subscriptionId,
                                         @Query("userId") String ownUserId,
                                         @Query("requestedUserId") String requestedUserId,
                                         @Query("companyId") String companyId,
                                         @Query("version") String version,
                                         @Query("source") String source);

    @PUT
    Call<CompanyObject> deleteImage(@Header("auth") String auth,
                                    @Header("Authorization") String basicAuthentication,
                                    @Header("userid") String userId,
                                    @Header("deviceid") String deviceId,
                                    @Header("subscriptionid") String subscriptionId,
                                    @Url String url,
                                    @Query("version") String version,
                                    @Query("source") String source,
                                    @Query("type") String type,
                                    @Query("companyId") String companyId,
                                    @Query("userId") String userId2);

    /**
     * Sends no headers and no version query, only url, source and the percent-encoded email.
     */
    @GET
    Call<CommonResponse> checkIfUserExist(@Url String url,
                                          @Query("source") String source,
                                          @Query("email") String email);

    /**
     * Followups
     */
    @POST
    Call<CreateFollowUpReponse> createFollowUp(@Header("auth") String auth,
                                               @Header("Authorization") String basicAuthentication,
                                               @Header("userid") String userId,
                                               @Header("deviceid") String deviceId,
                                               @Header("subscriptionid") String subscriptionId,
                                               @Url String url,
                                               @Query("version") String version,
                                               @Query("source") String source,
                                               @Body Followup followUp);

    /**
     * Disable auto reminder
     */
    @PUT("reminder/auto/disable/")
    Call<CompanyObject> disableAutoReminderSettings(@Header("Authorization") String basicAuthentication,
                                                    @Header("userid") String userId,
                                                    @Header("deviceid") String deviceId,
                                                    @Header("subscriptionid") String subscriptionId,
                                                    @Query("version") String version,
                                                    @Query("source") String source,
                                                    @Query("companyId") String companyId);

    /**
     * Recent Invalid Contacts
     */
    @GET("reminder/auto/recent-invalid-contacts")
    Call<List<InvalidContact>> getRecentInvalidContacts(@Header("Authorization") String basicAuthentication,
                                                        @Header("userid") String userId,
                                                        @Header("deviceid") String deviceId,
                                                        @Header("subscriptionid") String subscriptionId,
                                                        @Query("version") String version,
                                                        @Query("source") String source,
                                                        @Query("companyId") String companyId,
                                                        @Query("lastSyncTime") long lastSyncTime);

    /**
     * update auto share setting status
     */
    @PUT("company/autoshare/settings/invoice/{status}")
    Call<CommonResponse> updateAutoShareSetting(@Header("Authorization") String basicAuthentication,
                                                @Header("userid") String userId,
                                                @Header("deviceid") String deviceId,
                                                @Header("subscriptionid") String subscriptionId,
                                                @Path("status") String status,
                                                @Query("version") String version,
                                                @Query("companyId") String companyId);

    /**
     * get auto share reminder setting
     */
    @GET("company/autoshare/settings/invoice")
    Call<AutoShareSetting> getAutoShareSetting(@Header("Authorization") String basicAuthentication,
                                               @Header("userid") String userId,
                                               @Header("deviceid") String deviceId,
                                               @Header("subscriptionid") String subscriptionId,
                                               @Query("version") String version,
                                               @Query("companyId") String companyId);

    /**
     * Auto Share History
     */
    @GET("invoice/autoshare/history")
    Call<AutoShareHistoryResponse> getAutoShareHistory(@Header("Authorization") String basicAuthentication,
                                                       @Header("userid") String userId,
                                                       @Header("deviceid") String deviceId,
                                                       @Header("subscriptionid") String subscriptionId,
                                                       @QueryMap Map<String, Object> params);

    /**
     * Get List of Templates
     */
    @GET("miscellaneous/templates")
    Call<List<SMSTemplate>> getAvailableSMSTemplates(@Header("Authorization") String basicAuthentication,
                                                     @Header("userid") String userId,
                                                     @Header("deviceid") String deviceId,
                                                     @Header("subscriptionid") String subscriptionId,
                                                     @Query("companyId") String companyId,
                                                     @Query("version") String version,
                                                     @Query("templateType") String templateType);

    /**
     * get FAQ List
     */
    @GET("miscellaneous/content/autoshareinvoice/faq")
    Call<FaqResponseModel> getInvoiceAutoShareFaqs(@Header("Authorization") String basicAuthentication,
                                                   @Header("userid") String userId,
                                                   @Header("deviceid") String deviceId,
                                                   @Header("subscriptionid") String subscriptionId,
                                                   @Query("companyId") String companyId,
                                                   @Query("version") String version);

    /**
     * Get s3 Presigned Urls
     */
    @GET("miscellaneous/gets3presignedurl")
    Call<S3UrlResponse> getS3Url(@Header("Authorization") String basicAuthentication,
                                 @Header("userid") String userId,
                                 @Header("deviceid") String deviceId,
                                 @Header("subscriptionid") String subscriptionId,
                                 @Query("source") String source,
                                 @Query("version") String version,
                                 @QueryMap Map<String, Object> queryParams);

    /**
     * Update Whatsapp OptIn Contacts
     */
    @POST("miscellaneous/whatsapp-optin")
    Call<CommonResponse> updateWhatsAppOptInContacts(@Header("Authorization") String basicAuthentication,
                                                     @Header("userid") String userId,
                                                     @Header("deviceid") String deviceId,
                                                     @Header("subscriptionid") String subscriptionId,
                                                     @Query("source") String source,
                                                     @Query("version") String version,
                                                     @Body WhatsAppOptInRequest whatsAppOptInRequest);
    /**
     * Send None App User Download Link
     */
    @POST("user/desktopsetup/email")
    Call<CommonResponse> sendDownloadLinkOnMail(@Header("Authorization") String basicAuthentication,
                                                @Header("userid") String userId,
                                                @Query("version") String version);

    /**
     * Has the same shape as getFollowUps, with an extra user segment in the fixed path. The
     * queryParams map follows the same no-null rule.
     */
    @GET("dataentryduo/ledger/user/followups/{companyId}")
    Call<FollowUpResponse> getUserFollowUps(@Header("auth") String auth,
                                            @Header("Authorization") String basicAuthentication,
                                            @Header("userid") String userId,
                                            @Header("deviceid") String deviceId,
                                            @Header("subscriptionid") String subscriptionId,
                                            @Path("companyId") String companyId,
                                            @Query("version") String version,
                                            @Query("source") String source,
                                            @QueryMap Map<String, Object> queryParams);


    /**
     * The leading slash makes this path absolute, so it replaces any path in the base URL. With a
     * base path of /v2/ and companyId c1, the request goes to
     * /dataentry/get_transaction_entries/c1, not under /v2/. All paging values are primitives and
     * always sent: skip 0 and limit 50 add ...&skip=0&limit=50, followed by getEntriesVersion and
     * fetchAllEntries=false.
     */
    @GET("/dataentry/get_transaction_entries/{companyId}")
    Call<GetTransactionEntriesResponse> getTransactionEntries(@Header("auth") String auth,
                                                              @Header("Authorization") String basicAuthentication,
                                                              @Header("userid") String userId,
                                                              @Header("deviceid") String deviceId,
                                                              @Header("subscriptionid") String subscriptionId,
                                                              @Path("companyId") String companyId,
                                                              @Query("version") String version,
                                                              @Query("source") String source,
                                                              @Query("createdServerUpdatedAt") long createdAtServerUpdatedAt,
                                                              @Query("skip") int skip,
                                                              @Query("limit") int limit,
                                                              @Query("getEntriesVersion") int getEntriesVersion,
                                                              @Query("fetchAllEntries") boolean fetchAllEntries);
    /**
     * The upload side of the transaction sync posts to the caller's url. Like uploadOrderEntries,
     * and unlike the create calls below, it adds appVersion as an always-sent int query.
     */
    @POST()
    Call<TransactionEntryResponse> uploadTransactionEntries(@Header("auth") String auth,
                                                            @Header("Authorization") String basicAuthentication,
                                                            @Header("userid") String userId,
                                                            @Header("deviceid") String deviceId,
                                                            @Header("subscriptionid") String subscriptionId,
                                                            @Url String url,
                                                            @Query("version") String version,
                                                            @Query("source") String source,
                                                            @Query("appVersion") int appVersion,
                                                            @Body TransactionEntryRequest transactionEntryRequest);

    /**
     * Also rooted at the host rather than the base path. The arguments follow the same order as
     * getTransactionEntries: the long timestamp, then skip, limit, getEntriesVersion and the
     * fetchAllEntries flag.
     */
    @GET("/dataentry/ledgerentries/{companyId}")
    Call<GetLedgerEntriesResponse> getLedgerEntries(@Header("auth") String auth,
                                                    @Header("Authorization") String basicAuthentication,
                                                    @Header("userid") String userId,
                                                    @Header("deviceid") String deviceId,
                                                    @Header("subscriptionid") String subscriptionId,
                                                    @Path("companyId") String companyId,
                                                    @Query("version") String version,
                                                    @Query("source") String source,
                                                    @Query("createdServerUpdatedAt") long createdAtServerUpdatedAt,
                                                    @Query("skip") int skip,
                                                    @Query("limit") int limit,
                                                    @Query("getEntriesVersion") int getEntriesVersion,
                                                    @Query("fetchAllEntries") boolean fetchAllEntries);

    /**
     * Posts a LedgerEntryRequest to the url. It has no appVersion query, so only version and
     * source are added.
     */
    @POST()
    Call<LedgerEntryResponse> createLedger(@Header("auth") String auth,
                                           @Header("Authorization") String basicAuthentication,
                                           @Header("userid") String userId,
                                           @Header("deviceid") String deviceId,
                                           @Header("subscriptionid") String subscriptionId,
                                           @Url String url,
                                           @Query("version") String version,
                                           @Query("source") String source,
                                           @Body LedgerEntryRequest ledgerEntryRequest);

    /**
     * Rooted at the host under /dataentryduo rather than /dataentry. The paging arguments keep the
     * same order and are all sent.
     */
    @GET("/dataentryduo/invoice/{companyId}")
    Call<GetInvoiceEntriesResponse> getInvoiceEntries(@Header("auth") String auth,
                                                      @Header("Authorization") String basicAuthentication,
                                                      @Header("userid") String userId,
                                                      @Header("deviceid") String deviceId,
                                                      @Header("subscriptionid") String subscriptionId,
                                                      @Path("companyId") String companyId,
                                                      @Query("version") String version,
                                                      @Query("source") String source,
                                                      @Query("createdServerUpdatedAt") long createdAtServerUpdatedAt,
                                                      @Query("skip") int skip,
                                                      @Query("limit") int limit,
                                                      @Query("getEntriesVersion") int getEntriesVersion,
                                                      @Query("fetchAllEntries") boolean fetchAllEntries);

    /**
     * The write side of the invoice sync, posted to the caller's url with an InvoiceEntryRequest
     * body.
     */
    @POST()
    Call<InvoiceEntryResponse> createInvoice(@Header("auth") String auth,
                                             @Header("Authorization") String basicAuthentication,
                                             @Header("userid") String userId,
                                             @Header("deviceid") String deviceId,
                                             @Header("subscriptionid") String subscriptionId,
                                             @Url String url,
                                             @Query("version") String version,
                                             @Query("source") String source,
                                             @Body InvoiceEntryRequest invoiceEntryRequest);

    /**
     * Uses the same host-rooted paging shape as getInvoiceEntries, with the stockitem path
     * segment.
     */
    @GET("/dataentryduo/stockitem/{companyId}")
    Call<GetStockItemEntriesResponse> getStockItemEntries(@Header("auth") String auth,
                                                          @Header("Authorization") String basicAuthentication,
                                                          @Header("userid") String userId,
                                                          @Header("deviceid") String deviceId,
                                                          @Header("subscriptionid") String subscriptionId,
                                                          @Path("companyId") String companyId,
                                                          @Query("version") String version,
                                                          @Query("source") String source,
                                                          @Query("createdServerUpdatedAt") long createdAtServerUpdatedAt,
                                                          @Query("skip") int skip,
                                                          @Query("limit") int limit,
                                                          @Query("getEntriesVersion") int getEntriesVersion,
                                                          @Query("fetchAllEntries") boolean fetchAllEntries);

    /**
     * Posts the StockItemEntryRequest body to the caller's url and reads a StockItemEntryResponse.
     */
    @POST()
    Call<StockItemEntryResponse> createStockItem(@Header("auth") String auth,
                                                 @Header("Authorization") String basicAuthentication,
                                                 @Header("userid") String userId,
                                                 @Header("deviceid") String deviceId,
                                                 @Header("subscriptionid") String subscriptionId,
                                                 @Url String url,
                                                 @Query("version") String version,
                                                 @Query("source") String source,
                                                 @Body StockItemEntryRequest invoiceEntryRequest);

    /**
     * Uses the same host-rooted paging shape, with the inventory path segment.
     */
    @GET("/dataentryduo/inventory/{companyId}")
    Call<GetInventoryVoucherEntriesResponse> getInventoryVoucherEntries(@Header("auth") String auth,
                                                                        @Header("Authorization") String basicAuthentication,
                                                                        @Header("userid") String userId,
                                                                        @Header("deviceid") String deviceId,
                                                                        @Header("subscriptionid") String subscriptionId,
                                                                        @Path("companyId") String companyId,
                                                                        @Query("version") String version,
                                                                        @Query("source") String source,
                                                                        @Query("createdServerUpdatedAt") long createdAtServerUpdatedAt,
                                                                        @Query("skip") int skip,
                                                                        @Query("limit") int limit,
                                                                        @Query("getEntriesVersion") int getEntriesVersion,
                                                                        @Query("fetchAllEntries") boolean fetchAllEntries);

    /**
     * The write side for inventory vouchers, posted to the url given, with no appVersion query.
     */
    @POST()
    Call<InventoryVoucherEntryResponse> createInventoryVoucher(@Header("auth") String auth,
                                                               @Header("Authorization") String basicAuthentication,
                                                               @Header("userid") String userId,
                                                               @Header("deviceid") String deviceId,
                                                               @Header("subscriptionid") String subscriptionId,
                                                               @Url String url,
                                                               @Query("version") String version,
                                                               @Query("source") String source,
                                                               @Body InventoryVoucherEntryRequest inventoryVoucherEntryRequest);

    /**
     * Rooted at the host under /dataentry like the transaction read. All five paging arguments are
     * always present.
     */
    @GET("/dataentry/get_order_entries/{companyId}")
    Call<GetOrderEntriesResponse> getOrderEntries(@Header("auth") String auth,
                                                  @Header("Authorization") String basicAuthentication,
                                                  @Header("userid") String userId,
                                                  @Header("deviceid") String deviceId,
                                                  @Header("subscriptionid") String subscriptionId,
                                                  @Path("companyId") String companyId,
                                                  @Query("version") String version,
                                                  @Query("source") String source,
                                                  @Query("createdServerUpdatedAt") long createdAtServerUpdatedAt,
                                                  @Query("skip") int skip,
                                                  @Query("limit") int limit,
                                                  @Query("getEntriesVersion") int getEntriesVersion,
                                                  @Query("fetchAllEntries") boolean fetchAllEntries);

    /**
     * Posts order entries with the always-sent appVersion query, like uploadTransactionEntries.
     */
    @POST()
    Call<OrderEntryResponse> uploadOrderEntries(@Header("auth") String auth,
                                                @Header("Authorization") String basicAuthentication,
                                                @Header("userid") String userId,
                                                @Header("deviceid") String deviceId,
                                                @Header("subscriptionid") String subscriptionId,
                                                @Url String url,
                                                @Query("version") String version,
                                                @Query("source") String source,
                                                @Query("appVersion") int appVersion,
                                                @Body OrderEntryRequest orderEntryRequest);

    /**
     * A PUT to the caller's url with an UpdateQuotationRequest body. No read for quotations is
     * declared in this interface.
     */
    @PUT()
    Call<UpdateQuotationResponse> updateQuotationEntries(@Header("auth") String auth,
                                                                @Header("Authorization") String basicAuthentication,
                                                                @Header("userid") String userId,
                                                                @Header("deviceid") String deviceId,
                                                                @Header("subscriptionid") String subscriptionId,
                                                                @Url String url,
                                                                @Query("version") String version,
                                                                @Query("source") String source,
                                                                @Body UpdateQuotationRequest updateQuotationRequest);

    /**
     * The response is parsed into a list of the same request type that was sent, so the answer
     * must match the UpdatePartyDetailsRequest shape. companyId travels as a query, not in the
     * path.
     */
    @PUT("company/partydetails")
    Call<List<UpdatePartyDetailsRequest>> updatePartyDetails(@Header("Authorization") String basicAuthentication,
                                                             @Header("userid") String userId,
                                                             @Header("deviceid") String deviceId,
                                                             @Header("subscriptionid") String subscriptionId,
                                                             @Query("version") String version,
                                                             @Query("source") String source,
                                                             @Query("companyId") String companyId,
                                                             @Body List<UpdatePartyDetailsRequest> updatePartyDetailsRequests);

    /**
     * Sends no source query. The companyId query selects the company whose party details are
     * listed.
     */
    @GET("company/partydetails")
    Call<List<PartyDetail>> getPartyDetails(@Header("Authorization") String basicAuthentication,
                                            @Header("userid") String userId,
                                            @Header("deviceid") String deviceId,
                                            @Header("subscriptionid") String subscriptionId,
                                            @Query("version") String version,
                                            @Query("companyId") String companyId);

    /**
     * Unlike the other entry reads, this path has no leading slash, so it is appended to the base
     * URL: a base path of /v2/ gives /v2/dataentrytrio/journal/c1. Here skip comes before
     * createdServerUpdatedAt. An int passed in the long slot widens silently, so an argument order
     * copied from getLedgerEntries can compile and send the wrong values.
     */
    @GET("dataentrytrio/journal/{companyId}")
    Call<GetJournalVoucherEntryResponse> getAllJournalVoucherEntries(
            @Header("auth") String auth,
            @Header("Authorization") String basicAuthentication,
            @Header("userid") String userId,
            @Header("deviceid") String deviceId,
            @Header("subscriptionid") String subscriptionId,
            @Path("companyId") String companyId,
            @Query("version") String version,
            @Query("source") String source,
            @Query("skip") int skip,
            @Query("createdServerUpdatedAt") long createdAtServerUpdatedAt,
            @Query("limit") int limit,
            @Query("getEntriesVersion") int getEntriesVersion,
            @Query("fetchAllEntries") boolean fetchAllEntries);

    @POST("dataentrytrio/journal")
    Call<CreateJournalVoucherEntriesResponse> createJournalVoucherEntries(
            @Header("auth") String auth,
            @Header("Authorization") String basicAuthentication,
            @Header("userid") String userId,
            @Header("deviceid") String deviceId,
            @Header("subscriptionid") String subscriptionId,
            @Query("version") String version,
            @Query("source") String source,
            @Body CreateJournalVoucherEntriesRequest createJournalVoucherEntriesRequest);

    /**
     * entity is a percent-encoded path segment. The same path serves updateAppSettingsForEntity,
     * and only GET versus POST tells the two apart.
     */
    @GET("user/appsettings/{entity}")
    Call<List<SettingModel>> getAppSettingsForEntity(@Header("Authorization") String basicAuthentication,
                                                     @Header("userid") String userId,
                                                     @Header("deviceid") String deviceId,
                                                     @Path("entity") String entity,
                                                     @Query("version") String version,
                                                     @Query("userId") String ownUserId,
                                                     @Query("companyId") String companyId);

    /**
     * Posts the settings list and reads a list of the same type back. The body list must be
     * non-null, or Retrofit throws when the call runs.
     */
    @POST("user/appsettings/{entity}")
    Call<List<SettingModel>> updateAppSettingsForEntity(@Header("Authorization") String basicAuthentication,
                                                        @Header("userid") String userId,
                                                        @Header("deviceid") String deviceId,
                                                        @Path("entity") String entity,
                                                        @Query("version") String version,
                                                        @Query("userId") String ownUserId,
                                                        @Query("companyId") String companyId,
                                                        @Body List<SettingModel> settingModelArrayList);

    /**
     * Legacy reminder calls of the older screens. They use the paths of ARSettingsFlowApi,
     * ARReportsApi and SubscriptionDetailsApi but send no reminderVersion, isChunk or paging
     * values, and read the older answer shapes.
     */
    @GET("reminder/auto/ledgers")
    Call<List<LedgerReminderDetail>> getAllLedgerReminderSettings(@Header("Authorization") String basicAuthentication,
                                                                  @Header("userid") String userId,
                                                                  @Header("deviceid") String deviceId,
                                                                  @Header("subscriptionid") String subscriptionId,
                                                                  @Query("version") String version,
                                                                  @Query("source") String source,
                                                                  @Query("companyId") String companyId,
                                                                  @Query("allSettings") boolean allSettings);

    /**
     * Posts one AutoReminderDetail for the company named in the query and reads a CompanyObject
     * back.
     */
    @POST("reminder/auto")
    Call<CompanyObject> setAllLedgerReminderSettings(@Header("Authorization") String basicAuthentication,
                                                     @Header("userid") String userId,
                                                     @Header("deviceid") String deviceId,
                                                     @Header("subscriptionid") String subscriptionId,
                                                     @Query("version") String version,
                                                     @Query("source") String source,
                                                     @Query("companyId") String companyId,
                                                     @Body AutoReminderDetail autoReminderDetail);

    /**
     * Both range bounds are primitives and always sent. The answer is a single
     * AutoReminderJobResponse wrapper, not a list.
     */
    @GET("reminder/report")
    Call<AutoReminderJobResponse> getAutoReminderJobs(@Header("Authorization") String basicAuthentication,
                                                      @Header("userid") String userId,
                                                      @Header("deviceid") String deviceId,
                                                      @Header("subscriptionid") String subscriptionId,
                                                      @Query("version") String version,
                                                      @Query("source") String source,
                                                      @Query("companyId") String companyId,
                                                      @Query("startDate") long startDate,
                                                      @Query("endDate") long endDate);

    /**
     * Carries only identity headers plus version and source, so no company or user query narrows
     * the plan list.
     */
    @GET("plan/details")
    Call<List<PlanDetail>> getAllPlans(@Header("Authorization") String basicAuthentication,
                                       @Header("userid") String userId,
                                       @Header("deviceid") String deviceId,
                                       @Header("subscriptionid") String subscriptionId,
                                       @Query("version") String version,
                                       @Query("source") String source);
}
