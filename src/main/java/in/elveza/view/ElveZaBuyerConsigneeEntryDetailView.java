/*
 * Displays buyer and consignee details under a title, with an add button whose text the caller
 * sets. The title comes from the first styleable attribute during construction, and setView fills
 * the rows from two BuyerConsigneeDetail objects. Each party's block is shown only when its object
 * is non-null. Within a block, each optional row (pincode, tax numbers, and place of supply for
 * the buyer) is hidden when its value is empty. When Utils.isNotEmpty holds for neither object,
 * the whole details area is hidden and the title switches to a smaller regular style.
 */
package in.elveza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.utils.Utils;

public class ElveZaBuyerConsigneeEntryDetailView extends RelativeLayout {

    /**
     * Each ..._layout LinearLayout holds one optional row and is shown or hidden by setView
     * together with the TextView inside it. The name and address rows have no such wrapper.
     */
    @BindView(R.id.add_btn)
    public TextView addBtn;
    @BindView(R.id.main_title)
    public TextView mainTitle;
    @BindView(R.id.detail_buyer_consignee_layout)
    public LinearLayout detailBuyerConsigneeLayout;
    @BindView(R.id.buyer_details)
    public LinearLayout buyerDetailsLayout;
    @BindView(R.id.buyer_name)
    public TextView buyerName;
    @BindView(R.id.buyer_address)
    public TextView buyerAddress;
    @BindView(R.id.buyer_pincode_layout)
    public LinearLayout buyerPincodeLayout;
    @BindView(R.id.buyer_pincode)
    public TextView buyerPincode;
    @BindView(R.id.buyer_place_of_supply_layout)
    public LinearLayout buyerPlaceOfSupplyLayout;
    @BindView(R.id.buyer_place_of_supply)
    public TextView buyerPlaceOfSupply;
    @BindView(R.id.buyer_sales_tax_no_layout)
    public LinearLayout buyerSalesTaxNoLayout;
    @BindView(R.id.buyer_tin_sales_no)
    public TextView buyerTinSalesNo;
    @BindView(R.id.buyer_cst_layout)
    public LinearLayout buyerCstLayout;
    @BindView(R.id.buyer_cst_no)
    public TextView buyerCstNo;
    @BindView(R.id.buyer_gst_uin_layout)
    public LinearLayout buyerGstUinLayout;
    @BindView(R.id.buyer_gst_uin)
    public TextView buyerGstUin;
    @BindView(R.id.consignee_details)
    public LinearLayout consigneeDetailsLayout;
    @BindView(R.id.consignee_name)
    public TextView consigneeName;
    @BindView(R.id.consignee_address)
    public TextView consigneeAddress;
    @BindView(R.id.consignee_pincode_layout)
    public LinearLayout consigneePincodeLayout;
    @BindView(R.id.consignee_pincode)
    public TextView consigneePincode;
    @BindView(R.id.consignee_sales_tax_no_layout)
    public LinearLayout consigneeSalesTaxNoLayout;
    @BindView(R.id.consignee_tin_sales_no)
    public TextView consigneeTinSalesNo;
    @BindView(R.id.consignee_cst_layout)
    public LinearLayout consigneeCstLayout;
    @BindView(R.id.consignee_cst_no)
    public TextView consigneeCstNo;
    @BindView(R.id.consignee_gst_uin_layout)
    public LinearLayout consigneeGstUinLayout;

    @BindView(R.id.consignee_gst_uin)
    public TextView consigneeGstUin;
    /**
     * inflate is given this view as its parent, so it returns this view itself, which then serves
     * as the binding source.
     */
    private View rootView;
    /**
     * Title read from attribute index 0; setView does not change it.
     */
    private String title;


