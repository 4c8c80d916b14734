/*
 * Holds the names under which user actions are logged to analytics, as public static final String
 * fields on the outer class and in nested static classes grouped by feature. Callers pass these
 * fields instead of typing literals, so each event name is spelled in one place. Nothing here
 * holds state or needs a call order. Each field is a compile-time constant that javac copies into
 * every class that reads it, so a changed value reaches a caller only after that caller is
 * rebuilt. Several values repeat across groups, so the value alone does not always show which
 * constant produced it.
 */
package in.elveza.analytics;

/**
 * Provides event name constants used for analytics logging.
 */
public class AnalyticsEvents {

    //OnBoarding events

    public static final String SIGN_IN = "SignIn";
    /**
     * The outer-class fields are read as AnalyticsEvents.NAME, while the nested groups are read as
     * AnalyticsEvents.Group.NAME, so moving a field between them changes every reference.
     */
    public static final String FORGOT_PASSWORD = "ForgotPassword";
    public static final String LOGIN_MOBILE = "LoginMobile";
    public static final String NEW_SIGN_UP = "NewSignUp";
    public static final String OTP_RESENT = "OtpResent";
    /**
     * SIGN_UP and NEW_SIGN_UP hold different strings, so the two are logged as separate events
     * even though both names contain sign up.
     */
    public static final String SIGN_UP = "SignUp";
    public static final String COMPANY_ROLE = "CompanyRole";
    public static final String TEAM_SIZE = "TeamSize";
    public static final String BUSINESS_LINE= "BusinessLine";
    public static final String OTP_VERIFICATION = "OtpVerification";
    public static final String SIGN_UP_COMPLETE = "SignUpComplete";
    public static final String START_PROFILE = "StartProfile";


    //for signinflow
    public static final String SIGN_IN_FLOW = "SignInFlow";
    /**
     * The outer-class fields in this block and those above are grouped only by comments, so the
     * Java compiler keeps the field names unique but not the values.
     */
    public static final String CLOSE_BUTTON = "CloseButton";
    public static final String ENTERED_EMAIL = "EnteredEmail";
    public static final String SEND_RESET_LINK = "SendResetLink";
    public static final String RESET_LINK_SENT = "ResetLinkSent";
    public static final String TRY_AGAIN = "TryAgain";
    public static final String SIGN_IN_AGAIN = "SignInAgain";
    public static final String HELP = "Help";
    public static final String COMPLETE_SETUP = "CompleteSetup";

    //Common Events
    public static final String BACK_BUTTON = "BackButton";
    public static final String CANCEL = "Cancel";
    public static final String DONT_CANCEL = "DontCancel";
    public static final String SUBMIT = "Submit";
    public static final String CONFIRM = "Confirm";
    public static final String CALL_SUPPORT = "CallSupport";
    public static final String SHARE = "Share";
    public static final String PRINT = "Print";
    /**
     * Holds "Settings", the same text as AutoShareEvents.SETTINGS, so both constants log the same
     * event name.
     */
    public static final String SETTINGS = "Settings";
    public static final String SETTING_SELECTED = "SettingSelected";
    /**
     * The value keeps a lowercase v, and String.equals is case-sensitive, so a caller that
     * compares names must use this exact spelling.
     */
    public static final String SCREENVIEW = "Screenview";
    public static final String SEARCH_BUTTON = "SearchButton";
    /**
     * AutoShareEvents.IAS_NOTIFICATION_ADD_CONTACT holds the same "AddContact" text, so both
     * constants produce one event name.
     */
    public static final String ADD_CONTACT = "AddContact";
    public static final String EDIT = "Edit";
    public static final String DEMO_ASSIGNED = "DemoAssigned";
    public static final String SHARE_LINK = "ShareLink";
    public static final String COPY = "Copy";
    public static final String SHARE_ICON = "ShareIcon";
    public static final String DAILY_SUMMARY_NOTIFICATION = "DailySummaryNotification";
    public static final String BILLS_DUE_NOTIFICATION = "BillsDueNotification";
    public static final String LEDGER_SELECTED = "LedgerSelected";
    public static final String TIME_SELECTED = "TimeSelected";

