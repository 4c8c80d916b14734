/*
 * Fills the bound fields of ElveZaHeaderDescriptionView from its inflated layout and clears them
 * on unbind, in the same manner as ElveZaEwayBillEntryDetailView_ViewBinding.
 */
package in.elveza.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class ElveZaHeaderDescriptionView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the binding was already released.
     */
    private ElveZaHeaderDescriptionView target;

    public ElveZaHeaderDescriptionView_ViewBinding(ElveZaHeaderDescriptionView target) {
        this(target, target);
    }

    /**
     * Every lookup is required, so a layout lacking any of these ids, or holding a view of another
     * type under one, throws during construction.
     */
    public ElveZaHeaderDescriptionView_ViewBinding(ElveZaHeaderDescriptionView target, View source) {
        this.target = target;

        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_card, "field 'relativeLayout'", RelativeLayout.class);
        target.startIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'startIcon'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTextView'", TextView.class);
        target.txtSpotHighlighter = Utils.findRequiredViewAsType(source, R.id.txt_spot_highlighter, "field 'txtSpotHighlighter'", TextView.class);
        target.descTextView = Utils.findRequiredViewAsType(source, R.id.desc_text, "field 'descTextView'", TextView.class);
        target.subText = Utils.findRequiredViewAsType(source, R.id.sub_text, "field 'subText'", TextView.class);
        target.defaultForwardArrow = Utils.findRequiredViewAsType(source, R.id.default_forward, "field 'defaultForwardArrow'", ImageView.class);
        // The separator field is a plain View, so it is looked up without a type check.
        target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    }

    @Override
    public void unbind() {
        ElveZaHeaderDescriptionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any repeated unbind throw before touching the fields.
        this.target = null;

        target.relativeLayout = null;
        target.startIcon = null;
        target.titleTextView = null;
        target.txtSpotHighlighter = null;
        target.descTextView = null;
        target.subText = null;
        target.defaultForwardArrow = null;
        target.separator = null;
    }
}
