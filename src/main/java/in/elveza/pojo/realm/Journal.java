/*
 * Realm-stored journal voucher that implements the shared Voucher interface and maps to JSON
 * through Jackson. Party lines live in parties as JournalAccount entries. The party, ledger and
 * total lookups all scan that list and use partyId or noiseLessPartyId depending on a flag.
 * Members with no journal counterpart, such as charges, bills, cheque and order numbers, return
 * null or 0. getItemsInOut gathers the items of every party line.
 */
package in.elveza.pojo.realm;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import in.elveza.pojo.PosInvoiceDetails;
import in.elveza.utils.Utils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class Journal extends RealmObject implements Voucher {
    private static final String FIELD_ID = "_id";
    private static final String FIELD_DESCRIPTION = "desc";

    /**
     * Realm primary key, read and written in JSON under the key "_id".
     */
    @PrimaryKey
    @JsonProperty(FIELD_ID)
    public String _id;
    public String category;
    public String type;
    public String companyGstIn;
    public String companyGstState;
    public String companyGstRegistration;
    public String consigneeGstIn;
    public String partyGstIn;
    public long date;
    /**
     * Serialized as "desc" and returned by getNarration.
     */
    @JsonProperty(FIELD_DESCRIPTION)
    public String description;
    public RealmList<Account> accounts;
    public RealmList<JournalAccount> parties;
    public String noiseLessPartyId;
    public String enteredBy;
    public String masterId;
    public boolean isUpdated;
    public boolean isDeleted;
    public long updatedAt;
    public String customId;
    public String customType;
    public String tallyReference;
    public RealmList<StringItem> tags;

    @Override
    public String getId() {
        return _id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getCustomType() {
        return customType;
    }

    @Override
    public String getCustomId() {
        return customId;
    }

    @Override
    public String getNarration() {
        return description;
    }

    @Override
    public String getPartyId(boolean useNoiseLessFields) {
        if (parties != null && parties.size() > 0) {
            if (useNoiseLessFields) {
                return parties.first().noiseLessPartyId;
            } else {
                return parties.first().partyId;
            }
        } else {
            return null;
        }
    }

    @Override
    public String getPartyForLedgerReport(boolean useNoiseLessFields, String accountId) {
        if (Utils.isNotEmpty(parties)) {
            for (JournalAccount party : parties) {
                if (useNoiseLessFields) {
                    if (party.noiseLessPartyId != null && !party.noiseLessPartyId.equalsIgnoreCase(accountId)) {
                        return party.noiseLessPartyId;
                    }
                }else {
                    if (party.partyId != null && !party.partyId.equalsIgnoreCase(accountId)) {
                        return party.partyId;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public String getMasterId() {
        return masterId;
    }

    @Override
    public long getDate() {
        return date;
    }

    @Override
    @JsonIgnore
    public double getTotal(String accountId, boolean noiseLess) {
        double total = 0;
        if (accountId != null && parties != null) {
            for (JournalAccount party : parties) {
                String partyId = party.partyId;
                if (noiseLess) {
                    partyId = party.noiseLessPartyId;
                }
                if (Utils.isNotEmpty(partyId) && accountId.equalsIgnoreCase(partyId)) {
                    total += party.amount;
                }
            }
        }
        return total;
    }

    @Override
    @JsonIgnore
    public boolean isDeleted() {
        return isDeleted;
    }

    @Override
    public List<Account> getAccounts() {
        return accounts;
    }

    @Override
    public List<JournalAccount> getParties() {
        return parties;
    }

    @Override
    public String getCompanyGstIn() {
        return companyGstIn;
    }

    @Override
    public String getCompanyGstRegistration() {
        return companyGstRegistration;
    }

    @Override
    public String getCompanyGstState() {
        return companyGstState;
    }

    @JsonIgnore
    @Override
    public boolean isPosInvoice() {
        // A journal is never reported as a POS invoice.
        return false;
    }

    @JsonIgnore
    @Override
    public List<Item> getItemsInOut() {
        // Builds a new list on every call, in party order. Party lines with no items add nothing,
        // and no parties gives an empty list rather than null.
        List<Item> items = new ArrayList<>();
        if (Utils.isNotEmpty(parties)) {
            for (JournalAccount party : parties) {
                if (Utils.isNotEmpty(party.items)) {
                    items.addAll(party.items);
                }
            }
        }
        return items;
    }

    @JsonIgnore
    @Override
    public List<Charge> getCharges() {
        // Returns null, not an empty list, so callers must check for null; the same holds for the
        // other stubs below.
        return null;
    }

    @JsonIgnore
    @Override
    public List<Bill> getBills() {
        return null;
    }

    @JsonIgnore
    @Override
    public String getChequeNumbers() {
        return null;
    }

    @JsonIgnore
    @Override
    public String getOrderNumbers() {
        return null;
    }

    @JsonIgnore
    @Override
    public long getReferenceDate() {
        // No reference date is held, so callers get 0.
        return 0;
    }

    @JsonIgnore
    @Override
    public String getReferenceNumber() {
        return null;
    }

    @JsonIgnore
    @Override
    public List<PosInvoiceDetails> getPosInvoiceDetails() {
        return null;
    }

    @JsonIgnore
    @Override
    public Shipping getShippingDetails() {
        return null;
    }

    /**
     * Accessors in Realm's realmGet$/realmSet$ naming that read or write the public fields
     * directly; only some fields have them.
     */
    public String realmGet$_id() {
        return this._id;
    }

    public String realmGet$type() {
        return this.type;
    }

    public long realmGet$date() {
        return this.date;
    }

    public String realmGet$description() {
        return this.description;
    }

    public RealmList<Account> realmGet$accounts() {
        return this.accounts;
    }

    public RealmList<JournalAccount> realmGet$parties() {
        return this.parties;
    }

    public String realmGet$enteredBy() {
        return this.enteredBy;
    }

    public boolean realmGet$isUpdated() {
        return this.isUpdated;
    }

    public void realmSet$isDeleted(boolean value) {
        this.isDeleted = value;
    }

    public String realmGet$customId() {
        return this.customId;
    }

    public String realmGet$customType() {
        return this.customType;
    }
}
