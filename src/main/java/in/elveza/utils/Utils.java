package in.elveza.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.Editable;
import android.util.Pair;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.LoginSignUpActivity;
import in.elveza.activity.MainActivity;
import in.elveza.activity.PassCodeActivity;
import in.elveza.analytics.Analytics;
import in.elveza.core.AmountInDecimalMode;
import in.elveza.core.Constants;
import in.elveza.core.DataManager;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GroupDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.PriceDao;
import in.elveza.async.IRealmAsyncExecutionHelper;
import in.elveza.enums.AllowedFeatures;
import in.elveza.enums.CurrencyFormat;
import in.elveza.interfaces.ClearDataCallBack;
import in.elveza.pojo.BankAccountDetails;
import in.elveza.pojo.BankDetails;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Currency;
import in.elveza.pojo.GstLedgerRate;
import in.elveza.pojo.HsnGstObject;
import in.elveza.pojo.Role;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.Subscription;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.VersionInfo;
import in.elveza.pojo.data_entry.ItemEntryObject;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Group;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Price;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.pojo.realm.StringItem;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.realm.Voucher;
import in.elveza.request.DataUpdateRequest;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.settingsmigration.ValueTypeSerializerAndDeserializer;
import in.elveza.settingsmigration.values.SettingsMigrationProperty;
import in.elveza.subscriptionsheet.ui.SubscriptionDetailsBottomSheetFragment;
import in.elveza.view.ElveZaUserDetailView;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.LinkedHashSet;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Static helpers shared by the whole app: emptiness checks, number and date formatting as per the
 * company's currency settings, validation, navigation, feature gates, files and analytics events.
 */
public class Utils {

    /**
     * Key the company's stored settings are read under, as SettingsLocalDataSourceImpl writes
     * company-entity properties: "<companyId>_<localKey>".
     */
    private static final String KEY_SEPARATOR = "_";

    private static final Pattern GST_PATTERN = Pattern.compile("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][0-9A-Z]Z[0-9A-Z]$");
    private static final Pattern PAN_PATTERN = Pattern.compile("^[A-Z]{5}[0-9]{4}[A-Z]$");
    private static final Pattern UUID_PATTERN = Pattern.compile("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$");

    /**
     * Weekly reminder grid positions, Sunday first, as the day names ARFrequency stores.
     */
    private static final String[] WEEK_DAYS = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    /**
     * GST state codes (the first two digits of a GSTIN) with their state names.
     */
    private static final Map<String, String> GST_STATE_CODES = new LinkedHashMap<>();

    static {
        GST_STATE_CODES.put("01", "Jammu and Kashmir");
        GST_STATE_CODES.put("02", "Himachal Pradesh");
        GST_STATE_CODES.put("03", "Punjab");
        GST_STATE_CODES.put("04", "Chandigarh");
        GST_STATE_CODES.put("05", "Uttarakhand");
        GST_STATE_CODES.put("06", "Haryana");
        GST_STATE_CODES.put("07", "Delhi");
        GST_STATE_CODES.put("08", "Rajasthan");
        GST_STATE_CODES.put("09", "Uttar Pradesh");
        GST_STATE_CODES.put("10", "Bihar");
        GST_STATE_CODES.put("11", "Sikkim");
        GST_STATE_CODES.put("12", "Arunachal Pradesh");
        GST_STATE_CODES.put("13", "Nagaland");
        GST_STATE_CODES.put("14", "Manipur");
        GST_STATE_CODES.put("15", "Mizoram");
        GST_STATE_CODES.put("16", "Tripura");
        GST_STATE_CODES.put("17", "Meghalaya");
        GST_STATE_CODES.put("18", "Assam");
        GST_STATE_CODES.put("19", "West Bengal");
        GST_STATE_CODES.put("20", "Jharkhand");
        GST_STATE_CODES.put("21", "Odisha");
        GST_STATE_CODES.put("22", "Chhattisgarh");
        GST_STATE_CODES.put("23", "Madhya Pradesh");
        GST_STATE_CODES.put("24", "Gujarat");
        GST_STATE_CODES.put("25", "Daman and Diu");
        GST_STATE_CODES.put("26", "Dadra and Nagar Haveli");
        GST_STATE_CODES.put("27", "Maharashtra");
        GST_STATE_CODES.put("29", "Karnataka");
        GST_STATE_CODES.put("30", "Goa");
        GST_STATE_CODES.put("31", "Lakshadweep");
        GST_STATE_CODES.put("32", "Kerala");
        GST_STATE_CODES.put("33", "Tamil Nadu");
        GST_STATE_CODES.put("34", "Puducherry");
        GST_STATE_CODES.put("35", "Andaman and Nicobar Islands");
        GST_STATE_CODES.put("36", "Telangana");
        GST_STATE_CODES.put("37", "Andhra Pradesh");
        GST_STATE_CODES.put("38", "Ladakh");
        GST_STATE_CODES.put("97", "Other Territory");
    }

    private static final AtomicInteger NOTIFICATION_ID = new AtomicInteger((int) (System.currentTimeMillis() % 100000));

    /**
     * Told whether the device's location setting is on, after checkDeviceLocationSetting asked.
     */
    public interface DeviceLocationSettingCallback {
        void onDeviceLocationSettingOn();

        void onDeviceLocationSettingOff(Exception e);
    }

