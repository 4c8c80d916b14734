/*
 * Holds the event names, property names and parameter keys used for analytics logging, grouped by
 * topic in nested classes, plus two static helpers that pass those names to Analytics.logEvent.
 * Each helper first checks its argument with Utils.isNotEmpty and logs nothing when that check
 * fails. Constructing an instance asks the component from Injector to fill its context field; the
 * static helpers need no instance.
 */
package in.elveza.impl;

import android.content.Context;

import in.elveza.analytics.Analytics;
import in.elveza.framework.Injector;
import in.elveza.utils.Utils;

public class CleverTapService {

    /**
     * The string values, not the constant names, are what reach Analytics.logEvent, so renaming a
     * constant is a local change while editing a value changes the name that gets recorded.
     */
    public static final String ACTIVITY_USER_PROFILE = "User Profile";
    public static final String GST_VERIFICATION = "GstVerification";
    public static final String WHATSAPP_OPT = "WhatsappOptin";
    public static final String WHATSAPP_DISABLE_INTENT = "WhatsappDisableIntent";
    public static final String UPDATE_CONTACT_REMIND_ME = "UpdateContactsRemindMe";
    public static final String UPDATE_CONTACT_REMIND_ME_DISMISSED = "UpdateContactRemindMeDismissed";
    public static final String UPDATE_LEDGER_CONTACTS_DISMISSED = "UpdateLedgerContactsDismissed";
    public static final String LEDGERS_CONTACT_MISSING = "LedgersContactMissing";
    public static final String WHATSAPP_PROFILE_SWITCH = "WhatsappProfileSwitch";
    public static final String TUTORIAL_VIDEO = "ViewOnTutorialVideo";
    public static final String ACTIVITY_LEDGER_LIST = "Ledger List";
    public static final String LEDGER_TYPE = "LedgerType";
    public static final String LEDGER_FOLLOW_UP = "LedgerFollowUp";
    public static final String ACTIVITY_ITEM_LAST_SALE = "Item Last Sale";
    public static final String CURRENCY = "Currency";
    public static final String SUBSCRIPTION_DATE = "SubscriptionDate";
    public static final String SUBSCRIPTION_EXP = "SubscriptionExp";
    public static final String CLEVER_TAP_VOUCHER_DETAIL = "Voucher Detail";
    public static final String CREATE_PARTY = "CreateParty";
    public static final String CREATE_ITEM = "CreateItem";
    public static final String USER_ID = "UserId";
    public static final String NAME = "Name";
    public static final String EMAIL = "Email";
    public static final String COMPANY_ID = "CompanyId";
    public static final String COMPANY_SELECTED = "Company selected";
    public static final String CURRENCY_CHANGED = "Currency Changed";
    public static final String SEND_MULTIPLE_REMINDER = "SendMultipleReminder";

    /**
     * The '%', '/' and space characters in this group are part of the literal names and are kept
     * exactly as written.
     */
    public static final String GST_SWITCH = "GST%Switch";
    public static final String PART_NO_SWITCH = "PartNumberSwitch";
    public static final String BATCH_DETAILS_SWITCH = "BatchDetailsSwitch";
    public static final String TAX_TABLE_SWITCH = "TaxTableSwitch";
    public static final String ALT_QUANTITY_SWITCH = "AlternateQuantitySwitch";
    public static final String AMOUNT_SWITCH = "AmountSwitch";
    public static final String DISCOUNT_SWITCH = "DiscountSwitch";
    public static final String RATE_SWITCH = "RateSwitch";
    public static final String ITEM_DESC_SWITCH = "ItemDescriptionSwitch";
    public static final String HSN_SAC_SWITCH = "HSN/SACSwitch";
    public static final String SIGNATURE_SWITCH = "Signature Switch";
    public static final String MESSAGE_SWITCH = "Message Switch";

    public static final String MASTER_ID_SWITCH = "Master Id Switch";
    public static final String STATE = "State";
    public static final String OUTSTANDING_MESSAGE_SHARE_SETTING = "Outstanding Message share Setting";

