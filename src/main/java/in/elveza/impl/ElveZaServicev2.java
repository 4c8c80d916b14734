/*
 * Every public request method follows the same path. It reads the identity values it needs
 * (tokens, user id, device id, subscription and company ids) from local storage at call time. It
 * builds a Call on the injected ElveZaApiv2 and hands it to enqueue or enqueueResponse, with one
 * function for success and one for failure; those two route every outcome through deliver. No
 * identity value is cached between calls, so a change of user, token or current company applies to
 * the very next request. getFileFromS3 instead runs its call on the BACKGROUND thread, and
 * getAutoShareHistory also writes to InvoiceAutoShareStatusCache there.
 */
package in.elveza.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.fragment.autoshare.data.FaqData;
import in.elveza.fragment.autoshare.data.FaqResponseModel;
import in.elveza.fragment.autoshare.data.InvoiceAutoShareStatusCache;
import in.elveza.fragment.templateselectionpage.data.SMSTemplate;
import in.elveza.framework.Injector;
import in.elveza.notification.TicketResponse;
import in.elveza.pojo.AutoReminderDetail;
import in.elveza.pojo.AutoReminderJob;
import in.elveza.pojo.AutoReminderJobResponse;
import in.elveza.pojo.AutoShareHistory;
import in.elveza.pojo.AutoShareHistoryData;
import in.elveza.pojo.AutoShareSetting;
import in.elveza.pojo.BannerResponse;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.GSTResponse;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Coupon;
import in.elveza.pojo.CreateTokenRequest;
import in.elveza.pojo.CustomerMeetingResponse;
import in.elveza.pojo.DeactivateDeviceRequest;
import in.elveza.pojo.FollowUpResponse;
import in.elveza.pojo.Followup;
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
import in.elveza.pojo.room.JournalVoucherEntry;
import in.elveza.request.BannerRequest;
import in.elveza.request.CreateJournalVoucherEntriesRequest;
import in.elveza.request.GetBannersRequest;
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
import in.elveza.service.ElveZaApiv2;
import in.elveza.settingsmigration.data.SettingModel;
import in.elveza.settingsmigration.values.SettingEntity;
import in.elveza.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's facade over ElveZaApiv2. Each method fills in the headers the server expects
 * (Authorization from the stored "user_token", the legacy auth header, userid, deviceid and
 * subscriptionid), the version and source query values, and for the @Url calls the path, which
 * Retrofit resolves against the main base URL. The call is enqueued, and its result is handed to
 * the caller's callback on the main thread: the parsed body on success, otherwise a message and
 * the HTTP status code, which the callers check themselves (401, 402, 403, 404, 405, 409; 500
 * when the server could not be reached).
 */
public class ElveZaServicev2 {

    /**
     * Passed as the version argument to almost every ElveZaApiv2 call below. Changing it changes
     * what each of those calls sends.
     */
    private static final String VERSION = "1";
    /**
     * Passed next to VERSION on most calls. The auto-share, party-detail, SMS template, FAQ,
     * settings, mail-link and installation-info calls leave it out.
     */
    private static final String SOURCE = "android";
    /**
     * Given only to the banner call, which sends its own values instead of the shared token and
     * identity values.
     */
    private static final String JSON_CONTENT_TYPE = "application/json";

    /**
     * Paths of the @Url calls, relative to the main base URL.
     */
    private static final String URL_USER = "user";
    /**
     * Used only by getGstInfo, which looks up the GST number it is given.
     */
    private static final String URL_GST_INFO = "miscellaneous/gst";
    private static final String URL_USER_BY_ID = "user/id";
    private static final String URL_CREATE_TOKEN = "user/token";
    /**
     * refreshToken sends this path with the stored token and the user id.
     */
    private static final String URL_REFRESH_TOKEN = "user/token/refresh";
    private static final String URL_VERIFY_OTP = "user/verify-otp";
    private static final String URL_RESEND_VERIFICATION = "user/verification/resend";
    private static final String URL_FORGOT_PASSWORD = "user/forgotpassword";
    private static final String URL_SIGN_UP = "user/signup";
    private static final String URL_SIGN_IN = "user/signin";
    private static final String URL_SIGN_OUT = "user/signout";
    private static final String URL_PARTNER_CODE = "user/partner";
    private static final String URL_PARTNER = "partner";
    private static final String URL_REFERRAL_CODE = "user/referral";
    private static final String URL_USER_EXISTS = "user/exists";
    private static final String URL_COMPANY_USERS = "user/company/users";
    private static final String URL_INVITE = "user/invite";
    private static final String URL_PERMISSION = "user/permission";
    private static final String URL_USER_OFFER = "user/offer";
    private static final String URL_IP_ADDRESS = "miscellaneous/ip";
    /**
     * Ends with a slash because getBannerList appends the page name. For example, page "home"
     * gives "banner/home".
     */
    private static final String URL_BANNER = "banner/";
    /**
     * The two merchant paths name their own API level inside the path, and VERSION is sent with
     * them as well.
     */
    private static final String URL_MERCHANT_INVOICE = "merchant/v3/payment/invoice";
    private static final String URL_MERCHANT_OUTSTANDING = "merchant/v3/payment/outstanding";
    private static final String URL_SUBSCRIPTION = "subscription";
    private static final String URL_SUBSCRIPTION_AUDIT = "subscription/audit";
    private static final String URL_SUBSCRIPTION_COMPANIES = "subscription/companies";
    private static final String URL_SESSION_ID = "subscription/session";
    private static final String URL_COMPANIES = "company/list";
    private static final String URL_COMPANY = "company";
    private static final String URL_DEMO_COMPANY = "company/demo/assign";
    private static final String URL_UPLOAD_IMAGE = "company/image/upload";
    private static final String URL_UPDATE_IMAGE = "company/image/update";
    private static final String URL_DELETE_IMAGE = "company/image/delete";
    /**
     * The day-book download done by getData.
     */
    private static final String URL_DATA = "data/daybook";
    private static final String URL_PARSING_FAILS = "data/parsingfails";
    private static final String URL_DEVICE = "device";
    private static final String URL_DEVICE_IN_SUBSCRIPTION = "device/subscription";
    /**
     * Used by getUserDevices, which also sends this device's id. URL_DEVICES, used by getDevices,
     * does not.
     */
    private static final String URL_USER_DEVICES = "device/user";
    private static final String URL_DEVICES = "device/list";
    private static final String URL_DEACTIVATE_DEVICE = "device/deactivate";
    private static final String URL_MULTIPLE_REMINDERS = "reminder/multiple";
    private static final String URL_LEDGER_CHECK_IN_OUT = "punch/ledger";
    private static final String URL_LEDGER_MEETINGS = "punch/ledger/meetings";
    private static final String URL_USER_PUNCH_IN_OUT = "punch/user";
    private static final String URL_PUNCH_IN_OUT_REPORT = "punch/report";
    private static final String URL_USERS_MEETING = "punch/users";
    private static final String URL_PUNCH_IN_OUT = "punch";
    /**
     * One path serves create, update and status changes of follow-ups; the ElveZaApiv2 method
     * chosen decides which request is made.
     */
    private static final String URL_FOLLOW_UP = "dataentryduo/ledger/followup";
    private static final String URL_REFERRAL_COUPON = "miscellaneous/referral/coupon";
    private static final String URL_REFERRALS = "miscellaneous/referrals";
    private static final String URL_VIDEO_IDS = "miscellaneous/videos";
    private static final String URL_APP_VERSION = "miscellaneous/appversion";
    private static final String URL_REPORT_ISSUE = "miscellaneous/ticket";
    private static final String URL_UPLOAD_ORDER_ENTRIES = "dataentry/upload_order_entries";
    private static final String URL_UPLOAD_TRANSACTION_ENTRIES = "dataentry/upload_transaction_entries";
    private static final String URL_UPDATE_QUOTATION = "dataentry/quotation";
    private static final String URL_CREATE_LEDGER = "dataentry/ledgerentries";
    private static final String URL_CREATE_INVOICE = "dataentryduo/invoice";
    private static final String URL_CREATE_STOCK_ITEM = "dataentryduo/stockitem";
    private static final String URL_CREATE_INVENTORY_VOUCHER = "dataentryduo/inventory";

    /**
     * Page sizes of the entry downloads: the list screens ask for the next page when a page comes
     * back full (200 entries, or 50 once the order list has shrunk its pages).
     */
    private static final int ENTRIES_PAGE_SIZE = 200;
    /**
     * Used only by getOrderEntries when shouldShrinkGetLimit is true.
     */
    private static final int ENTRIES_SHRUNK_PAGE_SIZE = 50;
    /**
     * Sent as the entries API version by every entry download. It is separate from VERSION, which
     * those calls also send.
     */
    private static final int GET_ENTRIES_VERSION = 1;
    /**
     * reminderVersion as the reminder report calls send it; permissionVersion of the role format.
     */
    private static final int REMINDER_VERSION = 3;
    private static final int PERMISSION_VERSION = 1;
    /**
     * Sent as the timeout header of getData, matching the client's one minute read timeout.
     */
    private static final long DATA_TIMEOUT_MILLIS = 60_000L;
    /**
     * Sent by getAvailableSMSTemplates as the template type.
     */
    private static final String SMS_TEMPLATE_TYPE = "sms";
    /**
     * Sent as the app type by getLatestAppVersion and getBannerList.
     */
    private static final String APP_TYPE = "android";
    /**
     * Sent as the tenant id on the banner call only.
     */
    private static final String BANNER_TENANT_ID = "elveza";
    /**
     * The status enableInvoiceAutoSharing hands to updateAutoShareSetting.
     */
    private static final String AUTO_SHARE_ENABLE = "enable";

    /**
     * Reported when the failure is an UnknownHostException, that is, the host name could not be
     * resolved, which typically means there is no network.
     */
    private static final String MESSAGE_NO_INTERNET = "Please connect to the internet";
    /**
     * Reported for every other transport failure, and passed to Utils.formatErrorMessage as the
     * default text for unreadable error bodies.
     */
    private static final String MESSAGE_SERVER_UNREACHABLE = "Failed to connect to server. Please try again.";

