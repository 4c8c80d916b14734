/*
 * Connects an OutstandingShareSettingsAdapter.OutstandingSettingViewHolder to the views of one
 * share-settings row. Each id is looked up under the source view and stored in the holder's public
 * field. The quoted name goes into the error raised when a view is missing or has the wrong type.
 * unbind clears the holder reference and all five fields, and a second call throws.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class OutstandingShareSettingsAdapter$OutstandingSettingViewHolder_ViewBinding implements Unbinder {
	private OutstandingShareSettingsAdapter.OutstandingSettingViewHolder target;

	@UiThread
	public OutstandingShareSettingsAdapter$OutstandingSettingViewHolder_ViewBinding(OutstandingShareSettingsAdapter.OutstandingSettingViewHolder target, View source) {
		this.target = target;

		target.headingView = Utils.findRequiredViewAsType(source, R.id.heading, "field 'headingView'", TextView.class);
		target.detailView = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detailView'", TextView.class);
		target.selectedOptionView = Utils.findRequiredViewAsType(source, R.id.selected_option, "field 'selectedOptionView'", TextView.class);
		target.clickImageView = Utils.findRequiredViewAsType(source, R.id.go_ahead, "field 'clickImageView'", ImageView.class);
		target.outstandingSettingSwitch = Utils.findRequiredViewAsType(source, R.id.outstanding_setting_switch, "field 'outstandingSettingSwitch'", SwitchCompat.class);
	}

	@Override
	public void unbind() {
		OutstandingShareSettingsAdapter.OutstandingSettingViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling the reference first makes any repeated unbind hit the check above.
		this.target = null;

		target.headingView = null;
		target.detailView = null;
		target.selectedOptionView = null;
		target.clickImageView = null;
		target.outstandingSettingSwitch = null;
	}
}