    /**
     * Event names; several constant names differ in wording from their values, for example
     * FOLLOW_UP_CANCEL holds "FollowupEdit&Cancelled" and FOLLOW_UP_EDIT holds "EditFollowup", so
     * match logged data by value, not by constant name.
     */
    public static final class Events {
        public static final String MAP_VIEW_TIMELINE = "MapViewTimeline";
        public static final String OUTSTANDING = "Outstanding";
        public static final String OUTSTANDING_GRAPH = "OutstandingGraph";
        public static final String FOLLOW_UP_EDIT = "EditFollowup";
        public static final String FOLLOW_UP_DELETE = "FollowupDelete";
        public static final String FOLLOW_UP_DONE = "FollowUpDone";
        public static final String FOLLOW_UP_CANCEL = "FollowupEdit&Cancelled";
        public static final String FOLLOW_UP_RESCHEDULE = "FollowupReschedule";
        public static final String PUNCH_IN_PUNCH_OUT_REPORT = "punchInPunchOutReport";
        public static final String ADDED_USER = "added_user";
        public static final String SET_AUTO_REMINDER = "SetAutoReminder";
        public static final String PARTY = "Party";
        public static final String ITEM = "Item";
        public static final String CALL_CUSTOMER = "CallCustomer";
        public static final String INSTALLATION_COMPLETE = "Trial_Installation_Complete";
        public static final String SUBSCRIBED = "Subscribed";
        public static final String DATA_ENTRY = "data_entry";
        public static final String EMAIL_VERIFIED = "email_verified";
    }

    /**
     * Names for a communication channel; EMAIL here holds the same string "Email" as the outer
     * EMAIL constant, so the two are equal as strings even though they sit in different groups.
     */
    public static final class CustomiseCommunicationModes {
        public static final String WHATSAPP = "WhatsApp";
        public static final String EMAIL = "Email";
        public static final String SMS = "SMS";
    }

    /**
     * Keys paired with a value in logEvent calls; logVoucherListEvent uses TYPE as its only key.
     */
    public static final class Params {
        public static final String SOURCE = "Source";
        public static final String CODE = "Code";
        public static final String TYPE = "Type";
        public static final String MODE = "Mode";
        public static final String BIOMETRIC = "Biometric";
    }

    /**
     * User-management event names, kept separate from the top-level constants only by grouping;
     * values are still plain strings.
     */
    public static final class UserEvents {
        public static final String USER_PROFILE = "UserProfile";
        public static final String USER_DEVICE = "UsersDevice";
        public static final String USER_PERMISSIONS = "UsersPermissions";
        public static final String ADD_USERS = "AddUsers";
        public static final String USER_DELETE = "UserDelete";
        public static final String USERS = "Users";
    }

    public static final class EditProfileEvents {
        public static final String EDIT_PROFILE_SAVED = "EditProfileSaved";
        public static final String EDIT_PARTNER_CODE = "EditPartnerCode";
        public static final String EDIT_USER_PHONE = "EditPhone";
        public static final String EDIT_USER_NAME = "EditName";
    }

    /**
     * PASSCODE_SET and PASSCODE hold different strings, so they are recorded as two distinct
     * events.
     */
    public static final class PasscodeEvens {
        public static final String PASSCODE_SET = "PassccodeSet";
        public static final String PASSCODE = "SetPasscode";
        public static final String LOGOUT = "Logout";
        public static final String SHOW_PASS = "ShowPass";
    }

    public static final String ACTIVITY_ACCOUNT_BALANCES = "Account Balances";
    /**
     * Event name that logVoucherListEvent always sends; the Type parameter carries the caller's
     * value.
     */
    public static final String CLEVER_TAP_VOUCHER_LIST = "VoucherList";
    public static final String IS_SYNC = "IsSync";
    public static final String DATE = "Date";
    public static final String _ID = "_Id";
    public static final String LIST_SIZE = "ListSize";
    public static final String USER_EMAIL = "UserEmail";
    public static final String CLEVER_TAP_SEARCHED_CUSTOMER = "Searched Customer";
    public static final String CLEVER_TAP_SEARCHED_ITEM = "Searched Item";
    public static final String DATA_MISMATCH = "DataMismatch";

    /**
     * Assigned directly by CleverTapService_MembersInjector, so it must stay non-private; nothing
     * in this class reads it.
     */
    public Context context;

    /**
     * Injection runs inside the constructor, so context is assigned through the component before
     * the new instance is returned to the caller.
     */
    public CleverTapService() {
        Injector.getComponent().inject(this);
    }

    /**
     * Sends one VoucherList event with a single Type parameter; for example type "Sales" logs
     * event "VoucherList" with Type = "Sales". When Utils.isNotEmpty rejects the type, the call
     * returns without logging.
     */
    public static void logVoucherListEvent(final String type) {
        if (Utils.isNotEmpty(type)) {
            Analytics.logEvent(CleverTapService.CLEVER_TAP_VOUCHER_LIST, CleverTapService.Params.TYPE, type);
        }
    }

    /**
     * Records that a screen was opened, as one event named after the screen.
     */
    public static void noteOpenedScreen(final String screenName) {
        // The screen name itself becomes the event name, with no parameters; for example passing
        // ACTIVITY_LEDGER_LIST logs an event named "Ledger List". A name rejected by
        // Utils.isNotEmpty is dropped without any error.
        if (Utils.isNotEmpty(screenName)) {
            Analytics.logEvent(screenName);
        }
    }

}
