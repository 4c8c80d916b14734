/*
 * Lists language names as radio buttons, keeps at most one checked, and reports the chosen name to
 * a listener. The selection is kept in the adapter as a position, not in the buttons. A click
 * stores the holder's position, notifies the listener, and then rebinds every row so that only
 * that row shows as checked.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.utils.Utils;

import java.util.List;

public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.LanguageListViewHolder> {
    private Context context;
    private List<String> languageList;
    private OnLanguageSelectListener onLanguageSelectListener;
    /**
     * -1 means no selection, so no row is checked before the first click.
     */
    private int lastSelectedPosition = -1;

    public LanguageListAdapter(final Context context,
                               final List<String> languageList,
                               final OnLanguageSelectListener onLanguageSelectListener) {
        this.context = context;
        this.languageList = languageList;
        this.onLanguageSelectListener = onLanguageSelectListener;
    }

    @Override
    public LanguageListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_langauge_list_item, parent, false);
        return new LanguageListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LanguageListViewHolder languageListViewHolder, int position) {
        String language = languageList.get(position);
        languageListViewHolder.languageRb.setText(language);
        // Set on every bind because a recycled button keeps its previous checked state.
        languageListViewHolder.languageRb.setChecked((lastSelectedPosition == position) ? true : false);
    }

    @Override
    public int getItemCount() {
        return languageList != null ? languageList.size() : 0;
    }

    /**
     * An inner class rather than a static one, so the click handler can write lastSelectedPosition
     * and call notifyDataSetChanged on the adapter.
     */
    public class LanguageListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.language_rb) public RadioButton languageRb;

        public LanguageListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            languageRb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastSelectedPosition = getAdapterPosition();
                    // getAdapterPosition gives -1 when the row has no current position. The stored
                    // selection then becomes -1, the listener is skipped, and the rebind below
                    // unchecks every row.
                    if (lastSelectedPosition != -1
                            && onLanguageSelectListener != null
                            && Utils.isNotEmpty(languageList)) {
                        onLanguageSelectListener.onLanguageSelect(languageList.get(lastSelectedPosition));
                    }
                    // The buttons sit in separate rows and share no RadioGroup. Rebinding all rows
                    // is what unchecks the one that was selected before.
                    notifyDataSetChanged();

                }
            });
        }
    }

    public interface OnLanguageSelectListener {
        void onLanguageSelect(final String language);
    }
}
