/*
 * Binds the views of a ProfitAndLossActivityOld to its five annotated fields and clears them
 * again. The one-argument constructor looks the views up in the activity window's decor view, and
 * each lookup fails when its id is missing or the view has another type. unbind nulls the fields
 * and may run only once; a second call finds the target already cleared and throws
 * IllegalStateException.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaProgressBar;

public class ProfitAndLossActivityOld_ViewBinding implements Unbinder {
    private ProfitAndLossActivityOld target;

    @UiThread
    public ProfitAndLossActivityOld_ViewBinding(ProfitAndLossActivityOld target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfitAndLossActivityOld_ViewBinding(ProfitAndLossActivityOld target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.startEndDate = Utils.findRequiredViewAsType(source, R.id.start_end_date, "field 'startEndDate'", TextView.class);
        target.profitAndLossLayout = Utils.findRequiredViewAsType(source, R.id.profit_and_loss_layout, "field 'profitAndLossLayout'", LinearLayout.class);
        target.bizProgressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
        target.elveZaHelpSystemView = Utils.findRequiredViewAsType(source, R.id.biz_analyst_help_view, "field 'elveZaHelpSystemView'", ElveZaHelpSystemView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfitAndLossActivityOld target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields is what lets a repeated unbind be detected by the
        // null check above.
        this.target = null;

        target.toolbar = null;
        target.startEndDate = null;
        target.profitAndLossLayout = null;
        target.bizProgressBar = null;
        target.elveZaHelpSystemView = null;
    }
}
