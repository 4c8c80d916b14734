/*
 * Models a bill kept in Realm: its party, identifiers, dates, amounts and a nested list of child
 * bills. It can move between Android components as a Parcel, which needs the Parcel constructor
 * and writeToParcel to keep one field order. copy builds a detached deep copy that includes the
 * child bills. getDueDays measures a bill's age from the current company's setting through
 * getCalculationOption, and DueDaysComparator sorts on that age. getBillById goes from a party
 * name to its customer, then to that customer's outstanding record up to an end date, and picks
 * one bill by custom id.
 */
package in.elveza.pojo.realm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import in.elveza.dao.CustomerDao;
import in.elveza.dao.OutstandingDao;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class Bill extends RealmObject implements Parcelable {

    public static final Creator<Bill> CREATOR = new Creator<Bill>() {
        @Override
        public Bill createFromParcel(Parcel source) {
            return new Bill(source);
        }

        @Override
        public Bill[] newArray(int size) {
            return new Bill[size];
        }
    };
    /**
     * getPartyId picks between partyId and noiseLessPartyId by a flag, and getBillById uses the
     * same flag to pick the customer's name form.
     */
    public String partyId, noiseLessPartyId, customId, type, customType, refNo, refId, creditPeriod;
    /**
     * Epoch milliseconds, since getDueDays subtracts them from Date.getTime(); the comparators
     * also order on them directly.
     */
    public long date, dueDate;
    public double amount, totalAmount;
    /**
     * Maps this field to the JSON key "desc" through FIELD_DESCRIPTION.
     */
    @JsonProperty(value = FIELD_DESCRIPTION)
    public String description;
    /**
     * Child bills of the same type; every loop over them skips null entries.
     */
    public RealmList<Bill> bills;

    public Bill() {
        super();
        this.amount = 0.0;
        this.totalAmount = 0.0;
    }

    private static final String FIELD_DESCRIPTION = "desc";

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving one read shifts every
     * value after it into the wrong field.
     */
    public Bill(Parcel in) {
        super();
        this.amount = 0.0;
        this.totalAmount = 0.0;
        this.partyId = in.readString();
        this.noiseLessPartyId = in.readString();
        this.customId = in.readString();
        this.description = in.readString();
        this.type = in.readString();
        this.customType = in.readString();
        this.amount = in.readDouble();
        this.date = in.readLong();
        this.dueDate = in.readLong();
        this.refNo = in.readString();
        this.refId = in.readString();
        // Rebuilds child bills through CREATOR, so the nesting recurses. A list written as null
        // comes back null and leaves bills empty, and null entries are dropped, so bills is never
        // null after this constructor.
        ArrayList<Bill> receivedBills = in.createTypedArrayList(CREATOR);
        this.bills = new RealmList<>();
        if (receivedBills != null) {
            for (Bill bill : receivedBills) {
                if (bill == null) {
                    continue;
                }
                this.bills.add(bill);
            }
        }
        this.creditPeriod = in.readString();
        this.totalAmount = in.readDouble();

    }

    /**
     * Compares every field, totalAmount included; Double.compare treats NaN as equal to NaN but
     * 0.0 and -0.0 as different.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Bill)) return false;
        Bill bill = (Bill) o;
        return date == bill.date &&
                dueDate == bill.dueDate &&
                Double.compare(bill.amount, amount) == 0 &&
                Double.compare(bill.totalAmount, totalAmount) == 0 &&
                Objects.equals(partyId, bill.partyId) &&
                Objects.equals(noiseLessPartyId, bill.noiseLessPartyId) &&
                Objects.equals(type, bill.type) &&
                Objects.equals(customType, bill.customType) &&
                Objects.equals(customId, bill.customId) &&
                Objects.equals(description, bill.description) &&
                Objects.equals(refNo, bill.refNo) &&
                Objects.equals(refId, bill.refId) &&
                Objects.equals(bills, bill.bills) &&
                Objects.equals(creditPeriod, bill.creditPeriod);
    }

    /**
     * Hashes the same fields equals compares, so equal bills get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(partyId, noiseLessPartyId, type, customType, customId,
                date, dueDate, amount, description, refNo, refId,
                bills, creditPeriod, totalAmount);
    }

    /**
     * Returns a new Bill built with the plain constructor. Strings are shared because they are
     * immutable, and child bills are copied recursively with null children skipped. bills in the
     * copy is never null, even when the source list is null.
     */
    public Bill copy() {
        Bill copiedBill = new Bill();
        copiedBill.partyId = this.partyId;
        copiedBill.noiseLessPartyId = this.noiseLessPartyId;
        copiedBill.type = this.type;
        copiedBill.customType = this.customType;
        copiedBill.customId = this.customId;
        copiedBill.date = this.date;
        copiedBill.dueDate = this.dueDate;
        copiedBill.amount = this.amount;
        copiedBill.description = this.description;
        copiedBill.refNo = this.refNo;
        copiedBill.refId = this.refId;
        RealmList<Bill> itemBills = new RealmList<>();
        if (Utils.isNotEmpty(this.bills)) {
            for (Bill bill : this.bills) {
                if (bill == null) {
                    continue;
                }
                itemBills.add(bill.copy());
            }
        }
        copiedBill.bills = itemBills;
        copiedBill.creditPeriod = this.creditPeriod;
        copiedBill.totalAmount = this.totalAmount;
        return copiedBill;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor; bills goes through writeTypedList so each child
     * writes itself the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partyId);
        dest.writeString(noiseLessPartyId);
        dest.writeString(customId);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeString(customType);
        dest.writeDouble(amount);
        dest.writeLong(date);
        dest.writeLong(dueDate);
        dest.writeString(refNo);
        dest.writeString(refId);
        dest.writeTypedList(bills);
        dest.writeString(creditPeriod);
        dest.writeDouble(totalAmount);
    }

    /**
     * Counts whole days from today's local midnight back to the date getCalculationOption picks.
     * For example, a bill due ten days before today at midnight gives 10. A bill due 36 hours
     * after midnight gives -1, because toDays truncates toward zero.
     */
    public long getDueDays(final Context context) {
        // Joda's DateTime uses the default time zone, so "today" follows the device's zone.
        Date currDate = new DateTime().withTime(0, 0, 0, 0).toDate();
        return TimeUnit.MILLISECONDS.toDays(currDate.getTime() - getCalculationOption(context));
    }

    /**
     * Returns dueDate or date, in milliseconds, depending on the current company's bill-due-days
     * setting.
     */
    public long getCalculationOption(final Context context) {
        long calculationOption;
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        String billDueDays = null;
        if (companyObject != null) {
            billDueDays = OutstandingSetting.getBillDueDays(context, companyObject.companyId);
        }
        // Falls back to dueDate when there is no current company or no setting, and also when the
        // setting matches DUE_DATE in any case; any other value selects date.
        if (billDueDays == null || OutstandingSetting.DUE_DATE.equalsIgnoreCase(billDueDays)) {
            calculationOption = this.dueDate;
        } else {
            calculationOption = this.date;
        }
        return calculationOption;
    }

    @JsonIgnore
    public String getPartyId(final boolean useNoiseLessFields) {
        return useNoiseLessFields ? noiseLessPartyId : partyId;
    }

    /**
     * Returns null when realm, party name or bill id is null, when no customer matches the name,
     * or when no outstanding record or matching bill is found.
     */
    public static Bill getBillById(final Realm realm, final String partyName, final boolean useNoiseLessFields, final long endDate, final String billId) {
        if (realm == null || partyName == null || billId == null) {
            return null;
        }
        // The first lookup finds the customer by the raw party name; the request is then reused
        // with the customer's name in the chosen form and endDate.
        SearchRequest request = new SearchRequest();
        request.partyId = partyName;
        Customer customer = CustomerDao.getByName(realm, request);
        if (customer == null) {
            return null;
        }
        // Fetch outstanding records to load customer bills
        request.useNoiseLessFields = useNoiseLessFields;
        request.partyId = customer.getName(useNoiseLessFields);
        request.endDate = endDate;
        Outstanding outstanding = OutstandingDao.getAllBySearchRequest(realm, request);
        Bill requiredBill = null;
        if (outstanding != null) {
            RealmList<Bill> bills = outstanding.bills;
            if (Utils.isNotEmpty(bills)) {
                for (Bill bill : bills) {
                    if (bill == null) {
                        continue;
                    }
                    // Matches customId ignoring case and keeps the first match; later bills with
                    // the same id are never examined.
                    if (billId.equalsIgnoreCase(bill.customId)) {
                        requiredBill = bill;
                        break;
                    }
                }
            }
        }
        return requiredBill;
    }

    /**
     * Keeps a Context because each comparison calls getDueDays, which reads the company setting;
     * so every comparison may do that lookup for both bills.
     */
    public static class DueDaysComparator implements Comparator<Bill>, Serializable {

        private final boolean isDescending;
        private final Context context;

        public DueDaysComparator(final Context applicationContext, final boolean isDescending) {
            context = applicationContext;
            this.isDescending = isDescending;
        }

        @Override
        public int compare(final Bill o1, final Bill o2) {
            int compare;
            Bill b1, b2;
            // Descending order is made by swapping the operands rather than negating the result.
            if (isDescending) {
                b1 = o2;
                b2 = o1;
            } else {
                b1 = o1;
                b2 = o2;
            }
            compare = Long.compare(b1.getDueDays(context), b2.getDueDays(context));
            if (compare != 0) return compare;
            // The tie-break reads o1 and o2, not the swapped pair, so equal ages sort by ascending
            // customId in both directions. When either id is empty, compare is already 0 here, so
            // the bills count as equal.
            String bill1Id = o1.customId;
            String bill2Id = o2.customId;
            return Utils.isNotEmpty(bill1Id) && Utils.isNotEmpty(bill2Id) ? bill1Id.compareTo(bill2Id) : compare;
        }
    }

    /**
     * Orders bills by amount, ties broken by customId the same way as DueDaysComparator.
     */
    public static class BillAmountComparator implements Comparator<Bill>, Serializable {

        private final boolean isDescending;

        public BillAmountComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(final Bill o1, final Bill o2) {
            int compare;
            Bill b1, b2;
            if (isDescending) {
                b1 = o2;
                b2 = o1;
            } else {
                b1 = o1;
                b2 = o2;
            }
            compare = Double.compare(b1.amount, b2.amount);
            if (compare != 0) return compare;
            String bill1Id = o1.customId;
            String bill2Id = o2.customId;
            return Utils.isNotEmpty(bill1Id) && Utils.isNotEmpty(bill2Id) ? bill1Id.compareTo(bill2Id) : compare;
        }
    }

    /**
     * Orders bills by dueDate, ties broken by customId in the original argument order.
     */
    public static class DueDateComparator implements Comparator<Bill>, Serializable {

        private final boolean isDescending;

        public DueDateComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(final Bill o1, final Bill o2) {
            int compare;
            Bill b1, b2;
            if (isDescending) {
                b1 = o2;
                b2 = o1;
            } else {
                b1 = o1;
                b2 = o2;
            }
            // The long millisecond values are widened to double for the comparison.
            compare = Double.compare(b1.dueDate, b2.dueDate);
            if (compare != 0) return compare;
            String bill1Id = o1.customId;
            String bill2Id = o2.customId;
            return Utils.isNotEmpty(bill1Id) && Utils.isNotEmpty(bill2Id) ? bill1Id.compareTo(bill2Id) : compare;
        }
    }

    /**
     * Orders bills only by customId, with the swapped pair, so unlike the other comparators the id
     * order reverses when descending. If either id is empty the result is 0.
     */
    public static class BillNameComparator implements Comparator<Bill>, Serializable {

        private final boolean isDescending;

        public BillNameComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(final Bill o1, final Bill o2) {
            int compare = 0;
            Bill b1, b2;
            if (isDescending) {
                b1 = o2;
                b2 = o1;
            } else {
                b1 = o1;
                b2 = o2;
            }
            String bill1Id = b1.customId;
            String bill2Id = b2.customId;
            return Utils.isNotEmpty(bill1Id) && Utils.isNotEmpty(bill2Id) ? bill1Id.compareTo(bill2Id) : compare;
        }
    }

    /**
     * Orders bills by the bill date, ties broken by customId in the original argument order.
     */
    public static class BillDateComparator implements Comparator<Bill>, Serializable {

        private final boolean isDescending;

        public BillDateComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(Bill o1, Bill o2) {
            int compare;
            Bill b1, b2;
            if (isDescending) {
                b1 = o2;
                b2 = o1;
            } else {
                b1 = o1;
                b2 = o2;
            }
            compare = Double.compare(b1.date, b2.date);
            if (compare != 0) return compare;
            String bill1Id = o1.customId;
            String bill2Id = o2.customId;
            return Utils.isNotEmpty(bill1Id) && Utils.isNotEmpty(bill2Id) ? bill1Id.compareTo(bill2Id) : compare;
        }
    }

    /**
     * These realmGet$ and realmSet$ accessors read and write the public fields directly. partyId,
     * noiseLessPartyId and creditPeriod have only getters here, and totalAmount has only a setter.
     */
    public String realmGet$partyId() {
        return this.partyId;
    }

    public String realmGet$noiseLessPartyId() {
        return this.noiseLessPartyId;
    }

    public String realmGet$customId() {
        return this.customId;
    }

    public void realmSet$customId(String value) {
        this.customId = value;
    }

    public String realmGet$type() {
        return this.type;
    }

    public void realmSet$type(String value) {
        this.type = value;
    }

    public String realmGet$customType() {
        return this.customType;
    }

    public void realmSet$customType(String value) {
        this.customType = value;
    }

    public String realmGet$refNo() {
        return this.refNo;
    }

    public void realmSet$refNo(String value) {
        this.refNo = value;
    }

    public String realmGet$refId() {
        return this.refId;
    }

    public void realmSet$refId(String value) {
        this.refId = value;
    }

    public String realmGet$creditPeriod() {
        return this.creditPeriod;
    }

    public long realmGet$date() {
        return this.date;
    }

    public void realmSet$date(long value) {
        this.date = value;
    }

    public long realmGet$dueDate() {
        return this.dueDate;
    }

    public void realmSet$dueDate(long value) {
        this.dueDate = value;
    }

    public double realmGet$amount() {
        return this.amount;
    }

    public void realmSet$amount(double value) {
        this.amount = value;
    }

    // Realm keeps this field under the name "desc" (see Migration); the Java field is description.
    public String realmGet$desc() {
        return this.description;
    }

    /**
     * Returns the same field as realmGet$desc, so either name reads the description.
     */
    public String realmGet$description() {
        return this.description;
    }

    public void realmSet$description(String value) {
        this.description = value;
    }

    public RealmList<Bill> realmGet$bills() {
        return this.bills;
    }

    /**
     * Replaces the reference itself; the list passed in becomes this bill's children without being
     * copied.
     */
    public void realmSet$bills(RealmList<Bill> value) {
        this.bills = value;
    }

    public void realmSet$totalAmount(double value) {
        this.totalAmount = value;
    }
}
