/*
 * Binds the single section-name text view of an InventoryFilterAdapter section holder to the
 * inflated header row, and nulls it on unbind, which may be called only once.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class InventoryFilterAdapter$SectionViewHolder_ViewBinding implements Unbinder {
	private InventoryFilterAdapter.SectionViewHolder target;

	public InventoryFilterAdapter$SectionViewHolder_ViewBinding(InventoryFilterAdapter.SectionViewHolder target,
																View source) {
		this.target = target;

		target.sectionNameView = Utils.findRequiredViewAsType(source, R.id.section_name, "field 'sectionNameView'",
				TextView.class);
	}

	@Override
	public void unbind() {
		InventoryFilterAdapter.SectionViewHolder target = this.target;
		// The first unbind cleared target, so any later call throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.sectionNameView = null;
	}
}
