/*
 * Gives typed handles to four views of R.layout.new_view_on_board_questions: a separator, a
 * MaterialButton, a LinearLayout holding it and a RecyclerView for options. The inflate overloads
 * create a new view tree from that resource, while bind attaches to a tree that already exists.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent() and call
 * their deprecated twins. The fields are final and are filled once by a concrete subclass after it
 * has found the views.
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

/**
 * The static factories return a concrete subclass, and callers use the public view fields
 * directly, for example to attach an adapter to recyclerOptionsList.
 */
public abstract class NewViewOnBoardQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final RecyclerView recyclerOptionsList;

  public NewViewOnBoardQuestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSeparator, MaterialButton continueBtn,
      LinearLayout layoutBtn, RecyclerView recyclerOptionsList) {
    // _localFieldCount sizes the base class's table of observed fields before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.continueBtn = continueBtn;
    this.layoutBtn = layoutBtn;
    this.recyclerOptionsList = recyclerOptionsList;
  }

  @NonNull
  public static NewViewOnBoardQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root lends only layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewViewOnBoardQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id is fixed here, so the returned binding always matches
    // new_view_on_board_questions.
    return ViewDataBinding.<NewViewOnBoardQuestionsBinding>inflateInternal(inflater, R.layout.new_view_on_board_questions, root, attachToRoot, component);
  }

  @NonNull
  public static NewViewOnBoardQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewViewOnBoardQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated root detached, so the caller must place it in a
    // container.
    return ViewDataBinding.<NewViewOnBoardQuestionsBinding>inflateInternal(inflater, R.layout.new_view_on_board_questions, null, false, component);
  }

  public static NewViewOnBoardQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewViewOnBoardQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build, and the cast needs view to
    // come from new_view_on_board_questions.
    return (NewViewOnBoardQuestionsBinding)bind(component, view, R.layout.new_view_on_board_questions);
  }
}