    // intro screen events
    public static final String ON_BOARDING = "OnBoarding";
    /**
     * The value capitalises differently from ON_BOARDING ("OnBoarding" against "Onboarding..."),
     * so a prefix match with String.startsWith does not group the two.
     */
    public static final String ON_BOARDING_COMPLETED = "OnboardingCompleted";
    public static final String INTRO_SCREEN = "IntroScreen";
    public static final String WATCH_VIDEO = "WatchVideo";
    public static final String SHOW_VIDEO = "ShowVideo";
    //user table events
    public static final String TALLY_USER = "TallyUser";

    /**
     * These four fields sit after TALLY_USER with no comment of their own, and like every
     * outer-class field they are reached without a group prefix.
     */
    public static final String SEND_DOWNLOAD_LINK = "SendDownloadLink";
    /**
     * The constant name is shorter than its value ("HowToSetUpInstruction"), so a search for the
     * logged text will not find this name.
     */
    public static final String HOW_TO_SETUP = "HowToSetUpInstruction";
    public static final String TERMS_AND_CONDITION = "TermsAndCondition";
    public static final String CONNECT_BIZ_TO_TALLY = "ConnectBizAToTally";

    /*
        Event for tracking when user changes the app via app switcher
     */
    public static final String APP_SWITCHER = "switchToBeta_app_toggle_click";

    //Upgrade and purchase events
    public static final String UPGRADE_CLICKED = "UpgradeClicked";
    /**
     * Like the other constants in this block, this one is only a name; this class does not count
     * or limit trials.
     */
    public static final String START_FREE_TRIAL = "StartFreeTrial";
    public static final String CONTACT_US = "ContactUs";
    public static final String PURCHASE_CLICKED = "PurchaseClicked";

    /**
     * for contact management
     */
    public static class ContactManagement{
        /**
         * Reached as AnalyticsEvents.ContactManagement.LEARN_MORE; the nested class exists only to
         * add that prefix.
         */
        public static final String LEARN_MORE = "LearnMore";
        public static final String CONTACT_ADDED = "ContactAdded";
        public static final String CONTACT_DELETED = "ContactDeleted";
    }

    /**
     * Unlike BannerEvents and several later groups, this nested class is not final, so the
     * compiler does not stop it from being extended.
     */
    public static class ReferNEarnEvents {
        public static final String REFER_N_EARN = "ReferNEarn";
        public static final String REDEEM_REWARD = "RedeemReward";
        public static final String REWARD_HISTORY = "RewardsHistory";
        public static final String UNLOCK_REWARD = "UnlockReward";
        public static final String COMPLETE_REDEMPTION = "CompleteRedemption";
        /**
         * This is the one value in the group that starts with a lowercase letter, so it must be
         * matched with that exact case.
         */
        public static final String REFERRED = "referred";
        public static final String REMIND = "Remind";
        public static final String REFERRALS = "Referrals";
        public static final String REFERRAL_SHARED = "ReferralShared";
        public static final String REWARD_HISTORY_SELECTED = "RewardHistorySelected";
        public static final String REFERRAL_HELP = "ReferralHelp";
        public static final String REFERRAL_KNOW_MORE = "ReferralKnowMore";
    }

    public static class ReportEvents {
        public static final String REPORTS = "Reports";
        /**
         * AREvents.AR_REPORT_SELECTED holds the same "ReportSelected" text, so the logged name
         * alone cannot show which group it came from.
         */
        public static final String REPORT_SELECTED = "ReportSelected";
    }

    public static final class BannerEvents{
        public static final String BANNER_SHOWN = "BannerShown";
        /**
         * The name says CLOSE but the value is "BannerClosed", so code that builds names from the
         * constant name will not match the logged text.
         */
        public static final String BANNER_CLOSE = "BannerClosed";
        public static final String BANNER_CLICKED = "BannerClicked";
    }

