/*
 * Implements the FAQ item binding. It fetches the views, and each time a FaqViewData is set it
 * marks a dirty bit and asks for a rebind. executeBindings then copies the question, the answer
 * and the showAnswer flag into the views. Bit 0x1 marks a new FaqViewData and bit 0x2 a full
 * invalidation. Both fall under the 0x3 mask that executeBindings tests, so either one refreshes
 * all four bound views.
 */
package in.elveza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public class FaqItemLayoutBindingImpl extends FaqItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the two views with ids are listed here. Slots 1 to 3 hold views that carry binding
        // expressions; mapBindings finds those through their tags, which the constructor clears
        // afterwards.
        sViewsWithIds.put(R.id.question_container, 4);
        sViewsWithIds.put(R.id.tv_question_prefix, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FaqItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FaqItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: 2 is the separator, 4 the question container, 3 the
        // answer text, 5 the question prefix and 1 the question text.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionAndAnswerSeparator.setTag(null);
        this.tvAnswerText.setTag(null);
        this.tvQuestionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the faqDetails variable, and the same number is passed to notifyPropertyChanged
        // below. Any other id is rejected with false.
        if (3 == variableId) {
            setFaqDetails((in.elveza.fragment.autoshare.presenter.FaqViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFaqDetails(@Nullable in.elveza.fragment.autoshare.presenter.FaqViewData FaqDetails) {
        this.mFaqDetails = FaqDetails;
        synchronized(this) {
            // Or-ing leaves a pending full invalidation (0x2) in place rather than replacing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setFaqDetails call arriving
            // during the rest of this method leaves its bit set for the next pass instead of
            // having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringFaqDetailsAnswer = null;
        int androidxDatabindingViewDataBindingSafeUnboxDoubleFaqDetailsShowAnswerViewVISIBLEViewGONE = 0;
        boolean doubleFaqDetailsShowAnswer = false;
        java.lang.String faqDetailsQuestion = null;
        in.elveza.fragment.autoshare.presenter.FaqViewData faqDetails = mFaqDetails;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null FaqViewData the question and answer stay null and showAnswer stays
                // false. Both texts are then cleared and the answer and separator become GONE.
                if (faqDetails != null) {
                    // read faqDetails.showAnswer
                    doubleFaqDetailsShowAnswer = faqDetails.getShowAnswer();
                    // read faqDetails.question
                    faqDetailsQuestion = faqDetails.getQuestion();
                    // read faqDetails.answer
                    javaLangStringFaqDetailsAnswer = faqDetails.getAnswer();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(doubleFaqDetailsShowAnswer) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // the answer and its separator are shown only while showAnswer is set
                androidxDatabindingViewDataBindingSafeUnboxDoubleFaqDetailsShowAnswerViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(doubleFaqDetailsShowAnswer))? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setFaqDetails with showAnswer true, dirtyFlags is 0x1. Since 0x1 &
            // 0x3 is nonzero, the separator and answer get VISIBLE and both texts are set.
            this.questionAndAnswerSeparator.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDoubleFaqDetailsShowAnswerViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnswerText, javaLangStringFaqDetailsAnswer);
            this.tvAnswerText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDoubleFaqDetailsShowAnswerViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionText, faqDetailsQuestion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
