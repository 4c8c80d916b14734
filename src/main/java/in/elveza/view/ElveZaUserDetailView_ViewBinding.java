/*
 * Connects ElveZaUserDetailView's four view fields and its showLocation click handler to views
 * found under a source view; unbind clears them again.
 */
package in.elveza.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class ElveZaUserDetailView_ViewBinding implements Unbinder {
    private ElveZaUserDetailView target;

    private View locationLayout;

    public ElveZaUserDetailView_ViewBinding(ElveZaUserDetailView target) {
        // The view itself serves as the root where the ids are looked up.
        this(target, target);
    }

    public ElveZaUserDetailView_ViewBinding(final ElveZaUserDetailView target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or has a different type, so a layout
        // that lacks any of these fails at bind time.
        target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", RelativeLayout.class);
        target.createdByText = Utils.findRequiredViewAsType(source, R.id.created_by_text, "field 'createdByText'", TextView.class);
        target.userNameView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameView'", TextView.class);
        target.locationView = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationView'", TextView.class);

        view = Utils.findRequiredView(source, R.id.location_layout, "method 'showLocation'");
        // Kept so unbind can detach the click listener.
        locationLayout = view;
        // The debouncing listener drops rapid repeat clicks, so one double tap calls showLocation
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showLocation();
            }
        });
    }

    @Override
    public void unbind() {
        ElveZaUserDetailView target = this.target;
        // A second unbind throws, because the target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailLayout = null;
        target.createdByText = null;
        target.userNameView = null;
        target.locationView = null;

        // Removing the listener drops the anonymous listener's reference to the target view.
        locationLayout.setOnClickListener(null);
        locationLayout = null;
    }
}
