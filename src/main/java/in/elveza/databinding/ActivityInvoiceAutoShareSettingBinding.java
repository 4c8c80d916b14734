/*
 * Declares the typed view references for the invoice auto share setting layout, plus the static
 * entry points that create them. Each inflate overload either adds the default binding component
 * or passes a given one through to ViewDataBinding.inflateInternal with the
 * activity_invoice_auto_share_setting layout id. bind wraps a view tree that already exists
 * instead. The constructor only stores the references it is given, so the subclass that maps the
 * tree decides which view lands in which field. The argument order there must match this parameter
 * list exactly.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import in.elveza.R;
import in.elveza.fragment.common.widgets.TagWidget;
import in.elveza.view.ElveZaHeaderDescriptionView;

/**
 * Abstract, so a concrete subclass supplies the tree lookup and the binding pass.
 */
public abstract class ActivityInvoiceAutoShareSettingBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaHeaderDescriptionView bahdAddUpdateContact;

  @NonNull
  public final ElveZaHeaderDescriptionView bahdHistory;

  @NonNull
  public final MaterialCardView cardBetaMessage;

  @NonNull
  public final MaterialCardView cardNote;

  @NonNull
  public final LinearLayout layoutPreview;

  @NonNull
  public final LinearLayout layoutSettingSwitch;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerBeta;

  @NonNull
  public final ShimmerFrameLayout shimmerHistory;

  @NonNull
  public final ShimmerFrameLayout shimmerPreview;

  @NonNull
  public final ShimmerFrameLayout shimmerPreviewTxtHeader;

  @NonNull
  public final ShimmerFrameLayout shimmerSwitch;

  @NonNull
  public final SwitchCompat switchSettingToggle;

  @NonNull
  public final TextView titleText;

  /**
   * A nested binding for the included toolbar layout rather than a view; the toolbar's views are
   * reached through its own fields.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarInvoiceAutoShare;

  @NonNull
  public final TagWidget txtBeta;

  @NonNull
  public final TextView txtBetaTxtDesc;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtGetAnswer;

  @NonNull
  public final TagWidget txtNoteTitle;

  @NonNull
  public final TextView txtNoteTxtDesc;

  @NonNull
  public final TextView txtNoteTxtTitle;

  @NonNull
  public final TextView txtStillQuestion;

  @NonNull
  public final TextView txtTemplateHeader;

  @NonNull
  public final TextView txtTemplatePreview;

  /**
   * _localFieldCount goes to the base class as the number of observed fields; the shown subclass
   * passes 1, for the toolbar. Each other parameter is stored as given in the field of the same
   * name.
   */
  public ActivityInvoiceAutoShareSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaHeaderDescriptionView bahdAddUpdateContact,
      ElveZaHeaderDescriptionView bahdHistory, MaterialCardView cardBetaMessage,
      MaterialCardView cardNote, LinearLayout layoutPreview, LinearLayout layoutSettingSwitch,
      RelativeLayout relativeLayout, View separator, LinearLayout settingsLayout,
      ShimmerFrameLayout shimmerBeta, ShimmerFrameLayout shimmerHistory,
      ShimmerFrameLayout shimmerPreview, ShimmerFrameLayout shimmerPreviewTxtHeader,
      ShimmerFrameLayout shimmerSwitch, SwitchCompat switchSettingToggle, TextView titleText,
      ToolbarWithTitleBinding toolbarInvoiceAutoShare, TagWidget txtBeta, TextView txtBetaTxtDesc,
      TextView txtDesc, TextView txtGetAnswer, TagWidget txtNoteTitle, TextView txtNoteTxtDesc,
      TextView txtNoteTxtTitle, TextView txtStillQuestion, TextView txtTemplateHeader,
      TextView txtTemplatePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bahdAddUpdateContact = bahdAddUpdateContact;
    this.bahdHistory = bahdHistory;
    this.cardBetaMessage = cardBetaMessage;
    this.cardNote = cardNote;
    this.layoutPreview = layoutPreview;
    this.layoutSettingSwitch = layoutSettingSwitch;
    this.relativeLayout = relativeLayout;
    this.separator = separator;
    this.settingsLayout = settingsLayout;
    this.shimmerBeta = shimmerBeta;
    this.shimmerHistory = shimmerHistory;
    this.shimmerPreview = shimmerPreview;
    this.shimmerPreviewTxtHeader = shimmerPreviewTxtHeader;
    this.shimmerSwitch = shimmerSwitch;
    this.switchSettingToggle = switchSettingToggle;
    this.titleText = titleText;
    this.toolbarInvoiceAutoShare = toolbarInvoiceAutoShare;
    this.txtBeta = txtBeta;
    this.txtBetaTxtDesc = txtBetaTxtDesc;
    this.txtDesc = txtDesc;
    this.txtGetAnswer = txtGetAnswer;
    this.txtNoteTitle = txtNoteTitle;
    this.txtNoteTxtDesc = txtNoteTxtDesc;
    this.txtNoteTxtTitle = txtNoteTxtTitle;
    this.txtStillQuestion = txtStillQuestion;
    this.txtTemplateHeader = txtTemplateHeader;
    this.txtTemplatePreview = txtTemplatePreview;
  }

  public static ActivityInvoiceAutoShareSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, then delegates to the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvoiceAutoShareSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which tree is inflated, and the generic type argument gives the return
    // type; component is passed on unchanged.
    return ViewDataBinding.<ActivityInvoiceAutoShareSettingBinding>inflateInternal(inflater, R.layout.activity_invoice_auto_share_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvoiceAutoShareSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvoiceAutoShareSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the view is not attached, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityInvoiceAutoShareSettingBinding>inflateInternal(inflater, R.layout.activity_invoice_auto_share_setting, null, false, component);
  }

  public static ActivityInvoiceAutoShareSettingBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceAutoShareSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by this layout id, and its result is cast to this type.
    return (ActivityInvoiceAutoShareSettingBinding)bind(component, view, R.layout.activity_invoice_auto_share_setting);
  }
}
