/*
 * Shows a list of person names in a RecyclerView, one row per string, and reports taps back to the
 * caller. The adapter keeps its own copy of the names. Each bind hands the holder the name, the
 * list size and the position so it can hide the divider under the last row, and passes along the
 * shared click listener. A tapped holder returns the name it was last bound with.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;

import java.util.ArrayList;
import java.util.List;

public class SalesPersonListAdapter extends RecyclerView.Adapter<SalesPersonListAdapter.PersonViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Starts empty and is refilled in place by setResult, so it is never null.
     */
    private List<String> personList = new ArrayList<>();
    public Context context;
    private PersonClickListener personClickListener;

    public SalesPersonListAdapter(final Context context, final List<String> personList, final PersonClickListener personClickListener) {
        this.context = context;
        setResult(personList);
        inflater = LayoutInflater.from(context);
        this.personClickListener = personClickListener;
    }

    /**
     * Copies the given names into the adapter's own list, so later changes to the caller's list
     * are not seen, and treats null as empty. Every row is then redrawn.
     */
    public void setResult(final List<String> personList) {
        this.personList.clear();
        if (personList != null) {
            this.personList.addAll(personList);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy, so changes made through it bypass
     * notifyDataSetChanged.
     */
    public List<String> getItemResult() {
        return personList;
    }

    @NonNull
    @Override
    public PersonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_person_item, parent, false);
        return new PersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonViewHolder personViewHolder, int position) {
        // The size and position let the holder tell whether this is the last row.
        personViewHolder.setPersonEnteredBy(personList.get(position), personList.size(), position);
        personViewHolder.setPersonClickListener(personClickListener);
    }

    @Override
    public int getItemCount() {

        return (personList != null) ? personList.size() : 0;
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public @BindView(R.id.person_name)
        TextView personName;
        public @BindView(R.id.separator)
        View separator;
        private String enteredBy;
        private PersonClickListener personClickListener;

        public PersonViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        private void setPersonEnteredBy(final String enteredBy, final int size, final int position) {
            this.enteredBy = enteredBy;
            personName.setText(enteredBy);
            // For example, with 3 names, position 2 equals size - 1 and the divider is hidden.
            // Both branches set visibility because holders are recycled between positions.
            if (position == size - 1) {//skip separator for last item
                separator.setVisibility(View.GONE);
            } else {
                separator.setVisibility(View.VISIBLE);
            }
        }

        private void setPersonClickListener(final PersonClickListener personClickListener) {
            this.personClickListener = personClickListener;
        }

        /**
         * Relies on onBindViewHolder having stored the name and listener for this holder.
         */
        @Override
        public void onClick(View v) {
            personClickListener.onPersonClickListener(enteredBy);
        }
    }

    public interface PersonClickListener {
        void onPersonClickListener(final String enteredBy);
    }
}
