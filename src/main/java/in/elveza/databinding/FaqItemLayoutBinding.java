/*
 * Declares the view fields and the FaqViewData slot for the FAQ item layout, plus the static ways
 * to get a binding: inflating the layout, or binding a view already inflated from it. Each
 * overload without a component passes the default component from DataBindingUtil to its deprecated
 * twin, which inflates or binds R.layout.faq_item_layout. Data is set through setFaqDetails, which
 * the subclass implements.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.fragment.autoshare.presenter.FaqViewData;

public abstract class FaqItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View questionAndAnswerSeparator;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final TextView tvAnswerText;

  @NonNull
  public final TextView tvQuestionPrefix;

  @NonNull
  public final TextView tvQuestionText;

  /**
   * Holds the last value given to setFaqDetails and is null until then. Assigning it directly
   * skips the dirty flag, so the views are not refreshed.
   */
  public FaqViewData mFaqDetails;

  public FaqItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View questionAndAnswerSeparator, LinearLayout questionContainer, TextView tvAnswerText,
      TextView tvQuestionPrefix, TextView tvQuestionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionAndAnswerSeparator = questionAndAnswerSeparator;
    this.questionContainer = questionContainer;
    this.tvAnswerText = tvAnswerText;
    this.tvQuestionPrefix = tvQuestionPrefix;
    this.tvQuestionText = tvQuestionText;
  }

  public abstract void setFaqDetails(@Nullable FaqViewData faqDetails);

  @Nullable
  public FaqViewData getFaqDetails() {
    return mFaqDetails;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. Root may be null, in which
   * case nothing is attached.
   */
  @NonNull
  public static FaqItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaqItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FaqItemLayoutBinding>inflateInternal(inflater, R.layout.faq_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FaqItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaqItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the layout is inflated without parent layout parameters and
    // is left unattached.
    return ViewDataBinding.<FaqItemLayoutBinding>inflateInternal(inflater, R.layout.faq_item_layout, null, false, component);
  }

  public static FaqItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaqItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FaqItemLayoutBinding)bind(component, view, R.layout.faq_item_layout);
  }
}
