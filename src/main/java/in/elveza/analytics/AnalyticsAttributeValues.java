/*
 * Collects the string values put into analytics event attributes as public constants. They are
 * grouped loosely by feature at the top level and by area in static nested classes. Nothing here
 * computes anything: callers reference a constant instead of typing the literal, so every call
 * site gets the same text. Several names share one value, and several nested classes reuse a
 * top-level name with a different value, so the qualifying class decides which string a caller
 * gets.
 */
package in.elveza.analytics;

public class AnalyticsAttributeValues {

    /**
     * YES, RESPONSE_YES and FIRST_YES are all "Yes", and the three No constants all "No", so a
     * receiver comparing strings cannot tell which constant a caller used.
     */
    public static final String YES = "Yes";
    public static final String NO = "No";
    public static final String RESPONSE_YES = "Yes";
    public static final String RESPONSE_NO = "No";
    /**
     * SOURCE_ITEM here and VIEW_ITEM further down are both "Item", so equal strings may come from
     * different constants.
     */
    public static final String SOURCE_OUTSTANDING = "Outstanding";
    public static final String SOURCE_DASHBOARD = "Dashboard";
    public static final String SOURCE_NOTIFICATION = "Notification";
    public static final String SOURCE_DEEP_LINK = "Deeplink";
    public static final String SOURCE_ANDROID = "Android";
    public static final String SOURCE_PARTY = "Party";
    public static final String SOURCE_ITEM = "Item";
    public static final String SOURCE_REPORT = "Report";
    /**
     * The MODE_ values are upper case, unlike the mixed-case channel values below, so MODE_PRINT
     * "PRINT" and CHANNEL_PRINT "Print" are distinct strings under equals.
     */
    public static final String MODE_CSV = "CSV";
    public static final String MODE_TEXT = "TEXT";
    public static final String MODE_PDF = "PDF";
    public static final String MODE_PRINT = "PRINT";
    public static final String EXPIRY_DIALOG = "ExpiryDialog";
    public static final String UPGRADE_DIALOG = "UpgradeDialog";
    public static final String BANNER = "Banner";
    public static final String PARTIAL_SUCCESS = "PartialSuccess";
    /**
     * CHANNEL_WHATSAPP and the later WHATSAPP share the value "Whatsapp".
     */
    public static final String CHANNEL_WHATSAPP = "Whatsapp";
    public static final String CHANNEL_PRINT = "Print";
    public static final String CHANNEL_GMAIL = "Gmail";
    public static final String VIEW_SUMMARY = "Summary";
    public static final String VIEW_PENDING = "Pending";
    public static final String VIEW_SUCCESS = "Success";
    public static final String VIEW_FAILED = "Failed";
    /**
     * The only int constant in this class; every other value, including OnBoarding.VERSION, is a
     * String.
     */
    public static final int IAS_ROLL_OUT_TWO = 2;
    /**
     * STATUS_SUCCESS and STATUS_FAILED repeat the VIEW_SUCCESS and VIEW_FAILED values, while
     * STATUS_FAILURE below is a different string, "Failure".
     */
    public static final String STATUS_SUCCESS = "Success";
    public static final String STATUS_FAILED = "Failed";
    public static final String NAME = "Name";
    public static final String AMOUNT = "Amount";
    /**
     * These report and list values use snake_case, unlike the CamelCase values elsewhere in this
     * class.
     */
    public static final String LEDGER_REPORT = "ledger_report";
    public static final String LEDGER_DETAIL_REPORT = "ledger_detail_report";
    public static final String LEDGER_ENTRY_LIST = "ledger_entry_list";
    public static final String JOURNAL_ENTRY_LIST = "Journal_entry_list";
    public static final String INVOICE_ENTRY_LIST = "invoice_entry_list";
    public static final String STOCK_ITEM_ENTRY_LIST = "stock_item_entry_list";
    public static final String INVENTORY_VOUCHER_ENTRY_LIST = "inventory_voucher_entry_list";
    public static final String ORDER_ENTRY_LIST = "order_entry_list";
    public static final String TRANSACTION_ENTRY_LIST = "transaction_entry_list";
    /**
     * SORTBY_NAME and SORTBY_AMOUNT equal NAME and AMOUNT, and AVG_PAY_DAYS equals
     * SORTBY_AVG_PAYMENT_DAYS.
     */
    public static final String SORTBY_NAME = "Name";
    public static final String SORTBY_AMOUNT = "Amount";
    public static final String SORTBY_BILL_NO = "BillNo";
    public static final String SORTBY_QUANTITY = "Quantity";
    public static final String SORTBY_AVG_PAYMENT_DAYS = "AvgPaymentDays";
    public static final String AVG_PAY_DAYS = "AvgPaymentDays";
    public static final String ADD = "Add";
    public static final String UPDATE = "Update";
    public static final String PAYMENT = "Payment";
    public static final String ENABLE = "Enable";
    public static final String DISABLE = "Disable";
    public static final String PHONE = "Phone";
    public static final String EMAIL = "Email";
    public static final String FIRST_YES = "Yes";
    public static final String FIRST_NO = "No";
    /**
     * VIEW_GROUP and GROUP are both "Group", and VIEW_ITEM matches SOURCE_ITEM.
     */
    public static final String VIEW_CATEGORY = "Category";
    public static final String VIEW_ITEM = "Item";
    public static final String VIEW_GROUP = "Group";
    public static final String VIEW_CUSTOMERS = "Customers";
    public static final String VIEW_SUPPLIERS = "Suppliers";
    public static final String USER_SPECIFIC = "UserSpecific";
    public static final String LEDGERS = "Ledgers";
    public static final String ALL_GROUPS = "All Groups";
    public static final String GROUP = "Group";
    /**
     * The top-level ENABLED and DISABLED give "Enabled" and "Disabled". The nested ARSettings and
     * AutoShareSettings constants with the same names give different, prefixed strings. Inside
     * those nested classes an unqualified ENABLED resolves to the nested one.
     */
    public static final String ENABLED = "Enabled";
    public static final String DISABLED = "Disabled";
    public static final String MANUAL = "Manual";
    public static final String ATTRIBUTE_INCORRECT = "Incorrect";
    public static final String ATTRIBUTE_TIMEOUT = "Timeout";
    public static final String EVERYDAY = "Everyday";
    public static final String WEEKLY = "Weekly";
    public static final String MONTHLY = "Monthly";
    /**
     * STATUS_NO_NETWORK's value, NoInternetConnection, does not repeat its name, so searching by
     * value and by name finds different things.
     */
    public static final String SYNC_SUCCESSFUL = "SyncSuccessful";
    public static final String NO_DATA_TO_SYNC = "NoDataToSync";
    public static final String INTERNAL_FAILURE = "InternalFailure";
    /**
     * STATUS_FAILURE is "Failure", distinct from STATUS_FAILED, which is "Failed".
     */
    public static final String STATUS_FAILURE = "Failure";
    public static final String STATUS_NO_NETWORK = "NoInternetConnection";
    public static final String COMMUNICATION_NOT_SENT = "CommunicationNotSent";
    public static final String DEFAULT = "Default";
    public static final String NORMAL = "Normal";
    public static final String FAST = "Fast";
    public static final String DRAWER_MENU = "DrawerMenu";
    public static final String OFFER = "Offer";
    public static final String CTA_TYPE_BUTTON = "Button";
    /**
     * CHECK_IN and CHECK_OUT repeat the values in SalesTeamTab, so either qualification yields the
     * same string.
     */
    public static final String CHECK_IN = "CheckIn";
    public static final String CHECK_OUT = "CheckOut";
    public static final String AUTO_REMINDERS = "AutoReminders";
    public static final String MANUAL_REMINDERS = "ManualReminders";
    public static final String ON_BILL_DUE_DATE = "OnBillDueDate";
    public static final String COPY = "Copy";
    public static final String SKIP = "Skip";
    public static final String RECEIVABLE = "Receivable";
    public static final String PURCHASE = "Purchase";
    public static final String SALES = "Sales";
    public static final String RECEIPT = "Receipt";
    public static final String WHATSAPP = "Whatsapp";
    public static final String SMS = "SMS";
    /**
     * Three of these values begin with a digit, such as "2Inch"; they are plain labels, not
     * numbers.
     */
    public static final String SIZE_A4 = "A4";
    public static final String SIZE_2_INCH = "2Inch";
    public static final String SIZE_3_INCH = "3Inch";
    public static final String SIZE_4_INCH = "4Inch";
    /**
     * SAME_DAY and NEXT_DAY start in lower case, unlike the neighbouring constants.
     */
    public static final String SAME_DAY = "sameDay";
    public static final String NEXT_DAY = "nextDay";
    public static final String LEDGER_OUTSTANDING_ISSUE = "LedgerOutstandingIssue";
    public static final String OUTSTANDING_BILL_LIST = "outstanding_bill_list";
    public static final String OUTSTANDING_LEDGER_LIST = "outstanding_ledger_list";
    public static final String IAS_ADD_CONTACT = "AutoShareAddContact";
    public static final String IAS_SUCCESS_REPORT = "AutoShareSuccessReport";
    public static final String IAS_INVOICE_FAILED = "AutoShareInvoiceFailed";
    public static final String IAS_TALLY_SYNC_PENDING = "TallySyncPending";
    /**
     * IAS_ON and IAS_OFF hold different strings from AutoShareSettings.ENABLED and DISABLED.
     */
    public static final String IAS_ON = "AutoshareOn";
    public static final String IAS_OFF = "AutoshareOff";

