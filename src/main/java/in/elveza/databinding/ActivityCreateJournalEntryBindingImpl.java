/*
 * Concrete binding for the journal-entry layout. It maps the inflated tree into the inherited
 * fields and keeps two nested bindings, the optional message and the toolbar, in step with itself.
 * The only state is a dirty-flag word: bit 0 marks the optional message, bit 1 the toolbar, and
 * bit 2 a full refresh. invalidateAll and the onChange helpers set those bits, hasPendingBindings
 * reads them together with both children, and executeBindings clears them and then runs each
 * child's pending work in a fixed order.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.elveza.BR;
import in.elveza.R;

public class ActivityCreateJournalEntryBindingImpl extends ActivityCreateJournalEntryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-three slots cover indices 0 to 22. The include inside slot 1, a LinearLayout
        // under the root, puts layout_optional_entry_message into slot 2. The include directly
        // inside the root, slot 0, puts toolbar_with_title into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"layout_optional_entry_message"},
            new int[] {2},
            new int[] {R.layout.layout_optional_entry_message});
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {3},
            new int[] {R.layout.toolbar_with_title});
        // Views with an id but no expression are found by id, starting at slot 4. For example,
        // R.id.edit_date goes to slot 5 and is passed as editDate, and R.id.biz_progress_bar goes
        // to slot 22 and becomes bizProgressBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.til_date, 4);
        sViewsWithIds.put(R.id.edit_date, 5);
        sViewsWithIds.put(R.id.layout_voucher_type, 6);
        sViewsWithIds.put(R.id.layout_voucher_number, 7);
        sViewsWithIds.put(R.id.til_voucher_number, 8);
        sViewsWithIds.put(R.id.edit_voucher_number, 9);
        sViewsWithIds.put(R.id.txt_warning, 10);
        sViewsWithIds.put(R.id.add_ledger_layout, 11);
        sViewsWithIds.put(R.id.header_ledger_desc, 12);
        sViewsWithIds.put(R.id.ledger_title, 13);
        sViewsWithIds.put(R.id.btn_add_ledger, 14);
        sViewsWithIds.put(R.id.recycler_ledger, 15);
        sViewsWithIds.put(R.id.comments_layout, 16);
        sViewsWithIds.put(R.id.til_narration, 17);
        sViewsWithIds.put(R.id.edit_narration, 18);
        sViewsWithIds.put(R.id.detail_layout, 19);
        sViewsWithIds.put(R.id.btn_done_layout, 20);
        sViewsWithIds.put(R.id.fab_done, 21);
        sViewsWithIds.put(R.id.biz_progress_bar, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityCreateJournalEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 23-element array by walking root with both static tables; the
        // private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityCreateJournalEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two listener slots, matching cases 0 and 1 in onFieldChange. Arguments
        // follow the base parameter order, so slot 11 comes first because it is addLedgerLayout.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[11]
            , (in.elveza.view.ElveZaProgressBar) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (in.elveza.view.ElveZaUserDetailView) bindings[19]
            , (in.elveza.view.CustomEditText) bindings[5]
            , (in.elveza.view.CustomEditText) bindings[18]
            , (in.elveza.view.CustomEditText) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (in.elveza.view.ElveZaAutoCompleteTextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (in.elveza.databinding.LayoutOptionalEntryMessageBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (in.elveza.databinding.ToolbarWithTitleBinding) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no public field; it is kept privately so its tag can be cleared like the
        // root's.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Both nested bindings are registered as children, so rebinds and lifecycle changes reach
        // them.
        setContainedBinding(this.optionalMessageLayout);
        setContainedBinding(this.toolBarJournalEntry);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, the full-refresh bit, and drops any earlier child bits, since both
                // children are invalidated directly on the next two lines.
                mDirtyFlags = 0x4L;
        }
        optionalMessageLayout.invalidateAll();
        toolBarJournalEntry.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, it reports pending work while either child
        // has some.
        if (optionalMessageLayout.hasPendingBindings()) {
            return true;
        }
        if (toolBarJournalEntry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted without storing the value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        optionalMessageLayout.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both nested bindings so they observe under this binding's
        // lifecycle.
        toolBarJournalEntry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the optional-message binding and slot 1 the toolbar, in the order they were
        // registered above. Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeOptionalMessageLayout((in.elveza.databinding.LayoutOptionalEntryMessageBinding) object, fieldId);
            case 1 :
                return onChangeToolBarJournalEntry((in.elveza.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOptionalMessageLayout(in.elveza.databinding.LayoutOptionalEntryMessageBinding OptionalMessageLayout, int fieldId) {
        // Only a whole-object change marks bit 0. After invalidateAll has left 0x4, such a change
        // makes the word 0x5, and a later toolbar change makes it 0x7.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBarJournalEntry(in.elveza.databinding.ToolbarWithTitleBinding ToolBarJournalEntry, int fieldId) {
        // Marks bit 1 for a whole-object toolbar change; a single-field change returns false and
        // sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before the children run means a change arriving mid-rebind
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Children run in a fixed order, the optional message first and then the toolbar.
        executeBindingsOn(optionalMessageLayout);
        executeBindingsOn(toolBarJournalEntry);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionalMessageLayout
        flag 1 (0x2L): toolBarJournalEntry
        flag 2 (0x4L): null
    flag mapping end*/
}
