/*
 * Base screen for writing a reply or editing one, built around a rich text editor and a plain
 * comment box. It keeps the typed content in mTypedContent and tracks attachments in two maps
 * keyed by row index: attachmentList for ones already on the server and attachmentListTobeUploaded
 * for files picked on the device. Files come from the file chooser, handed to the base class task,
 * or from the camera, and pass through checkAndAddAttachments. That method adds a row, resizes the
 * scroller and calls the subclass's uploadAttachments. The editor's reply callback runs add or
 * edit on the UI thread. Callers must set webView, attachment_bar and attchment_scroller before
 * these methods run.
 */
package com.zoho.deskportalsdk.android.activity;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.desk.richtexteditorjava.ZDEditorUtils;
import com.zoho.desk.richtexteditorjava.ZDRichTextEditor;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskLocalAttachment;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class DeskBaseReplyActivity extends DeskBaseActivity {

    /**
     * Server-side attachments keyed by row position. loadAttachment fills keys 0 to n-1, and the
     * remove dialogs delete entries by the Integer tag held on each row.
     */
    public HashMap<Integer, DeskAttachment> attachmentList = new HashMap<>();
    /**
     * Local files queued for upload, keyed by tobeUploadAttachmentIndex at the time each one was
     * accepted. Each value holds only the file name.
     */
    public HashMap<Integer, DeskAttachment> attachmentListTobeUploaded = new HashMap<>();
    /**
     * Goes up by one for each accepted local file and down by one only when a queued file is
     * removed. Removing a server attachment leaves it unchanged.
     */
    public int attachmentCount = 0;
    /**
     * When true, onCreateOptionsMenu hides the send and attach items, so set it before the menu is
     * rebuilt.
     */
    public boolean isSendPressed = false;
    public TextView attachment_bar;
    public ScrollView attchment_scroller;
    private ZDRichTextEditor webView;
    private EditText commentBox;
    /**
     * Starts true so the first onResume with a visible editor requests focus exactly once; after
     * that it stays false.
     */
    private boolean isWebFocussed = true;

    /**
     * Holds the latest editor text from onContentChanged, or the content that loadThread builds
     * before pushing it into the editor.
     */
    public String mTypedContent = "";
    /**
     * Set to attachmentList.size() after loadAttachment, so keys for new local files start after
     * the server keys. For example, with 3 server attachments (keys 0 to 2) the first local file
     * gets key 3.
     */
    public int uploadAttachmentIndex = 0;
    /**
     * Incremented only after uploadAttachments is called, so each accepted file and its upload
     * share one unique key.
     */
    private int tobeUploadAttachmentIndex = 0;
    /**
     * isEdit decides whether the reply callback calls edit or add. isDraft is the flag passed to
     * add.
     */
    public boolean isEdit = false;
    public boolean isDraft = false;

    /**
     * Points to the MediaStore row that the camera writes into. saveFromInstanceState restores it
     * from its string form.
     */
    public Uri camUri;


    /**
     * Registers both editor listeners. Without this, content changes, reply requests and the
     * page-finished focus step never reach this activity.
     */
    public void setWebView(ZDRichTextEditor webView) {
        this.webView = webView;
        this.webView.setOnEditListener(webViewListener);
        this.webView.setOnPagefinishedListener(onPageFinishedListener);
    }

    /**
     * While the comment box has focus the attachment scroller is hidden, and it shows again when
     * focus leaves. A click hides both the scroller and the attachment count bar.
     */
    public void setCommentBox(EditText commentBox) {
        this.commentBox = commentBox;
        this.commentBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    attchment_scroller.setVisibility(View.GONE);
                }else{
                    attchment_scroller.setVisibility(View.VISIBLE);
                }
            }
        });
        this.commentBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attchment_scroller.setVisibility(View.GONE);
                attachment_bar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only onContentChanged and reply do anything. The other callbacks are left empty.
     */
    public ZDEditorUtils.EditorListener webViewListener = new ZDEditorUtils.EditorListener() {
        @Override
        public void validateThreadContent(String valid) {

        }

        @Override
        public void onContentChanged(String mThread) {
            mTypedContent = mThread;
        }

        @Override
        public void atMentioned(String name) {

        }

        @Override
        public void saveDraft(String content) {

        }

        @Override
        public void editDraft(String content) {

        }

        // Wraps the call in runOnUiThread so that add or edit runs on the main thread. The draft
        // argument is not consulted: add gets the isDraft field instead.
        @Override
        public void reply(final String content, boolean draft) {
            Runnable r = () -> {
                if (isEdit) {
                    edit(content);
                } else {
                    add(content, isDraft);
                }
            };
            runOnUiThread(r);
        }

        @Override
        public void onEnterKey() {

        }
    };

    /**
     * Once the editor page has loaded, puts focus into the content on the UI thread and then calls
     * the onWebPageFinished hook.
     */
    private ZDEditorUtils.OnPageFinishedListener onPageFinishedListener = new ZDEditorUtils.OnPageFinishedListener() {
        @Override
        public void onPageFinished() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.setFocusToContent();
                    onWebPageFinished();
                }
            });

        }
    };

    public abstract void add(String content, boolean draft);

    public abstract void edit(String content);

    /**
     * Fills the editor from an existing thread. replyType 1 uses the content unquoted. Any other
     * replyType wraps the content in a blockquote, and a null content then becomes an empty
     * string. For example, with replyType 2 and content "Hi", the result is the plain quote
     * prefix, then "Hi", then "</blockquote>".
     */
    public void loadThread(DeskTicketThreadResponse ticketThreadResponse, DeskUtil deskUtil, int replyType) {
        // Only non-null content that is blank after trimming clears the editor. Null content falls
        // through to the else branch.
        if ((ticketThreadResponse.getContent() != null && TextUtils.isEmpty(ticketThreadResponse.getContent().trim()))) {
            webView.setThreadContent("", true);
        } else {
            mTypedContent = ticketThreadResponse.getContent();

            // With replyType 1, mTypedContent keeps the raw content as it is, including null.
            if (replyType != 1) {
                String quoteTag = "<br /><br /><blockquote style=\"border-left: 1px dotted rgb(229, 229, 229); margin-left: 5px; padding-left: 5px\">";
                // Both date and quotedDate hold getFromEmail(). The header line is added only when
                // that value is non-null and replyType is 0.
                String date = ticketThreadResponse.getFromEmail();
                if (date != null) {
                    String quotedDate = ticketThreadResponse.getFromEmail();
                    if (replyType == 0 && quotedDate != null) {
                        // The header is built from the created time, formatted through the
                        // display-time helpers, followed by the getFromEmail() value, all joined
                        // with non-breaking spaces.
                        quoteTag = "<br /><br /><blockquote style=\"border-left: 1px dotted rgb(229, 229, 229); margin-left: 5px; padding-left: 5px\"><br />----&nbsp On &nbsp" + deskUtil.getFullDisplayDate(deskUtil.getDisplayTime(ticketThreadResponse.getCreatedTime())) + "&nbsp" + quotedDate + "&nbsp wrote &nbsp----<br /><br />";
                    }

                }

                mTypedContent = quoteTag + (ticketThreadResponse.getContent() != null ? ticketThreadResponse.getContent() : "") + "</blockquote>";
            }
            webView.setThreadContent(mTypedContent, true);
        }
    }

    public abstract void sendTicket(MenuItem item);

    /**
     * Home returns true straight away. The attach, send and camera items hand off to their
     * methods, and then the result of the superclass call is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        if (menuId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (menuId == R.id.desk_ticket_attach_newfiles) {
            openFileChooser(item);
        } else if (menuId == R.id.desk_send_newticket) {
            sendTicket(item);
        } else if (menuId == R.id.open_camera) {
            openCamera(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStoragePermissionSuccess() {
        super.onStoragePermissionSuccess();
        // Opens a chooser for any openable content type, with several files allowed in one pick.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // 101: file chooser request
        startActivityForResult(intent, 101);
    }

    /**
     * Inflates the compose menu. Once isSendPressed is true, the send and attach items are hidden
     * so they cannot be used again.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.desk_newticket_menu, menu);
        MenuItem sendButton = menu.findItem(R.id.desk_send_newticket);
        MenuItem attachButton = menu.findItem(R.id.attach);
        if (isSendPressed) {
            sendButton.setVisible(false);
            attachButton.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Rebuilds the rows from server attachment data. It first removes all existing rows, then
     * inflates one row per item and records it in attachmentList under its list position. The map
     * is not cleared here, so any old keys from 0 to n-1 are overwritten.
     */
    public void loadAttachment(List<DeskAttachmentResponse> attachments) {
        final LinearLayout attachmentWrapper = findViewById(R.id.deskTicketAttachmentLayout);
        attachmentWrapper.removeAllViews();
        if (attachments.size() > 0) {
            LayoutInflater creator = LayoutInflater.from(this);
            for (int i = 0; i < attachments.size(); i++) {
                DeskAttachmentResponse attachment = attachments.get(i);
                final View attachViewLayout = creator.inflate(R.layout.desk_conversation_attachment_layout, attachmentWrapper, false);
                attachmentWrapper.addView(attachViewLayout);

                ScrollView attachmentScroller = findViewById(R.id.deskTicketAttachmentScrollLayout);
                ConstraintLayout.LayoutParams scrollParams =
                        (ConstraintLayout.LayoutParams) attachmentScroller.getLayoutParams();
                // The scroller height is recomputed on every pass, at 60dp per row with a cap of 4
                // rows. For example, 2 rows give 120dp, while 6 rows give 240dp and the rest
                // scroll.
                int attachCount = attachmentWrapper.getChildCount();
                int maxHeight = DeskUtil.dpToPx(this, 60);
                if (attachCount > 3) {
                    attachCount = 4;
                }
                int maxViewHeight = maxHeight * attachCount;
                scrollParams.height = maxViewHeight;
                attachmentScroller.setLayoutParams(scrollParams);
                TextView attachmentName = attachViewLayout.findViewById(R.id.desk_Sdk_attachment_name);
                ImageView fileIcon = attachViewLayout.findViewById(R.id.desk_sdk_file_icon);
                TextView fileSize = attachViewLayout.findViewById(R.id.desk_sdk_file_size);
                final ImageView removeFile = attachViewLayout.findViewById(R.id.desk_sdk_remove_file);
                // The tag is the boxed Integer position. Because it is an Integer,
                // HashMap.remove(Object) in the dialog matches the same key.
                removeFile.setTag(i);
                final int index = i;
                attachmentName.setText(attachment.getName());
                fileIcon.setImageResource(DeskUtil.getAttachmentResource(attachment.getName()));
                fileSize.setText(DeskUtil.readableFileSize(attachment.getSize()));

                DeskAttachment currentAttachmentItem = new DeskAttachment();
                currentAttachmentItem.setId(attachment.getId());
                currentAttachmentItem.setName(attachment.getName());
                currentAttachmentItem.setSize(String.valueOf(attachment.getSize()));
                attachmentList.put(index, currentAttachmentItem);

                removeFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DeskBaseReplyActivity.this);
                        if(DeskUtil.isDarkTheme(DeskBaseReplyActivity.this)) {
                            builder = new AlertDialog.Builder(DeskBaseReplyActivity.this, R.style.desk_AlertDialog_Dark);
                        }

                        builder.setMessage(R.string.DeskPortal_Label_delete_attachment_alert_msg);
                        builder.setCancelable(false)
                                .setNegativeButton(getResources()
                                                .getString(R.string.DeskPortal_Options_cancel),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                            }
                                        })
                                .setPositiveButton(getResources()
                                                .getString(R.string.DeskPortal_Options_ok),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Only attachmentList is touched here. The row view
                                                // is removed, and the scroller is hidden once no
                                                // rows are left.
                                                attachmentList.remove(v.getTag());
                                                attachmentWrapper.removeView(attachViewLayout);
                                                if (attachmentWrapper.getChildCount() <= 0) {
                                                    findViewById(R.id.deskTicketAttachmentScrollLayout)
                                                            .setVisibility(View.GONE);
                                                }
                                                // With 1 to 4 rows left, the height is set to the
                                                // count times the first row's measured height plus
                                                // its top and bottom margins. For example, rows of
                                                // 180px with 8px margins and 2 rows left give 2 ×
                                                // 196 = 392px. With more than 4 rows, the height
                                                // stays as it was.
                                                if (attachmentWrapper.getChildCount() <= 4 && attachmentWrapper.getChildCount() >= 1) {
                                                    ScrollView attachmentScroller = findViewById(R.id.deskTicketAttachmentScrollLayout);
                                                    ConstraintLayout.LayoutParams scrollParams =
                                                            (ConstraintLayout.LayoutParams) attachmentScroller.getLayoutParams();
                                                    LinearLayout.LayoutParams viewLayout =
                                                            (LinearLayout.LayoutParams) attachmentWrapper.getChildAt(0).getLayoutParams();
                                                    scrollParams.width = attachmentScroller.getWidth();
                                                    int attachCount = attachmentWrapper.getChildCount();
                                                    int maxViewHeight = (attachmentWrapper.getChildAt(0).getHeight() * attachCount) + (viewLayout.topMargin * attachCount) + (viewLayout.bottomMargin * attachCount);
                                                    scrollParams.height = maxViewHeight;
                                                    attachmentScroller.setLayoutParams(scrollParams);
                                                }
                                                // The label counts both queued and server
                                                // attachments.
                                                attachment_bar.setText(getString(R.string.DeskPortal_Label_form_attachments, attachmentListTobeUploaded.size() + attachmentList.size()));
                                            }
                                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                });

            }
        }
        // Both indexes start after the server keys, so local keys added later do not overwrite
        // them.
        uploadAttachmentIndex = attachmentList.size();
        tobeUploadAttachmentIndex = attachmentList.size();
        // Unlike the remove dialogs, this label counts only attachmentList.
        attachment_bar.setText(getString(R.string.DeskPortal_Label_form_attachments, attachmentList.size()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests focus only when the editor is visible, and only on the first resume, as guarded
        // by isWebFocussed.
        if (this.webView.getVisibility() == View.VISIBLE) {
            if (isWebFocussed) {
                isWebFocussed = false;
                setFocus();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101: file chooser result, 102: camera capture result
        if (requestCode == 101 && data != null) {
            new DeskBaseActivity.GetAttachmentDataTask(this, data, null).execute();
        } else if (requestCode == 102 && camUri != null && resultCode == RESULT_OK) {
            // A null result from reading the captured file shows the general upload error toast
            // instead of adding a row.
            DeskLocalAttachment camAttachment = DeskUtil.getInstance(getApplicationContext()).getFileDataFrmFileCam(camUri);
            if (camAttachment != null) {
                checkAndAddAttachments(camAttachment);
            } else {
                Toast.makeText(this,
                        getResources()
                                .getString(R.string.DeskPortal_Errormsg_upload_attachment_general),
                        Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    @Override
    public void checkAndAddAttachments(final DeskLocalAttachment attachment) {
        super.checkAndAddAttachments(attachment);
        double size = (double) attachment.getSize() / 1000000.0;
        if (size < 20) {
            final LinearLayout attachmentWrapper = findViewById(R.id.deskTicketAttachmentLayout);
            final View attachViewLayout = getLayoutInflater().inflate(R.layout.desk_conversation_attachment_layout, attachmentWrapper, false);
            final TextView attachmentName = attachViewLayout.findViewById(R.id.desk_Sdk_attachment_name);
            final ImageView fileIcon = attachViewLayout.findViewById(R.id.desk_sdk_file_icon);
            final TextView fileSize = attachViewLayout.findViewById(R.id.desk_sdk_file_size);
            final ProgressBar progressBar = attachViewLayout.findViewById(R.id.desk_sdk_upload_progress);
            // The progress bar starts visible for the upload about to begin.
            progressBar.setVisibility(View.VISIBLE);
            final ImageView removeFile = attachViewLayout.findViewById(R.id.desk_sdk_remove_file);

            fileIcon.setImageResource(DeskUtil.getAttachmentResource(attachment.getName()));
            attachmentName.setText(attachment.getName());
            fileSize.setText(DeskUtil.readableFileSize(attachment.getSize()));

            // The key is stored on the row view itself, not on the remove icon. The dialog reads
            // it back from the row to find the map entry.
            attachViewLayout.setTag(tobeUploadAttachmentIndex);
            removeFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DeskBaseReplyActivity.this);
                    if(DeskUtil.isDarkTheme(DeskBaseReplyActivity.this)) {
                        builder = new AlertDialog.Builder(DeskBaseReplyActivity.this, R.style.desk_AlertDialog_Dark);
                    }
                    builder.setMessage(R.string.DeskPortal_Label_delete_attachment_alert_msg);
                    builder.setCancelable(false)
                            .setNegativeButton(getResources()
                                            .getString(R.string.DeskPortal_Options_cancel),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    })
                            .setPositiveButton(getResources()
                                            .getString(R.string.DeskPortal_Options_ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // If the key is found in attachmentList, it is removed
                                            // there. Otherwise it is removed from the queued map
                                            // and attachmentCount is decremented.
                                            if (attachmentList.get(attachViewLayout.getTag()) != null) {
                                                attachmentList.remove(attachViewLayout.getTag());
                                            } else {
                                                attachmentListTobeUploaded.remove(attachViewLayout.getTag());
                                                attachmentCount--;
                                            }
                                            attachmentWrapper.removeView(attachViewLayout);
                                            if (attachmentWrapper.getChildCount() <= 0) {
                                                findViewById(R.id.deskTicketAttachmentScrollLayout)
                                                        .setVisibility(View.GONE);
                                            }
                                            // Same resize rule as in loadAttachment: with 1 to 4
                                            // rows left, the height is the count times the first
                                            // row's height plus its margins.
                                            if (attachmentWrapper.getChildCount() <= 4 && attachmentWrapper.getChildCount() >= 1) {
                                                ScrollView attachmentScroller = findViewById(R.id.deskTicketAttachmentScrollLayout);
                                                ConstraintLayout.LayoutParams scrollParams =
                                                        (ConstraintLayout.LayoutParams) attachmentScroller.getLayoutParams();
                                                LinearLayout.LayoutParams viewLayout =
                                                        (LinearLayout.LayoutParams) attachmentWrapper.getChildAt(0).getLayoutParams();
                                                scrollParams.width = attachmentScroller.getWidth();
                                                int attachCount = attachmentWrapper.getChildCount();
                                                int maxViewHeight = (attachmentWrapper.getChildAt(0).getHeight() * attachCount) + (viewLayout.topMargin * attachCount) + (viewLayout.bottomMargin * attachCount);
                                                scrollParams.height = maxViewHeight;
                                                attachmentScroller.setLayoutParams(scrollParams);
                                            }
                                            // Refreshes the label using the combined size of both
                                            // maps after the removal.
                                            attachment_bar.setText(getString(R.string.DeskPortal_Label_form_attachments, attachmentListTobeUploaded.size() + attachmentList.size()));
                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            });

            // The counter and the queued-map entry are updated before the row is shown and before
            // the upload starts.
            attachmentCount++;
            DeskAttachment deskAttachment = new DeskAttachment();
            deskAttachment.setName(attachment.getName());
            attachmentListTobeUploaded.put(tobeUploadAttachmentIndex, deskAttachment);
            // Adds the row and resizes the scroller on the UI thread, at 60dp per row with a cap
            // of 4 rows. It also makes the scroller visible again in case a focus change had
            // hidden it.
            Runnable add_view = new Runnable() {
                @Override
                public void run() {
                    attachmentWrapper.addView(attachViewLayout);
                    int attachCount = attachmentWrapper.getChildCount();
                    if (attachCount > 3) {
                        attachCount = 4;
                    }
                    ScrollView attachmentScroller = findViewById(R.id.deskTicketAttachmentScrollLayout);
                    ConstraintLayout.LayoutParams scrollParams =
                            (ConstraintLayout.LayoutParams) attachmentScroller.getLayoutParams();
                    int maxHeight = DeskUtil.dpToPx(DeskBaseReplyActivity.this, 60);
                    int maxViewHeight = maxHeight * attachCount;
                    scrollParams.height = maxViewHeight;
                    attachmentScroller.setLayoutParams(scrollParams);
                    attachment_bar.setText(getString(R.string.DeskPortal_Label_form_attachments, attachmentListTobeUploaded.size() + attachmentList.size()));
                    attchment_scroller.setVisibility(View.VISIBLE);
                }
            };
            runOnUiThread(add_view);
            // The subclass gets the file's type, name, Uri, its row view and its key. The key is
            // the current index, before the increment below.
            uploadAttachments(attachment.getMimeType(), attachment.getName(), attachment.getDataUri(), attachViewLayout, tobeUploadAttachmentIndex);
            tobeUploadAttachmentIndex++;
        } else {
            // An oversized file only produces a toast on the UI thread. No row, map entry or
            // counter change is made.
            Runnable sizeErrorMessage = new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(DeskBaseReplyActivity.this,
                            getResources()
                                    .getString(R.string.DeskPortal_Errormsg_upload_attachment_size),
                            Toast.LENGTH_LONG).show();
                }
            };
            runOnUiThread(sizeErrorMessage);
        }

    }

    /**
     * Empty hook, called on the UI thread after the editor page loads and focus is set.
     */
    public void onWebPageFinished() {

    }

    /**
     * Implemented by subclasses to start the upload for one queued file.
     */
    public abstract void uploadAttachments(final String fileType, final String fileName, final Uri fileData, final View attachViewLayout, final int tobeUploadAttachmentIndex);

    /**
     * Restores the typed text, the camera Uri and the server attachments from the bundle. The
     * bundle must contain an "attachmentList" map, because its keySet is read straight away.
     * Queued local uploads are not restored.
     */
    public void saveFromInstanceState(Bundle savedInstanceState) {
        mTypedContent = savedInstanceState.getString("typedContent");
        attachmentList = (HashMap<Integer, DeskAttachment>) savedInstanceState.getSerializable("attachmentList");
        if (!TextUtils.isEmpty(savedInstanceState.getString("camUri"))) {
            camUri = Uri.parse(savedInstanceState.getString("camUri"));
        }
        List<DeskAttachmentResponse> listData = new ArrayList<>();
        for (Integer key : attachmentList.keySet()) {
            DeskAttachment attachment = attachmentList.get(key);
            DeskAttachmentResponse item = new DeskAttachmentResponse();
            item.setId(attachment.getId());
            item.setName(attachment.getName());
            // The size is parsed with Long.parseLong, which works because loadAttachment stored it
            // with String.valueOf on a numeric size.
            item.setSize(Long.parseLong(attachment.getSize()));
            listData.add(item);
        }
        // The map is cleared before loadAttachment refills it. Entries are re-keyed 0 to n-1 in
        // the HashMap's iteration order.
        attachmentList.clear();
        loadAttachment(listData);
    }

    /**
     * Waits 100 ms on a Handler tied to the calling thread's Looper. The soft keyboard is shown
     * only if requestFocus on the editor succeeds.
     */
    public void setFocus() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webView.requestFocus()) {
                    InputMethodManager imm = (InputMethodManager) getApplicationContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(webView, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 100);
    }

    @Override
    public void onCameraPermissionSuccess() {
        ContentValues values = new ContentValues();
        // Inserts an empty image row into MediaStore to get an output Uri. The camera app writes
        // the photo to that Uri, which onActivityResult then reads.
        camUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, camUri);
        try {
            // 102: camera capture request
            startActivityForResult(pictureIntent, 102);
        } catch (ActivityNotFoundException e) {
            // If no camera app exists, a short toast is shown. camUri stays set, but no result
            // with request code 102 comes back.
            Toast.makeText(this, R.string.DeskPortal_Errormsg_no_apps_found, Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            // A SecurityException leads to asking for camera permission again.
            requestForCamera();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hides the camera item on devices that lack the camera feature.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            menu.findItem(R.id.open_camera).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
