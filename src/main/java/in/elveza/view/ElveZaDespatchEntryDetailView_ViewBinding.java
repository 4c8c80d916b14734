/*
 * Wires the despatch detail view's 19 @BindView fields to their views when constructed, and nulls
 * them on unbind. The only state is the target reference. The constructor sets it, and the first
 * unbind clears it, which makes any later unbind throw.
 */
package in.elveza.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

/**
 * Binds each view field of ElveZaDespatchEntryDetailView to its view in the layout, and clears
 * them on unbind. One instance serves one bind and one unbind.
 */
public class ElveZaDespatchEntryDetailView_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that null to refuse a second call.
   */
  private ElveZaDespatchEntryDetailView target;

  /**
   * Uses the view as both target and source, so ids are looked up among the view's own children.
   */
  public ElveZaDespatchEntryDetailView_ViewBinding(
      ElveZaDespatchEntryDetailView target) {
    this(target, target);
  }

  public ElveZaDespatchEntryDetailView_ViewBinding(
      ElveZaDespatchEntryDetailView target, View source) {
    this.target = target;

    // Each id must exist under source with the stated widget type, or ButterKnife throws
    // IllegalStateException naming the quoted field. detailDespatchLayout is the one
    // RelativeLayout; the other containers are LinearLayouts.
    target.despatchTitle = Utils.findRequiredViewAsType(source, R.id.despatch_title, "field 'despatchTitle'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", TextView.class);
    target.detailDespatchLayout = Utils.findRequiredViewAsType(source, R.id.detail_despatch_layout, "field 'detailDespatchLayout'", RelativeLayout.class);
    target.deliveryNoLayout = Utils.findRequiredViewAsType(source, R.id.delivery_no_layout, "field 'deliveryNoLayout'", LinearLayout.class);
    target.deliveryNo = Utils.findRequiredViewAsType(source, R.id.delivery_no, "field 'deliveryNo'", TextView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
    // Field names need not match ids: R.id.date fills deliveryDate, and R.id.bill_of_landing fills
    // billOfLanding_LR_RR. Renaming a field therefore does not change which view it receives.
    target.deliveryDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'deliveryDate'", TextView.class);
    target.desptachDocNoLayout = Utils.findRequiredViewAsType(source, R.id.desptach_doc_no_layout, "field 'desptachDocNoLayout'", LinearLayout.class);
    target.desptachDocNo = Utils.findRequiredViewAsType(source, R.id.desptach_doc_no, "field 'desptachDocNo'", TextView.class);
    target.despatchedThroughLayout = Utils.findRequiredViewAsType(source, R.id.despatched_through_layout, "field 'despatchedThroughLayout'", LinearLayout.class);
    target.despatchedThrough = Utils.findRequiredViewAsType(source, R.id.despatched_through, "field 'despatchedThrough'", TextView.class);
    target.designationLayout = Utils.findRequiredViewAsType(source, R.id.designation_layout, "field 'designationLayout'", LinearLayout.class);
    target.designation = Utils.findRequiredViewAsType(source, R.id.designation, "field 'designation'", TextView.class);
    target.billOfLandingLayout = Utils.findRequiredViewAsType(source, R.id.bill_of_landing_layout, "field 'billOfLandingLayout'", LinearLayout.class);
    target.billOfLanding_LR_RR = Utils.findRequiredViewAsType(source, R.id.bill_of_landing, "field 'billOfLanding_LR_RR'", TextView.class);
    target.motorVehicleLayout = Utils.findRequiredViewAsType(source, R.id.motor_vehicle_layout, "field 'motorVehicleLayout'", LinearLayout.class);
    target.motorVehicleNo = Utils.findRequiredViewAsType(source, R.id.motor_vehicle, "field 'motorVehicleNo'", TextView.class);
    target.lrDateLayout = Utils.findRequiredViewAsType(source, R.id.lr_date_layout, "field 'lrDateLayout'", LinearLayout.class);
    target.lrDate = Utils.findRequiredViewAsType(source, R.id.lr_date, "field 'lrDate'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local and clearing the field first makes the null check the single
    // guard against a repeated unbind.
    ElveZaDespatchEntryDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view's fields are null, so calling setView on that view afterwards throws
    // NullPointerException at its first setText.
    target.despatchTitle = null;
    target.addBtn = null;
    target.detailDespatchLayout = null;
    target.deliveryNoLayout = null;
    target.deliveryNo = null;
    target.dateLayout = null;
    target.deliveryDate = null;
    target.desptachDocNoLayout = null;
    target.desptachDocNo = null;
    target.despatchedThroughLayout = null;
    target.despatchedThrough = null;
    target.designationLayout = null;
    target.designation = null;
    target.billOfLandingLayout = null;
    target.billOfLanding_LR_RR = null;
    target.motorVehicleLayout = null;
    target.motorVehicleNo = null;
    target.lrDateLayout = null;
    target.lrDate = null;
  }
}
