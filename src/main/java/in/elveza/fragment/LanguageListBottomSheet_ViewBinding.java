/*
 * Connects LanguageListBottomSheet's views. The constructor binds the RecyclerView field and sends
 * save clicks to saveButton, and unbind clears the field and the click listener. unbind throws if
 * the bindings were already cleared.
 */
package in.elveza.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class LanguageListBottomSheet_ViewBinding implements Unbinder {
  private LanguageListBottomSheet target;

  /**
   * Kept only so that unbind can detach the click listener from the save button.
   */
  private View view7f0a0de3;

  public LanguageListBottomSheet_ViewBinding(final LanguageListBottomSheet target, View source) {
    this.target = target;

    View view;
    target.languageLayout = Utils.findRequiredViewAsType(source, R.id.language_layout, "field 'languageLayout'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'saveButton'");
    view7f0a0de3 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does
    // not run saveButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveButton();
      }
    });
  }

  @Override
  public void unbind() {
    LanguageListBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageLayout = null;

    view7f0a0de3.setOnClickListener(null);
    view7f0a0de3 = null;
  }
}
