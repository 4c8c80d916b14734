/*
 * Declares typed handles for the views of the contact-us screen, plus static entry points that
 * create or attach them. The inflate overloads build the tree from R.layout.activity_contact_us
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a view tree that already
 * exists. In both cases the data binding library creates the concrete subclass, which supplies
 * every field. Each field is final and set once in the constructor, so callers read views straight
 * from the returned object and never look them up by id.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.ElveZaHeaderDescriptionView;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backgroundLayer;

  @NonNull
  public final ElveZaHeaderDescriptionView callCustomerSupport;

  @NonNull
  public final ElveZaHeaderDescriptionView callForAssistance;

  @NonNull
  public final ElveZaHeaderDescriptionView chatWithCustomerSupport;

  @NonNull
  public final TextView dataSecurityLayout;

  @NonNull
  public final ElveZaHeaderDescriptionView faqLayout;

  @NonNull
  public final TextView helpPurchasingLayout;

  @NonNull
  public final LinearLayout layoutFaqs;

  @NonNull
  public final LinearLayout layoutPartnerAssistance;

  @NonNull
  public final ElveZaHeaderDescriptionView myTicketLayout;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final ElveZaHeaderDescriptionView partnerPhoneView;

  @NonNull
  public final ScrollView scrollableLayout;

  @NonNull
  public final TextView setupElveZaLayout;

  /**
   * Holds the binding of the included toolbar layout, not a View. The toolbar's own views are
   * reached through it, and the subclass refreshes it along with this binding.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarContactUs;

  /**
   * Parameter order must match the order in which the subclass passes its cast views. Five
   * parameters share ElveZaHeaderDescriptionView, so swapping two of them still compiles and
   * silently binds the wrong view. _localFieldCount is the number of observed slots the subclass
   * tracks.
   */
  public ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backgroundLayer, ElveZaHeaderDescriptionView callCustomerSupport,
      ElveZaHeaderDescriptionView callForAssistance,
      ElveZaHeaderDescriptionView chatWithCustomerSupport, TextView dataSecurityLayout,
      ElveZaHeaderDescriptionView faqLayout, TextView helpPurchasingLayout,
      LinearLayout layoutFaqs, LinearLayout layoutPartnerAssistance,
      ElveZaHeaderDescriptionView myTicketLayout, LinearLayout otherLayout,
      ElveZaHeaderDescriptionView partnerPhoneView, ScrollView scrollableLayout,
      TextView setupElveZaLayout, ToolbarWithTitleBinding toolbarContactUs) {
    // The base constructor records the component and root and reserves _localFieldCount listener
    // slots before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayer = backgroundLayer;
    this.callCustomerSupport = callCustomerSupport;
    this.callForAssistance = callForAssistance;
    this.chatWithCustomerSupport = chatWithCustomerSupport;
    this.dataSecurityLayout = dataSecurityLayout;
    this.faqLayout = faqLayout;
    this.helpPurchasingLayout = helpPurchasingLayout;
    this.layoutFaqs = layoutFaqs;
    this.layoutPartnerAssistance = layoutPartnerAssistance;
    this.myTicketLayout = myTicketLayout;
    this.otherLayout = otherLayout;
    this.partnerPhoneView = partnerPhoneView;
    this.scrollableLayout = scrollableLayout;
    this.setupElveZaLayout = setupElveZaLayout;
    this.toolbarContactUs = toolbarContactUs;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the component registered with DataBindingUtil, which may be null. With
    // attachToRoot true, the inflated tree is added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which concrete binding class the library creates and returns, so the
    // generic call yields this type.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, the same as passing a null root and attachToRoot false. The root
    // element's layout params are then not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument overload below does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the concrete class for R.layout.activity_contact_us and fills it from
    // the given view tree; the result is cast down to this type.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
