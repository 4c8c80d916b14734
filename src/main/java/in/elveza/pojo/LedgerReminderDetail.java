/*
 * Describes one ledger's reminder settings and provides helpers that store, compare and diff lists
 * of them. Equality uses only the ledger name, ignoring case, and the contains and indexOf calls
 * in getNewAndUpdatedLedgerList depend on that. Lists are kept per company in local config as
 * JSON, under a key built from the current company id: putAutoReminderLedgerList writes them and
 * getAutoReminderLedgerList reads them back. The Parcel constructor and writeToParcel must keep
 * the same order for the eight fields.
 */
package in.elveza.pojo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import androidx.collection.ArraySet;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.JSONUtils;

import in.elveza.utils.Utils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class LedgerReminderDetail implements Parcelable {
    public String ledgerName;
    public String ledgerEmail;
    public String period;
    public List<String> day;
    public boolean isSelected = false;
    public boolean disabled;
    public boolean edited;
    public String status;

    public LedgerReminderDetail() {

    }

    /**
     * Fields are read in the order writeToParcel writes them. The three booleans travel as single
     * bytes, and any non-zero byte means true.
     */
    protected LedgerReminderDetail(Parcel in) {
        this.ledgerName = in.readString();
        this.ledgerEmail = in.readString();
        this.period = in.readString();
        this.day = in.createStringArrayList();
        this.isSelected = in.readByte() != 0;
        this.disabled = in.readByte() != 0;
        this.edited = in.readByte() != 0;
        this.status = in.readString();
    }

    public static final Creator<LedgerReminderDetail> CREATOR = new Creator<LedgerReminderDetail>() {
        @Override
        public LedgerReminderDetail createFromParcel(Parcel in) {
            return new LedgerReminderDetail(in);
        }

        @Override
        public LedgerReminderDetail[] newArray(int size) {
            return new LedgerReminderDetail[size];
        }
    };

    /**
     * Two details are equal when their ledger names match after toUpperCase, so "Cash" equals
     * "CASH"; status, period, days and flags are ignored. An argument that is null or of another
     * type gives false.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof LedgerReminderDetail) {
            LedgerReminderDetail ledgerReminderDetail = (LedgerReminderDetail) object;
            return ledgerReminderDetail.ledgerName.toUpperCase().equals(this.ledgerName.toUpperCase());
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ledgerName);
        dest.writeString(ledgerEmail);
        dest.writeString(period);
        dest.writeStringList(day);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (disabled ? 1 : 0));
        dest.writeByte((byte) (edited ? 1 : 0));
        dest.writeString(status);
    }

    /**
     * Sorts by ledger name with String.compareTo, which is case-sensitive, unlike equals; for
     * example, "Bank" sorts before "apple" because uppercase letters come first. Nulls are checked
     * first for the detail and then for the name, and in both checks null sorts before any
     * non-null value.
     */
    public static class LedgerNameComparator implements Comparator<LedgerReminderDetail>, Serializable {
        @Override
        public int compare(LedgerReminderDetail e1, LedgerReminderDetail e2) {
            if (e1 == null && e2 == null) {
                return 0;
            }
            else if (e1 == null) {
                return -1;
            }
            else if (e2 == null) {
                return 1;
            }

            String ledgerName1 = e1.ledgerName;
            String ledgerName2 = e2.ledgerName;

            if (ledgerName1 == null && ledgerName2 == null) {
                return 0;
            }
            else if (ledgerName1 == null) {
                return -1;
            }
            else if (ledgerName2 == null) {
                return 1;
            }

            return ledgerName1.compareTo(ledgerName2);
        }
    }

    /**
     * Reads the saved list for the current company. The key is the company id followed by
     * "_auto_reminder_ledger_list", for example "c42_auto_reminder_ledger_list", and the stored
     * JSON is parsed back into a List of LedgerReminderDetail.
     */
    public static List<LedgerReminderDetail> getAutoReminderLedgerList(final Context context) {
        final CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        if (currCompany != null) {
            final String companyId = currCompany.realmGet$companyId();
            if (Utils.isNotEmpty(companyId)) {
                final String tag = companyId + "_auto_reminder_ledger_list";
                final String autoReminderLedgerDetailsList = LocalConfig.getStringValue(context, tag);
                if (autoReminderLedgerDetailsList != null) {
                    try {
                        return JSONUtils.getObjectMapper().readValue(autoReminderLedgerDetailsList,
                                JSONUtils.getObjectMapper().getTypeFactory().constructCollectionType(List.class, LedgerReminderDetail.class));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // This line is reached when there is no current company, the company id is empty, nothing
        // is stored, or the JSON fails to parse (the error is printed first); each of these cases
        // gives a new empty list.
        return new ArrayList<>();
    }

    /**
     * Serializes the list to JSON and stores it under the same per-company key that
     * getAutoReminderLedgerList reads. A null list, no current company or an empty company id
     * stores nothing, and a serialization error is printed with nothing stored.
     */
    public static void putAutoReminderLedgerList(final Context context, final List<LedgerReminderDetail> autoReminderLedgerList) {
        if (autoReminderLedgerList != null) {
            final CompanyObject currCompany = CompanyObject.getCurrCompany(context);
            if (currCompany != null) {
                final String companyId = currCompany.realmGet$companyId();
                if (Utils.isNotEmpty(companyId)) {
                    try {
                        final String autoReminderLedgerDetailsList = JSONUtils.getObjectMapper().writeValueAsString(autoReminderLedgerList);
                        LocalConfig.putStringValue(context, companyId + "_auto_reminder_ledger_list", autoReminderLedgerDetailsList);
                    } catch (JsonProcessingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    //pair of Set<LedgerDetail> new, Set<LedgerDetail> modified
    @SuppressWarnings("All")
    public static Pair<Set<LedgerDetail>, Set<LedgerDetail>> getNewAndUpdatedLedgerList(
                                                                final String period,
                                                                final List<String> selectedDays,
                                                                List<LedgerReminderDetail> oldList,
                                                                final List<LedgerReminderDetail> newList,
                                                                final Boolean startAgain) {
        // Sorts the entries of newList into two sets of LedgerDetail, all built from the same
        // period and selectedDays. Ledgers whose name is not in oldList go into the first set.
        // Ledgers already there go into the second set only when they count as modified. A null
        // oldList becomes an empty list, so every entry is treated as new.
        if (oldList == null) {
            oldList = new ArrayList<>();
        }

        final Set<LedgerDetail> newLedgers = new ArraySet<>();
        final Set<LedgerDetail> modifiedLedgers = new ArraySet<>();

        final List<LedgerReminderDetail> newLedgerDetailsList = new ArrayList<>();

        // contains relies on the name-only equals, so a ledger that differs only in case, such as
        // "cash" against an old "Cash", is not treated as new.
        for (final LedgerReminderDetail ledgerDetail : newList) {
            if (!oldList.contains(ledgerDetail)) {
                newLedgers.add(LedgerDetail.getAutoReminderLedgerDetail(period, selectedDays, ledgerDetail));
                newLedgerDetailsList.add(ledgerDetail);
            }
        }

        // The second pass looks only at ledgers the first pass did not mark as new, that is,
        // ledgers whose name is already in oldList.
        for (final LedgerReminderDetail ledgerDetail : newList) {
            if (!newLedgerDetailsList.contains(ledgerDetail)) {
                // When startAgain is Boolean.FALSE, every such ledger is marked modified without
                // comparing. When startAgain is null or true, the field-by-field check below is
                // used.
                if (startAgain != null && !startAgain) {
                    modifiedLedgers.add(LedgerDetail.getAutoReminderLedgerDetail(period, selectedDays, ledgerDetail));
                } else {
                    // check if there is a change in old list
                    final LedgerReminderDetail oldLedgerDetail = oldList.get(oldList.indexOf(ledgerDetail));
                    // indexOf finds the old entry by name; the second pass guarantees it exists. A
                    // ledger is skipped as unchanged only when all three hold: its status is null
                    // or matches the old one ignoring case; both periods match ignoring case or
                    // both are null; and both day lists are equal or both are null. For example,
                    // new "Weekly" against old "weekly" with equal days and a null status is
                    // unchanged, while a new null day list against an old ["Mon"] counts as
                    // modified.
                    if ((ledgerDetail.status == null || ledgerDetail.status.equalsIgnoreCase(oldLedgerDetail.status))
                            && (ledgerDetail.period == null || ledgerDetail.period.equalsIgnoreCase(oldLedgerDetail.period))
                            && (ledgerDetail.period != null || oldLedgerDetail.period == null)
                            && (ledgerDetail.day == null || ledgerDetail.day.equals(oldLedgerDetail.day))
                            && (ledgerDetail.day != null || oldLedgerDetail.day == null)) {
                        continue;
                    }
                    modifiedLedgers.add(LedgerDetail.getAutoReminderLedgerDetail(period, selectedDays, ledgerDetail));
                }
            }
        }

        return new Pair<>(newLedgers, modifiedLedgers);
    }

    /**
     * Keeps, in input order, only the entries whose status equals "Active" ignoring case; a null
     * status fails that test. An input rejected by Utils.isNotEmpty gives a new empty list.
     */
    public static List<LedgerReminderDetail> getTheActiveLedgers(List<LedgerReminderDetail> ledgerReminderDetails) {
        List<LedgerReminderDetail> activeLedgerReminderDetails = new ArrayList<>();
        if (Utils.isNotEmpty(ledgerReminderDetails)) {
            for (LedgerReminderDetail ledgerReminderDetail : ledgerReminderDetails) {
                if ("Active".equalsIgnoreCase(ledgerReminderDetail.status)) {
                    activeLedgerReminderDetails.add(ledgerReminderDetail);
                }
            }
        }

        return activeLedgerReminderDetails;
    }
}
