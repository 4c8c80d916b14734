/*
 * Wires four views in the fragment's layout so that a click on any of them calls takeToHelpScreen
 * on the fragment, and undoes that wiring on unbind. The constructor finds each view by id inside
 * the source view, keeps it in its own field and attaches a debouncing click listener. unbind must
 * then be called once to detach those listeners and drop every reference.
 */
package in.elveza.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class AppShareFragment_ViewBinding implements Unbinder {
  private AppShareFragment target;

  /**
   * Each view field is kept only so that unbind can clear its listener later.
   */
  private View view7f0a07ba;

  private View view7f0a0765;

  private View view7f0a0b4a;

  private View view7f0a08ff;

  public AppShareFragment_ViewBinding(final AppShareFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if this id is not found under source, so all four views must exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.ic_refer_and_code, "method 'takeToHelpScreen'");
    view7f0a07ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeToHelpScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.header, "method 'takeToHelpScreen'");
    view7f0a0765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeToHelpScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.note_view, "method 'takeToHelpScreen'");
    view7f0a0b4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeToHelpScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.know_more, "method 'takeToHelpScreen'");
    view7f0a08ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeToHelpScreen();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a07ba.setOnClickListener(null);
    view7f0a07ba = null;
    view7f0a0765.setOnClickListener(null);
    view7f0a0765 = null;
    view7f0a0b4a.setOnClickListener(null);
    view7f0a0b4a = null;
    view7f0a08ff.setOnClickListener(null);
    view7f0a08ff = null;
  }
}