    //Share
    public static final String SHARE = "Share";

    // ARSettings
    public static class ARSettings {
        /**
         * Nested classes only group names: callers write ARSettings.ENABLED to get
         * "AutoReminderEnabled" rather than the top-level "Enabled".
         */
        public static final String ENABLED = "AutoReminderEnabled";
        public static final String DISABLED = "AutoReminderDisabled";
        public static final String DEFAULT_BANK_ACCOUNT = "DefaultBankAccount";
    }

    /**
     * Some names and values differ: USER gives the plural "Users" and FULL_ADDRESS gives
     * "Address".
     */
    public static class ReferNEarnAttributes {
        public static final String USER = "Users";
        public static final String SUBSCRIPTION = "Subscription";
        public static final String FULL_ADDRESS = "Address";
        public static final String CONTACT_DETAILS = "ContactDetails";
        public static final String STATUS = "Status";
        public static final String POINTS_USED = "PointsUsed";
        public static final String REDEEMED_ON = "RedeemedOn";
    }

    /**
     * ENTRY_TYPE_CREDIT and ENTRY_TYPE_DEBIT are the only Credit and Debit values here.
     */
    public static class ARMonetization {
        public static final String ENTRY_TYPE_CREDIT = "Credit";
        public static final String ENTRY_TYPE_DEBIT = "Debit";
        public static final String INSUFFICIENT_WALLET_BALANCE = "InsufficientBalance";
        public static final String LOW_WALLET_BALANCE = "LowWalletBalance";
    }

