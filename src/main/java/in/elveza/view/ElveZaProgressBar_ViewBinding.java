/*
 * Finds the dots indicator and message view by id inside a source view and stores them in an
 * ElveZaProgressBar's fields. unbind nulls both fields and throws if it is called a second time.
 * Each lookup fails when its id is missing or the view has another type.
 */
package in.elveza.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import in.elveza.R;

public class ElveZaProgressBar_ViewBinding implements Unbinder {
  private ElveZaProgressBar target;

  public ElveZaProgressBar_ViewBinding(ElveZaProgressBar target) {
    // The progress bar is both target and source, so the lookups search its own inflated children.
    this(target, target);
  }

  public ElveZaProgressBar_ViewBinding(ElveZaProgressBar target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.custom_progress_bar, "field 'progressBar'", DilatingDotsProgressBar.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.custom_message_view, "field 'messageView'", TextView.class);
  }

  @Override
  public void unbind() {
    ElveZaProgressBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.messageView = null;
  }
}
