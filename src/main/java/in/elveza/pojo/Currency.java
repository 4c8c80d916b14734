/*
 * Keeps a built-in catalogue of currencies, each with a name, a display symbol and a minor-unit
 * name, and works out which currency is currently in effect. A static initializer fills an
 * insertion-ordered map once, when the class loads, and lookups into it combine name and symbol.
 * The current currency is read from local configuration as serialized JSON, first for the current
 * company and then app-wide, with the Indian Rupee entry as the default when nothing is stored.
 * Instances also pass between Android components as Parcelables, so the write order and the read
 * order must stay in step.
 */
package in.elveza.pojo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.JSONUtils;

import in.elveza.analytics.Analytics;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.settingsmigration.values.SettingsMigrationProperty;
import in.elveza.utils.Utils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain mutable holder: all three fields are public strings, and on instances built with the
 * no-argument constructor they stay null until assigned.
 */
public class Currency implements Parcelable {

    public static final String INR = "INR";
    public static final String USD = "USD";
    /**
     * Shared static map whose LinkedHashMap keeps the order in which loadCurrencyList inserts
     * entries, so iterating it starts at Indian Rupee and ends at Zimbabwean Dollar.
     */
    public static final Map<String, Currency> CURRENCY_LIST = new LinkedHashMap<>();
    /**
     * Only name and symbol form the catalogue key; minorUnit enters only getCurrencyKey and the
     * parcel.
     */
    public String name, symbol, minorUnit;

    static {
        // Runs once per class load, so the catalogue is filled before any static method or CREATOR
        // can be used.
        loadCurrencyList();
    }

    /**
     * Public, so it can be called again: each put then replaces the value under an existing key
     * with a fresh object, and the LinkedHashMap keeps the original iteration order.
     */
    public static void loadCurrencyList() {
        // Entries are keyed by name and symbol
        Currency currency = new Currency();
        currency.name = "Indian Rupee";
        currency.symbol = "₹";
        currency.minorUnit = "paisa";
        // Produces the key "Indian Rupee_₹". getCurrCurrency's default looks up exactly this name
        // and symbol, so editing either here breaks that fallback.
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        // A new object is needed before each put; reusing one object would leave every key
        // pointing to the same instance, which would hold the last values assigned.
        currency = new Currency();
        currency.name = "Angolan Kwanza";
        currency.symbol = "Kz";
        currency.minorUnit = "centimos";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Bahraini Dinar";
        currency.symbol = "BD";
        currency.minorUnit = "Fils";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Bhutanese ngultrum";
        currency.symbol = "Nu";
        currency.minorUnit = "Ch";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "British Pound";
        currency.symbol = "£";
        currency.minorUnit = "Penny";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Bruneian Dollar";
        // "$" is shared with US Dollar, and the keys "Bruneian Dollar_$" and "US Dollar_$" stay
        // distinct only through the name part.
        currency.symbol = "$";
        currency.minorUnit = "Cent";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Central African CFA Franc BEAC";
        currency.symbol = "FCFA";
        currency.minorUnit = "Centime";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Chinese Yuan Renminbi";
        currency.symbol = "¥";
        currency.minorUnit = "Jiao";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Congolese Franc (CDF)";
        currency.symbol = "FC";
        currency.minorUnit = "Centime";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "EURO";
        currency.symbol = "€";
        currency.minorUnit = "Cent";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Gambian Dalasi";
        currency.symbol = "D";
        currency.minorUnit = "Butut";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Ghana Cedi";
        currency.symbol = "GH₵";
        currency.minorUnit = "Gp";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Hong Kong Dollar";
        currency.symbol = "HK$";
        currency.minorUnit = "Cent";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Indonesian rupiah";
        currency.symbol = "Rp";
        currency.minorUnit = "sen";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Japanese Yen";
        // "¥" is also Chinese Yuan Renminbi's symbol, so looking up by symbol alone could not tell
        // these two entries apart.
        currency.symbol = "¥";
        currency.minorUnit = "Sen";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Kenyan Shilling";
        currency.symbol = "KSh";
        currency.minorUnit = "c";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Kuwaiti Dinar";
        currency.symbol = "KWD";
        currency.minorUnit = "Fils";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Libyan Dinar";
        currency.symbol = "LD";
        currency.minorUnit = "Dirham";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Malaysian Ringgit";
        currency.symbol = "RM";
        currency.minorUnit = "Sen";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Malawian Kwacha";
        currency.symbol = "MK";
        currency.minorUnit = "Tambala";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Mauritian Rupee";
        // "₨" recurs for the Nepalese, Pakistani and Sri Lankan rupees, giving four map keys that
        // differ only in their names.
        currency.symbol = "₨";
        currency.minorUnit = "Cent";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Mozambican Metical";
        currency.symbol = "MT";
        currency.minorUnit = "Centavo";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Burmese kyat";
        currency.symbol = "K";
        currency.minorUnit = "pya";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Nepalese Rupee";
        currency.symbol = "₨";
        currency.minorUnit = "Paisa";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Nigerian Naira";
        currency.symbol = "₦";
        currency.minorUnit = "Kobo";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Omani Rial";
        currency.symbol = "OMR";
        currency.minorUnit = "Baisa";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Pakistani Rupee";
        currency.symbol = "₨";
        currency.minorUnit = "paisa";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Qatari Riyal";
        currency.symbol = "QR";
        currency.minorUnit = "Dirham";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Rwandan Franc";
        currency.symbol = "RWF";
        currency.minorUnit = "Centime";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Saudi Riyal";
        currency.symbol = "SAR";
        currency.minorUnit = "Halalah";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "South African rand (ZAR)";
        currency.symbol = "R";
        currency.minorUnit = "Cent";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Sierra Leonean Leone";
        currency.symbol = "Le";
        currency.minorUnit = "Cent";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Singapore Dollar";
        currency.symbol = "SGD";
        currency.minorUnit = "Cent";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Sri Lankan Rupee";
        currency.symbol = "₨";
        currency.minorUnit = "Cent";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Swiss Franc";
        currency.symbol = "CHF";
        currency.minorUnit = "Rappen";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Taka";
        currency.symbol = "Tk";
        currency.minorUnit = "Poisha";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Tanzanian Shilling";
        currency.symbol = "TZS";
        currency.minorUnit = "Cent";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Thai Baht";
        currency.symbol = "฿";
        currency.minorUnit = "Satang";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Ugandan Shilling";
        currency.symbol = "USh";
        currency.minorUnit = "Cent";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "US Dollar";
        currency.symbol = "$";
        currency.minorUnit = "Cent";
        // Second "$" entry; a plain symbol match on "$" would hit both this entry and Bruneian
        // Dollar.
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "UAE Dirham";
        currency.symbol = "AED";
        currency.minorUnit = "fils";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Zambian Kwacha";
        currency.symbol = "ZK";
        currency.minorUnit = "Ngwee";
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
        currency = new Currency();
        currency.name = "Zimbabwean Dollar";
        currency.symbol = "Z$";
        currency.minorUnit = "Cent";
        // Last insertion, and therefore last in iteration order.
        CURRENCY_LIST.put(currency.name + "_" + currency.symbol, currency);
    }

