package in.elveza.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

/**
 * Fills the pager and dot row of ElveZaTestimonialView; both lookups are required, so a layout
 * lacking either id fails here instead of leaving a null field.
 */
public class ElveZaTestimonialView_ViewBinding implements Unbinder {
    private ElveZaTestimonialView target;

    public ElveZaTestimonialView_ViewBinding(ElveZaTestimonialView target) {
        this(target, target);
    }

    public ElveZaTestimonialView_ViewBinding(ElveZaTestimonialView target, View source) {
        this.target = target;

        target.pagerView = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pagerView'", ViewPager.class);
        target.dotLayout = Utils.findRequiredViewAsType(source, R.id.dot_layout, "field 'dotLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ElveZaTestimonialView target = this.target;
        // Unbinding is one-shot: a second call throws, because target is cleared before the view
        // fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pagerView = null;
        target.dotLayout = null;
    }
}
