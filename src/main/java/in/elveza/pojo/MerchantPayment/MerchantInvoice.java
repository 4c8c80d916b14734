/*
 * Builds a parcelable, display-ready invoice model from either of two stored sources and carries
 * it between Android components. getMerchantInvoiceEntry reads a Room InvoiceEntry asynchronously
 * through InvoiceEntryPresenter and publishes the result on LiveData, while getMerchantInvoice
 * reads a Realm Invoice synchronously and returns it. Both paths copy simple fields directly and
 * hand nested parts (items, charges, taxes, order, dispatch, party, bank, settings) to static
 * builders on the Merchant* classes. On the Realm path, getMultiplier picks a sign of 1 or -1,
 * which is passed into the item, charge and tax builders so credit and debit notes come out
 * negated.
 */
package in.elveza.pojo.MerchantPayment;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import in.elveza.R;
import in.elveza.activity.CreateInvoiceActivity;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.GstDetailItem;
import in.elveza.pojo.Resource;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.room.InvoiceEntry;
import in.elveza.presenters.InvoiceEntryPresenter;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

public class MerchantInvoice implements Parcelable {
    public long date;
    public String type;
    public String customId;
    public String eWayBillNo;
    public double total;
    public List<MerchantItem> items;
    public List<MerchantCharge> charges;
    public String narration;
    public List<MerchantTax> invoiceTaxes;
    public MerchantInvoiceTaxSUM invoiceTaxesSum;
    public MerchantOrderDetail orderDetail;
    public MerchantDispatchDetail dispatchDetail;
    public MerchantBuyerConsigneeDetail buyerDetail;
    public MerchantBuyerConsigneeDetail consigneeDetail;
    public String referenceNumber;
    public String companyLogo;
    public String signature;
    public String declaration;
    public String invoiceHeader;
    public String invoiceFooter;
    public MerchantBankDetail bankDetail;
    public MerchantInvoiceSetting settings;
    public double dueAmount;
    public double paidAmount;
    public long invoicePaymentDate;

    public MerchantInvoice() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel carries no
     * field names: inserting, removing or reordering a field on one side only shifts every later
     * read. Lists are rebuilt through each element type's CREATOR, and nested objects use
     * readParcelable with their own class loader, which yields null where null was written.
     */
    public MerchantInvoice(Parcel in) {
        date = in.readLong();
        type = in.readString();
        customId = in.readString();
        eWayBillNo = in.readString();
        total = in.readDouble();
        items = in.createTypedArrayList(MerchantItem.CREATOR);
        charges = in.createTypedArrayList(MerchantCharge.CREATOR);
        narration = in.readString();
        invoiceTaxes = in.createTypedArrayList(MerchantTax.CREATOR);
        invoiceTaxesSum = in.readParcelable(MerchantInvoiceTaxSUM.class.getClassLoader());
        orderDetail = in.readParcelable(MerchantOrderDetail.class.getClassLoader());
        dispatchDetail = in.readParcelable(MerchantDispatchDetail.class.getClassLoader());
        buyerDetail = in.readParcelable(MerchantBuyerConsigneeDetail.class.getClassLoader());
        consigneeDetail = in.readParcelable(MerchantBuyerConsigneeDetail.class.getClassLoader());
        referenceNumber = in.readString();
        companyLogo = in.readString();
        signature = in.readString();
        declaration = in.readString();
        invoiceHeader = in.readString();
        invoiceFooter = in.readString();
        bankDetail = in.readParcelable(MerchantBankDetail.class.getClassLoader());
        settings = in.readParcelable(MerchantInvoiceSetting.class.getClassLoader());
        dueAmount = in.readDouble();
        paidAmount = in.readDouble();
        invoicePaymentDate = in.readLong();
    }

