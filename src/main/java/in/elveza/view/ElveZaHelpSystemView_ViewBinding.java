/*
 * Connects an ElveZaHelpSystemView to the views in its floating help and reports menus. The
 * constructor looks up eight views by id under a source view and stores each one in a field of the
 * target. unbind() sets those fields back to null. Utils.findRequiredViewAsType throws when an id
 * is missing or the view found is of the wrong class, so the layout must contain all eight views.
 * Each binding can be cleared only once.
 */
package in.elveza.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import in.elveza.R;

public class ElveZaHelpSystemView_ViewBinding implements Unbinder {
    private ElveZaHelpSystemView target;

    /**
     * The one-argument form makes the target its own search root, so the help views must be inside
     * the target's own view hierarchy.
     */
    public ElveZaHelpSystemView_ViewBinding(ElveZaHelpSystemView target) {
        this(target, target);
    }

    public ElveZaHelpSystemView_ViewBinding(ElveZaHelpSystemView target, View source) {
        this.target = target;

        target.unifiedHelpMenu = Utils.findRequiredViewAsType(source, R.id.unified_help_menu_fab, "field 'unifiedHelpMenu'", FloatingActionMenu.class);
        target.videoButton = Utils.findRequiredViewAsType(source, R.id.video_button, "field 'videoButton'", FloatingActionButton.class);
        target.helpSearchButton = Utils.findRequiredViewAsType(source, R.id.help_search_button, "field 'helpSearchButton'", FloatingActionButton.class);
        target.reportsMenu = Utils.findRequiredViewAsType(source, R.id.reports_menu, "field 'reportsMenu'", FloatingActionMenu.class);
        target.salesOrderButton = Utils.findRequiredViewAsType(source, R.id.sales_order_button, "field 'salesOrderButton'", FloatingActionButton.class);
        target.purchaseOrderButton = Utils.findRequiredViewAsType(source, R.id.purchase_order_button, "field 'purchaseOrderButton'", FloatingActionButton.class);
        target.quotationButton = Utils.findRequiredViewAsType(source, R.id.quotation_button, "field 'quotationButton'", FloatingActionButton.class);
        target.receiptButton = Utils.findRequiredViewAsType(source, R.id.receipt_button, "field 'receiptButton'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local and then nulled, so a second call finds null and throws
        // instead of clearing the fields again.
        ElveZaHelpSystemView target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null means the target no longer holds references to the views once
        // it is unbound.
        target.unifiedHelpMenu = null;
        target.videoButton = null;
        target.helpSearchButton = null;
        target.reportsMenu = null;
        target.salesOrderButton = null;
        target.purchaseOrderButton = null;
        target.quotationButton = null;
        target.receiptButton = null;
    }
}
