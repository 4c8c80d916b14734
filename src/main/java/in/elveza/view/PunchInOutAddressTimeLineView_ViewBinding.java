/*
 * Connects the fields and click handlers of PunchInOutAddressTimeLineView to the views of its
 * inflated layout; ButterKnife.bind finds binding classes by this _ViewBinding name. The
 * constructor looks up each view by id, casts it to the field's type and assigns it. It also
 * attaches debouncing click listeners that call the two map handlers and the header toggle. It
 * keeps the three clickable views so that unbind can detach their listeners and null every field,
 * after which this binding cannot be unbound again.
 */
package in.elveza.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class PunchInOutAddressTimeLineView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private PunchInOutAddressTimeLineView target;

    /**
     * Held only so unbind can remove the click listener.
     */
    private View punchOutAddressViewRef;
    private View punchInAddressViewRef;
    /**
     * The header layout has no field in the target, so this is the only reference through which
     * its listener can be removed.
     */
    private View headerLayoutViewRef;

    /**
     * Uses the target itself as the lookup root, which works because setup inflates the layout
     * directly into that view.
     */
    public PunchInOutAddressTimeLineView_ViewBinding(PunchInOutAddressTimeLineView target) {
        this(target, target);
    }

    /**
     * Every lookup is required: a missing id or a wrong type raises an error that quotes the
     * description string naming the field or method, so no field is left null.
     */
    public PunchInOutAddressTimeLineView_ViewBinding(final PunchInOutAddressTimeLineView target, View source) {
        this.target = target;

        target.fileAttachedView = Utils.findRequiredViewAsType(source, R.id.file_attached_view, "field 'fileAttachedView'", LinearLayout.class);
        target.fileNameView = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileNameView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headView'", TextView.class);
        target.punchInOutLayout = Utils.findRequiredViewAsType(source, R.id.punch_in_out_layout, "field 'punchInOutLayout'", LinearLayout.class);
        target.punchInTimeView = Utils.findRequiredViewAsType(source, R.id.punch_in_time, "field 'punchInTimeView'", TextView.class);
        target.punchInView = Utils.findRequiredViewAsType(source, R.id.punch_in_view, "field 'punchInView'", TextView.class);
        target.punchOutAddressLayout = Utils.findRequiredViewAsType(source, R.id.punch_out_address_layout, "field 'punchOutAddressLayout'", LinearLayout.class);
        target.punchInAddressLayout = Utils.findRequiredViewAsType(source, R.id.punch_in_address_layout, "field 'punchInAddressLayout'", LinearLayout.class);
        target.punchOutTimeView = Utils.findRequiredViewAsType(source, R.id.punch_out_time, "field 'punchOutTimeView'", TextView.class);
        target.punchOutView = Utils.findRequiredViewAsType(source, R.id.punch_out_view, "field 'punchOutView'", TextView.class);
        target.punchInOutAddressLayout = Utils.findRequiredViewAsType(source, R.id.punch_in_out_address_layout, "field 'punchInOutAddressLayout'", LinearLayout.class);
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", RelativeLayout.class);
        target.commentTextView = Utils.findRequiredViewAsType(source, R.id.comment_text_view, "field 'commentTextView'", TextView.class);

        View view;

        // This view is both a field and a click source, so it is found untyped first, then cast,
        // then kept for unbinding.
        view = Utils.findRequiredView(source, R.id.punch_out_address_view,
                "field 'punchOutAddressTextView' and method 'showPunchOutAddressOnMap'");
        target.punchOutAddressTextView = Utils.castView(view, R.id.punch_out_address_view,
                "field 'punchOutAddressTextView'", TextView.class);
        punchOutAddressViewRef = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // rapid double tap does not open the map twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.showPunchOutAddressOnMap();
                    }
                });

        view = Utils.findRequiredView(source, R.id.punch_in_address_view,
                "field 'punchInAddressTextView' and method 'showPunchInAddressOnMap'");
        target.punchInAddressTextView = Utils
                .castView(view, R.id.punch_in_address_view, "field 'punchInAddressTextView'",
                        TextView.class);
        punchInAddressViewRef = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.showPunchInAddressOnMap();
                    }
                });

        target.punchInTimeTextView = Utils
                .findRequiredViewAsType(source, R.id.punch_in_time_textview,
                        "field 'punchInTimeTextView'", TextView.class);
        target.punchOutTimeTextView = Utils
                .findRequiredViewAsType(source, R.id.punch_out_time_textview,
                        "field 'punchOutTimeTextView'", TextView.class);
        target.showMoreView = Utils
                .findRequiredViewAsType(source, R.id.iv_show_more, "field 'showMoreView'",
                        ImageView.class);
        target.companyAddressView = Utils
                .findRequiredViewAsType(source, R.id.company_address_view,
                        "field 'companyAddressView'", TextView.class);
        // separatorView is declared as a plain View, so no cast is needed.
        target.separatorView = Utils.findRequiredView(source, R.id.bullet_separator, "field 'separatorView'");
        target.fileAttachmentView = Utils.findRequiredViewAsType(source, R.id.file_attachment_layout, "field 'fileAttachmentView'", LinearLayout.class);


        // Looked up only to attach the header toggle handler.
        view = Utils.findRequiredView(source, R.id.header_layout, "method 'headerLayout'");
        headerLayoutViewRef = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.headerLayout();
                    }
                });


    }

    @Override
    public void unbind() {
        PunchInOutAddressTimeLineView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any later unbind call hits the exception above.
        this.target = null;

        target.fileAttachedView = null;
        target.fileNameView = null;
        target.timeView = null;
        target.headView = null;
        target.punchInOutLayout = null;
        target.punchInTimeView = null;
        target.punchInView = null;
        target.punchOutAddressLayout = null;
        target.punchInAddressLayout = null;
        target.punchOutTimeView = null;
        target.punchOutView = null;
        target.punchInOutAddressLayout = null;
        target.commentLayout = null;
        target.commentTextView = null;
        target.punchOutAddressTextView = null;
        target.punchInAddressTextView = null;
        target.punchInTimeTextView = null;
        target.punchOutTimeTextView = null;
        target.showMoreView = null;
        target.companyAddressView = null;
        target.separatorView = null;
        target.fileAttachmentView = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the target after unbinding.
        punchOutAddressViewRef.setOnClickListener(null);
        punchOutAddressViewRef = null;
        punchInAddressViewRef.setOnClickListener(null);
        punchInAddressViewRef = null;
        headerLayoutViewRef.setOnClickListener(null);
        headerLayoutViewRef = null;
    }
}