    /**
     * Mirrors the constructor's read order. Neither factory below fills invoiceTaxesSum, so unless
     * a caller sets it, it is written as a null parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(date);
        dest.writeString(type);
        dest.writeString(customId);
        dest.writeString(eWayBillNo);
        dest.writeDouble(total);
        dest.writeTypedList(items);
        dest.writeTypedList(charges);
        dest.writeString(narration);
        dest.writeTypedList(invoiceTaxes);
        dest.writeParcelable(invoiceTaxesSum, flags);
        dest.writeParcelable(orderDetail, flags);
        dest.writeParcelable(dispatchDetail, flags);
        dest.writeParcelable(buyerDetail, flags);
        dest.writeParcelable(consigneeDetail, flags);
        dest.writeString(referenceNumber);
        dest.writeString(companyLogo);
        dest.writeString(signature);
        dest.writeString(declaration);
        dest.writeString(invoiceHeader);
        dest.writeString(invoiceFooter);
        dest.writeParcelable(bankDetail, flags);
        dest.writeParcelable(settings, flags);
        dest.writeDouble(dueAmount);
        dest.writeDouble(paidAmount);
        dest.writeLong(invoicePaymentDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MerchantInvoice> CREATOR = new Creator<MerchantInvoice>() {
        @Override
        public MerchantInvoice createFromParcel(Parcel in) {
            return new MerchantInvoice(in);
        }

        @Override
        public MerchantInvoice[] newArray(int size) {
            return new MerchantInvoice[size];
        }
    };

    /**
     * Returns the LiveData at once and fills it later from the presenter's callback. When entryKey
     * is empty nothing is observed, so the returned LiveData never receives a value. The observer
     * is bound to the activity's lifecycle, so updates stop once the activity is destroyed.
     */
    public static LiveData<MerchantInvoice> getMerchantInvoiceEntry(CreateInvoiceActivity activity, String entryKey, final Context context, String companyId) {
        MutableLiveData<MerchantInvoice> mutableLiveData = new MutableLiveData<>();
        if (Utils.isNotEmpty(entryKey)) {
            InvoiceEntryPresenter invoiceEntryPresenter = new InvoiceEntryPresenter(context, companyId);
            LiveData<Resource<InvoiceEntry>> responseLiveData = invoiceEntryPresenter.getEntry(entryKey);
            // Runs on every emission of the presenter's LiveData, so a fresh MerchantInvoice is
            // built and posted each time a SUCCESS result arrives.
            responseLiveData.observe(activity, res -> {
                switch (res.getStatus()) {
                    case SUCCESS:
                        MerchantInvoice merchantInvoice = new MerchantInvoice();
                        InvoiceEntry entry = res.getData();
                        // A SUCCESS result without data still posts an empty MerchantInvoice whose
                        // fields keep their defaults, not null.
                        if (entry != null) {
                            merchantInvoice.date = entry.date;
                            merchantInvoice.type = entry.type;
                            // The custom id is copied only when Utils.matchFoundForCustomId
                            // returns false; otherwise customId stays null.
                            if (!Utils.matchFoundForCustomId(entry.customId))
                                merchantInvoice.customId = entry.customId;
                            if (entry.ewayBillDetail != null)
                                merchantInvoice.eWayBillNo = entry.ewayBillDetail.realmGet$ewayBillNo();
                            merchantInvoice.total = entry.total;
                            merchantInvoice.items = MerchantItem.getItemList(entry.items, context);
                            merchantInvoice.charges = MerchantCharge.getChargeList(entry.charges);
                            merchantInvoice.narration = entry.narration + "\n";
                            merchantInvoice.invoiceTaxes = MerchantTax.getMerchantTaxList(context, entry.items, entry.charges);
                            merchantInvoice.orderDetail = MerchantOrderDetail.getOrderDetail(entry.orderDetail);
                            merchantInvoice.dispatchDetail = MerchantDispatchDetail.getDispatchDetails(entry.dispatchDetail);
                            // Buyer details come from the stored buyer snapshot first, then from
                            // the customer record named by partyId. With neither, buyerDetail
                            // stays null.
                            if (entry.buyerDetail != null) {
                                merchantInvoice.buyerDetail = MerchantBuyerConsigneeDetail.getBuyerDetails(entry.buyerDetail, entry.partyId);
                            } else if (Utils.isNotEmpty(entry.partyId)) {
                                merchantInvoice.buyerDetail = MerchantBuyerConsigneeDetail.getBuyerDetailFromCustomer(entry.partyId);
                            }
                            merchantInvoice.consigneeDetail = MerchantBuyerConsigneeDetail.getConsigneeDetails(entry.consigneeDetail, entry.partyId);
                            merchantInvoice.referenceNumber = entry.referenceNumber;
                            // Declaration, header, footer, settings and bank details come from app
                            // resources and company configuration rather than from the entry, so
                            // they reflect the current settings.
                            merchantInvoice.declaration = context.getResources().getString(R.string.invoice_declaration);
                            merchantInvoice.invoiceHeader = InvoiceEntry.getFileHeader(context, entry.type);
                            merchantInvoice.invoiceFooter = CompanySetting.getBizFooter(context);
                            merchantInvoice.settings = MerchantInvoiceSetting.getSettingForInvoiceEntry(context);
                            merchantInvoice.bankDetail = MerchantBankDetail.getBankDetail(context);

                        }
                        mutableLiveData.postValue(merchantInvoice);
                        break;
                    // Every status other than SUCCESS posts null, so observers must handle null as
                    // well as a finished invoice.
                    default:
                        mutableLiveData.postValue(null);
                }
            });
        }
        return mutableLiveData;
    }

