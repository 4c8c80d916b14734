/*
 * Shows a list of companies in a RecyclerView, one row per company, with the current company's
 * name coloured and an add-company row after the last entry. setResult copies the given companies
 * into one list that the adapter and every view holder share, so holders always index the latest
 * contents. onBindViewHolder fills a holder and hands it both callbacks. The holder's own click
 * handler turns row taps into CompanyClickListener calls, while the remove icon reports to
 * OnDeleteCompanyClick.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.core.DataManager;
import in.elveza.pojo.CompanyObject;

import java.util.ArrayList;
import java.util.List;

public class ChangeCompanyAdapter extends RecyclerView.Adapter<ChangeCompanyAdapter.ChangeCompanyViewHolder> {

    private final LayoutInflater inflater;
    /**
     * This stays the same list object for the adapter's whole life, and setResult refills it in
     * place. View holders keep a reference to it and read positions from it on tap.
     */
    private List<CompanyObject> companies = new ArrayList<>();
    private CompanyClickListener companyClickListener;
    private OnDeleteCompanyClick onDeleteCompanyClick;
    private Context context;

    public ChangeCompanyAdapter(final Context context, final List<CompanyObject> companyObjectList,
                                CompanyClickListener companyClickListener,
                                OnDeleteCompanyClick onDeleteCompanyClick) {
        this.context = context;
        this.setResult(companyObjectList);
        this.inflater = LayoutInflater.from(context);
        this.companyClickListener = companyClickListener;
        this.onDeleteCompanyClick = onDeleteCompanyClick;
    }

    /**
     * Replaces the contents but not the list object, and a null argument leaves the list empty.
     * notifyDataSetChanged then redraws every row.
     */
    public void setResult(final List<CompanyObject> companyObjectList) {
        companies.clear();
        if(companyObjectList != null) {
            this.companies.addAll(companyObjectList);
        }
        notifyDataSetChanged();
    }

    @Override
    public ChangeCompanyViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_company_item, viewGroup, false);
        // Passes the shared list so the holder can map its layout position to a company when
        // tapped.
        return new ChangeCompanyViewHolder(view, companies, companyClickListener);
    }

    @Override
    public void onBindViewHolder(final ChangeCompanyViewHolder changeCompanyViewHolder, final int position) {
        final CompanyObject companyObject = companies.get(position);
        // The size lets setItem tell whether this row is the last one.
        changeCompanyViewHolder.setItem(companyObject, context, position, companies.size());
        // The listeners are set on every bind, after setItem. The remove handler reads
        // onDeleteCompanyClick only when it is tapped, so it still sees the listener set here.
        changeCompanyViewHolder.setOnCompanyClickListener(companyClickListener);
        changeCompanyViewHolder.setOnCompanyDeleteClickListener(onDeleteCompanyClick);
    }

    @Override
    public int getItemCount() {
        return companies != null ? companies.size() : 0;
    }

    public static class ChangeCompanyViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {
        @BindView(R.id.company_name)
        public TextView companyName;

        @BindView(R.id.remove)
        public ImageView removeButton;

        @BindView(R.id.add_company_layout)
        public RelativeLayout addCompanyLayout;

        @BindView(R.id.change_company_layout)
        public RelativeLayout changeCompanyLayout;

        private List<CompanyObject> companyObjectList;
        private CompanyClickListener companyClickListener;
        private OnDeleteCompanyClick onDeleteCompanyClick;

        private ChangeCompanyViewHolder(final View view, final List<CompanyObject> companyObjectList, final CompanyClickListener clickListener) {
            super(view);
            ButterKnife.bind(this, view);
            addCompanyLayout.setOnClickListener(this);
            changeCompanyLayout.setOnClickListener(this);
            this.companyObjectList = companyObjectList;
            this.companyClickListener = clickListener;
        }

        private void setItem(final CompanyObject object, final Context context, int position, int size) {
            // The current company is looked up from the context on every bind, and rows are
            // matched to it by companyId. When it is null, the name colour is not touched.
            final CompanyObject currentCompany = CompanyObject.getCurrCompany(context);
            if (currentCompany != null) {
                if (object.realmGet$companyId().equals(currentCompany.realmGet$companyId())) {
                    companyName.setTextColor(context.getResources().getColor(R.color.primary));
                } else {
                    companyName.setTextColor(context.getResources().getColor(R.color.black_main));
                }
            }

            companyName.setText(object.realmGet$name());

            // The remove icon appears only when the day book sync time stored for this company is
            // greater than 1, so a stored value of 0 or 1 hides it.
            if (DataManager.getDayBookLastSyncTime(context, object.realmGet$companyId()) > 1) {
                removeButton.setVisibility(View.VISIBLE);
            } else {
                removeButton.setVisibility(View.GONE);
            }

            // Each bind installs a new listener, which captures this row's company and replaces
            // the one from the previous bind.
            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDeleteCompanyClick.onDeleteCompanyClick(object);
                }
            });

            // Example: with 3 companies only position 2 shows the add-company row, so it appears
            // once, below the last company.
            if(position == size-1) {
                addCompanyLayout.setVisibility(View.VISIBLE);
            }
            else {
                addCompanyLayout.setVisibility(View.GONE);
            }
        }

        private void setOnCompanyClickListener(final CompanyClickListener onclickListener) {
            this.companyClickListener = onclickListener;
        }

        private void setOnCompanyDeleteClickListener(final OnDeleteCompanyClick deleteCompanyClick) {
            this.onDeleteCompanyClick = deleteCompanyClick;
        }

        @Override
        public void onClick(View v) {
            // A tap on add_company_layout asks for a new company. A tap on change_company_layout
            // selects the company at this row's layout position in the shared list.
            if (v != null) {
                if (v.getId() == R.id.add_company_layout) {
                    companyClickListener.onAddMoreCompanyClick();
                } else if(v.getId() == R.id.change_company_layout) {
                    final CompanyObject companyObject = companyObjectList.get(getLayoutPosition());
                    companyClickListener.onCompanyClickListener(companyObject);
                }
            }
        }
    }

    /**
     * Receives row taps: either a company was selected, or the add-company row was tapped.
     */
    public interface CompanyClickListener {
        void onCompanyClickListener(final CompanyObject companyObject);

        void onAddMoreCompanyClick();
    }

    /**
     * Called with the company whose remove icon was tapped.
     */
    public interface OnDeleteCompanyClick {
        void onDeleteCompanyClick(final CompanyObject companyObject);
    }
}
