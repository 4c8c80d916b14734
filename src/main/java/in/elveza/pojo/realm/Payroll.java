/*
 * Represents a payroll voucher stored in Realm and exposed through the Voucher interface, with
 * Jackson annotations setting JSON names and excluding some getters from serialization. Its data
 * nests as payList of Pay, each Pay holding employees, each employee holding pay heads; accounts
 * and paymentDetails sit alongside. Many Voucher getters either return a stored field through its
 * realmGet$ accessor or return null, 0 or false without reading any field. getTotal and
 * getChequeNumbers carry the real logic: the first attributes an amount to a party by walking the
 * nested pay heads, and the second joins cheque numbers from paymentDetails. An isNoisyDataRemoved
 * flag switches between raw and noise-less party identifiers.
 */
package in.elveza.pojo.realm;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import in.elveza.pojo.PosInvoiceDetails;
import in.elveza.utils.Utils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.in_elveza_pojo_realm_PayrollRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class Payroll extends RealmObject implements Voucher, in_elveza_pojo_realm_PayrollRealmProxyInterface {
    private static final String FIELD_ID = "_id";
    private static final String FIELD_DESCRIPTION = "desc";

    /**
     * Realm primary key, so each stored Payroll needs a distinct value; also exported to JSON
     * under "_id".
     */
    @PrimaryKey
    @JsonProperty(FIELD_ID)
    public String _id;
    public String customId;
    public String customType;
    public String category;
    public String type;
    public String masterId;
    /**
     * Whole-voucher amount, which getTotal returns only when the requested party matches the
     * voucher's own party.
     */
    public double total;
    public long date;
    public RealmList<Account> accounts;
    public RealmList<PaymentDetail> paymentDetails;
    public String partyId;

    public String challanType;
    @JsonProperty(FIELD_DESCRIPTION)
    public String description;
    public boolean isUpdated;

    //To store the Party Id of the party value without any Noise
    public String noiseLessPartyId;

    public long updatedAt;
    public boolean isDeleted;
    public String consigneeGstIn, partyGstIn;
    public String companyGstIn, companyGstRegistration, companyGstState;
    public String enteredBy;
    public RealmList<Pay> payList;

    /**
     * Realm needs this no-argument constructor. On a RealmObjectProxy instance it injects the
     * object context before anything else.
     */
    public Payroll() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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
     * Returns the noise-less party id when isNoisyDataRemoved is true, otherwise the raw partyId;
     * either may be null.
     */
    @Override
    public String getPartyId(boolean isNoisyDataRemoved) {
        if (isNoisyDataRemoved) {
            return realmGet$noiseLessPartyId();
        }

        return realmGet$partyId();
    }

    /**
     * Resolves the party exactly as getPartyId does for the same flag; selectedPartyId does not
     * change the outcome.
     */
    @Override
    public String getPartyForLedgerReport(boolean isNoisyDataRemoved, String selectedPartyId) {

        if (isNoisyDataRemoved) {
            return realmGet$noiseLessPartyId();
        }

        return realmGet$partyId();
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
     * Answers how much of this voucher belongs to partyId: either the whole total or the sum of
     * matching pay-head amounts.
     */
    @Override
    public double getTotal(final String partyId, final boolean isNoisyDataRemoved) {
        double total;

        // The voucher's own party id is switched to its noise-less form under the same flag that
        // switches pay-head names below, so both sides of each comparison use the same form.
        String selectedPartyId = realmGet$partyId();
        if (isNoisyDataRemoved) {
            selectedPartyId = realmGet$noiseLessPartyId();
        }

        // A case-insensitive match on the voucher's own party returns the whole total and skips
        // the pay-head walk.
        if (Utils.isNotEmpty(partyId) && partyId.equalsIgnoreCase(selectedPartyId)) {
            total = realmGet$total();
        } else {
            // Otherwise the total is summed from pay heads whose name equals partyId, skipping
            // null payList, employees or payHeads lists and null pay heads. Example: partyId "p1"
            // against voucher party "X", with pay heads "P1" for 100 and "P2" for 40, gives 100. A
            // partyId that fails Utils.isNotEmpty matches no pay head and gives 0.
            total = 0;
            if (realmGet$payList() != null) {
                for (Pay pay : realmGet$payList()) {
                    if (pay.realmGet$employees() != null) {
                        for (Employee employee : pay.realmGet$employees()) {
                            if (employee.realmGet$payHeads() != null) {
                                for (PayHead payHead : employee.realmGet$payHeads()) {
                                    if (payHead != null) {
                                        // The pay head's name is what gets compared with partyId,
                                        // or its noise-less name when isNoisyDataRemoved is set.
                                        String payHeadPartyId = payHead.realmGet$name();
                                        if (isNoisyDataRemoved) {
                                            payHeadPartyId = payHead.realmGet$noiseLessName();
                                        }
                                        if (Utils.isNotEmpty(partyId) && partyId.equalsIgnoreCase(payHeadPartyId)) {
                                            total += payHead.realmGet$amount();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return total;
    }

    @JsonIgnore
    @Override
    public List<JournalAccount> getParties() {
        return null;
    }

    @Override
    @JsonIgnore
    public boolean isDeleted() {
        return realmGet$isDeleted();
    }

    @Override
    @JsonIgnore
    public boolean isPosInvoice() {
        // Always false for this type, so any POS-specific handling in callers is skipped for
        // payroll vouchers.
        return false; // PayRoll are never POS Invoice
    }

    @JsonIgnore
    @Override
    public List<Account> getAccounts() {
        return realmGet$accounts();
    }

    @Override
    @JsonIgnore
    public long getReferenceDate() {
        return 0;
    }

    @Override
    @JsonIgnore
    public String getOrderNumbers() {
        return null;
    }

    @Override
    @JsonIgnore
    public String getReferenceNumber() {
        return null;
    }

    /**
     * Joins the cheque numbers of paymentDetails with commas, leaving out blank ones.
     */
    @Override
    @JsonIgnore
    public String getChequeNumbers() {
        // Stays null when paymentDetails fails Utils.isNotEmpty, so the method returns null. Once
        // any detail is visited, it becomes at least an empty string.
        StringBuilder result = null;

        if (Utils.isNotEmpty(realmGet$paymentDetails())) {
            for (PaymentDetail detail : realmGet$paymentDetails()) {
                // The first detail only creates the builder. Later details add a comma only when
                // the builder already has text and this detail has a cheque number, so blank
                // numbers leave no stray commas. Example: cheque numbers "", "A", "", "B" give
                // "A,B", and all blank gives "".
                if (result == null) {
                    result = new StringBuilder();
                } else if (Utils.isNotEmpty(detail.realmGet$chequeNumber()) && Utils.isNotEmpty(result.toString())) {
                    result.append(",");
                }

                if (Utils.isNotEmpty(detail.realmGet$chequeNumber()))
                    result.append(detail.realmGet$chequeNumber());

            }
        }

        if (result != null) {
            return result.toString();
        }

        return null;
    }

    /**
     * These getters return null without reading any field; callers through Voucher must handle
     * null lists and a null shipping object.
     */
    @Override
    @JsonIgnore
    public List<Item> getItemsInOut() {
        return null;
    }

    @Override
    @JsonIgnore
    public List<Charge> getCharges() {
        return null;
    }

    @Override
    public String getCompanyGstRegistration() {
        return realmGet$companyGstRegistration();
    }

    @Override
    public String getCompanyGstIn() {
        return realmGet$companyGstIn();
    }

    @Override
    public String getCompanyGstState() {
        return realmGet$companyGstState();
    }

    @Override
    @JsonIgnore
    public List<Bill> getBills() {
        return null;
    }

    @Override
    @JsonIgnore
    public Shipping getShippingDetails() {
        return null;
    }

    @Override
    @JsonIgnore
    public List<PosInvoiceDetails> getPosInvoiceDetails() {
        return null;
    }

    /**
     * These accessors read and write the fields directly. The Voucher methods above go through
     * them rather than the fields, so a subclass overriding them is what those methods see.
     */
    @Override
    public String realmGet$_id() {
        return _id;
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
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$masterId() {
        return masterId;
    }

    @Override
    public double realmGet$total() {
        return total;
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public RealmList<Account> realmGet$accounts() {
        return accounts;
    }

    @Override
    public RealmList<PaymentDetail> realmGet$paymentDetails() {
        return paymentDetails;
    }

    @Override
    public String realmGet$partyId() {
        return partyId;
    }

    @Override
    public String realmGet$challanType() {
        return challanType;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public boolean realmGet$isUpdated() {
        return isUpdated;
    }

    @Override
    public String realmGet$noiseLessPartyId() {
        return noiseLessPartyId;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public String realmGet$consigneeGstIn() {
        return consigneeGstIn;
    }

    @Override
    public String realmGet$partyGstIn() {
        return partyGstIn;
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
    public String realmGet$enteredBy() {
        return enteredBy;
    }

    @Override
    public RealmList<Pay> realmGet$payList() {
        return payList;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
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
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$masterId(String masterId) {
        this.masterId = masterId;
    }

    @Override
    public void realmSet$total(double total) {
        this.total = total;
    }

    @Override
    public void realmSet$date(long date) {
        this.date = date;
    }

    /**
     * The parameter is a raw RealmList, so the element type is not checked at compile time when
     * assigning; the paymentDetails and payList setters take raw lists the same way.
     */
    @Override
    public void realmSet$accounts(RealmList accounts) {
        this.accounts = accounts;
    }

    @Override
    public void realmSet$paymentDetails(RealmList paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    @Override
    public void realmSet$partyId(String partyId) {
        this.partyId = partyId;
    }

    @Override
    public void realmSet$challanType(String challanType) {
        this.challanType = challanType;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$isUpdated(boolean isUpdated) {
        this.isUpdated = isUpdated;
    }

    @Override
    public void realmSet$noiseLessPartyId(String noiseLessPartyId) {
        this.noiseLessPartyId = noiseLessPartyId;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$consigneeGstIn(String consigneeGstIn) {
        this.consigneeGstIn = consigneeGstIn;
    }

    @Override
    public void realmSet$partyGstIn(String partyGstIn) {
        this.partyGstIn = partyGstIn;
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
    public void realmSet$enteredBy(String enteredBy) {
        this.enteredBy = enteredBy;
    }

    @Override
    public void realmSet$payList(RealmList payList) {
        this.payList = payList;
    }
}
