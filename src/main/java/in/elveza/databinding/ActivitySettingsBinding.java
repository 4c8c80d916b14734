/*
 * Gives typed access to the settings screen: a DrawerLayout, a LinearLayout container, an included
 * toolbar binding and twelve ElveZaHeaderDescriptionView rows. A binding is obtained either by
 * inflating R.layout.activity_settings or by binding an existing root view. The short overloads
 * fill in DataBindingUtil's default component and call the overloads that take a component. All
 * fields are final and set once in the constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import in.elveza.R;
import in.elveza.view.ElveZaHeaderDescriptionView;

/**
 * Holds the views of activity_settings: one field per view with an id, included layouts as their
 * bindings.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaHeaderDescriptionView autoReminderLayout;

  @NonNull
  public final ElveZaHeaderDescriptionView currencyLayout;

  @NonNull
  public final ElveZaHeaderDescriptionView dataEntryLayout;

  @NonNull
  public final ElveZaHeaderDescriptionView dateLayout;

  @NonNull
  public final ElveZaHeaderDescriptionView debugModeLayout;

  @NonNull
  public final ElveZaHeaderDescriptionView defaultAppLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ElveZaHeaderDescriptionView invoiceAutoShareLayout;

  @NonNull
  public final ElveZaHeaderDescriptionView notificationLayout;

  @NonNull
  public final ElveZaHeaderDescriptionView outstandingLayout;

  @NonNull
  public final ElveZaHeaderDescriptionView paymentCollectionSetting;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final ElveZaHeaderDescriptionView shareLayout;

  @NonNull
  public final ElveZaHeaderDescriptionView stockItemLayout;

  @NonNull
  public final ToolbarWithTitleBinding toolbarSettings;

  /**
   * Twelve parameters share the type ElveZaHeaderDescriptionView, so the compiler cannot catch two
   * swapped arguments. The caller must pass views in exactly this order, or rows would bind to the
   * wrong fields without any error.
   */
  public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElveZaHeaderDescriptionView autoReminderLayout, ElveZaHeaderDescriptionView currencyLayout,
      ElveZaHeaderDescriptionView dataEntryLayout, ElveZaHeaderDescriptionView dateLayout,
      ElveZaHeaderDescriptionView debugModeLayout, ElveZaHeaderDescriptionView defaultAppLayout,
      DrawerLayout drawerLayout, ElveZaHeaderDescriptionView invoiceAutoShareLayout,
      ElveZaHeaderDescriptionView notificationLayout, ElveZaHeaderDescriptionView outstandingLayout,
      ElveZaHeaderDescriptionView paymentCollectionSetting, LinearLayout settingsLayout,
      ElveZaHeaderDescriptionView shareLayout, ElveZaHeaderDescriptionView stockItemLayout,
      ToolbarWithTitleBinding toolbarSettings) {
    // The super call must come first in Java; it passes the component, the root and the
    // observed-field count on to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoReminderLayout = autoReminderLayout;
    this.currencyLayout = currencyLayout;
    this.dataEntryLayout = dataEntryLayout;
    this.dateLayout = dateLayout;
    this.debugModeLayout = debugModeLayout;
    this.defaultAppLayout = defaultAppLayout;
    this.drawerLayout = drawerLayout;
    this.invoiceAutoShareLayout = invoiceAutoShareLayout;
    this.notificationLayout = notificationLayout;
    this.outstandingLayout = outstandingLayout;
    this.paymentCollectionSetting = paymentCollectionSetting;
    this.settingsLayout = settingsLayout;
    this.shareLayout = shareLayout;
    this.stockItemLayout = stockItemLayout;
    this.toolbarSettings = toolbarSettings;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated settings views are added to root; with false, root only
    // provides layout params.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // Same as the deprecated overload with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_settings layout.
   */
  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the inherited bind returning the binding made for
    // R.layout.activity_settings; the view must be that layout's root.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
