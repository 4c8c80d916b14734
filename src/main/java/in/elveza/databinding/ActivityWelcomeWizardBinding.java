/*
 * Gives typed access to the views of the activity_welcome_wizard layout and builds that binding
 * from a LayoutInflater or from an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those call into
 * ViewDataBinding with R.layout.activity_welcome_wizard. A concrete subclass passes every view
 * into the constructor, which stores each one in a final field. The layout declares no variables,
 * so the class exposes only views and factories.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class ActivityWelcomeWizardBinding extends ViewDataBinding {
  /**
   * The three Barrier fields are ConstraintLayout helpers that position other views and are not
   * drawn. They are kept only as references.
   */
  @NonNull
  public final Barrier barrierActions;

  @NonNull
  public final Barrier barrierBack;

  @NonNull
  public final Barrier barrierNext;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgBtnNext;

  @NonNull
  public final RecyclerView recyclerPage;

  @NonNull
  public final ScrollingPagerIndicator spiIndicator;

  @NonNull
  public final TextView txtBtnDone;

  @NonNull
  public final TextView txtBtnSkip;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks; the subclass
   * passes 0.
   */
  public ActivityWelcomeWizardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierActions, Barrier barrierBack, Barrier barrierNext,
      ImageView imgBtnBack, ImageView imgBtnNext, RecyclerView recyclerPage,
      ScrollingPagerIndicator spiIndicator, TextView txtBtnDone, TextView txtBtnSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierActions = barrierActions;
    this.barrierBack = barrierBack;
    this.barrierNext = barrierNext;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnNext = imgBtnNext;
    this.recyclerPage = recyclerPage;
    this.spiIndicator = spiIndicator;
    this.txtBtnDone = txtBtnDone;
    this.txtBtnSkip = txtBtnSkip;
  }

  @NonNull
  public static ActivityWelcomeWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityWelcomeWizardBinding>inflateInternal(inflater, R.layout.activity_welcome_wizard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the result anywhere.
    return ViewDataBinding.<ActivityWelcomeWizardBinding>inflateInternal(inflater, R.layout.activity_welcome_wizard, null, false, component);
  }

  public static ActivityWelcomeWizardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeWizardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data binding library choose the binding class for the view. The cast
    // assumes the view came from this layout.
    return (ActivityWelcomeWizardBinding)bind(component, view, R.layout.activity_welcome_wizard);
  }
}
