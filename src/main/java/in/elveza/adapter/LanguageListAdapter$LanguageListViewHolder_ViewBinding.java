/*
 * Binds the single radio button of a LanguageListAdapter row holder from its row view and releases
 * it on unbind. The lookup fails at construction if the id is missing or is not a RadioButton. A
 * second unbind throws because target is already null.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

    public class LanguageListAdapter$LanguageListViewHolder_ViewBinding implements Unbinder {
    private LanguageListAdapter.LanguageListViewHolder target;

    public LanguageListAdapter$LanguageListViewHolder_ViewBinding(LanguageListAdapter.LanguageListViewHolder target, View source) {
        this.target = target;

        target.languageRb = Utils.findRequiredViewAsType(source, R.id.language_rb, "field 'languageRb'", RadioButton.class);
    }

    @Override
    public void unbind() {
        LanguageListAdapter.LanguageListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.languageRb = null;
    }
}