    public static class UpdateDialog{
        public static final String FEATURES = "Features";
        public static final String UPDATE = "Update";
    }

    /**
     * Groups the names that monetization screens log; the class defines the names only and holds
     * no prices or balances.
     */
    public static class ARMonetization {
        public static final String AUTO_REMINDER_REPORTS = "AutoReminderReports";
        public static final String DOWNLOAD_INVOICE = "DownloadInvoice";
        public static final String PURCHASE_HISTORY = "PurchaseHistory";
        public static final String WALLET = "Wallet";
        public static final String COIN_STATEMENT_SELECTED = "CoinStatementSelected";
        public static final String PURCHASE_COIN = "PurchaseCoin";
        public static final String WALLET_PURCHASE_SELECTED = "WalletPurchaseSelected";
    }

    /**
     * The three values are separate strings, so delivered, tapped and triggered can be counted
     * apart.
     */
    public static final class NotificationEvents {
        public static final String NOTIFICATION_DELIVERED = "NotificationDelivered";
        public static final String NOTIFICATION_TAPPED = "NotificationTapped";
        public static final String NOTIFICATION_TRIGGERED = "NotificationTriggered";
    }

    public static final class AREvents {
        /**
         * The AR_ prefix is only in the Java name; the logged value has no prefix and equals
         * ReportEvents.REPORT_SELECTED.
         */
        public static final String AR_REPORT_SELECTED = "ReportSelected";
        public static final String SORT_BUTTON = "SortButton";
        public static final String GROUP_BY_SELECTED = "GroupBySelected";
        public static final String OUTSTANDING_GRAPH_ICON = "OutstandingGraphIcon";
        public static final String ADD_CONTACT_DETAILS = "AddContactDetails";
        public static final String AUTO_REMINDERS = "AutoReminders";
        public static final String REMINDERS = "Reminders";
        public static final String MANUAL_REMINDERS = "ManualReminders";
        public static final String SELECT_ALL = "SelectAll";
        public static final String SEND_REQUEST = "SendRequest";
        public static final String MODE_SELECTED = "ModeSelected";
        public static final String VIEW_BY = "ViewBy";
        public static final String ADD_FREQUENCY = "AddFrequency";
        public static final String EVERYDAY = "Everyday";
        public static final String WEEKLY = "Weekly";
        public static final String MONTHLY = "Monthly";
        public static final String ON_BILL_DUE_DATE = "OnBillDueDate";
        public static final String SET_UP_AUTO_REMINDER = "SetUpAutoReminder";
        public static final String SEND_WHATSAPP_OPTIN_REQUEST = "SendWhatsAppOptInRequest";
        public static final String AUTO_REMINDER_ADDITIONAL_SETTINGS = "AutoReminderAdditionalSettings";
        public static final String SKIP = "Skip";
        /**
         * DashboardEvents.TIME_DROPDOWN holds "TimeDropdown" with a lowercase d, so the two are
         * distinct strings under String.equals.
         */
        public static final String TIME_DROP_DOWN = "TimeDropDown";
        /**
         * The value drops the AUTO_REMINDER_ prefix of the name and logs only
         * "DefaultBankAccount".
         */
        public static final String AUTO_REMINDER_DEFAULT_BANK_ACCOUNT = "DefaultBankAccount";
        /**
         * Logs the short value "Download", which contains no report or AR prefix.
         */
        public static final String AR_DOWNLOAD_REPORT = "Download";
    }

    /**
     * Groups the names logged around sync status and the help shown for sync problems.
     */
    public static final class DataSyncEvents {
        public static final String SYNC_STATUS_BAR = "SyncStatusBar";
        public static final String LEARN_SOLUTION = "LearnSolution";
        public static final String SHARE_SUPPORT_NUMBER = "ShareSupportNumber";
        public static final String SHARE_SOLUTION = "ShareSolution";
    }