    public ElveZaBuyerConsigneeEntryDetailView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public ElveZaBuyerConsigneeEntryDetailView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setup(context, attrs);
    }

    /**
     * The fields must be bound before parseAttributes runs, because setTitle writes to mainTitle.
     */
    private void setup(final Context context, final AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.biz_analyst_buyer_consignee_view, this);
        ButterKnife.bind(this, rootView);

        if (attrs != null) {
            parseAttributes(context, attrs);
        }
    }

    private void parseAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElveZaBuyerConsigneeEntryDetailView, 0, 0);
        final int indexCount = typedArray.getIndexCount();
        int hintTextIndex;
        for (int i = 0; i < indexCount; i++) {
            hintTextIndex = typedArray.getIndex(i);
            // Only index 0 of the styleable is read, and any other attribute in it is ignored
            // here.
            if (hintTextIndex == 0) {
                title = typedArray.getString(hintTextIndex);
                setTitle(title);
            }

        }
        typedArray.recycle();
    }

    private void setTitle(final String title) {
        mainTitle.setText(title);
    }

    /**
     * Can be called repeatedly, and buttonText is applied on every call. Every optional row's
     * visibility is reset each time, but name and address are written only when non-empty, so an
     * empty value leaves the text from an earlier call in place.
     */
    public void setView(final String buttonText, final BuyerConsigneeDetail buyer, final BuyerConsigneeDetail consignee) {
        addBtn.setText(buttonText);

        // The outer test uses Utils.isNotEmpty on either object, while each inner block below
        // tests its own object only for null.
        if (Utils.isNotEmpty(consignee) || Utils.isNotEmpty(buyer)) {
            detailBuyerConsigneeLayout.setVisibility(View.VISIBLE);
            // A bold medium title is used while details are shown, and the else branch switches
            // back to the regular small style, so the style always follows the current call.
            mainTitle.setTextAppearance(getContext(), R.style.TextView_LightFont_BoldStyle_Black_Medium);
            if (consignee != null) {
                consigneeDetailsLayout.setVisibility(View.VISIBLE);
                String consigneePartyName = consignee.realmGet$partyName();
                if (Utils.isNotEmpty(consigneePartyName)) {
                    consigneeName.setText(consigneePartyName);
                }
                String consigneeAddressInfo = consignee.realmGet$address();
                if (Utils.isNotEmpty(consigneeAddressInfo)) {
                    consigneeAddress.setText(consigneeAddressInfo);
                }
                // Each optional row pairs setText with VISIBLE and otherwise sets GONE, so a row
                // hidden by one call reappears when a later call supplies a value.
                String consigneePinCode = consignee.realmGet$pincode();
                if (Utils.isNotEmpty(consigneePinCode)) {
                    consigneePincode.setText(consigneePinCode);
                    consigneePincodeLayout.setVisibility(View.VISIBLE);
                } else {
                    consigneePincodeLayout.setVisibility(View.GONE);
                }
                String consigneeTinSalesNumber = consignee.realmGet$salesTaxNumber();
                if (Utils.isNotEmpty(consigneeTinSalesNumber)) {
                    consigneeSalesTaxNoLayout.setVisibility(View.VISIBLE);
                    consigneeTinSalesNo.setText(consigneeTinSalesNumber);
                } else {
                    consigneeSalesTaxNoLayout.setVisibility(View.GONE);
                }
                String consigneeCstNumber = consignee.realmGet$cstNo();
                if (Utils.isNotEmpty(consigneeCstNumber)) {
                    consigneeCstLayout.setVisibility(View.VISIBLE);
                    consigneeCstNo.setText(consigneeCstNumber);
                } else {
                    consigneeCstLayout.setVisibility(View.GONE);
                }
                String consigneeGstUinNumber = consignee.realmGet$gstNo();
                if (Utils.isNotEmpty(consigneeGstUinNumber)) {
                    consigneeGstUinLayout.setVisibility(View.VISIBLE);
                    consigneeGstUin.setText(consigneeGstUinNumber);
                } else {
                    consigneeGstUinLayout.setVisibility(View.GONE);
                }

            } else {
                // A null consignee hides only its own block; the buyer block is decided separately
                // below.
                consigneeDetailsLayout.setVisibility(View.GONE);
            }

            if (buyer != null) {
                buyerDetailsLayout.setVisibility(View.VISIBLE);
                String buyerPartyName = buyer.realmGet$partyName();
                if (Utils.isNotEmpty(buyerPartyName)) {
                    buyerName.setText(buyerPartyName);
                }
                String buyerAddressInfo = buyer.realmGet$address();
                if (Utils.isNotEmpty(buyerAddressInfo)) {
                    buyerAddress.setText(buyerAddressInfo);
                }
                String buyerPinCode = buyer.realmGet$pincode();
                if (Utils.isNotEmpty(buyerPinCode)) {
                    buyerPincode.setText(buyerPinCode);
                    buyerPincodeLayout.setVisibility(View.VISIBLE);
                } else {
                    buyerPincodeLayout.setVisibility(View.GONE);
                }
                // Place of supply exists only in the buyer block; the consignee section has no
                // such row.
                String buyerPlaceOfSupplyInfo = buyer.realmGet$placeOfSupply();
                if (Utils.isNotEmpty(buyerPlaceOfSupplyInfo)) {
                    buyerPlaceOfSupplyLayout.setVisibility(View.VISIBLE);
                    buyerPlaceOfSupply.setText(buyerPlaceOfSupplyInfo);
                } else {
                    buyerPlaceOfSupplyLayout.setVisibility(View.GONE);
                }
                String buyerTinSalesNumber = buyer.realmGet$salesTaxNumber();
                if (Utils.isNotEmpty(buyerTinSalesNumber)) {
                    buyerSalesTaxNoLayout.setVisibility(View.VISIBLE);
                    buyerTinSalesNo.setText(buyerTinSalesNumber);
                } else {
                    buyerSalesTaxNoLayout.setVisibility(View.GONE);
                }
                String buyerCstNumber = buyer.realmGet$cstNo();
                if (Utils.isNotEmpty(buyerCstNumber)) {
                    buyerCstLayout.setVisibility(View.VISIBLE);
                    buyerCstNo.setText(buyerCstNumber);
                } else {
                    buyerCstLayout.setVisibility(View.GONE);
                }
                String buyerGstUinNumber = buyer.realmGet$gstNo();
                if (Utils.isNotEmpty(buyerGstUinNumber)) {
                    buyerGstUinLayout.setVisibility(View.VISIBLE);
                    buyerGstUin.setText(buyerGstUinNumber);
                } else {
                    buyerGstUinLayout.setVisibility(View.GONE);
                }
            } else {
                buyerDetailsLayout.setVisibility(View.GONE);
            }
        } else {
            // The whole details area is hidden, including both party blocks, whatever visibility
            // those blocks kept from an earlier call.
            detailBuyerConsigneeLayout.setVisibility(View.GONE);
            mainTitle.setTextAppearance(getContext(), R.style.TextView_RegularFont_NormalStyle_DarkSecondary_Small);
        }
    }

}
