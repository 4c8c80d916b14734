// Stand-in for the Zoho Desk portal SDK's help screens (home, tickets, help centre, knowledge-base category; vendor
// repository; not served), opened by ZohoDeskPortalSDK.start*. Lists the user's tickets from the in-memory
// DeskPortalSDKDatabase (newest first; a tap shows the ticket and opens its attachments in the attachment pager) and
// opens DeskNewTicketActivity for a new one; a toolbar carries the title and up arrow. The knowledge base lives only
// on the vendor's portal, so its part shows the SDK's no-data message.
package com.zoho.deskportalsdk.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.localdata.DeskPortalSDKDatabase;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskErrorModel;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeskHomeActivity extends DeskBaseActivity {
    public static final String EXTRA_MODE = "deskMode";
    public static final String EXTRA_CATEGORY_ID = "deskCategoryId";
    public static final String EXTRA_TITLE = "deskTitle";
    public static final String MODE_HOME = "home";
    public static final String MODE_TICKETS = "tickets";
    public static final String MODE_HELP_CENTER = "helpCenter";
    public static final String MODE_KB_CATEGORY = "kbCategory";

    private LinearLayout ticketList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mode = getIntent().getStringExtra(EXTRA_MODE);
        if (mode == null) {
            mode = MODE_HOME;
        }
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title == null) {
            title = MODE_TICKETS.equals(mode) ? "My Tickets" : MODE_HOME.equals(mode) ? "Help" : "Help Center";
        }
        int padding = DeskUtil.dpToPx(this, 16);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(padding, padding, padding, padding);

        boolean showTickets = MODE_HOME.equals(mode) || MODE_TICKETS.equals(mode);
        boolean showKnowledgeBase = !MODE_TICKETS.equals(mode);
        if (showTickets) {
            Button newTicket = new Button(this);
            newTicket.setText("New Ticket");
            newTicket.setOnClickListener(v -> startActivity(new Intent(this, DeskNewTicketActivity.class)));
            column.addView(newTicket);
            ticketList = new LinearLayout(this);
            ticketList.setOrientation(LinearLayout.VERTICAL);
            column.addView(ticketList);
        }
        if (showKnowledgeBase) {
            mErrorLayout = buildErrorLayout();
            column.addView(mErrorLayout);
        }

        ScrollView scroller = new ScrollView(this);
        scroller.addView(column);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = null;
        if (getSupportActionBar() == null) {
            toolbar = new Toolbar(this);
            root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.addView(scroller, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (showKnowledgeBase) {
            handleError(new DeskErrorModel(103, null), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showTickets();
    }

    @Override
    public void retry() {
        showTickets();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showTickets() {
        if (ticketList == null) {
            return;
        }
        ticketList.removeAllViews();
        String email = DeskFileHandler.getInstance(this).getUserEmail();
        List<DeskPortalSDKDatabase.Ticket> tickets = DeskPortalSDKDatabase.getInMemoryDatabase(this).getTickets(email);
        if (tickets.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText(R.string.DeskPortal_Nodatamsg_general);
            ticketList.addView(empty);
            return;
        }
        DeskUtil deskUtil = DeskUtil.getInstance(this);
        int gap = DeskUtil.dpToPx(this, 8);
        for (DeskPortalSDKDatabase.Ticket ticket : tickets) {
            TextView row = new TextView(this);
            row.setPadding(0, gap, 0, gap);
            row.setText("#" + ticket.id + " " + ticket.subject + "\n" + ticket.status + " · "
                    + deskUtil.getFullDisplayDate(deskUtil.getDisplayTime(ticket.createdTime)));
            row.setOnClickListener(v -> showTicket(ticket));
            ticketList.addView(row);
        }
    }

    private void showTicket(DeskPortalSDKDatabase.Ticket ticket) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : ticket.fields.entrySet()) {
            text.append(field.getKey()).append(": ").append(field.getValue()).append("\n");
        }
        text.append("\n").append(Html.fromHtml(ticket.description == null ? "" : ticket.description));
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle("#" + ticket.id + " " + ticket.subject)
                .setMessage(text.toString().trim())
                .setPositiveButton(R.string.DeskPortal_Options_ok, null);
        if (!ticket.attachments.isEmpty()) {
            dialog.setNeutralButton(getString(R.string.DeskPortal_Label_form_attachments, ticket.attachments.size()),
                    (d, which) -> openAttachments(ticket));
        }
        dialog.show();
    }

    private void openAttachments(DeskPortalSDKDatabase.Ticket ticket) {
        ArrayList<DeskAttachmentResponse> list = new ArrayList<>();
        for (DeskAttachment attachment : ticket.attachments) {
            DeskAttachmentResponse item = new DeskAttachmentResponse();
            item.setId(attachment.getId());
            item.setName(attachment.getName());
            item.setSize(attachment.getSize() == null ? 0 : Long.parseLong(attachment.getSize()));
            list.add(item);
        }
        Intent intent = new Intent(this, DeskAttchmentsPagerActivity.class);
        intent.putExtra("attachmentId1", Long.parseLong(ticket.id));
        intent.putParcelableArrayListExtra(getString(R.string.desk_library_community_topic_attachment_data), list);
        intent.putExtra(getString(R.string.desk_library_community_topic_attachment_selected_pos), 0);
        startActivity(intent);
    }

    /** The error view DeskBaseActivity.handleError fills: image, message and a retry button. */
    private View buildErrorLayout() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setId(R.id.desk_community_error_img);
        TextView message = new TextView(this);
        message.setId(R.id.desk_community_error_msg);
        Button retry = new Button(this);
        retry.setId(R.id.desk_community_retry);
        retry.setText("Retry");
        layout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(message);
        layout.addView(retry);
        layout.setVisibility(View.GONE);
        return layout;
    }
}
