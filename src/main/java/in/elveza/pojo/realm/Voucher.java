/*
 * Common read-only view of voucher-like records: identity, dates, totals, GST details, party and
 * account ids, item, charge, account and bill lists, and shipping, POS and cheque data, so that
 * reports can handle different records alike.
 */
package in.elveza.pojo.realm;

import in.elveza.pojo.PosInvoiceDetails;

import java.util.List;

public interface Voucher {

    String getId();

    String getType();

    String getCustomType();

    String getCustomId();

    String getNarration();

    /**
     * Takes a party id and a noiseless flag so an implementation can compute a total for that
     * party.
     */
    double getTotal(String selectedPartyId, boolean noiseLess);

    String getCompanyGstIn();

    String getCompanyGstRegistration();

    String getCompanyGstState();

    List<Item> getItemsInOut();

    List<JournalAccount> getParties();

    List<Charge> getCharges();

    long getReferenceDate();

    String getReferenceNumber();

    List<Account> getAccounts();

    List<Bill> getBills();

    boolean isValid();

    long getDate();

    String getOrderNumbers();

    boolean isDeleted();

    String getPartyForLedgerReport(boolean isNoiseless, String selectedPartyId);

    String getPartyId(boolean isNoiselessId);

    String getMasterId();

    Shipping getShippingDetails();

    List<PosInvoiceDetails> getPosInvoiceDetails();

    boolean isPosInvoice();

    String getChequeNumbers();
}