    /**
     * These values are only labels for logging, and nothing in this group carries an amount or a
     * payment id.
     */
    public static final class PaymentEvents {
        public static final String PAYMENT_SELECTED = "PaymentSelected";
        public static final String COLLECTIONS = "Collections";
        public static final String COLLECT_NOW = "CollectNow";
        public static final String COLLECT_OFFLINE = "CollectOffline";
        public static final String COLLECT_PAYMENT_ONLINE = "CollectPaymentOnline";
        public static final String QR_CODE_SETTING = "QRCodeSetting";
        public static final String SHARE_RECEIPT = "ShareReceipt";
    }

    /**
     * The IAS_ prefix appears only in the Java names; most values here are plain words such as
     * "GotIt" or "ShareStatus".
     */
    public static final class AutoShareEvents {
        public static final String IAS_ADD_CONTACT = "InvoiceAutoAddContact";
        public static final String IAS_VOUCHER_SELECT = "VoucherSelect";
        public static final String IAS_DATE_RANGE = "DateRangeSelection";
        public static final String IAS_SHARE_STATUS = "ShareStatus";
        public static final String IAS_GOTIT = "GotIt";
        public static final String IAS_KNOW_MORE_AS = "KnowMoreAS";
        public static final String IAS_ADD_VIEW_CONTACT_ON = "InvoiceAutoContacts";
        public static final String IAS_ADD_VIEW_CONTACT_OFF = "InvoiceAutoContactsOff";
        public static final String IAS_UPDATE_CONTACT_LEARN = "InvAutoupdateLedgerLearn";
        /**
         * This is a second SETTINGS field, separate from the outer-class AnalyticsEvents.SETTINGS,
         * but it holds the same value.
         */
        public static final String SETTINGS = "Settings";
        /**
         * The value "AutoShareManually" is not built from the constant name, so the two have to be
         * looked up together.
         */
        public static final String IAS_NOTIFICATION_SHARE_MANNUALY = "AutoShareManually";
        public static final String IAS_NOTIFICATION_VIEW_HISTORY = "ViewHistory";
        public static final String IAS_NOTIFICATION_ADD_CONTACT = "AddContact";
        /**
         * Differs from SETTINGS just above only by its lowercase s; String.equals treats
         * "settings" and "Settings" as different.
         */
        public static final String IAS_SETTINGS = "settings";
    }

    /**
     * Groups the names for sharing ledgers, invoices and reports, including the file-format
     * changes made before sharing.
     */
    public static final class AssetSharingEvents {
        public static final String LEDGER_REPORT = "LedgerReport";
        public static final String SHARE_INVOICE = "ShareInvoice";
        public static final String PREVIEW = "Preview";
        public static final String FILE_FORMAT_CHANGE = "FileFormatChange";
        public static final String CHANGED_FILE_FORMAT = "ChangedFileFormat";
        public static final String LEDGER_DETAIL_REPORT = "LedgerDetailReport";
        public static final String SHARE_LEDGER_LIST = "ShareLedgerList";
        public static final String SEND_REMINDER = "SendReminder";
        public static final String EXPLORE_CHANNEL = "ExploreChannel";
        public static final String CUSTOMISE_INVOICE = "CustomiseInvoice";
    }

    public static class OnBoardingEvents {
        /**
         * The value differs from the constant name, so a search for the name does not find the
         * logged text.
         */
        public static final String SHARE_BIZ_WITH_TALLY_USER = "ShareElveZa";
        public static final String GET_LINK_ON_MAIL = "GetLinkOnEmail";
        public static final String EXPLORE_WITH_DEMO_DATA = "ExploreWithDemoData";
    }

