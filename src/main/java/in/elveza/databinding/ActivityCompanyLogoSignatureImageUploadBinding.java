/*
 * Holds direct references to the views of the logo and signature upload layout, from the drawer at
 * the top down to the edit, delete and upload buttons and a progress bar, plus the nested toolbar
 * binding. Static inflate and bind calls all go through the ViewDataBinding base, which builds the
 * concrete subclass and passes the views to this constructor once.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

public abstract class ActivityCompanyLogoSignatureImageUploadBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final MaterialButton btnUpload;

  /**
   * The top view of the layout; the subclass takes it from slot 0 of its bindings array, the same
   * view the binding uses as its root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imageSelectView;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final TextView noImgText;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout signLayout;

  /**
   * Binding of the included toolbar layout, not a View; the subclass links it as a contained
   * binding, so it is rebound and given the lifecycle owner along with this one.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarLogNSignature;

  /**
   * Parameter order must match the casts in the subclass constructor, which takes each view from
   * the bindings array by index; swapping same-typed parameters would compile but mix up the
   * views.
   */
  public ActivityCompanyLogoSignatureImageUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaProgressBar bizProgressBar, MaterialButton btnDelete,
      MaterialButton btnEdit, LinearLayout btnLayout, MaterialButton btnUpload,
      DrawerLayout drawerLayout, ImageView imageSelectView, LinearLayout layoutEdit,
      LinearLayout layoutImage, TextView noImgText, RelativeLayout relativeLayout,
      RelativeLayout signLayout, ToolbarWithTitleBinding toolbarLogNSignature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnLayout = btnLayout;
    this.btnUpload = btnUpload;
    this.drawerLayout = drawerLayout;
    this.imageSelectView = imageSelectView;
    this.layoutEdit = layoutEdit;
    this.layoutImage = layoutImage;
    this.noImgText = noImgText;
    this.relativeLayout = relativeLayout;
    this.signLayout = signLayout;
    this.toolbarLogNSignature = toolbarLogNSignature;
  }

  @NonNull
  public static ActivityCompanyLogoSignatureImageUploadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and otherwise behaves the same as the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyLogoSignatureImageUploadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates activity_company_logo_signature_image_upload under root, adding it to root only
    // when attachToRoot is true, and returns the binding made for it.
    return ViewDataBinding.<ActivityCompanyLogoSignatureImageUploadBinding>inflateInternal(inflater, R.layout.activity_company_logo_signature_image_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyLogoSignatureImageUploadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyLogoSignatureImageUploadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the new view is attached nowhere, and LayoutInflater ignores the XML layout
    // parameters of its top view.
    return ViewDataBinding.<ActivityCompanyLogoSignatureImageUploadBinding>inflateInternal(inflater, R.layout.activity_company_logo_signature_image_upload, null, false, component);
  }

  public static ActivityCompanyLogoSignatureImageUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanyLogoSignatureImageUploadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, because the base bind
    // resolves the binding by this layout id.
    return (ActivityCompanyLogoSignatureImageUploadBinding)bind(component, view, R.layout.activity_company_logo_signature_image_upload);
  }
}
