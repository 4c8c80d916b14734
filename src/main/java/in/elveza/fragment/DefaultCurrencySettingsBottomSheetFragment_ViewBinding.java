/*
 * ButterKnife binding for the currency bottom sheet. The constructor finds each required view in
 * the source view, assigns it to the matching public field, and wires the save and close views to
 * debounced listeners. Those listeners call onSaveClicked and onClose on the target. unbind
 * reverses this by clearing the fields and listeners and dropping the target, and it may run only
 * once per binding.
 */
package in.elveza.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.CustomEditText;

public class DefaultCurrencySettingsBottomSheetFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private DefaultCurrencySettingsBottomSheetFragment target;

    /**
     * Kept only so unbind can remove the click listeners that were added in the constructor.
     */
    private View saveView;
    private View closeView;

    @UiThread
    public DefaultCurrencySettingsBottomSheetFragment_ViewBinding(
        final DefaultCurrencySettingsBottomSheetFragment target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type makes ButterKnife throw here, so the layout
        // must contain all three ids.
        target.searchInputLayout = Utils.findRequiredViewAsType(source, R.id.search_input_layout, "field 'searchInputLayout'",
            TextInputLayout.class);
        target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'",
            CustomEditText.class);
        target.currencyLayout = Utils.findRequiredViewAsType(source, R.id.currency_layout, "field 'currencyLayout'",
            RecyclerView.class);
        // The save view is looked up once and used both as the saveBtn field and as the click
        // source for onSaveClicked.
        View view = Utils.findRequiredView(source, R.id.save, "field 'saveBtn' and method 'onSaveClicked'");
        target.saveBtn = Utils.castView(view, R.id.save, "field 'saveBtn'", MaterialButton.class);
        saveView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the next frame, which
        // limits double taps on save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClicked();
            }
        });

        // The close icon has no field; it is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.ic_close, "method 'onClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               target.onClose();
            }
        });
    }

    @Override
    public void unbind() {
        DefaultCurrencySettingsBottomSheetFragment target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchInputLayout = null;
        target.searchText = null;
        target.currencyLayout = null;
        target.saveBtn = null;
        // Removing the listeners drops the anonymous listeners' references to the target fragment.
        saveView.setOnClickListener(null);
        saveView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
