/*
 * Binds a PunchInOutTimeLineView to the child views of its layout using ButterKnife helpers. The
 * constructor looks up each required id under the source view, casts it to the expected widget
 * type and stores it in a field of the target. It also attaches a debounced click listener to five
 * of the layouts, and each listener calls the target's showMoreDetail. It keeps its own references
 * to those five views so that unbind can detach their listeners, and unbind may run only once.
 */
package in.elveza.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class PunchInOutTimeLineView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private PunchInOutTimeLineView target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners. The content and
     * detail layouts have no target field, so these are their only references.
     */
    private View lineLayoutView;
    private View punchInLayoutView;
    private View punchOutLayoutView;
    private View contentLayoutView;
    private View detailViewLayoutView;

    public PunchInOutTimeLineView_ViewBinding(PunchInOutTimeLineView target) {
        // Uses the target itself as the root to search, so every id must lie inside the target's
        // own view hierarchy.
        this(target, target);
    }

    public PunchInOutTimeLineView_ViewBinding(final PunchInOutTimeLineView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source. The description string names
        // the field and method bound to the id and is used only in that error message.
        view = Utils.findRequiredView(source, R.id.line_layout, "field 'lineLayout' and method 'showMoreDetail'");
        // castView throws if the found view is not a RelativeLayout, so a mismatch between the
        // layout and the field type fails here at bind time.
        target.lineLayout = Utils.castView(view, R.id.line_layout, "field 'lineLayout'", RelativeLayout.class);
        lineLayoutView = view;
        // Debounced so that rapid repeated taps are filtered before they reach showMoreDetail.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMoreDetail();
            }
        });
        // The top and bottom lines are bound as plain View, so any widget type is accepted for
        // these ids.
        target.topLineView = Utils.findRequiredView(source, R.id.top_line, "field 'topLineView'");
        target.centerImageLayout = Utils.findRequiredViewAsType(source, R.id.center_image_layout, "field 'centerImageLayout'", RelativeLayout.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
        target.bottomLineView = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLineView'");
        target.headView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headView'", TextView.class);
        target.bodyView = Utils.findRequiredViewAsType(source, R.id.body_view, "field 'bodyView'", TextView.class);
        target.punchInOutLayout = Utils.findRequiredViewAsType(source, R.id.punch_in_out_layout, "field 'punchInOutLayout'", LinearLayout.class);
        // The punch-in and punch-out rows follow the same find, cast, store and listen steps as
        // the line layout, and both route to showMoreDetail.
        view = Utils.findRequiredView(source, R.id.punch_in_layout, "field 'punchInLayout' and method 'showMoreDetail'");
        target.punchInLayout = Utils.castView(view, R.id.punch_in_layout, "field 'punchInLayout'", RelativeLayout.class);
        punchInLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMoreDetail();
            }
        });
        target.punchInTimeView = Utils.findRequiredViewAsType(source, R.id.punch_in_time, "field 'punchInTimeView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.punch_out_layout, "field 'punchOutLayout' and method 'showMoreDetail'");
        target.punchOutLayout = Utils.castView(view, R.id.punch_out_layout, "field 'punchOutLayout'", RelativeLayout.class);
        punchOutLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMoreDetail();
            }
        });
        target.punchOutTimeView = Utils.findRequiredViewAsType(source, R.id.punch_out_time, "field 'punchOutTimeView'", TextView.class);
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", RelativeLayout.class);
        target.commentTextView = Utils.findRequiredViewAsType(source, R.id.comment_text_view, "field 'commentTextView'", TextView.class);
        target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.body_layout, "field 'bodyLayout'", RelativeLayout.class);
        target.fileAttachmentView = Utils.findRequiredViewAsType(source, R.id.file_attachment_layout, "field 'fileAttachmentView'", LinearLayout.class);
        target.fileAttachedView = Utils.findRequiredViewAsType(source, R.id.file_attached_view, "field 'fileAttachedView'", LinearLayout.class);
        target.fileNameView = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileNameView'", TextView.class);
        // Bound only for its click; no target field is assigned, so the listener reaches the
        // target through the captured final parameter.
        view = Utils.findRequiredView(source, R.id.content_layout, "method 'showMoreDetail'");
        contentLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMoreDetail();
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_view_layout, "method 'showMoreDetail'");
        detailViewLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMoreDetail();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target locally and nulls the field before clearing, so a second unbind hits
        // the exception instead of touching fields that are already cleared.
        PunchInOutTimeLineView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lineLayout = null;
        target.topLineView = null;
        target.centerImageLayout = null;
        target.timeView = null;
        target.bottomLineView = null;
        target.headView = null;
        target.bodyView = null;
        target.punchInOutLayout = null;
        target.punchInLayout = null;
        target.punchInTimeView = null;
        target.punchOutLayout = null;
        target.punchOutTimeView = null;
        target.commentLayout = null;
        target.commentTextView = null;
        target.bodyLayout = null;
        target.fileAttachmentView = null;
        target.fileAttachedView = null;
        target.fileNameView = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // showMoreDetail on an unbound target.
        lineLayoutView.setOnClickListener(null);
        lineLayoutView = null;
        punchInLayoutView.setOnClickListener(null);
        punchInLayoutView = null;
        punchOutLayoutView.setOnClickListener(null);
        punchOutLayoutView = null;
        contentLayoutView.setOnClickListener(null);
        contentLayoutView = null;
        detailViewLayoutView.setOnClickListener(null);
        detailViewLayoutView = null;
    }
}
