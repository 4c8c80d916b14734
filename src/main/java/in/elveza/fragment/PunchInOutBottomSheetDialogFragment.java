/*
 * Bottom sheet for checking in or out: it shows a title, an optional label, an optional comment
 * box and an optional image attachment, and its action button calls the listener's checkIn and
 * closes, or calls checkOut with the comment and attachment. Options arrive in the arguments
 * written by newInstance and read in onCreateView. Attaching runs in steps: the popup menu records
 * the chosen source in operation, getCameraPermission checks storage and camera permissions,
 * showOperation starts the camera or the picker, and onActivityResult stores the Uri and path and
 * swaps the add-attachment row for the attached-file row. If the user was sent to Settings for
 * permissions, onResume finishes the pending operation.
 */
package in.elveza.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.elveza.R;
import in.elveza.activity.CameraActivity;
import in.elveza.analytics.Analytics;
import in.elveza.framework.Injector;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.utils.extensions.PermissionsExtesionsKt;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.inject.Inject;

public class PunchInOutBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Filled by the inject call in onCreateView after binding; used for intents, file lookups, the
     * popup theme and toasts.
     */
    @Inject
    public Context context;
    @BindView(R.id.attachment_layout)
    public LinearLayout attachmentLayout;
    @BindView(R.id.add_attachment_layout)
    public LinearLayout addAttachmentLayout;
    @BindView(R.id.tap_outside_view)
    public ImageView closeIcon;
    @BindView(R.id.label_view)
    public TextView labelView;
    @BindView(R.id.add_comment_view)
    public TextView addCommentView;
    @BindView(R.id.send_comment_view)
    public TextView sendCommentView;
    @BindView(R.id.title_view)
    public TextView titleView;
    @BindView(R.id.comment_edit_view)
    public EditText commentEditView;
    @BindView(R.id.file_icon)
    public ImageView fileIcon;
    @BindView(R.id.file_name)
    public TextView fileNameView;
    @BindView(R.id.delete_icon)
    public ImageView deleteIcon;
    @BindView(R.id.progress)
    public ProgressBar progressBar;
    @BindView(R.id.file_attached_view)
    public LinearLayout fileAttached;
    /**
     * Set by newInstance and not saved in the arguments; a sheet recreated by the framework takes
     * it from its host activity in onAttach.
     */
    private PunchInOutBottomSheetListener punchInOutBottomSheetListener;
    private String label;
    private String title;
    /**
     * These defaults apply only when there are no arguments, since onCreateView overwrites them.
     * showComment also selects the action: true means checkOut with a comment, false means
     * checkIn.
     */
    private boolean showComment = false;
    private boolean showLabel = true;
    private String actionName;
    /**
     * Request codes are shared by startActivityForResult, onActivityResult and the operation
     * field. They stay below 65536 because fragment request codes must fit in the lower 16 bits.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1001;
    private static final int REQUEST_CODE_CAMERA_IMAGE = 1002;
    private static final int REQUEST_PERMISSION_CAMERA = 1003;
    /**
     * Uri of the attached image; null when nothing is attached or after the attachment is removed.
     */
    private Uri filePath;
    private boolean showFileAttachment = false;
    /**
     * Holds whichever of the two image request codes the user chose in the popup; it stays 0 until
     * then, and showOperation ignores 0.
     */
    private int operation;
    /**
     * Path resolved from filePath in onActivityResult and passed to checkOut together with the
     * Uri.
     */
    private String currentPhotoPath = null;
    /**
     * Set when the rationale dialog sends the user to app settings, so onResume retries once on
     * return.
     */
    private boolean sentToSettings = false;

    /**
     * The listener goes straight into a field because it cannot be put in a Bundle; the other
     * options travel in the arguments so they survive recreation.
     */
    public static PunchInOutBottomSheetDialogFragment newInstance(String label, String title, boolean showComment, boolean showLabel, String actionName, boolean showFileAttachment, PunchInOutBottomSheetListener punchInOutBottomSheetListener) {
        PunchInOutBottomSheetDialogFragment fragment = new PunchInOutBottomSheetDialogFragment();
        fragment.punchInOutBottomSheetListener = punchInOutBottomSheetListener;
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        bundle.putString("title", title);
        bundle.putBoolean("showComment", showComment);
        bundle.putBoolean("showLabel", showLabel);
        bundle.putString("actionName", actionName);
        bundle.putBoolean("showFileAttachment", showFileAttachment);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onAttach(Context hostContext) {
        super.onAttach(hostContext);
        // A sheet the system re-created has no listener of its own; the host activity that shows it
        // is told.
        if (punchInOutBottomSheetListener == null && getActivity() instanceof PunchInOutBottomSheetListener) {
            punchInOutBottomSheetListener = (PunchInOutBottomSheetListener) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_punch_in_out_comment_section, container, false);
        // Binding must come first, because the code below writes to the bound views.
        ButterKnife.bind(this, view);
        Injector.getComponent().inject(this);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Once shown, the sheet is set to fully expanded instead of opening at its collapsed
            // height.
            dialog.setOnShowListener(dialog1 -> {
                BottomSheetDialog d = (BottomSheetDialog) dialog1;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            });
        }
        if (getArguments()!= null) {
            label = getArguments().getString("label");
            title = getArguments().getString("title");
            actionName = getArguments().getString("actionName");
            showComment = getArguments().getBoolean("showComment");
            showLabel = getArguments().getBoolean("showLabel");
            showFileAttachment = getArguments().getBoolean("showFileAttachment");
        }

        // An empty label keeps the layout's own text, but the view is still shown.
        if (showLabel) {
            if (Utils.isNotEmpty(label)) {
                labelView.setText(label);
            }
            labelView.setVisibility(View.VISIBLE);
        } else {
            labelView.setVisibility(View.GONE);
        }
        titleView.setText(title);
        // Without a comment the sheet is in check-in mode, so both comment views are hidden;
        // otherwise focus moves to the input.
        if (!showComment) {
            addCommentView.setVisibility(View.GONE);
            commentEditView.setVisibility(View.GONE);
        } else {
            commentEditView.requestFocus();
        }
        // The button falls back to the title when no action name is given; for example, a title of
        // "Check out" with a null actionName labels the button "Check out".
        if (Utils.isNotEmpty(actionName)) {
            sendCommentView.setText(actionName);
        } else {
            sendCommentView.setText(title);
        }

        // The attached-file row stays hidden until onActivityResult accepts an image.
        attachmentLayout.setVisibility(View.GONE);

        if (showFileAttachment) {
            addAttachmentLayout.setVisibility(View.VISIBLE);
        } else {
            addAttachmentLayout.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * On API 23 and above, all three permissions are checked even when the gallery was chosen, and
     * the operation starts only when none is missing. If the system says a rationale should be
     * shown, the rationale dialog appears instead of a request. Otherwise the system prompt is
     * shown and onRequestPermissionsResult continues. Below 23 the operation starts at once.
     */
    private void getCameraPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            FragmentActivity activity = getActivity();
            // Returns without acting when Utils.isActivityRunning reports false for the host.
            if (!Utils.isActivityRunning(activity)) {
                return;
            }

            String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

            String[] permissionNotGranted = PermissionsExtesionsKt.requiredPermissions(activity, permission);

            // An empty result is treated as all granted.
            if (permissionNotGranted.length == 0) {
                showOperation();
            } else if (PermissionsExtesionsKt.shouldShowRational(activity, permissionNotGranted)) {
                String message = getString(R.string.permission_generic);
                if (Utils.isActivityRunning(activity)) {
                    PermissionsExtesionsKt.showRationalDialog(activity, getString(R.string.grant_permission), message, getString(R.string.grant),
                            getString(R.string.cancel), dialog -> {
                                // The Settings button opens the app settings; onResume checks again.
                                if (!dialog) sentToSettings = true;
                                // The toast repeats the rationale message whichever button was
                                // pressed.
                                AlerterExtensionsKt.showShortToast(context, message);
                            });
                }
            } else {
                // Requesting from the fragment rather than the activity routes the answer to this
                // fragment's onRequestPermissionsResult.
                requestPermissions(permission, REQUEST_PERMISSION_CAMERA);
            }

        } else {
            showOperation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA: {
                // Re-checks the permissions instead of reading grantResults; the pending operation
                // runs only if all are now granted. A permanent denial is not requested again.
                FragmentActivity activity = getActivity();
                String[] needed = activity == null ? null : PermissionsExtesionsKt.requiredPermissions(activity, permissions);
                // Re-entering getCameraPermission starts the operation when needed is empty, or
                // otherwise shows the rationale dialog because shouldShowRational was true.
                if (needed != null && (needed.length == 0 || PermissionsExtesionsKt.shouldShowRational(activity, needed))) {
                    getCameraPermission();
                }
            }
        }
    }

    /**
     * Dispatches on the source recorded by the popup menu; any other value, such as the initial 0,
     * does nothing.
     */
    private void showOperation() {
        if (REQUEST_CODE_CAMERA_IMAGE == operation) {
            openCameraView();
        } else if (REQUEST_CODE_PICK_IMAGE == operation) {
            openGalleryView();
        }
    }

    /**
     * Disables the action, attachment, comment, close and delete controls and shows an uploading
     * label on the action button.
     */
    public void showUploadingButton() {
        sendCommentView.setText("Uploading...");
        sendCommentView.setEnabled(false);
        addAttachmentLayout.setEnabled(false);
        commentEditView.setEnabled(false);
        closeIcon.setEnabled(false);
        deleteIcon.setEnabled(false);
    }

    @OnClick(R.id.send_comment_view)
    public void sendComment() {
        // In comment mode the sheet stays open after checkOut; in check-in mode it closes straight
        // after checkIn.
        if (showComment) {
            String comment = commentEditView.getText().toString().trim();
            // Both attachment values are null when nothing was attached or the attachment was
            // removed.
            punchInOutBottomSheetListener.checkOut(comment, currentPhotoPath, filePath);
        } else {
            punchInOutBottomSheetListener.checkIn();
            dismiss();
        }
    }

    public void openCameraView() {
        // Starts CameraActivity; its result comes back to onActivityResult under
        // REQUEST_CODE_CAMERA_IMAGE.
        Intent camera = new Intent(context, CameraActivity.class);
        startActivityForResult(camera, REQUEST_CODE_CAMERA_IMAGE);
    }

    public void openGalleryView() {
        Intent photoIntent = new Intent();
        photoIntent.setType("image/*");
        // Opens a document picker limited to images, wrapped in a chooser; the picked Uri arrives
        // as data.getData().
        photoIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        startActivityForResult(Intent.createChooser(photoIntent, "Select Picture"), REQUEST_CODE_PICK_IMAGE);
    }

    @OnClick(R.id.file_attached_view)
    public void removeAttachedFile() {
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
            builder
                    .setMessage("Do you want to delete the Attachment?")
                    .setTitle("Delete Follow Up")
                    .setPositiveButton(R.string.delete, (dialog, id) -> {
                        if (Utils.isActivityRunning(activity)) {
                            dialog.dismiss();
                        }
                        filePath = null;
                        currentPhotoPath = null;

                        attachmentLayout.setVisibility(View.GONE);
                        addAttachmentLayout.setVisibility(View.VISIBLE);
                    })
                    .setNegativeButton(R.string.cancel, (dialog, id) -> {
                        if (Utils.isActivityRunning(activity)) {
                            dialog.dismiss();
                        }
                    });

            AlertDialog alertDialog = builder.create();
            if (Utils.isActivityRunning(activity)) {
                alertDialog.show();
            }
        }
    }

    @OnClick(R.id.tap_outside_view)
    public void closeScreen() {
        dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick ends silently, without the failure toast.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        try {
            // Missing result data also returns without a toast.
            if (data == null) {
                return;
            }

            // The gallery result carries the Uri in getData, and the camera result carries it in
            // the "data" extra. An unknown request code clears filePath, which leads to the
            // failure toast below.
            if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                filePath = data.getData();
            } else if (requestCode == REQUEST_CODE_CAMERA_IMAGE) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    filePath = extras.getParcelable("data");
                } else {
                    filePath = null;
                }
            } else {
                filePath = null;
            }
            currentPhotoPath = Utils.getActualPath(context, filePath);
            // Only a non-null filePath shows the attached row and returns early; every other
            // outcome, including a caught exception, falls through to the failure toast.
            if (filePath != null) {
                String imageName = Utils.getFileName(context, filePath);
                fileNameView.setText(imageName);
                fileAttached.setVisibility(View.VISIBLE);

                attachmentLayout.setVisibility(View.VISIBLE);
                addAttachmentLayout.setVisibility(View.GONE);

                Analytics.logEvent("MeetingAttachment");
                return;
            }
        } catch (Exception e) {
            Analytics.logException(e);
        }
        AlerterExtensionsKt.showShortToast(context, "Sorry, Failed to load Image");

    }

    @OnClick(R.id.add_attachment_layout)
    public void handleAttachment() {
        showPopMenu(addAttachmentLayout);
    }

    /**
     * Reads PopupMenu's private mPopup field by reflection and calls setForceShowIcon(true) on it.
     * If the field is absent, the loop ends without a match, and if the method is missing the
     * exception is caught; in both cases the menu still opens.
     */
    private void showPopMenu(View attachmentView) {
        // The theme wrapper applies the popup style to the menu.
        Context wrapper = new ContextThemeWrapper(context, R.style.MyPopupStyle);
        PopupMenu popup = new PopupMenu(wrapper, attachmentView);
        // Force the popup to show menu icons through the internal helper.
        try {
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popup.getMenuInflater().inflate(R.menu.menu_file_attachment, popup.getMenu());
        // Both items record the source and then go through the permission check. Returning false
        // leaves the click unconsumed.
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.add_camera_pic: {
                    operation = REQUEST_CODE_CAMERA_IMAGE;
                    getCameraPermission();
                    break;
                }
                case R.id.add_gallery_pic: {
                    operation = REQUEST_CODE_PICK_IMAGE;
                    getCameraPermission();
                    break;
                }
            }
            return false;
        });
        popup.show();
    }
    /**
     * On return from app settings, the pending operation starts only if all three permissions are
     * now granted. The flag is cleared either way, so the check runs once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (sentToSettings) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                showOperation();
            }
            sentToSettings = false;
        }
    }

    /**
     * Host callbacks: checkOut receives the trimmed comment, the resolved file path and the image
     * Uri, while checkIn receives nothing.
     */
    public interface PunchInOutBottomSheetListener {
        void checkOut(String comment, String filePath, Uri attachment);

        void checkIn();
    }
}