    /**
     * Runs the work that must stay off the main thread: reading a streamed download and writing
     * auto-share statuses to the local database.
     */
    private static final Executor BACKGROUND = Executors.newSingleThreadExecutor(runnable -> {
        // One thread shared by all instances, so downloads and cache writes run one at a time in
        // the order they were queued. A long download therefore delays every cache write queued
        // after it.
        Thread thread = new Thread(runnable, "ElveZaServicev2");
        // A daemon thread, so this idle thread alone never keeps the process's runtime alive.
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Filled by the constructor's inject call; used to read the stored user, company, tokens and
     * config values.
     */
    @Inject
    public Context context;
    /**
     * The Retrofit interface that builds every Call sent from this class.
     */
    @Inject
    public ElveZaApiv2 service;
    /**
     * cacheAutoShareStatuses skips caching when this is null, so history calls still succeed
     * without it.
     */
    @Inject
    public InvoiceAutoShareStatusCache invoiceAutoShareStatusCache;

    /**
     * Bound to the main looper, so posted answers run on the main thread whichever thread calls
     * back.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ElveZaServicev2() {
        // Injection happens in the constructor, so every field is set before any request method
        // can be called on the new instance.
        Injector.getComponent().inject(ElveZaServicev2.this);
    }

    // ---------------------------------------------------------------------------------------
    // Callbacks
    // ---------------------------------------------------------------------------------------

    public interface GenericResponseCallback<T> {
        /**
         * Used by the newer calls. code is the HTTP status of a non-2xx answer, or 500 when no
         * answer arrived.
         */
        void onSuccess(T response);

        void onFailure(String message, int code);
    }

    public interface SignInCallback {
        void successSignIn(User user);

        /**
         * errorCode is the HTTP status of a rejected sign-in, or 500 when the server was not
         * reached; the message then tells no network apart from other transport failures.
         */
        void failureSignIn(String err, int errorCode);
    }

    public interface SignUpCallback {
        void successSignUp(User user);

        void failureSignUp(String err, int errorCode);
    }

    public interface SignOutCallback {
        void onSignOutSuccess(CommonResponse response);

        void onSignOutFailure(String err, int errorCode);
    }

    public interface ForgotPasswordCallback {
        void successForgotPassword(CommonResponse response);

        /**
         * This and the other one-argument failure methods get only the message. The request
         * method's lambda drops the status code before calling them.
         */
        void failureForgotPassword(String err);
    }

    public interface CheckIfUserExistCallback {
        void onCheckIfUserExistSuccess(CommonResponse response);

        void onCheckIfUserExistFailure(String err, int errorCode);
    }

    public interface GetIpCallback {
        void onGetIpSuccess(IpAddress response);

        void onGetIpFailure(String err);
    }

    public interface CreateTokenCallback {
        /**
         * Success gets the User parsed from the answer to createToken.
         */
        void onCreateTokenSuccess(User user);

        void onCreateTokenFailure(String err);
    }

    public interface RefreshTokenCallback {
        /**
         * Gets only the token string taken from the answer, or null when the body was empty.
         */
        void onRefreshTokenSuccess(String token);

        void onRefreshTokenFailure(String err, int errorCode);
    }

    public interface SendOTPCallback {
        void onSendOTPSuccess(SendOTPResponse response);

        void onSendOTPFailure(String err, int errorCode);
    }

    public interface VerifyOtpCallback {
        void onVerifyOtpSuccess(CommonResponse response);

        void onVerifyOtpFailure(String err, int errorCode);
    }

    public interface GetUserCallback {
        /**
         * Success gets the User parsed from the answer; a failure loses its status code.
         */
        void successGetUser(User user);

        void failureGetUser(String err);
    }

    public interface GetUserByIdCallback {
        void successGetUserById(User user);

        void failureGetUserById(String err);
    }

    public interface UpdateUserCallback {
        void successUpdateUser(User user);

        void failureUpdateUser(String err, int errorCode);
    }

    public interface ResendVerificationMailCallback {
        void successResendVerification(User user);

        void failureResendVerification(String err);
    }

    public interface UpdatePartnerCodeCallback {
        void successUpdatePartnerCode(CommonResponse response);

        void failureUpdatePartnerCode(String err, int errorCode);
    }

    public interface GetPartnerCallback {
        void successGetPartner(GetPartnerResponse response);

        void failureGetPartner(String err);
    }

    public interface AddReferralCodeCallBack {
        /**
         * Success gets the User the server returns after the referral code is added.
         */
        void onAddReferralCodeSuccess(User user);

        void onAddReferralCodeFailure(String err);
    }

    public interface GetUsersByCompanyCallback {
        void successGetUsersByCompany(List<User> users);

        void failureGetUsersByCompany(String err, int errorCode);
    }

    public interface InviteCallback {
        void successInvite(List<User> users);

        void failureInvite(String err, int errorCode);
    }

    public interface GetUserOffersCallback {
        void onGetUserOffersSuccess(Offer offer);

        void onGetUserOffersFailure(String err);
    }

    public interface GetBannerCallback {
        /**
         * Failure keeps the code, which for the banner call comes from the banner path, not the
         * main API.
         */
        void onGetBannerSuccess(BannerResponse response);

        void onGetBannerFailure(String err, int errorCode);
    }

    public interface MerchantPaymentCallBack {
        /**
         * Shared by sendMerchantInvoice and getMerchantPaymentLink, so one handler serves both
         * kinds of payment.
         */
        void onMerchantPaymentSuccess(MerchantPaymentResponse response);

        void onMerchantPaymentFailure(String err, int errorCode);
    }

    public interface GetPaymentLinkCallback {
        void onGetPaymentLinkSuccess(OrderPaymentLink response);

        void onGetPaymentLinkFailure(String err, int errorCode);
    }

    public interface GetOrderCreatedStatusCallBack {
        void onOrderCreatedStatusSuccess(PaymentOrderStatusResponse response);

        void onOrderCreatedStatusFailure(String err, int errorCode);
    }

    public interface CancelOrderCreatedCallBack {
        void onCancelOrderCreatedSuccess(CommonResponse response);

        void onCancelOrderCreatedFailure(String err, int errorCode);
    }

    public interface GetReferNEarnMainScreenDataCallBack {
        void onSuccess(ReferNEarnResponse response);

        void onFailure(String err, int errorCode);
    }

    public interface GetReferNEarnPendingReferralDataCallBack {
        void onSuccess(List<PendingSuccessReferral> response);

        void onFailure(String err, int errorCode);
    }

    public interface GetReferNEarnRedeemDataCallBack {
        void onSuccess(List<RedeemHistory> response);

        void onFailure(String err, int errorCode);
    }

    public interface PutRedeemRewardCallback {
        void onSuccess(RedeemRequestResponse response);

        void onFailure(String err, int errorCode);
    }

    public interface GetAuditCallback {
        void onGetAuditSuccess(List<SubscriptionAudit> subscriptionAudits);

        void onGetAuditFailure(String err);
    }

    public interface GetSubscriptionCompaniesCallback {
        void onGetSubscriptionCompaniesSuccess(List<SubscriptionCompanies> subscriptionCompanies);

        void onGetSubscriptionCompaniesFailure(String err, int errorCode);
    }

    public interface GetSubscriptionCallBack {
        void onGetSubscriptionSuccess(Subscription subscription);

        void onGetSubscriptionFailure(String err);
    }

    public interface GetCompaniesCallback {
        void successGetCompanies(List<CompanyObject> companies);

        void failureGetCompanies(String err, int errorCode);
    }

    public interface GetCompanyCallback {
        /**
         * Also used by disableAutoReminderSettings and setAllLedgerReminderSettings, since those
         * answer with the company as well.
         */
        void onGetCompanySuccess(CompanyObject company);

        void onGetCompanyFailure(String err, int errorCode);
    }

    public interface UpdateCompanyCallback {
        void successUpdateCompany(CommonResponse response);

        void failureUpdateCompany(String err, int errorCode);
    }

    public interface GetDataCallback {
        /**
         * remoteTimeMillis is the server's clock at the answer (its Date header), or null when the
         * server sent none.
         */
        void onGetDataSuccess(GetDataResponse data, Long remoteTimeMillis);

        void onGetDataFailure(String err, int errorCode);
    }

    public interface ParsingFailsCallback {
        void successParsingFails(CommonResponse response);

        void failureParsingFails(String err, int errorCode);
    }

    public interface GetUserDevicesCallBack {
        void onGetUserDevicesSuccess(List<Registration> devices);

        void onGetUserDevicesFailure(String err);
    }

    public interface GetDevicesCallBack {
        void onGetDevicesSuccess(List<Registration> devices);

        void onGetDevicesFailure(String err);
    }

    public interface DeactivateDeviceCallBack {
        void onDeactivateDeviceSuccess(CommonResponse response);

        void onDeactivateDeviceFailure(String err);
    }

    public interface RegisterDeviceCallback {
        void successRegisterDevice(Registration registration);

        void failureRegisterDevice(String err);
    }

    public interface UpdateDeviceCallback {
        /**
         * registration is the object the caller passed in, not one parsed from the answer.
         */
        void successUpdateDevice(Registration registration, CommonResponse response);

        void failureUpdateDevice(String err);
    }

    public interface RegisterDeviceInSubscriptionCallback {
        void successRegisterDeviceInSubscription(Registration registration);

        void failureRegisterDeviceInSubscription(String err, int errorCode);
    }

    public interface UpdateDeviceInSubscriptionCallback {
        /**
         * Like UpdateDeviceCallback, it gets back the caller's registration together with the
         * server's answer.
         */
        void successUpdateDeviceInSubscription(Registration registration, CommonResponse response);

        void failureUpdateDeviceInSubscription(String err);
    }

    public interface UploadImageCallback {
        void successUploadImage(CompanyObject company);

        void failureUploadImage(String err, int errorCode);
    }

    public interface UpdateImageCallback {
        void successUpdateImage(CompanyObject company);

        void failureUpdateImage(String err, int errorCode);
    }

    public interface DeleteImageCallback {
        void successDeleteImage(CompanyObject company);

        void failureDeleteImage(String err, int errorCode);
    }

    public interface UpdatePermissionCallback {
        void successUpdatePermission(CommonResponse response);

        void failureUpdatePermission(String err, int errorCode);
    }

    public interface GetPermissionCallback {
        /**
         * company is the one the permission was asked for.
         */
        void successGetPermission(UserRole userRole, CompanyObject company);

        void failureGetPermission(String err, int errorCode);
    }

    public interface AssignUserToDemoCompanyCallback {
        void successAssignUserToDemo(CompanyObject company);

        void failureAssignUserToDemo(String err);
    }

    public interface DownloadToS3CallBack {
        /**
         * The stream wraps bytes already held in memory, so reading it never touches the network.
         */
        void onSuccess(InputStream inputStream);

        /**
         * Called for any failure, HTTP or transport, with no message or code.
         */
        void onFailure();
    }

    public interface UploadToS3CallBack {
        void onSuccess();

        /**
         * onFailure carries no message or code; the status of a failed upload cannot be seen here.
         */
        void onFailure();
    }

    public interface GetS3UrlCallback {
        void onGetS3UrlSuccess(S3UrlResponse s3UrlResponse);

        void onGetS3UrlFailure(String err, int errorCode);
    }

    public interface GetSessionIdCallback {
        void onGetSessionIdSuccess(SessionIdResponse sessionIdResponse);

        void onGetSessionIdFailure(String err);
    }

    public interface ReminderMailCallback {
        void onReminderMailSuccess(CommonResponse response);

        void onReminderMailError(String err, int errorCode);
    }

    public interface GetFollowUpCallback {
        void onFollowUpSuccess(FollowUpResponse followUpResponse);

        void onFollowUpFailure(String err, int errorCode);
    }

    public interface CreateFollowUpCallBack {
        void onCreateFollowUpSuccess(CreateFollowUpReponse response);

        void onCreateFollowUpFailure(String err, int errorCode);
    }

    public interface UpdateFollowUpCallBack {
        void onUpdateFollowUpSuccess(CommonResponse response);

        void onUpdateFollowUpFailure(String err, int errorCode);
    }

    public interface DeleteFollowUpCallBack {
        /**
         * operation is the status the follow-up was set to ("done" or "inactive").
         */
        void onDeleteFollowUpSuccess(String operation, CommonResponse response);

        void onDeleteFollowUpFailure(String err, int errorCode);
    }

    public interface GetLedgerCheckInOutListCallback {
        /**
         * Failure keeps the status code, unlike the two punch callbacks that follow.
         */
        void onLedgerCheckInOutListSuccess(List<PunchInOutDetail> punchInOutList);

        void onLedgerCheckInOutListFailure(String err, int errorCode);
    }

    public interface GetPunchInOutDetailCallback {
        void onGetPunchInOutDetailSuccess(List<PunchInOutDetail> punchInOutList);

        void onGetPunchInOutDetailFailure(String err);
    }

    public interface GetMeetingsDetailsCallBack {
        void onGetMeetingsDetailsSuccess(CustomerMeetingResponse response);

        void onGetMeetingsDetailsFailure(String err);
    }

    public interface GetPunchInOutReportCallback {
        void onGetPunchInOutReportSuccess(List<PunchInPunchOutDetails> response);

        void onGetPunchInOutReportFailure(String err);
    }

    public interface SavePunchInOutCallback {
        void onSavePunchInOutSuccess(PunchInOut punchInOut);

        void onSavePunchInOutFailure(String err);
    }

    public interface GetAllUserMeetingCallback {
        void onAllUserMeetingSuccess(List<UserMeeting> userMeetings);

        void onAllUserMeetingFailure(String err, int errorCode);
    }

    public interface GetInstallationInfoCallBack {
        void onInstallationInfoSuccess(InstallationInfo info);

        void onInstallationInfoFailure(String err, int errorCode);
    }

    public interface GetReferralCouponCallback {
        void onGetCouponSuccess(List<Coupon> coupons);

        void onGetCouponFailure(String err);
    }

    public interface GetReferralsCallBack {
        void onGetReferralsSuccess(List<Referral> referrals);

        void onGetReferralsFailure(String err);
    }

    public interface GetAllVideoIdCallback {
        void onAllVideosIdSuccess(List<YoutubeVideoObject> youtubeVideoObjects);

        void onAllVideoIdFailure(String err, int errorCode);
    }

    public interface GetLatestAppVersionCallback {
        void successGetLatestAppVersion(AppVersionResponse response);

        void failureGetLatestAppVersion(String err);
    }

    public interface ReportIssueFeatureCallback {
        void successReportIssueFeature(TicketResponse response);

        void failureReportFeatureIssue(String err);
    }

    public interface GetUserManagerCallback {
        void onGetUserManagerSuccess(List<User> users);

        void onGetUserManagerFailure(String err, int errorCode);
    }

    public interface GetPossibleManagerCallback {
        void onGetPossibleManagerSuccess(List<User> users);

        void onGetPossibleManagerFailure(String err, int errorCode);
    }

    public interface GetRecentInvalidContactsCallback {
        void onGetRecentInvalidContactsSuccess(List<InvalidContact> invalidContacts);

        void onGetRecentInvalidContactsFailure(String err, int errorCode);
    }

    public interface GetAllLedgerSettingsCallback {
        void onAllLedgerSettingsSuccess(List<LedgerReminderDetail> ledgerReminderDetails);

        void onAllLedgerSettingsFailure(String err, int errorCode);
    }

    public interface GetAutoReminderJobsCallback {
        /**
         * Gets only the job list taken from AutoReminderJobResponse.
         */
        void onGetAutoReminderJobSuccess(List<AutoReminderJob> autoReminderJobs);

        void onGetAutoReminderJobsFailure(String err, int errorCode);
    }

    public interface GetAllPlanCallback {
        void onAllPlanSuccess(List<PlanDetail> plans);

        void onAllPlanFailure(String err, int errorCode);
    }

    public interface AutoShareSettingCallback {
        void onGetAutoShareSettingSuccess(AutoShareSetting setting);

        void onGetAutoShareSettingFailure(String err);
    }

    public interface UpdateAutoShareSettingCallback {
        void onUpdateSuccess();

        void onUpdateFailure(String err);
    }

    public interface AutoShareHistoryCallback {
        void onGetAutoShareHistorySuccess(AutoShareHistoryResponse response);

        void onGetAutoShareHistoryFailure(String err);
    }

    public interface GetPartyDetailCallback {
        void onGetPartyDetailSuccess(List<PartyDetail> partyDetails);

        void onGetPartyDetailFailure(String err);
    }

    public interface UpdatePartyDetailsCallback {
        /**
         * Success gets back a list of the request type, parsed from the answer.
         */
        void onUpdatePartyDetailsSuccess(List<UpdatePartyDetailsRequest> partyDetails);

        void onUpdatePartyDetailsFailure(String err, int errorCode);
    }

    public interface GetTransactionEntriesCallback {
        void onGetTransactionEntriesSuccess(GetTransactionEntriesResponse response);

        void onGetTransactionEntriesFailure(String err);
    }

    public interface UploadTransactionEntriesCallback {
        void onUploadTransactionEntriesSuccess(TransactionEntryResponse response);

        void onUploadTransactionEntriesFailure(String err);
    }

    public interface GetOrderEntriesCallback {
        void onGetOrderEntriesSuccess(GetOrderEntriesResponse response);

        void onGetOrderEntriesFailure(String err);
    }

    public interface UploadOrderEntriesCallback {
        void onUploadOrderEntriesSuccess(OrderEntryResponse response);

        void onUploadOrderEntriesFailure(String err);
    }

    public interface UpdateQuotationCallback {
        void onUpdateQuotationSuccess(UpdateQuotationResponse response);

        void onUpdateQuotationFailure(String err);
    }

    public interface GetLedgerEntriesCallback {
        void onGetLedgerEntriesSuccess(GetLedgerEntriesResponse response);

        void onGetLedgerEntriesFailure(String err);
    }

    public interface CreateLedgerCallback {
        void onCreateLedgerSuccess(LedgerEntryResponse response);

        void onCreateLedgerFailure(String err);
    }

    public interface GetInvoiceEntriesCallback {
        void onGetInvoiceEntriesSuccess(GetInvoiceEntriesResponse response);

        void onGetInvoiceEntriesFailure(String err);
    }

    public interface CreateInvoiceCallback {
        void onInvoiceItemSuccess(InvoiceEntryResponse response);

        void onCreateInvoiceFailure(String err);
    }

    public interface GetStockItemEntriesCallback {
        void onGetStockItemEntriesSuccess(GetStockItemEntriesResponse response);

        void onGetStockItemEntriesFailure(String err);
    }

    public interface CreateStockItemCallback {
        void onCreateStockItemSuccess(StockItemEntryResponse response);

        void onCreateStockItemFailure(String err);
    }

    public interface GetInventoryVoucherEntriesCallback {
        void onGetInventoryVoucherEntriesSuccess(GetInventoryVoucherEntriesResponse response);

        void onGetInventoryVoucherEntriesFailure(String err);
    }

    public interface CreateInventoryVoucherCallback {
        void onInventoryVoucherItemSuccess(InventoryVoucherEntryResponse response);

        void onCreateInventoryVoucherFailure(String err);
    }

    public interface GetAllJournalVoucherEntriesCallBack {
        /**
         * Gets only the entry list taken from GetJournalVoucherEntryResponse.
         */
        void onGetAllJournalVoucherEntriesSuccess(List<JournalVoucherEntry> entries);

        void onGetAllJournalVoucherEntriesFailure(String err, int errorCode);
    }

    public interface CreateJournalVoucherEntriesCallBack {
        void onCreateJournalVoucherEntriesSuccess(CreateJournalVoucherEntriesResponse response);

        void onCreateJournalVoucherEntriesFailure(String err, int errorCode);
    }

    // ---------------------------------------------------------------------------------------
    // Identity values sent with the calls
    // ---------------------------------------------------------------------------------------

    /**
     * The signed-in user's id, trimmed; null without a user.
     */
    public static String getUserId(User user) {
        // Trimming means an id stored with stray spaces is sent without them; a null user or a
        // null id gives null.
        return user != null && user.id != null ? user.id.trim() : null;
    }

    /**
     * The device id registered for the subscription (or, without one, the plain registration),
     * falling back to the device id kept in config when the registration has none.
     */
    public static String getDeviceId(Context context, String subscriptionId) {
        // A subscriptionId that Utils.isNotEmpty accepts picks the registration stored for that
        // subscription; null or empty picks the plain one. For example, "sub-1" looks up that
        // subscription's registration, while the null passed by assignUserToDemoCompany looks up
        // the plain one.
        Registration registration = Utils.isNotEmpty(subscriptionId)
                ? Registration.getRegistrationFromConfigInSubscription(context, subscriptionId)
                : Registration.getRegistrationFromConfig(context);
        String deviceId = registration != null && registration.deviceId != null ? registration.deviceId.trim() : null;
        // When the registration gives no usable id, the device id kept in config is used, also
        // trimmed when present; it can still be null.
        if (!Utils.isNotEmpty(deviceId)) {
            deviceId = LocalConfig.getDeviceId(context);
            if (deviceId != null) {
                deviceId = deviceId.trim();
            }
        }
        return deviceId;
    }

    /**
     * The Authorization header: the stored "user_token", or before one is stored the token the
     * sign-in put on the user.
     */
    private String getAuthorization() {
        // The stored token comes first and the login token is the fallback. getAuth tries the same
        // two sources in the opposite order, so when both exist the two headers carry different
        // tokens.
        String token = LocalConfig.getStringValue(context, "user_token");
        if (!Utils.isNotEmpty(token)) {
            token = getLoginToken();
        }
        return token;
    }

    /**
     * The legacy auth header: the user's login token, or the stored "user_token" when the user
     * carries none.
     */
    private String getAuth() {
        // The login token comes first here. When the user has none, the stored "user_token" is
        // used, which can also be null.
        String token = getLoginToken();
        if (!Utils.isNotEmpty(token)) {
            token = LocalConfig.getStringValue(context, "user_token");
        }
        return token;
    }

    private String getLoginToken() {
        User user = User.getCurrentUser(context);
        // Null when there is no current user or the user carries no token object.
        return user != null && user.userToken != null ? user.userToken.token : null;
    }

    private String currentUserId() {
        // Read again on each call, so a sign-in or sign-out applies to the next request.
        return getUserId(User.getCurrentUser(context));
    }

    private String deviceId(String subscriptionId) {
        return getDeviceId(context, subscriptionId);
    }

    private CompanyObject currentCompany() {
        return CompanyObject.getCurrCompany(context);
    }

    private static String subscriptionIdOf(CompanyObject company) {
        // The subscription id is trimmed like the user and device ids; the company id below is
        // not. A null company gives null for both.
        String subscriptionId = company != null ? company.realmGet$subscriptionId() : null;
        return subscriptionId != null ? subscriptionId.trim() : null;
    }

    private static String companyIdOf(CompanyObject company) {
        return company != null ? company.realmGet$companyId() : null;
    }

    // ---------------------------------------------------------------------------------------
    // Users and sign-in
    // ---------------------------------------------------------------------------------------

    public void signIn(SignInRequest request, final SignInCallback callback) {
        // Sends no token or identity values, only the path, VERSION, SOURCE and the request.
        enqueue(service.signIn(URL_SIGN_IN, VERSION, SOURCE, request),
                callback::successSignIn, callback::failureSignIn);
    }

    public void signUp(User user, final SignUpCallback callback) {
        // Like signIn, it sends no token; the user object is the whole body.
        enqueue(service.signUp(URL_SIGN_UP, VERSION, SOURCE, user),
                callback::successSignUp, callback::failureSignUp);
    }

    public void signOut(String subscriptionId, SignOutRequest request, final SignOutCallback callback) {
        // The subscription passed in, not the current company's, decides both the device id and
        // the subscription value sent.
        enqueue(service.signOut(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_SIGN_OUT, VERSION, SOURCE, request),
                callback::onSignOutSuccess, callback::onSignOutFailure);
    }

    public void forgotPassword(User user, final ForgotPasswordCallback callback) {
        // The status code of a failure is dropped; the callback gets only the message.
        enqueue(service.forgotPassword(URL_FORGOT_PASSWORD, VERSION, SOURCE, user),
                callback::successForgotPassword, (err, code) -> callback.failureForgotPassword(err));
    }

    public void checkIfUserExist(String email, final CheckIfUserExistCallback callback) {
        // Sends SOURCE but no VERSION and no token; only the email is sent as data.
        enqueue(service.checkIfUserExist(URL_USER_EXISTS, SOURCE, email),
                callback::onCheckIfUserExistSuccess, callback::onCheckIfUserExistFailure);
    }

    public void getIpAddress(final GetIpCallback callback) {
        enqueue(service.getIpAddress(URL_IP_ADDRESS, VERSION, SOURCE),
                callback::onGetIpSuccess, (err, code) -> callback.onGetIpFailure(err));
    }

    public void createToken(CreateTokenRequest request, final CreateTokenCallback callback) {
        // Uses getAuthorization only, so while no "user_token" is stored, the login token on the
        // current user is sent.
        enqueue(service.createToken(getAuthorization(), URL_CREATE_TOKEN, VERSION, SOURCE, request),
                callback::onCreateTokenSuccess, (err, code) -> callback.onCreateTokenFailure(err));
    }

    public void refreshToken(final RefreshTokenCallback callback) {
        // The same id goes out twice, as the header and as the request value. With no signed-in
        // user both are null.
        String userId = currentUserId();
        enqueue(service.refreshToken(getAuthorization(), userId, URL_REFRESH_TOKEN, VERSION, SOURCE, userId),
                response -> callback.onRefreshTokenSuccess(response != null ? response.token : null),
                callback::onRefreshTokenFailure);
    }

    public void sendOTP(String userId, final SendOTPCallback callback) {
        // The userId argument, not the signed-in user's id, goes in both the header and the
        // SendOTPRequest body.
        enqueue(service.sendOTP(getAuthorization(), userId, SOURCE, VERSION, new SendOTPRequest(userId)),
                callback::onSendOTPSuccess, callback::onSendOTPFailure);
    }

    public void verifyOtp(String userId, String otp, final VerifyOtpCallback callback) {
        // Built field by field from the two arguments and sent as the body.
        OtpVerification otpVerification = new OtpVerification();
        otpVerification.userId = userId;
        otpVerification.otp = otp;
        enqueue(service.verifyOtp(getAuthorization(), userId, URL_VERIFY_OTP, VERSION, SOURCE, otpVerification),
                callback::onVerifyOtpSuccess, callback::onVerifyOtpFailure);
    }

    public void getUser(String id, final GetUserCallback callback) {
        // The header user id falls back to the id being fetched while no user is signed in; the
        // subscription is the current company's.
        enqueue(service.getUser(getAuthorization(), userIdOr(id), subscriptionIdOf(currentCompany()),
                        URL_USER, VERSION, SOURCE, id),
                callback::successGetUser, (err, code) -> callback.failureGetUser(err));
    }

    public void getUserById(String id, final GetUserByIdCallback callback) {
        enqueue(service.getUserById(getAuthorization(), userIdOr(id), URL_USER_BY_ID, VERSION, SOURCE, id),
                callback::successGetUserById, (err, code) -> callback.failureGetUserById(err));
    }

    public void updateUser(String subscriptionId, User user, final UpdateUserCallback callback) {
        // A null user gives a null fallback id, and the null user is still passed on as the body.
        enqueue(service.updateUser(getAuthorization(), userIdOr(user != null ? user.id : null), subscriptionId,
                        URL_USER, VERSION, SOURCE, user),
                callback::successUpdateUser, callback::failureUpdateUser);
    }

    public void resendVerificationMail(User user, String subscriptionId, final ResendVerificationMailCallback callback) {
        // The device id is looked up for the subscription passed in, which is also sent as the
        // subscription value.
        enqueue(service.resendVerificationMail(getAuthorization(), userIdOr(user != null ? user.id : null),
                        deviceId(subscriptionId), subscriptionId, URL_RESEND_VERIFICATION, VERSION, SOURCE, user),
                callback::successResendVerification, (err, code) -> callback.failureResendVerification(err));
    }

    public void updatePartnerCode(User user, final UpdatePartnerCodeCallback callback) {
        // Sends no device or subscription value, only the user whose partner code is set.
        enqueue(service.updatePartnerCode(getAuthorization(), userIdOr(user != null ? user.id : null),
                        URL_PARTNER_CODE, VERSION, SOURCE, user),
                callback::successUpdatePartnerCode, callback::failureUpdatePartnerCode);
    }

    public void getPartner(String partnerCode, final GetPartnerCallback callback) {
        // The header id is the signed-in user's, with no fallback; partnerCode is the value looked
        // up.
        enqueue(service.getPartner(getAuthorization(), currentUserId(), URL_PARTNER, VERSION, SOURCE, partnerCode),
                callback::successGetPartner, (err, code) -> callback.failureGetPartner(err));
    }

    public void addReferralCode(String subscriptionId, User user, final AddReferralCodeCallBack callback) {
        // Like resendVerificationMail, it takes the subscription from the argument and the header
        // id from userIdOr.
        enqueue(service.addReferralCode(getAuthorization(), userIdOr(user != null ? user.id : null),
                        deviceId(subscriptionId), subscriptionId, URL_REFERRAL_CODE, VERSION, SOURCE, user),
                callback::onAddReferralCodeSuccess, (err, code) -> callback.onAddReferralCodeFailure(err));
    }

    public void getUsersByCompany(CompanyObject company, final GetUsersByCompanyCallback callback) {
        // The company passed in decides the device id and the subscription value. With a null
        // company both are null, and deviceId then uses the plain registration.
        String subscriptionId = subscriptionIdOf(company);
        String userId = currentUserId();
        enqueue(service.getUsersByCompany(getAuth(), getAuthorization(), userId, deviceId(subscriptionId), subscriptionId,
                        URL_COMPANY_USERS, VERSION, SOURCE, userId, companyIdOf(company)),
                callback::successGetUsersByCompany, callback::failureGetUsersByCompany);
    }

    public void invite(String userId, CompanyObject company, List<User> users, final InviteCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // The userId argument goes as a request value next to the company id; the header carries
        // the signed-in user.
        enqueue(service.invite(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_INVITE, VERSION, SOURCE, userId, companyIdOf(company), users),
                callback::successInvite, callback::failureInvite);
    }

    public void getUserOffer(String subscriptionId, final GetUserOffersCallback callback) {
        enqueue(service.getUserOffer(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_USER_OFFER, VERSION, SOURCE),
                callback::onGetUserOffersSuccess, (err, code) -> callback.onGetUserOffersFailure(err));
    }

    public void getInstallationInfo(User user, final GetInstallationInfoCallBack callback) {
        String subscriptionId = subscriptionIdOf(currentCompany());
        // Sends VERSION but no SOURCE and no subscription value. The user asked about is getUserId
        // of the argument, trimmed.
        enqueue(service.getInstallationInfo(getAuthorization(), currentUserId(), deviceId(subscriptionId), VERSION,
                        getUserId(user)),
                callback::onInstallationInfoSuccess, callback::onInstallationInfoFailure);
    }

    public void getUsersOfAManager(String userId, String managerId, CompanyObject company, final GetUserManagerCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // Three user ids travel here: the signed-in user in the header, and userId and managerId
        // as request values.
        enqueue(service.getManagerUsers(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        userId, managerId, companyIdOf(company), VERSION, SOURCE),
                callback::onGetUserManagerSuccess, callback::onGetUserManagerFailure);
    }

    public void getPossibleManagers(String ownUserId, String requestedUserId, CompanyObject company, final GetPossibleManagerCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // ownUserId and requestedUserId both go as request values, separate from the signed-in id
        // in the header.
        enqueue(service.getPossibleManagers(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        ownUserId, requestedUserId, companyIdOf(company), VERSION, SOURCE),
                callback::onGetPossibleManagerSuccess, callback::onGetPossibleManagerFailure);
    }

    public void reportIssueFeature(ReportIssueFeature reportIssueFeature, final ReportIssueFeatureCallback callback) {
        String userId = currentUserId();
        // The device id comes from the current company's subscription, though no subscription
        // value is sent.
        enqueue(service.reportIssueFeature(getAuthorization(), userId, deviceId(subscriptionIdOf(currentCompany())),
                        URL_REPORT_ISSUE, VERSION, SOURCE, userId, reportIssueFeature),
                callback::successReportIssueFeature, (err, code) -> callback.failureReportFeatureIssue(err));
    }

    /**
     * The header names the signed-in user; before the sign-in has stored one, the user the call is
     * about.
     */
    private String userIdOr(String fallbackUserId) {
        // With a signed-in user "u1", userIdOr("u2") gives "u1"; with no user it gives "u2", and
        // with neither it gives null.
        String userId = currentUserId();
        return userId != null ? userId : fallbackUserId;
    }

    // ---------------------------------------------------------------------------------------
    // Subscriptions, companies and permissions
    // ---------------------------------------------------------------------------------------

    public void getSubscriptionCompanies(String userId, final GetSubscriptionCompaniesCallback callback) {
        // The requested userId also stands in for the header while no user is signed in.
        enqueue(service.getSubscriptionCompanies(getAuth(), getAuthorization(), userIdOr(userId),
                        URL_SUBSCRIPTION_COMPANIES, VERSION, SOURCE, userId),
                callback::onGetSubscriptionCompaniesSuccess, callback::onGetSubscriptionCompaniesFailure);
    }

    public void getSubscription(String subscriptionId, final GetSubscriptionCallBack callback) {
        // subscriptionId is sent twice: as the subscription value of the request and as the
        // subscription asked about.
        enqueue(service.getSubscription(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_SUBSCRIPTION, VERSION, SOURCE, subscriptionId),
                callback::onGetSubscriptionSuccess, (err, code) -> callback.onGetSubscriptionFailure(err));
    }

    public void getAudit(String subscriptionId, final GetAuditCallback callback) {
        enqueue(service.getAudit(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_SUBSCRIPTION_AUDIT, VERSION, SOURCE, subscriptionId),
                callback::onGetAuditSuccess, (err, code) -> callback.onGetAuditFailure(err));
    }

    /**
     * The checkout session is asked for the subscription being bought.
     */
    public void getSessionId(String subscriptionId, final GetSessionIdCallback callback) {
        SessionIdRequest request = new SessionIdRequest();
        // The same id also goes as the subscription value; no device id is sent.
        request.id = subscriptionId;
        enqueue(service.getSessionId(getAuthorization(), currentUserId(), subscriptionId, URL_SESSION_ID, VERSION, SOURCE, request),
                callback::onGetSessionIdSuccess, (err, code) -> callback.onGetSessionIdFailure(err));
    }

    public void getAllPlans(String subscriptionId, final GetAllPlanCallback callback) {
        // Sends neither a path nor a company; the plans are asked for the given subscription.
        enqueue(service.getAllPlans(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId, VERSION, SOURCE),
                callback::onAllPlanSuccess, callback::onAllPlanFailure);
    }

    public void getCompanies(final GetCompaniesCallback callback) {
        String userId = currentUserId();
        // Sends no device or subscription value; the user id goes both as the header and as the
        // request value.
        enqueue(service.getCompanies(getAuth(), getAuthorization(), userId, URL_COMPANIES, VERSION, SOURCE, userId),
                callback::successGetCompanies, callback::failureGetCompanies);
    }

    public void getCompany(CompanyObject company, String userId, final GetCompanyCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // Sends REMINDER_VERSION, as updateCompany does, so reading and writing the company use
        // the same value.
        enqueue(service.getCompany(getAuth(), getAuthorization(), userIdOr(userId), deviceId(subscriptionId), subscriptionId,
                        URL_COMPANY, VERSION, SOURCE, userId, companyIdOf(company), REMINDER_VERSION),
                callback::onGetCompanySuccess, callback::onGetCompanyFailure);
    }

    public void updateCompany(CompanyObject company, final UpdateCompanyCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        String userId = currentUserId();
        // The company object itself is the body, and its subscription decides the device id.
        enqueue(service.updateCompany(getAuth(), getAuthorization(), userId, deviceId(subscriptionId), subscriptionId,
                        URL_COMPANY, VERSION, SOURCE, userId, REMINDER_VERSION, company),
                callback::successUpdateCompany, callback::failureUpdateCompany);
    }

    public void assignUserToDemoCompany(UserRole userRole, final AssignUserToDemoCompanyCallback callback) {
        // deviceId(null) uses the plain registration's device id, and no subscription value is
        // sent.
        enqueue(service.assignUserToDemoCompany(getAuthorization(), currentUserId(), deviceId(null),
                        URL_DEMO_COMPANY, VERSION, SOURCE, userRole),
                callback::successAssignUserToDemo, (err, code) -> callback.failureAssignUserToDemo(err));
    }

    public void getPermission(final CompanyObject company, String userId, final GetPermissionCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        enqueue(service.getPermission(getAuth(), getAuthorization(), userIdOr(userId), deviceId(subscriptionId), subscriptionId,
                        URL_PERMISSION, VERSION, SOURCE, companyIdOf(company), userId, PERMISSION_VERSION),
                userRole -> callback.successGetPermission(userRole, company), callback::failureGetPermission);
    }

    public void updatePermission(UserRole userRole, String userId, CompanyObject company, final UpdatePermissionCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // userId names the user whose permission changes; the header carries the signed-in user.
        enqueue(service.updatePermission(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_PERMISSION, VERSION, SOURCE, userId, companyIdOf(company), PERMISSION_VERSION, userRole),
                callback::successUpdatePermission, callback::failureUpdatePermission);
    }

    public void uploadImage(String subscriptionId, ImageUpload imageUpload, final UploadImageCallback callback) {
        // The image calls take the subscription directly instead of reading it from a company.
        enqueue(service.uploadImage(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_UPLOAD_IMAGE, VERSION, SOURCE, imageUpload),
                callback::successUploadImage, callback::failureUploadImage);
    }

    public void updateImage(String subscriptionId, ImageUpload imageUpload, final UpdateImageCallback callback) {
        enqueue(service.updateImage(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_UPDATE_IMAGE, VERSION, SOURCE, imageUpload),
                callback::successUpdateImage, callback::failureUpdateImage);
    }

    public void deleteImage(String type, CompanyObject company, final DeleteImageCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        String userId = currentUserId();
        // type tells which of the company's images to delete, and the user id goes both as the
        // header and as a request value.
        enqueue(service.deleteImage(getAuth(), getAuthorization(), userId, deviceId(subscriptionId), subscriptionId,
                        URL_DELETE_IMAGE, VERSION, SOURCE, type, companyIdOf(company), userId),
                callback::successDeleteImage, callback::failureDeleteImage);
    }

    // ---------------------------------------------------------------------------------------
    // Devices
    // ---------------------------------------------------------------------------------------

    public void registerDevice(Registration registration, final RegisterDeviceCallback callback) {
        // registration must not be null. Its userId stands in for the header while no user is
        // signed in.
        enqueue(service.registerDevice(getAuthorization(), userIdOr(registration.userId), URL_DEVICE, VERSION, SOURCE, registration),
                callback::successRegisterDevice, (err, code) -> callback.failureRegisterDevice(err));
    }

    /**
     * Success reports the registration that was sent, with the server's answer.
     */
    public void updateDevice(final Registration registration, final UpdateDeviceCallback callback) {
        // The registration's own device and subscription ids go out, not the ones found through
        // deviceId, so the update names exactly the device it carries. The device id is also sent
        // as the request value.
        enqueue(service.updateDevice(getAuthorization(), userIdOr(registration.userId), registration.deviceId,
                        registration.subscriptionId, URL_DEVICE, VERSION, SOURCE, registration.deviceId, registration),
                response -> callback.successUpdateDevice(registration, response),
                (err, code) -> callback.failureUpdateDevice(err));
    }

    public void registerDeviceInSubscription(Registration registration, final RegisterDeviceInSubscriptionCallback callback) {
        // Unlike registerDevice, a failure here keeps its status code.
        enqueue(service.registerDeviceInSubscription(getAuthorization(), userIdOr(registration.userId),
                        URL_DEVICE_IN_SUBSCRIPTION, VERSION, SOURCE, registration),
                callback::successRegisterDeviceInSubscription, callback::failureRegisterDeviceInSubscription);
    }

    public void updateDeviceInSubscription(final Registration registration, final UpdateDeviceInSubscriptionCallback callback) {
        // Like updateDevice, this sends the registration's own device and subscription ids and
        // hands the caller's registration back on success.
        enqueue(service.updateDeviceInSubscription(getAuthorization(), userIdOr(registration.userId), registration.deviceId,
                        registration.subscriptionId, URL_DEVICE_IN_SUBSCRIPTION, VERSION, SOURCE, registration.deviceId, registration),
                response -> callback.successUpdateDeviceInSubscription(registration, response),
                (err, code) -> callback.failureUpdateDeviceInSubscription(err));
    }

    public void getUserDevices(String userId, String subscriptionId, final GetUserDevicesCallBack callback) {
        // subscriptionId serves both for the device lookup and as the value sent with userId.
        enqueue(service.getUserDevices(getAuth(), getAuthorization(), userIdOr(userId), deviceId(subscriptionId), subscriptionId,
                        URL_USER_DEVICES, VERSION, SOURCE, userId, subscriptionId),
                callback::onGetUserDevicesSuccess, (err, code) -> callback.onGetUserDevicesFailure(err));
    }

    public void getDevices(String userId, String subscriptionId, final GetDevicesCallBack callback) {
        // Unlike getUserDevices, no device id is sent.
        enqueue(service.getDevices(getAuth(), getAuthorization(), userIdOr(userId), subscriptionId,
                        URL_DEVICES, VERSION, SOURCE, userId, subscriptionId),
                callback::onGetDevicesSuccess, (err, code) -> callback.onGetDevicesFailure(err));
    }

    public void deactivateDevice(String subscriptionId, DeactivateDeviceRequest request, final DeactivateDeviceCallBack callback) {
        // No device id value is sent with this call; the request body is passed through as given.
        enqueue(service.deactivateDevice(getAuth(), getAuthorization(), currentUserId(), subscriptionId,
                        URL_DEACTIVATE_DEVICE, VERSION, SOURCE, request),
                callback::onDeactivateDeviceSuccess, (err, code) -> callback.onDeactivateDeviceFailure(err));
    }

    public void getLatestAppVersion(final GetLatestAppVersionCallback callback) {
        // The device id comes from the current company's subscription.
        enqueue(service.getLatestAppVersion(getAuthorization(), currentUserId(), deviceId(subscriptionIdOf(currentCompany())),
                        URL_APP_VERSION, VERSION, SOURCE, APP_TYPE),
                callback::successGetLatestAppVersion, (err, code) -> callback.failureGetLatestAppVersion(err));
    }

    // ---------------------------------------------------------------------------------------
    // Day-book data
    // ---------------------------------------------------------------------------------------

    /**
     * updatedAt is the last day-book sync time of the company, roleUpdatedAt the time of the
     * stored role. Success also carries the server's clock from the answer's Date header.
     */
    public void getData(String userId, String companyId, String subscriptionId, long updatedAt, long roleUpdatedAt,
                        final GetDataCallback callback) {
        // Uses enqueueResponse rather than enqueue because the success needs the Date header as
        // well as the body.
        Call<GetDataResponse> call = service.getData(getAuth(), getAuthorization(), userIdOr(userId), deviceId(subscriptionId),
                subscriptionId, DATA_TIMEOUT_MILLIS, URL_DATA, VERSION, SOURCE, userId, companyId, updatedAt, roleUpdatedAt);
        enqueueResponse(call, response -> {
            // Headers.getDate gives null for a missing or unreadable Date header, and null is
            // passed on as is.
            Date serverDate = response.headers().getDate("Date");
            // The body is passed as is, so a 2xx answer without a body reaches onGetDataSuccess as
            // null.
            callback.onGetDataSuccess(response.body(), serverDate != null ? serverDate.getTime() : null);
        }, callback::onGetDataFailure);
    }

    public void parsingFails(StackTrace stackTrace, String companyId, final ParsingFailsCallback callback) {
        // The subscription comes from the stored company with that id. An unknown id gives null,
        // and then the plain registration's device id is used.
        String subscriptionId = subscriptionIdOf(CompanyObject.getCompanyByCompanyId(companyId));
        enqueue(service.parsingFails(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_PARSING_FAILS, VERSION, SOURCE, stackTrace, companyId),
                callback::successParsingFails, callback::failureParsingFails);
    }

    // ---------------------------------------------------------------------------------------
    // Files
    // ---------------------------------------------------------------------------------------

    /**
     * Downloads a file from its full address. The body is read off the main thread, and the
     * callback then gets it as a stream on the main thread.
     */
    public void getFileFromS3(final String url, final DownloadToS3CallBack callback) {
        // The Call is built on the calling thread but executed on BACKGROUND, where the whole body
        // can be read without blocking the main thread.
        final Call<ResponseBody> call = service.downloadFile(url, VERSION, SOURCE);
        BACKGROUND.execute(() -> {
            byte[] bytes = null;
            try {
                // execute blocks until the answer arrives, which is why this runs on BACKGROUND.
                Response<ResponseBody> response = call.execute();
                ResponseBody body = response.body();
                // A non-2xx answer or a missing body leaves bytes null, which ends in onFailure.
                if (response.isSuccessful() && body != null) {
                    try {
                        // The whole file is held in memory before the callback runs.
                        bytes = body.bytes();
                    } finally {
                        // Closing the body in finally frees the connection even when reading
                        // fails.
                        body.close();
                    }
                }
            } catch (Exception e) {
                // Any error, during the call or while reading, ends in onFailure.
                bytes = null;
            }
            final byte[] result = bytes;
            // The outcome goes to the main thread through deliver, since this code runs on
            // BACKGROUND.
            deliver(() -> {
                if (result != null) {
                    callback.onSuccess(new ByteArrayInputStream(result));
                } else {
                    callback.onFailure();
                }
            });
        });
    }

    /**
     * PUTs the file to a pre-signed address, with no app headers.
     */
    public void uploadToS3(String contentType, String url, File file, final UploadToS3CallBack callback) {
        // The file's bytes are read from disk when the request is written. A contentType that
        // MediaType.parse cannot read gives a null media type.
        RequestBody body = RequestBody.create(file, MediaType.parse(contentType));
        enqueue(service.uploadToS3(contentType, body, url),
                response -> callback.onSuccess(), (err, code) -> callback.onFailure());
    }

    public void getS3Url(CompanyObject company, Map<String, Object> queryParams, final GetS3UrlCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // queryParams are passed through unchanged, next to SOURCE and VERSION.
        enqueue(service.getS3Url(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        SOURCE, VERSION, queryParams),
                callback::onGetS3UrlSuccess, callback::onGetS3UrlFailure);
    }

    // ---------------------------------------------------------------------------------------
    // Banners, referrals, videos
    // ---------------------------------------------------------------------------------------

    /**
     * Banners for one page of the app; additionalProperties describe the asking screen for
     * analytics and are not sent.
     */
    public void getBannerList(String page, String slots, String versionCode, final GetBannerCallback callback,
                              Map<String, Object> additionalProperties) {
        // Every id comes from the current company at call time, not from the arguments.
        CompanyObject company = currentCompany();
        String subscriptionId = subscriptionIdOf(company);
        String userId = currentUserId();
        // The ids go in the request body as requestContext, not as the token and identity values
        // the other calls send.
        GetBannersRequest requestContext = new GetBannersRequest();
        requestContext.companyId = companyIdOf(company);
        requestContext.userId = userId;
        requestContext.subscriptionId = subscriptionId;
        BannerRequest request = new BannerRequest();
        request.requestContext = requestContext;
        // No banner-service secret is known to the app's own code, so none is sent.
        enqueue(service.getBannerList(BANNER_TENANT_ID, deviceId(subscriptionId), null, versionCode, APP_TYPE, userId,
                        JSON_CONTENT_TYPE, URL_BANNER + page, request, slots),
                callback::onGetBannerSuccess, callback::onGetBannerFailure);
    }

    public void getReferralCoupon(final GetReferralCouponCallback callback) {
        // Only the token and user id are sent, with no device or subscription value.
        enqueue(service.getReferralCoupon(getAuthorization(), currentUserId(), URL_REFERRAL_COUPON, VERSION, SOURCE),
                callback::onGetCouponSuccess, (err, code) -> callback.onGetCouponFailure(err));
    }

    public void getReferrals(String subscriptionId, String userId, final GetReferralsCallBack callback) {
        // The requested userId stands in for the header while no user is signed in.
        enqueue(service.getReferrals(getAuth(), getAuthorization(), userIdOr(userId), deviceId(subscriptionId), subscriptionId,
                        URL_REFERRALS, VERSION, SOURCE, userId),
                callback::onGetReferralsSuccess, (err, code) -> callback.onGetReferralsFailure(err));
    }

    public void getVideoIds(String subscriptionId, final GetAllVideoIdCallback callback) {
        // Failure keeps its status code, unlike the referral calls above.
        enqueue(service.getVideoIds(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_VIDEO_IDS, VERSION, SOURCE),
                callback::onAllVideosIdSuccess, callback::onAllVideoIdFailure);
    }

    public void getReferNEarnMainScreenData(CompanyObject company, final GetReferNEarnMainScreenDataCallBack callback) {
        String subscriptionId = subscriptionIdOf(company);
        String userId = currentUserId();
        // The company passed in decides the device id; the user id goes as the header and as the
        // request value.
        enqueue(service.getReferNEarnDetails(getAuthorization(), userId, deviceId(subscriptionId), subscriptionId,
                        userId, SOURCE, VERSION),
                callback::onSuccess, callback::onFailure);
    }

    public void getReferNEarnPendingReferralData(CompanyObject company, String status, long startDate, long endDate,
                                                 final GetReferNEarnPendingReferralDataCallBack callback) {
        String subscriptionId = subscriptionIdOf(company);
        String userId = currentUserId();
        // status, startDate and endDate are passed through unchanged, after the user id.
        enqueue(service.getPendingSuccessfulReferralDetails(getAuthorization(), userId, deviceId(subscriptionId), subscriptionId,
                        userId, status, startDate, endDate, SOURCE, VERSION),
                callback::onSuccess, callback::onFailure);
    }

    public void getReferNEarnRedeemHistoryData(CompanyObject company, long startDate, long endDate,
                                               final GetReferNEarnRedeemDataCallBack callback) {
        String subscriptionId = subscriptionIdOf(company);
        String userId = currentUserId();
        // Like the pending referral call, but without a status.
        enqueue(service.getRedeemHistoryDetails(getAuthorization(), userId, deviceId(subscriptionId), subscriptionId,
                        userId, startDate, endDate, SOURCE, VERSION),
                callback::onSuccess, callback::onFailure);
    }

    public void saveRedeemData(CompanyObject company, RedeemRequestResponse request, final PutRedeemRewardCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        String userId = currentUserId();
        // The redeem request is sent as the body, and the server's answer comes back in the same
        // type.
        enqueue(service.saveRedeemData(getAuthorization(), userId, deviceId(subscriptionId), subscriptionId,
                        userId, SOURCE, VERSION, request),
                callback::onSuccess, callback::onFailure);
    }

    // ---------------------------------------------------------------------------------------
    // Payments
    // ---------------------------------------------------------------------------------------

    public void sendMerchantInvoice(String subscriptionId, InvoiceMerchantPayment payment, final MerchantPaymentCallBack callback) {
        // The invoice payment goes as the body; the subscription comes from the argument.
        enqueue(service.sendMerchantInvoice(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_MERCHANT_INVOICE, VERSION, SOURCE, payment),
                callback::onMerchantPaymentSuccess, callback::onMerchantPaymentFailure);
    }

    public void getMerchantPaymentLink(String subscriptionId, OutstandingMerchantPayment payment, final MerchantPaymentCallBack callback) {
        // Same values as sendMerchantInvoice, but for an outstanding payment under the other
        // merchant path.
        enqueue(service.getMerchantPaymentLink(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_MERCHANT_OUTSTANDING, VERSION, SOURCE, payment),
                callback::onMerchantPaymentSuccess, callback::onMerchantPaymentFailure);
    }

    public void createOrderPaymentLink(OrderPayment orderPayment, final GetPaymentLinkCallback callback) {
        // The order payment calls take the current company's subscription, not an argument.
        String subscriptionId = subscriptionIdOf(currentCompany());
        enqueue(service.createOrderPaymentLink(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        orderPayment, VERSION, SOURCE),
                callback::onGetPaymentLinkSuccess, callback::onGetPaymentLinkFailure);
    }

    public void getPaymentLinkGeneratedStatus(String payId, final GetOrderCreatedStatusCallBack callback) {
        String subscriptionId = subscriptionIdOf(currentCompany());
        // payId names the payment link whose status is asked.
        enqueue(service.getOrderPaymentLinkStatus(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        payId, VERSION, SOURCE),
                callback::onOrderCreatedStatusSuccess, callback::onOrderCreatedStatusFailure);
    }

    public void cancelOrderPaymentLink(String payId, final CancelOrderCreatedCallBack callback) {
        String subscriptionId = subscriptionIdOf(currentCompany());
        // The body is a newly made CancelRequest with no fields set here.
        enqueue(service.cancelOrderPaymentLink(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        payId, new CancelRequest(), VERSION, SOURCE),
                callback::onCancelOrderCreatedSuccess, callback::onCancelOrderCreatedFailure);
    }

    public void getGstInfo(String subscriptionId, String gstNumber, final GenericResponseCallback<GSTResponse> callback) {
        // Success gets the parsed GSTResponse; failure gets message and code.
        enqueue(service.getGstInfo(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_GST_INFO, VERSION, SOURCE, gstNumber),
                callback::onSuccess, callback::onFailure);
    }

    public void getPaymentCollections(PaymentCollectionRequest request, final GenericResponseCallback<PaymentCollectionResponse> callback) {
        String subscriptionId = subscriptionIdOf(currentCompany());
        // The request object carries the filters; the identity values come from the current
        // company.
        enqueue(service.getPaymentCollections(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        VERSION, SOURCE, request),
                callback::onSuccess, callback::onFailure);
    }

    public void getPaymentDetail(CompanyObject company, String payId, final GenericResponseCallback<PaymentDetailResponse> callback) {
        String subscriptionId = subscriptionIdOf(company);
        // Takes the company as an argument, unlike the two order payment calls above.
        enqueue(service.getPaymentDetails(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        payId, VERSION, SOURCE),
                callback::onSuccess, callback::onFailure);
    }

    // ---------------------------------------------------------------------------------------
    // Reminders and auto-share
    // ---------------------------------------------------------------------------------------

    public void sendMultipleReminders(String subscriptionId, OutstandingReminderRequest request, final ReminderMailCallback callback) {
        // The request carries the reminders; the subscription comes from the argument.
        enqueue(service.sendMultipleReminders(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_MULTIPLE_REMINDERS, VERSION, SOURCE, request),
                callback::onReminderMailSuccess, callback::onReminderMailError);
    }

    /**
     * The server answers with the company, whose reminder settings are then off.
     */
    public void disableAutoReminderSettings(CompanyObject company, final GetCompanyCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // Answers through GetCompanyCallback, so the caller receives the company the server
        // returns.
        enqueue(service.disableAutoReminderSettings(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        VERSION, SOURCE, companyIdOf(company)),
                callback::onGetCompanySuccess, callback::onGetCompanyFailure);
    }

    public void getRecentInvalidContacts(CompanyObject company, long lastSyncTime, final GetRecentInvalidContactsCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // lastSyncTime is passed through unchanged next to the company id.
        enqueue(service.getRecentInvalidContacts(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        VERSION, SOURCE, companyIdOf(company), lastSyncTime),
                callback::onGetRecentInvalidContactsSuccess, callback::onGetRecentInvalidContactsFailure);
    }

    public void getAllLedgerReminderSettings(CompanyObject company, boolean allSettings, final GetAllLedgerSettingsCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // allSettings is passed through unchanged.
        enqueue(service.getAllLedgerReminderSettings(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        VERSION, SOURCE, companyIdOf(company), allSettings),
                callback::onAllLedgerSettingsSuccess, callback::onAllLedgerSettingsFailure);
    }

    /**
     * Saves the company's auto-reminder settings; the server answers with the updated company.
     */
    public void setAllLedgerReminderSettings(CompanyObject company, AutoReminderDetail detail, final GetCompanyCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        enqueue(service.setAllLedgerReminderSettings(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        VERSION, SOURCE, companyIdOf(company), detail),
                callback::onGetCompanySuccess, callback::onGetCompanyFailure);
    }

    public void getAutoReminderJobs(CompanyObject company, long startDate, long endDate, final GetAutoReminderJobsCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        enqueue(service.getAutoReminderJobs(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        VERSION, SOURCE, companyIdOf(company), startDate, endDate),
                response -> callback.onGetAutoReminderJobSuccess(response != null ? response.autoReminderJobs : null),
                callback::onGetAutoReminderJobsFailure);
    }

    public void getAutoShareSetting(CompanyObject company, final AutoShareSettingCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // The auto-share calls send VERSION but no SOURCE.
        enqueue(service.getAutoShareSetting(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        VERSION, companyIdOf(company)),
                callback::onGetAutoShareSettingSuccess, (err, code) -> callback.onGetAutoShareSettingFailure(err));
    }

    /**
     * The auto-share setting of the current company.
     */
    public void getInvoiceAutoShareSetting(final AutoShareSettingCallback callback) {
        // Same call with the current company; with no current company the ids sent are null.
        getAutoShareSetting(currentCompany(), callback);
    }

    public void updateAutoShareSetting(CompanyObject company, String status, final UpdateAutoShareSettingCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // status is sent as given. The answer body is ignored, and a failure keeps only the
        // message.
        enqueue(service.updateAutoShareSetting(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        status, VERSION, companyIdOf(company)),
                response -> callback.onUpdateSuccess(), (err, code) -> callback.onUpdateFailure(err));
    }

    /**
     * Turns invoice auto-sharing on for the current company.
     */
    public void enableInvoiceAutoSharing(final UpdateAutoShareSettingCallback callback) {
        updateAutoShareSetting(currentCompany(), AUTO_SHARE_ENABLE, callback);
    }

    /**
     * The current company's auto-share history; queryMap holds the page, filters and dates. The
     * share status of each listed invoice is also kept in the local status cache.
     */
    public void getAutoShareHistory(Map<String, Object> queryMap, final AutoShareHistoryCallback callback) {
        CompanyObject company = currentCompany();
        String subscriptionId = subscriptionIdOf(company);
        // Copied so the added keys do not change the caller's map. Any companyId, version or
        // source the caller put in is overwritten.
        Map<String, Object> params = new HashMap<>(queryMap);
        params.put("companyId", companyIdOf(company));
        params.put("version", VERSION);
        params.put("source", SOURCE);
        enqueue(service.getAutoShareHistory(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId, params),
                response -> {
                    // Caching only queues the write on BACKGROUND, so the callback can run before
                    // the cache is updated.
                    cacheAutoShareStatuses(response);
                    callback.onGetAutoShareHistorySuccess(response);
                },
                (err, code) -> callback.onGetAutoShareHistoryFailure(err));
    }

    private void cacheAutoShareStatuses(AutoShareHistoryResponse response) {
        // Nothing is cached for a missing answer, missing data or a missing cache.
        if (response == null || response.data == null || invoiceAutoShareStatusCache == null) {
            return;
        }
        final List<AutoShareHistory> records = new ArrayList<>();
        // The records of every data entry are put into one list; null entries and null record
        // lists are skipped.
        for (AutoShareHistoryData data : response.data) {
            if (data != null && data.records != null) {
                records.addAll(data.records);
            }
        }
        // An empty list skips the hop to BACKGROUND.
        if (!records.isEmpty()) {
            // The list is built on this thread and not changed afterwards, and the BACKGROUND task
            // only reads it.
            BACKGROUND.execute(() -> invoiceAutoShareStatusCache.insertAutoShareStatusForInvoice(records));
        }
    }

    public void getPartyDetails(CompanyObject company, final GetPartyDetailCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // Sends VERSION and the company id, but no SOURCE.
        enqueue(service.getPartyDetails(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        VERSION, companyIdOf(company)),
                callback::onGetPartyDetailSuccess, (err, code) -> callback.onGetPartyDetailFailure(err));
    }

    /**
     * Updates contacts of the current company's ledgers.
     */
    public void updatePartyDetails(List<UpdatePartyDetailsRequest> requests, final UpdatePartyDetailsCallback callback) {
        CompanyObject company = currentCompany();
        String subscriptionId = subscriptionIdOf(company);
        // The request list is the body; a failure keeps its status code.
        enqueue(service.updatePartyDetails(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        VERSION, SOURCE, companyIdOf(company), requests),
                callback::onUpdatePartyDetailsSuccess, callback::onUpdatePartyDetailsFailure);
    }

    /**
     * The SMS templates the server offers to the current company.
     */
    public void getAvailableSMSTemplates(final GenericResponseCallback<List<SMSTemplate>> callback) {
        CompanyObject company = currentCompany();
        String subscriptionId = subscriptionIdOf(company);
        // Sends SMS_TEMPLATE_TYPE as the template type; the parsed list goes to the callback
        // unchanged.
        enqueue(service.getAvailableSMSTemplates(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        companyIdOf(company), VERSION, SMS_TEMPLATE_TYPE),
                callback::onSuccess, callback::onFailure);
    }

    /**
     * The invoice auto-share FAQ items, unwrapped from the answer's "content".
     */
    public void getInvoiceAutoShareFaqs(final GenericResponseCallback<List<FaqData>> callback) {
        CompanyObject company = currentCompany();
        String subscriptionId = subscriptionIdOf(company);
        enqueue(service.getInvoiceAutoShareFaqs(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        companyIdOf(company), VERSION),
                (FaqResponseModel response) -> callback.onSuccess(response != null ? response.getContent() : null),
                callback::onFailure);
    }

    public void whatsAppOptIn(CompanyObject company, WhatsAppOptInRequest request, final GenericResponseCallback<CommonResponse> callback) {
        String subscriptionId = subscriptionIdOf(company);
        // The request carries the contacts; the company passed in decides the device id and
        // subscription.
        enqueue(service.updateWhatsAppOptInContacts(getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        SOURCE, VERSION, request),
                callback::onSuccess, callback::onFailure);
    }

    /**
     * Mails the signed-in user the desktop connector's download link and set-up steps.
     */
    public void sendDownloadLinkOnMail(final GenericResponseCallback<CommonResponse> callback) {
        // Sends only the token, the user id and VERSION.
        enqueue(service.sendDownloadLinkOnMail(getAuthorization(), currentUserId(), VERSION),
                callback::onSuccess, callback::onFailure);
    }

    // ---------------------------------------------------------------------------------------
    // App settings
    // ---------------------------------------------------------------------------------------

    /**
     * The server's settings of the entity for the current user and company.
     */
    public void getSettingsForEntity(SettingEntity entity, final GenericResponseCallback<List<SettingModel>> callback) {
        String subscriptionId = subscriptionIdOf(currentCompany());
        String userId = currentUserId();
        // The company id comes from getCurrCompanyId, while the subscription comes from
        // getCurrCompany; both describe the current company.
        enqueue(service.getAppSettingsForEntity(getAuthorization(), userId, deviceId(subscriptionId), entity.getEntityName(),
                        VERSION, userId, CompanyObject.getCurrCompanyId(context)),
                callback::onSuccess, callback::onFailure);
    }

    public void updateSettingsForEntity(SettingEntity entity, List<SettingModel> settings, String companyId,
                                        final GenericResponseCallback<List<SettingModel>> callback) {
        // The company comes from the companyId argument, so settings can be saved for a company
        // that is not the current one.
        String subscriptionId = subscriptionIdOf(CompanyObject.getCompanyByCompanyId(companyId));
        String userId = currentUserId();
        enqueue(service.updateAppSettingsForEntity(getAuthorization(), userId, deviceId(subscriptionId), entity.getEntityName(),
                        VERSION, userId, companyId, settings),
                callback::onSuccess, callback::onFailure);
    }

    // ---------------------------------------------------------------------------------------
    // Follow-ups and check-in/check-out
    // ---------------------------------------------------------------------------------------

    public void getFollowUps(CompanyObject company, Map<String, Object> params, final GetFollowUpCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // params go through unchanged; the company id is passed separately, taken from the
        // company.
        enqueue(service.getFollowUps(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        companyIdOf(company), VERSION, SOURCE, params),
                callback::onFollowUpSuccess, callback::onFollowUpFailure);
    }

    public void getUserFollowUps(CompanyObject company, Map<String, Object> params, final GetFollowUpCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // Same values as getFollowUps, sent to the user-level follow-up method of ElveZaApiv2.
        enqueue(service.getUserFollowUps(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        companyIdOf(company), VERSION, SOURCE, params),
                callback::onFollowUpSuccess, callback::onFollowUpFailure);
    }

    public void createFollowUp(String subscriptionId, Followup followUp, final CreateFollowUpCallBack callback) {
        // Create and update share URL_FOLLOW_UP; the ElveZaApiv2 method decides which request is
        // made.
        enqueue(service.createFollowUp(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_FOLLOW_UP, VERSION, SOURCE, followUp),
                callback::onCreateFollowUpSuccess, callback::onCreateFollowUpFailure);
    }

    public void updateFollowUp(String subscriptionId, Followup followUp, final UpdateFollowUpCallBack callback) {
        enqueue(service.updateFollowUp(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_FOLLOW_UP, VERSION, SOURCE, followUp),
                callback::onUpdateFollowUpSuccess, callback::onUpdateFollowUpFailure);
    }

    /**
     * Sets a follow-up's status (params hold its id, status and company); success reports the
     * status that was set.
     */
    public void updateFollowupStatus(String subscriptionId, Map<String, Object> params, final String status,
                                     final DeleteFollowUpCallBack callback) {
        // status is not sent; it only goes back to the callback, so the caller must pass the same
        // status it put into params.
        enqueue(service.updateFollowupStatus(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_FOLLOW_UP, VERSION, SOURCE, params),
                response -> callback.onDeleteFollowUpSuccess(status, response), callback::onDeleteFollowUpFailure);
    }

    public void getLedgerCheckInOutDetails(CompanyObject company, String ledgerName, long startDate, long endDate,
                                           final GetLedgerCheckInOutListCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // ledgerName, startDate and endDate are passed through unchanged next to the company id.
        enqueue(service.getLedgerCheckInOutDetails(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId),
                        subscriptionId, URL_LEDGER_CHECK_IN_OUT, VERSION, SOURCE, companyIdOf(company), ledgerName, startDate, endDate),
                callback::onLedgerCheckInOutListSuccess, callback::onLedgerCheckInOutListFailure);
    }

