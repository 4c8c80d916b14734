/*
 * Binds the views of EntryVoucherTypeSelectActivity to its fields and wires their listeners, then
 * undoes all of this in unbind. The constructor looks up each required view, casts it and assigns
 * it to the target. For the two drop-down fields it also attaches focus listeners, and for the
 * ledger name field a text watcher, that call back into the activity. It keeps the
 * listener-bearing views so unbind can detach them. unbind may run only once.
 */
package in.elveza.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.singular.sdk.R;

public class EntryVoucherTypeSelectActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which makes a second call detectable.
     */
    private EntryVoucherTypeSelectActivity target;

    /**
     * Kept, together with the watcher below, so unbind can remove exactly the listeners added
     * here.
     */
    private View ledgerNameView;

    private TextWatcher ledgerNameTextWatcher;

    private View dataEntryTypeView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     */
    public EntryVoucherTypeSelectActivity_ViewBinding(EntryVoucherTypeSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EntryVoucherTypeSelectActivity_ViewBinding(final EntryVoucherTypeSelectActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the view is absent or of the
        // wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ledgerNameInputLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.ledger_name_input_layout, "field 'ledgerNameInputLayout'", TextInputLayout.class);

        View view = Utils.findRequiredView(source, 2131363595, "field 'ledgerName', method 'showLedgerDropDown', and method 'onLedgerNameTextChanged'");
        target.ledgerName = Utils.castView(view, 2131363595, "field 'ledgerName'", AppCompatAutoCompleteTextView.class);
        ledgerNameView = view;
        // Fires on both gaining and losing focus; the flag is ignored, so showLedgerDropDown runs
        // on each change.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.showLedgerDropDown();
            }
        });
        // Only afterTextChanged forwards to the activity, passing the full Editable after each
        // edit.
        ledgerNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onLedgerNameTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(ledgerNameTextWatcher);

        target.dataEntryTypeLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.data_entry_type_layout, "field 'dataEntryTypeLayout'", TextInputLayout.class);

        View view2 = Utils.findRequiredView(source, in.elveza.R.id.data_entry_type, "field 'dataEntryType' and method 'showDropDown'");
        target.dataEntryType = Utils.castView(view2, in.elveza.R.id.data_entry_type, "field 'dataEntryType'", AppCompatAutoCompleteTextView.class);
        dataEntryTypeView = view2;
        // Same focus handling as the ledger field: showDropDown runs on both gain and loss of
        // focus.
        view2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.showDropDown();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can be cleared while the target is still reachable.
        EntryVoucherTypeSelectActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of failing later on the nulled views.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.toolbar = null;
        target.ledgerNameInputLayout = null;
        target.ledgerName = null;
        target.dataEntryTypeLayout = null;
        target.dataEntryType = null;

        // Detaching the listeners stops the views from calling back into the target after
        // unbinding.
        ledgerNameView.setOnFocusChangeListener(null);
        ((TextView) ledgerNameView).removeTextChangedListener(ledgerNameTextWatcher);
        ledgerNameTextWatcher = null;
        ledgerNameView = null;

        dataEntryTypeView.setOnFocusChangeListener(null);
        dataEntryTypeView = null;

    }
}
