/*
 * Holds the 33 views of the check-in/check-out bottom sheet layout as final fields, and provides
 * static factories that inflate that layout or bind to a view already inflated from it. A subclass
 * resolves the views and passes them to the constructor, which only stores them. The inflate
 * overloads with and without a parent, and the two bind overloads, all end in calls keyed to the
 * one layout resource. The variants without a component argument use the default component.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import in.elveza.R;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.CustomEditText;

public abstract class FragmentCheckInCheckOutBottomSheetBinding extends ViewDataBinding {
  /**
   * The public fields are declared in alphabetical order of their names, the same order as the
   * constructor parameters.
   */
  @NonNull
  public final MaterialCardView attachmentBtnLayout;

  @NonNull
  public final TextView btnCamera;

  @NonNull
  public final TextView btnGallery;

  @NonNull
  public final MaterialButton btnSaveChange;

  @NonNull
  public final MaterialCardView cardImagePreview;

  @NonNull
  public final MaterialCardView cardPartyDetails;

  @NonNull
  public final ConstraintLayout checkInCheckoutDetails;

  @NonNull
  public final ConstraintLayout checkOutLayout;

  /**
   * Typed to the app's CustomEditText, unlike commentTextInputLayout, which uses the Material
   * TextInputLayout type.
   */
  @NonNull
  public final CustomEditText commentEditView;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final TextInputLayout commentTextInputLayout;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final RelativeLayout layoutToolbar;

  /**
   * Uses the app's ElveZaAutoCompleteTextView type rather than a platform widget.
   */
  @NonNull
  public final ElveZaAutoCompleteTextView ledgerName;

  @NonNull
  public final ImageView previewCrossIcon;

  /**
   * Typed to the DilatingDotsProgressBar class from the imported com.zl.reik package, so this
   * binding compiles only with that library present.
   */
  @NonNull
  public final DilatingDotsProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressBarLayout;

  @NonNull
  public final TextView progressBarText;

  @NonNull
  public final ScrollView scrollBody;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtAddAttachment;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCheckInDateTime;

  @NonNull
  public final TextView txtContactDetails;

  @NonNull
  public final TextView txtFileName;

  @NonNull
  public final TextView txtLedgerName;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtYouAreAboutToCheckIn;

  /**
   * A field named view. The static bind methods below have a parameter of the same name, but a
   * static method cannot reach this instance field, so there is no clash.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewBtnSeparator;

  /**
   * Parameters run in alphabetical order of field name, and a subclass must pass its views in
   * exactly that order. Many share a type, such as the eleven TextViews, the four
   * ConstraintLayouts and the four ImageViews. A swap between two of the same type would compile
   * and quietly put the wrong view in a field.
   */
  public FragmentCheckInCheckOutBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView attachmentBtnLayout, TextView btnCamera,
      TextView btnGallery, MaterialButton btnSaveChange, MaterialCardView cardImagePreview,
      MaterialCardView cardPartyDetails, ConstraintLayout checkInCheckoutDetails,
      ConstraintLayout checkOutLayout, CustomEditText commentEditView, RelativeLayout commentLayout,
      TextInputLayout commentTextInputLayout, ImageView icClose, ImageView imagePreview,
      ImageView imgIcon, ConstraintLayout layoutBody, RelativeLayout layoutToolbar,
      ElveZaAutoCompleteTextView ledgerName, ImageView previewCrossIcon,
      DilatingDotsProgressBar progressBar, ConstraintLayout progressBarLayout,
      TextView progressBarText, ScrollView scrollBody, View separator, TextView txtAddAttachment,
      TextView txtAddress, TextView txtCheckInDateTime, TextView txtContactDetails,
      TextView txtFileName, TextView txtLedgerName, TextView txtTitle,
      TextView txtYouAreAboutToCheckIn, View view, View viewBtnSeparator) {
    // Local field count and component go straight to ViewDataBinding; this class keeps neither.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter shares its field's name, so the this prefix is needed here; without it, the
    // parameter would be assigned to itself and the final field left unset, which does not
    // compile.
    this.attachmentBtnLayout = attachmentBtnLayout;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.btnSaveChange = btnSaveChange;
    this.cardImagePreview = cardImagePreview;
    this.cardPartyDetails = cardPartyDetails;
    this.checkInCheckoutDetails = checkInCheckoutDetails;
    this.checkOutLayout = checkOutLayout;
    this.commentEditView = commentEditView;
    this.commentLayout = commentLayout;
    this.commentTextInputLayout = commentTextInputLayout;
    this.icClose = icClose;
    this.imagePreview = imagePreview;
    this.imgIcon = imgIcon;
    this.layoutBody = layoutBody;
    this.layoutToolbar = layoutToolbar;
    this.ledgerName = ledgerName;
    this.previewCrossIcon = previewCrossIcon;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.progressBarText = progressBarText;
    this.scrollBody = scrollBody;
    this.separator = separator;
    this.txtAddAttachment = txtAddAttachment;
    this.txtAddress = txtAddress;
    this.txtCheckInDateTime = txtCheckInDateTime;
    this.txtContactDetails = txtContactDetails;
    this.txtFileName = txtFileName;
    this.txtLedgerName = txtLedgerName;
    this.txtTitle = txtTitle;
    this.txtYouAreAboutToCheckIn = txtYouAreAboutToCheckIn;
    // The this prefix matters here too: the parameter view shadows the field of the same name.
    this.view = view;
    this.viewBtnSeparator = viewBtnSeparator;
  }

  @NonNull
  public static FragmentCheckInCheckOutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component. attachToParent decides whether the root is added to
    // parent or parent only lends layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckInCheckOutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_check_in_check_out_bottom_sheet and returns the binding made for it, cast
    // to this abstract type.
    return ViewDataBinding.<FragmentCheckInCheckOutBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_check_in_check_out_bottom_sheet, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCheckInCheckOutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckInCheckOutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the root detached, with no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentCheckInCheckOutBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_check_in_check_out_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentCheckInCheckOutBottomSheetBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckInCheckOutBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view was inflated from fragment_check_in_check_out_bottom_sheet, the
    // layout id passed to the base bind.
    return (FragmentCheckInCheckOutBottomSheetBinding)bind(component, view, R.layout.fragment_check_in_check_out_bottom_sheet);
  }
}
