/*
 * Holds five non-null view references for the fragment_on_board_other_questions_holder layout, one
 * of them a CustomViewPager, and the static factories that create or attach a binding for it. Each
 * inflate overload reaches ViewDataBinding.inflateInternal with that layout id and each bind
 * overload reaches ViewDataBinding.bind, passing the default component when none is given.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.CustomViewPager;

public abstract class FragmentOnBoardOtherQuestionsHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutQuestionTitle;

  @NonNull
  public final TextView maxStepCount;

  @NonNull
  public final TextView questionTxt;

  @NonNull
  public final TextView stepCount;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Each view is stored once in a final field. Which inflated view fills which parameter is
   * decided by the subclass's casts, so their order must match this list.
   */
  public FragmentOnBoardOtherQuestionsHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutQuestionTitle, TextView maxStepCount,
      TextView questionTxt, TextView stepCount, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutQuestionTitle = layoutQuestionTitle;
    this.maxStepCount = maxStepCount;
    this.questionTxt = questionTxt;
    this.stepCount = stepCount;
    this.viewPager = viewPager;
  }

  /**
   * The parent must be non-null here; to inflate without a parent, use the one-argument form.
   */
  @NonNull
  public static FragmentOnBoardOtherQuestionsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnBoardOtherQuestionsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnBoardOtherQuestionsHolderBinding>inflateInternal(inflater, R.layout.fragment_on_board_other_questions_holder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnBoardOtherQuestionsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent with attachToRoot false, so the root comes back detached and without
   * layout parameters from a container.
   */
  @Deprecated
  @NonNull
  public static FragmentOnBoardOtherQuestionsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnBoardOtherQuestionsHolderBinding>inflateInternal(inflater, R.layout.fragment_on_board_other_questions_holder, null, false, component);
  }

  public static FragmentOnBoardOtherQuestionsHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding class to create, and its result is cast to this
   * type.
   */
  @Deprecated
  public static FragmentOnBoardOtherQuestionsHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOnBoardOtherQuestionsHolderBinding)bind(component, view, R.layout.fragment_on_board_other_questions_holder);
  }
}
