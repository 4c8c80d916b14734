package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.databinding.LayoutServerEmailItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The emails that are notified of data entries. Each row shows one email, read-only, with a delete
 * icon that hands the email to the listener (which asks before removing it).
 */
public class DataEntryEmailConfigAdapter extends RecyclerView.Adapter<DataEntryEmailConfigAdapter.EmailViewHolder> {

    public Context context;
    private final List<String> emails = new ArrayList<>();
    private final OnDeleteEmailClick onDeleteEmailClick;

    public DataEntryEmailConfigAdapter(final Context context, final List<String> emails, final OnDeleteEmailClick onDeleteEmailClick) {
        this.context = context;
        this.onDeleteEmailClick = onDeleteEmailClick;
        setResult(emails);
    }

    /**
     * Shows exactly the given emails, in the given order. A null list empties the adapter.
     */
    public void setResult(final List<String> emails) {
        final List<String> copy = emails == null ? new ArrayList<>() : new ArrayList<>(emails);
        this.emails.clear();
        this.emails.addAll(copy);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EmailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmailViewHolder(
                (LayoutServerEmailItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                        , R.layout.layout_server_email_item
                        , parent
                        , false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull EmailViewHolder holder, int position) {
        holder.bind(emails.get(position));
    }

    @Override
    public int getItemCount() {
        return emails.size();
    }

    public interface OnDeleteEmailClick {
        void onDeleteEmailClick(String email);
    }

    public class EmailViewHolder extends RecyclerView.ViewHolder {
        private final LayoutServerEmailItemBinding binding;

        public EmailViewHolder(final LayoutServerEmailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Emails are only added through the screen's own field, so rows cannot be edited.
            binding.editContact.setFocusable(false);
            binding.editContact.setCursorVisible(false);
            binding.editContact.setKeyListener(null);
        }

        public void bind(final String email) {
            binding.editContact.setText(email);
            binding.imgBtnDelete.setOnClickListener(v -> {
                if (onDeleteEmailClick != null) {
                    onDeleteEmailClick.onDeleteEmailClick(email);
                }
            });
        }
    }
}