    public void getMeetingDetails(CompanyObject company, String ledgerName, long startDate, long endDate,
                                  final GetMeetingsDetailsCallBack callback) {
        String subscriptionId = subscriptionIdOf(company);
        // Same values as the check-in list, under the meetings path; a failure keeps only the
        // message.
        enqueue(service.getMeetingsDetails(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId),
                        subscriptionId, URL_LEDGER_MEETINGS, VERSION, SOURCE, companyIdOf(company), ledgerName, startDate, endDate),
                callback::onGetMeetingsDetailsSuccess, (err, code) -> callback.onGetMeetingsDetailsFailure(err));
    }

    /**
     * Check-ins and check-outs of one user of the company.
     */
    public void getPunchInPunchOutDetail(String userId, CompanyObject company, long startDate, long endDate,
                                         final GetPunchInOutDetailCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // userId names the user whose records are asked for; the header carries the signed-in
        // user.
        enqueue(service.getPunchInPunchOutMonthlyDetails(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId),
                        subscriptionId, URL_USER_PUNCH_IN_OUT, VERSION, SOURCE, userId, companyIdOf(company), startDate, endDate),
                callback::onGetPunchInOutDetailSuccess, (err, code) -> callback.onGetPunchInOutDetailFailure(err));
    }

    public void getPunchInPunchOutDetails(CompanyObject company, long startDate, long endDate,
                                          final GetPunchInOutReportCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // Covers all users of the company over the range, so no user id is sent as a value.
        enqueue(service.getPunchInPunchOutDetails(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId),
                        subscriptionId, URL_PUNCH_IN_OUT_REPORT, VERSION, SOURCE, companyIdOf(company), startDate, endDate),
                callback::onGetPunchInOutReportSuccess, (err, code) -> callback.onGetPunchInOutReportFailure(err));
    }

    public void getUsersMeetingByCompany(CompanyObject company, long startDate, long endDate,
                                         final GetAllUserMeetingCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // Failure keeps its status code, unlike the report call above.
        enqueue(service.getUsersMeetingByCompany(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId),
                        subscriptionId, URL_USERS_MEETING, VERSION, SOURCE, companyIdOf(company), startDate, endDate),
                callback::onAllUserMeetingSuccess, callback::onAllUserMeetingFailure);
    }

    public void savePunchInPunchOut(String subscriptionId, PunchInOut punchInOut, final SavePunchInOutCallback callback) {
        // The PunchInOut is the body, and the saved record comes back to the callback.
        enqueue(service.savePunchInPunchOut(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_PUNCH_IN_OUT, VERSION, SOURCE, punchInOut),
                callback::onSavePunchInOutSuccess, (err, code) -> callback.onSavePunchInOutFailure(err));
    }

    // ---------------------------------------------------------------------------------------
    // Data-entry uploads and downloads
    // ---------------------------------------------------------------------------------------

    public void getTransactionEntries(CompanyObject company, long createdServerUpdatedAt, final GetTransactionEntriesCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // The offset is fixed at 0 and the size at ENTRIES_PAGE_SIZE, so between requests only the
        // company and createdServerUpdatedAt change.
        enqueue(service.getTransactionEntries(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        companyIdOf(company), VERSION, SOURCE, createdServerUpdatedAt, 0, ENTRIES_PAGE_SIZE, GET_ENTRIES_VERSION, false),
                callback::onGetTransactionEntriesSuccess, (err, code) -> callback.onGetTransactionEntriesFailure(err));
    }

    public void uploadTransactionEntries(String subscriptionId, TransactionEntryRequest request, final UploadTransactionEntriesCallback callback) {
        // Also sends the app's version code from Utils.getVersionCode.
        enqueue(service.uploadTransactionEntries(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_UPLOAD_TRANSACTION_ENTRIES, VERSION, SOURCE, Utils.getVersionCode(context), request),
                callback::onUploadTransactionEntriesSuccess, (err, code) -> callback.onUploadTransactionEntriesFailure(err));
    }

    /**
     * shouldShrinkGetLimit asks for the smaller page size.
     */
    public void getOrderEntries(CompanyObject company, long createdServerUpdatedAt, boolean shouldShrinkGetLimit,
                                final GetOrderEntriesCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // For example, true asks for 50 entries and false for 200.
        int limit = shouldShrinkGetLimit ? ENTRIES_SHRUNK_PAGE_SIZE : ENTRIES_PAGE_SIZE;
        enqueue(service.getOrderEntries(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        companyIdOf(company), VERSION, SOURCE, createdServerUpdatedAt, 0, limit, GET_ENTRIES_VERSION, false),
                callback::onGetOrderEntriesSuccess, (err, code) -> callback.onGetOrderEntriesFailure(err));
    }

    public void uploadOrderEntries(String subscriptionId, OrderEntryRequest request, final UploadOrderEntriesCallback callback) {
        // Like the transaction upload, it sends the app's version code with the request.
        enqueue(service.uploadOrderEntries(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_UPLOAD_ORDER_ENTRIES, VERSION, SOURCE, Utils.getVersionCode(context), request),
                callback::onUploadOrderEntriesSuccess, (err, code) -> callback.onUploadOrderEntriesFailure(err));
    }

    public void updateQuotationEntry(String subscriptionId, UpdateQuotationRequest request, final UpdateQuotationCallback callback) {
        // The quotation request is sent as the body; a failure keeps only the message.
        enqueue(service.updateQuotationEntries(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_UPDATE_QUOTATION, VERSION, SOURCE, request),
                callback::onUpdateQuotationSuccess, (err, code) -> callback.onUpdateQuotationFailure(err));
    }

    public void getAllLedgerEntries(CompanyObject company, long createdServerUpdatedAt, final GetLedgerEntriesCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // Same paging values as the other entry downloads: offset 0 and ENTRIES_PAGE_SIZE.
        enqueue(service.getLedgerEntries(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        companyIdOf(company), VERSION, SOURCE, createdServerUpdatedAt, 0, ENTRIES_PAGE_SIZE, GET_ENTRIES_VERSION, false),
                callback::onGetLedgerEntriesSuccess, (err, code) -> callback.onGetLedgerEntriesFailure(err));
    }

    public void createLedger(String subscriptionId, LedgerEntryRequest request, final CreateLedgerCallback callback) {
        // The ledger request is sent as the body under URL_CREATE_LEDGER.
        enqueue(service.createLedger(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_CREATE_LEDGER, VERSION, SOURCE, request),
                callback::onCreateLedgerSuccess, (err, code) -> callback.onCreateLedgerFailure(err));
    }

    public void getAllInvoiceEntries(CompanyObject company, long createdServerUpdatedAt, final GetInvoiceEntriesCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // Same paging values as the other entry downloads.
        enqueue(service.getInvoiceEntries(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        companyIdOf(company), VERSION, SOURCE, createdServerUpdatedAt, 0, ENTRIES_PAGE_SIZE, GET_ENTRIES_VERSION, false),
                callback::onGetInvoiceEntriesSuccess, (err, code) -> callback.onGetInvoiceEntriesFailure(err));
    }

    public void createInvoiceEntry(String subscriptionId, InvoiceEntryRequest request, final CreateInvoiceCallback callback) {
        // Success goes to onInvoiceItemSuccess with the parsed InvoiceEntryResponse.
        enqueue(service.createInvoice(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_CREATE_INVOICE, VERSION, SOURCE, request),
                callback::onInvoiceItemSuccess, (err, code) -> callback.onCreateInvoiceFailure(err));
    }

    public void getAllStockItemEntries(CompanyObject company, long createdServerUpdatedAt, final GetStockItemEntriesCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // Same paging values as the other entry downloads.
        enqueue(service.getStockItemEntries(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        companyIdOf(company), VERSION, SOURCE, createdServerUpdatedAt, 0, ENTRIES_PAGE_SIZE, GET_ENTRIES_VERSION, false),
                callback::onGetStockItemEntriesSuccess, (err, code) -> callback.onGetStockItemEntriesFailure(err));
    }

    public void createStockItem(String subscriptionId, StockItemEntryRequest request, final CreateStockItemCallback callback) {
        // The stock item request is sent as the body under URL_CREATE_STOCK_ITEM.
        enqueue(service.createStockItem(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_CREATE_STOCK_ITEM, VERSION, SOURCE, request),
                callback::onCreateStockItemSuccess, (err, code) -> callback.onCreateStockItemFailure(err));
    }

    public void getAllInventoryVoucherEntries(CompanyObject company, long createdServerUpdatedAt,
                                              final GetInventoryVoucherEntriesCallback callback) {
        String subscriptionId = subscriptionIdOf(company);
        // Same paging values as the other entry downloads.
        enqueue(service.getInventoryVoucherEntries(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        companyIdOf(company), VERSION, SOURCE, createdServerUpdatedAt, 0, ENTRIES_PAGE_SIZE, GET_ENTRIES_VERSION, false),
                callback::onGetInventoryVoucherEntriesSuccess, (err, code) -> callback.onGetInventoryVoucherEntriesFailure(err));
    }

    public void createInventoryVoucherEntry(String subscriptionId, InventoryVoucherEntryRequest request,
                                            final CreateInventoryVoucherCallback callback) {
        // Success goes to onInventoryVoucherItemSuccess with the parsed answer.
        enqueue(service.createInventoryVoucher(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        URL_CREATE_INVENTORY_VOUCHER, VERSION, SOURCE, request),
                callback::onInventoryVoucherItemSuccess, (err, code) -> callback.onCreateInventoryVoucherFailure(err));
    }

    public void getAllJournalVoucherEntries(CompanyObject company, long createdServerUpdatedAt,
                                            final GetAllJournalVoucherEntriesCallBack callback) {
        String subscriptionId = subscriptionIdOf(company);
        enqueue(service.getAllJournalVoucherEntries(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        companyIdOf(company), VERSION, SOURCE, 0, createdServerUpdatedAt, ENTRIES_PAGE_SIZE, GET_ENTRIES_VERSION, false),
                (GetJournalVoucherEntryResponse response) ->
                        callback.onGetAllJournalVoucherEntriesSuccess(response != null ? response.getEntries() : null),
                callback::onGetAllJournalVoucherEntriesFailure);
    }

    public void createJournalVoucherEntries(String subscriptionId, CreateJournalVoucherEntriesRequest request,
                                            final CreateJournalVoucherEntriesCallBack callback) {
        // No path is passed, so this is not one of the @Url calls.
        enqueue(service.createJournalVoucherEntries(getAuth(), getAuthorization(), currentUserId(), deviceId(subscriptionId), subscriptionId,
                        VERSION, SOURCE, request),
                callback::onCreateJournalVoucherEntriesSuccess, callback::onCreateJournalVoucherEntriesFailure);
    }

    // ---------------------------------------------------------------------------------------
    // Sending and answering
    // ---------------------------------------------------------------------------------------

    private interface OnSuccess<T> {
        void onSuccess(T body);
    }

    private interface OnResponse<T> {
        /**
         * Gets the whole Response, for callers that need headers as well as the body.
         */
        void onResponse(Response<T> response);
    }

    private interface OnFailure {
        void onFailure(String message, int code);
    }

    private <T> void enqueue(Call<T> call, final OnSuccess<T> onSuccess, final OnFailure onFailure) {
        // For callers that need only the body. A 2xx answer without a body passes null to
        // onSuccess.
        enqueueResponse(call, response -> onSuccess.onSuccess(response.body()), onFailure);
    }

    /**
     * A 2xx answer goes to onResponse; any other status goes to onFailure with the server's
     * message and that status. When no answer arrives, onFailure gets
     * 500 with a message saying the server could not be reached.
     */
    private <T> void enqueueResponse(Call<T> call, final OnResponse<T> onResponse, final OnFailure onFailure) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, final Response<T> response) {
                // isSuccessful means a status from 200 to 299; every other status, redirects
                // included, goes to onFailure.
                if (response.isSuccessful()) {
                    deliver(() -> onResponse.onResponse(response));
                } else {
                    // Code and message are read here, before the hop to the main thread. A 401
                    // reaches onFailure as code 401 with the server's message.
                    final int code = response.code();
                    final String message = errorMessage(response);
                    deliver(() -> onFailure.onFailure(message, code));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Transport failures share the code 500 with real server errors, and the message
                // tells them apart: an unresolved host gives the no-internet text, anything else
                // the unreachable text.
                final String message = t instanceof UnknownHostException ? MESSAGE_NO_INTERNET : MESSAGE_SERVER_UNREACHABLE;
                deliver(() -> onFailure.onFailure(message, 500));
            }
        });
    }

    private static String errorMessage(Response<?> response) {
        // Utils turns the error body into text, with MESSAGE_SERVER_UNREACHABLE passed as the
        // default.
        return Utils.formatErrorMessage(response.errorBody(), MESSAGE_SERVER_UNREACHABLE);
    }

    /**
     * Callers touch views and LiveData, so answers run on the main thread.
     */
    private void deliver(Runnable runnable) {
        // On Android, Retrofit normally calls back on the main thread, so this usually runs at
        // once. The post covers BACKGROUND and any other thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