    /**
     * Used by loadCurrencyList to build each entry before its fields are set.
     */
    public Currency() {
    }

    /**
     * Rebuilds the catalogue key from its two parts. It returns null when nothing matches,
     * including any difference in spelling or case, because the map compares keys with
     * String.equals. A null name gives a key such as "null_₹", which matches nothing.
     */
    private static Currency getByNameAndSymbol(String name, String symbol) {
        return CURRENCY_LIST.get(name + "_" + symbol);
    }

    /**
     * Appends minorUnit, so the result is never a CURRENCY_LIST key: the Indian Rupee entry gives
     * "Indian Rupee_₹_paisa" while the map holds "Indian Rupee_₹". A null argument throws
     * NullPointerException on field access, and null fields are written as "null".
     */
    public static String getCurrencyKey(Currency currency) {
        return currency.name + "_" + currency.symbol + "_" + currency.minorUnit;
    }

    /**
     * Reads the current currency from the stored settings, falling back to Indian Rupee.
     *
     * @param context where this called from
     */
    public static Currency getCurrCurrency(Context context) {
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        String currentCurrencyKey = null;
        // Try to get as company setting
        if (companyObject != null && Utils.isNotEmpty(companyObject.realmGet$companyId())) {
            // The company-scoped key is the company id followed by "_current_currency"; for
            // example, id "c42" reads "c42_current_currency". This read is skipped when there is
            // no current company or its id is empty.
            currentCurrencyKey = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_current_currency");
        }
        // Falls back to the app-wide "current_currency" value when the company-scoped step found
        // nothing.
        if (!Utils.isNotEmpty(currentCurrencyKey)) {
            currentCurrencyKey = LocalConfig.getStringValue(context, "current_currency");
        }
        try {
            // The stored value is JSON text describing a Currency, not a catalogue key. The mapper
            // builds a new instance, so the result is never the same object as a map entry, even
            // when the fields match.
            if (Utils.isNotEmpty(currentCurrencyKey))
                return JSONUtils.getObjectMapper().readValue(currentCurrencyKey, Currency.class);
            else {
                // The default path returns the shared map instance itself, so a caller that
                // changes its fields also changes the catalogue entry.
                Currency currency = Currency.getByNameAndSymbol("Indian Rupee", "₹");
                if (currency != null)
                    return currency;
            }
        } catch (IOException e) {
            // A parse failure is logged, and control then reaches the final return null rather
            // than the rupee default.
            Analytics.logException(e);
        }
        // Reached after a parse failure, or when the rupee entry is missing from the map; callers
        // must handle null.
        return null;
    }

    /**
     * Saves only when a current company with a non-empty id exists; otherwise the call does
     * nothing. The value goes through the manager's DEFAULT_CURRENCY property rather than straight
     * into LocalConfig.
     */
    public static void setCompanyCurrency(Context context, Currency currency, SettingsMigrationManager manager) {
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject != null && Utils.isNotEmpty(companyObject.realmGet$companyId())) {
            manager.updateSetting(SettingsMigrationProperty.DEFAULT_CURRENCY.INSTANCE, currency);
        }
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel; newArray returns an
     * array of the requested size filled with nulls.
     */
    public static final Creator<Currency> CREATOR = new Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel source) {
            return new Currency(source);
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };

    /**
     * Reads name, symbol and minorUnit in the same order writeToParcel writes them; changing one
     * order without the other shifts values into the wrong fields.
     */
    public Currency(Parcel parcel) {
        this.name = parcel.readString();
        this.symbol = parcel.readString();
        this.minorUnit = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel's writeString and readString accept null, so null fields survive the round trip
        // unchanged.
        dest.writeString(this.name);
        dest.writeString(this.symbol);
        dest.writeString(this.minorUnit);
    }
}
