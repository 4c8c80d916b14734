/*
 * View binding that looks up the list view by id in the inflated layout and stores it on the
 * fragment's field. unbind clears that field and the target reference; a second unbind throws.
 */
package in.elveza.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class ActionListBottomListFragment_ViewBinding implements Unbinder {
    private ActionListBottomListFragment target;

    public ActionListBottomListFragment_ViewBinding(ActionListBottomListFragment target, View source) {
        this.target = target;

        // Throws, naming the field, if the layout has no view with this id or that view isn't a
        // RecyclerView.
        target.shareCategoryList = Utils.findRequiredViewAsType(source, R.id.orders_layout, "field 'shareCategoryList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ActionListBottomListFragment target = this.target;
        // The cleared target marks the binding as spent, which is how repeated unbinding is
        // detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareCategoryList = null;
    }
}