    /**
     * The largest group, covering the dashboard and the data-entry screens reached from it,
     * including the per-section saved events.
     */
    public static final class DashboardEvents {
        public static final String RECEIPT = "Receipt";
        public static final String PAYMENT = "Payment";
        public static final String SALES = "Sales";
        public static final String PURCHASE = "Purchase";
        public static final String SALES_ORDER = "SalesOrder";
        public static final String PURCHASE_ORDER = "PurchaseOrder";
        public static final String DELIVERY_NOTE = "DeliveryNote";
        public static final String RECEIPT_NOTE = "RecieptNote";
        /**
         * This value alone in the class contains a slash, which matters to any consumer that
         * splits or encodes event names on that character.
         */
        public static final String CASH_BANK_BALANCE = "Cash/BankBalance";
        public static final String OUTSTANDING_RECEIVABLE = "OutstandingReceivable";
        public static final String OUTSTANDING_PAYABLE = "OutstandingPayable";
        public static final String ACCOUNT_LEDGER = "AccountLedger";
        public static final String SORT = "Sort";
        public static final String GROUP_BY = "GroupBy";
        public static final String SHARE_PDF = "SharePdf";
        public static final String DASHBOARD = "Dashboard";
        public static final String SYNC_NOW = "SyncNow";
        public static final String SYNC_STATUS = "SyncStatus";
        public static final String HELP_TUTORIAL = "HelpTutorial";
        public static final String OPTIONS = "Options";
        /**
         * ItemEvents.ADD_ITEM and ItemEvents.ITEM_SAVED hold the same two strings as this field
         * and the next, so either group logs identical names.
         */
        public static final String ADD_ITEM = "AddItem";
        public static final String ITEM_SAVED = "ItemSaved";
        public static final String ENTRY_SETTINGS = "EntrySettings";
        /**
         * Compared with GROUP_BY ("GroupBy"), this value has a lowercase b before Dropdown, so the
         * two never compare equal.
         */
        public static final String GROUP_BY_DROPDOWN = "GroupbyDropdown";
        public static final String SORT_BY = "SortBy";
        public static final String HELP_SEEK = "HelpSeek";
        public static final String TIME_DROPDOWN = "TimeDropdown";
        public static final String ADD_MORE_TOP = "AddMoreTop";
        public static final String ADD_PAYMENT = "AddPayment";
        /**
         * The Java name mentions the item screen, but the logged value is only "AddMore", shorter
         * than ADD_MORE_TOP and ADD_MORE_HOME.
         */
        public static final String ADD_MORE_ITEM_SCREEN = "AddMore";
        public static final String LEDGER_DETAIL = "LedgerDetail";
        public static final String LEDGER_DETAIL_SAVED = "LedgerDetailSaved";
        public static final String BUYER_DETAILS = "BuyerDetail";
        public static final String BUYER_DETAILS_SAVED = "BuyerDetailSaved";
        public static final String DISPATCH_DETAILS = "DispatchDetails";
        public static final String DISPATCH_DETAILS_SAVED = "DispatchDetailSaved";
        public static final String EWAY_DETAIL = "EwayDetail";
        public static final String EWAY_DETAIL_SAVED = "EwayDetailSaved";
        public static final String OPTIONAL_ENTRY_CHECKBOX = "OptionalEntry";
        public static final String PAYMENT_SAVED = "PaymentSaved";
        public static final String ENTRY_SAVED = "EntrySaved";
        public static final String ADD_MORE_HOME = "AddMoreHome";
        public static final String ENTRY_DATE = "EntryDate";
        public static final String DATA_ENTRY_BY_VOUCHER_TYPE = "DataEntryByVoucherType";
        public static final String SELECT_ENTRY_TYPE = "SelectEntryType";
        public static final String SHARE_ENTRY = "ShareEntry";
        public static final String NO_THANKS_ENTRY = "NoThanksEntry";
        public static final String LEARN_OPTIONAL_ENTRY = "LearnOptionalEntry";
    }

    /**
     * Every value in this group starts with a lowercase letter, unlike most other groups, so
     * matching must keep that case.
     */
    public static final class ContactUsEvents {
        public static final String CHAT_CUSTOMER_SUPPORT = "contactUsChat";
        public static final String CALL_CUSTOMER_SUPPORT = "callCustomerSupport";
        public static final String CALL_CUSTOMER_SUPPORT_PARTNER = "callCustomerSupportPartner";
        public static final String CALL_PARTNER = "callPartner";
        public static final String CONTACT_US_FAQ = "contactUsFAQ";
        public static final String FAQ_CLICKED = "faqClicked";
        public static final String CONTACT_US_MY_TICKET = "contactUsMyTicket";
        public static final String FAQ_ALL = "faqAll";
    }

