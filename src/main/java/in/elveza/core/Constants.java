package in.elveza.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * App-wide constant values: share and print actions, list sort options, tax kinds, preference keys,
 * help links and support-SDK ids.
 */
public class Constants {

    // Share and print actions. The values are the option names SharePrintOptionView checks for.
    public static final String PDF = "PDF";
    public static final String CSV = "CSV";
    public static final String TEXT = "TEXT";
    public static final String PRINT = "PRINT";

    // Sort options of the entry lists; each must differ from the others ignoring case.
    public static final String DATE_ASC = "date_asc";
    public static final String DATE_DESC = "date_desc";
    public static final String NAME_ASC = "name_asc";
    public static final String NAME_DESC = "name_desc";
    public static final String AMOUNT_ASC = "amount_asc";
    public static final String AMOUNT_DESC = "amount_desc";

    // Tax kinds as a ledger's taxType / appropriateFor carries them, and the GST supply types of
    // gstTypeOfSupply / gstAppropriateTo.
    public static final String GST_TAX = "GST";
    public static final String VAT_TAX = "VAT";
    public static final String GST_TYPE_OF_SUPPLY_GOODS = "Goods";
    public static final String GST_TYPE_OF_SUPPLY_SERVICES = "Services";
    public static final String GST_TYPE_BOTH = "Both Goods and Services";

    // Preference keys.
    public static final String ON_BOARDING_SETTING = "on_boarding_setting";
    public static final String ON_BOARDING_SETTING_SKIPPED = "on_boarding_setting_skipped";
    public static final String YOUTUBE_VIDEO_ID_COLLECTIONS = "youtube_video_id_collections";
    public static final String LAST_YOUTUBE_VIDEOID_CALL_TIME = "last_youtube_videoid_call_time";
    public static final String PAYMENT_YOUTUBE_VIDEO_ID_COLLECTIONS = "payment_youtube_video_id_collections";
    public static final String PAYMENT_LAST_YOUTUBE_VIDEOID_CALL_TIME = "payment_last_youtube_videoid_call_time";

    // Links and contact.
    public static final String REFER_AND_EARN_URL = "https://app.example/refer";
    public static final String REFER_AND_EARN_HELP_URL = "https://help.example/refer-and-earn";
    public static final String REFER_AND_EARN_HELP_NEW_URL = "https://help.example/refer-and-earn-rewards";
    public static final String WALLET_HELP_URL = "https://help.example/wallet";
    public static final String HELP_EMAIL_ID = "support@company.example";

    public static final String GET_DATA_FAILURE_DEFAULT_MESSAGE = "Failed to get data. Please try again.";

    // Zoho Desk and SalesIQ ids: placeholders. The Desk org id must stay numeric.
    public static final String ZOHO_ORG_ID = "0";
    public static final String ZOHO_APP_ID = "zoho_desk_app_id";
    public static final String ZOHO_SALES_IQ_APP_ID = "zoho_salesiq_app_key";
    public static final String ZOHO_SALES_IQ_ACCESS_ID = "zoho_salesiq_access_key";

    /**
     * Values of the "feature" parameter sent with ledger contact requests.
     */
    public static final class FeatureType {
        public static final String AR = "AR";

        private FeatureType() {
        }
    }

    private static final List<String> DEFAULT_VOUCHER_CLASS_LIST_TO_AVOID =
            Collections.unmodifiableList(Arrays.asList("Default"));

    /**
     * Voucher class names that are never offered for selection.
     */
    public static List<String> getDefaultVoucherClassListToAvoid() {
        return DEFAULT_VOUCHER_CLASS_LIST_TO_AVOID;
    }

    private Constants() {
    }
}
