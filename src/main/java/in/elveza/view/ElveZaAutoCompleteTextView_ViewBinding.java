/*
 * Assigns the three view fields of ElveZaAutoCompleteTextView from a source view and clears them
 * again in unbind. The single-argument constructor uses the target itself as the source, so the
 * lookups search its inflated children.
 */
package in.elveza.view;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;

public class ElveZaAutoCompleteTextView_ViewBinding implements Unbinder {
  private ElveZaAutoCompleteTextView target;

  public ElveZaAutoCompleteTextView_ViewBinding(ElveZaAutoCompleteTextView target) {
    this(target, target);
  }

  public ElveZaAutoCompleteTextView_ViewBinding(ElveZaAutoCompleteTextView target,
      View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the layout lacks the id or
    // the view found has another type.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.customTextInputLayout = Utils.findRequiredViewAsType(source, R.id.custom_text_input_layout, "field 'customTextInputLayout'", TextInputLayout.class);
    target.bizAutoCompleteTextview = Utils.findRequiredViewAsType(source, R.id.biz_auto_complete_textview, "field 'bizAutoCompleteTextview'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    ElveZaAutoCompleteTextView target = this.target;
    // A second unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.customTextInputLayout = null;
    target.bizAutoCompleteTextview = null;
  }
}