    public static final class PartyEvents {
        public static final String PARTY = "Party";
        public static final String PARTY_SELECTED = "PartySelected";
        public static final String PARTY_DETAILS = "PartyDetails";
        public static final String PARTY_SUMMARY = "PartySummary";
        public static final String PARTY_ITEM_PURCHASED = "PartyItemPurchased";
        public static final String PARTY_ITEM_SOLD = "PartyItemSold";
        /**
         * SalesTeamTabEvents.CHECK_IN_CHECK_OUT holds the same "CheckInCheckOut" text.
         */
        public static final String CHECK_IN_CHECK_OUT = "CheckInCheckOut";
        public static final String PARTY_GROUP_BY = "PartyGroupBy";
        public static final String PARTY_SAVED = "PartySaved";
        public static final String ADD_PARTY = "AddParty";
        /**
         * Holds "Checkin" with a lowercase i, while SalesTeamTabEvents.CHECK_IN holds "CheckIn";
         * these are distinct strings.
         */
        public static final String CHECK_IN = "Checkin";
        public static final String FOLLOW_UP = "FollowUp";
        public static final String MEETING_ATTACHMENT = "MeetingAttachment";
        /**
         * Holds "Checkout", while SalesTeamTabEvents.CHECK_OUT holds "CheckOut", so the two differ
         * by the case of one letter.
         */
        public static final String CHECKOUT_CLICKED = "Checkout";
        public static final String GST_SKIPPED = "GstSkipped";
        public static final String GST_SAVED = "GstSaved";
    }

    /**
     * Several values here repeat DashboardEvents values, so an "AddItem" or "ItemSaved" event does
     * not show which of the two constants was used.
     */
    public static final class ItemEvents {
        public static final String ITEM = "Item";
        public static final String ITEM_SELECTED = "ItemSelected";
        public static final String ITEM_DETAILS = "ItemDetails";
        public static final String ITEM_VOUCHER_LIST = "ItemVoucherList";
        public static final String ITEM_INVENTORY_CLOSING = "ItemInventoryClosing";
        public static final String GST_TAX = "GstTax";
        public static final String ITEM_GROUP = "ItemGroup";
        public static final String ITEM_PRICE_LIST = "ItemPriceList";
        public static final String ITEM_UNITS = "ItemUnits";
        public static final String ITEM_SAVED = "ItemSaved";
        public static final String ADD_ITEM = "AddItem";
    }

    /**
     * Mixes check-in, data-entry, media-source and follow-up names used by the sales-team tab; the
     * blank line splits the follow-up names from the rest.
     */
    public static class SalesTeamTabEvents {

        public static final String CHECK_IN_CHECK_OUT = "CheckInCheckOut";
        public static final String USER_MANAGEMENT = "UserManagement";
        public static final String CHECK_IN = "CheckIn";
        public static final String CHECK_OUT = "CheckOut";
        public static final String PARTY_NAME = "PartyName";
        public static final String DATA_ENTRY = "DataEntry";
        public static final String DATA_ENTRY_BUTTON = "DataEntryButton";
        public static final String MY_ENTRIES = "MyEntries";
        public static final String GALLERY = "Gallery";
        public static final String CAMERA = "Camera";
        public static final String CHECK_IN_REPORT = "CheckinReport";
        public static final String SALES_TEAM = "SalesTeam";

        public static final String FOLLOW_UP_VIEW = "FollowUpView";
        /**
         * Matches PartyEvents.FOLLOW_UP exactly, so both constants log the same "FollowUp" name.
         */
        public static final String FOLLOW_UP = "FollowUp";
        public static final String SET_REMINDER = "SetReminder";
        public static final String UPGRADE_SUB_BOTTOM_SHEET = "UpgradeSubBottomSheet";
    }
}