    /**
     * Synchronous counterpart that reads a Realm Invoice. It always returns a non-null object: an
     * empty key, no current Realm or an unknown invoiceKey all yield a MerchantInvoice whose
     * fields keep their defaults. eReceiptFlag is passed on to the charge, item, tax and party
     * builders, and header becomes the invoice header unchanged.
     */
    public static MerchantInvoice getMerchantInvoice(String invoiceKey, final Context context, boolean eReceiptFlag, String header) {
        MerchantInvoice merchantInvoice = new MerchantInvoice();
        Realm mRealm = RealmUtils.getCurrentRealm();
        if (Utils.isNotEmpty(invoiceKey) && mRealm != null) {
            Invoice invoice = InvoiceDao.getById(mRealm, invoiceKey);
            if (invoice != null) {
                // Computed once and passed into the item, charge and tax builders so all amounts
                // share one sign; for a credit note voucher type it is -1.
                double multiplier = getMultiplier(mRealm, invoice.realmGet$customType());
                List<Customer> gstLedgerList = Charge.getGstLedgerList(invoice.realmGet$charges(), eReceiptFlag);
                merchantInvoice.date = invoice.realmGet$date();
                merchantInvoice.type = invoice.realmGet$type();
                merchantInvoice.customId = invoice.realmGet$customId();
                merchantInvoice.eWayBillNo = Invoice.getEwayBillNo(invoice.realmGet$ewayBills());
                merchantInvoice.total = invoice.realmGet$total();
                // GST counts as applicable when the charges yield at least one GST ledger. This
                // flag both gates the GST column setting and is passed to item building.
                boolean isGstApplicable = Utils.isNotEmpty(gstLedgerList);
                // Settings are built before items because MerchantItem.getItemList takes them as
                // input.
                MerchantInvoiceSetting merchantInvoiceSetting = MerchantInvoiceSetting.getSettingForInvoice(context, isGstApplicable);
                // The Triple's second element, a string-keyed map of GstDetailItem, is passed to
                // getTaxListForInvoice below, so items must be built before taxes.
                Triple<List<MerchantItem>, Map<String, GstDetailItem>, MerchantInvoiceSetting> triple =
                        MerchantItem.getItemList(invoice.realmGet$items(), invoice.realmGet$charges(), context, eReceiptFlag, multiplier, invoice.realmGet$date(), isGstApplicable, merchantInvoiceSetting);
                merchantInvoice.items = triple.getFirst();
                merchantInvoice.settings = merchantInvoiceSetting;
                merchantInvoice.charges = MerchantCharge.getChargeList(context, invoice.realmGet$charges(), eReceiptFlag, multiplier);
                merchantInvoice.narration = Invoice.getInvoiceNarration(context, invoice.realmGet$description());
                merchantInvoice.invoiceTaxes = MerchantTax.getTaxListForInvoice(context, invoice.realmGet$date(), gstLedgerList, invoice.realmGet$charges(),
                        triple.getSecond(), multiplier, eReceiptFlag);
                merchantInvoice.orderDetail = MerchantOrderDetail.getInvoiceOrderDetail(invoice);
                merchantInvoice.dispatchDetail = MerchantDispatchDetail.getInvoiceDispatchDetails(invoice);
                merchantInvoice.buyerDetail = MerchantBuyerConsigneeDetail.getPartyData(invoice, eReceiptFlag);
                merchantInvoice.consigneeDetail = MerchantBuyerConsigneeDetail.getConsigneeDetailFromInvoice(context, invoice, eReceiptFlag);
                merchantInvoice.referenceNumber = invoice.realmGet$tallyReference();
                merchantInvoice.declaration = Invoice.getInvoiceDeclaration(context);
                merchantInvoice.invoiceHeader = header;
                merchantInvoice.invoiceFooter = CompanySetting.getBizFooter(context);
                merchantInvoice.bankDetail = MerchantBankDetail.getBankDetail(context);
            }
        }
        // Every Realm read above happens before this close, because managed Realm objects cannot
        // be read once their Realm is closed; any new field copy must stay above this line. The
        // close also runs when the invoice was not found.
        RealmUtils.close(mRealm);
        return merchantInvoice;
    }

    // Credit and debit note voucher types are shown with negated amounts
    public static double getMultiplier(Realm realm, String customType) {
        // Example: for a customType listed under neither parent, both flags stay false and 1 is
        // returned; a type listed under "Debit Note" sets isDN and gives -1. Both voucher type
        // lists are queried on every call, even when the first already matched.
        double multiplier;
        boolean isCN = false;
        // An empty list leaves the flag false, so a voucher type found under neither parent keeps
        // a positive sign.
        List<String> cnList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"));
        if (Utils.isNotEmpty(cnList) && cnList.contains(customType))
            isCN = true;
        boolean isDN = false;
        List<String> dnList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
        if (Utils.isNotEmpty(dnList) && dnList.contains(customType))
            isDN = true;
        if (!isCN && !isDN)
            multiplier = 1;
        else
            multiplier = -1;
        return multiplier;
    }
}
