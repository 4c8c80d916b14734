/*
 * Connects the punch sheet's views to its fields and four clickable views to its handlers: the
 * action button to sendComment, the add-attachment row to handleAttachment, the attached-file row
 * to removeAttachedFile and the close image to closeScreen. Each lookup by id from the root fails
 * at once if the view is missing or has another type. unbind nulls every field and detaches the
 * four listeners, and a second call throws.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class PunchInOutBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private PunchInOutBottomSheetDialogFragment target;

  /**
   * These four fields keep the clickable views so that unbind can detach their listeners after the
   * target's own fields are cleared.
   */
  private View view7f0a0e33;

  private View view7f0a0072;

  private View view7f0a06b5;

  private View view7f0a118e;

  public PunchInOutBottomSheetDialogFragment_ViewBinding(
      final PunchInOutBottomSheetDialogFragment target, View source) {
    this.target = target;

    target.labelView =
        Utils.findRequiredViewAsType(source, R.id.label_view, "field 'labelView'", TextView.class);
    target.addCommentView =
        Utils.findRequiredViewAsType(
            source, R.id.add_comment_view, "field 'addCommentView'", TextView.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    View view =
        Utils.findRequiredView(source, R.id.send_comment_view, "field 'sendCommentView' and method 'sendComment'");
    target.sendCommentView =
        Utils.castView(view, R.id.send_comment_view, "field 'sendCommentView'", TextView.class);
    view7f0a0e33 = view;
    // A second tap that arrives before the first has been handled is ignored, so a quick double
    // tap calls sendComment once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.sendComment();
          }
        });
    target.titleView =
        Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.commentEditView =
        Utils.findRequiredViewAsType(
            source, R.id.comment_edit_view, "field 'commentEditView'", EditText.class);
    target.fileIcon = Utils.findRequiredViewAsType(source, R.id.file_icon, "field 'fileIcon'", ImageView.class);
    target.fileNameView =
        Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileNameView'", TextView.class);
    target.deleteIcon =
        Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
    view =
        Utils.findRequiredView(source, R.id.add_attachment_layout, "field 'addAttachmentLayout' and method 'handleAttachment'");
    target.addAttachmentLayout =
        Utils.castView(
            view,
            R.id.add_attachment_layout,
            "field 'addAttachmentLayout'",
            LinearLayout.class);
    view7f0a0072 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.handleAttachment();
          }
        });
    target.attachmentLayout =
        Utils.findRequiredViewAsType(
            source, R.id.attachment_layout, "field 'attachmentLayout'", LinearLayout.class);
    // Tapping the attached-file row opens the delete confirmation.
    view = Utils.findRequiredView(source, R.id.file_attached_view, "field 'fileAttached' and method 'removeAttachedFile'");
    target.fileAttached =
        Utils.castView(view, R.id.file_attached_view, "field 'fileAttached'", LinearLayout.class);
    view7f0a06b5 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.removeAttachedFile();
          }
        });
    target.progressBar =
        Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tap_outside_view, "field 'closeIcon' and method 'closeScreen'");
    // The view with id tap_outside_view is bound as closeIcon, the field that showUploadingButton
    // disables.
    target.closeIcon = Utils.castView(view, R.id.tap_outside_view, "field 'closeIcon'", ImageView.class);
    view7f0a118e = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.closeScreen();
          }
        });
  }

  @Override
  public void unbind() {
    PunchInOutBottomSheetDialogFragment target = this.target;
    // Throws on a second call, because this.target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the sheet drop its views after its view tree is gone.
    target.labelView = null;
    target.addCommentView = null;
    target.sendCommentView = null;
    target.titleView = null;
    target.commentEditView = null;
    target.fileIcon = null;
    target.fileNameView = null;
    target.deleteIcon = null;
    target.addAttachmentLayout = null;
    target.attachmentLayout = null;
    target.fileAttached = null;
    target.progressBar = null;
    target.closeIcon = null;

    // Detaching the listeners drops the anonymous classes, each of which holds the target.
    view7f0a0e33.setOnClickListener(null);
    view7f0a0e33 = null;
    view7f0a0072.setOnClickListener(null);
    view7f0a0072 = null;
    view7f0a06b5.setOnClickListener(null);
    view7f0a06b5 = null;
    view7f0a118e.setOnClickListener(null);
    view7f0a118e = null;
  }
}
