/*
 * Stores per-company outstanding-report preferences: the date that due days count from, the day
 * ranges for due days, and the share columns each output format (Text, Pdf, Csv) shows. Settings
 * live as a JSON string in LocalConfig under the company id plus "_outstanding_setting". The
 * static getters read and parse that string and fall back to defaults when nothing was saved or a
 * field is missing. The object is also Parcelable, with writeToParcel and the Parcel constructor
 * agreeing on field order.
 */
package in.elveza.pojo.realm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.JSONUtils;

import in.elveza.analytics.Analytics;
import in.elveza.pojo.Pair;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OutstandingSetting implements Parcelable, Serializable {

    public static String BILL_DATE = "Bill Date";
    public static String DUE_DATE = "Due Date";
    public static String TEXT = "Text";
    public static String PDF = "Pdf";
    public static String CSV = "Csv";
    /**
     * The insertion order of this LinkedHashMap is the default column order for every format; the
     * ratios 15, 40, 20, 15 and 10 add up to 100.
     */
    public static final Map<String, Integer> COLUMN_RATIO_MAP = new LinkedHashMap<>(); //Column name -> column ratio
    public static String SHARE_COLUMN_DATE = "Date";
    public static String SHARE_COLUMN_REF_NO = "Ref. No.";
    public static String SHARE_COLUMN_PENDING_AMOUNT = "Pending\nAmount\n ";
    public static String SHARE_COLUMN_DUE_ON = "Due on";
    public static String SHARE_COLUMN_OVER_DUE_BY_DAYS = "Overdue\nby days\n ";


    static {
        COLUMN_RATIO_MAP.put(SHARE_COLUMN_DATE, 15);
        COLUMN_RATIO_MAP.put(SHARE_COLUMN_REF_NO, 40);
        COLUMN_RATIO_MAP.put(SHARE_COLUMN_PENDING_AMOUNT, 20);
        COLUMN_RATIO_MAP.put(SHARE_COLUMN_DUE_ON, 15);
        COLUMN_RATIO_MAP.put(SHARE_COLUMN_OVER_DUE_BY_DAYS, 10);
    }

    //    Params
    private String billDueDays; // Basis for calculating due days: DUE_DATE or BILL_DATE
    private List<Pair> dayRange; // Day Range for due days
    /**
     * Maps a format name such as PDF to its ordered column names; an empty map is treated by
     * getShareColumns the same as no setting.
     */
    private Map<String, List<String>> shareColumns = new LinkedHashMap<>();

    /**
     * With no stored JSON this returns a new object holding DUE_DATE and the default day range,
     * leaving shareColumns empty. If parsing throws, the exception is logged and null is returned,
     * which is why the getters below check for null.
     */
    public static OutstandingSetting getOutstandingSettings(Context context, String companyId) {
        final String json = LocalConfig.getStringValue(context, companyId + "_outstanding_setting");
        OutstandingSetting settingObj = null;
        try {
            if (json != null) {
                ObjectMapper objectMapper = JSONUtils.getObjectMapper();
                settingObj = objectMapper.readValue(json, OutstandingSetting.class);
            } else {
                // Return Default Params
                settingObj = new OutstandingSetting();
                settingObj.setBillDueDays(DUE_DATE);
                settingObj.setDayRange(getDefaultDayRange());
            }
        } catch (IOException e) {
            Analytics.logException(e);
        }
        return settingObj;
    }

    public static void setOutstandingSettings(Context context, OutstandingSetting outstandingSetting, String companyId) {
        try {
            final ObjectMapper objectMapper = JSONUtils.getObjectMapper();
            // Field visibility ANY lets the private fields, which have setters but no instance
            // getters, be written into the JSON.
            objectMapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            String outConfigurations = objectMapper.writeValueAsString(outstandingSetting);
            // Uses the same key that getOutstandingSettings reads; on a serialization error
            // nothing is stored and the earlier value stays.
            LocalConfig.putStringValue(context, companyId + "_outstanding_setting", outConfigurations);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            Analytics.logException(e);
        }
    }

    public static String getBillDueDays(Context context, String companyId) {
        OutstandingSetting setting = OutstandingSetting.getOutstandingSettings(context, companyId);
        // Falls back to DUE_DATE both when reading failed and when the saved JSON had no
        // billDueDays.
        return (setting != null && setting.billDueDays != null) ? setting.billDueDays : DUE_DATE;
    }

    public static List<Pair> getDayRange(Context context, String companyId) {
        OutstandingSetting setting = OutstandingSetting.getOutstandingSettings(context, companyId);
        return (setting != null && setting.dayRange != null) ? setting.dayRange : getDefaultDayRange();
    }

    public static Map<String, List<String>> getShareColumns(Context context, String companyId) {
        OutstandingSetting setting = OutstandingSetting.getOutstandingSettings(context, companyId);
        final Map<String, List<String>> outstandingShareColumns;
        // The default gives TEXT, PDF and CSV each their own list of the five COLUMN_RATIO_MAP
        // names in insertion order, though the outer HashMap keeps no key order.
        if(setting != null && setting.shareColumns != null && setting.shareColumns.size() > 0){
            outstandingShareColumns = setting.shareColumns;
        }else{
            outstandingShareColumns = new HashMap<>();
            outstandingShareColumns.put(TEXT, new ArrayList<>(COLUMN_RATIO_MAP.keySet()));
            outstandingShareColumns.put(PDF, new ArrayList<>(COLUMN_RATIO_MAP.keySet()));
            outstandingShareColumns.put(CSV, new ArrayList<>(COLUMN_RATIO_MAP.keySet()));
        }
        return  outstandingShareColumns;
    }

    public static List<String> getAutoReminderColumnList(Context context, String companyId) {
        List<String> autoReminderShareColumns= new ArrayList<>();
        // Only the PDF list is used; if it is absent the result is an empty list.
        List<String> columnList = getShareColumns(context, companyId).get(OutstandingSetting.PDF);

        if (columnList != null) {
            for(String column : columnList){
                // Line breaks become spaces and the ends are trimmed, so "Pending\nAmount\n "
                // becomes "Pending Amount" and "Overdue\nby days\n " becomes "Overdue by days".
                autoReminderShareColumns.add(column.replace("\n", " ").trim());
            }
        }
        return autoReminderShareColumns;
    }

    public OutstandingSetting() {
    }

    public void setDayRange(List<Pair> dayRange) {
        this.dayRange = dayRange;
    }

    public void setBillDueDays(String billDueDays) {
        this.billDueDays = billDueDays;
    }

    public void setShareColumns(Map<String, List<String>> shareColumns) {
        this.shareColumns = shareColumns;
    }

    /**
     * Reads billDueDays, the dayRange list, then a count followed by that many key and string-list
     * pairs, mirroring writeToParcel; the rebuilt map is a HashMap, so key order is not kept.
     */
    public OutstandingSetting(Parcel in) {
        billDueDays = in.readString();

        dayRange = new ArrayList<>();
        in.readList(dayRange, Pair.class.getClassLoader());

        int mapSize = in.readInt();
        shareColumns = new HashMap<>(mapSize);
        for (int i = 0; i < mapSize; i++){
            final String key = in.readString();
            final ArrayList<String> columns = in.createStringArrayList();

            shareColumns.put(key, columns);
        }
    }

    /**
     * Five consecutive ranges in which each upper bound is the next lower bound: -1 to 30, 30 to
     * 60, 60 to 90, 90 to 120 and 120 to 180. A new list is built on every call.
     */
    private static List<Pair> getDefaultDayRange() {
        final List<Pair> defaultDayRange = new ArrayList<>();
        defaultDayRange.add(new Pair(-1, 30));
        defaultDayRange.add(new Pair(30, 60));
        defaultDayRange.add(new Pair(60, 90));
        defaultDayRange.add(new Pair(90, 120));
        defaultDayRange.add(new Pair(120, 180));
        return defaultDayRange;
    }

    public static final Creator<OutstandingSetting> CREATOR = new Creator<OutstandingSetting>() {
        @Override
        public OutstandingSetting createFromParcel(Parcel in) {
            return new OutstandingSetting(in);
        }

        @Override
        public OutstandingSetting[] newArray(int size) {
            return new OutstandingSetting[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(billDueDays);
        dest.writeList(dayRange);
        // The size goes first so the reader knows how many key and list pairs follow.
        dest.writeInt(shareColumns.size());

        for (Map.Entry<String, List<String>> entry : shareColumns.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeStringList(entry.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
