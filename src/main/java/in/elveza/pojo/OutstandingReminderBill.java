/*
 * Turns a customer's Realm Bill records into display rows for outstanding reminders. Each row gets
 * a formatted date, the bill id, amounts whose sign depends on the bill type, a due date and a
 * due-day count, plus optional child rows for on-account bills. getOutstandingBills drives the
 * conversion and uses getOpeningBal and getBillAmount for the money columns. Rows can travel
 * between components, because the class is Parcelable and parcels its nested bills list
 * recursively.
 */
package in.elveza.pojo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.pojo.realm.Bill;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;

@JsonIgnoreProperties(value = {"stability"})
public class OutstandingReminderBill implements Parcelable {
    public String date;
    public String customId;
    public String openingBalance;
    // Holds child rows, which are filled only for "On Account" bills. The default constructor
    // makes this an empty list so that getOutstandingBills can add to it directly.
    public List<OutstandingReminderBill> bills;
    public String amount;
    public long dueDate;
    public String dueDays;

    public OutstandingReminderBill() {
        bills = new ArrayList<>();
    }

    @Override

    public int describeContents() {

        return 0;

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Nested rows are written recursively through this class's own CREATOR, and the Parcel
        // constructor must read the fields back in this same order.
        parcel.writeString(date);
        parcel.writeString(customId);
        parcel.writeString(openingBalance);
        parcel.writeTypedList(bills);
        parcel.writeString(amount);
        parcel.writeLong(dueDate);
        parcel.writeString(dueDays);
    }

    public static final Creator<OutstandingReminderBill> CREATOR = new Creator<OutstandingReminderBill>() {
        @Override
        public OutstandingReminderBill createFromParcel(Parcel parcel) {
            return new OutstandingReminderBill(parcel);
        }

        @Override
        public OutstandingReminderBill[] newArray(int i) {
            return new OutstandingReminderBill[i];
        }
    };

    public OutstandingReminderBill(Parcel in) {
        date = in.readString();
        customId = in.readString();
        openingBalance = in.readString();
        bills = in.createTypedArrayList(OutstandingReminderBill.CREATOR);
        amount = in.readString();
        dueDate = in.readLong();
        dueDays = in.readString();
    }

