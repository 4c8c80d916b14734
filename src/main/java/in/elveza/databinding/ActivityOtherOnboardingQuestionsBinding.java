/*
 * Holds typed references to an onboarding layout's progress bar, its main frame container and its
 * included toolbar binding, and creates them by inflating that layout or binding a view inflated
 * from it. Each overload lacking a component argument passes the default component on; the
 * deprecated ones call inflateInternal or bind with this layout's id, and bind's result is cast to
 * this type.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

public abstract class ActivityOtherOnboardingQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * A nested binding for the included toolbar rather than a plain view.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarOtherTallyQuestion;

  /**
   * Arguments are stored as given; _localFieldCount tells the base class how many observed fields
   * to track.
   */
  public ActivityOtherOnboardingQuestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaProgressBar bizProgressBar, FrameLayout mainContainer,
      ToolbarWithTitleBinding toolbarOtherTallyQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.mainContainer = mainContainer;
    this.toolbarOtherTallyQuestion = toolbarOtherTallyQuestion;
  }

  @NonNull
  public static ActivityOtherOnboardingQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtherOnboardingQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root takes layout params from parent; attachToParent decides whether it is
    // added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtherOnboardingQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_other_onboarding_questions, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOtherOnboardingQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller places the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_other_onboarding_questions, null, false, component);
  }

  @NonNull
  public static ActivityOtherOnboardingQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtherOnboardingQuestionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityOtherOnboardingQuestionsBinding)bind(component, view, R.layout.activity_other_onboarding_questions);
  }
}
