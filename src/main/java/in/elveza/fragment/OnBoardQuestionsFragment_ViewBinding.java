/*
 * Binds OnBoardQuestionsFragment's four views by id and type, with no click handlers; the fragment
 * adds its answer buttons itself at run time. unbind clears the four fields and throws if it is
 * called again.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class OnBoardQuestionsFragment_ViewBinding implements Unbinder {
  private OnBoardQuestionsFragment target;

  public OnBoardQuestionsFragment_ViewBinding(OnBoardQuestionsFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if its id is missing or the view has a different type, and
    // the message names the field.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'questionText'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.ic_question, "field 'icon'", AppCompatImageView.class);
    target.optionLayout = Utils.findRequiredViewAsType(source, R.id.option_layout, "field 'optionLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnBoardQuestionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, setView would fail on the cleared views, so it must not run after
    // unbinding.
    target.headerLayout = null;
    target.questionText = null;
    target.icon = null;
    target.optionLayout = null;
  }
}
