/*
 * Gives typed access to the invoice auto-share status widget. Seven views are exposed as final
 * fields, and a LiveData viewData variable is turned by the concrete class into text, colors, an
 * icon and visibility. Static inflate and bind entry points create the binding or attach it to an
 * existing root. Each plain overload delegates to a deprecated one, passing
 * DataBindingUtil.getDefaultComponent(). A caller inflates, then calls setViewData, and the views
 * change when the binding next executes.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.elveza.R;
import in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidgetViewData;

public abstract class InvoiceAutoShareStatusWidgetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusMessage;

  @NonNull
  public final TextView statusTitle;

  @Bindable
  public LiveData<InvoiceAutoShareStatusWidgetViewData> mViewData;

  public InvoiceAutoShareStatusWidgetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionImage, TextView actionText,
      ConstraintLayout contentContainer, ShimmerFrameLayout shimmerLayout, ImageView statusIcon,
      TextView statusMessage, TextView statusTitle) {
    // _localFieldCount reserves observer slots. The concrete class passes 1, and viewData uses
    // slot 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImage = actionImage;
    this.actionText = actionText;
    this.contentContainer = contentContainer;
    this.shimmerLayout = shimmerLayout;
    this.statusIcon = statusIcon;
    this.statusMessage = statusMessage;
    this.statusTitle = statusTitle;
  }

  /**
   * The implementation swaps the LiveData observer, stores the reference and schedules a rebind.
   * Passing null detaches the old LiveData, and the next pass shows default values.
   */
  public abstract void setViewData(
      @Nullable LiveData<InvoiceAutoShareStatusWidgetViewData> viewData);

  @Nullable
  public LiveData<InvoiceAutoShareStatusWidgetViewData> getViewData() {
    // Returns the stored LiveData. It is null before any setViewData call or after null was set.
    return mViewData;
  }

  @NonNull
  public static InvoiceAutoShareStatusWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static InvoiceAutoShareStatusWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates invoice_auto_share_status_widget_layout through the library. When attachToRoot is
    // true, the new root is also added to root.
    return ViewDataBinding.<InvoiceAutoShareStatusWidgetLayoutBinding>inflateInternal(inflater, R.layout.invoice_auto_share_status_widget_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InvoiceAutoShareStatusWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static InvoiceAutoShareStatusWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root view to a container.
    return ViewDataBinding.<InvoiceAutoShareStatusWidgetLayoutBinding>inflateInternal(inflater, R.layout.invoice_auto_share_status_widget_layout, null, false, component);
  }

  public static InvoiceAutoShareStatusWidgetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static InvoiceAutoShareStatusWidgetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of invoice_auto_share_status_widget_layout.
    return (InvoiceAutoShareStatusWidgetLayoutBinding)bind(component, view, R.layout.invoice_auto_share_status_widget_layout);
  }
}
