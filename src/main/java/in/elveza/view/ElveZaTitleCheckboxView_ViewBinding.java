package in.elveza.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class ElveZaTitleCheckboxView_ViewBinding implements Unbinder {
  private ElveZaTitleCheckboxView target;

  public ElveZaTitleCheckboxView_ViewBinding(ElveZaTitleCheckboxView target) {
    this(target, target);
  }

  public ElveZaTitleCheckboxView_ViewBinding(ElveZaTitleCheckboxView target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTextView'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.desc_text, "field 'descTextView'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ElveZaTitleCheckboxView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.checkbox = null;
    target.descTextView = null;
    target.relativeLayout = null;
  }
}
