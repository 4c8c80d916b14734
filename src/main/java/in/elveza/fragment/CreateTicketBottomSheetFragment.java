/*
 * Collects a support query in a bottom sheet and passes it to the hosting context. onAttach casts
 * the context to the listener interface, and onCreateView binds the views and shows any label
 * stored earlier through updateMessageText. sendMessage checks the typed text, then dismisses the
 * sheet and forwards the text to that listener.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.elveza.R;
import in.elveza.utils.Utils;

public class CreateTicketBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Assigned in onAttach, so sendMessage depends on the fragment having been attached to a
     * context that implements the interface.
     */
    private CreateTicketBottomSheetListener createTicketBottomSheetListener;
    public String labelMessage = null;

    @BindView(R.id.message_edit_view)
    public EditText messageEditView;

    @BindView(R.id.message_view)
    public TextView messageView;

    public static CreateTicketBottomSheetFragment getInstance() {
        return new CreateTicketBottomSheetFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            createTicketBottomSheetListener = (CreateTicketBottomSheetListener) context;
        } catch (ClassCastException e) {
            // Rethrows with the context's description prepended, so the error names the host that
            // does not implement the listener.
            throw new ClassCastException(context.toString() + e.getMessage());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_create_ticket_bottom_sheet, container, false);
        ButterKnife.bind(this, contentView);
        // A null or empty label leaves the text that the layout already gives messageView.
        if (Utils.isNotEmpty(labelMessage)) {
            messageView.setText(labelMessage);
        }
        // Focuses the input so typing can start without tapping the field first.
        messageEditView.requestFocus();

        return contentView;
    }

    /**
     * Only stores the label; onCreateView is what displays it, so a call made after the view
     * exists does not change the shown text. Empty or null input keeps the previous label.
     */
    public void updateMessageText(String labelText) {
        if (Utils.isNotEmpty(labelText)) {
            labelMessage = labelText;
        }
    }


    @OnClick(R.id.send_message_layout)
    public void sendMessage() {
        String messageText = messageEditView.getText().toString();
        if (Utils.isNotEmpty(messageText)) {
            // The length is measured after trimming, but the untrimmed text is what gets sent; for
            // example 19 letters padded with spaces is rejected, while 20 letters is accepted.
            if (messageEditView.getText().toString().trim().length() < 20) {
                Toast.makeText(getContext(), "Please enter at least 20 character.", Toast.LENGTH_LONG).show();
                return;
            }
            // The sheet is dismissed before the listener receives the text.
            this.dismiss();
            createTicketBottomSheetListener.sendMessage(messageText);
        } else {
            Toast.makeText(getContext(), "Please enter details of your query", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * A touch on this view closes the sheet without sending anything.
     */
    @OnClick(R.id.tap_outside_view)
    public void closeScreen() {
        this.dismiss();
    }

    public interface CreateTicketBottomSheetListener {
        void sendMessage(String messageText);
    }
}
