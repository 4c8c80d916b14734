// Stand-in for the Zoho Desk portal SDK's new-ticket screen (vendor repository; not served), a DeskBaseReplyActivity:
// subject, the fields ZohoDeskPortalSDK.preFillTicketFields gave, the description editor and the attachments. Picked
// files are "uploaded" into the SDK's attachment folder; Send stores the ticket in the in-memory
// DeskPortalSDKDatabase, where DeskHomeActivity lists it. With EXTRA_TICKET_ID it edits that ticket's description.
package com.zoho.deskportalsdk.android.activity;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.desk.richtexteditorjava.ZDRichTextEditor;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.localdata.DeskPortalSDKDatabase;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.PreFillTicketFiled;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DeskNewTicketActivity extends DeskBaseReplyActivity {
    public static final String EXTRA_TICKET_ID = "deskTicketId";

    private EditText subject;
    private final Map<String, EditText> fieldInputs = new LinkedHashMap<>();
    private String ticketId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = DeskUtil.dpToPx(this, 16);

        ConstraintLayout root = new ConstraintLayout(this);
        root.setId(R.id.desk_sdk_reply_layout);

        LinearLayout form = new LinearLayout(this);
        form.setId(View.generateViewId());
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(padding, padding, padding, 0);
        subject = new EditText(this);
        subject.setHint("Subject");
        form.addView(subject);
        for (PreFillTicketFiled field : ZohoDeskPortalSDK.getInstance((Application) getApplicationContext()).getPreFillTicketFields()) {
            EditText input = new EditText(this);
            input.setHint(field.getFieldApiName());
            input.setText(field.getValue());
            input.setEnabled(field.isEditable());
            fieldInputs.put(field.getFieldApiName(), input);
            form.addView(input);
        }
        ZDRichTextEditor editor = new ZDRichTextEditor(this);
        editor.setHint("Description");
        editor.setMinLines(5);
        form.addView(editor);
        attachment_bar = new TextView(this);
        form.addView(attachment_bar);

        ConstraintLayout.LayoutParams formParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        formParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        formParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        formParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(form, formParams);

        attchment_scroller = new ScrollView(this);
        attchment_scroller.setId(R.id.deskTicketAttachmentScrollLayout);
        attchment_scroller.setPadding(padding, 0, padding, padding);
        LinearLayout attachments = new LinearLayout(this);
        attachments.setId(R.id.deskTicketAttachmentLayout);
        attachments.setOrientation(LinearLayout.VERTICAL);
        attchment_scroller.addView(attachments);
        ConstraintLayout.LayoutParams scrollParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollParams.topToBottom = form.getId();
        scrollParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        scrollParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(attchment_scroller, scrollParams);

        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = null;
        if (getSupportActionBar() == null) {
            toolbar = new Toolbar(this);
            screen.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        screen.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(screen);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        getSupportActionBar().setTitle("New Ticket");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setWebView(editor);
        attachment_bar.setText(getString(R.string.DeskPortal_Label_form_attachments, 0));

        ticketId = getIntent().getStringExtra(EXTRA_TICKET_ID);
        DeskPortalSDKDatabase.Ticket ticket = ticketId == null ? null
                : DeskPortalSDKDatabase.getInMemoryDatabase(this).getTicket(ticketId);
        if (ticket != null) {
            isEdit = true;
            subject.setText(ticket.subject);
            subject.setEnabled(false);
            loadThread(new DeskTicketThreadResponse(ticket.description, ticket.email, ticket.createdTime),
                    DeskUtil.getInstance(this), 1);
        }
        if (savedInstanceState != null && savedInstanceState.getSerializable("attachmentList") != null) {
            saveFromInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("typedContent", mTypedContent);
        outState.putSerializable("attachmentList", attachmentList);
        if (camUri != null) {
            outState.putString("camUri", camUri.toString());
        }
    }

    @Override
    public void onBackPressed() {
        if (!isSendPressed && (!TextUtils.isEmpty(subject.getText()) || !TextUtils.isEmpty(mTypedContent)) && !isEdit) {
            showDialogOnBackPress(ZDeskEvents.ScreenName.ADD_TICKET, ZDeskEvents.SourceOfTheEvent.BACK_PRESS,
                    ZDeskEvents.ActionName.DISCARD_TICKET);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void sendTicket(MenuItem item) {
        if (TextUtils.isEmpty(subject.getText().toString().trim())) {
            subject.setError("Required");
            return;
        }
        checkAndHideKeyboard();
        isSendPressed = true;
        invalidateOptionsMenu();
        if (isEdit) {
            edit(mTypedContent);
        } else {
            add(mTypedContent, isDraft);
        }
    }

    @Override
    public void add(String content, boolean draft) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, EditText> input : fieldInputs.entrySet()) {
            fields.put(input.getKey(), input.getValue().getText().toString());
        }
        List<DeskAttachment> uploaded = new ArrayList<>();
        for (DeskAttachment attachment : attachmentList.values()) {
            uploaded.add(attachment);
        }
        for (DeskAttachment attachment : attachmentListTobeUploaded.values()) {
            if (attachment.getId() != null) {
                uploaded.add(attachment);
            }
        }
        DeskPortalSDKDatabase.Ticket ticket = DeskPortalSDKDatabase.getInMemoryDatabase(this).addTicket(
                DeskFileHandler.getInstance(this).getUserEmail(), subject.getText().toString().trim(),
                content, fields, uploaded);
        Toast.makeText(this, "Ticket #" + ticket.id + " created", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void edit(String content) {
        DeskPortalSDKDatabase.getInMemoryDatabase(this).updateDescription(ticketId, content);
        finish();
    }

    /** Copies the picked file into the SDK's attachment folder under a new id, off the main thread. */
    @Override
    public void uploadAttachments(final String fileType, final String fileName, final Uri fileData,
                                  final View attachViewLayout, final int tobeUploadAttachmentIndex) {
        new Thread(() -> {
            String id = UUID.randomUUID().toString();
            boolean stored = false;
            long size = 0;
            try (InputStream in = getContentResolver().openInputStream(fileData)) {
                DeskFileHandler fileHandler = DeskFileHandler.getInstance(this);
                stored = in != null && fileHandler.writeFile(fileHandler.getAttachmentFileName(id, fileName), in);
                size = new java.io.File(fileHandler.getAttachmentPath(id, fileName)).length();
            } catch (Exception e) {
                DeskUtil.checkAndLogMessage(e.getMessage());
            }
            final boolean done = stored;
            final long storedSize = size;
            runOnUiThread(() -> {
                attachViewLayout.findViewById(R.id.desk_sdk_upload_progress).setVisibility(View.GONE);
                DeskAttachment attachment = attachmentListTobeUploaded.get(tobeUploadAttachmentIndex);
                if (attachment == null) {
                    return;
                }
                if (done) {
                    attachment.setId(id);
                    attachment.setSize(String.valueOf(storedSize));
                } else {
                    attachmentListTobeUploaded.remove(tobeUploadAttachmentIndex);
                    attachmentCount--;
                    if (attachViewLayout.getParent() != null) {
                        ((ViewGroup) attachViewLayout.getParent()).removeView(attachViewLayout);
                    }
                    attachment_bar.setText(getString(R.string.DeskPortal_Label_form_attachments,
                            attachmentListTobeUploaded.size() + attachmentList.size()));
                    Toast.makeText(this, R.string.DeskPortal_Errormsg_upload_attachment_general, Toast.LENGTH_LONG).show();
                }
            });
        }).start();
    }
}
