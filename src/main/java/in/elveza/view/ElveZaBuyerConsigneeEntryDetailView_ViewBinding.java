/*
 * Looks up each view field of the buyer/consignee detail view by resource id when the object is
 * constructed, and nulls all of those fields again in unbind. The constructor fills 27 fields in
 * one pass from a given source view. The target reference it keeps is the only state shared with
 * unbind. Construction comes first, and unbind may then run once: it clears the target reference,
 * so a second call throws.
 */
package in.elveza.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

/**
 * Binds each view field of ElveZaBuyerConsigneeEntryDetailView to its view in the layout, and
 * clears them all on unbind. One instance serves one bind and one unbind.
 */
public class ElveZaBuyerConsigneeEntryDetailView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null; that null is how a repeated
   * unbind is detected.
   */
  private ElveZaBuyerConsigneeEntryDetailView target;

  /**
   * Passes the target as its own source, so every id is searched within the view's own hierarchy.
   */
  public ElveZaBuyerConsigneeEntryDetailView_ViewBinding(
      ElveZaBuyerConsigneeEntryDetailView target) {
    this(target, target);
  }

  /**
   * Each lookup finds the view by id under source and casts it to the given class. ButterKnife
   * throws IllegalStateException if an id is absent or the view has another type, so the layout
   * must hold all 27 ids with matching widget types.
   */
  public ElveZaBuyerConsigneeEntryDetailView_ViewBinding(
      ElveZaBuyerConsigneeEntryDetailView target, View source) {
    this.target = target;

    // The quoted text only names the field in ButterKnife's error message when a lookup fails; it
    // has no effect on which view is bound.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", TextView.class);
    target.detailBuyerConsigneeLayout = Utils.findRequiredViewAsType(source, R.id.detail_buyer_consignee_layout, "field 'detailBuyerConsigneeLayout'", LinearLayout.class);
    target.consigneeDetailsLayout = Utils.findRequiredViewAsType(source, R.id.consignee_details, "field 'consigneeDetailsLayout'", LinearLayout.class);
    target.buyerDetailsLayout = Utils.findRequiredViewAsType(source, R.id.buyer_details, "field 'buyerDetailsLayout'", LinearLayout.class);
    target.consigneeName = Utils.findRequiredViewAsType(source, R.id.consignee_name, "field 'consigneeName'", TextView.class);
    target.consigneeAddress = Utils.findRequiredViewAsType(source, R.id.consignee_address, "field 'consigneeAddress'", TextView.class);
    // Rows are bound in pairs, a LinearLayout container and the TextView inside it, for example
    // consigneePincodeLayout with consigneePincode; changing one id changes only its half of the
    // pair.
    target.consigneePincodeLayout = Utils.findRequiredViewAsType(source, R.id.consignee_pincode_layout, "field 'consigneePincodeLayout'", LinearLayout.class);
    target.consigneePincode = Utils.findRequiredViewAsType(source, R.id.consignee_pincode, "field 'consigneePincode'", TextView.class);
    target.consigneeSalesTaxNoLayout = Utils.findRequiredViewAsType(source, R.id.consignee_sales_tax_no_layout, "field 'consigneeSalesTaxNoLayout'", LinearLayout.class);
    target.consigneeTinSalesNo = Utils.findRequiredViewAsType(source, R.id.consignee_tin_sales_no, "field 'consigneeTinSalesNo'", TextView.class);
    target.consigneeCstLayout = Utils.findRequiredViewAsType(source, R.id.consignee_cst_layout, "field 'consigneeCstLayout'", LinearLayout.class);
    target.consigneeCstNo = Utils.findRequiredViewAsType(source, R.id.consignee_cst_no, "field 'consigneeCstNo'", TextView.class);
    target.consigneeGstUinLayout = Utils.findRequiredViewAsType(source, R.id.consignee_gst_uin_layout, "field 'consigneeGstUinLayout'", LinearLayout.class);
    target.consigneeGstUin = Utils.findRequiredViewAsType(source, R.id.consignee_gst_uin, "field 'consigneeGstUin'", TextView.class);
    target.buyerName = Utils.findRequiredViewAsType(source, R.id.buyer_name, "field 'buyerName'", TextView.class);
    target.buyerAddress = Utils.findRequiredViewAsType(source, R.id.buyer_address, "field 'buyerAddress'", TextView.class);
    target.buyerPincodeLayout = Utils.findRequiredViewAsType(source, R.id.buyer_pincode_layout, "field 'buyerPincodeLayout'", LinearLayout.class);
    target.buyerPincode = Utils.findRequiredViewAsType(source, R.id.buyer_pincode, "field 'buyerPincode'", TextView.class);
    target.buyerPlaceOfSupplyLayout = Utils.findRequiredViewAsType(source, R.id.buyer_place_of_supply_layout, "field 'buyerPlaceOfSupplyLayout'", LinearLayout.class);
    target.buyerPlaceOfSupply = Utils.findRequiredViewAsType(source, R.id.buyer_place_of_supply, "field 'buyerPlaceOfSupply'", TextView.class);
    target.buyerSalesTaxNoLayout = Utils.findRequiredViewAsType(source, R.id.buyer_sales_tax_no_layout, "field 'buyerSalesTaxNoLayout'", LinearLayout.class);
    target.buyerTinSalesNo = Utils.findRequiredViewAsType(source, R.id.buyer_tin_sales_no, "field 'buyerTinSalesNo'", TextView.class);
    target.buyerCstLayout = Utils.findRequiredViewAsType(source, R.id.buyer_cst_layout, "field 'buyerCstLayout'", LinearLayout.class);
    target.buyerCstNo = Utils.findRequiredViewAsType(source, R.id.buyer_cst_no, "field 'buyerCstNo'", TextView.class);
    target.buyerGstUinLayout = Utils.findRequiredViewAsType(source, R.id.buyer_gst_uin_layout, "field 'buyerGstUinLayout'", LinearLayout.class);
    target.buyerGstUin = Utils.findRequiredViewAsType(source, R.id.buyer_gst_uin, "field 'buyerGstUin'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view field is nulled, so
    // a second call fails fast at the null check instead of repeating the work.
    ElveZaBuyerConsigneeEntryDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the target's references to the inflated views; after this, code on
    // the target that reads these fields gets null.
    target.mainTitle = null;
    target.addBtn = null;
    target.detailBuyerConsigneeLayout = null;
    target.consigneeDetailsLayout = null;
    target.buyerDetailsLayout = null;
    target.consigneeName = null;
    target.consigneeAddress = null;
    target.consigneePincodeLayout = null;
    target.consigneePincode = null;
    target.consigneeSalesTaxNoLayout = null;
    target.consigneeTinSalesNo = null;
    target.consigneeCstLayout = null;
    target.consigneeCstNo = null;
    target.consigneeGstUinLayout = null;
    target.consigneeGstUin = null;
    target.buyerName = null;
    target.buyerAddress = null;
    target.buyerPincodeLayout = null;
    target.buyerPincode = null;
    target.buyerPlaceOfSupplyLayout = null;
    target.buyerPlaceOfSupply = null;
    target.buyerSalesTaxNoLayout = null;
    target.buyerTinSalesNo = null;
    target.buyerCstLayout = null;
    target.buyerCstNo = null;
    target.buyerGstUinLayout = null;
    target.buyerGstUin = null;
  }
}
