/*
 * Lists outstanding-report settings as rows of heading and detail text, where the row position
 * decides which extra control is shown. setResult replaces the whole list and both switch states,
 * then redraws every row. At position 0, the holder itself reads the bill-due-days choice for the
 * current company. Taps on a row or its switch go to one OnOutstandingClickListener with the row
 * position and the switch's checked state, and the caller acts on them.
 */
package in.elveza.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.realm.OutstandingSetting;

import java.util.ArrayList;
import java.util.List;

public class OutstandingSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private OnOutstandingClickListener onOutstandingClickListener;
	public Context context;
	/**
	 * Owned by the adapter; setResult copies into it instead of keeping the caller's list.
	 */
	private List<Pair<String, String>> settingsList = new ArrayList<>();
	/**
	 * Shown by the switches at positions 4 and 5 respectively.
	 */
	private boolean onAccountSetting, includeAllBills;

	public OutstandingSettingsAdapter(Context context, List<Pair<String, String>> settingsList, boolean onAccountSetting,
					  boolean includeAllBills, OnOutstandingClickListener onOutstandingClickListener){
		this.context = context;
		this.onOutstandingClickListener = onOutstandingClickListener;
		setResult(settingsList, onAccountSetting, includeAllBills);
	}

	public void setResult(List<Pair<String, String>> settingsList, boolean onAccountSetting, boolean includeAllBills) {
		this.settingsList.clear();
		this.onAccountSetting = onAccountSetting;
		this.includeAllBills = includeAllBills;
		if (settingsList != null)
			this.settingsList.addAll(settingsList);
		notifyDataSetChanged();
	}

	/**
	 * Returns the live internal list, not a copy, so changes made by the caller affect what the
	 * adapter shows.
	 */
	public List<Pair<String, String>> getItemResult() {
		return this.settingsList;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.view_outstanding_settings_item, parent, false);
		return new OutstandingSettingViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		OutstandingSettingViewHolder viewHolder = (OutstandingSettingViewHolder) holder;
		// The row position is passed in to choose the controls, so the list order must match the
		// fixed positions used in setView.
		viewHolder.setView(settingsList.get(position), position, onAccountSetting, includeAllBills, context);
		viewHolder.setClickListener(onOutstandingClickListener);
	}

	@Override
	public int getItemCount() {
		if (settingsList != null)
			return settingsList.size();
		return 0;
	}

	public static class OutstandingSettingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		@BindView(R.id.heading)
		public TextView headingView;
		@BindView(R.id.detail)
		public TextView detailView;
		@BindView(R.id.selected_option)
		public TextView selectedOptionView;
		@BindView(R.id.go_ahead)
		public ImageView clickImageView;
		@BindView(R.id.outstanding_setting_switch)
		public SwitchCompat outstandingSettingSwitch;
		private int position;
		private OnOutstandingClickListener clickListener;

		public OutstandingSettingViewHolder(@NonNull final View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			itemView.setOnClickListener(this);
		}

		public void setView(Pair<String, String> outstandingSetting, final int position, boolean onAccountSetting,
				    boolean includeAllBills, final Context context) {
			this.position = position;
			headingView.setText(outstandingSetting.first);
			detailView.setText(outstandingSetting.second);
			// All extras are hidden first, so a recycled row shows only those its new position
			// needs.
			selectedOptionView.setVisibility(View.GONE);
			clickImageView.setVisibility(View.GONE);
			outstandingSettingSwitch.setVisibility(View.GONE);
			if (position == 0) {
				CompanyObject company = CompanyObject.getCurrCompany(context);
				String selectedOption = null;
				if (company != null) {
					selectedOption = OutstandingSetting.getBillDueDays(context, company.realmGet$companyId());
				}
				// With no current company or no saved value, OutstandingSetting.DUE_DATE is shown
				// as the choice.
				selectedOption = selectedOption == null ? OutstandingSetting.DUE_DATE : selectedOption;
				selectedOptionView.setVisibility(View.VISIBLE);
				selectedOptionView.setText(selectedOption);
			}
			// Position 3 shows only the arrow; positions 1 and 2, and any position past 5, show
			// text alone.
			if (position == 3) {
				clickImageView.setVisibility(View.VISIBLE);
			}
			if (position == 4) {
				outstandingSettingSwitch.setVisibility(View.VISIBLE);
				outstandingSettingSwitch.setChecked(onAccountSetting);
				// Only the switch rows listen on the switch itself; every row already listens on
				// itemView from the constructor.
				outstandingSettingSwitch.setOnClickListener(this);
			}
			if (position == 5) {
				outstandingSettingSwitch.setVisibility(View.VISIBLE);
				outstandingSettingSwitch.setChecked(includeAllBills);
				outstandingSettingSwitch.setOnClickListener(this);
			}
		}

		public void setClickListener(final OnOutstandingClickListener clickListener) {
			this.clickListener = clickListener;
		}

		@Override
		public void onClick(View view) {
			// Tapping the switch toggles it before this runs, so the value is its new state. On
			// rows without a visible switch, the value is still read from the hidden switch.
			clickListener.onOutstandingClickListener(position, outstandingSettingSwitch.isChecked());
		}
	}

	public interface OnOutstandingClickListener {
		void onOutstandingClickListener(final int position, final boolean value);
	}
}
