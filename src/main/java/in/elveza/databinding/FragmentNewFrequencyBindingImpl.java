/*
 * Concrete binding for fragment_new_frequency that looks its views up once and holds no variables
 * or expressions. The public constructor has mapBindings fill a twenty-slot array, with
 * sViewsWithIds routing each id to its slot. The private constructor casts the slots into the base
 * fields. Binding state is a single dirty flag read and written under a lock on this:
 * invalidateAll sets it and requests a rebind, hasPendingBindings tests it, and executeBindings
 * clears it.
 */
package in.elveza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FragmentNewFrequencyBindingImpl extends FragmentNewFrequencyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 19 because slot 0 is the root ScrollView, which makes the 20 passed to
    // mapBindings. Adding a view means a new slot and a larger count.
    sViewsWithIds.put(R.id.rb_on_due_date, 1);
    sViewsWithIds.put(R.id.layout_parent_remind_again, 2);
    sViewsWithIds.put(R.id.cb_remind_again, 3);
    sViewsWithIds.put(R.id.txt_if_not_paid, 4);
    sViewsWithIds.put(R.id.edit_days, 5);
    sViewsWithIds.put(R.id.txt_days, 6);
    sViewsWithIds.put(R.id.txt_on_due_date_message, 7);
    sViewsWithIds.put(R.id.view_separator_due_date, 8);
    sViewsWithIds.put(R.id.rb_every_day, 9);
    sViewsWithIds.put(R.id.txt_every_day_message, 10);
    sViewsWithIds.put(R.id.view_separator_every_day, 11);
    sViewsWithIds.put(R.id.rb_weekly, 12);
    sViewsWithIds.put(R.id.ts_weekly, 13);
    sViewsWithIds.put(R.id.recycler_weekly, 14);
    sViewsWithIds.put(R.id.txt_weekly_message, 15);
    sViewsWithIds.put(R.id.view_separator_weekly, 16);
    sViewsWithIds.put(R.id.rb_monthly, 17);
    sViewsWithIds.put(R.id.recycler_monthly, 18);
    sViewsWithIds.put(R.id.txt_monthly_message, 19);
  }

  public FragmentNewFrequencyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FragmentNewFrequencyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast in field order, not slot order. The first argument, cbRemindAgain, comes from
    // slot 3, and scrollLayout from slot 0. If the layout holds a different class at one of these
    // ids, the cast throws ClassCastException during construction.
    super(bindingComponent, root, 0
        , (in.elveza.view.CustomCheckBox) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioButton) bindings[17]
        , (android.widget.RadioButton) bindings[1]
        , (android.widget.RadioButton) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.ScrollView) bindings[0]
        , (in.elveza.view.ToggleSwitch) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[15]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[16]
        );
    // Clears the root's plain tag; setRootTag then records this binding on the root.
    this.scrollLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Field initializers have already set the all-ones value after super(). Setting 1 here
        // marks one pending rebind before requestRebind runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId and keeps nothing; executeBindings reads no variables either
    // way.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields were given to super, so no observable field is registered to reach this.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the entire bind step. hasPendingBindings reports false until
        // invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