    /**
     * VERSION is the String "3", not a number, so it compares equal only to that exact text.
     */
    public static class OnBoarding {
        public static final String VERSION = "3";
    }

    //AutoShareSettings
    public static class AutoShareSettings{
        public static final String ENABLED = "AutoShareEnabled";
        public static final String DISABLED = "AutoShareDisabled";
    }

    /**
     * Values pair up as Enabled and Disabled variants of one setting name.
     */
    public static class ShareSettings{
        public static final String BA_FOOTER_ENABLED = "BizAFooterEnabled";
        public static final String BA_FOOTER_DISABLED = "BizAFooterDisabled";
        public static final String PDF_PREVIEW_ENABLED = "PDFPreviewEnabled";
        public static final String PDF_PREVIEW_DISABLED = "PDFPreviewDisabled";
    }

    public static class InvoiceHeaderVoucherShareSettings{
        public static final String CONSIGNEE_DETAILS_ENABLED = "ConsigneeDetailsEnabled";
        public static final String CONSIGNEE_DETAILS_DISABLED = "ConsigneeDetailsDisabled";
    }

    public static class InvoiceFooterVoucherShareSettings{
        public static final String NARRATION_ENABLED = "NarrationEnabled";
        public static final String NARRATION_DISABLED = "NarrationDisabled";
    }

