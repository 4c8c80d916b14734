/*
 * Lists settings for sharing the outstanding report as heading and detail rows, with the row
 * position deciding whether an arrow or a switch appears. setResult replaces the list and all
 * three switch states together, then redraws every row. A tap on a row or its switch reaches one
 * OnOutstandingClickListener with the row position and the switch's checked state. No row shows
 * the selected-option text, which is hidden on every bind.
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

import java.util.ArrayList;
import java.util.List;

public class OutstandingShareSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private OnOutstandingClickListener onOutstandingClickListener;
	public Context context;
	private List<Pair<String, String>> settingsList = new ArrayList<>();
	/**
	 * Switch states for positions 2, 3 and 4, in that order.
	 */
	private boolean onAccountSetting, includeAllBills, addEmailCC;

	public OutstandingShareSettingsAdapter(Context context, List<Pair<String, String>> settingsList, boolean onAccountSetting,
									 boolean includeAllBills, boolean addEmailCC, OnOutstandingClickListener onOutstandingClickListener){
		this.context = context;
		this.onOutstandingClickListener = onOutstandingClickListener;
		setResult(settingsList, onAccountSetting, includeAllBills, addEmailCC);
	}

	/**
	 * The caller's list is copied in, so later changes to it are not seen until the next
	 * setResult; a null list leaves the adapter empty.
	 */
	public void setResult(List<Pair<String, String>> settingsList, boolean onAccountSetting, boolean includeAllBills, boolean addEmailCC) {
		this.settingsList.clear();
		this.onAccountSetting = onAccountSetting;
		this.includeAllBills = includeAllBills;
		this.addEmailCC = addEmailCC;
		if (settingsList != null)
			this.settingsList.addAll(settingsList);
		notifyDataSetChanged();
	}

	/**
	 * Returns the internal list itself, not a copy.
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
		// setView maps fixed positions to controls, so the list must be ordered to match them.
		viewHolder.setView(settingsList.get(position), position, onAccountSetting, includeAllBills, addEmailCC, context);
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
		/**
		 * The position at bind time, reported to the listener on click.
		 */
		private int position;
		private OnOutstandingClickListener clickListener;

		public OutstandingSettingViewHolder(@NonNull final View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			itemView.setOnClickListener(this);
		}

		public void setView(Pair<String, String> outstandingSetting, final int position,
							boolean onAccountSetting, boolean includeAllBills, boolean addEmailCC, final Context context) {
			this.position = position;
			headingView.setText(outstandingSetting.first);
			detailView.setText(outstandingSetting.second);
			// Every extra control is hidden first, so a recycled row shows only what its new
			// position needs.
			selectedOptionView.setVisibility(View.GONE);
			clickImageView.setVisibility(View.GONE);
			outstandingSettingSwitch.setVisibility(View.GONE);
			// Positions 0 and 1 show only the arrow.
			if (position == 0) {
				clickImageView.setVisibility(View.VISIBLE);
			}
			if (position == 1) {
				clickImageView.setVisibility(View.VISIBLE);
			}
			// Positions 2 to 4 show a switch that is preset from its flag and listens for taps
			// itself; the row also listens through itemView.
			if (position == 2) {
				outstandingSettingSwitch.setVisibility(View.VISIBLE);
				outstandingSettingSwitch.setChecked(onAccountSetting);
				outstandingSettingSwitch.setOnClickListener(this);
			}
			if (position == 3) {
				outstandingSettingSwitch.setVisibility(View.VISIBLE);
				outstandingSettingSwitch.setChecked(includeAllBills);
				outstandingSettingSwitch.setOnClickListener(this);
			}
			if (position == 4) {
				outstandingSettingSwitch.setVisibility(View.VISIBLE);
				outstandingSettingSwitch.setChecked(addEmailCC);
				outstandingSettingSwitch.setOnClickListener(this);
			}
		}

		public void setClickListener(final OnOutstandingClickListener clickListener) {
			this.clickListener = clickListener;
		}

		@Override
		public void onClick(View view) {
			// A tap on the switch has already toggled it, so the value is the new state. Rows
			// without a visible switch still report the hidden switch's state.
			clickListener.onOutstandingClickListener(position, outstandingSettingSwitch.isChecked());
		}
	}

	public interface OnOutstandingClickListener {
		void onOutstandingClickListener(final int position, final boolean value);
	}
}
