/*
 * Declares the realmGet$/realmSet$ accessor pairs an invoice model exposes to Realm, one pair per
 * persisted property, which a managed proxy fulfils by reading and writing its row. It repeats
 * most properties of the inventory-voucher contract and adds invoice-only ones such as party name,
 * a point-of-sale flag and details, place of supply, bills, a cost centre, e-invoice and e-way
 * bill data, delivery notes and extra reference dates. Linked single records and RealmList
 * collections sit beside strings, longs, a double and booleans, and nothing here validates a
 * value.
 */
package io.realm;

import in.elveza.pojo.PosInvoiceDetails;
import in.elveza.pojo.realm.Account;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.ConsigneeDetail;
import in.elveza.pojo.realm.DeliveryNoteDetail;
import in.elveza.pojo.realm.EInvoiceDetail;
import in.elveza.pojo.realm.EwayBill;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.OrderNumberDate;
import in.elveza.pojo.realm.PartyDetail;
import in.elveza.pojo.realm.Shipping;
import in.elveza.pojo.realm.StringItem;
import in.elveza.pojo.realm.Terms;

/**
 * This interface shares no supertype with the inventory-voucher contract, so code handling both
 * kinds of record cannot treat them as one type even where accessor names and types match.
 */
public interface in_elveza_pojo_realm_InvoiceRealmProxyInterface {

    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$noiseLessPartyId();
    public void realmSet$noiseLessPartyId(String value);
    public String realmGet$masterId();
    public void realmSet$masterId(String value);
    public String realmGet$partyId();
    public void realmSet$partyId(String value);
    public String realmGet$partyName();
    public void realmSet$partyName(String value);
    public long realmGet$date();
    public void realmSet$date(long value);
    public ConsigneeDetail realmGet$consigneeDetail();
    public void realmSet$consigneeDetail(ConsigneeDetail value);
    public PartyDetail realmGet$partyDetail();
    public void realmSet$partyDetail(PartyDetail value);
    /**
     * isPosInvoice is a primitive boolean and never null; nothing in this contract ties the flag
     * to whether posInvoiceDetails holds any entries.
     */
    public boolean realmGet$isPosInvoice();
    public void realmSet$isPosInvoice(boolean value);
    public Terms realmGet$terms();
    public void realmSet$terms(Terms value);
    public Shipping realmGet$shipping();
    public void realmSet$shipping(Shipping value);
    public RealmList<StringItem> realmGet$tags();
    public void realmSet$tags(RealmList<StringItem> value);
    public String realmGet$companyGstState();
    public void realmSet$companyGstState(String value);
    public String realmGet$placeOfSupply();
    public void realmSet$placeOfSupply(String value);
    public String realmGet$companyGstRegistration();
    public void realmSet$companyGstRegistration(String value);
    public String realmGet$partyGstIn();
    public void realmSet$partyGstIn(String value);
    public String realmGet$companyGstIn();
    public void realmSet$companyGstIn(String value);
    public String realmGet$consigneeGstIn();
    public void realmSet$consigneeGstIn(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public double realmGet$total();
    public void realmSet$total(double value);
    public RealmList<Item> realmGet$items();
    public void realmSet$items(RealmList<Item> value);
    public RealmList<Account> realmGet$accounts();
    public void realmSet$accounts(RealmList<Account> value);
    public String realmGet$tallyReference();
    public void realmSet$tallyReference(String value);
    /**
     * tallyReferenceDate, like date, lrRrDate, refDate and updatedAt, is a long rather than a date
     * object, so conversion to a calendar value is left to callers.
     */
    public long realmGet$tallyReferenceDate();
    public void realmSet$tallyReferenceDate(long value);
    public RealmList<StringItem> realmGet$orderList();
    public void realmSet$orderList(RealmList<StringItem> value);
    public String realmGet$lrRrNo();
    public void realmSet$lrRrNo(String value);
    public long realmGet$lrRrDate();
    public void realmSet$lrRrDate(long value);
    public String realmGet$motorVehicleNumber();
    public void realmSet$motorVehicleNumber(String value);
    /**
     * PosInvoiceDetails comes from the in.elveza.pojo package, unlike the other linked types
     * from pojo.realm. As a RealmList element type, it still has to be a Realm model class.
     */
    public RealmList<PosInvoiceDetails> realmGet$posInvoiceDetails();
    public void realmSet$posInvoiceDetails(RealmList<PosInvoiceDetails> value);
    public RealmList<OrderNumberDate> realmGet$orderListNew();
    public void realmSet$orderListNew(RealmList<OrderNumberDate> value);
    public RealmList<Charge> realmGet$charges();
    public void realmSet$charges(RealmList<Charge> value);
    /**
     * bills, ewayBills and deliveryNoteDetails are each RealmList collections of their own linked
     * model type, so every entry is a model object, not a plain value.
     */
    public RealmList<Bill> realmGet$bills();
    public void realmSet$bills(RealmList<Bill> value);
    public String realmGet$costCentreName();
    public void realmSet$costCentreName(String value);
    public boolean realmGet$isUpdated();
    public void realmSet$isUpdated(boolean value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public String realmGet$enteredBy();
    public void realmSet$enteredBy(String value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    /**
     * eInvoiceDetail is a single linked object, not a list, so through this accessor an invoice
     * holds at most one.
     */
    public EInvoiceDetail realmGet$eInvoiceDetail();
    public void realmSet$eInvoiceDetail(EInvoiceDetail value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public String realmGet$customType();
    public void realmSet$customType(String value);
    /**
     * refDate is a separate property from date and tallyReferenceDate, and the interface states no
     * rule relating the three values.
     */
    public long realmGet$refDate();
    public void realmSet$refDate(long value);
    public RealmList<EwayBill> realmGet$ewayBills();
    public void realmSet$ewayBills(RealmList<EwayBill> value);
    public RealmList<DeliveryNoteDetail> realmGet$deliveryNoteDetails();
    public void realmSet$deliveryNoteDetails(RealmList<DeliveryNoteDetail> value);
}
