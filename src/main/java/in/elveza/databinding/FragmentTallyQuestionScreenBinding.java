/*
 * Exposes the views of fragment_tally_question_screen as typed final fields: a MaterialButton, an
 * ElveZaProgressBar, a LinearLayout and a RecyclerView. Callers get an instance either by
 * inflating the layout or by wrapping a root already inflated from it. The overloads lacking a
 * component look up DataBindingUtil's default and pass it on, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

/**
 * Holds the views of fragment_tally_question_screen: one field per view with an id.
 */
public abstract class FragmentTallyQuestionScreenBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final ElveZaProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final RecyclerView recyclerOptionsList;

  /**
   * Assigns each view as passed and forwards _localFieldCount to ViewDataBinding; the subclass
   * decides which located view goes to which parameter.
   */
  public FragmentTallyQuestionScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton continueBtn, ElveZaProgressBar progressBar,
      LinearLayout progressBarLayout, RecyclerView recyclerOptionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.recyclerOptionsList = recyclerOptionsList;
  }

  @NonNull
  public static FragmentTallyQuestionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reuses the four-argument overload with the default component; attachToRoot decides whether
    // the inflated tree is added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentTallyQuestionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which concrete binding inflateInternal builds, so the result can be
    // returned as this type without a cast.
    return ViewDataBinding.<FragmentTallyQuestionScreenBinding>inflateInternal(inflater, R.layout.fragment_tally_question_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTallyQuestionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTallyQuestionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the tree comes back detached, and the layout_ attributes on its root are not
    // applied until it is added somewhere.
    return ViewDataBinding.<FragmentTallyQuestionScreenBinding>inflateInternal(inflater, R.layout.fragment_tally_question_screen, null, false, component);
  }

  public static FragmentTallyQuestionScreenBinding bind(@NonNull View view) {
    // Wraps an existing tree; the view should be the root inflated from
    // fragment_tally_question_screen.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_tally_question_screen layout.
   */
  @Deprecated
  public static FragmentTallyQuestionScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id passed selects this binding's class.
    return (FragmentTallyQuestionScreenBinding)bind(component, view, R.layout.fragment_tally_question_screen);
  }
}