    // Returns rows in the order set by Bill.DueDaysComparator, sorting a copy so that
    // customerAndAmount.bills keeps its own order. Null bills are skipped, and billType must be
    // non-null because it is compared directly. When includeNonDueBills is false, bills whose
    // due-day count maps to DayRange.RANGE_NOT_DUE are dropped.
    public static List<OutstandingReminderBill> getOutstandingBills(Context context, CompanyObject companyObject, CustomerAndAmount customerAndAmount, boolean includeNonDueBills, String billType, boolean isDate) {
        List<Bill> billsList = new ArrayList<>(customerAndAmount.bills);
        Collections.sort(billsList, new Bill.DueDaysComparator(context, false));
        List<OutstandingReminderBill> outstandingBillsList = new ArrayList<>();
        if (Utils.isNotEmpty(billsList)) {
            for (Bill bill : billsList) {
                if (bill != null) {
                    if (!includeNonDueBills) {
                        int dueDays;
                        // Counting up to tomorrow's midnight makes a calculation date of today
                        // count as 1 day and yesterday's as 2. Both dates are cut to midnight so
                        // the time of day does not matter.
                        DateTime currentDate = new DateTime().plusDays(1).withTime(0, 0, 0, 0);
                        DateTime calculationDate = new DateTime(bill.getCalculationOption(context)).withTime(0, 0, 0, 0);
                        dueDays = Days.daysBetween(calculationDate, currentDate).getDays();
                        DayRange dayRange = DayRange.getByValue(dueDays);
                        if (dayRange != null && dayRange == DayRange.RANGE_NOT_DUE) {
                            continue;
                        }
                    }
                    OutstandingReminderBill outstandingBill = new OutstandingReminderBill();
                    double openingBalance = getOpeningBal(bill, billType);
                    String duePrefix = " ";
                    // With isDate the date is formatted through DateTimeUtils, or left empty when
                    // it is not positive; otherwise the raw long value is kept as text.
                    if (isDate) {
                        StringBuilder builder = new StringBuilder();
                        if (bill.date > 0) {
                            builder.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.date));
                        } else {
                            builder.append("");
                        }
                        outstandingBill.date = builder.toString();
                    } else {
                        outstandingBill.date = String.valueOf(bill.date);
                    }
                    StringBuilder builder = new StringBuilder();
                    String id;
                    // Purchase bills show their reference number when present and the custom id
                    // otherwise, while other types always show the custom id. A blank id becomes a
                    // single space.
                    if (billType.equalsIgnoreCase("Purchase")) {
                        if (bill.refNo != null) {
                            id = bill.refNo;
                        } else {
                            id = bill.customId;
                        }
                    } else {
                        id = bill.customId;
                    }
                    if (id != null && !id.trim().isEmpty()) {
                        builder.append(id);
                        // Child rows are added only when the per-company "_show_on_account_bills"
                        // flag is set and the bill's own customId is "On Account", which is
                        // checked even when refNo was displayed. A sub-bill with an empty customId
                        // still adds a row, but one with no fields set.
                        if (LocalConfig.getBooleanValue(context, companyObject.companyId + "_show_on_account_bills", false)) {
                            if ("On Account".equalsIgnoreCase(bill.customId)) {
                                if (Utils.isNotEmpty(bill.bills)) {
                                    List<OutstandingReminderBill> acOutBillList = new ArrayList<>();
                                    for (Bill acBill :
                                            bill.bills) {
                                        OutstandingReminderBill acOutBill = new OutstandingReminderBill();
                                        if (Utils.isNotEmpty(acBill.customId)) {
                                            acOutBill.amount = Utils.formatCommaSeparatedDecimalNumber(context, getBillAmount(acBill.amount, billType), false);
                                            acOutBill.customId = acBill.customId;
                                            acOutBill.date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(acBill.date);
                                        }
                                        acOutBillList.add(acOutBill);
                                    }
                                    outstandingBill.bills.addAll(acOutBillList);
                                }
                            }
                        }
                    } else {
                        builder.append(" ");
                    }
                    outstandingBill.customId = builder.toString();
                    // The opening balance stays null when getOpeningBal returns exactly zero, that
                    // is, when the sub-bill amounts add up to the bill amount.
                    if (0 != openingBalance) {
                        outstandingBill.openingBalance = Utils.formatCommaSeparatedDecimalNumber(context, openingBalance);
                    }
                    outstandingBill.amount = Utils.formatCommaSeparatedDecimalNumber(context, getBillAmount(bill.amount, billType), false);
                    // "On Account" bills get dueDate 0 and dueDays " ". Other bills keep a
                    // positive dueDate (otherwise 0) and the count from Bill.getDueDays.
                    long dueDate = 0;
                    if ("On Account".equalsIgnoreCase(bill.customId)) {
                        dueDate = 0;
                    } else if (bill.dueDate > 0) {
                        dueDate = bill.dueDate;
                    }
                    outstandingBill.dueDate = dueDate;
                    if (!"On Account".equalsIgnoreCase(bill.customId)) {
                        duePrefix = String.valueOf(bill.getDueDays(context));
                    }
                    outstandingBill.dueDays = duePrefix;
                    outstandingBillsList.add(outstandingBill);
                }
            }
        }
        return outstandingBillsList;
    }

    // Flips the sign only for "Payable" in any case: 250.0 becomes -250.0, and any other type
    // keeps 250.0.
    public static double getBillAmount(double amount, String type) {
        double billAmount = amount;
        if ("Payable".equalsIgnoreCase(type)) {
            billAmount = amount * -1;
        }
        return billAmount;
    }

    // The opening balance is the part of the bill its sub-bills do not cover: a bill of 1000 with
    // sub-bills of 300 and 200 gives 500, or -500 for "Payable". The sums are compared exactly as
    // doubles, and bill.bills is iterated directly, so it must not be null.
    public static double getOpeningBal(Bill bill, String billType) {
        double openingBalance = 0;
        double allocatedAmount = 0;
        for (Bill subBill : bill.bills) {
            allocatedAmount += subBill.amount;
        }
        if (allocatedAmount != bill.amount) {
            openingBalance = bill.amount - allocatedAmount;
        }
        openingBalance = getBillAmount(openingBalance, billType);
        return openingBalance;
    }
}
