/*
 * Gives typed access to the fragment_tally_no_screen layout through final view fields and a set of
 * static factories. Each factory either inflates the layout or wraps a root view already inflated
 * from it. The overloads without a component argument fetch DataBindingUtil's default component
 * and pass it to the overload that takes one, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The fields are
 * set once, in the constructor, by the subclass that located the views.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

/**
 * Holds the views of fragment_tally_no_screen: one field per view with an id.
 */
public abstract class FragmentTallyNoScreenBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton ctaConnectWithTally;

  @NonNull
  public final MaterialButton ctaExploreDemoCompany;

  @NonNull
  public final TextView shareApp;

  /**
   * Stores the three views exactly as the subclass passes them and forwards _localFieldCount
   * unchanged to ViewDataBinding.
   */
  public FragmentTallyNoScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton ctaConnectWithTally, MaterialButton ctaExploreDemoCompany, TextView shareApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaConnectWithTally = ctaConnectWithTally;
    this.ctaExploreDemoCompany = ctaExploreDemoCompany;
    this.shareApp = shareApp;
  }

  @NonNull
  public static FragmentTallyNoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentTallyNoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what makes inflateInternal build this binding's concrete class, which is
    // why the generic result needs no cast.
    return ViewDataBinding.<FragmentTallyNoScreenBinding>inflateInternal(inflater, R.layout.fragment_tally_no_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTallyNoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false, reached through the
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTallyNoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_ attributes are not applied, so the caller supplies
    // layout parameters when adding the returned view.
    return ViewDataBinding.<FragmentTallyNoScreenBinding>inflateInternal(inflater, R.layout.fragment_tally_no_screen, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_tally_no_screen, such as a fragment's root
   * view.
   */
  public static FragmentTallyNoScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_tally_no_screen layout.
   */
  @Deprecated
  public static FragmentTallyNoScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is asked for this layout's id, which resolves to this binding's
    // class.
    return (FragmentTallyNoScreenBinding)bind(component, view, R.layout.fragment_tally_no_screen);
  }
}
