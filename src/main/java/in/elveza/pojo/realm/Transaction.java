/*
 * Realm model of a stored transaction that fulfils the Voucher contract, so callers can treat it
 * like other voucher records. It keeps party and account ids in two forms, with a boolean on the
 * id getters choosing between them, plus GST details, bill, account, tag and payment lists, and
 * update and delete flags. The Voucher getters for items, parties, charges, shipping and POS data
 * return null, false or zero here, while getChequeNumbers builds a joined string from the payment
 * details. The nested DateComparator orders transactions by date and then by custom id.
 */
package in.elveza.pojo.realm;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import in.elveza.pojo.PosInvoiceDetails;
import in.elveza.utils.Utils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.in_elveza_pojo_realm_TransactionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

public class Transaction extends RealmObject implements Voucher,
        in_elveza_pojo_realm_TransactionRealmProxyInterface {

    /**
     * Jackson names for the primary key and the description; the description appears in JSON as
     * desc.
     */
    private final static String FIELD_ID = "_id";
    private final static String FIELD_DESCRIPTION = "desc";

    /**
     * Realm primary key, so each stored Transaction needs its own _id; Jackson reads and writes it
     * under the name _id.
     */
    @PrimaryKey
    @JsonProperty(FIELD_ID)
    public String _id;

    public String type;

    public String masterId;

    public String companyGstRegistration;

    public String partyGstIn;

    public String consigneeGstIn;

    public String partyId;

    /**
     * Returned instead of partyId when a caller passes true to getPartyId or
     * getPartyForLedgerReport.
     */
    public String noiseLessPartyId;

    public String accountId;

    /**
     * Returned instead of accountId by getAccountId(true).
     */
    public String noiseLessAccountId;

    public String customType;

    public String customId;

    /**
     * Sort key for DateComparator.
     */
    public long date;

    /**
     * getTotal returns this unchanged, whatever party id is passed.
     */
    public double total;

    public String enteredBy;

    public boolean isUpdated;

    public boolean isDeleted;

    public long updatedAt;

    public RealmList<Bill> bills;

    public RealmList<Account> accounts;

    public RealmList<StringItem> tags;

    /**
     * Voucher callers see this through getNarration.
     */
    @JsonProperty(FIELD_DESCRIPTION)
    public String description;

    public RealmList<PaymentDetail> paymentDetails;

    public String companyGstIn;

    public String companyGstState;


    public Transaction() {
        // Managed Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @JsonIgnore
    @Override
    public boolean isDeleted() {
        return realmGet$isDeleted();
    }

    @Override
    public String getCompanyGstIn() {
        return realmGet$companyGstIn();
    }

    @Override
    public String getCompanyGstRegistration() {
        return realmGet$companyGstRegistration();
    }

    @Override
    public String getCompanyGstState() {
        return realmGet$companyGstState();
    }

    /**
     * Returns null rather than an empty list, and getParties, getCharges, getShippingDetails and
     * getPosInvoiceDetails below do the same, so code that goes through Voucher must check for
     * null before iterating.
     */
    @JsonIgnore
    @Override
    public List<Item> getItemsInOut() {
        return null;
    }

    @JsonIgnore
    @Override
    public List<JournalAccount> getParties() {
        return null;
    }

    @JsonIgnore
    @Override
    public List<Charge> getCharges() {
        return null;
    }

    @JsonIgnore
    @Override
    public String getOrderNumbers() {
        return null;
    }

    @JsonIgnore
    @Override
    public Shipping getShippingDetails() {
        return null;
    }

    @JsonIgnore
    @Override
    public List<PosInvoiceDetails> getPosInvoiceDetails() {
        return null;
    }

    @JsonIgnore
    @Override
    public boolean isPosInvoice() {
        return false;
    }

    /**
     * Joins the chequeNumber of each payment detail with commas and skips those that
     * Utils.isNotEmpty rejects. It returns null when paymentDetails fails Utils.isNotEmpty, and an
     * empty string when details exist but none has a usable number. For example, if the first and
     * third details hold 101 and 205 and the second holds none, the result is 101,205.
     */
    @JsonIgnore
    @Override
    public String getChequeNumbers() {
        StringBuilder chequeNumbers = null;
        if (Utils.isNotEmpty(realmGet$paymentDetails())) {
            for (PaymentDetail paymentDetail : realmGet$paymentDetails()) {
                // The builder is created on the first detail, so no comma ever goes in before that
                // detail's number.
                if (chequeNumbers == null) {
                    chequeNumbers = new StringBuilder();
                } else {
                    // A comma is added only when this detail has a number and text is already in
                    // the builder, so skipped details leave no leading or doubled commas.
                    if (Utils.isNotEmpty(paymentDetail.realmGet$chequeNumber()) && Utils.isNotEmpty(chequeNumbers.toString()))
                        chequeNumbers.append(",");
                }
                if (Utils.isNotEmpty(paymentDetail.realmGet$chequeNumber()))
                    chequeNumbers.append(paymentDetail.realmGet$chequeNumber());
            }
        }
        return chequeNumbers != null ? chequeNumbers.toString() : null;
    }

    @Override
    public String getId() {
        return realmGet$_id();
    }

    @Override
    public String getType() {
        return realmGet$type();
    }

    @Override
    public String getCustomType() {
        return realmGet$customType();
    }

    @Override
    public String getCustomId() {
        return realmGet$customId();
    }

    @Override
    public String getNarration() {
        return realmGet$description();
    }

    /**
     * The flag picks the noiseless or the plain party id, with no fallback when the chosen one is
     * null.
     */
    @Override
    public String getPartyId(boolean useNoiseLessId) {
        return useNoiseLessId ? realmGet$noiseLessPartyId() : realmGet$partyId();
    }

    /**
     * A transaction reports a reference date of 0 here and a reference number of null below.
     */
    @JsonIgnore
    @Override
    public long getReferenceDate() {
        return 0;
    }

    @JsonIgnore
    @Override
    public String getReferenceNumber() {
        return null;
    }

    /**
     * selectedPartyId is not used; the result is the same as getPartyId with the same flag.
     */
    @Override
    public String getPartyForLedgerReport(boolean useNoiseless, String selectedPartyId) {
        return useNoiseless ? realmGet$noiseLessPartyId() : realmGet$partyId();
    }

    @Override
    public String getMasterId() {
        return realmGet$masterId();
    }

    @Override
    public long getDate() {
        return realmGet$date();
    }

    /**
     * Both arguments are ignored and the stored total is returned as it is.
     */
    @Override
    public double getTotal(String partyId, boolean isNoiseless) {
        return realmGet$total();
    }

    @Override
    public List<Account> getAccounts() {
        return realmGet$accounts();
    }

    @Override
    public List<Bill> getBills() {
        return realmGet$bills();
    }

    /**
     * This is not part of Voucher, so a caller needs a Transaction reference to reach it; true
     * selects noiseLessAccountId over accountId.
     */
    @JsonIgnore
    public String getAccountId(boolean isNoiselessId) {
        return isNoiselessId ? realmGet$noiseLessAccountId() : realmGet$accountId();
    }

    /**
     * The realmGet$ and realmSet$ pairs below implement the Realm proxy interface. On an unmanaged
     * object they read and write the fields, and a managed proxy overrides them to use the
     * database, which is why the getters above call them instead of touching the fields.
     */
    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public String realmGet$accountId() {
        return accountId;
    }

    @Override
    public RealmList<Account> realmGet$accounts() {
        return accounts;
    }

    @Override
    public RealmList<Bill> realmGet$bills() {
        return bills;
    }

    @Override
    public String realmGet$companyGstIn() {
        return companyGstIn;
    }

    @Override
    public String realmGet$companyGstRegistration() {
        return companyGstRegistration;
    }

    @Override
    public String realmGet$companyGstState() {
        return companyGstState;
    }

    @Override
    public String realmGet$consigneeGstIn() {
        return consigneeGstIn;
    }

    @Override
    public String realmGet$customId() {
        return customId;
    }

    @Override
    public String realmGet$customType() {
        return customType;
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$enteredBy() {
        return enteredBy;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public boolean realmGet$isUpdated() {
        return isUpdated;
    }

    @Override
    public String realmGet$masterId() {
        return masterId;
    }

    @Override
    public String realmGet$noiseLessAccountId() {
        return noiseLessAccountId;
    }

    @Override
    public String realmGet$noiseLessPartyId() {
        return noiseLessPartyId;
    }

    @Override
    public String realmGet$partyGstIn() {
        return partyGstIn;
    }

    @Override
    public String realmGet$partyId() {
        return partyId;
    }

    @Override
    public RealmList<PaymentDetail> realmGet$paymentDetails() {
        return paymentDetails;
    }

    @Override
    public RealmList<StringItem> realmGet$tags() {
        return tags;
    }

    @Override
    public double realmGet$total() {
        return total;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$_id(String id) {
        _id = id;
    }

    @Override
    public void realmSet$accountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * The raw RealmList type follows the proxy interface signature; callers must still pass a list
     * of Account.
     */
    @Override
    public void realmSet$accounts(RealmList accounts) {
        this.accounts = accounts;
    }

    @Override
    public void realmSet$bills(RealmList bills) {
        this.bills = bills;
    }

    @Override
    public void realmSet$companyGstIn(String companyGstIn) {
        this.companyGstIn = companyGstIn;
    }

    @Override
    public void realmSet$companyGstRegistration(String companyGstRegistration) {
        this.companyGstRegistration = companyGstRegistration;
    }

    @Override
    public void realmSet$companyGstState(String companyGstState) {
        this.companyGstState = companyGstState;
    }

    @Override
    public void realmSet$consigneeGstIn(String consigneeGstIn) {
        this.consigneeGstIn = consigneeGstIn;
    }

    @Override
    public void realmSet$customId(String customId) {
        this.customId = customId;
    }

    @Override
    public void realmSet$customType(String customType) {
        this.customType = customType;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$enteredBy(String enteredBy) {
        this.enteredBy = enteredBy;
    }

    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$isUpdated(boolean isUpdated) {
        this.isUpdated = isUpdated;
    }

    @Override
    public void realmSet$masterId(String masterId) {
        this.masterId = masterId;
    }

    @Override
    public void realmSet$noiseLessAccountId(String noiseLessAccountId) {
        this.noiseLessAccountId = noiseLessAccountId;
    }

    @Override
    public void realmSet$noiseLessPartyId(String noiseLessPartyId) {
        this.noiseLessPartyId = noiseLessPartyId;
    }

    @Override
    public void realmSet$partyGstIn(String partyGstIn) {
        this.partyGstIn = partyGstIn;
    }

    @Override
    public void realmSet$partyId(String partyId) {
        this.partyId = partyId;
    }

    @Override
    public void realmSet$paymentDetails(RealmList paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    @Override
    public void realmSet$tags(RealmList tags) {
        this.tags = tags;
    }

    @Override
    public void realmSet$total(double total) {
        this.total = total;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Orders transactions by ascending date, or by descending date when it is built with true, by
     * swapping the two arguments before comparing.
     */
    public static class DateComparator implements Comparator<Transaction>, Serializable {

        private final boolean isDescending;

        public DateComparator(boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(Transaction elem1, Transaction elem2) {

            Transaction e1 = elem1;
            Transaction e2 = elem2;

            // The swap reverses where nulls land as well: nulls sort first when ascending and last
            // when descending.
            if (isDescending) {
                e1 = elem2;
                e2 = elem1;
            }

            if (e1 == null && e2 == null) {
                return 0;
            } else if (e1 == null) {
                return -1;
            } else if (e2 == null) {
                return 1;
            }

            // The long dates are widened to double for the comparison. For example, dates 1000 and
            // 2000 give -1 ascending and 1 descending.
            int compare = Double.compare(e1.getDate(), e2.getDate());

            if (compare != 0) {
                return compare;
            }

            // On equal dates, the custom ids break the tie with String.compareTo when both are
            // set; if either is null, the pair counts as equal.
            if (elem1.realmGet$customId() != null && elem2.realmGet$customId() != null) {
                return elem1.realmGet$customId().compareTo(elem2.realmGet$customId());
            }
            return compare;
        }

    }
}
