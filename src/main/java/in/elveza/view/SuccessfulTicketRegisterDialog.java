package in.elveza.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.elveza.R;

/**
 * Shown after a support ticket was registered: the server's reply text and a Done button that
 * closes the dialog.
 */
public class SuccessfulTicketRegisterDialog extends Dialog {

    @BindView(R.id.message_view)
    public TextView messageView;

    private final String message;

    public SuccessfulTicketRegisterDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content must be set before binding, which looks the views up in the window.
        setContentView(R.layout.dialog_successful_ticket_register);
        ButterKnife.bind(this);
        messageView.setText(message);
    }

    @OnClick(R.id.done_view)
    public void onDoneClick() {
        dismiss();
    }
}