    // region emptiness

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    public static boolean isNotEmpty(CharSequence value) {
        return value != null && value.length() > 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    public static boolean isNotEmpty(Object[] array) {
        return array != null && array.length > 0;
    }

    public static boolean isNotEmpty(byte[] array) {
        return array != null && array.length > 0;
    }

    /**
     * A string item counts only when it holds text.
     */
    public static boolean isNotEmpty(StringItem item) {
        return item != null && isNotEmpty(item.realmGet$val());
    }

    /**
     * Any other object counts as present when it is not null.
     */
    public static boolean isNotEmpty(Object object) {
        return object != null;
    }

    public static boolean isEmpty(String value) {
        return !isNotEmpty(value);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return !isNotEmpty(collection);
    }

    // endregion

    // region text and input

    /**
     * The field's text, trimmed; "" when there is none.
     */
    public static String getStringFromEditText(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    /**
     * Parses the text with the caller's number format. Null when it is empty or not a number.
     */
    public static Double getDoubleFromEditable(NumberFormat nf, Editable editable) {
        if (editable == null) {
            return null;
        }
        return getDoubleFromString(nf, editable.toString());
    }

    /**
     * Parses the whole text with the given format (a plain Double parse without one). Null when the
     * text is empty or is not entirely a number.
     */
    public static Double getDoubleFromString(NumberFormat nf, String value) {
        if (value == null) {
            return null;
        }
        String text = value.trim();
        if (text.isEmpty()) {
            return null;
        }
        if (nf == null) {
            try {
                return Double.parseDouble(text);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        ParsePosition position = new ParsePosition(0);
        Number number = nf.parse(text, position);
        if (number == null || position.getIndex() != text.length()) {
            return null;
        }
        return number.doubleValue();
    }

    /**
     * A lone "." typed into an amount field becomes "0." with the cursor after it.
     */
    public static void handleDecimalInput(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return;
        }
        if (".".equals(editText.getText().toString())) {
            editText.setText("0.");
        }
        setSelection(editText);
    }

    /**
     * Puts the cursor at the end of the field's text.
     */
    public static void setSelection(EditText editText) {
        if (editText != null && editText.getText() != null) {
            editText.setSelection(editText.getText().length());
        }
    }

    public static boolean isNumeric(String value) {
        if (!isNotEmpty(value)) {
            return false;
        }
        try {
            Double.parseDouble(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isValidEmail(String email) {
        return isNotEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * A 15-character GSTIN: state code, PAN, entity number, "Z" and check character.
     */
    public static boolean isValidGst(String gstNumber) {
        return isNotEmpty(gstNumber) && GST_PATTERN.matcher(gstNumber.trim().toUpperCase(Locale.ENGLISH)).matches();
    }

    public static boolean isValidPAN(String pan) {
        return isNotEmpty(pan) && PAN_PATTERN.matcher(pan.trim().toUpperCase(Locale.ENGLISH)).matches();
    }

    /**
     * 10 to 13 digits once spaces, dashes, brackets and a leading "+" are removed.
     */
    public static boolean isValidMobile(String mobile) {
        if (!isNotEmpty(mobile)) {
            return false;
        }
        String digits = mobile.trim().replaceAll("[\\s\\-()]", "");
        if (digits.startsWith("+")) {
            digits = digits.substring(1);
        }
        return digits.matches("[0-9]{10,13}");
    }

    /**
     * Parses a number in the given default region; null when it cannot be parsed.
     */
    public static Phonenumber.PhoneNumber getPhoneNumber(PhoneNumberUtil phoneNumberUtil, String number, String defaultRegion) {
        if (phoneNumberUtil == null || !isNotEmpty(number)) {
            return null;
        }
        try {
            return phoneNumberUtil.parse(number.trim(), defaultRegion);
        } catch (NumberParseException e) {
            return null;
        }
    }

    public static boolean isPhoneNumberValid(PhoneNumberUtil phoneNumberUtil, Phonenumber.PhoneNumber phoneNumber) {
        return phoneNumberUtil != null && phoneNumber != null && phoneNumberUtil.isValidNumber(phoneNumber);
    }

    /**
     * Splits a Tally phone or mobile field holding several numbers ("98765 43210, 0222-345678 / ...")
     * into separate numbers with spaces and dashes removed.
     */
    public static List<String> getPhoneOrMobileNumberList(String numbers) {
        List<String> list = new ArrayList<>();
        if (isNotEmpty(numbers)) {
            for (String part : numbers.split("[,;/]")) {
                String number = part.trim().replaceAll("[\\s\\-()]", "");
                if (!number.isEmpty()) {
                    list.add(number);
                }
            }
        }
        return list;
    }

    /**
     * The comma-separated parts, trimmed, blank parts left out.
     */
    public static List<String> splitCommaSeparatedString(String value) {
        List<String> list = new ArrayList<>();
        if (isNotEmpty(value)) {
            for (String part : value.split(",")) {
                if (!part.trim().isEmpty()) {
                    list.add(part.trim());
                }
            }
        }
        return list;
    }

    /**
     * First letter upper case, the rest lower case: "monday" and "MONDAY" give "Monday".
     */
    public static String ucFirst(String value) {
        if (!isNotEmpty(value)) {
            return value;
        }
        return value.substring(0, 1).toUpperCase(Locale.getDefault()) + value.substring(1).toLowerCase(Locale.getDefault());
    }

    /**
     * Each word capitalized and the spaces removed: "share on whatsapp" gives "ShareOnWhatsapp".
     * Null gives "".
     */
    public static String removeSpaceFromStringNCapitalize(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String word : value.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                builder.append(word.substring(0, 1).toUpperCase(Locale.getDefault())).append(word.substring(1));
            }
        }
        return builder.toString();
    }

    /**
     * Joins the words of a label into one key, each word starting upper case: "Bank transfer" and
     * "bank_transfer" give "BankTransfer"; "SharePaymentLink" stays as it is. Null gives "".
     */
    public static String convertIntoCamelCase(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String word : value.trim().split("[\\s_\\-]+")) {
            if (!word.isEmpty()) {
                builder.append(word.substring(0, 1).toUpperCase(Locale.ENGLISH)).append(word.substring(1));
            }
        }
        return builder.toString();
    }

    /**
     * Number of lines in a text block; 0 for an empty one.
     */
    public static int getNoOfLines(String text) {
        if (!isNotEmpty(text)) {
            return 0;
        }
        return text.split("\n").length;
    }

    /**
     * True for a voucher number that is the app's own generated id (see createTransactionID) rather
     * than a number given by the user or by Tally. Such numbers are not shown or printed.
     */
    public static boolean matchFoundForCustomId(String customId) {
        return customId != null && UUID_PATTERN.matcher(customId.trim()).matches();
    }

    /**
     * A new unique id for an entry created on the phone.
     */
    public static String createTransactionID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Address lines from Realm string items, blank lines left out.
     */
    public static List<String> getAddressList(List<StringItem> addressList) {
        List<String> address = new ArrayList<>();
        if (isNotEmpty(addressList)) {
            for (StringItem item : addressList) {
                if (item != null && item.realmGet$val() != null && !item.realmGet$val().trim().isEmpty()) {
                    address.add(item.realmGet$val());
                }
            }
        }
        return address;
    }

    /**
     * Address lines from a multi-line address text, trimmed, blank lines left out.
     */
    public static List<String> createAddressList(String address) {
        List<String> list = new ArrayList<>();
        if (isNotEmpty(address)) {
            for (String line : address.split("\n")) {
                if (!line.trim().isEmpty()) {
                    list.add(line.trim());
                }
            }
        }
        return list;
    }

    /**
     * Puts a multi-line address on one line: lines trimmed, blank ones dropped, joined with ", ",
     * repeated commas and spaces collapsed.
     */
    public static String sanitizedAddressString(String address) {
        if (address == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String line : address.split("\n")) {
            String trimmed = line.trim();
            while (trimmed.endsWith(",")) {
                trimmed = trimmed.substring(0, trimmed.length() - 1).trim();
            }
            if (!trimmed.isEmpty()) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(trimmed);
            }
        }
        return builder.toString().replaceAll("\\s+", " ").replaceAll("(,\\s*)+", ", ");
    }

    public static void showToast(Context context, String message) {
        if (context != null && isNotEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads an error response body: its "message" (or "error") field when it is JSON, the body text
     * when it is plain, else the default message.
     */
    public static String formatErrorMessage(okhttp3.ResponseBody errorBody, String defaultMessage) {
        if (errorBody == null) {
            return defaultMessage;
        }
        try {
            String body = errorBody.string();
            if (!isNotEmpty(body) || body.trim().isEmpty()) {
                return defaultMessage;
            }
            String trimmed = body.trim();
            if (trimmed.startsWith("{")) {
                Map<String, Object> map = new Gson().fromJson(trimmed, new TypeToken<Map<String, Object>>() {
                }.getType());
                if (map != null) {
                    Object message = map.get("message");
                    if (message == null) {
                        message = map.get("error");
                    }
                    if (message != null && isNotEmpty(message.toString())) {
                        return message.toString();
                    }
                }
                return defaultMessage;
            }
            return trimmed;
        } catch (Exception e) {
            return defaultMessage;
        }
    }

    // endregion

    // region numbers and currency formatting

    /**
     * Formats an amount with the company's currency format (Indian or international grouping) and
     * its decimal setting; with showCurrencySymbol the currency symbol and a space come first.
     */
    public static String formatCommaSeparatedDecimalNumber(Context context, double amount, boolean showCurrencySymbol) {
        String formatted = formatNumber(amount, getAmountDecimalDigits(context), getAmountFractionStyle(context), isIndianFormat(context));
        return showCurrencySymbol ? getCurrencySymbol(context) + " " + formatted : formatted;
    }

    public static String formatCommaSeparatedDecimalNumber(Context context, Double amount, boolean showCurrencySymbol) {
        return formatCommaSeparatedDecimalNumber(context, amount != null ? amount : 0D, showCurrencySymbol);
    }

    public static String formatCommaSeparatedDecimalNumber(Context context, double amount) {
        return formatCommaSeparatedDecimalNumber(context, amount, false);
    }

    public static String formatCommaSeparatedDecimalNumber(Context context, Double amount) {
        return formatCommaSeparatedDecimalNumber(context, amount, false);
    }

    /**
     * As formatCommaSeparatedDecimalNumber, without grouping separators (for CSV fields).
     */
    public static String formatNonCommaSeparatedDecimalNumber(Context context, double amount, boolean showCurrencySymbol) {
        String formatted = formatNumber(amount, getAmountDecimalDigits(context), getAmountFractionStyle(context), null);
        return showCurrencySymbol ? getCurrencySymbol(context) + " " + formatted : formatted;
    }

    public static String formatNonCommaSeparatedDecimalNumber(Context context, Double amount, boolean showCurrencySymbol) {
        return formatNonCommaSeparatedDecimalNumber(context, amount != null ? amount : 0D, showCurrencySymbol);
    }

    /**
     * The amount in the company's decimal format, with the currency symbol when showCurrencySymbol
     * is set.
     */
    public static String formatCommaSeparatedNumberWithCurrency(Context context, double amount, boolean showCurrencySymbol) {
        return formatCommaSeparatedDecimalNumber(context, amount, showCurrencySymbol);
    }

    public static String formatCommaSeparatedNumberWithCurrency(Context context, Double amount, boolean showCurrencySymbol) {
        return formatCommaSeparatedDecimalNumber(context, amount, showCurrencySymbol);
    }

    /**
     * The amount rounded to a whole number, grouped as per the company's currency format.
     */
    public static String formatCommaSeperatedNumber(Context context, double amount) {
        return formatNumber(amount, 0, FRACTION_ALL, isIndianFormat(context));
    }

    public static String formatCommaSeperatedNumber(Context context, Double amount) {
        return formatCommaSeperatedNumber(context, amount != null ? amount : 0D);
    }

    /**
     * A quantity grouped as per the company's currency format: with up to four decimals when
     * showDecimal is set, otherwise rounded to a whole number.
     */
    public static String formatCommaSeperatedNumberForQuantity(Context context, double quantity, boolean showDecimal) {
        return formatNumber(quantity, showDecimal ? 4 : 0, FRACTION_SIGNIFICANT, isIndianFormat(context));
    }

    public static String formatCommaSeperatedNumberForQuantity(Context context, Double quantity, boolean showDecimal) {
        return formatCommaSeperatedNumberForQuantity(context, quantity != null ? quantity : 0D, showDecimal);
    }

    /**
     * A quantity or rate grouped as per the company's currency format, with up to four decimals.
     */
    public static String formatCommaSeparatedDecimalNumberForQuantity(Context context, double quantity) {
        return formatNumber(quantity, 4, FRACTION_SIGNIFICANT, isIndianFormat(context));
    }

    public static String formatCommaSeparatedDecimalNumberForQuantity(Context context, Double quantity) {
        return formatCommaSeparatedDecimalNumberForQuantity(context, quantity != null ? quantity : 0D);
    }

    /**
     * A quantity or percentage without grouping, with up to four decimals: 18.0 gives "18", 2.5 gives
     * "2.5".
     */
    public static String formatQuantityInDecimal(Context context, double quantity) {
        return formatNumber(quantity, 4, FRACTION_SIGNIFICANT, null);
    }

    public static String formatQuantityInDecimal(Context context, Double quantity) {
        return formatQuantityInDecimal(context, quantity != null ? quantity : 0D);
    }

    /**
     * Up to two decimals, no grouping: 12.5 gives "12.5". Null gives "".
     */
    public static String formatDecimalNumberUpTo2(Double value) {
        if (value == null) {
            return "";
        }
        return formatNumber(value, 2, FRACTION_SIGNIFICANT, null);
    }

    /**
     * An amount as data entry rounds it (see getDecimalDigitsAsPerSettings), no grouping, trailing
     * zeros left out.
     */
    public static String formatAmountInDataEntryAsPerSetting(Context context, double amount) {
        return formatNumber(amount, getDecimalDigitsAsPerSettings(context), FRACTION_SIGNIFICANT, null);
    }

    public static String formatAmountInDataEntryAsPerSetting(Context context, Double amount) {
        return formatAmountInDataEntryAsPerSetting(context, amount != null ? amount : 0D);
    }

    /**
     * Number of decimals data entry allows: 0 when the company never shows decimals, else its decimal
     * digits setting.
     */
    public static int getDecimalDigitsAsPerSettings(Context context) {
        return getAmountDecimalDigits(context);
    }

    /**
     * Rounds an entered amount to the decimals data entry allows.
     */
    public static double roundOffDataEntryDigitsAsPerSetting(Context context, NumberFormat nf, double value) {
        return roundWithFormat(nf, value, getDecimalDigitsAsPerSettings(context));
    }

    public static double roundOffDataEntryDigitsAsPerSetting(Context context, NumberFormat nf, Double value) {
        return roundOffDataEntryDigitsAsPerSetting(context, nf, value != null ? value : 0D);
    }

    /**
     * Rounds a tax amount to the company's decimal digits setting; taxes keep their decimals even
     * when amounts are shown without them.
     */
    public static double roundOffDataEntryDigitsAsPerSettingForTaxes(Context context, NumberFormat nf, double value) {
        return roundWithFormat(nf, value, getCurrentDecimalDigits(context));
    }

    /**
     * Rounds a quantity or gross total to the company's decimal digits setting.
     */
    public static double roundOffDigitsAsPerSetting(Context context, NumberFormat nf, double value) {
        return roundWithFormat(nf, value, getCurrentDecimalDigits(context));
    }

    public static double roundDoubleToFourDecimal(double value) {
        return round(value, 4);
    }

    public static String getCurrencySymbol(Context context) {
        Currency currency = Currency.getCurrCurrency(context);
        if (currency != null && isNotEmpty(currency.symbol)) {
            return currency.symbol;
        }
        return context.getResources().getString(R.string.rs);
    }

    /**
     * The company's currency format setting (Indian by default).
     */
    public static CurrencyFormat getSelectedCurrencyFormat(Context context, String companyId) {
        String text = LocalConfig.getStringValue(context, companyId + KEY_SEPARATOR + SettingsMigrationProperty.CURRENCY_FORMAT.INSTANCE.getLocalKey(),
                SettingsMigrationProperty.CURRENCY_FORMAT.INSTANCE.getDefaultValue());
        return CurrencyFormat.Companion.getCurrencyFormatFromText(text);
    }

    public static CurrencyFormat getSelectedCurrencyFormat(SettingsMigrationManager settingsMigrationManager) {
        return CurrencyFormat.Companion.getCurrencyFormatFromText(settingsMigrationManager.getSetting(SettingsMigrationProperty.CURRENCY_FORMAT.INSTANCE));
    }

    /**
     * The company's decimal digits setting (2 by default).
     */
    public static int getDecimalApplicableDigits(Context context, String companyId) {
        return LocalConfig.getIntValue(context, companyId + KEY_SEPARATOR + SettingsMigrationProperty.DECIMAL_DIGITS.INSTANCE.getLocalKey(), getDefaultDecimalDigits());
    }

    /**
     * The company's amount-in-decimals mode, or the property's default mode.
     */
    public static AmountInDecimalMode getCurrentDecimalModeOrDefault(Context context, CompanyObject company) {
        return getDecimalMode(context, company != null ? company.realmGet$companyId() : null);
    }

    private static AmountInDecimalMode getDecimalMode(Context context, String companyId) {
        String text = null;
        if (isNotEmpty(companyId)) {
            text = LocalConfig.getStringValue(context, companyId + KEY_SEPARATOR
                    + SettingsMigrationProperty.AMOUNT_IN_DECIMALS_MODE.INSTANCE.getLocalKey(), null);
        }
        return modeOrDefault(text);
    }

    public static AmountInDecimalMode getCurrentDecimalModeOrDefault(SettingsMigrationManager settingsMigrationManager) {
        return modeOrDefault(settingsMigrationManager.getSetting(SettingsMigrationProperty.AMOUNT_IN_DECIMALS_MODE.INSTANCE));
    }

    /**
     * The bank account the company chose to share, or null.
     */
    public static BankAccountDetails getSelectedBankAccountDetails(Context context, String companyId) {
        String raw = LocalConfig.getStringValue(context, companyId + KEY_SEPARATOR + SettingsMigrationProperty.SELECTED_BANK_DETAILS.INSTANCE.getLocalKey());
        Object value = ValueTypeSerializerAndDeserializer.INSTANCE.deserialize(raw, BankAccountDetails.class);
        return value instanceof BankAccountDetails ? (BankAccountDetails) value : null;
    }

    public static BankAccountDetails getSelectedBankAccountDetails(SettingsMigrationManager settingsMigrationManager) {
        return settingsMigrationManager.getSetting(SettingsMigrationProperty.SELECTED_BANK_DETAILS.INSTANCE);
    }

    private static AmountInDecimalMode modeOrDefault(String text) {
        AmountInDecimalMode mode = AmountInDecimalMode.Companion.getModeForText(text);
        if (mode == null) {
            mode = AmountInDecimalMode.Companion.getModeForText(SettingsMigrationProperty.AMOUNT_IN_DECIMALS_MODE.INSTANCE.getDefaultValue());
        }
        return mode != null ? mode : AmountInDecimalMode.DISPLAY_DECIMAL_IF_APPLICABLE_VALUE;
    }

    private static int getDefaultDecimalDigits() {
        Integer digits = SettingsMigrationProperty.DECIMAL_DIGITS.INSTANCE.getDefaultValue();
        return digits != null ? digits : 2;
    }

    private static int getCurrentDecimalDigits(Context context) {
        String companyId = context != null ? CompanyObject.getCurrCompanyId(context) : null;
        return isNotEmpty(companyId) ? getDecimalApplicableDigits(context, companyId) : getDefaultDecimalDigits();
    }

    /**
     * Decimals shown for amounts: none when the company never shows decimals, else its digits
     * setting.
     */
    private static int getAmountDecimalDigits(Context context) {
        String companyId = context != null ? CompanyObject.getCurrCompanyId(context) : null;
        if (!isNotEmpty(companyId)) {
            return getDefaultDecimalDigits();
        }
        if (AmountInDecimalMode.NEVER_SHOW_DECIMAL_VALUE == getDecimalMode(context, companyId)) {
            return 0;
        }
        return getDecimalApplicableDigits(context, companyId);
    }

    /**
     * Amounts always show all their decimals (1,000.00) when the company forces them (and when there is
     * no company), else only when they have any (1,000 and 1,000.50).
     */
    private static int getAmountFractionStyle(Context context) {
        String companyId = context != null ? CompanyObject.getCurrCompanyId(context) : null;
        if (!isNotEmpty(companyId)) {
            return FRACTION_ALL;
        }
        return AmountInDecimalMode.DISPLAY_DECIMAL_FORCEFULLY == getDecimalMode(context, companyId) ? FRACTION_ALL : FRACTION_IF_ANY;
    }

    private static boolean isIndianFormat(Context context) {
        String companyId = context != null ? CompanyObject.getCurrCompanyId(context) : null;
        if (!isNotEmpty(companyId)) {
            return true;
        }
        return CurrencyFormat.INDIAN_FORMAT == getSelectedCurrencyFormat(context, companyId);
    }

    /**
     * How the decimals of a formatted number are written.
     */
    private static final int FRACTION_ALL = 0;           // always all decimals: 1,000.00
    private static final int FRACTION_IF_ANY = 1;        // all decimals, none for a whole number: 1,000 and 1,000.50
    private static final int FRACTION_SIGNIFICANT = 2;   // trailing zeros dropped: 2.5, 18

    /**
     * Rounds half up to the given decimals and writes the number with "." as decimal separator.
     * grouping null means no grouping, true Indian grouping (12,34,567), false groups of three.
     */
    private static String formatNumber(double value, int decimals, int fractionStyle, Boolean indianGrouping) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            value = 0D;
        }
        BigDecimal rounded = BigDecimal.valueOf(value).setScale(Math.max(decimals, 0), RoundingMode.HALF_UP);
        boolean negative = rounded.signum() < 0;
        String plain = rounded.abs().toPlainString();
        String integerPart = plain;
        String fraction = "";
        int dot = plain.indexOf('.');
        if (dot >= 0) {
            integerPart = plain.substring(0, dot);
            fraction = plain.substring(dot + 1);
        }
        if (fractionStyle != FRACTION_ALL) {
            int end = fraction.length();
            while (end > 0 && fraction.charAt(end - 1) == '0') {
                end--;
            }
            if (fractionStyle == FRACTION_SIGNIFICANT || end == 0) {
                fraction = fraction.substring(0, end);
            }
        }
        StringBuilder builder = new StringBuilder();
        if (negative) {
            builder.append('-');
        }
        builder.append(group(integerPart, indianGrouping));
        if (!fraction.isEmpty()) {
            builder.append('.').append(fraction);
        }
        return builder.toString();
    }

    private static String group(String digits, Boolean indianGrouping) {
        if (indianGrouping == null || digits.length() <= 3) {
            return digits;
        }
        StringBuilder builder = new StringBuilder();
        String head = digits.substring(0, digits.length() - 3);
        String tail = digits.substring(digits.length() - 3);
        int step = indianGrouping ? 2 : 3;
        int first = head.length() % step;
        if (first > 0) {
            builder.append(head, 0, first);
        }
        for (int i = first; i < head.length(); i += step) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(head, i, i + step);
        }
        builder.append(',').append(tail);
        return builder.toString();
    }

    private static double round(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(Math.max(decimals, 0), RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Rounds through a copy of the caller's number format, so the result is what that format writes
     * with the given decimals.
     */
    private static double roundWithFormat(NumberFormat nf, double value, int decimals) {
        if (nf == null || Double.isNaN(value) || Double.isInfinite(value)) {
            return round(value, decimals);
        }
        NumberFormat format = (NumberFormat) nf.clone();
        format.setGroupingUsed(false);
        format.setMaximumFractionDigits(Math.max(decimals, 0));
        format.setMinimumFractionDigits(0);
        format.setRoundingMode(RoundingMode.HALF_UP);
        try {
            Number number = format.parse(format.format(value));
            return number != null ? number.doubleValue() : round(value, decimals);
        } catch (java.text.ParseException e) {
            return round(value, decimals);
        }
    }

    // endregion

    // region quantities, taxes and ledgers

    /**
     * Normalises a main and sub quantity: whole main units carried out of the sub quantity, for
     * example 1 box 14 pcs with 12 pcs a box gives 2 boxes 2 pcs. Without a conversion the values stay
     * as they are. With sumInSubUnits the whole quantity comes back in sub units as the second value
     * and 0 as the first.
     */
    public static Pair<Double, Double> calculateQuantity(double mainQuantity, double subQuantity, double conversion, boolean sumInSubUnits) {
        if (conversion <= 0) {
            return new Pair<>(mainQuantity, subQuantity);
        }
        double totalSub = round(mainQuantity * conversion + subQuantity, 4);
        if (sumInSubUnits) {
            return new Pair<>(0D, totalSub);
        }
        double main = totalSub >= 0 ? Math.floor(totalSub / conversion) : Math.ceil(totalSub / conversion);
        double sub = round(totalSub - main * conversion, 4);
        return new Pair<>(main, sub);
    }

    public static Pair<Double, Double> calculateQuantity(Double mainQuantity, Double subQuantity, double conversion, boolean sumInSubUnits) {
        return calculateQuantity(mainQuantity != null ? mainQuantity : 0D, subQuantity != null ? subQuantity : 0D, conversion, sumInSubUnits);
    }

    /**
     * The quantity in the unit the rate is given for. The sub quantity is added as a fraction of the
     * main unit. A quantity typed in the alternate unit against a rate per main unit is divided by
     * the ratio (alternate units per main unit); a main-unit quantity against an alternate-unit rate
     * is multiplied by it.
     */
    public static double getConvertedQuantity(double quantity, double subQuantity, ItemEntryObject itemEntryObject) {
        double total = quantity;
        if (itemEntryObject == null) {
            return total;
        }
        if (itemEntryObject.conversion > 0) {
            total += subQuantity / itemEntryObject.conversion;
        }
        String enteredUnit = itemEntryObject.selectedMainUnit;
        String rateUnit = itemEntryObject.rateUnit;
        if (itemEntryObject.ratio != 0 && isNotEmpty(enteredUnit) && isNotEmpty(rateUnit) && !enteredUnit.equalsIgnoreCase(rateUnit)) {
            if (enteredUnit.equalsIgnoreCase(itemEntryObject.alternateUnit)) {
                total = total / itemEntryObject.ratio;
            } else if (rateUnit.equalsIgnoreCase(itemEntryObject.alternateUnit)) {
                total = total * itemEntryObject.ratio;
            }
        }
        return total;
    }

    /**
     * Rate times the converted quantity, less the discount percentage, rounded to two decimals.
     */
    public static double calculateAmount(double quantity, double subQuantity, String discountPercent, ItemEntryObject itemEntryObject) {
        if (itemEntryObject == null) {
            return 0D;
        }
        double amount = getConvertedQuantity(quantity, subQuantity, itemEntryObject) * itemEntryObject.rate;
        Double discount = getDoubleFromString(null, discountPercent);
        if (discount != null && discount > 0) {
            amount = amount - (amount * discount / 100D);
        }
        return round(amount, 2);
    }

    /**
     * The amount an added ledger carries: its percentage of the net amount when a percentage is set
     * (rounded for data entry), else the amount typed for it; 0 when neither parses.
     */
    public static double getAdditionalLedgerAmount(Context context, LedgerTax ledgerTax, NumberFormat nf, double netAmount) {
        if (ledgerTax == null) {
            return 0D;
        }
        Double percentage = getDoubleFromString(nf, ledgerTax.taxPercentage);
        if (percentage != null) {
            return roundOffDataEntryDigitsAsPerSetting(context, nf, netAmount * percentage / 100D);
        }
        Double tax = getDoubleFromString(nf, ledgerTax.tax);
        return tax != null ? tax : 0D;
    }

    /**
     * The voucher total with every added ledger's amount on top.
     */
    public static double addLedgerTaxesToVoucherTotal(Context context, NumberFormat nf, double totalAmount, double netAmount, List<LedgerTax> ledgerTaxes) {
        double total = totalAmount;
        if (isNotEmpty(ledgerTaxes)) {
            for (LedgerTax ledgerTax : ledgerTaxes) {
                total += getAdditionalLedgerAmount(context, ledgerTax, nf, netAmount);
            }
        }
        return roundOffDataEntryDigitsAsPerSetting(context, nf, total);
    }

    /**
     * Names of the ledgers that can be added to a voucher (duties and taxes, indirect expenses and
     * indirect incomes) in the current company.
     */
    public static List<String> getAddedTaxLedgerList() {
        List<String> list = new ArrayList<>();
        Realm realm = RealmUtils.getCurrentRealm();
        if (realm == null) {
            return list;
        }
        try {
            List<String> groups = new ArrayList<>();
            for (String reserved : Arrays.asList("Duties & Taxes", "Indirect Expenses", "Indirect Incomes")) {
                Group group = GroupDao.getByReservedName(realm, reserved);
                if (group == null) {
                    group = GroupDao.getByName(realm, reserved);
                }
                if (group != null && isNotEmpty(group.realmGet$name())) {
                    groups.add(group.realmGet$name());
                }
            }
            if (!groups.isEmpty()) {
                List<Customer> ledgers = CustomerDao.getByGroupList(realm, groups);
                if (isNotEmpty(ledgers)) {
                    for (Customer ledger : ledgers) {
                        if (isNotEmpty(ledger.realmGet$name()) && !list.contains(ledger.realmGet$name())) {
                            list.add(ledger.realmGet$name());
                        }
                    }
                }
            }
        } finally {
            RealmUtils.close(realm);
        }
        return list;
    }

    /**
     * Unmanaged copies of tax entries.
     */
    public static List<TaxEntry> cloneItemTaxEntries(List<TaxEntry> taxEntries) {
        List<TaxEntry> clones = new ArrayList<>();
        if (isNotEmpty(taxEntries)) {
            for (TaxEntry taxEntry : taxEntries) {
                if (taxEntry != null) {
                    TaxEntry clone = new TaxEntry();
                    clone.deepCopy(taxEntry);
                    clones.add(clone);
                }
            }
        }
        return clones;
    }

    /**
     * The GST duty heads that apply between the company and the party, mapped to the tax type a
     * TaxEntry carries: central, state and UT tax within one state (or when a state is unknown),
     * integrated tax across states.
     */
    public static Map<String, String> getGstHeads(Realm realm, Customer party, CompanyObject company) {
        Map<String, String> heads = new LinkedHashMap<>();
        String companyState = company != null ? company.realmGet$state() : null;
        if (company != null && !isNotEmpty(companyState) && realm != null) {
            CompanyObject stored = CompanyDao.getByCompanyId(realm, company.realmGet$companyId());
            if (stored != null) {
                companyState = stored.realmGet$state();
            }
        }
        String partyState = getPartyState(party);
        boolean interState = isNotEmpty(companyState) && isNotEmpty(partyState)
                && !companyState.trim().equalsIgnoreCase(partyState.trim());
        if (interState) {
            heads.put("Integrated Tax", "IGST");
        } else {
            heads.put("Central Tax", "CGST");
            heads.put("State Tax", "SGST");
            heads.put("UT Tax", "UTGST");
        }
        return heads;
    }

    /**
     * A tax entry for a GST ledger added to a voucher; null when its duty head is not a GST head.
     */
    public static TaxEntry getAddtionalLedgerTaxEntry(GstLedgerRate gstLedgerRate, double taxAmount) {
        if (gstLedgerRate == null || gstLedgerRate.gstLedger == null) {
            return null;
        }
        String type = getGstTaxType(gstLedgerRate.gstLedger.realmGet$gstDutyHead());
        if (type == null) {
            return null;
        }
        TaxEntry taxEntry = new TaxEntry();
        taxEntry.realmSet$type(type);
        taxEntry.realmSet$taxRate(gstLedgerRate.rate);
        taxEntry.realmSet$taxAmount(taxAmount);
        taxEntry.realmSet$taxLedger(gstLedgerRate.gstLedger.realmGet$name());
        taxEntry.realmSet$masterId(gstLedgerRate.gstLedger.realmGet$masterId());
        return taxEntry;
    }

    private static String getGstTaxType(String dutyHead) {
        if (dutyHead == null) {
            return null;
        }
        switch (dutyHead.trim().toLowerCase(Locale.ENGLISH)) {
            case "central tax":
                return "CGST";
            case "state tax":
                return "SGST";
            case "ut tax":
                return "UTGST";
            case "integrated tax":
                return "IGST";
            default:
                return null;
        }
    }

    /**
     * The share of the invoice's untaxed charges that Tally appropriates to GST for one HSN row.
     * Only charges whose ledger is appropriated to GST count, and only for the supply type of the row
     * (goods, services or both). Allocation by quantity divides by the total item quantity, otherwise
     * by value over the items and the taxable charges of that supply type.
     */
    public static double getAppropriateAmount(Realm realm, HsnGstObject hsnGstObject, List<ChargeEntry> charges, double totalTaxableItemAmt,
                                              double totalTaxableGoodsChargeAmt, double totalTaxableServiceChargeAmt, double totalTaxableItemQty) {
        if (realm == null || hsnGstObject == null || !isNotEmpty(charges)) {
            return 0D;
        }
        double share = 0D;
        for (ChargeEntry charge : charges) {
            if (charge == null || isNotEmpty(charge.realmGet$taxes()) || !isNotEmpty(charge.realmGet$type())) {
                continue;
            }
            SearchRequest request = new SearchRequest();
            request.partyId = charge.realmGet$type();
            Customer ledger = CustomerDao.getByName(realm, request);
            if (ledger == null || !Constants.GST_TAX.equalsIgnoreCase(ledger.realmGet$appropriateFor())) {
                continue;
            }
            String appropriateTo = ledger.realmGet$gstAppropriateTo();
            boolean both = Constants.GST_TYPE_BOTH.equalsIgnoreCase(appropriateTo);
            boolean toServices = Constants.GST_TYPE_OF_SUPPLY_SERVICES.equalsIgnoreCase(appropriateTo);
            boolean toGoods = Constants.GST_TYPE_OF_SUPPLY_GOODS.equalsIgnoreCase(appropriateTo);
            boolean rowIsService = hsnGstObject.isServiceCharge;
            if (!(both || (toServices && rowIsService) || (toGoods && !rowIsService))) {
                continue;
            }
            double chargeAmount = charge.realmGet$taxAmount();
            if (RateDetail.TYPE_QUANTITY.equalsIgnoreCase(ledger.realmGet$exciseAllocType())) {
                if (totalTaxableItemQty != 0 && hsnGstObject.isItem) {
                    share += chargeAmount * hsnGstObject.itemQuantity / totalTaxableItemQty;
                }
            } else {
                double base = totalTaxableItemAmt;
                if (both) {
                    base += totalTaxableGoodsChargeAmt + totalTaxableServiceChargeAmt;
                } else if (toServices) {
                    base += totalTaxableServiceChargeAmt;
                } else {
                    base += totalTaxableGoodsChargeAmt;
                }
                if (base != 0) {
                    share += chargeAmount * hsnGstObject.itemAmount / base;
                }
            }
        }
        return share;
    }

    // endregion

    // region GST, party and company details

    /**
     * The party's state: its contact's state, else the state of its GSTIN's state code.
     */
    public static String getPartyState(Customer party) {
        if (party == null) {
            return null;
        }
        if (party.realmGet$contact() != null && isNotEmpty(party.realmGet$contact().realmGet$state())) {
            return party.realmGet$contact().realmGet$state();
        }
        String gstIn = party.realmGet$partyGstIn();
        if (isNotEmpty(gstIn) && gstIn.trim().length() >= 2) {
            return GST_STATE_CODES.get(gstIn.trim().substring(0, 2));
        }
        return null;
    }

    /**
     * State code (first) and state name (second) from the GSTIN's first two digits; null when it has
     * no known state code.
     */
    public static Pair<String, String> getStateAndCodeByGstNumber(String gstNumber) {
        return getStateAndCodeByGstNumber(gstNumber, null);
    }

    /**
     * State code (first) and state name (second) from the GSTIN's first two digits, or else from the
     * state name given. Null when neither gives a known state.
     */
    public static Pair<String, String> getStateAndCodeByGstNumber(String gstNumber, String stateName) {
        if (isNotEmpty(gstNumber) && gstNumber.trim().length() >= 2) {
            String code = gstNumber.trim().substring(0, 2);
            String state = GST_STATE_CODES.get(code);
            if (state != null) {
                return new Pair<>(code, state);
            }
        }
        if (isNotEmpty(stateName)) {
            for (Map.Entry<String, String> entry : GST_STATE_CODES.entrySet()) {
                if (entry.getValue().equalsIgnoreCase(stateName.trim())) {
                    return new Pair<>(entry.getKey(), entry.getValue());
                }
            }
        }
        return null;
    }

    /**
     * The company GSTIN to print on a voucher: the voucher's own GST registration when it has one,
     * else the company's GSTIN from its day-book data. "" when neither is known.
     */
    public static String getCompanyGstIn(String companyId, Voucher voucher) {
        if (voucher != null && isNotEmpty(voucher.getCompanyGstIn())) {
            return voucher.getCompanyGstIn();
        }
        if (!isNotEmpty(companyId)) {
            return "";
        }
        Realm realm = null;
        try {
            realm = RealmUtils.getRealm(companyId);
            CompanyObject company = CompanyDao.getByCompanyId(realm, companyId);
            if (company != null && isNotEmpty(company.realmGet$gstin())) {
                return company.realmGet$gstin();
            }
        } catch (Exception e) {
            Analytics.logException(e);
        } finally {
            RealmUtils.close(realm);
        }
        CompanyObject cached = CompanyObject.getCompanyByCompanyId(companyId);
        return cached != null && isNotEmpty(cached.realmGet$gstin()) ? cached.realmGet$gstin() : "";
    }

    /**
     * Indian states and union territories by name, from the "states.json" asset (as the ledger form
     * reads them). Throws when the asset cannot be read.
     */
    public static List<String> getStateList(Context context) {
        String json = AssetsUtilsKt.readFile(context.getAssets(), "states.json");
        return new ArrayList<>(AssetsUtilsKt.getStringList(new Gson(), json));
    }

    /**
     * Country names from the "country.json" asset; empty when it cannot be read.
     */
    public static List<String> getCountryList(Context context) {
        try {
            String json = AssetsUtilsKt.readFile(context.getAssets(), "country.json");
            return new ArrayList<>(AssetsUtilsKt.getStringList(new Gson(), json));
        } catch (Exception e) {
            Analytics.logException(e);
            return new ArrayList<>();
        }
    }

    /**
     * GST registration types a party can have, from the "gst_registration_types.json" asset; empty
     * when it cannot be read.
     */
    public static List<String> getRegistrationType(Activity activity, Gson gson) {
        try {
            String json = AssetsUtilsKt.readFile(activity.getAssets(), "gst_registration_types.json");
            return new ArrayList<>(AssetsUtilsKt.getStringList(gson, json));
        } catch (Exception e) {
            Analytics.logException(e);
            return new ArrayList<>();
        }
    }

    /**
     * Whether the current subscription is an international one (Indian-only features hidden).
     */
    public static boolean isInternationalSubscription(Context context) {
        if (context == null) {
            return false;
        }
        Subscription subscription = Subscription.get(context, Subscription.getSubscriptionId(context));
        return subscription != null && subscription.isInternational;
    }

    /**
     * "Admin", "Manager" or "User", from the user's role in the company.
     */
    public static String getUserType(Context context, CompanyObject company) {
        if (company == null) {
            return "User";
        }
        String companyId = company.realmGet$companyId();
        UserRole userRole = UserRole.getCurrentUserRole(context, companyId);
        if (userRole != null && userRole.permissions != null && userRole.permissions.roles != null) {
            if (userRole.permissions.roles.get(Role.ROLE_ADMIN) != null) {
                return "Admin";
            }
            if (userRole.permissions.roles.get(Role.ROLE_MANAGER) != null) {
                return "Manager";
            }
        }
        return "User";
    }

    /**
     * Whether the user's role lets them make entries of the given voucher type; an empty type asks
     * whether any data entry is allowed.
     */
    public static boolean isDataEntryPermitted(Context context, String voucherType) {
        List<String> permitted = UserRole.getDataEntryVoucherTypesListPermitted(context);
        if (!isNotEmpty(permitted)) {
            return false;
        }
        if (!isNotEmpty(voucherType)) {
            return true;
        }
        for (String type : permitted) {
            if (type.equalsIgnoreCase(voucherType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a sales-team screen may open: the role must allow the screen and the subscription must
     * include the feature.
     */
    public static boolean isSfaScreenPermitted(Context context, String screenName, AllowedFeatures feature) {
        List<String> permitted = UserRole.getScreenPermittedList(context, Role.ROLE_SFA);
        if (permitted == null) {
            return false;
        }
        if (!permitted.isEmpty() && !permitted.contains(screenName)) {
            return false;
        }
        return !SubscriptionDetailsBottomSheetFragment.Companion.shouldShow(context, feature);
    }

    /**
     * Enables the given views only for users who may change the company's settings (admins, and
     * anyone on a demo company).
     */
    public static void enableOrDisableViewsBasedOnUserRole(Context context, String companyId, List<? extends View> views) {
        CompanyObject company = CompanyObject.getCurrCompany(context);
        boolean enabled = (company != null && company.realmGet$isDemo())
                || UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyId);
        if (isNotEmpty(views)) {
            for (View view : views) {
                if (view != null) {
                    view.setEnabled(enabled);
                    view.setAlpha(enabled ? 1f : 0.5f);
                }
            }
        }
    }

    /**
     * After a role download: the next start of the main screen syncs the new permissions.
     */
    public static void updateShouldSyncNewPermissions(Context context, String companyId) {
        LocalConfig.putBooleanValue(context, companyId + "_should_sync_new_permissions", true);
    }

    /**
     * The company's chosen bank account, as reminder requests carry it. When none was chosen, the
     * legacy "<companyId>_bank_name" ledger is looked up. Null when there is neither.
     */
    public static BankDetails getBankDetail(Realm realm, Context context, String companyId) {
        BankAccountDetails selected = getSelectedBankAccountDetails(context, companyId);
        if (selected != null && !BankAccountDetails.Companion.isEmptyOrNull(selected)) {
            BankDetails bankDetails = new BankDetails();
            bankDetails.realmSet$bankName(selected.getBankNameFallbackToLedgerName());
            bankDetails.realmSet$accountNumber(selected.getAccountNumber());
            bankDetails.realmSet$ifsCode(selected.getIfscCode());
            bankDetails.realmSet$branchName(selected.getBranchName());
            return bankDetails;
        }
        String bankLedgerName = LocalConfig.getStringValue(context, companyId + "_bank_name");
        if (realm == null || !isNotEmpty(bankLedgerName)) {
            return null;
        }
        List<Customer> bankLedgers = CustomerDao.getByGroupList(realm, Customer.getBankGroups());
        if (isNotEmpty(bankLedgers)) {
            for (Customer ledger : bankLedgers) {
                if (bankLedgerName.equals(ledger.realmGet$_id()) || bankLedgerName.equalsIgnoreCase(ledger.realmGet$name())) {
                    BankDetails bankDetails = new BankDetails();
                    if (ledger.realmGet$bank() != null && isNotEmpty(ledger.realmGet$bank().realmGet$bankName())) {
                        bankDetails.realmSet$bankName(ledger.realmGet$bank().realmGet$bankName());
                    } else {
                        bankDetails.realmSet$bankName(ledger.realmGet$name());
                    }
                    if (ledger.realmGet$bank() != null) {
                        bankDetails.realmSet$accountNumber(ledger.realmGet$bank().realmGet$bankDetails());
                        bankDetails.realmSet$ifsCode(ledger.realmGet$bank().realmGet$ifsCode());
                        bankDetails.realmSet$branchName(ledger.realmGet$bank().realmGet$branchName());
                    }
                    return bankDetails;
                }
            }
        }
        return null;
    }

    public static BankDetails getBankDetail(Context context, String companyId) {
        Realm realm = null;
        try {
            realm = RealmUtils.getRealm(companyId);
            return getBankDetail(realm, context, companyId);
        } finally {
            RealmUtils.close(realm);
        }
    }

    /**
     * The payment-link block appended to a reminder message, when merchant payments are on and a
     * link exists; "" otherwise.
     */
    public static String addPaymentDetails(boolean isMerchantPaymentEnabled, String paymentUrl) {
        if (isMerchantPaymentEnabled && isNotEmpty(paymentUrl)) {
            return "\n\nPay now using this link: " + paymentUrl;
        }
        return "";
    }

    /**
     * The payment-link line appended to an invoice message, when merchant payments are on and a link
     * exists; "" otherwise.
     */
    public static String addInvoicePayment(boolean isMerchantPaymentEnabled, String paymentUrl) {
        if (isMerchantPaymentEnabled && isNotEmpty(paymentUrl)) {
            return "\n\nPay for this invoice using this link: " + paymentUrl;
        }
        return "";
    }

    /**
     * Shows who made an entry and where: the entry's own user when updating, else the current user.
     */
    public static void setUserDetail(String entryUserName, String currentUserName, boolean isUpdate, String location, ElveZaUserDetailView userDetailView) {
        if (userDetailView == null) {
            return;
        }
        String userName = isUpdate && isNotEmpty(entryUserName) ? entryUserName : currentUserName;
        userDetailView.setDetailView(userName, location);
        userDetailView.setVisibility(View.VISIBLE);
    }

    // endregion

    // region dates and times

    public static String formatStartAndEndDate(long startDate, long endDate) {
        return DateTimeUtils.formatDateTimeInDDMMMYYFormat(startDate) + " - " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(endDate);
    }

    public static String formatDateTimeInDDMMMYYYYFormat(long millis) {
        return new DateTime(millis).toString(DateTimeFormat.forPattern("dd MMM yyyy"));
    }

    public static String formatDateTimeInDDMMMYYYYFormat(Long millis) {
        return millis != null ? formatDateTimeInDDMMMYYYYFormat(millis.longValue()) : "";
    }

    public static String formatDateTimeInDDFormat(long millis) {
        return new DateTime(millis).toString(DateTimeFormat.forPattern("dd"));
    }

    public static String formatDateTimeInMMMFormat(long millis) {
        return new DateTime(millis).toString(DateTimeFormat.forPattern("MMM"));
    }

    /**
     * "12 Jan" for a time; "" for none.
     */
    public static String getDayAndMonth(Long millis) {
        if (millis == null || millis <= 0) {
            return "";
        }
        return new DateTime(millis).toString(DateTimeFormat.forPattern("dd MMM"));
    }

    /**
     * A time of day given as millis since local midnight, as "hh:mm AM".
     */
    public static String getTimeFromMs(long millisOfDay) {
        return LocalTime.fromMillisOfDay(normalizeMillisOfDay(millisOfDay)).toString(DateTimeFormat.forPattern("hh:mm a"));
    }

    /**
     * A reminder time of day as "9:30 am".
     */
    public static String getFormattedStringForARTime(long millisOfDay) {
        return LocalTime.fromMillisOfDay(normalizeMillisOfDay(millisOfDay)).toString(DateTimeFormat.forPattern("h:mm a")).toLowerCase(Locale.ENGLISH);
    }

    /**
     * True when today's reminder time has already passed, so a daily reminder goes out tomorrow.
     */
    public static boolean isARTimeAfterCurrentDate(long millisOfDay) {
        return new DateTime().getMillisOfDay() >= normalizeMillisOfDay(millisOfDay);
    }

    /**
     * True when a reminder day is still ahead: a weekday (1 Monday to 7 Sunday) or a day of the month
     * later than today, or today with the reminder time not yet passed.
     */
    public static boolean isDayTimeAfterCurrentDate(int day, long millisOfDay, boolean isWeekly) {
        DateTime now = new DateTime();
        int today = isWeekly ? now.getDayOfWeek() : now.getDayOfMonth();
        if (day > today) {
            return true;
        }
        return day == today && now.getMillisOfDay() < normalizeMillisOfDay(millisOfDay);
    }

    /**
     * "Today" or "Tomorrow" for those dates, else the date as given ("dd MMM yy").
     */
    public static String getUpdatedNextReminderDate(String date) {
        if (!isNotEmpty(date)) {
            return date;
        }
        org.joda.time.format.DateTimeFormatter formatter = DateTimeFormat.forPattern("dd MMM yy");
        LocalDate today = new LocalDate();
        if (date.equalsIgnoreCase(today.toString(formatter))) {
            return "Today";
        }
        if (date.equalsIgnoreCase(today.plusDays(1).toString(formatter))) {
            return "Tomorrow";
        }
        return date;
    }

    /**
     * A duration as "1 hr 30 min" ("45 min" under an hour); "" for none.
     */
    public static String msToString(long millis) {
        if (millis <= 0) {
            return "";
        }
        long totalMinutes = millis / DateTimeConstants.MILLIS_PER_MINUTE;
        long hours = totalMinutes / 60;
        long minutes = totalMinutes % 60;
        if (hours > 0) {
            return hours + " hr " + minutes + " min";
        }
        return minutes + " min";
    }

    public static long getCurrentTimeStamp() {
        return System.currentTimeMillis();
    }

    /**
     * The key of the user's default date period for the date filter, YEAR when none is set.
     */
    public static String getDateFilterKey(Context context) {
        String period = LocalConfig.getStringValue(context, "selected_default_date_period");
        if (period == null) {
            return in.elveza.view.DateSelectView.YEAR;
        }
        switch (period.trim().toLowerCase(Locale.ENGLISH)) {
            case "all":
                return in.elveza.view.DateSelectView.ALL;
            case "today":
                return in.elveza.view.DateSelectView.TODAY;
            case "yesterday":
                return in.elveza.view.DateSelectView.YESTERDAY;
            case "this week":
                return in.elveza.view.DateSelectView.WEEK;
            case "this month":
                return in.elveza.view.DateSelectView.MONTH;
            case "last month":
                return in.elveza.view.DateSelectView.LAST_MONTH;
            case "this quarter":
                return in.elveza.view.DateSelectView.QUARTER;
            case "last year":
                return in.elveza.view.DateSelectView.LAST_YEAR;
            default:
                return in.elveza.view.DateSelectView.YEAR;
        }
    }

    /**
     * Start of the current financial year (1 April), the range start used when there are no
     * vouchers.
     */
    public static long getStartMaxDateFromDefault() {
        LocalDate start = new LocalDate().withDayOfMonth(1).withMonthOfYear(DateTimeConstants.APRIL);
        if (new LocalDate().getMonthOfYear() < DateTimeConstants.APRIL) {
            start = start.minusYears(1);
        }
        return start.toDateTimeAtStartOfDay().getMillis();
    }

    /**
     * Start of the current financial quarter (quarters begin 1 April, July, October and January).
     */
    public static Long getStartDayListOfQuarters() {
        LocalDate today = new LocalDate();
        int month = today.getMonthOfYear();
        int quarterStartMonth = ((month - 1) / 3) * 3 + 1;
        return today.withDayOfMonth(1).withMonthOfYear(quarterStartMonth).toDateTimeAtStartOfDay().getMillis();
    }

    /**
     * The reminder day for a weekly grid position (0 Sunday to 6 Saturday); "" for any other.
     */
    public static String getWeekDaysFromPosition(String position) {
        try {
            int index = Integer.parseInt(position.trim());
            if (index >= 0 && index < WEEK_DAYS.length) {
                return WEEK_DAYS[index];
            }
        } catch (Exception e) {
            // not a grid position
        }
        return "";
    }

    /**
     * The weekly grid position of a day name, ignoring case; -1 when it is not a day.
     */
    public static int getPositionWeekDays(String day) {
        if (day != null) {
            for (int i = 0; i < WEEK_DAYS.length; i++) {
                if (WEEK_DAYS[i].equalsIgnoreCase(day.trim())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * "st", "nd", "rd" or "th" for a day of the month.
     */
    public static String getDayOfMonthSuffix(int day) {
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * When an auto reminder goes out, e.g. "Every day at 11:00 AM", "Every Monday | Friday at 11:00
     * AM" or "On 1st | 15th of every month at 11:00 AM".
     */
    public static String setDateAndTimeDescription(String period, List<String> selectDays, long millisOfDay) {
        String time = getTimeFromMs(millisOfDay);
        if (period == null) {
            return "";
        }
        switch (period.toLowerCase(Locale.ENGLISH)) {
            case "daily":
                return "Every day at " + time;
            case "weekly": {
                if (!isNotEmpty(selectDays)) {
                    return "";
                }
                List<String> days = new ArrayList<>(selectDays);
                Collections.sort(days, (a, b) -> Integer.compare(getPositionWeekDays(a), getPositionWeekDays(b)));
                return "Every " + android.text.TextUtils.join(" | ", days) + " at " + time;
            }
            case "monthly": {
                if (!isNotEmpty(selectDays)) {
                    return "";
                }
                List<Integer> dates = new ArrayList<>();
                for (String day : selectDays) {
                    try {
                        dates.add(Integer.parseInt(day.trim()));
                    } catch (NumberFormatException e) {
                        // not a date
                    }
                }
                Collections.sort(dates);
                List<String> labels = new ArrayList<>();
                for (Integer date : dates) {
                    labels.add(date + getDayOfMonthSuffix(date));
                }
                return "On " + android.text.TextUtils.join(" | ", labels) + " of every month at " + time;
            }
            case "onbilldue":
                return "On bill due date at " + time;
            default:
                return "";
        }
    }

    /**
     * The next day a weekly ("Monday") or monthly ("15th") reminder goes out, counting from
     * tomorrow; "" when there are no days.
     */
    public static String nextReminder(String period, List<String> days) {
        if (!isNotEmpty(days) || period == null) {
            return "";
        }
        LocalDate tomorrow = new LocalDate().plusDays(1);
        if ("weekly".equalsIgnoreCase(period)) {
            for (int i = 0; i < 7; i++) {
                LocalDate date = tomorrow.plusDays(i);
                String name = WEEK_DAYS[date.getDayOfWeek() % 7];
                for (String day : days) {
                    if (name.equalsIgnoreCase(day)) {
                        return name;
                    }
                }
            }
        } else if ("monthly".equalsIgnoreCase(period)) {
            for (int i = 0; i < 62; i++) {
                LocalDate date = tomorrow.plusDays(i);
                for (String day : days) {
                    if (String.valueOf(date.getDayOfMonth()).equals(day.trim())) {
                        return date.getDayOfMonth() + getDayOfMonthSuffix(date.getDayOfMonth());
                    }
                }
            }
        }
        return "";
    }

    /**
     * When an invoice is due: a term of "<n> Days" counts from the invoice date, a term that is a
     * date is that date; otherwise the invoice date.
     */
    public static long getInvoiceDueDate(String dueDate, long invoiceDate) {
        if (!isNotEmpty(dueDate)) {
            return invoiceDate;
        }
        String term = dueDate.trim();
        java.util.regex.Matcher days = Pattern.compile("^(\\d+)\\s*(day|days)?$", Pattern.CASE_INSENSITIVE).matcher(term);
        if (days.matches()) {
            return new DateTime(invoiceDate).plusDays(Integer.parseInt(days.group(1))).getMillis();
        }
        for (String pattern : Arrays.asList("d-MMM-yyyy", "d-MMM-yy", "dd MMM yyyy", "dd MMM yy", "dd-MM-yyyy", "dd/MM/yyyy", "yyyy-MM-dd")) {
            try {
                return DateTimeFormat.forPattern(pattern).withLocale(Locale.ENGLISH).parseDateTime(term).getMillis();
            } catch (IllegalArgumentException e) {
                // try the next pattern
            }
        }
        return invoiceDate;
    }

    /**
     * When an invoice is due: its bill's due date, else its terms, else the invoice date.
     */
    public static long getDueDate(Invoice invoice, boolean useNoiseLessFields) {
        if (invoice == null) {
            return 0L;
        }
        List<Bill> bills = invoice.getBills();
        if (isNotEmpty(bills)) {
            for (Bill bill : bills) {
                if (bill != null && bill.realmGet$dueDate() > 0) {
                    return bill.realmGet$dueDate();
                }
            }
        }
        if (invoice.realmGet$terms() != null) {
            return getInvoiceDueDate(invoice.realmGet$terms().realmGet$dueDate(), invoice.realmGet$date());
        }
        return invoice.realmGet$date();
    }

    private static int normalizeMillisOfDay(long millisOfDay) {
        long value = millisOfDay % DateTimeConstants.MILLIS_PER_DAY;
        if (value < 0) {
            value += DateTimeConstants.MILLIS_PER_DAY;
        }
        return (int) value;
    }

    /**
     * The data-entry list tabs, in the order the pagers map to entry status: pending, success,
     * failed.
     */
    public static List<String> getDataEntryScreenTitleList() {
        List<String> titles = new ArrayList<>();
        titles.add("Pending");
        titles.add("Success");
        titles.add("Failed");
        return titles;
    }

    // endregion

    // region activities and navigation

    public static boolean isActivityRunning(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Blocks screenshots and screen recording of the activity.
     */
    public static void secureWindow(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Back to company selection, clearing the task.
     */
    public static void resetToCompanyScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        UIUtils.resetToActivity(activity, ChangeCompanyActivity.class);
        activity.finish();
    }

    /**
     * Back to the main screen, after showing the message when there is one.
     */
    public static void resetToMainActivity(Context context, String message) {
        if (context == null) {
            return;
        }
        showToast(context, message);
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Restarts the main screen so a changed role of the current company takes effect; other
     * companies' changes wait for their next selection.
     */
    public static void restartMainActivity(Context context, String companyId) {
        if (context == null) {
            return;
        }
        String currentCompanyId = CompanyObject.getCurrCompanyId(context);
        if (isNotEmpty(companyId) && isNotEmpty(currentCompanyId) && !companyId.equalsIgnoreCase(currentCompanyId)) {
            return;
        }
        UIUtils.resetToActivity(context, MainActivity.class);
    }

    /**
     * Starts a fresh sync of the company's data, stopping one in progress.
     */
    public static void restartSyncProcess(Context context, CompanyObject company) {
        if (context == null || company == null || !isNotEmpty(company.realmGet$companyId())) {
            return;
        }
        stopSyncProcess(context);
        DataUpdateRequest request = new DataUpdateRequest(company.realmGet$companyId(), company.realmGet$subscriptionId(), DataManager.PRIORITY_HIGH, true);
        DataManager.updateData(context, request);
    }

    public static void stopSyncProcess(Context context) {
        if (context != null) {
            context.stopService(new Intent(context, DataManager.class));
        }
    }

    /**
     * A stored sign-in was rejected by the server: the user is signed out and sent to sign in.
     */
    public static void handleUnAuthorizedError(Context context) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, "Your session has expired. Please sign in again.", Toast.LENGTH_SHORT).show();
        LocalConfig.putBooleanValue(context, "is_signin_done", false);
        User.putCurrentUser(context, null);
        UIUtils.resetToActivity(context, LoginSignUpActivity.class);
    }

    public static boolean isPassCodeEnabled(Context context) {
        return PassCodeActivity.isPassCodeEnabled(context);
    }

    /**
     * Signs out locally: sync stopped and every company's local database removed, then the callback.
     */
    public static void clearAppData(Context context, ClearDataCallBack callBack) {
        stopSyncProcess(context);
        new Thread(() -> {
            deleteCompanyDatabases(context);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callBack != null) {
                    callBack.onComplete();
                }
            });
        }).start();
    }

    /**
     * Wipes everything the app stored on the device (the server's data-wipe request).
     */
    public static void clearApplicationData(Context context) {
        if (context == null) {
            return;
        }
        stopSyncProcess(context);
        deleteCompanyDatabases(context);
        LocalConfig.removeAll(context);
        deleteContents(context.getCacheDir());
        deleteContents(context.getFilesDir());
        File external = context.getExternalFilesDir(null);
        if (external != null) {
            deleteContents(external);
        }
    }

    private static void deleteCompanyDatabases(Context context) {
        List<CompanyObject> companies = CompanyObject.getUserCompanyList(context);
        for (CompanyObject company : companies) {
            if (company == null || !isNotEmpty(company.realmGet$companyId())) {
                continue;
            }
            try {
                RealmConfiguration config = RealmUtils.getRealmConfig(context, company.realmGet$companyId());
                if (config != null) {
                    Realm realm = Realm.getInstance(config);
                    try {
                        realm.executeTransaction(r -> r.deleteAll());
                    } finally {
                        RealmUtils.close(realm);
                    }
                }
            } catch (Exception e) {
                Analytics.logException(e);
            }
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    /**
     * The feature gate. Shows the subscription sheet and returns true when the feature is not
     * available: never with no company or a demo company, always once the subscription expired,
     * never in an unexpired trial, otherwise when the plan lacks the feature. For the expiry sheet
     * (currentTime > 0) the time it was shown is recorded, which ActivityBase reads to show it at most
     * once a day for trials; only that sheet reports a cancel to the listener.
     */
    public static boolean showingSubscriptionDetailsSheet(Context context, FragmentActivity activity, long currentTime,
                                                          AllowedFeatures feature, Object listener) {
        if (context == null || !SubscriptionDetailsBottomSheetFragment.Companion.shouldShow(context, feature)) {
            return false;
        }
        if (isActivityRunning(activity)) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                SubscriptionDetailsBottomSheetFragment sheet = SubscriptionDetailsBottomSheetFragment.newInstance(AllowedFeatures.EXPIRED == feature, feature);
                SubscriptionDetailsBottomSheetFragment.Listener sheetListener = toSheetListener(listener);
                if (sheetListener != null) {
                    sheet.setListener(sheetListener);
                }
                sheet.show(fragmentManager, SubscriptionDetailsBottomSheetFragment.class.getSimpleName());
                if (currentTime > 0) {
                    LocalConfig.putLongValue(context, "new_last_purchase_dialog_shown", currentTime);
                }
            }
        }
        return true;
    }

    private static SubscriptionDetailsBottomSheetFragment.Listener toSheetListener(Object listener) {
        return listener instanceof SubscriptionDetailsBottomSheetFragment.Listener
                ? (SubscriptionDetailsBottomSheetFragment.Listener) listener : null;
    }

    /**
     * Opens a page in the browser.
     */
    public static void openUrl(Activity activity, String url) {
        if (activity == null || !isNotEmpty(url)) {
            return;
        }
        startView(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens a page in a Custom Tab with an action button (icon, description and the intent it
     * sends), using the Custom Tabs intent extras; browsers without Custom Tabs open it plainly.
     */
    public static void openUrl(Activity activity, String url, int iconRes, String title, PendingIntent pendingIntent) {
        if (activity == null || !isNotEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Bundle session = new Bundle();
        session.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(session);
        Bitmap icon = getBitmapFromDrawable(activity, iconRes);
        if (icon != null && pendingIntent != null) {
            Bundle actionButton = new Bundle();
            actionButton.putParcelable("android.support.customtabs.customaction.ICON", icon);
            actionButton.putString("android.support.customtabs.customaction.DESCRIPTION", title);
            actionButton.putParcelable("android.support.customtabs.customaction.PENDING_INTENT", pendingIntent);
            intent.putExtra("android.support.customtabs.extra.ACTION_BUTTON_BUNDLE", actionButton);
        }
        if (isNotEmpty(title)) {
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        }
        startView(activity, intent);
    }

    /**
     * Opens a link in the device's browser app.
     */
    public static void openUrlOnBrowser(Activity activity, String url) {
        if (activity == null || !isNotEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        startView(activity, intent);
    }

    public static void goToPlayStore(Activity activity, String packageName) {
        if (activity == null || !isNotEmpty(packageName)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startView(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhoneNumber(Activity activity, String phoneNumber) {
        if (activity == null || !isNotEmpty(phoneNumber)) {
            return;
        }
        startView(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.trim())));
    }

    /**
     * Opens the maps app searching for the address.
     */
    public static void showMapUsingAddress(Context context, String address) {
        if (context == null || !isNotEmpty(address)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startView(context, intent);
    }

    private static void startView(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app found to open this.", Toast.LENGTH_SHORT).show();
        }
    }

    private static Bitmap getBitmapFromDrawable(Context context, int drawableRes) {
        Drawable drawable;
        try {
            drawable = ContextCompat.getDrawable(context, drawableRes);
        } catch (Exception e) {
            return null;
        }
        if (drawable == null) {
            return null;
        }
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : dpToPx(context, 24);
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : dpToPx(context, 24);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static void copyToClipboard(Context context, String text) {
        copyToClipboardWithCustomToast(context, text, "Copied to clipboard");
    }

    public static void copyToClipboardWithCustomToast(Context context, String text, String toastMessage) {
        if (context == null || text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            showToast(context, toastMessage);
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View target = view != null ? view : activity.getCurrentFocus();
            if (target == null) {
                target = activity.getWindow().getDecorView();
            }
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static View getInflatedView(Context context, int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Replaces the suggestions of an auto-complete field.
     */
    public static void updateAdapter(AutoCompleteTextView textView, List<String> items) {
        if (textView == null) {
            return;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(textView.getContext(), android.R.layout.simple_dropdown_item_1line,
                items != null ? new ArrayList<>(items) : new ArrayList<>());
        textView.setAdapter(adapter);
    }

    /**
     * Removes any YouTube player fragment from the fragment manager.
     */
    public static void removeYoutubeFragment(FragmentManager fragmentManager) {
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null && fragment.getClass().getSimpleName().toLowerCase(Locale.ENGLISH).contains("youtube")) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    public static void disposeDisposable(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Counts a text view down from the given number of minutes, showing "mm:ss", and shows the end
     * message when the time is up (and tells an activity that is a TimerListener); stops when the
     * activity is gone.
     */
    public static void setTimer(TextView timerView, int minutes, long intervalMillis, long minuteMillis, String endMessage, Activity activity) {
        if (timerView == null) {
            return;
        }
        final long total = minutes * minuteMillis;
        new android.os.CountDownTimer(total, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isActivityRunning(activity)) {
                    cancel();
                    return;
                }
                long seconds = millisUntilFinished / 1000;
                timerView.setText(String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                if (isActivityRunning(activity)) {
                    timerView.setText(endMessage);
                    if (activity instanceof in.elveza.interfaces.TimerListener) {
                        ((in.elveza.interfaces.TimerListener) activity).onTimedOut();
                    }
                }
            }
        }.start();
    }

    /**
     * Asks Play services whether the device's location setting allows a precise fix and reports it to
     * the callback.
     */
    public static void checkDeviceLocationSetting(FragmentActivity activity, DeviceLocationSettingCallback callback) {
        if (activity == null || callback == null) {
            return;
        }
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();
        LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest)
                .addOnSuccessListener(activity, response -> callback.onDeviceLocationSettingOn())
                .addOnFailureListener(activity, callback::onDeviceLocationSettingOff);
    }

    public static boolean isMockLocation(Location location) {
        if (location == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return location.isMock();
        }
        return location.isFromMockProvider();
    }

    /**
     * Tells the user to turn off mock locations and offers the developer options.
     */
    public static void intentToMockLocationSetting(Activity activity, String message) {
        if (!isActivityRunning(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Mock location detected")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Settings", (dialog, which) -> {
                    dialog.dismiss();
                    startView(activity, new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    // endregion

    // region files

    /**
     * A file in the app's own storage, in the named folder (created when create is set).
     */
    public static File getFile(Context context, String directoryName, String fileName, boolean create) {
        File directory = context.getExternalFilesDir(directoryName);
        if (directory == null) {
            directory = new File(context.getFilesDir(), directoryName);
        }
        if (create && !directory.exists()) {
            //noinspection ResultOfMethodCallIgnored
            directory.mkdirs();
        }
        return new File(directory, fileName);
    }

    /**
     * Copies the content at the uri into the file.
     */
    public static void createFile(Context context, File file, Uri uri) throws IOException {
        if (context == null || file == null || uri == null) {
            return;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * The display name of the content at the uri, else its last path segment; either without
     * directory parts.
     */
    public static String getFileName(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && context != null) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        name = cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                Analytics.logException(e);
            }
        }
        if (!isNotEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (name != null && name.contains("/")) {
            name = name.substring(name.lastIndexOf('/') + 1);
        }
        return name;
    }

    /**
     * A local file path for the uri: the path of a file uri, the media store's path of a content uri,
     * or else a copy of the content in the cache folder. Null when nothing can be read.
     */
    public static String getActualPath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    String path = cursor.getString(index);
                    if (isNotEmpty(path) && new File(path).canRead()) {
                        return path;
                    }
                }
            }
        } catch (Exception e) {
            // fall back to a copy
        }
        try {
            String name = getFileName(context, uri);
            if (name != null) {
                name = new File(name).getName();
            }
            boolean usable = isNotEmpty(name) && !".".equals(name) && !"..".equals(name);
            File copy = new File(context.getCacheDir(), usable ? name : ("file_" + System.currentTimeMillis()));
            createFile(context, copy, uri);
            return copy.getAbsolutePath();
        } catch (IOException e) {
            Analytics.logException(e);
            return null;
        }
    }

    /**
     * Downloads a file to the app's downloads folder through the download manager.
     */
    public static void downloadFile(Context context, String url) {
        if (context == null || !isNotEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String name = uri.getLastPathSegment();
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, isNotEmpty(name) ? name : ("download_" + System.currentTimeMillis()));
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
    }

    /**
     * A PDF table cell holding the image at the url.
     */
    public static PdfPCell createImageCell(Context context, String imageUrl) throws DocumentException, IOException {
        Image image = Image.getInstance(new URL(imageUrl));
        image.scaleToFit(100, 100);
        PdfPCell cell = new PdfPCell(image, false);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * The S3 transfer utility used to upload company images.
     */
    public static TransferUtility getTransferUtility(Context context) {
        AmazonS3Client s3Client = new AmazonS3Client(new AnonymousAWSCredentials(), Region.getRegion(Regions.AP_SOUTH_1));
        return TransferUtility.builder().context(context.getApplicationContext()).s3Client(s3Client).build();
    }

    /**
     * Makes a new int array with the value appended.
     */
    public static int[] addIntegerToArray(int[] array, int value) {
        int length = array != null ? array.length : 0;
        int[] result = new int[length + 1];
        if (array != null) {
            System.arraycopy(array, 0, result, 0, length);
        }
        result[length] = value;
        return result;
    }

    public static int[] toIntArray(List<Integer> list) {
        if (list == null) {
            return new int[0];
        }
        int[] result = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            Integer value = list.get(i);
            result[i] = value != null ? value : 0;
        }
        return result;
    }

    /**
     * Extra page height a thermal-roll PDF needs for the footer lines (company, declaration and
     * signature), scaled to the page width: 2-inch rolls wrap more lines than 4-inch ones.
     */
    public static float calculateMiscellaneousHeight(Context context, float pageWidth) {
        float base = 120f;
        if (pageWidth <= 0) {
            return base;
        }
        return base * Math.max(1f, 288f / pageWidth);
    }

    /**
     * Height of the blank line added at the end of a thermal-roll PDF.
     */
    public static float addNewLineHeight(float pageWidth) {
        return pageWidth < 200f ? 20f : 14f;
    }

    // endregion

    // region app, device and notifications

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return (int) info.getLongVersionCode();
            }
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public static VersionInfo getVersionInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int code = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) info.getLongVersionCode() : info.versionCode;
            return new VersionInfo(code, info.versionName);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The device's id, as the registrations and the beta app identify this device.
     */
    public static String getDeviceId(Context context) {
        return LocalConfig.getDeviceId(context);
    }

    public static boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        if (packageManager == null || !isNotEmpty(packageName)) {
            return false;
        }
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getFirebaseIdFromTask(Task<String> task) {
        if (task != null && task.isSuccessful()) {
            return task.getResult();
        }
        return null;
    }

    /**
     * Fetches the push token and registers it with the analytics SDK when that has not been done
     * yet, as FCMService does for a new token.
     */
    public static void registerTokenIfNotRegistered(Context context) {
        if (context == null || LocalConfig.getBooleanValue(context, "is_fcm_token_registered", false)) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        try {
            com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful() && isNotEmpty(task.getResult())) {
                    String token = task.getResult();
                    LocalConfig.putStringValue(appContext, "gcm_token", token);
                    in.elveza.analytics.ClevertapAnalytics.registerFcmToken(token);
                    LocalConfig.putBooleanValue(appContext, "is_fcm_token_registered", true);
                }
            });
        } catch (Exception e) {
            Analytics.logException(e);
        }
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID.incrementAndGet();
    }

    private static int immutableFlag() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
    }

    public static int getUpdateCurrentFlags() {
        return PendingIntent.FLAG_UPDATE_CURRENT | immutableFlag();
    }

    public static int getOneShotFlags() {
        return PendingIntent.FLAG_ONE_SHOT | immutableFlag();
    }

    public static int getCancelCurrentFlags() {
        return PendingIntent.FLAG_CANCEL_CURRENT | immutableFlag();
    }

    public static int getEmptyFlags() {
        return immutableFlag();
    }

    /**
     * The letter drawable shown in place of an icon, e.g. the currency symbol at the start of an
     * amount field.
     */
    public static Drawable getTextDrawable(Context context, String text) {
        return getTextDrawable(context, text, R.dimen.text_extra_large);
    }

    public static Drawable getTextDrawable(Context context, String text, int textSizeRes) {
        if (context == null || text == null) {
            return null;
        }
        TextDrawable.TextDrawableRequest request = new TextDrawable.TextDrawableRequest();
        request.text = text;
        request.textColor = ContextCompat.getColor(context, R.color.black_main);
        request.backgroundColor = android.graphics.Color.TRANSPARENT;
        request.fontSize = context.getResources().getDimensionPixelSize(textSizeRes);
        request.shape = TextDrawable.TextDrawableRequest.rect;
        return TextDrawable.getDrawableFromText(request);
    }

    /**
     * Whether the one-time "share the app with Tally users" sheet is still to be shown.
     */
    public static boolean isShareDialogCriteriaFulfilled(Context context) {
        return !LocalConfig.getBooleanValue(context, "show_share_app_with_tally_users_dialog", false);
    }

    /**
     * Users who answered the Tally question while signing up get the newer onboarding questions.
     */
    public static boolean showOnBoardingNewFlow(Context context, User user, CompanyObject company) {
        return user != null && user.isTallyUser != null;
    }

    /**
     * A user who signed up within the last seven days.
     */
    public static boolean isNewUser(User user) {
        if (user == null) {
            return false;
        }
        long signedUpAt = user.signupDate > 0 ? user.signupDate : (user.createdAt != null ? user.createdAt.getTime() : 0L);
        return signedUpAt > 0 && System.currentTimeMillis() - signedUpAt < 7L * DateTimeConstants.MILLIS_PER_DAY;
    }

    /**
     * Opens the Zoho SalesIQ chat as the signed-in user.
     */
    public static void startZohoChat(User user) {
        if (user == null) {
            return;
        }
        try {
            if (isNotEmpty(user.userName)) {
                com.zoho.salesiqembed.ZohoSalesIQ.Visitor.setName(user.userName);
            }
            if (isNotEmpty(user.email)) {
                com.zoho.salesiqembed.ZohoSalesIQ.Visitor.setEmail(user.email);
            }
            if (isNotEmpty(user.phone)) {
                com.zoho.salesiqembed.ZohoSalesIQ.Visitor.setContactNumber(user.phone);
            }
            com.zoho.salesiqembed.ZohoSalesIQ.Chat.show();
        } catch (Exception e) {
            Analytics.logException(e);
        }
    }

    /**
     * Fills the company's price-level store (PriceDao) from the price lists of the items already in
     * its database, then calls back on the UI thread. Syncs after this keep the store up to date.
     */
    public static void migratePriceLevel(Context context, String companyId, IRealmAsyncExecutionHelper realmHelper, Runnable onComplete) {
        realmHelper.runRealmAndNonRealmCodeBlocks(realm -> {
            Set<String> priceLevels = new LinkedHashSet<>();
            List<Inventory> inventories = InventoryDao.getAllWithoutPermission(realm);
            if (isNotEmpty(inventories)) {
                for (Inventory inventory : inventories) {
                    if (inventory != null && isNotEmpty(inventory.realmGet$priceList())) {
                        for (Price price : inventory.realmGet$priceList()) {
                            if (price != null && isNotEmpty(price.realmGet$priceLevel())) {
                                priceLevels.add(price.realmGet$priceLevel());
                            }
                        }
                    }
                }
            }
            return priceLevels;
        }, priceLevels -> {
            PriceDao.setPriceLevels(context, companyId, priceLevels);
            if (onComplete != null) {
                onComplete.run();
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    // endregion

    // region analytics

    public static Map<String, Object> getDefaultPropertyMap(String currentScreen, String referralScreen) {
        Map<String, Object> map = new HashMap<>();
        if (currentScreen != null) {
            map.put("CurrentScreen", currentScreen);
        }
        if (referralScreen != null) {
            map.put("ReferralScreen", referralScreen);
        }
        return map;
    }

    private static Map<String, Object> requestProperties(SearchRequest request, String source) {
        Map<String, Object> map = new HashMap<>();
        if (request != null && isNotEmpty(request.type)) {
            map.put("Type", request.type);
        }
        if (isNotEmpty(source)) {
            map.put("Source", source);
        }
        return map;
    }

    /**
     * An action on a report's options (sort, menu).
     */
    public static void logOverViewEvent(SearchRequest request, String action, String source) {
        Map<String, Object> map = requestProperties(request, source);
        map.put("Action", action);
        Analytics.logEvent("Overview", map);
    }

    public static void logOverViewEvent(SearchRequest request, String action, String value, String source) {
        Map<String, Object> map = requestProperties(request, source);
        map.put("Action", action);
        map.put("Value", value);
        Analytics.logEvent("Overview", map);
    }

    public static void logClevertapGroupbyEvent(SearchRequest request, String action, String group) {
        Map<String, Object> map = requestProperties(request, request != null ? request.source : null);
        map.put("Action", action);
        if (group != null) {
            map.put("Group", group);
        }
        Analytics.logEvent("Groupby", map);
    }

    public static void logClevertapSearchEvent(SearchRequest request, String action) {
        Map<String, Object> map = requestProperties(request, request != null ? request.source : null);
        map.put("Action", action);
        Analytics.logEvent("Search", map);
    }

    public static void logTimeDropdownAndSelectEvent(SearchRequest request, String action, String source) {
        Map<String, Object> map = requestProperties(request, source);
        map.put("Action", action);
        Analytics.logEvent("TimeFilter", map);
    }

    public static void logTimeDropdownAndSelectEvent(SearchRequest request, String action, String period, String source) {
        Map<String, Object> map = requestProperties(request, source);
        map.put("Action", action);
        map.put("Period", period);
        Analytics.logEvent("TimeFilter", map);
    }

    public static void logOptionalEntriesEvent(String eventName, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("Type", type);
        Analytics.logEvent(eventName, map);
    }

    public static void logOptionalEntriesEvent(String eventName, String type, boolean isOptional) {
        Map<String, Object> map = new HashMap<>();
        map.put("Type", type);
        map.put("Optional", isOptional ? "Yes" : "No");
        Analytics.logEvent(eventName, map);
    }

    public static void logEntryDateEvent(String type, long date) {
        Map<String, Object> map = new HashMap<>();
        map.put("Type", type);
        map.put("Date", DateTimeUtils.formatDateTimeInDDMMMYYFormat(date));
        map.put("BackDated", date < new DateTime().withTimeAtStartOfDay().getMillis() ? "Yes" : "No");
        Analytics.logEvent("EntryDate", map);
    }

    public static void logClevertapEntrySaveEvent(String type, double total, String narration) {
        Map<String, Object> map = new HashMap<>();
        map.put("Type", type);
        map.put("Amount", total);
        map.put("Narration", isNotEmpty(narration) ? "Yes" : "No");
        Analytics.logEvent("EntrySave", map);
    }

    public static void logAccountLedgerEvent(String type, String ledgerName) {
        Map<String, Object> map = new HashMap<>();
        map.put("Type", type);
        if (ledgerName != null) {
            map.put("Ledger", ledgerName);
        }
        Analytics.logEvent("AccountLedger", map);
    }

    public static void logWhatsAppOptInEvents(String eventName, boolean optedIn) {
        Map<String, Object> map = new HashMap<>();
        map.put("OptIn", optedIn ? "Yes" : "No");
        Analytics.logEvent(eventName, map);
    }

    public static void logOutstandingEvent(String currentScreen, String action, String type, String referralScreen, String companyId) {
        Map<String, Object> map = getDefaultPropertyMap(currentScreen, referralScreen);
        map.put("Action", action);
        if (type != null) {
            map.put("Type", type);
        }
        if (companyId != null) {
            map.put("CompanyId", companyId);
        }
        Analytics.logEvent("Outstanding", map);
    }

    public static void logUpdateLedgerContactsDismissedEvent() {
        Analytics.logEvent("UpdateLedgerContacts", "Action", "Dismissed");
    }

    public static void logMissingContactsEvent() {
        Analytics.logEvent("MissingContacts");
    }

    /**
     * Whether a report's chart is hidden: when the user turned it off, or there are no rows or no
     * chart values for the range.
     */
    public static boolean shouldHideChart(boolean chartTurnedOff, List<?> rows, Map<?, Double> chartMap, Object range) {
        if (chartTurnedOff || !isNotEmpty(rows) || !isNotEmpty(chartMap)) {
            return true;
        }
        for (Double value : chartMap.values()) {
            if (value != null && value != 0D) {
                return false;
            }
        }
        return true;
    }

    // endregion
}
