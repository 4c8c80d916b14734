package in.elveza.activity;

import android.util.Pair;
import android.widget.CompoundButton;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.CustomizeBottomSheet;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.StringItem;
import in.elveza.pojo.room.OrderEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ShareView;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.util.List;

public class CreateOrderActivity extends ActivityBase implements ElveZaItemEntryDetailAdapter.OrderItemClickListener,
        RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.UploadOrderEntriesCallback,
        ShareView.OnSharePrintClicked,
        LocationReceiver.OnGetLocation, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
        AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, CustomizeBottomSheet.OnButtonClickListener,
        AddItemEntryWithTaxFragment.UpdateItemClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener,
        ElveZaAutoCompleteTextView.ItemSelectClickListener, CompoundButton.OnCheckedChangeListener,
        OptionalEntrySettingBottomSheet.OptionalEntrySettingListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
        OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener{

    private OrderEntry order = new OrderEntry();
    private Customer partyLedger;

    private boolean isInternational = false;

    /**
     * Always starts with a newline, so callers get a line break even when no terms of payment are
     * set.
     */
    private String getTermsOfPayment()
    {
        OrderDetail orderDetail = order.orderDetail;
        if(orderDetail != null && orderDetail.termsOfPayment != null)
            return "\n" + order.orderDetail.termsOfPayment;
        else
            return "\n";
    }

    /**
     * Same rule as getTermsOfPayment: at least "\n" is returned.
     */
    private String getTermsOfDelivery()
    {
        OrderDetail orderDetail = order.orderDetail;
        if(orderDetail != null && orderDetail.termsOfDelivery != null)
            return "\n" + order.orderDetail.termsOfDelivery;
        else
            return "\n";
    }

    /**
     * Builds the multi-line buyer or consignee block. Buyer data comes from order.buyerDetail if
     * present, otherwise from the party ledger. Consignee data comes only from
     * order.consigneeDetail.
     */
    private String getConsigneeData(boolean isConsignee)
    {
        String party = "", gstData = "", pos = "", state="";

        if(isConsignee){
            // Without consignee details the consignee block stays empty
            if(order.consigneeDetail != null){
                BuyerConsigneeDetail consignee = order.consigneeDetail;

                party = consignee.partyName;
                // An empty party name falls back to the order's partyId.
                if (! Utils.isNotEmpty(party)) {
                    party = order.partyId;
                }

                String address = consignee.address;
                if(Utils.isNotEmpty(address))
                {
                    party += "\n" + address;
                }

                state = consignee.stateName;
                if(Utils.isNotEmpty(state))
                    party += "\n" + state;

                String pincode = consignee.pincode;
                if(Utils.isNotEmpty(pincode))
                    party += "\nPincode - " + pincode;

                String country = consignee.country;
                if(Utils.isNotEmpty(country))
                    party += ", " + country;

                if(consignee.gstNo != null) {
                    gstData = gstData + consignee.gstNo;
                }
            }
        }
        else if(order.buyerDetail != null)
        {
            BuyerConsigneeDetail buyer = order.buyerDetail;

            party = buyer.partyName;
            if (! Utils.isNotEmpty(party)) {
                party = order.partyId;
            }

            String address = buyer.address;
            if(Utils.isNotEmpty(address))
            {
                party += "\n" + address;
            }

            state = buyer.stateName;
            if(Utils.isNotEmpty(state))
                party += "\n" + state;

            String country = buyer.country;
            if(Utils.isNotEmpty(country))
                party += ", " + country;

            if(buyer.gstNo != null) {
                gstData = gstData + buyer.gstNo;
            }

            pos = buyer.placeOfSupply;

            String pincode = buyer.pincode;
            if(Utils.isNotEmpty(pincode))
                party += "\nPincode - " + pincode;
            else if(partyLedger != null){
                CustomerContact contact = partyLedger.contact;

                if(contact != null){
                    pincode = contact.pincode;
                    if(Utils.isNotEmpty(pincode))
                        party += "\nPincode : " + pincode + "\n";
                }
            }

            if(isInternational){
                String TRNNo = buyer.salesTaxNumber;
                if(Utils.isNotEmpty(TRNNo))
                    party += "\nTRN: " + TRNNo;
                else if(partyLedger != null){
                    // This branch writes the ledger's VAT number into the order's buyer detail.
                    // Building the text therefore changes the order.
                    buyer.salesTaxNumber = partyLedger.vatNo;
                    TRNNo = Customer.getTRNNo(context, partyLedger);
                    // The TRN text is appended as returned, with no newline added here.
                    if(Utils.isNotEmpty(TRNNo))
                        party += TRNNo;
                }
            }
        }
        else
        {
            party = getPartyData(order, partyLedger);
            state = Utils.getPartyState(partyLedger);
        }

        // GSTIN and state-code lines appear only for domestic orders. International orders show
        // TRN text instead.
        if(!isInternational){
            if(Utils.isNotEmpty(gstData))
                party += "\n" + "GSTIN/UIN : " + gstData;

            Pair<String, String> gstState = Utils.getStateAndCodeByGstNumber(gstData, state);
            if(gstState != null)
            {
                party += "\nState Name: " + gstState.second + ", Code: " + gstState.first;
            }
        }

        // Place of supply and contact numbers are added only to the buyer block.
        if(!isConsignee)
        {
            if(Utils.isNotEmpty(pos))
                party += "\n" + "Place Of Supply: " + pos;

            if (partyLedger != null && partyLedger.contact != null)
            {
                CustomerContact contact = partyLedger.contact;
                // The check matches any "Contact" text, including "Contact Name" written by
                // getPartyData on the ledger fallback path. In that case the phone line is not
                // repeated.
                if((!party.contains("Contact")) && Utils.isNotEmpty(contact.phone)){
                    party += "\nContact : " + contact.phone;
                }
                if((!party.contains("Mobile no.")) && Utils.isNotEmpty(contact.mobile)){
                    party += "\nMobile no. : " + contact.mobile;
                }
            }
        }

        return party;
    }

    /**
     * Builds the party block from the ledger alone. With a null party, only partyId is returned.
     */
    public String getPartyData(OrderEntry orderEntry, Customer party) {

        String partyData = orderEntry.partyId;

        if (party != null && party.contact != null && Utils.isNotEmpty(party.contact.addressList)) {
            partyData = addAddressString(party.contact.addressList, partyData);
        }

        // Skips the pincode if the address lines already contain "Pincode".
        if (party != null && (party.contact != null && (!partyData.contains("Pincode")))) {
            CustomerContact contact = party.contact;
            if (contact != null) {
                String pincode = contact.pincode;
                if (Utils.isNotEmpty(pincode)) {
                    partyData += "\nPincode : " + pincode + "\n";
                }
            }
        }

        if(!isInternational){
            String gstData = "";
            if (party != null) {
                if (Utils.isNotEmpty(party.partyGstIn)) {
                    gstData = gstData + party.partyGstIn;
                }
            }

            if (Utils.isNotEmpty(gstData)) {
                partyData = partyData + "\n" + "GSTIN/UIN : " + gstData;
            }

            Pair<String, String> gstState = Utils.getStateAndCodeByGstNumber(gstData, Utils.getPartyState(party));
            if (gstState != null) {
                partyData += "\nState Name: " + gstState.second + ", Code: " + gstState.first;
            }
        }
        else {
            // In international mode, the TRN text is appended directly after the preceding text.
            if(party != null){
                String TRNNo = Customer.getTRNNo(context, party);
                if(Utils.isNotEmpty(TRNNo))
                    partyData += TRNNo;
            }
        }

        // These are null checks, not emptiness checks, so an empty field still produces its label
        // line.
        if (party != null && party.contact != null) {
            if (party.contact.name != null) {
                partyData = partyData + "\n" + "Contact Name : " + party.contact.name;
            }
            if (party.contact.email != null) {
                partyData = partyData + "\n" + "Email : " + party.contact.email;
            }
            if (party.contact.phone != null) {
                partyData = partyData + "\n" + "Contact : " + party.contact.phone;
            }
            if (party.contact.mobile != null) {
                partyData = partyData + "\n" + "Mobile no. : " + party.contact.mobile;
            }
        }
        return partyData;
    }

    /**
     * Puts a newline after partyData and after each address line. For example, "ABC" with items
     * "L1" and "L2" gives "ABC\nL1\nL2\n". An empty list returns partyData unchanged.
     */
    public static String addAddressString(List<StringItem> stringItemList, String partyData) {
        StringBuilder partyDataBuilder = new StringBuilder(partyData);
        boolean isFirst = true;
        for (StringItem item : stringItemList) {
            if (isFirst) {
                partyDataBuilder.append("\n");
            }
            isFirst = false;
            partyDataBuilder.append(item.val);
            partyDataBuilder.append("\n");
        }
        return partyDataBuilder.toString();
    }

}