    //Reports
    public static class Reports{
        /**
         * The values spell out some shortened names: TYPE_PNL gives "ProfitAndLoss" and
         * TYPE_AR_REPORTS gives "AutoReminderReports".
         */
        public static final String TYPE_MAIN_TAB = "MainTab";
        public static final String TYPE_TOP_REPORT = "TopReport";
        public static final String TYPE_DAY_BOOK = "DayBook";
        public static final String TYPE_PNL = "ProfitAndLoss";
        public static final String TYPE_BALANCE_SHEET = "BalanceSheet";
        public static final String TYPE_INDIVIDUAL_REPORT = "IndividualReport";
        public static final String TYPE_LEDGER_REPORT = "LedgerReport";
        public static final String TYPE_PENDING_PURCHASE_ORDER = "PendingPurchaseOrder";
        public static final String TYPE_PENDING_SALES_ORDER = "PendingSalesOrder";
        public static final String TYPE_INACTIVE_CUSTOMER = "InactiveCustomers";
        public static final String TYPE_INACTIVE_ITEMS = "InactiveItems";
        public static final String TYPE_EXPENSES = "Expenses";
        public static final String TYPE_INVOICE_AUTO_SHARE = "InvoiceAutoShare";
        public static final String TYPE_AR_REPORTS = "AutoReminderReports";
    }

    //EInvoice
    public static class EInvoice{
        /**
         * Two STATE_ values contain hyphens, and INVOICE_MODE_NORMAL repeats the top-level NORMAL
         * value.
         */
        public static final String STATE_GENERATED = "Generated";
        public static final String STATE_UNAVAILABLE_TRY_ON_TALLY = "Unavailable-TryOnTally";
        public static final String STATE_UNAVAILABLE_RE_SYNC = "Unavailable-ResyncData";
        public static final String INVOICE_MODE_NORMAL = "Normal";
        public static final String INVOICE_MODE_E_INVOICE = "E-Invoice";
    }

    //UpdateDialog
    public static class UpdateDialog{
        public static final String TYPE_FORCED = "Forced";
        public static final String TYPE_SKIPPABLE = "Skippable";
    }

    //AutoReminder
    public static class AutoReminder {
        /**
         * Each of these values joins an answer and its action into one string.
         */
        public static final String YES_CANCEL = "YesCancel";
        public static final String NO_CONTINUE_SETUP = "NoContinueSetup";
        /**
         * EVERY_WEEK is "EveryWeek", a different string from the top-level WEEKLY, "Weekly".
         */
        public static final String EVERY_WEEK = "EveryWeek";
        public static final String ALTERNATE_WEEK = "AlternateWeek";
        public static final String ADD_CONTACT_DETAILS = "AddContactDetails";
        public static final String WHATSAPP_FREQUENCY = "WhatsappFrequency";
        public static final String SMS_FREQUENCY = "SMSFrequency";
        public static final String MODES = "Modes";
        public static final String EMAIL_FREQUENCY = "EmailFrequency";
        public static final String PURCHASE_COINS = "PurchaseCoins";
    }

    /**
     * MOBILE_NUMBER is "MobileNumber", separate from the top-level PHONE value "Phone".
     */
    public static class ContactManagement {
        public static final String DISCARD = "Discard";
        public static final String SAVE = "Save";
        public static final String MOBILE_NUMBER = "MobileNumber";
    }

    // SalesTeamTab
    public static class SalesTeamTab {
        public static final String ADMIN = "Admin";
        public static final String NON_ADMIN = "NonAdmin";
        public static final String SUPER_ADMIN = "SuperAdmin";
        public static final String ALL_ENTRIES = "AllEntries";
        /**
         * Equal to the top-level CHECK_IN and CHECK_OUT values.
         */
        public static final String CHECK_IN = "CheckIn";
        public static final String CHECK_OUT = "CheckOut";
    }

    // OutstandingSettings
    public static class OutstandingSettings {
        /**
         * The only constant in OutstandingSettings; its value repeats its name in CamelCase.
         */
        public static final String VIEW_OUTSTANDING_BY = "ViewOutstandingBy";
    }


}
